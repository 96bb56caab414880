package com.ads.player.core;

import android.content.Context;

/**
 * Stand-in for the ad SDK's manager: keeps the context and configuration it is given; no ad
 * service is reached.
 */
public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();
    private Context context;
    private SdkConfig config;

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, SdkConfig config) {
        this.context = context;
        this.config = config;
    }
}
