package com.ads.player.core;

/**
 * Stand-in for the ad SDK's configuration: the SDK is not rebuilt, so nothing reads it.
 */
public class SdkConfig {
    public SdkConfig(String appName, String notificationTitle, int iconResId, Class<?> launcherActivity,
                     int notificationIconResId, String notificationText) {
    }
}
