/*
 * Button that swaps its typeface for the font stored at fonts/MyriadPro-Bold.otf in assets. Every
 * constructor calls setCustomTypeFace after super, so the font is applied whether the view is
 * built in code or inflated from XML.
 */
package com.fensatia.Inhack.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class MyRiadProBoldButton extends Button {

	public MyRiadProBoldButton(Context context) {
		super(context);
		setCustomTypeFace(context);
	}
	
	public MyRiadProBoldButton(Context context, AttributeSet attrs){
		super(context, attrs);
		setCustomTypeFace(context);
	}

	
	public MyRiadProBoldButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setCustomTypeFace(context);
	}
	
	private void setCustomTypeFace(Context context){
		// A new Typeface is loaded from assets for every instance, and none is cached.
		Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/MyriadPro-Bold.otf");
		setTypeface(typeFace);
	}

}
