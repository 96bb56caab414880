/*
 * Keeps the rows' items in a public list that subclasses and screens read and change directly, and
 * binds each row through its holder. Only a plain tap on the row is wired here, to the item click
 * listener. The other three listeners are only stored and read back through their getters, which a
 * holder can reach through the adapter passed to bindData.
 */
package come.voicechanger.funny.magic.soundeffet.rv.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the items and hands item clicks to its listener. The holders hand on the item long, child
 * and child long clicks of their own views.
 */
public abstract class BaseRvAdapter extends RecyclerView.Adapter<BaseItemViewHolder> {
    public final List<Object> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemClickListener onItemLongClickListener;
    private OnItemClickListener onItemChildClickListener;
    private OnItemClickListener onItemChildLongClickListener;

    public interface OnItemClickListener {
        void onItemClick(CommonViewHolder holder, View view, Object item, int position);
    }

    /**
     * Appends to what is already there, so two calls show both lists one after the other. A null
     * list throws from addAll before any redraw.
     */
    public void addData(List<?> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseItemViewHolder holder, int position) {
        // The click listener is set again on every bind, so it always carries the item and
        // position from this holder's latest bind.
        Object item = data.get(position);
        holder.bindData(item, position, this);
        holder.itemView.setOnClickListener(view -> {
            // With no listener set, the row still takes the tap but nothing happens.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder, view, item, position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemLongClickListener(OnItemClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public OnItemClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public void setOnItemChildClickListener(OnItemClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public OnItemClickListener getOnItemChildLongClickListener() {
        return onItemChildLongClickListener;
    }

    public void setOnItemChildLongClickListener(OnItemClickListener listener) {
        this.onItemChildLongClickListener = listener;
    }
}
