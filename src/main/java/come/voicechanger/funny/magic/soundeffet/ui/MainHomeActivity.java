/*
 * Drives the home screen's record-then-apply-effect flow. A tap on the start button goes through
 * RecordPermissionHelper, which calls back into startRecording. Stopping with save builds a fresh
 * AudioController over the recorded file and, one second later, plays the selected effect and
 * marks the voice ready. Until voiceReady is true, the effect tiles, save and the more-voices page
 * only show a toast. Lifecycle hooks start, stop and destroy the engine with the activity, and
 * onResume clears voiceReady when MoreVoiceActivity has raised FlagHolder after its own save.
 */
package come.voicechanger.funny.magic.soundeffet.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dravoria.voicechanger.AudioController;
import com.dravoria.voicechanger.MainActivity;
import com.facebook.ads.interl.InterstitialAd;
import com.ads.player.AdLoader;
import com.ads.player.FlagHolder;
import com.ads.player.InterstitialLoader;
import com.ads.player.VoiceRecorder;

import come.voicechanger.funny.magic.soundeffet.App;
import come.voicechanger.funny.magic.soundeffet.R;
import come.voicechanger.funny.magic.soundeffet.utils.StorageUtil;
import come.voicechanger.funny.magic.soundeffet.utils.VoiceUtil;

import java.io.File;

/**
 * Home screen: records to StorageUtil.getRecordPath(), replays the take through one of five
 * effects, and saves it. As the PlaybackListener handed to the engine, it learns in onFinished when
 * a save (sound id 100 and up) ends.
 */
public class MainHomeActivity extends BaseActivity implements MainActivity.PlaybackListener {
    Toolbar toolbar;
    ImageView imageVoiceSave;
    ImageView imageNormalSelect;
    RelativeLayout relNormal;

    ImageView imageKidSelect;
    RelativeLayout relKid;

    ImageView imageWolfSelect;
    RelativeLayout relWolf;

    ImageView imageAlienSelect;
    RelativeLayout relAlien;

    ImageView imageDeathSelect;
    RelativeLayout relDeath;

    RelativeLayout relMore;

    Chronometer recordTimeChronometer;
    ImageView imageVoiceRestart;
    RelativeLayout relVoiceStart;
    ImageView imageVoiceComplete;
    ImageView imageVoiceStart;
    LinearLayout voiceStartLayout;
    LinearLayout bannerBottomLayout;

    /**
     * Created fresh by each startRecording. stopRecording and onStop stop, release and null it,
     * while discardRecording only cancels it and leaves the reference in place.
     */
    private VoiceRecorder recorder;
    /**
     * Engine over the last kept take. Each saving stop destroys the previous engine and replaces
     * it, and a finished save destroys it while keeping the reference; voiceReady is false by
     * then, so no action reaches it.
     */
    private AudioController voiceEngine;
    /**
     * Milliseconds from the chronometer base to the stop of the last take; passed to the engine,
     * to saves and to MoreVoiceActivity.
     */
    private long recordedTime;
    private ProgressDialog savingDialog;
    /**
     * True from startRecording until stopRecording or discardRecording; decides whether a tap on
     * the start button stops or starts.
     */
    private boolean recording = false;
    /**
     * Set true only by the delayed runnable in stopRecording, after the first effect plays.
     * Cleared by discardRecording, by a finished save and by onResume when FlagHolder is raised.
     * Every tile, the save button and the more-voices button check it.
     */
    private boolean voiceReady = false;
    /**
     * Engine effect id last played, not the tile position: tiles 0 to 4 map to ids 0, 13, 23, 14
     * and 10. It starts at -1, and the delayed first play turns a negative value into 0. saveVoice
     * also uses it as the index into VoiceUtil.voiceNames.
     */
    private int selectedIndex = -1;
    /**
     * Wall-clock time of the last tap that began a recording; the initial 0 lets the first tap
     * through.
     */
    private long lastClickTime = 0L;
    /**
     * Created with the activity on the main thread, so the delayed first play runs there.
     * onDestroy empties it and sets it to null.
     */
    private Handler handler = new Handler();
    /**
     * Flipped by onBackPressed and set by the ad callback; while it is true, the next back press
     * leaves the screen.
     */
    private boolean interstitialLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The music stream is raised once per creation, not on each new intent.
        adjustVolume();
        loadAds();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance that receives a new intent requests the banner and interstitial again.
        loadAds();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.toolbar = findViewById(R.id.toolbar);
        this.imageVoiceSave = findViewById(R.id.image_voice_save);
        this.imageNormalSelect = findViewById(R.id.image_normal_select);
        this.relNormal = findViewById(R.id.rel_normal);
        this.imageKidSelect = findViewById(R.id.image_kid_select);
        this.relKid = findViewById(R.id.rel_kid);
        this.imageWolfSelect = findViewById(R.id.image_wolf_select);
        this.relWolf = findViewById(R.id.rel_wolf);
        this.imageAlienSelect = findViewById(R.id.image_alien_select);
        this.relAlien = findViewById(R.id.rel_alien);
        this.imageDeathSelect = findViewById(R.id.image_death_select);
        this.relDeath = findViewById(R.id.rel_death);
        this.relMore = findViewById(R.id.rel_more);
        this.recordTimeChronometer = findViewById(R.id.chronometer_record_time);
        this.imageVoiceRestart = findViewById(R.id.image_voice_restart);
        this.relVoiceStart = findViewById(R.id.rel_voice_start);
        this.imageVoiceComplete = findViewById(R.id.image_voice_complete);
        this.imageVoiceStart = findViewById(R.id.image_voice_start);
        this.voiceStartLayout = findViewById(R.id.ll_voice_start);
        this.bannerBottomLayout = findViewById(R.id.linear_banner_bottom);
    }

    /**
     * Requests the bottom banner and an interstitial with the same id that showAd and
     * showInterstitial use. Any exception from the ad loader is printed and dropped, so creation
     * carries on.
     */
    private void loadAds() {
        try {
            loadBannerAd();
            AdLoader.getInstance().loadInterstitial("710001");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadBannerAd() {
        AdLoader.getInstance().loadBannerAd(bannerBottomLayout, "730001");
    }

    /**
     * Both animations are loaded anew on each start; stopRecordAnimation clears them from the same
     * two views.
     */
    private void startRecordAnimation() {
        Animation recordAnimation = AnimationUtils.loadAnimation(this, R.anim.record_scale_anim);
        recordAnimation.setInterpolator(new LinearInterpolator());
        Animation imageAnimation = AnimationUtils.loadAnimation(this, R.anim.record_scale_imageanim);
        imageAnimation.setInterpolator(new LinearInterpolator());
        voiceStartLayout.startAnimation(recordAnimation);
        imageVoiceStart.startAnimation(imageAnimation);
    }

    private void stopRecordAnimation() {
        voiceStartLayout.clearAnimation();
        imageVoiceStart.clearAnimation();
    }

    @Override
    protected void initData() {
        // Only the check mark moves to the normal tile at startup; selectedIndex stays -1 until a
        // tile is tapped or the first delayed playback sets it.
        updateVoiceSelection(0);
    }

    /**
     * ProgressDialog.show creates and displays the dialog in one call, so the second check only
     * re-shows a kept dialog that was hidden. onFinished dismisses it and sets it to null, so each
     * save gets a new one.
     */
    public void showSavingDialog() {
        if (savingDialog == null) {
            savingDialog = ProgressDialog.show(this, "", getString(R.string.saving));
        }

        if (savingDialog != null && !savingDialog.isShowing()) {
            savingDialog.show();
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();

        // Each view is null-checked because findViewById returns null when the layout has no view
        // with that id.
        if (this.toolbar != null) {
            this.toolbar.setNavigationOnClickListener((view) -> {
                openFunctions(view);
            });
        }

        if (this.imageVoiceSave != null) {
            this.imageVoiceSave.setOnClickListener((view) -> {
                saveVoice(view);
            });
        }

        if (this.relNormal != null) {
            this.relNormal.setOnClickListener((view) -> {
                selectNormalVoice(view);
            });
        }

        if (this.relKid != null) {
            this.relKid.setOnClickListener((view) -> {
                selectKidVoice(view);
            });
        }

        if (this.relWolf != null) {
            this.relWolf.setOnClickListener((view) -> {
                selectWolfVoice(view);
            });
        }

        if (this.relAlien != null) {
            this.relAlien.setOnClickListener((view) -> {
                selectAlienVoice(view);
            });
        }

        if (this.relDeath != null) {
            this.relDeath.setOnClickListener((view) -> {
                selectDeathVoice(view);
            });
        }

        if (this.relMore != null) {
            this.relMore.setOnClickListener((view) -> {
                openMoreVoice(view);
            });
        }

        if (this.relVoiceStart != null) {
            this.relVoiceStart.setOnClickListener((view) -> {
                toggleRecord(view);
            });
        }

        if (this.imageVoiceRestart != null) {
            this.imageVoiceRestart.setOnClickListener((view) -> {
                restartRecord(view);
            });
        }

        if (this.imageVoiceComplete != null) {
            this.imageVoiceComplete.setOnClickListener((view) -> {
                completeRecord(view);
            });
        }
    }

    private void openFunctions(View view) {
        startActivity(new Intent(this, FunctionActivity.class));
    }

    /**
     * Saves with id selectedIndex + 100 so that onFinished can tell a save (100 and up) from a
     * plain playback. For example, after the wolf tile the save uses id 123 and the name string
     * voiceNames[23].
     */
    private void saveVoice(View view) {
        if (!this.voiceReady || this.voiceEngine == null) {
            Toast.makeText(this, this.getString(R.string.record_first), Toast.LENGTH_SHORT).show();
        } else {
            this.showSavingDialog();
            try {
                if (this.voiceEngine != null) {
                    this.voiceEngine.save(this.selectedIndex + 100, getString(VoiceUtil.voiceNames[this.selectedIndex]), this.recordedTime);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * All five tile handlers follow one pattern: refuse until a voice is ready, move the check
     * mark by tile position, store the engine id, play it, then request an interstitial.
     */
    private void selectNormalVoice(View view) {
        if (!this.voiceReady || this.voiceEngine == null) {
            Toast.makeText(this, this.getString(R.string.record_first), Toast.LENGTH_SHORT).show();
        } else {
            updateVoiceSelection(0);
            if (this.voiceEngine != null) {
                this.selectedIndex = 0;
                try {
                    this.voiceEngine.play(0);
                    showAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void selectKidVoice(View view) {
        if (!this.voiceReady || this.voiceEngine == null) {
            Toast.makeText(this, this.getString(R.string.record_first), Toast.LENGTH_SHORT).show();
        } else {
            updateVoiceSelection(1);
            // Tile position 1 plays engine id 13. That id, not the position, is what saveVoice
            // adds 100 to and uses to look up the name.
            this.selectedIndex = 13;
            try {
                this.voiceEngine.play(13);
                showAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void selectWolfVoice(View view) {
        if (!this.voiceReady || this.voiceEngine == null) {
            Toast.makeText(this, this.getString(R.string.record_first), Toast.LENGTH_SHORT).show();
        } else {
            updateVoiceSelection(2);
            // Tile position 2 maps to engine id 23.
            this.selectedIndex = 23;
            try {
                this.voiceEngine.play(23);
                showAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void selectAlienVoice(View view) {
        if (!this.voiceReady || this.voiceEngine == null) {
            Toast.makeText(this, this.getString(R.string.record_first), Toast.LENGTH_SHORT).show();
        } else {
            updateVoiceSelection(3);
            // Tile position 3 maps to engine id 14.
            this.selectedIndex = 14;
            try {
                this.voiceEngine.play(14);
                showAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void selectDeathVoice(View view) {
        if (!this.voiceReady || this.voiceEngine == null) {
            Toast.makeText(this, this.getString(R.string.record_first), Toast.LENGTH_SHORT).show();
        } else {
            updateVoiceSelection(4);
            // Tile position 4 maps to engine id 10.
            this.selectedIndex = 10;
            try {
                this.voiceEngine.play(10);
                showAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike the tiles, this checks that the record file still exists instead of checking the
     * engine. The next page builds its own engine from the path and duration passed as extras.
     */
    private void openMoreVoice(View view) {
        if (!this.voiceReady || !this.fileExists(StorageUtil.getRecordPath())) {
            Toast.makeText(this, this.getString(R.string.record_first), Toast.LENGTH_SHORT).show();
        } else {
            showAd();
            Intent intent = new Intent(this, MoreVoiceActivity.class);
            intent.putExtra("record_file_path", StorageUtil.getRecordPath());
            intent.putExtra("record_file_time", this.recordedTime);
            this.startActivity(intent);
        }
    }

    private void toggleRecord(View view) {
        // Ignore taps within three seconds of starting a recording
        if (System.currentTimeMillis() - this.lastClickTime < 3000L) {
            return;
        }
        // A tap while recording stops the take and keeps it. Otherwise the debounce clock is set
        // before permission is asked, so the three seconds also cover any permission prompt.
        if (this.recording) {
            this.stopRecording(true);
        } else {
            this.lastClickTime = System.currentTimeMillis();
            RecordPermissionHelper.requestRecordPermission(this);
        }
    }

    /**
     * Acts only while recording. It cancels the take, builds no engine and clears voiceReady, so
     * the tiles stay locked until a new take is kept.
     */
    private void restartRecord(View view) {
        try {
            if (this.recording) {
                discardRecording();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has the same effect as a stopping tap on the start button, but without the three-second
     * debounce.
     */
    private void completeRecord(View view) {
        if (this.recording) {
            this.stopRecording(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper starts recording only for request code 0 with every permission granted; a
        // denial does nothing further.
        RecordPermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }

    /**
     * State, icon and chronometer are set before the recorder is built. A failure at any later
     * step then falls into stopRecording(false), which resets the icon and timer, clears the
     * animation and releases whatever recorder was created. Every take is written to the same
     * StorageUtil.getRecordPath() path.
     */
    public void startRecording() {
        try {
            this.recording = true;
            this.imageVoiceStart.setImageResource(R.mipmap.ic_voice_pause);
            this.recordTimeChronometer.setBase(SystemClock.elapsedRealtime());
            this.recordTimeChronometer.start();
            this.recorder = VoiceRecorder.newInstance(false);
            this.recorder.setOutputFile(StorageUtil.getRecordPath());
            this.recorder.prepare();
            this.recorder.begin();
            this.startRecordAnimation();
        } catch (Exception e) {
            e.printStackTrace();
            this.stopRecording(false);
        }
    }

    private void stopRecording(boolean save) {
        try {
            this.recording = false;
            this.imageVoiceStart.setImageResource(R.mipmap.ic_voice_start);
            if (this.recordTimeChronometer != null) {
                // Measured before the chronometer is reset: with base B and a stop at B + 4200,
                // recordedTime becomes 4200 ms.
                this.recordedTime = SystemClock.elapsedRealtime() - this.recordTimeChronometer.getBase();
                this.recordTimeChronometer.stop();
                this.recordTimeChronometer.setBase(SystemClock.elapsedRealtime());
            }

            // Stop, then release, then null, so that onStop's own recorder block finds nothing
            // left to release.
            if (this.recorder != null) {
                this.recorder.stop();
                this.recorder.release();
                this.recorder = null;
            }

            // With save false (from onStop or a failed start), the recorder is still stopped, but
            // no engine is built and voiceReady is unchanged.
            if (save && this.fileExists(StorageUtil.getRecordPath())) {
                // The previous engine is destroyed before a new one over the fresh take replaces
                // it.
                if (this.voiceEngine != null) {
                    this.voiceEngine.destroy();
                }
                this.voiceEngine = new MainActivity(this, StorageUtil.getRecordPath(), this.recordedTime, this);
                if (this.voiceEngine != null) {
                    // create is called before start here, and in MoreVoiceActivity create runs in
                    // initData while start runs in onStart.
                    this.voiceEngine.create();
                    this.voiceEngine.start();
                    if (this.handler != null) {
                        // Play the selected effect after a one second delay
                        this.handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // save is always true inside this block. voiceReady turns true
                                    // only after the first effect has been played, so taps during
                                    // the one-second delay still get the toast.
                                    if (save && MainHomeActivity.this.voiceEngine != null) {
                                        if (MainHomeActivity.this.selectedIndex < 0) {
                                            MainHomeActivity.this.selectedIndex = 0;
                                        }
                                        MainHomeActivity.this.voiceEngine.play(MainHomeActivity.this.selectedIndex);
                                        MainHomeActivity.this.voiceReady = true;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 1000L);
                    }
                }
            }
            // The animation is cleared on both the saving and the non-saving path.
            this.stopRecordAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MoreVoiceActivity raises this flag after its own save. Consuming it here clears
        // voiceReady, so the user must record again before using the tiles.
        if (FlagHolder.getInstance().isEnabled()) {
            this.voiceReady = false;
            FlagHolder.getInstance().setEnabled(false);
        }
    }

    /**
     * Unlike stopRecording, this cancels the recorder without releasing or nulling it, builds no
     * engine and clears voiceReady; recordedTime is still updated.
     */
    private void discardRecording() {
        try {
            this.recording = false;
            this.voiceReady = false;
            this.imageVoiceStart.setImageResource(R.mipmap.ic_voice_start);
            if (this.recordTimeChronometer != null) {
                this.recordedTime = SystemClock.elapsedRealtime() - this.recordTimeChronometer.getBase();
                this.recordTimeChronometer.stop();
                this.recordTimeChronometer.setBase(SystemClock.elapsedRealtime());
            }

            if (this.recorder != null) {
                this.recorder.cancel();
            }
            this.stopRecordAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restarts the engine that onStop stopped.
        if (this.voiceEngine != null) {
            this.voiceEngine.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen mid-take ends the take with save false, so no engine is built for it.
        if (this.recording) {
            this.stopRecording(false);
        }

        // Catches a recorder left in place after discardRecording's cancel, which stopRecording
        // never released.
        if (this.recorder != null) {
            this.recorder.stop();
            this.recorder.release();
            this.recorder = null;
        }

        if (this.voiceEngine != null) {
            this.voiceEngine.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (this.voiceEngine != null) {
                this.voiceEngine.destroy();
            }
            // Removing all callbacks drops a pending first-play runnable, so it cannot run against
            // a destroyed engine.
            if (this.handler != null) {
                this.handler.removeCallbacksAndMessages(null);
                this.handler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinished(int soundId) {
        if (soundId >= 100) {
            if (this.savingDialog != null && this.savingDialog.isShowing()) {
                this.savingDialog.dismiss();
                this.savingDialog = null;
            }
            Toast.makeText(this, this.getString(R.string.save_success), Toast.LENGTH_SHORT).show();
            this.showAd();
            if (this.voiceEngine != null) {
                this.voiceEngine.destroy();
            }
            this.voiceReady = false;
        }
    }

    /**
     * Only requests an interstitial with the same id as loadAds; exceptions are printed and
     * dropped.
     */
    private void showAd() {
        try {
            AdLoader.getInstance().loadInterstitial("710001");
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    // Raise the media volume to at least three quarters of its maximum
    private void adjustVolume() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Uses integer division: with a maximum of 15 the target is 45 / 4 = 11. The volume is
        // only ever raised, and flags 0 means no volume UI is shown.
        int targetVolume = 3 * maxVolume / 4;
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (currentVolume < targetVolume) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, 0);
        }
    }

    /**
     * Hides all five check marks, then shows the one for tile position 0 to 4; any other value
     * leaves all of them hidden.
     */
    private void updateVoiceSelection(int type) {
        this.imageNormalSelect.setVisibility(android.view.View.GONE);
        this.imageKidSelect.setVisibility(android.view.View.GONE);
        this.imageWolfSelect.setVisibility(android.view.View.GONE);
        this.imageAlienSelect.setVisibility(android.view.View.GONE);
        this.imageDeathSelect.setVisibility(android.view.View.GONE);
        switch (type) {
            case 0:
                this.imageNormalSelect.setVisibility(android.view.View.VISIBLE);
                break;
            case 1:
                this.imageKidSelect.setVisibility(android.view.View.VISIBLE);
                break;
            case 2:
                this.imageWolfSelect.setVisibility(android.view.View.VISIBLE);
                break;
            case 3:
                this.imageAlienSelect.setVisibility(android.view.View.VISIBLE);
                break;
            case 4:
                this.imageDeathSelect.setVisibility(android.view.View.VISIBLE);
        }

    }

    /**
     * A null or empty path returns false, and so does a missing file or any exception thrown while
     * checking, which is printed.
     */
    public boolean fileExists(String filePath) {
        try {
            if (TextUtils.isEmpty(filePath)) {
                return false;
            } else {
                File file = new File(filePath);
                if (file.exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // The first press starts loading an interstitial, shown once loaded; the next press
        // leaves, even if none loaded (offline). The flag is reset on leaving.
        if (this.interstitialLoaded) {
            this.interstitialLoaded = false;
            super.onBackPressed();
        } else {
            this.interstitialLoaded = true;
            showInterstitial();
        }
    }

    /**
     * Loads through InterstitialLoader with the application context and shows the ad as soon as it
     * loads. Clicks and closes are only logged.
     */
    private void showInterstitial() {
        try {
            InterstitialLoader.getInstance().load(App.getInstance(), "710001",
                    new InterstitialLoader.Callback() {

                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            Log.e("InterstitialActivity", "onAdLoaded");
                            interstitialAd.show();
                            // Sets the flag that onBackPressed already set before this load, so
                            // the next back press still leaves the screen.
                            interstitialLoaded = true;
                        }

                        @Override
                        public void onAdClicked() {
                            Log.e("InterstitialActivity", "onAdClicked");
                        }

                        @Override
                        public void onAdClosed() {
                            Log.e("InterstitialActivity", "onAdClosed");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_home;
    }
}
