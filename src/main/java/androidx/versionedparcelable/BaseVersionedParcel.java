package androidx.versionedparcelable;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Base of the versioned parcels: fields are written and read by id; the caches are shared with
 * child parcels.
 */
abstract class BaseVersionedParcel {
    protected final ArrayMap<String, Method> writeMethods;
    protected final ArrayMap<String, Method> readMethods;
    protected final ArrayMap<String, Class> classes;

    BaseVersionedParcel(ArrayMap<String, Method> writeMethods, ArrayMap<String, Method> readMethods, ArrayMap<String, Class> classes) {
        this.writeMethods = writeMethods;
        this.readMethods = readMethods;
        this.classes = classes;
    }

    // Moves to the field with the given id; returns whether it was found
    public abstract boolean readField(int fieldId);

    // Starts writing the field with the given id
    public abstract void setOutputField(int fieldId);

    // Closes the field being written
    public abstract void closeField();

    // A parcel for a child object, sharing this one's caches
    protected abstract BaseVersionedParcel createSubParcel();

    public abstract void writeByteArray(byte[] bytes);

    public abstract void writeInt(int value);

    public abstract void writeString(String value);

    public abstract void writeParcelable(Parcelable parcelable);

    public abstract int readInt();

    public abstract String readString();

    public abstract byte[] readByteArray();

    public abstract <T extends Parcelable> T readParcelable();
}
