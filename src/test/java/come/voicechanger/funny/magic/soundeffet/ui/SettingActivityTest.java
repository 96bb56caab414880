/*
 * Checks the settings screen's version text, its ad container, its privacy entry and closing by
 * the toolbar. Also checks the privacy screen, whose WebView loads the policy page while a
 * progress bar follows the chrome client's progress.
 */
package come.voicechanger.funny.magic.soundeffet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import come.voicechanger.funny.magic.soundeffet.AppDriver;
import come.voicechanger.funny.magic.soundeffet.R;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void settingsShowTheVersionAndOpenPrivacy() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("1.0", ((TextView) settings.findViewById(R.id.tv_version_name)).getText().toString());
        // Only the ad container's presence is checked, not its contents.
        assertNotNull(settings.findViewById(R.id.view_ad_set));
        settings.findViewById(R.id.rel_privacy).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
        AppDriver.tapNavigation(settings, R.id.toolbar_setting);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void privacyLoadsThePolicyWithItsProgressBarFollowing() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        WebView web = privacy.findViewById(R.id.webview_privacy);
        ProgressBar bar = privacy.findViewById(R.id.progressBar);
        assertEquals("https://policy.example/privacy/", shadowOf(web).getLastLoadedUrl());
        // The test feeds progress to the chrome client the screen installed: 40 sets the bar to 40
        // and keeps it visible, and 100 hides it.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
        AppDriver.tapNavigation(privacy, R.id.toolbar_privacy);
        assertTrue(privacy.isFinishing());
    }
}
