/*
 * Checks that the factory gives each entity class its own view type and builds the matching holder
 * class. Anything else, whether a non-entity item or an unknown type number, falls back to
 * TestHolder.
 */
package come.voicechanger.funny.magic.soundeffet.core.adapder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import come.voicechanger.funny.magic.soundeffet.core.entity.FileFolderEntity;
import come.voicechanger.funny.magic.soundeffet.core.entity.VoiceEntity;

@RunWith(RobolectricTestRunner.class)
public class AppViewTypeFactoryTest {

    @Test
    public void eachEntityGetsItsHolderAndUnknownTypesThePlaceholder() {
        AppViewTypeFactory factory = new AppViewTypeFactory();
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Fresh entities keep item type 0, so BaseEntity's item type override plays no part in
        // these results.
        int voiceType = factory.getViewType(new VoiceEntity());
        int fileType = factory.getViewType(new FileFolderEntity());
        assertEquals(AppViewTypeFactory.HOLDER_TYPE_VOICE_SELECT, voiceType);
        assertEquals(AppViewTypeFactory.HOLDER_TYPE_FILE_FOLDER, fileType);
        // A plain string is not an entity and gets type 0.
        assertEquals(0, factory.getViewType("not an entity"));
        assertSame(VoiceItemHolder.class, factory.createViewHolder(parent, voiceType).getClass());
        assertSame(FileFolderItemHolder.class, factory.createViewHolder(parent, fileType).getClass());
        // The second call takes the cached constructor.
        assertSame(FileFolderItemHolder.class, factory.createViewHolder(parent, fileType).getClass());
        // Both 0 and a number that no class claims build the fallback holder, as the two calls
        // show.
        assertSame(TestHolder.class, factory.createViewHolder(parent, 0).getClass());
        assertSame(TestHolder.class, factory.createViewHolder(parent, 42).getClass());
    }
}
