/*
 * Writes seven fields into one Parcel, one holding a child parcel with its own field, then reads
 * them back with a fresh reader that seeks by id. It covers skipping a field, null and non-null
 * byte arrays, a Parcelable, nested fields and a missing id.
 */
package androidx.versionedparcelable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelBackedVersionedParcelTest {

    @Test
    public void fieldsAndChildParcelsAreReadBackById() {
        Parcel parcel = Parcel.obtain();
        ParcelBackedVersionedParcel out = new ParcelBackedVersionedParcel(parcel);
        out.setOutputField(1);
        out.writeInt(42);
        out.setOutputField(2);
        out.writeString("voice");
        out.setOutputField(3);
        out.writeByteArray(null);
        out.setOutputField(4);
        out.writeByteArray(new byte[]{1, 2, 3});
        out.setOutputField(5);
        out.writeParcelable(new ComponentName("pkg", "pkg.Cls"));
        out.setOutputField(6);
        // The child writes from the current position, inside field 6. Closing its field before
        // out.setOutputField(7) matters: that call closes field 6, whose size then covers the
        // child's bytes.
        BaseVersionedParcel child = out.createSubParcel();
        child.setOutputField(1);
        child.writeInt(7);
        child.closeField();
        out.setOutputField(7);
        out.writeInt(99);
        out.closeField();

        // After the rewind, the reader's constructor takes 0 as its start and the full data size
        // as its end.
        parcel.setDataPosition(0);
        ParcelBackedVersionedParcel in = new ParcelBackedVersionedParcel(parcel);
        // Field 1 is skipped by its size.
        assertTrue(in.readField(2));
        assertEquals("voice", in.readString());
        assertTrue(in.readField(3));
        assertNull(in.readByteArray());
        assertTrue(in.readField(4));
        assertArrayEquals(new byte[]{1, 2, 3}, in.readByteArray());
        assertTrue(in.readField(5));
        assertEquals(new ComponentName("pkg", "pkg.Cls"), in.readParcelable());
        assertTrue(in.readField(6));
        // The child's range runs from just after field 6's header to the start of field 7. After
        // it finds id 1 its range is used up, so the search for id 2 returns false.
        BaseVersionedParcel childIn = in.createSubParcel();
        assertTrue(childIn.readField(1));
        assertEquals(7, childIn.readInt());
        assertFalse(childIn.readField(2));
        // The parent seeks back to its own read position, so the child's reads in between do not
        // disturb it.
        assertTrue(in.readField(7));
        assertEquals(99, in.readInt());
        // The range is used up, so the loop does not run; the last id read is 7, not 8.
        assertFalse(in.readField(8));
        parcel.recycle();
    }
}
