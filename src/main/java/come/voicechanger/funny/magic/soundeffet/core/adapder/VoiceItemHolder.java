/*
 * Binds a voice effect tile: its icon, its name, and a selection marker shown only for the
 * selected entity.
 */
package come.voicechanger.funny.magic.soundeffet.core.adapder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import come.voicechanger.funny.magic.soundeffet.R;
import come.voicechanger.funny.magic.soundeffet.core.entity.VoiceEntity;
import come.voicechanger.funny.magic.soundeffet.rv.adapter.BaseItemViewHolder;
import come.voicechanger.funny.magic.soundeffet.rv.adapter.BaseRvAdapter;

public class VoiceItemHolder extends BaseItemViewHolder<VoiceEntity> {

    public VoiceItemHolder(View itemView) {
        super(itemView, R.layout.item_voice_select);
    }

    @Override
    public void bindData(VoiceEntity item, int position, BaseRvAdapter adapter) {
        // A null item returns before touching the views, leaving the recycled tile's previous
        // content.
        if (item == null){
            return;
        }

        ImageView mImage = getView(R.id.image_voice_more);
        mImage.setImageResource(item.getVoiceResId());

        ImageView mSelect = getView(R.id.image_voice_more_select);
        // Both branches set visibility because holders are recycled; without GONE, a tile reused
        // from a selected item would keep its marker.
        if (item.isSelect()) {
			mSelect.setVisibility(View.VISIBLE);
		}else {
			mSelect.setVisibility(View.GONE);
		}

        TextView mName = getView(R.id.tv_voice_more);
        mName.setText(item.getVoiceName());
    }
}
