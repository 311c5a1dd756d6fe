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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.fensatia.Inhack.R;

public class MarriedActivity extends ActionBarActivity implements View.OnClickListener {

    public static final String TAG = "MarriedActivity";
    private RadioGroup mRadioGroup;
    private RadioButton mBtnSingle;
    private RadioButton mBtnMarried;
    private RadioButton mBtnDivorced;
    private Button mBtnNext;
    private AdView mAdView;
    /**
     * Any of these three values means a choice was made; they are not stored or passed to the next
     * screen.
     */
    private static final int SINGLE = 6;
    private static final int MARRIED = 3;
    private static final int DIVORCED = 77;
    private Toolbar mToolbar;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_married);

        mAdView = (AdView) findViewById(R.id.adView);
        mRadioGroup = (RadioGroup) findViewById(R.id.radiogroup_content);
        mBtnSingle = (RadioButton) findViewById(R.id.radio_single);
        mBtnMarried = (RadioButton) findViewById(R.id.radio_married);
        mBtnDivorced = (RadioButton) findViewById(R.id.radio_divorced);
        mBtnNext = (Button) findViewById(R.id.btn_next);

        mBtnNext.setOnClickListener(this);

        AdRequest adRequest_banner = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest_banner);

        // The unit id comes from a string resource; the listener is set before loadAd, so it
        // receives this load's callbacks.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));
        AdRequest adRequestInterstitial = new AdRequest.Builder().build();

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Once the ad is shown, closing it is the only way forward, so the next screen
                // starts here.
                Intent intent = new Intent(MarriedActivity.this, FriendshipOneActivity.class);
                startActivity(intent);
            }
        });
        mInterstitialAd.loadAd(adRequestInterstitial);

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

        // Drops the listener only when an ad is still loading or already loaded, so no later
        // callback can open the next screen from this destroyed one; the field is cleared as well.
        if (mInterstitialAd != null  && (mInterstitialAd.isLoading() || mInterstitialAd.isLoaded())){
            mInterstitialAd.setAdListener(null);
            mInterstitialAd = null;
        }
    }

    @Override
    public void onClick(View v) {
        if(mRadioGroup != null){
            // Stays -1 when nothing is checked, since getCheckedRadioButtonId returns -1 then; the
            // three ids are distinct, so at most one assignment below applies.
            int response = -1;
            int checkedRadioButton = mRadioGroup.getCheckedRadioButtonId();
            if(checkedRadioButton == R.id.radio_divorced)
                response= DIVORCED;
            if(checkedRadioButton == R.id.radio_married)
                response= MARRIED;
            if(checkedRadioButton == R.id.radio_single)
                response= SINGLE;

            if(response == -1){
                // The error toast keeps the user on this screen until an option is checked.
                Toast.makeText(this, R.string.error_married_message, Toast.LENGTH_SHORT).show();
            }else{
                // If the ad has not finished loading, the user moves on at once instead of waiting
                // for it.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }else {
                    Intent intent = new Intent(this, FriendshipOneActivity.class);
                    startActivity(intent);
                }
            }
        }
    }
}
