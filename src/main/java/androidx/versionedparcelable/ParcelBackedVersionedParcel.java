package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Reads and writes fields in one Parcel; each field is a size int, an id int, then its data.
 */
class ParcelBackedVersionedParcel extends BaseVersionedParcel {
    // End of the readable range
    private final int end;
    // Indentation prefix handed down to child parcels
    private final String prefix;
    private final Parcel parcel;
    // Field id -> position of that field's size placeholder
    private final SparseIntArray fieldPositions = new SparseIntArray();
    // Id of the field currently being written
    private int writingField = -1;
    // Current read position
    private int readPosition = 0;
    // Id of the field last read
    private int lastReadField = -1;
    // Start of the readable range
    private final int start;

    private ParcelBackedVersionedParcel(Parcel parcel, int start, int end, String prefix, ArrayMap<String, Method> writeMethods, ArrayMap<String, Method> readMethods, ArrayMap<String, Class> classes) {
        super(writeMethods, readMethods, classes);
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.readPosition = this.start;
        this.prefix = prefix;
    }

    ParcelBackedVersionedParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    // Moves to the field with the given id; returns whether it was found
    @Override
    public boolean readField(int fieldId) {
        // Skips whole fields until the wanted id; on success the parcel sits just after that
        // field's header.
        while (this.readPosition < this.end) {
            int current = this.lastReadField;
            if (current == fieldId) {
                return true;
            }
            if (String.valueOf(current).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            this.parcel.setDataPosition(this.readPosition);
            int size = this.parcel.readInt();
            this.lastReadField = this.parcel.readInt();
            // The size includes the 8-byte header, so this lands on the start of the next field.
            this.readPosition += size;
        }
        return this.lastReadField == fieldId;
    }

    // Starts a new field; its size is filled in when the field is closed
    @Override
    public void setOutputField(int fieldId) {
        // Closes the previous field first so its size is final.
        closeField();
        this.writingField = fieldId;
        this.fieldPositions.put(fieldId, this.parcel.dataPosition());
        // Placeholder for the size, overwritten by closeField() when the field closes; a field
        // holding one int ends up with size 12.
        writeInt(0);
        writeInt(fieldId);
    }

    // Writes the size of the current field into its placeholder
    @Override
    public void closeField() {
        int pending = this.writingField;
        if (pending >= 0) {
            int placeholder = this.fieldPositions.get(pending);
            int dataPosition = this.parcel.dataPosition();
            // Writes into the placeholder, then returns to the end so later writes append.
            this.parcel.setDataPosition(placeholder);
            this.parcel.writeInt(dataPosition - placeholder);
            this.parcel.setDataPosition(dataPosition);
        }
    }

    @Override
    protected BaseVersionedParcel createSubParcel() {
        // A child reads to the end of the field just found, or the whole range if nothing was read
        // yet.
        return new ParcelBackedVersionedParcel(this.parcel, this.parcel.dataPosition(), this.readPosition == this.start ? this.end : this.readPosition, this.prefix + "  ", this.writeMethods, this.readMethods, this.classes);
    }

    @Override
    public void writeByteArray(byte[] bytes) {
        if (bytes != null) {
            this.parcel.writeInt(bytes.length);
            this.parcel.writeByteArray(bytes);
            return;
        }
        // -1 marks null and readByteArray() turns it back into null; length 0 gives an empty array.
        this.parcel.writeInt(-1);
    }

    @Override
    public void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public void writeString(String value) {
        this.parcel.writeString(value);
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public String readString() {
        return this.parcel.readString();
    }

    @Override
    public byte[] readByteArray() {
        int length = this.parcel.readInt();
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return this.parcel.readParcelable(getClass().getClassLoader());
    }
}
