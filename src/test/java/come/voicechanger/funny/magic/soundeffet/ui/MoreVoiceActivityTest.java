/*
 * Tests the more-voices screen reached from home's more row. The screen gets the record file path
 * in its intent, shows 24 voices in a three-column grid, plays a tapped voice through its engine
 * and saves the marked one. Home is paused and stopped while that screen runs, then resumed, to
 * check that saving there also uses up home's take. Timings move the main looper on by the take
 * length, which is how long playback and saving last.
 */
package come.voicechanger.funny.magic.soundeffet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import come.voicechanger.funny.magic.soundeffet.AppDriver;
import come.voicechanger.funny.magic.soundeffet.R;
import come.voicechanger.funny.magic.soundeffet.utils.StorageUtil;

@RunWith(RobolectricTestRunner.class)
public class MoreVoiceActivityTest {

    @Test
    public void moreVoicesPlaysAndSavesTheMarkedVoiceThenHomeNeedsANewTake() throws Exception {
        // Keeps the controller, not just the activity, so the test can take home through pause,
        // stop and restart itself.
        ActivityController<MainHomeActivity> homeController = (ActivityController<MainHomeActivity>) AppDriver.launch();
        MainHomeActivity home = homeController.get();
        AppDriver.recordTake(home, 1200);
        long take = (Long) field(home, "recordedTime");
        home.findViewById(R.id.rel_more).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(StorageUtil.getRecordPath(), intent.getStringExtra("record_file_path"));
        // Pausing and stopping home matches the lifecycle home goes through when another screen
        // covers it.
        homeController.pause().stop();

        MoreVoiceActivity more = Robolectric.buildActivity(MoreVoiceActivity.class, intent).setup().get();
        RecyclerView list = more.findViewById(R.id.recycler_more_voice);
        assertEquals(24, list.getAdapter().getItemCount());
        assertEquals(3, ((androidx.recyclerview.widget.GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals("Drunk", ((TextView) row(list, 1).findViewById(R.id.tv_voice_more)).getText().toString());

        Object engine = field(more, "voiceEngine");
        // Each tap sets the engine's currentSound to the tapped row's position and moves the
        // marker to that row.
        row(list, 2).performClick();
        assertEquals(2, field(engine, "currentSound"));
        row(list, 4).performClick();
        assertEquals(4, field(engine, "currentSound"));
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.image_voice_more_select).getVisibility());
        assertEquals(View.VISIBLE, row(list, 4).findViewById(R.id.image_voice_more_select).getVisibility());
        // After take ms of looper time, playback ends and currentSound returns to -1. A tap on the
        // already marked row then leaves it at -1.
        shadowOf(more.getMainLooper()).idleFor(Duration.ofMillis(take));
        assertEquals(-1, field(engine, "currentSound"));
        row(list, 4).performClick();
        assertEquals(-1, field(engine, "currentSound"));

        // Saving writes the marked voice, position 4, named Squirrel, with 4 as its index. It then
        // shows a toast and closes the screen.
        more.findViewById(R.id.image_more_voice_save).performClick();
        shadowOf(more.getMainLooper()).idleFor(Duration.ofMillis(take));
        List<File> saved = StorageUtil.listVoiceFiles();
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).getName().matches("Squirrel_\\d+_" + take + "_4\\.wav"));
        assertEquals(more.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        assertTrue(more.isFinishing());

        // Back on home the take is used up, so an effect row asks for a new recording.
        homeController.restart().start().resume();
        ShadowToast.reset();
        home.findViewById(R.id.rel_kid).performClick();
        assertEquals(home.getString(R.string.record_first), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWaitsForAChosenVoiceThenForItsLength() throws Exception {
        MoreVoiceActivity more = openMoreVoices().get();
        // This screen keeps the take length in a field named recordTime, not recordedTime as home
        // does.
        long take = (Long) field(more, "recordTime");
        more.findViewById(R.id.image_more_voice_save).performClick();
        // Saving before any voice is chosen shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        RecyclerView list = more.findViewById(R.id.recycler_more_voice);
        row(list, 2).performClick();
        more.findViewById(R.id.image_more_voice_save).performClick();
        // Once a voice is chosen, the save dialog lasts 3 × take ms (for example 3000 ms for a
        // 1000 ms take). It is still up 1 ms before that and gone at that point, and the screen
        // finishes.
        shadowOf(more.getMainLooper()).idleFor(Duration.ofMillis(3 * take - 1));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(more.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(more.isFinishing());
    }

    @Test
    public void toolbarBackClosesMoreVoicesAndEndsItsEngine() throws Exception {
        ActivityController<MoreVoiceActivity> controller = openMoreVoices();
        MoreVoiceActivity more = controller.get();
        AppDriver.tapNavigation(more, R.id.toolbar_more_voice);
        assertTrue(more.isFinishing());
        // Destroying the finished screen must end the engine's field t, read as a Thread.
        controller.pause().stop().destroy();
        assertFalse(((Thread) field(field(more, "voiceEngine"), "t")).isAlive());
    }

    private static ActivityController<MoreVoiceActivity> openMoreVoices() throws Exception {
        MainHomeActivity home = AppDriver.launchHome();
        AppDriver.recordTake(home, 1000);
        home.findViewById(R.id.rel_more).performClick();
        // Uses the intent home started, so the screen gets the record path extra.
        return Robolectric.buildActivity(MoreVoiceActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    private static View row(RecyclerView list, int position) {
        // With 24 items, rows beyond the first screen are scrolled into view and laid out before
        // their holder is looked up.
        list.scrollToPosition(position);
        shadowOf(list.getContext().getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
