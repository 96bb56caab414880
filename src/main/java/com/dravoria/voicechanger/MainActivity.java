/*
 * Drives an audio engine through native methods, running its main loop on a thread that create
 * starts and destroy joins. play and save each cancel whatever is playing, start the native sound
 * or save, and post a delayed callback that ends it and tells the PlaybackListener, with the delay
 * taken from durationFor. Sound 22, and saved id 122, add a stepped sweep: FreqRunnable or
 * SaveFreqRunnable repost themselves on freqHandler, passing steps 9 down to 3 to the native
 * update calls and waiting a freqTable entry between steps. The posted callbacks run on the Looper
 * of the thread that built the object and share the playing, currentSound and sweeping flags with
 * play and save.
 */
package com.dravoria.voicechanger;

import android.content.Context;
import android.os.Handler;

import come.voicechanger.funny.magic.soundeffet.utils.AppLogger;
import come.voicechanger.funny.magic.soundeffet.utils.StorageUtil;

import org.fmod.FMODAudioDevice;

public class MainActivity implements AudioController, Runnable {
    private Context context;
    private int freqStep;
    /**
     * Eight sweep delays, read at index 9 - step, so steps 9 through 2 map to indexes 0 through 7;
     * built by initFreqTable during create, so play or save before create finds it null.
     */
    private float[] freqTable;
    private long sampleRate;
    private int saveStep;
    private Thread t;
    private float totalDuration;
    private boolean started = false;
    private boolean sweeping = false;
    /**
     * new Handler() binds to the constructing thread's Looper, so the constructor must run on a
     * thread that has one, and every posted callback runs there.
     */
    private Handler freqHandler = new Handler();
    private Handler playHandler = new Handler();
    private Handler saveHandler = new Handler();
    private final Runnable freqRunnable = new FreqRunnable();
    private final Runnable saveRunnable = new SaveFreqRunnable();
    private PlaybackListener listener = null;
    private boolean playing = false;
    private String soundPath = null;
    /**
     * -1 means nothing is playing; it is reset together with playing whenever a sound ends or is
     * cut off.
     */
    private int currentSound = -1;

    public interface PlaybackListener {
        void onFinished(int soundId);
    }

    class FreqRunnable implements Runnable {
        FreqRunnable() {
        }

        @Override
        public void run() {
            try {
                // updateFreq receives the step before the decrement, so one sweep sends 9, 8, … 3
                // (seven calls), and the run that sees step 2 posts nothing, ending the chain.
                if (MainActivity.this.freqStep > 2) {
                    MainActivity.this.updateFreq(MainActivity.this.freqStep--);
                    // After the decrement, 9 - freqStep runs from 1 to 7, so with the first delay
                    // posted by triggerSound all eight table entries are used once.
                    MainActivity.this.freqHandler.postDelayed(MainActivity.this.freqRunnable, (long) MainActivity.this.freqTable[9 - MainActivity.this.freqStep]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    class SaveFreqRunnable implements Runnable {
        SaveFreqRunnable() {
        }

        @Override
        public void run() {
            try {
                if (MainActivity.this.saveStep > 2) {
                    MainActivity.this.updateFreqSave(MainActivity.this.saveStep--);
                    // This is posted on freqHandler, not saveHandler, so only clearing freqHandler
                    // cancels it; triggerSound removes just freqRunnable and leaves it running.
                    MainActivity.this.freqHandler.postDelayed(MainActivity.this.saveRunnable, (long) MainActivity.this.freqTable[9 - MainActivity.this.saveStep]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Nothing native is touched here; create must be called before play or save so the engine
     * thread and freqTable exist.
     */
    public MainActivity(Context context, String path, long sampleRate, PlaybackListener listener) {
        this.context = context;
        this.soundPath = path;
        this.sampleRate = sampleRate;
        this.listener = listener;
    }

    @Override
    public void create() {
        try {
            AppLogger.logErrorWithTag("onCreate", "onCreate");
            FMODAudioDevice.a(this.context);
            // The thread's run hands soundPath to the native main, which occupies it until
            // destroy's setStateDestroy lets it return to the join below.
            this.t = new Thread(this, "FMOD");
            setStateCreate();
            initFreqTable();
            // Every create starts its new thread, so main never runs on the caller's thread.
            if (!started) {
                this.t.start();
                started = true;
            } else {
                this.t.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void start() {
        setStateStart();
    }

    @Override
    public void stop() {
        setStateStop();
    }

    @Override
    public void destroy() {
        // Pending sweep, play and save posts would reach the released engine.
        this.freqHandler.removeCallbacksAndMessages(null);
        this.playHandler.removeCallbacksAndMessages(null);
        this.saveHandler.removeCallbacksAndMessages(null);
        release();
        setStateDestroy();
        try {
            // Blocks until the native main returns, so the engine thread has finished before the
            // final FMODAudioDevice call.
            this.t.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        FMODAudioDevice.a();
    }

    @Override
    public void run() {
        main(this.soundPath);
    }

    private native void main(String path);

    private native void playSound(int id);

    private native void release();

    private native void releaseSave();

    private native void releaseSound();

    private native void saveSound(int id, String path);

    private native void setStateCreate();

    private native void setStateDestroy();

    private native void setStateStart();

    private native void setStateStop();

    private native void updateFreq(int step);

    private native void updateFreqSave(int step);

    static {
        // Loaded once at class initialisation, in this order, before any native method can be
        // called.
        System.loadLibrary("fmodL");
        System.loadLibrary("stlport_shared");
        System.loadLibrary("example");
    }

    private void initFreqTable() {
        this.freqTable = new float[8];
        // The long product is divided as an integer before the float division; with sampleRate
        // 44100 entry 0 is 441000 / 10 / 8 = 5512.5 and entry 7 is 441000 / 3 / 8 = 18375.0.
        this.freqTable[0] = this.sampleRate * 10L / 10L / 8.0f;
        this.freqTable[1] = this.sampleRate * 10L / 9L / 8.0f;
        this.freqTable[2] = this.sampleRate * 10L / 8L / 8.0f;
        this.freqTable[3] = this.sampleRate * 10L / 7L / 8.0f;
        this.freqTable[4] = this.sampleRate * 10L / 6L / 8.0f;
        this.freqTable[5] = this.sampleRate * 10L / 5L / 8.0f;
        this.freqTable[6] = this.sampleRate * 10L / 4L / 8.0f;
        this.freqTable[7] = this.sampleRate * 10L / 3L / 8.0f;
        // Sum of all eight delays, returned by durationFor for sound 22 so the end callback comes
        // after the whole sweep.
        this.totalDuration = this.freqTable[0] + this.freqTable[1] + this.freqTable[2] + this.freqTable[3] + this.freqTable[4] + this.freqTable[5] + this.freqTable[6] + this.freqTable[7];
        this.sweeping = false;
    }

    @Override
    public void play(int id) {
        try {
            AppLogger.logErrorWithTag("play", "play");
            // A second play while one is active ends the first sound and notifies the listener for
            // it, then recurses once; playing is false by then, so the recursion takes the start
            // path.
            if (this.playing) {
                AppLogger.logErrorWithTag("play", "play1");
                if (this.playHandler != null) {
                    this.playHandler.removeCallbacksAndMessages(null);
                }
                triggerSound(this.currentSound);
                if (this.listener != null) {
                    this.listener.onFinished(this.currentSound);
                }
                this.playing = false;
                this.currentSound = -1;
                play(id);
                return;
            }
            this.playing = true;
            this.currentSound = id;
            AppLogger.logErrorWithTag("play", "play4");
            triggerSound(this.currentSound);
            AppLogger.logErrorWithTag("play", "play2");
            if (this.playHandler != null) {
                // The callback reads currentSound when it fires; if another play cut in, this post
                // was already removed, so it only ends the sound it was posted for.
                this.playHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.this.triggerSound(MainActivity.this.currentSound);
                        if (MainActivity.this.listener != null) {
                            MainActivity.this.listener.onFinished(MainActivity.this.currentSound);
                        }
                        MainActivity.this.playing = false;
                        MainActivity.this.currentSound = -1;
                        AppLogger.logErrorWithTag("play", "play3");
                    }
                }, durationFor(id));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void save(int id, String fileName, long callLength) {
        try {
            AppLogger.logErrorWithTag("Save", "Save");
            if (this.playing) {
                if (this.playHandler != null) {
                    this.playHandler.removeCallbacksAndMessages(null);
                }
                triggerSound(this.currentSound);
                if (this.listener != null) {
                    this.listener.onFinished(this.currentSound);
                }
                this.playing = false;
                this.currentSound = -1;
            }
            saveSound(id, StorageUtil.createVoiceFilePath(id, fileName, callLength));
            // Only saved id 122 runs the save sweep; durationFor maps it to 22, so the finish
            // callback waits totalDuration.
            if (id == 122) {
                this.saveStep = 9;
                if (this.freqHandler != null) {
                    this.freqHandler.postDelayed(this.saveRunnable, (long) this.freqTable[9 - this.saveStep]);
                }
            }
            if (this.saveHandler != null) {
                // Fires after durationFor(id) milliseconds, reporting the saved id to the listener
                // and then releasing the save; ids without a duration get 0 and fire at once.
                this.saveHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (MainActivity.this.listener != null) {
                            MainActivity.this.listener.onFinished(id);
                        }
                        MainActivity.this.releaseSave();
                    }
                }, durationFor(id));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Sound 22 toggles a stepped frequency sweep; every other id plays directly
    private void triggerSound(int id) {
        // The same call starts and ends a sound: for other ids it plays the id again, and for 22
        // it flips sweeping, so play's start and finish both route through here.
        if (id != 22) {
            AppLogger.logErrorWithTag("play", "play5");
            if (this.freqHandler != null) {
                this.freqHandler.removeCallbacks(this.freqRunnable);
            }
            playSound(id);
            AppLogger.logErrorWithTag("play", "play8");
        } else if (this.sweeping) {
            AppLogger.logErrorWithTag("play", "play6");
            this.sweeping = false;
            if (this.freqHandler != null) {
                this.freqHandler.removeCallbacks(this.freqRunnable);
            }
            releaseSound();
        } else {
            AppLogger.logErrorWithTag("play", "play7");
            this.sweeping = true;
            this.freqStep = 9;
            if (this.freqHandler != null) {
                this.freqHandler.postDelayed(this.freqRunnable, (long) this.freqTable[9 - this.freqStep]);
            }
            playSound(id);
        }
    }

    private long durationFor(int id) {
        // Ids 100 and up share the durations of id - 100, so save ids such as 122 reuse the
        // playback table.
        if (id >= 100) {
            id -= 100;
        }
        // With sampleRate 44100, id 4 gives 132300 / 5 = 26460 and id 8 gives 441000 / 9 = 49000,
        // both used as millisecond delays by postDelayed.
        switch (id) {
            case 0:
                return this.sampleRate;
            case 1:
                return this.sampleRate * 2;
            case 2:
                return this.sampleRate * 3;
            case 3:
                return this.sampleRate * 2;
            case 4:
                return (this.sampleRate * 3) / 5;
            case 5:
                return this.sampleRate / 1;
            case 6:
                return this.sampleRate / 1;
            case 7:
                return this.sampleRate / 1;
            case 8:
                return (this.sampleRate * 10) / 9;
            case 9:
                return this.sampleRate / 1;
            case 10:
                return (this.sampleRate * 3) / 2;
            case 11:
                return this.sampleRate / 2;
            case 12:
                return this.sampleRate / 1;
            case 13:
            case 14:
            case 15:
                return this.sampleRate / 1;
            case 16:
                return (this.sampleRate * 5) / 9;
            case 17:
                return this.sampleRate / 1;
            case 18:
                return this.sampleRate / 1;
            case 19:
                return this.sampleRate / 1;
            case 20:
                return this.sampleRate / 1;
            case 21:
                return this.sampleRate / 1;
            case 22:
                return (long) this.totalDuration;
            case 23:
                return 2 * this.sampleRate;
            // Unlisted ids give 0, so their end callback is posted with no delay.
            default:
                return 0L;
        }
    }
}
