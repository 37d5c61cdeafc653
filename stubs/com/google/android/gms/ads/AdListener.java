// Stand-in for the ad service's listener: no ads are fetched or drawn here (see README).
package com.google.android.gms.ads;

/**
 * Told by {@link InterstitialAd} when its ad has loaded, failed to load or been closed. Each
 * callback does nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
