package com.ads.player;

import android.content.Context;

import com.facebook.ads.interl.InterstitialAd;

/**
 * Stand-in for the ad SDK's interstitial loader: no network; every load succeeds at once with a
 * stand-in ad.
 */
public class InterstitialLoader {
    private static final InterstitialLoader INSTANCE = new InterstitialLoader();

    public interface Callback {
        void onAdLoaded(InterstitialAd interstitialAd);

        void onAdClicked();

        void onAdClosed();
    }

    public static InterstitialLoader getInstance() {
        return INSTANCE;
    }

    public void load(Context context, String placementId, Callback callback) {
        callback.onAdLoaded(new InterstitialAd(context, placementId));
    }
}
