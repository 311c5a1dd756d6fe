package com.fensatia.Inhack.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.fensatia.Inhack.R;

import java.util.Random;

public class FriendshipOneActivity extends ActionBarActivity implements View.OnClickListener {

    public static final String TAG = "FriendShipOneActivity";
    private RadioGroup mRadioGroup;
    private TextView mTxtQuestion;
    private RadioButton mBtnYes;
    private RadioButton mBtnNo;
    private Button mBtnNext;
    private AdView mAdView;
    /**
     * Only whether the answer differs from -1 matters; these values are not read anywhere else in
     * this class.
     */
    private static final int YES = 10;
    private static final int NO = 40;
    private String[] mNamesArray;
    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friendship_one);

        mAdView = (AdView) findViewById(R.id.adView);
        mRadioGroup = (RadioGroup) findViewById(R.id.radiogroup_content);
        mBtnNo = (RadioButton) findViewById(R.id.radio_no);
        mTxtQuestion = (TextView) findViewById(R.id.txt_header);
        mBtnYes = (RadioButton) findViewById(R.id.radio_yes);
        mBtnNext = (Button) findViewById(R.id.btn_next);

        mBtnNext.setOnClickListener(this);

        AdRequest adRequest_banner = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest_banner);

        mNamesArray = getResources().getStringArray(R.array.names);
        int length = mNamesArray.length;
        // The names array must hold at least one entry: with length 0 the range is 0..-1 and
        // nextInt(0) throws.
        int randomInt = randInt(0, length-1);
        String choosedName = mNamesArray[randomInt];

        // The chosen name fills the format argument of the question string.
        String question = getResources().getString(R.string.friendship_one_question, choosedName);
        mTxtQuestion.setText(question);

        mToolbar = (Toolbar) findViewById(R.id.app_bar);
        try {
            setSupportActionBar(mToolbar);
        } catch (Throwable t){
            t.printStackTrace();
        }

    }

    /**
     * Returns a value from min to max inclusive; for example min 0 and max 4 call nextInt(5),
     * giving 0 to 4. max must not be below min.
     */
    static public int randInt(int min, int max) {
        // Usually this should be a field rather than a method variable so
        // that it is not re-seeded every call.
        Random rand = new Random();
        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = rand.nextInt((max - min) + 1) + min;
        return randomNum;
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if(mRadioGroup != null){
            // -1 means no answer; getCheckedRadioButtonId also returns -1 when nothing is checked,
            // so neither branch below sets a value then.
            int response = -1;
            int checkedRadioButton = mRadioGroup.getCheckedRadioButtonId();
            if(checkedRadioButton == R.id.radio_yes)
                response= YES;
            if(checkedRadioButton == R.id.radio_no)
                response= NO;

            if(response == -1){
                // Shows the error_married_message string when no answer is selected.
                Toast.makeText(this, R.string.error_married_message, Toast.LENGTH_SHORT).show();
            }else{
                Intent intent = new Intent(this, FriendshipTwoActivity.class);
                startActivity(intent);
            }
        }
    }
}
