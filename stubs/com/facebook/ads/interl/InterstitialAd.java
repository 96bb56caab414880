package com.facebook.ads.interl;

import android.content.Context;

/**
 * Stand-in for an ad network's interstitial: nothing is fetched or drawn; show() does nothing.
 */
public class InterstitialAd {
    public InterstitialAd(Context context, String placementId) {
    }

    public void show() {
    }
}
