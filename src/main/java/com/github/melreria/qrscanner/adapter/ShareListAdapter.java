/*
 * Backs a RecyclerView list of Share objects kept in an ItemStore. Each row shows the text and
 * description of the share's Record and the share's own updatedAt time. Each row gets a
 * ShareClickListener and a ShareLongClickListener built from the adapter, the share and its bound
 * position. toggleSelection flips a flag, recomputes selectionMode from every flag and redraws all
 * rows, and bindItem reads that mode to choose icon visibility. A bind in MODE_NONE clears every
 * flag, so the mode has to be current before rows rebind.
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
import com.github.melreria.qrscanner.j.DateFormatter;
import com.github.melreria.qrscanner.model.lean.Share;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Share list adapter. It uses the same selection rules as CollectRecordAdapter, but unselected rows hide
 * their icon while a selection is active.
 */
public class ShareListAdapter extends UltimateViewAdapter implements ItemCollection {

    /**
     * Selection mode values: 0 means nothing is selected, 1 exactly one, 2 two or more.
     */
    public static final int MODE_NONE           = 0;
    public static final int MODE_SINGLE         = 1;
    public static final int MODE_MULTIPLE       = 2;

    Context context;
    /**
     * bindItem reads this on every bind, while toggleSelection, clearSelection and
     * setSelectionMode write it. Its start value, MODE_NONE, keeps all icons hidden on the first
     * binds.
     */
    int selectionMode                           = MODE_NONE;
    ShareSelectionListener selectionListener;
    /**
     * Its items list is read directly for counting, scanning and binding, but every change goes
     * through ItemStore's methods.
     */
    private ItemStore<Share> shares;

    /**
     * onItemSelectionChanged is called from toggleSelection once the new mode is in place. It
     * receives the toggled share and the position captured at bind time.
     */
    public interface ShareSelectionListener {
        void onItemSelectionChanged(int position, Share share);
        void onItemClick(int position, Share share);
    }

    public ShareListAdapter(Context context) {
        this.context = context;
        shares = new ItemStore<>();
    }

    public void setSelectionListener(ShareSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public int getSelectionMode() {
        return selectionMode;
    }

    /**
     * Stores the value only and changes no flags. MODE_NONE makes the next bind clear every flag,
     * while other values show icons according to the current flags.
     */
    public void setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
    }

    /**
     * Resets the mode and clears every share's flag in one pass.
     */
    public void clearSelection() {
        selectionMode = MODE_NONE;
        // No notify call follows, so the icons on screen stay until the rows are bound again.
        for(Share share: shares.items)
            share.setSelected(false);
    }

    /**
     * Returns -1 when no share is selected.
     */
    public int findFirstSelected() {
        // Scans in list order. For example, with shares at indices 1 and 4 selected, it returns 1.
        for(int i=0;i<shares.items.size();i++) {
            if(shares.items.get(i).isSelected())
                return i;
        }
        return -1;
    }

    /**
     * Builds a new list in adapter order, so changing it leaves the adapter untouched.
     */
    public List<Share> getSelectedItems() {
        List<Share> list = new ArrayList<>();
        for(Share share: shares.items)
            if(share.isSelected())
                list.add(share);
        return list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder must come from onCreateViewHolder, or this cast fails.
        this.bindItem((ShareViewHolder) holder, position);
    }

    @Override
    public void add(Object obj) {
        // Throws ClassCastException for anything that is not a Share.
        addShare((Share) obj);
    }

    public class ShareViewHolder extends UltimateRecyclerviewViewHolder {
        public TextView contentText;
        public TextView descriptionText;
        public TextView timeText;
        public CardView cardView;
        public LinearLayout selectedBackground;
        public ImageView selectIcon;

        public ShareViewHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.textContent);
            descriptionText = (TextView) itemView.findViewById(R.id.textDescribe);
            timeText = (TextView) itemView.findViewById(R.id.textTime);
            cardView = (CardView) itemView.findViewById(R.id.bg);
            selectedBackground = (LinearLayout) itemView.findViewById(R.id.selectedBg);
            selectIcon = (ImageView) itemView.findViewById(R.id.imgSelect);
        }
    }

    @Override
    public ShareViewHolder onCreateViewHolder(ViewGroup parent) {
        // Reuses the record_item layout. attachToRoot is false because RecyclerView attaches the
        // row itself.
        return new ShareViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.record_item, parent, false));
    }

    @Override
    public ShareViewHolder newFooterHolder(View v) {
        return null;
    }

    @Override
    public ShareViewHolder newHeaderHolder(View v) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getAdapterItemCount() {
        return shares.items.size();
    }

    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    public void bindItem(final ShareViewHolder holder, final int position) {
        // Position must lie within shares.items. Text comes from the share's record, which must
        // not be null.
        final Share share = shares.items.get(position);
        if(share != null) {
            holder.contentText.setText(share.getRecord().getScanContent());
            holder.descriptionText.setText(share.getRecord().getDescription());
            // The date is the Share's own updatedAt, while the two texts above come from its
            // Record.
            holder.timeText.setText(DateFormatter.format(share.getUpdatedAt()));
            // New listeners are made on every bind and capture this position.
            holder.cardView.setOnClickListener(new ShareClickListener(this, share, position));
            holder.cardView.setOnLongClickListener(new ShareLongClickListener(this, share, position));

            switch(selectionMode) {
                // With no selection, every bind also clears all selection flags.
                case MODE_NONE:
                    // clearSelection loops over all shares, so binding any single row in MODE_NONE
                    // clears every share's flag.
                    clearSelection();
                    // Unlike the record list, the icon background is not reset here. The default
                    // branch sets it before a selected share shows it.
                    holder.selectIcon.setVisibility(View.GONE);
                    break;
                // During a selection, only selected shares show an icon; the rest stay hidden.
                default:
                    holder.selectIcon.setVisibility(View.VISIBLE);
                    if(share.isSelected())
                        holder.selectIcon.setBackgroundResource(R.drawable.ic_selected_item);
                    else
                        holder.selectIcon.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Flips this share's flag and then recomputes the mode from all shares. Deselecting the last
     * selected share gives MODE_NONE.
     */
    void toggleSelection(Share share, int position) {
        if (share.isSelected())
            share.setSelected(false);
        else
            share.setSelected(true);
        // Stored before the redraw so that rows bind with the new mode. A stale MODE_NONE would
        // make the rebind call clearSelection and drop the flag that was just set.
        selectionMode = computeSelectionMode();
        // Redraws all rows because the mode affects every row. For example, selecting the first
        // share turns MODE_NONE into MODE_SINGLE, which changes the icon rule on each row.
        notifyDataSetChanged();
        // The listener runs after the mode is updated, so it sees the new mode.
        if(selectionListener != null)
            selectionListener.onItemSelectionChanged(position, share);
    }


    // Counts selected items, stopping at two, to derive the selection mode.
    private int computeSelectionMode() {
        int count = 0;
        for(Share share: shares.items) {
            if(share.isSelected())
                count++;
            // Stops early because any count of two or more gives the same mode. With three
            // selected, the loop ends at two and returns MODE_MULTIPLE.
            if(count >= 2)
                break;
        }
        // When no share is selected, count stays 0 and falls through to MODE_NONE.
        if(count == 1)
            return MODE_SINGLE;
        else if (count >= 2)
            return MODE_MULTIPLE;
        return MODE_NONE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void setItems(List list) {
        // Replaces the list through ItemStore and leaves selectionMode untouched.
        shares.setItems(list);
    }

    @Override
    public List<Share> getItems() {
        // Returns the live backing list, not a copy, so editing it edits the adapter's data.
        return shares.items;
    }

    public void addShare(Share share) {
        shares.add(share);
    }

    @Override
    public void addAll(List list) {
        shares.addAll(list);
    }

    @Override
    public void clear() {
        // Clears the store only; selectionMode keeps its value.
        shares.clear();
    }

    @Override
    public void setItemAt(int position, Object item) {
        // Throws ClassCastException for anything that is not a Share.
        setShareAt(position, (Share) item);
    }

    public void setShareAt(int position, Share share) {
        // Passes the position and share to ItemStore.setItemAt unchanged.
        shares.setItemAt(position, share);
    }

}
