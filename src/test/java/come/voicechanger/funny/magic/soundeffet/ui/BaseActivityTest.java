/*
 * Uses the settings screen to check that a screen makes the status bar transparent, lays a black
 * overlay with alpha 112 and the bar's height over the bar, and moves its own layout down by that
 * height so its toolbar starts below the bar.
 */
package come.voicechanger.funny.magic.soundeffet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import come.voicechanger.funny.magic.soundeffet.R;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void everyScreenGetsATranslucentStatusBarWithItsContentBelow() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        View overlay = content.findViewById(R.id.statusbarutil_translucent_view);
        View root = content.getChildAt(0);
        // The height comes from the platform's own status_bar_height dimension. The check that it
        // is positive keeps the later equalities from passing when everything is zero.
        int barHeight = screen.getResources().getDimensionPixelSize(
                screen.getResources().getIdentifier("status_bar_height", "dimen", "android"));

        assertTrue(barHeight > 0);
        assertEquals(Color.TRANSPARENT, screen.getWindow().getStatusBarColor());
        assertEquals(Color.argb(112, 0, 0, 0), ((ColorDrawable) overlay.getBackground()).getColor());
        assertEquals(barHeight, overlay.getHeight());
        assertEquals(barHeight, root.getTop());
        // The content root's first child is the settings toolbar, so the offset applies to the
        // screen's own layout.
        assertEquals(R.id.toolbar_setting, ((ViewGroup) root).getChildAt(0).getId());
    }
}
