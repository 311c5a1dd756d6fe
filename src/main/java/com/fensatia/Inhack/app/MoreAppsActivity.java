/*
 * Shows a screen of app entries, each made of a row layout and an image button that both send taps
 * to onClick. A matched entry becomes a store details link, opened first in the store app and
 * then, if that app is missing, by any app that can view the link. Any other id opens a developer
 * page instead.
 */
package com.fensatia.Inhack.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.fensatia.Inhack.R;

public class MoreAppsActivity extends ActionBarActivity implements View.OnClickListener {
	
	public static final String TAG = "MoreAppsActivity";
	private Toolbar mToolbar;
	private ImageButton mBtnSmartSystemMonitor;
	private ImageButton mBtnJumpingBall;
	private ImageButton mBtnVoiceLie;
	private RelativeLayout mLayoutSystemMonitor;
	private RelativeLayout mLayoutJumpingBall;
	private RelativeLayout mLayoutVoiceLie;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_apps);		
		
		/* Find all views with their id. */
		mLayoutSystemMonitor = (RelativeLayout)findViewById(R.id.layout_system_monitor);
		mLayoutJumpingBall = (RelativeLayout)findViewById(R.id.layout_upward_jumping_ball);
		mLayoutVoiceLie = (RelativeLayout)findViewById(R.id.layout_voice_lie_detector);
		mBtnSmartSystemMonitor = (ImageButton)findViewById(R.id.img_smart_system_monitor);
		mBtnJumpingBall = (ImageButton)findViewById(R.id.img_upward_jumping_ball);
		mBtnVoiceLie = (ImageButton)findViewById(R.id.img_voice_lie_detector);
		
		/* Register buttons' listener. */
		mLayoutSystemMonitor.setOnClickListener(this);
		mLayoutJumpingBall.setOnClickListener(this);
		mLayoutVoiceLie.setOnClickListener(this);
		mBtnSmartSystemMonitor.setOnClickListener(this);
		mBtnJumpingBall.setOnClickListener(this);
		mBtnVoiceLie.setOnClickListener(this);		
		mToolbar = (Toolbar)findViewById(R.id.app_bar);		
		// As in the menu, a toolbar failure is only printed and the screen still shows.
		try {
			setSupportActionBar(mToolbar);
		} catch (Throwable t) {			
			t.printStackTrace();//log exception caught.
		}		
	}

	@Override
	public void onClick(View v) {
		/* Pick the store package for the clicked item. */
		String packageName = null;
		// Paired case labels fall through to one assignment, so a tap on the first row or on its
		// image sets the same package name.
		switch(v.getId()){
			case R.id.layout_system_monitor:
			case R.id.img_smart_system_monitor:
				packageName = "com.sampledev.animewall";
				break;
			case R.id.layout_upward_jumping_ball:
			case R.id.img_upward_jumping_ball:
				packageName = "com.sampledev.carkeyalarm";
				break;
			case R.id.layout_voice_lie_detector:
			case R.id.img_voice_lie_detector:
				packageName = "com.sampledev.animegirl";
				break;
			// Unmatched ids open the developer page here and leave packageName null, so the store
			// block below is skipped.
			default:
				try{
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")));
				}catch(ActivityNotFoundException e){
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")));
				}
				break;
		}		
		if(packageName != null){
			// The link is built by concatenation, so a package a.b gives details?id=a.b&hl=en.
			String url = "http://market.android.com/details?id="+packageName+"&hl=en";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			// Limiting the intent to this package makes it resolve only to the store app, not to a
			// browser or a chooser; without the store app, the page opens in a browser.
			i.setPackage("com.android.vending");
			try{
				startActivity(i);
			}catch(ActivityNotFoundException e){
				// Clearing the package lets the system resolve the same link to any app that can
				// view it.
				i.setPackage(null);
				startActivity(i);
			}
		}
	}
}
