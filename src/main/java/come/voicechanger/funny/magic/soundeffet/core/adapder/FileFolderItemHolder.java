/*
 * Binds one saved-recording row: file name, formatted record duration and save date, optional
 * icon, a play or pause image, and a panel shown only while the entity is selected. The delete,
 * share and play buttons forward to the adapter's item-child click, item-child long-click and item
 * long-click listeners respectively. Each call passes this holder, the clicked view, the entity
 * and its position.
 */
package come.voicechanger.funny.magic.soundeffet.core.adapder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import come.voicechanger.funny.magic.soundeffet.R;
import come.voicechanger.funny.magic.soundeffet.core.entity.FileFolderEntity;
import come.voicechanger.funny.magic.soundeffet.rv.adapter.BaseItemViewHolder;
import come.voicechanger.funny.magic.soundeffet.rv.adapter.BaseRvAdapter;
import come.voicechanger.funny.magic.soundeffet.utils.AppLogger;
import come.voicechanger.funny.magic.soundeffet.utils.TimeUtils;
import come.voicechanger.funny.magic.soundeffet.utils.VoiceUtil;

public class FileFolderItemHolder extends BaseItemViewHolder<FileFolderEntity> {

	public FileFolderItemHolder(View itemView) {
		super(itemView, R.layout.item_file_folder);
	}

	@Override
	public void bindData(final FileFolderEntity entity, final int position, final BaseRvAdapter adapter) {
		// A null entity returns before touching any view, leaving the recycled row showing what it
		// was last bound to.
		if (entity == null) {
			return;
		}

		ImageView iv_voice_icon = getView(R.id.iv_voice_icon);
		ImageView iv_file_delete = getView(R.id.iv_file_delete);
		TextView tv_file_folder_title = getView(R.id.tv_file_folder_title);
		TextView tv_file_folder_recordtime = getView(R.id.tv_file_folder_recordtime);
		TextView tv_file_folder_savetime = getView(R.id.tv_file_folder_savetime);
		ImageView iv_file_play = getView(R.id.iv_file_play);
		ImageView iv_file_share = getView(R.id.iv_file_share);
		RelativeLayout ll_function_record = getView(R.id.ll_function_record);

		// Icon id 0 means none is set, and the previous image stays, since a recycled view is not
		// reset.
		if (entity.getIconResId() != 0) {
			iv_voice_icon.setImageResource(entity.getIconResId());
		}

		tv_file_folder_title.setText(entity.getFileName());
		tv_file_folder_recordtime.setText(TimeUtils.formatTime(entity.getRecordTime()));
		tv_file_folder_savetime.setText(VoiceUtil.formatDate(entity.getSaveTime()));
		// Visibility is set in both branches because holders are recycled; setting only VISIBLE
		// would carry the panel into rows that are not selected.
		if (entity.isSelect()) {
			ll_function_record.setVisibility(View.VISIBLE);
		} else {
			ll_function_record.setVisibility(View.GONE);
		}
		if (entity.isPlaying()) {
			iv_file_play.setImageResource(R.mipmap.pause);
			AppLogger.logErrorWithTag("123", "1234");
		} else {
			iv_file_play.setImageResource(R.mipmap.play);
		}
		iv_file_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (adapter.getOnItemChildClickListener() != null) {
					// position is captured at bind time, so it reflects the row as it was when
					// last bound.
					adapter.getOnItemChildClickListener().onItemClick(FileFolderItemHolder.this, v, entity, position);
				}
			}
		});
		// Share is reported through the child long-click listener and play through the item
		// long-click listener, not through real long presses, so handlers set on the adapter must
		// follow this mapping.
		iv_file_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (adapter.getOnItemChildLongClickListener() != null) {
					adapter.getOnItemChildLongClickListener().onItemClick(FileFolderItemHolder.this, v, entity,
							position);
				}
			}
		});
		iv_file_play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (adapter.getOnItemLongClickListener() != null) {
					adapter.getOnItemLongClickListener().onItemClick(FileFolderItemHolder.this, v, entity, position);
				}
			}
		});
		ll_function_record.setOnClickListener(v -> {
		});
	}
}
