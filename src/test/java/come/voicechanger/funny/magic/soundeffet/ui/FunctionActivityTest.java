/*
 * Drives the saved-voices list end to end. Two takes are recorded and saved through the home
 * screen with different effects, and the list screen is opened from the home toolbar's navigation.
 * Each row's title, length, save time and icon are checked, then play, share and delete are run on
 * one row. The second test covers the settings entry and closing by the toolbar. The helpers idle
 * the main looper before reading a row, because RecyclerView binds rows during layout.
 */
package come.voicechanger.funny.magic.soundeffet.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import come.voicechanger.funny.magic.soundeffet.AppDriver;
import come.voicechanger.funny.magic.soundeffet.R;
import come.voicechanger.funny.magic.soundeffet.core.entity.FileFolderEntity;
import come.voicechanger.funny.magic.soundeffet.utils.StorageUtil;
import come.voicechanger.funny.magic.soundeffet.utils.VoiceUtil;

@RunWith(RobolectricTestRunner.class)
public class FunctionActivityTest {

    @Test
    public void savedVoicesAreListedAndCanBePlayedSharedAndDeleted() throws Exception {
        MainHomeActivity home = AppDriver.launchHome();
        saveTake(home, 1200, R.id.rel_kid);
        // Sleeps in real time because home ignores a start tap within 3 s of the previous start
        // (see MainHomeActivityTest). Without the wait, the second take's start tap could fall in
        // that window.
        Thread.sleep(3000);
        saveTake(home, 2400, R.id.rel_wolf);
        AppDriver.tapNavigation(home, R.id.toolbar);
        Intent intent = shadowOf(home).getNextStartedActivity();
        FunctionActivity screen = Robolectric.buildActivity(FunctionActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_function);
        assertEquals(2, list.getAdapter().getItemCount());

        // The test does not fix the list order, so it finds which position holds the Kid save and
        // takes the other one for Wolf.
        int kid = "Kid".equals(entity(screen, 0).getFileName()) ? 0 : 1;
        int wolf = 1 - kid;
        FileFolderEntity kidVoice = entity(screen, kid);
        View kidRow = row(list, kid);
        assertEquals("Kid", text(kidRow, R.id.tv_file_folder_title));
        // The 1200 ms and 2400 ms takes show in mm:ss as 00:01 and 00:02.
        assertEquals("00:01", text(kidRow, R.id.tv_file_folder_recordtime));
        assertEquals("00:02", text(row(list, wolf), R.id.tv_file_folder_recordtime));
        // Saved names follow Effect_saveMillis_takeLength_sound.wav (see MainHomeActivityTest), so
        // part 1 is the save time that the row must show, formatted.
        String savedMillis = new File(kidVoice.getFilePath()).getName().split("_")[1];
        assertEquals(VoiceUtil.formatDate(Long.parseLong(savedMillis)), text(kidRow, R.id.tv_file_folder_savetime));
        assertEquals(R.drawable.suv_kid, imageOf(kidRow, R.id.iv_voice_icon));
        assertEquals(R.drawable.suv_wolf, imageOf(row(list, wolf), R.id.iv_voice_icon));

        // A tap opens the row's actions; a tap on another row moves them there.
        assertEquals(View.GONE, row(list, kid).findViewById(R.id.ll_function_record).getVisibility());
        // Opening Wolf first and then Kid checks that only one row shows its actions at a time.
        row(list, wolf).performClick();
        row(list, kid).performClick();
        assertEquals(View.VISIBLE, row(list, kid).findViewById(R.id.ll_function_record).getVisibility());
        assertEquals(View.GONE, row(list, wolf).findViewById(R.id.ll_function_record).getVisibility());

        // Robolectric's media player needs this media info for the file; a 1200 ms length with no
        // preparation delay lets playback complete on the looper.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(kidVoice.getFilePath()), new ShadowMediaPlayer.MediaInfo(1200, 0));
        row(list, kid).findViewById(R.id.iv_file_play).performClick();
        assertEquals(R.mipmap.pause, imageOf(row(list, kid), R.id.iv_file_play));
        row(list, kid).findViewById(R.id.iv_file_play).performClick();
        assertEquals(R.mipmap.play, imageOf(row(list, kid), R.id.iv_file_play));
        // A third tap plays again. Idling 1300 ms, which is past the 1200 ms length, lets
        // completion set the icon back to play.
        row(list, kid).findViewById(R.id.iv_file_play).performClick();
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertEquals(R.mipmap.play, imageOf(row(list, kid), R.id.iv_file_play));

        row(list, kid).findViewById(R.id.iv_file_share).performClick();
        // Sharing goes through a chooser that wraps an ACTION_SEND. Its stream is a content URI
        // with read permission granted, and reading it through the resolver must give the saved
        // file's exact bytes.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        try (InputStream in = screen.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(new File(kidVoice.getFilePath()).toPath()), in.readAllBytes());
        }

        row(list, kid).findViewById(R.id.iv_file_delete).performClick();
        // Deletion finishes on the main looper, so the looper is idled before the disk, the list
        // and storage are checked.
        shadowOf(screen.getMainLooper()).idle();
        assertFalse(new File(kidVoice.getFilePath()).exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Wolf", text(row(list, 0), R.id.tv_file_folder_title));
        assertEquals(1, StorageUtil.listVoiceFiles().size());
    }

    @Test
    public void settingsEntryOpensSettingsAndBackCloses() throws Exception {
        // Built without an intent, unlike the list test, and the screen still sets up.
        FunctionActivity screen = Robolectric.buildActivity(FunctionActivity.class).setup().get();
        screen.findViewById(R.id.image_setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        AppDriver.tapNavigation(screen, R.id.toolbar_function);
        assertTrue(screen.isFinishing());
    }

    /**
     * Records a take of the given length, picks the effect row and saves. The save dialog lasts
     * the take's length, so idling the length plus 100 ms lets the save finish.
     */
    private static void saveTake(MainHomeActivity home, long millis, int voiceRow) throws Exception {
        AppDriver.recordTake(home, millis);
        home.findViewById(voiceRow).performClick();
        home.findViewById(R.id.image_voice_save).performClick();
        shadowOf(home.getMainLooper()).idleFor(Duration.ofMillis(millis + 100));
    }

    private static FileFolderEntity entity(FunctionActivity screen, int position) {
        // Reads the adapter's data list directly; its order matches the list's positions.
        return (FileFolderEntity) screen.getAdapter().data.get(position);
    }

    private static View row(RecyclerView list, int position) {
        // Idles first so pending layout binds the view holder. findViewHolderForAdapterPosition
        // returns null for a row that is not laid out.
        shadowOf(list.getContext().getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int imageOf(View row, int id) {
        // Robolectric records which resource a drawable was made from, so icons are compared by
        // resource id.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
