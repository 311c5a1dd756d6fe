/*
 * Collects an account name and a country from two text fields, saves only the account name in
 * private preferences, and then moves on to DatesActivity. A banner ad and an interstitial ad are
 * requested in onCreate. On a valid tap, the interstitial is shown if it has finished loading, and
 * its close callback opens DatesActivity; otherwise DatesActivity is opened directly. onDestroy
 * drops the listener of an interstitial that is still loading or loaded.
 */
package com.fensatia.Inhack.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.fensatia.Inhack.R;

public class FacebookNameActivity extends ActionBarActivity implements View.OnClickListener {

    public static final String TAG = "FacebookNameActivity";
    public static final String PREFS = "prefsFBHacker";
    /**
     * Preference key under which onClick stores the account name; the country is checked for
     * emptiness but never stored.
     */
    public static final String PREF_USER_ID = "preffvmqflkvf";
    private EditText mTxtAccountName;
    private EditText mTxtCountry;
    private Button mBtnNext;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook_name);

        mAdView = (AdView) findViewById(R.id.adView);
        mBtnNext = (Button) findViewById(R.id.btn_next);
        mTxtAccountName = (EditText) findViewById(R.id.txt_account_name);
        mTxtCountry = (EditText) findViewById(R.id.txt_country);

        mBtnNext.setOnClickListener(this);

        AdRequest adRequest_banner = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest_banner);

        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id has to be set before loadAd further down is called.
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
                // On the ad path, this is the only place that opens DatesActivity, because onClick
                // does not start it after calling show().
                Intent intent = new Intent(FacebookNameActivity.this, DatesActivity.class);
                startActivity(intent);
            }
        });
        mInterstitialAd.loadAd(adRequestInterstitial);
        mToolbar = (Toolbar) findViewById(R.id.app_bar);
        // A failure here is only printed, so the screen still opens without a support action bar.
        try {
            setSupportActionBar(mToolbar);
        } catch (Throwable t){
            t.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mInterstitialAd != null && (mInterstitialAd.isLoading() || mInterstitialAd.isLoaded())) {
            mInterstitialAd.setAdListener(null);
            mInterstitialAd = null;
        }
    }

    @Override
    public void onClick(View v) {
        CharSequence accountName = mTxtAccountName.getText();
        CharSequence country = mTxtCountry.getText();
        // isEmpty is true only for null or zero length, so a field holding just a space passes the
        // check.
        if (TextUtils.isEmpty(accountName) || TextUtils.isEmpty(country)) {
            Toast.makeText(FacebookNameActivity.this, R.string.error_empty_fields, Toast.LENGTH_SHORT).show();
        } else {
            SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(PREF_USER_ID, accountName.toString());
            // commit writes synchronously, so the name is on disk before the next screen can read
            // it.
            editor.commit();
            // isLoaded is false while the ad is still loading or after it failed; in both cases
            // the user goes straight on instead of waiting.
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Intent intent = new Intent(this, DatesActivity.class);
                startActivity(intent);
            }
        }
    }
}
