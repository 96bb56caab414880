package come.voicechanger.funny.magic.soundeffet.rv.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A row of one item type: inflates its layout into the parent it is given and binds one item.
 */
public abstract class BaseItemViewHolder<T> extends CommonViewHolder {

    public BaseItemViewHolder(View parent, int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, (ViewGroup) parent, false));
    }

    public abstract void bindData(T data, int position, BaseRvAdapter adapter);
}
