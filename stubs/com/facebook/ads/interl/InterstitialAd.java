package com.facebook.ads.interl;

import android.content.Context;

/**
 * Stand-in for an ad network's interstitial: nothing is fetched or drawn; show() does nothing.
 */
public class InterstitialAd {
    private final Context context;
    private final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void show() {
    }
}
