package com.ads.player.core;

import android.content.Context;

/**
 * Stand-in for the ad SDK's start call: the ad service is not rebuilt, so starting it does
 * nothing.
 */
public class AppSdk {
    public static void start(Context appContext, String appKey) {
    }
}
