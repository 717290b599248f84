package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' listener: AdView calls onAdLoaded once an ad has loaded.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
