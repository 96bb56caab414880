package com.ads.player;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.ads.interl.InterstitialAd;

/**
 * Stand-in for the ad SDK's interstitial loader: fetches nothing; while the device is online, a load
 * succeeds at once with a stand-in ad, and offline no callback comes.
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
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            callback.onAdLoaded(new InterstitialAd(context, placementId));
        }
    }
}
