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
public class bTest {

    @Test
    public void fieldsAndChildParcelsAreReadBackById() {
        Parcel parcel = Parcel.obtain();
        b out = new b(parcel);
        out.c(1);
        out.a(42);
        out.c(2);
        out.a("voice");
        out.c(3);
        out.a((byte[]) null);
        out.c(4);
        out.a(new byte[]{1, 2, 3});
        out.c(5);
        out.a(new ComponentName("pkg", "pkg.Cls"));
        out.c(6);
        a child = out.c();
        child.c(1);
        child.a(7);
        child.b();
        out.c(7);
        out.a(99);
        out.b();

        parcel.setDataPosition(0);
        b in = new b(parcel);
        // Field 1 is skipped by its size.
        assertTrue(in.b(2));
        assertEquals("voice", in.e());
        assertTrue(in.b(3));
        assertNull(in.f());
        assertTrue(in.b(4));
        assertArrayEquals(new byte[]{1, 2, 3}, in.f());
        assertTrue(in.b(5));
        assertEquals(new ComponentName("pkg", "pkg.Cls"), in.g());
        assertTrue(in.b(6));
        a childIn = in.c();
        assertTrue(childIn.b(1));
        assertEquals(7, childIn.d());
        assertFalse(childIn.b(2));
        assertTrue(in.b(7));
        assertEquals(99, in.d());
        assertFalse(in.b(8));
        parcel.recycle();
    }
}
