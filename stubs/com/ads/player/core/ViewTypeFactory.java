package com.ads.player.core;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Replacement for the library's multi-type list contract: gives each item its view type and each
 * view type its holder.
 */
public interface ViewTypeFactory {
    RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType);

    int getViewType(Object object);
}
