package com.ads.player;

/**
 * Replacement for the library's shared flag: one switch that one screen raises and another
 * consumes.
 */
public class FlagHolder {
    private static final FlagHolder INSTANCE = new FlagHolder();
    private volatile boolean enabled;

    public static FlagHolder getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
