// Stand-in for UltimateRecyclerView's UltimateViewAdapter: a RecyclerView adapter whose subclass
// gives the rows (getAdapterItemCount, onCreateViewHolder(parent), onBindViewHolder), to which it
// adds the load-more footer (the layout given to UltimateRecyclerView.setLoadMoreView) while load
// more is enabled. The app shows no header, so the header members are only declared.
package com.marshalchen.ultimaterecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class UltimateViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int VIEW_TYPE_ITEM = 0;
    static final int VIEW_TYPE_FOOTER = 1;

    private int loadMoreLayout;
    private boolean loadMoreEnabled;

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract int getAdapterItemCount();

    public abstract RecyclerView.ViewHolder newFooterHolder(View view);

    public abstract RecyclerView.ViewHolder newHeaderHolder(View view);

    public abstract long generateHeaderId(int position);

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);

    boolean hasFooter() {
        return loadMoreEnabled && loadMoreLayout != 0;
    }

    /**
     * Sets the footer layout and whether it shows; the list is redrawn when the footer comes or
     * goes.
     */
    void setLoadMore(int layout, boolean enabled) {
        boolean hadFooter = hasFooter();
        loadMoreLayout = layout;
        loadMoreEnabled = enabled;
        if (hadFooter != hasFooter()) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return getAdapterItemCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position >= getAdapterItemCount() ? VIEW_TYPE_FOOTER : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_FOOTER) {
            View footer = LayoutInflater.from(parent.getContext()).inflate(loadMoreLayout, parent, false);
            RecyclerView.ViewHolder holder = newFooterHolder(footer);
            return holder != null ? holder : new UltimateRecyclerviewViewHolder(footer);
        }
        return onCreateViewHolder(parent);
    }

    /**
     * Rows are bound by the subclass; the footer needs no binding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            super.onBindViewHolder(holder, position, payloads);
        }
    }
}
