/*
 * Builds the main menu screen: onCreate inflates the layout, installs the toolbar as action bar,
 * registers this activity as the shared click listener of both buttons and starts loading a banner
 * ad. onClick then maps the clicked view's id to the screen it opens.
 */
package com.fensatia.Inhack.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.fensatia.Inhack.R;

public class MenuActivity extends ActionBarActivity implements View.OnClickListener{
		
	public final static String TAG = "MenuActivity";//Used for log's tag.
	private Button mBtnFacebookHacker;
	private Button mBtnMoreApps;
	private Toolbar mToolbar;
	private AdView mAdView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);
		mToolbar = (Toolbar)findViewById(R.id.app_bar);
		// A failure to install the toolbar is only printed, so the menu still opens without an
		// action bar.
		try {
			setSupportActionBar(mToolbar);
		} catch (Throwable t) {			
			t.printStackTrace();//log exception caught.
		}
		
		/* Find views. */
		mAdView = (AdView)findViewById(R.id.adView);
		mBtnFacebookHacker = (Button)findViewById(R.id.btn_facebook_hack);
		mBtnMoreApps = (Button)findViewById(R.id.btn_more_apps);
		
		/* Set views' listener. */
		mBtnFacebookHacker.setOnClickListener(this);
		mBtnMoreApps.setOnClickListener(this);
		
		/* Prepare ad request and load ads. */
		AdRequest adRequest_banner = new AdRequest.Builder().build();
		// The request is built with no extra options, and the banner fills in whenever the load
		// completes.
		mAdView.loadAd(adRequest_banner);
	}

	@Override
	public void onClick(View v) {
		/* Create an intent */
		Intent intent = null;
		// An id that matches neither case leaves intent null, so nothing is started.
		switch(v.getId()){
			case R.id.btn_facebook_hack:
				intent = new Intent(this, FacebookNameActivity.class);
				break;
			case R.id.btn_more_apps:
				intent = new Intent(this, MoreAppsActivity.class);
				break;
		}
		/* Start the intent object */
		if(intent != null)startActivity(intent);
	}
}
