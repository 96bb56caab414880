package com.ads.player.core;

import android.content.Context;

/**
 * Stand-in for the ad SDK's manager: no ad service is reached, so setup does nothing.
 */
public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, SdkConfig config) {
    }
}
