package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;

import com.shared.collection.util.CacheMap;

import java.lang.reflect.Method;

/**
 * Reads and writes fields in one Parcel; each field is a size int, an id int, then its data.
 */
class b extends a {
    // End of the readable range
    private final int g;
    // Indentation prefix handed down to child parcels
    private final String h;
    private final Parcel e;
    // Field id -> position of that field's size placeholder
    private final SparseIntArray d = new SparseIntArray();
    // Id of the field currently being written
    private int i = -1;
    // Current read position
    private int j = 0;
    // Id of the field last read
    private int k = -1;
    // Start of the readable range
    private final int f;

    private b(Parcel parcel, int start, int end, String prefix, CacheMap<String, Method> writeMethods, CacheMap<String, Method> readMethods, CacheMap<String, Class> classes) {
        super(writeMethods, readMethods, classes);
        this.e = parcel;
        this.f = start;
        this.g = end;
        this.j = this.f;
        this.h = prefix;
    }

    b(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CacheMap<String, Method>(), new CacheMap<String, Method>(), new CacheMap<String, Class>());
    }

    // Moves to the field with the given id; returns whether it was found
    @Override
    public boolean b(int fieldId) {
        // Skips whole fields until the wanted id; on success the parcel sits just after that
        // field's header.
        while (this.j < this.g) {
            int current = this.k;
            if (current == fieldId) {
                return true;
            }
            if (String.valueOf(current).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            this.e.setDataPosition(this.j);
            int readInt = this.e.readInt();
            this.k = this.e.readInt();
            // The size includes the 8-byte header, so this lands on the start of the next field.
            this.j += readInt;
        }
        return this.k == fieldId;
    }

    // Starts a new field; its size is filled in when the field is closed
    @Override
    public void c(int fieldId) {
        // Closes the previous field first so its size is final.
        b();
        this.i = fieldId;
        this.d.put(fieldId, this.e.dataPosition());
        // Placeholder for the size, overwritten by b() when the field closes; a field holding one
        // int ends up with size 12.
        a(0);
        a(fieldId);
    }

    // Writes the size of the current field into its placeholder
    @Override
    public void b() {
        int pending = this.i;
        if (pending >= 0) {
            int start = this.d.get(pending);
            int dataPosition = this.e.dataPosition();
            // Writes into the placeholder, then returns to the end so later writes append.
            this.e.setDataPosition(start);
            this.e.writeInt(dataPosition - start);
            this.e.setDataPosition(dataPosition);
        }
    }

    @Override
    protected a c() {
        Parcel parcel = this.e;
        // A child reads to the end of the field just found, or the whole range if nothing was read
        // yet.
        return new b(parcel, parcel.dataPosition(), this.j == this.f ? this.g : this.j, this.h + "  ", this.a, this.b, this.c);
    }

    @Override
    public void a(byte[] bytes) {
        if (bytes != null) {
            this.e.writeInt(bytes.length);
            this.e.writeByteArray(bytes);
            return;
        }
        // -1 marks null and f() turns it back into null; length 0 gives an empty array.
        this.e.writeInt(-1);
    }

    @Override
    public void a(int value) {
        this.e.writeInt(value);
    }

    @Override
    public void a(String value) {
        this.e.writeString(value);
    }

    @Override
    public void a(Parcelable parcelable) {
        this.e.writeParcelable(parcelable, 0);
    }

    @Override
    public int d() {
        return this.e.readInt();
    }

    @Override
    public String e() {
        return this.e.readString();
    }

    @Override
    public byte[] f() {
        int readInt = this.e.readInt();
        if (readInt < 0) {
            return null;
        }
        byte[] bytes = new byte[readInt];
        this.e.readByteArray(bytes);
        return bytes;
    }

    @Override
    public <T extends Parcelable> T g() {
        return this.e.readParcelable(getClass().getClassLoader());
    }
}
