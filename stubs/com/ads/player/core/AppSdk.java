package com.ads.player.core;

import android.content.Context;

/**
 * Stand-in for the ad SDK's start call: the ad service is not rebuilt, so starting it only keeps
 * the application context.
 */
public class AppSdk {
    private static Context context;

    public static void start(Context appContext, String appKey) {
        context = appContext;
    }
}
