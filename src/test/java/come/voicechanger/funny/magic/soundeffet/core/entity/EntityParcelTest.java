/*
 * Round-trips a VoiceEntity and a FileFolderEntity through a Parcel with every field set to a
 * non-default value, then checks that each field comes back. roundTrip also checks the layout:
 * BaseEntity's item type is the first int, and the creator consumes exactly the bytes that were
 * written.
 */
package come.voicechanger.funny.magic.soundeffet.core.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntityParcelTest {

    @Test
    public void entitiesComeBackWithEveryField() {
        VoiceEntity voice = new VoiceEntity();
        voice.setVoiceResId(0x7f010203);
        voice.setVoiceName("Wolf");
        voice.setIndex(23);
        // True rather than the default false, so a boolean that was written or read wrongly would
        // fail the check.
        voice.setSelect(true);
        VoiceEntity voiceBack = roundTrip(voice, VoiceEntity.CREATOR);
        assertEquals(0x7f010203, voiceBack.getVoiceResId());
        assertEquals("Wolf", voiceBack.getVoiceName());
        assertEquals(23, voiceBack.getIndex());
        assertTrue(voiceBack.isSelect());

        FileFolderEntity file = new FileFolderEntity();
        file.setFilePath("/voices/Kid_1_2_13.wav");
        file.setSaveTime(1700000000000L);
        file.setRecordTime(4500L);
        file.setFileName("Kid");
        // Both flags are set to true so that each one must really travel through the Parcel to
        // pass.
        file.setPlaying(true);
        file.setSelect(true);
        file.setIconResId(0x7f020304);
        FileFolderEntity fileBack = roundTrip(file, FileFolderEntity.CREATOR);
        assertEquals("/voices/Kid_1_2_13.wav", fileBack.getFilePath());
        assertEquals(1700000000000L, fileBack.getSaveTime());
        assertEquals(4500L, fileBack.getRecordTime());
        assertEquals("Kid", fileBack.getFileName());
        assertTrue(fileBack.isPlaying());
        assertTrue(fileBack.isSelect());
        assertEquals(0x7f020304, fileBack.getIconResId());
    }

    private static <T extends BaseEntity> T roundTrip(T entity, android.os.Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        entity.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // BaseEntity's part comes first.
        assertEquals(entity.getItemType(), parcel.readInt());
        // The creator must start at the item type, so the position goes back to 0 after the peek.
        parcel.setDataPosition(0);
        T back = creator.createFromParcel(parcel);
        assertEquals(entity.getItemType(), back.getItemType());
        // Position equal to size means the reader took exactly the bytes the writer wrote. A field
        // written but never read would leave the position short of the size.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return back;
    }
}
