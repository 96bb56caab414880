package com.ads.player;

import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's loader: ad services are not rebuilt, so no banner, native or
 * interstitial ad is fetched and the containers stay empty.
 */
public class AdLoader {
    private static final AdLoader INSTANCE = new AdLoader();

    public static AdLoader getInstance() {
        return INSTANCE;
    }

    public void loadInterstitial(String placementId) {
    }

    public void loadBannerAd(ViewGroup container, String placementId) {
    }

    public void loadNativeAd(ViewGroup container, String placementId) {
    }
}
