/*
 * Stand-in for libexample.so, the effect library over the FMOD audio engine, which is not rebuilt.
 * It keeps the engine's state, lets main() run until destroy is set, takes play, sweep-step and
 * release calls without a sound device, and saves the take unchanged (no effect is applied).
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <unistd.h>

enum { STATE_NONE, STATE_CREATED, STATE_STARTED, STATE_STOPPED, STATE_DESTROYED };

static volatile int state = STATE_NONE;
static volatile int current_sound = -1;
static volatile int sweep_step = 0;
static char take_path[4096];

#define ENGINE(name) JNICALL Java_com_dravoria_voicechanger_MainActivity_##name

/* Called before main() starts: saveSound() then waits for this engine's take, not an earlier one. */
JNIEXPORT void ENGINE(setStateCreate)(JNIEnv *env, jobject self) {
    take_path[0] = '\0';
    state = STATE_CREATED;
}
JNIEXPORT void ENGINE(setStateStart)(JNIEnv *env, jobject self) { state = STATE_STARTED; }
JNIEXPORT void ENGINE(setStateStop)(JNIEnv *env, jobject self) { state = STATE_STOPPED; }
JNIEXPORT void ENGINE(setStateDestroy)(JNIEnv *env, jobject self) { state = STATE_DESTROYED; }

JNIEXPORT void ENGINE(main)(JNIEnv *env, jobject self, jstring path) {
    const char *chars = (*env)->GetStringUTFChars(env, path, NULL);
    snprintf(take_path, sizeof take_path, "%s", chars);
    (*env)->ReleaseStringUTFChars(env, path, chars);
    while (state != STATE_DESTROYED) {
        usleep(10000);
    }
}

JNIEXPORT void ENGINE(playSound)(JNIEnv *env, jobject self, jint id) { current_sound = id; }
JNIEXPORT void ENGINE(updateFreq)(JNIEnv *env, jobject self, jint step) { sweep_step = step; }
JNIEXPORT void ENGINE(updateFreqSave)(JNIEnv *env, jobject self, jint step) { sweep_step = step; }
JNIEXPORT void ENGINE(releaseSound)(JNIEnv *env, jobject self) { current_sound = -1; }
JNIEXPORT void ENGINE(releaseSave)(JNIEnv *env, jobject self) { sweep_step = 0; }
JNIEXPORT void ENGINE(release)(JNIEnv *env, jobject self) { current_sound = -1; sweep_step = 0; }

/* Writes the take that main() was given to path; waits up to a second for main() to start. */
JNIEXPORT void ENGINE(saveSound)(JNIEnv *env, jobject self, jint id, jstring path) {
    for (int i = 0; i < 100 && take_path[0] == '\0'; i++) {
        usleep(10000);
    }
    const char *target = (*env)->GetStringUTFChars(env, path, NULL);
    FILE *in = fopen(take_path, "rb");
    FILE *out = in ? fopen(target, "wb") : NULL;
    char buffer[8192];
    size_t n;
    while (out && (n = fread(buffer, 1, sizeof buffer, in)) > 0) {
        fwrite(buffer, 1, n, out);
    }
    if (out) fclose(out);
    if (in) fclose(in);
    (*env)->ReleaseStringUTFChars(env, path, target);
}
