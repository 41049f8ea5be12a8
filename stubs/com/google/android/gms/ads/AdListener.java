// Stand-in for com.google.android.gms.ads.AdListener.
package com.google.android.gms.ads;

/**
 * Lacks the library's onAdOpened and onAdClosed callbacks.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
