/*
 * Plays a timed text reveal and then opens ResultActivity, with a banner ad and an interstitial
 * ad. onCreate starts three timed pieces. A 4000 ms countdown hides the loading progress bar. An
 * animator grows the text view's maxLines to 40 over 40000 ms. A second 40000 ms countdown scrolls
 * to the bottom every second, so newly revealed lines stay in view. When the animator ends, the
 * interstitial is shown if it is loaded and its close callback opens ResultActivity; otherwise
 * ResultActivity opens directly. onDestroy stops all three pieces.
 */
package com.fensatia.Inhack.app;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.fensatia.Inhack.R;

public class HackingPrankActivity extends ActionBarActivity{

    public static final String TAG = "HackingPrankActivity";
    private ProgressBar mProgressBar;
    private boolean mIsInterstitialLoaded = false;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private ScrollView mScrollView;
    private TextView mTxtHacking;
    private Toolbar mToolbar;
    private ObjectAnimator mAnimation;
    private CountDownTimer mCounter;
    private CountDownTimer mCounterScroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hacking_prank);

        mAdView = (AdView) findViewById(R.id.adView);
        mScrollView = (ScrollView) findViewById(R.id.scrollview);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar_hacking);
        mProgressBar.setVisibility(View.VISIBLE);
        // Bringing the bar to the front keeps it drawn over the text for the first four seconds.
        mProgressBar.bringToFront();

        AdRequest adRequest_banner = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest_banner);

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
                // On the ad path, ResultActivity is reached only through this callback, after the
                // user closes the interstitial.
                Intent intent = new Intent(HackingPrankActivity.this, ResultActivity.class);
                startActivity(intent);
            }
        });
        mInterstitialAd.loadAd(adRequestInterstitial);

        // Only onFinish matters here; the 1000 ms ticks do nothing, so the bar simply disappears
        // after 4000 ms.
        mCounter = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }
        };
        mCounter.start();

        mToolbar = (Toolbar) findViewById(R.id.app_bar);
        try {
            setSupportActionBar(mToolbar);
        } catch (Throwable t){
            t.printStackTrace();
        }

        mTxtHacking = (TextView) findViewById(R.id.txt_hacking_prank);
        // With a single target value, the animator takes its start value from the view's current
        // maxLines and calls setMaxLines on each frame. Going from 1 to 40 over 40000 ms reveals
        // about one more line per second.
        mAnimation = ObjectAnimator.ofInt(mTxtHacking, "maxLines", 40);
        mAnimation.setDuration(40000);
        mAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // If the ad has not loaded by the 40-second mark, the user goes straight to the
                // result instead of waiting.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }else {
                    displayResultActivity();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                Log.d(TAG, "animationRepeat called");
            }
        });

        mAnimation.start();

        // Its duration matches the animator, so scrolling runs for exactly as long as lines are
        // being revealed; fullScroll(FOCUS_DOWN) jumps to the bottom on each one-second tick.
        mCounterScroll = new CountDownTimer(40000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }

            @Override
            public void onFinish() {
                // The last tick can come up to a second before the animation's final line appears,
                // so one more scroll catches it.
                mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        };
        mCounterScroll.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Left before the end, the screen opens no result and shows no ad; cancel() also calls
        // onAnimationEnd, so the listener goes first.
        mAnimation.removeAllListeners();
        mAnimation.cancel();
        // Cancelling both countdowns stops their callbacks from touching the views of a destroyed
        // screen.
        mCounter.cancel();
        mCounterScroll.cancel();
    }

    /**
     * The fallback path used when no interstitial is ready.
     */
    private void displayResultActivity(){
        Intent intent = new Intent(this, ResultActivity.class);
        startActivity(intent);
    }

}
