/*
 * Shows shared scan records, as LeanCloud Share objects, in the same record_item card layout the
 * history list uses. Items live in an ItemStore. Each bind fills content and description from the
 * share's record and the time from the share's update time, then sets a HotShareClickListener on
 * the card. Selection is held as a mode number here and as a selected flag on each Share, which
 * this class reads, collects and resets.
 */
package com.github.melreria.qrscanner.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.model.lean.Share;
import com.github.melreria.qrscanner.j.DateFormatter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShareAdapter extends UltimateViewAdapter implements ItemCollection {

    /**
     * Same numbering as RecordAdapter: none, exactly one, or two and more selected.
     */
    public static final int MODE_SINGLE = 1;
    public static final int MODE_NONE = 0;
    public static final int MODE_MULTI = 2;

    /**
     * Changes only through setSelectionMode and clearSelection; binding never reads it.
     */
    private int selectionMode = MODE_NONE;

    Context context;
    private ItemStore<Share> shares;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindShareViewHolder((ShareViewHolder) holder, position);
    }

    @Override
    public void add(Object item) {
        addShare((Share) item);
    }

    @Override
    public void setItemAt(int index, Object item) {
        setShareAt(index, (Share) item);
    }

    @Override
    public RecyclerView.ViewHolder newFooterHolder(View itemView) {
        return createFooterHolder(itemView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    @Override
    public RecyclerView.ViewHolder newHeaderHolder(View itemView) {
        return createHeaderHolder(itemView);
    }

    public ShareAdapter(Context context) {
        this.context = context;
        this.shares = new ItemStore<>();
    }

    public int getSelectionMode() {
        return selectionMode;
    }

    public void setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
    }

    /**
     * Sets MODE_NONE and clears every share's selected flag without redrawing any rows.
     */
    public void clearSelection() {
        this.selectionMode = MODE_NONE;

        for (Share share : shares.items) {
            share.setSelected(false);
        }
    }

    /**
     * Index of the first selected share, or -1 if none is selected or the list is empty.
     */
    public int findFirstSelectedIndex() {
        int selectedIndex = -1;

        for (int i = 0; i < shares.items.size(); i++) {
            if (shares.items.get(i).isSelected()) {
                selectedIndex = i;
                break;
            }
        }

        return selectedIndex;
    }

    /**
     * New list of the selected shares in list order; it is empty when none is selected.
     */
    public List<Share> getSelectedShares() {
        List<Share> selectedShares = new ArrayList<>();

        for (Share share : shares.items) {
            if (share.isSelected()) {
                selectedShares.add(share);
            }
        }

        return selectedShares;
    }

    public ShareViewHolder createViewHolder(ViewGroup parent) {
        // Reuses the history row layout, so ShareViewHolder looks up the same view ids.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_item, parent, false);
        return new ShareViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        return shares.items.size();
    }

    public void bindShareViewHolder(ShareViewHolder holder, int position) {
        // A null entry leaves the reused row showing whatever it held before.
        final Share item = shares.items.get(position);

        if (item != null) {
            // getRecord() must return a non-null record here, or binding throws
            // NullPointerException.
            holder.contentText.setText(item.getRecord().getScanContent());
            holder.descriptionText.setText(item.getRecord().getDescription());
            // Unlike history rows, the time comes from the share's getUpdatedAt Date, not from a
            // stored millisecond value.
            holder.timeText.setText(DateFormatter.format(item.getUpdatedAt()));

            // Only a click listener is set; share rows get no long-click handler.
            holder.cardView.setOnClickListener(new HotShareClickListener(this, item));
        }
    }

    public interface ShareSelectionListener {
        void onItemClick(int position, Share share);
        void onItemLongClick(int position, Share share);
    }

    /**
     * No header or footer holders are built; these hooks return null and every header id is 0.
     */
    public ShareViewHolder createHeaderHolder(View itemView) {
        return null;
    }

    public ShareViewHolder createFooterHolder(View itemView) {
        return null;
    }

    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void setItems(List items) {
        // A null list is ignored; a non-null one is adopted as is, not copied.
        shares.setItems(items);
    }

    @Override
    public List<Share> getItems() {
        // Live backing list, so caller edits change the adapter's contents.
        return shares.items;
    }

    public void addShare(Share share) {
        shares.add(share);
    }

    @Override
    public void addAll(List items) {
        shares.addAll(items);
    }

    @Override
    public void clear() {
        shares.clear();
    }

    /**
     * A null share is ignored; an out-of-range index throws IndexOutOfBoundsException.
     */
    public void setShareAt(int index, Share share) {
        shares.setItemAt(index, share);
    }

    /**
     * Caches the record_item child views once per holder for binding.
     */
    public class ShareViewHolder extends UltimateRecyclerviewViewHolder {

        public TextView contentText;
        public TextView descriptionText;
        public TextView timeText;
        public CardView cardView;
        public LinearLayout selectedBackground;
        public ImageView selectedImage;

        public ShareViewHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.textContent);
            descriptionText = (TextView) itemView.findViewById(R.id.textDescribe);
            timeText = (TextView) itemView.findViewById(R.id.textTime);
            cardView = (CardView) itemView.findViewById(R.id.bg);
            selectedBackground = (LinearLayout) itemView.findViewById(R.id.selectedBg);
            selectedImage = (ImageView) itemView.findViewById(R.id.imgSelect);
        }
    }
}
