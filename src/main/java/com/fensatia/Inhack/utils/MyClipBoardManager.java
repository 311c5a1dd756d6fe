/*
 * Copies text to the system clipboard, using the legacy clipboard before Honeycomb and ClipData on
 * later versions, returning whether it succeeded.
 */
package com.fensatia.Inhack.utils;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;

import com.fensatia.Inhack.R;

public class MyClipBoardManager {
	
	@SuppressLint("NewApi")
	public static boolean copyToClipboard(Context context, String message){
		try{
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(message);
			} else {
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
				// Labels the clip with the password string resource; the message is the clip's
				// text.
				ClipData clip = ClipData.newPlainText(context.getResources().getString(R.string.password),message);
				clipboard.setPrimaryClip(clip);
			}
			return true;
		}catch(Exception e){
			e.printStackTrace();
		}
		// Reached only after a caught exception, so failures return false.
		return false;
	}
}
