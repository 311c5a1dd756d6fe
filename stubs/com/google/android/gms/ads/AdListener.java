package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's AdListener: the callbacks that the app overrides, doing nothing here.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
