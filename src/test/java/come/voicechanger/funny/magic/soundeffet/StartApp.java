/*
 * Launches the app through AppDriver.launch() and draws the launcher activity's decor view into a
 * bitmap saved as a PNG. It then prints which activity and application classes ran.
 */
package come.voicechanger.funny.magic.soundeffet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start (not a test): Android creates App and opens the launcher activity; its
 * screen is written to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity activity = AppDriver.launch().get();
        View screen = activity.getWindow().getDecorView();
        // The size comes from the decor view after setup() has laid it out. A zero width or height
        // would make createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative, so the file lands under the test's working directory, where a
        // target folder must already exist or the stream throws FileNotFoundException.
        File file = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + activity.getClass().getName() + " in " + activity.getApplication().getClass().getName()
                + "; screenshot: " + file.getAbsolutePath());
    }
}
