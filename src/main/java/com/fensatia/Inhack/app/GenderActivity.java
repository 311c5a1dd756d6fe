package com.fensatia.Inhack.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.fensatia.Inhack.R;

public class GenderActivity extends ActionBarActivity implements View.OnClickListener {

    public static final String TAG = "Gender";
    private RadioGroup mRadioGroup;
    private RadioButton mBtnFemale;
    private RadioButton mBtnMale;
    private Button mBtnNext;
    private AdView mAdView;
    /**
     * Any value other than -1 means a choice was made; neither constant is used outside onClick.
     */
    private static final int GENDER_MALE = 2;
    private static final int GENDER_FEMALE = 5;
    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);

        mAdView = (AdView) findViewById(R.id.adView);
        mRadioGroup = (RadioGroup) findViewById(R.id.radiogroup_content);
        mBtnFemale = (RadioButton) findViewById(R.id.radio_female);
        mBtnMale = (RadioButton) findViewById(R.id.radio_male);
        mBtnNext = (Button) findViewById(R.id.btn_next);

        mBtnNext.setOnClickListener(this);

        AdRequest adRequest_banner = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest_banner);

        mToolbar = (Toolbar) findViewById(R.id.app_bar);
        try {
            // Any throwable from installing the toolbar is printed and creation continues.
            setSupportActionBar(mToolbar);
        } catch (Throwable t){
            t.printStackTrace();
        }

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if(mRadioGroup != null){
            // -1 marks no selection, which is also what getCheckedRadioButtonId returns when
            // nothing is checked.
            int gender = -1;
            int checkedRadioButton = mRadioGroup.getCheckedRadioButtonId();
            if(checkedRadioButton == R.id.radio_male)
                gender=GENDER_MALE;
            if(checkedRadioButton == R.id.radio_female)
                gender=GENDER_FEMALE;

            if(gender == -1){
                // The error toast keeps the user here until one option is checked.
                Toast.makeText(this, R.string.error_gender_message, Toast.LENGTH_SHORT).show();
            }else{
                Intent intent = new Intent(this, MarriedActivity.class);
                startActivity(intent);
            }
        }
    }
}
