package come.voicechanger.funny.magic.soundeffet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

import java.lang.reflect.Field;
import java.time.Duration;

import come.voicechanger.funny.magic.soundeffet.ui.MainHomeActivity;
import come.voicechanger.funny.magic.soundeffet.utils.StorageUtil;

/** Drives the app as a user would: starts it from the launcher and records takes on home. */
public final class AppDriver {
    /** What the test's microphone hears: a constant level. */
    public static final short MIC_LEVEL = 1234;

    private AppDriver() {
    }

    /** Opens the activity that the launcher's intent resolves to, after Android created App. */
    public static ActivityController<? extends Activity> launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // StorageUtil picks its folder once per class loader, which outlives a test's app: as a
        // new process would, it picks this app's folder, as its static block does.
        Field baseDir = StorageUtil.class.getDeclaredField("baseDir");
        baseDir.setAccessible(true);
        baseDir.set(null, (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                ? Environment.getExternalStorageDirectory() : app.getFilesDir()).getAbsolutePath());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup();
    }

    public static MainHomeActivity launchHome() throws Exception {
        return (MainHomeActivity) launch().get();
    }

    /** Taps the toolbar's navigation button. */
    public static void tapNavigation(Activity activity, int toolbarId) {
        Toolbar toolbar = activity.findViewById(toolbarId);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    public static void feedMicrophone() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) {
                    data[offset + i] = MIC_LEVEL;
                }
                return size;
            }
        });
    }

    /** Grants the permissions, records for takeMillis (on the clock) and completes; effects are ready after. */
    public static void recordTake(MainHomeActivity home, long takeMillis) throws Exception {
        feedMicrophone();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE");
        home.findViewById(R.id.rel_voice_start).performClick();
        Thread.sleep(200);
        shadowOf(home.getMainLooper()).idleFor(Duration.ofMillis(takeMillis));
        home.findViewById(R.id.image_voice_complete).performClick();
        shadowOf(home.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
