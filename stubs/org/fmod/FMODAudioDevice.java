package org.fmod;

import android.content.Context;

/**
 * Stand-in for the FMOD audio engine's device hook: the engine is not rebuilt (see
 * stubs/native/example.c), so there is no sound device to attach or close.
 */
public class FMODAudioDevice {
    public static void a(Context context) {
    }

    public static void a() {
    }
}
