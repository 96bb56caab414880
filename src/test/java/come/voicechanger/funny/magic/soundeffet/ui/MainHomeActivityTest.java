/*
 * Tests the home screen's record, effect, save and back flows under Robolectric. Where the UI
 * shows nothing, it reads private state of the activity and of its voice engine by reflection. A
 * take is either recorded by hand, to check the permission request and the WAV file written, or
 * made through AppDriver.recordTake. Timing matters: some steps sleep in real time, because the
 * recorder thread is paced by the wall clock. Playback and saving end when the main looper is
 * idled for the take's length.
 */
package come.voicechanger.funny.magic.soundeffet.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import come.voicechanger.funny.magic.soundeffet.App;
import come.voicechanger.funny.magic.soundeffet.AppDriver;
import come.voicechanger.funny.magic.soundeffet.R;
import come.voicechanger.funny.magic.soundeffet.utils.StorageUtil;

@RunWith(RobolectricTestRunner.class)
public class MainHomeActivityTest {

    @Test
    public void launcherOpensHomeWithNormalVoiceMarked() throws Exception {
        MainHomeActivity home = AppDriver.launchHome();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        // The application must be the app class and the same object that its static getInstance
        // returns.
        assertSame(app, App.getInstance());
        assertEquals(View.VISIBLE, home.findViewById(R.id.image_normal_select).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.image_kid_select).getVisibility());
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Home sets music volume to three quarters of the maximum in integer math; for example, a
        // maximum of 15 gives 45 / 4 = 11.
        assertEquals(3 * audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 4,
                audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void recordAsksPermissionsThenWritesTheTakeAndPlaysTheSelectedEffect() throws Exception {
        MainHomeActivity home = AppDriver.launchHome();
        // Removes any earlier take so the check below proves that nothing is written before
        // permission is granted.
        new File(StorageUtil.getRecordPath()).delete();
        // Sets up microphone input through AppDriver; the last sample written is checked against
        // MIC_LEVEL below.
        AppDriver.feedMicrophone();
        home.findViewById(R.id.rel_voice_start).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Request code 0 asks for audio recording and storage writing, in that order. Nothing is
        // recorded until the result arrives.
        assertEquals(0, request.requestCode);
        assertArrayEquals(new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"},
                request.requestedPermissions);
        assertFalse(new File(StorageUtil.getRecordPath()).exists());

        // The test grants the permissions to the application and then calls the result callback
        // itself. Recording then starts and the button shows pause.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        home.onRequestPermissionsResult(0, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(R.mipmap.ic_voice_pause, imageOf(home, R.id.image_voice_start));
        // The real sleep lets the recorder thread write samples. The 2.5 s of looper time is what
        // recordedTime counts below (at least 2500).
        Thread.sleep(300);
        shadowOf(home.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // A tap within 3 s of the start is ignored: still recording.
        home.findViewById(R.id.rel_voice_start).performClick();
        assertEquals(R.mipmap.ic_voice_pause, imageOf(home, R.id.image_voice_start));

        home.findViewById(R.id.image_voice_complete).performClick();
        assertEquals(R.mipmap.ic_voice_start, imageOf(home, R.id.image_voice_start));
        // The header is little-endian: bytes 0-3 hold RIFF, byte 4 the RIFF size (36 + data), byte
        // 24 the sample rate and byte 40 the data size, with samples after byte 44.
        ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(new File(StorageUtil.getRecordPath()).toPath()))
                .order(ByteOrder.LITTLE_ENDIAN);
        int dataSize = wav.getInt(40);
        assertEquals("RIFF", new String(wav.array(), 0, 4, "US-ASCII"));
        assertEquals(36 + dataSize, wav.getInt(4));
        assertEquals(44100, wav.getInt(24));
        assertEquals(wav.capacity() - 44, dataSize);
        // More than a tenth of a second of 16-bit mono at 44100 Hz means over 44100 * 2 / 10 =
        // 8820 bytes, which the 300 ms real sleep should exceed.
        assertTrue(dataSize > 44100 * 2 / 10);
        // The last 16-bit sample in the file must equal the level fed to the microphone.
        assertEquals(AppDriver.MIC_LEVEL, wav.getShort(44 + dataSize - 2));

        Object engine = field(home, "voiceEngine");
        assertTrue((Long) field(home, "recordedTime") >= 2500);
        // The engine's field named sampleRate must hold the same value as home's recordedTime.
        assertEquals(field(home, "recordedTime"), field(engine, "sampleRate"));
        // currentSound is -1 right after the take. It becomes 0, the normal voice's index in the
        // rows below, after a second of looper time, and voiceReady is set.
        assertEquals(-1, field(engine, "currentSound"));
        shadowOf(home.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, field(engine, "currentSound"));
        assertTrue((Boolean) field(home, "voiceReady"));
    }

    @Test
    public void restartWhileRecordingDropsTheTake() throws Exception {
        MainHomeActivity home = AppDriver.launchHome();
        AppDriver.recordTake(home, 1000);
        // Waits out the 3 s in which a start tap is ignored, so the tap below starts a new
        // recording.
        Thread.sleep(3000);
        home.findViewById(R.id.rel_voice_start).performClick();
        assertEquals(R.mipmap.ic_voice_pause, imageOf(home, R.id.image_voice_start));
        Thread.sleep(100);
        // Restart during recording deletes the record file and returns the button to start.
        // Effects then ask for a take again, so the earlier take is lost too.
        home.findViewById(R.id.image_voice_restart).performClick();

        assertFalse(new File(StorageUtil.getRecordPath()).exists());
        assertEquals(R.mipmap.ic_voice_start, imageOf(home, R.id.image_voice_start));
        home.findViewById(R.id.rel_kid).performClick();
        assertEquals(home.getString(R.string.record_first), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, home.findViewById(R.id.image_kid_select).getVisibility());
    }

    @Test
    public void voiceRowsPlayTheirEffectsAndMoveTheMarker() throws Exception {
        MainHomeActivity home = AppDriver.launchHome();
        AppDriver.recordTake(home, 1000);
        Object engine = field(home, "voiceEngine");
        // Each entry holds the row to tap, its marker view, and the sound index the engine must
        // hold after the tap.
        int[][] rows = {{R.id.rel_kid, R.id.image_kid_select, 13}, {R.id.rel_wolf, R.id.image_wolf_select, 23},
                {R.id.rel_alien, R.id.image_alien_select, 14}, {R.id.rel_death, R.id.image_death_select, 10},
                {R.id.rel_normal, R.id.image_normal_select, 0}};
        for (int[] row : rows) {
            home.findViewById(row[0]).performClick();
            assertEquals(row[2], field(engine, "currentSound"));
            for (int[] other : rows) {
                // After each tap exactly one marker is visible: the tapped row's.
                assertEquals(other == row ? View.VISIBLE : View.GONE, home.findViewById(other[1]).getVisibility());
            }
        }
        // With a take present, no row shows a toast.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aSecondTakeEndsTheFirstTakesEngine() throws Exception {
        MainHomeActivity home = AppDriver.launchHome();
        AppDriver.recordTake(home, 1000);
        // Keeps the first engine's field t, read as a Thread, to check after the second take that
        // it has ended while the new engine's t is alive.
        Thread first = (Thread) field(field(home, "voiceEngine"), "t");
        // Waits past the 3 s start window so the second take records.
        Thread.sleep(3000);
        AppDriver.recordTake(home, 1000);
        assertFalse(first.isAlive());
        assertTrue(((Thread) field(field(home, "voiceEngine"), "t")).isAlive());
    }

    @Test
    public void saveWritesTheSelectedVoiceThenNeedsANewTake() throws Exception {
        MainHomeActivity home = AppDriver.launchHome();
        AppDriver.recordTake(home, 1500);
        home.findViewById(R.id.rel_kid).performClick();
        // Taken before the tap so the save time in the file name has a lower bound.
        long before = System.currentTimeMillis();
        home.findViewById(R.id.image_voice_save).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        List<File> saved = StorageUtil.listVoiceFiles();
        assertEquals(1, saved.size());
        // A saved name splits on underscores into effect name, save time in ms, take length in ms,
        // and sound index with .wav, as in Kid_<ms>_<take>_13.wav.
        String[] parts = saved.get(0).getName().split("_");
        assertEquals("Kid", parts[0]);
        assertTrue(Long.parseLong(parts[1]) >= before);
        long take = (Long) field(home, "recordedTime");
        assertEquals(String.valueOf(take), parts[2]);
        assertEquals("13.wav", parts[3]);
        // Saves go into a magicalvoice folder beside the record file, and the saved file holds the
        // same bytes as the record file.
        assertEquals(saved.get(0).getParent(), new File(new File(StorageUtil.getRecordPath()).getParent(), "magicalvoice").getPath());
        assertArrayEquals(Files.readAllBytes(new File(StorageUtil.getRecordPath()).toPath()), Files.readAllBytes(saved.get(0).toPath()));

        // The progress dialog stays up for the whole take length: it is still showing 1 ms before
        // the end and gone at exactly take ms, followed by a success toast.
        shadowOf(home.getMainLooper()).idleFor(Duration.ofMillis(take - 1));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(home.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(home.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        // After the save, the engine's thread has ended and home needs a new take, so a second
        // save only shows a toast and adds no file.
        assertFalse(((Thread) field(field(home, "voiceEngine"), "t")).isAlive());
        home.findViewById(R.id.image_voice_save).performClick();
        assertEquals(home.getString(R.string.record_first), ShadowToast.getTextOfLatestToast());
        assertEquals(1, StorageUtil.listVoiceFiles().size());
    }

    @Test
    public void beforeATakeEffectsSaveAndMoreAskForARecording() throws Exception {
        MainHomeActivity home = AppDriver.launchHome();
        // With no take, the effect row, save and more each show a record_first toast.
        for (int id : new int[]{R.id.rel_wolf, R.id.image_voice_save, R.id.rel_more}) {
            ShadowToast.reset();
            home.findViewById(id).performClick();
            assertEquals(home.getString(R.string.record_first), ShadowToast.getTextOfLatestToast());
        }
        // None of those taps moves the marker, opens a screen or writes a file.
        assertEquals(View.VISIBLE, home.findViewById(R.id.image_normal_select).getVisibility());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(StorageUtil.listVoiceFiles().isEmpty());
    }

    @Test
    public void firstBackShowsAnInterstitialAndTheSecondLeaves() throws Exception {
        MainHomeActivity home = AppDriver.launchHome();
        // On a connected device, the first back press loads an interstitial (logged as onAdLoaded
        // under InterstitialActivity) instead of leaving; the second press finishes.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("InterstitialActivity").stream()
                .anyMatch(log -> log.msg.equals("onAdLoaded")));
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void backLeavesOnTheSecondPressWhenNoInterstitialLoads() throws Exception {
        // With no active network, no interstitial loads and nothing is logged under that tag, yet
        // back still needs two presses.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainHomeActivity home = AppDriver.launchHome();
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("InterstitialActivity").isEmpty());
    }

    private static int imageOf(MainHomeActivity home, int id) {
        return shadowOf(((ImageView) home.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Reads a private field declared on the object's own class. getDeclaredField does not search
     * superclasses, so an inherited field would throw NoSuchFieldException.
     */
    private static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
