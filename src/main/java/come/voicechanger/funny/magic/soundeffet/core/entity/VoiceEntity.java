/*
 * Parcelable voice effect item holding an icon resource, a name, an index and a selected flag; its
 * annotation routes it to view type 1, which VoiceItemHolder displays.
 */
package come.voicechanger.funny.magic.soundeffet.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import come.voicechanger.funny.magic.soundeffet.core.adapder.AppViewTypeFactory;
import come.voicechanger.funny.magic.soundeffet.core.adapder.ItemViewType;

/**
 * Items get a VoiceItemHolder.
 */
@ItemViewType(itemType = AppViewTypeFactory.HOLDER_TYPE_VOICE_SELECT)
public class VoiceEntity extends BaseEntity implements Parcelable {
	private int mVoiceResId;
	private String mVoiceName;
	private int index;
	private boolean isSelect;

	/**
	 * Field order here must match writeToParcel: base data first, then resource id, name, index
	 * and the select byte.
	 */
	protected VoiceEntity(Parcel in) {
		super(in);
		mVoiceResId = in.readInt();
		mVoiceName = in.readString();
		index = in.readInt();
		isSelect = in.readByte() != 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(mVoiceResId);
		dest.writeString(mVoiceName);
		dest.writeInt(index);
		// The flag is written as a byte, 1 or 0, and read back as true for any nonzero byte.
		dest.writeByte((byte) (isSelect ? 1 : 0));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Required by the Parcelable contract; newArray lets typed arrays of this class be unparceled.
	 */
	public static final Creator<VoiceEntity> CREATOR = new Creator<VoiceEntity>() {
		@Override
		public VoiceEntity createFromParcel(Parcel in) {
			return new VoiceEntity(in);
		}

		@Override
		public VoiceEntity[] newArray(int size) {
			return new VoiceEntity[size];
		}
	};

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean select) {
		isSelect = select;
	}

	public int getVoiceResId() {
		return mVoiceResId;
	}

	public void setVoiceResId(int mVoiceResId) {
		this.mVoiceResId = mVoiceResId;
	}

	public String getVoiceName() {
		return mVoiceName;
	}

	public void setVoiceName(String mVoiceName) {
		this.mVoiceName = mVoiceName;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * Leaves every field at its Java default until the setters fill it; Parcel input goes through
	 * the protected constructor instead.
	 */
	public VoiceEntity() {

	}
}
