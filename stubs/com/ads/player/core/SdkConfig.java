package com.ads.player.core;

/**
 * Stand-in for the ad SDK's configuration: holds what the app hands over, as the SDK is not rebuilt.
 */
public class SdkConfig {
    private final String appName;
    private final String notificationTitle;
    private final int iconResId;
    private final Class<?> launcherActivity;
    private final int notificationIconResId;
    private final String notificationText;

    public SdkConfig(String appName, String notificationTitle, int iconResId, Class<?> launcherActivity,
                     int notificationIconResId, String notificationText) {
        this.appName = appName;
        this.notificationTitle = notificationTitle;
        this.iconResId = iconResId;
        this.launcherActivity = launcherActivity;
        this.notificationIconResId = notificationIconResId;
        this.notificationText = notificationText;
    }
}
