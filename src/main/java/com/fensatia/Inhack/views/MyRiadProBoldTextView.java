/*
 * TextView that swaps its typeface for the font stored at fonts/MyriadPro-Bold.otf in assets.
 * Every constructor calls changeTypeFace after super, so the font is applied whether the view is
 * built in code or inflated from XML.
 */
package com.fensatia.Inhack.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyRiadProBoldTextView extends TextView {

	public MyRiadProBoldTextView(Context context) {
		super(context);
		changeTypeFace(context);
	}
	
	public MyRiadProBoldTextView(Context context, AttributeSet attrs){
		super(context, attrs);
		changeTypeFace(context);
	}
	
	public MyRiadProBoldTextView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		changeTypeFace(context);
	}
	
	private void changeTypeFace(Context context){
		// A new Typeface is loaded from assets for every instance, and none is cached.
		Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/MyriadPro-Bold.otf");
		setTypeface(typeface);
	}
}
