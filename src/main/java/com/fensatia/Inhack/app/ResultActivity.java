/*
 * Builds the final screen: onCreate reads the account name saved under FacebookNameActivity.PREFS,
 * makes a fresh random 10-character password, loads a banner ad and installs the toolbar. onClick
 * later copies whatever password text the view holds to the clipboard and reports the outcome in a
 * toast. The password is never stored, so each new creation of the screen shows a different one.
 */
package com.fensatia.Inhack.app;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.fensatia.Inhack.R;
import com.fensatia.Inhack.utils.MyClipBoardManager;

/**
 * Last screen. Shows the account name that FacebookNameActivity saved and a password made up when
 * the screen opens; its button copies the password to the clipboard.
 */
public class ResultActivity extends ActionBarActivity implements View.OnClickListener {

    public static final String TAG = "ResultActivity";
    /**
     * Holds 62 characters, so valid indexes run from 0 to 61.
     */
    private static final String PASSWORD_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final int PASSWORD_LENGTH = 10;
    private TextView mTxtAccountName;
    private TextView mTxtPassword;
    private Button mBtnCopy;
    private AdView mAdView;
    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        mAdView = (AdView) findViewById(R.id.adView);
        mTxtAccountName = (TextView) findViewById(R.id.txt_account_name);
        mTxtPassword = (TextView) findViewById(R.id.txt_password);
        mBtnCopy = (Button) findViewById(R.id.btn_copy);

        mBtnCopy.setOnClickListener(this);

        AdRequest adRequest_banner = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest_banner);

        // The "" default leaves the name blank when nothing was saved under PREF_USER_ID.
        mTxtAccountName.setText(getSharedPreferences(FacebookNameActivity.PREFS, MODE_PRIVATE)
                .getString(FacebookNameActivity.PREF_USER_ID, ""));

        StringBuilder password = new StringBuilder();
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            // Passes the last valid index, 61, as the upper bound of each of the ten picks.
            password.append(PASSWORD_CHARS.charAt(FriendshipOneActivity.randInt(0, PASSWORD_CHARS.length() - 1)));
        }
        mTxtPassword.setText(password);

        mToolbar = (Toolbar) findViewById(R.id.app_bar);
        // A failure to install the toolbar as the action bar is printed and ignored, so the rest
        // of the screen still works without it.
        try {
            setSupportActionBar(mToolbar);
        } catch (Throwable t){
            t.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // Reads the text back from the view, so the copied value is exactly the one shown; the
        // toast depends on the boolean copyToClipboard returns.
        if (MyClipBoardManager.copyToClipboard(this, mTxtPassword.getText().toString())) {
            Toast.makeText(this, R.string.password_copied, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.error_copy_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
