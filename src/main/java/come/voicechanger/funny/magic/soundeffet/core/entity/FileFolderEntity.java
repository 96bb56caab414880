/*
 * Parcelable list item for a saved recording, carrying its path, name, save and record times,
 * icon, and playing and selected flags. The class annotation routes it to view type 2 in
 * AppViewTypeFactory. writeToParcel and the Parcel constructor must keep the same field order
 * after BaseEntity's own data.
 */
package come.voicechanger.funny.magic.soundeffet.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import come.voicechanger.funny.magic.soundeffet.core.adapder.AppViewTypeFactory;
import come.voicechanger.funny.magic.soundeffet.core.adapder.ItemViewType;

/**
 * Rows get a FileFolderItemHolder.
 */
@ItemViewType(itemType = AppViewTypeFactory.HOLDER_TYPE_FILE_FOLDER)
public class FileFolderEntity extends BaseEntity implements Parcelable {

    private String filePath;
    /**
     * Both times default to 0; saveTime is shown through VoiceUtil.formatDate and recordTime
     * through TimeUtils.formatTime when a row is bound.
     */
    private long saveTime = 0;
    private long recordTime = 0;
    private String fileName;
    private boolean isPlaying;
    private boolean isSelect;

    /**
     * 0 means no icon, and the holder then keeps its current image.
     */
    private int iconResId;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public FileFolderEntity(){
        
    }

    /**
     * Reads in exactly the order writeToParcel writes: base fields, path, save time, record time,
     * name, two flag bytes, then icon; swapping any two would misread everything after them.
     */
    protected FileFolderEntity(Parcel in) {
        super(in);
        filePath = in.readString();
        saveTime = in.readLong();
        recordTime = in.readLong();
        fileName = in.readString();
        // Booleans travel as one byte each, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isPlaying = in.readByte() != 0;
        isSelect = in.readByte() != 0;
        iconResId = in.readInt();
    }

    /**
     * The Parcelable contract requires this public static CREATOR field for unparceling.
     */
    public static final Creator<FileFolderEntity> CREATOR = new Creator<FileFolderEntity>() {
        @Override
        public FileFolderEntity createFromParcel(Parcel in) {
            return new FileFolderEntity(in);
        }

        @Override
        public FileFolderEntity[] newArray(int size) {
            return new FileFolderEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(filePath);
        dest.writeLong(saveTime);
        dest.writeLong(recordTime);
        dest.writeString(fileName);
        dest.writeByte((byte) (isPlaying ? 1 : 0));
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeInt(iconResId);
    }
}
