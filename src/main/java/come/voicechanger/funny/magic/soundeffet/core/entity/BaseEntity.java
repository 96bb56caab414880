package come.voicechanger.funny.magic.soundeffet.core.entity;

import android.os.Parcel;

/**
 * An item of a multi-type list. A nonzero item type overrides the class's @ItemViewType; the
 * subclasses write this part of the Parcel first.
 */
public abstract class BaseEntity {
    private int itemType;

    public BaseEntity() {
    }

    protected BaseEntity(Parcel in) {
        itemType = in.readInt();
    }

    public int getItemType() {
        return itemType;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);
    }
}
