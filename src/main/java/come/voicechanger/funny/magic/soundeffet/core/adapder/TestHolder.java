/*
 * Fallback holder that AppViewTypeFactory returns when no other holder can be built; it passes the
 * voice-select layout to its base class and binds nothing, so rows keep that layout's defaults.
 */
package come.voicechanger.funny.magic.soundeffet.core.adapder;

import android.view.View;

import come.voicechanger.funny.magic.soundeffet.R;
import come.voicechanger.funny.magic.soundeffet.rv.adapter.BaseItemViewHolder;
import come.voicechanger.funny.magic.soundeffet.rv.adapter.BaseRvAdapter;

public class TestHolder extends BaseItemViewHolder {
    public TestHolder(View itemView) {
        super(itemView, R.layout.item_voice_select);
    }

    @Override
    public void bindData(Object data, int position, BaseRvAdapter adapter) {

    }

}
