/*
 * Shows scan history records in a list and tracks which ones the user has marked. Marks live on
 * each HistoryRecord. Each bind installs click and long-click listeners that call back into
 * toggleSelection. That method flips a mark, recounts marks into MODE_NONE, MODE_SINGLE or
 * MODE_MULTI, redraws every row and notifies the RecordSelectionListener. selectionMode then
 * decides whether taps open results or toggle marks, and whether rows show the selected icon.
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
import com.github.melreria.qrscanner.db.model.HistoryRecord;
import com.github.melreria.qrscanner.j.DateFormatter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Items are cast to HistoryRecord, so any other type throws ClassCastException.
 */
public class RecordAdapter extends UltimateViewAdapter implements ItemCollection {

    /**
     * Selection modes by number of marked records: none, exactly one, or two and more.
     */
    public static final int MODE_SINGLE = 1;
    public static final int MODE_NONE = 0;
    public static final int MODE_MULTI = 2;

    /**
     * Read directly by ItemClickListener; when null, both callbacks are skipped.
     */
    RecordSelectionListener selectionListener;
    /**
     * Package-visible so ItemClickListener can choose between opening a result and toggling a
     * mark.
     */
    int selectionMode = MODE_NONE;
    Context context;
    private ItemStore<HistoryRecord> records;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRecordViewHolder((RecordViewHolder) holder, position);
    }

    @Override
    public void add(Object item) {
        addRecord((HistoryRecord) item);
    }

    @Override
    public void setItemAt(int index, Object item) {
        setRecordAt(index, (HistoryRecord) item);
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

    public RecordAdapter(Context context) {
        this.context = context;
        this.records = new ItemStore<>();
    }

    public void setSelectionListener(RecordSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public int getSelectionMode() {
        return selectionMode;
    }

    public void setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
    }

    /**
     * Resets the mode and unmarks every record but does not redraw, so rows keep their old look
     * until the adapter is notified.
     */
    public void clearSelection() {
        this.selectionMode = MODE_NONE;

        for (HistoryRecord record : records.items) {
            record.setMarked(false);
        }
    }

    /**
     * Returns the index of the first marked record, or -1 when none is marked or the list is
     * empty.
     */
    public int findFirstSelectedIndex() {
        int selectedIndex = -1;

        for (int i = 0; i < records.items.size(); i++) {
            if (records.items.get(i).isMarked()) {
                selectedIndex = i;
                break;
            }
        }

        return selectedIndex;
    }

    /**
     * Builds a new list of the marked records in list order; it is empty when nothing is marked.
     */
    public List<HistoryRecord> getSelectedRecords() {
        List<HistoryRecord> selectedRecords = new ArrayList<>();

        for (HistoryRecord record : records.items) {
            if (record.isMarked()) {
                selectedRecords.add(record);
            }
        }

        return selectedRecords;
    }

    public RecordViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_item, parent, false);
        return new RecordViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        return records.items.size();
    }

    /**
     * The listeners capture item and position at bind time, so the position they report is only
     * current until the list changes without a rebind.
     */
    public void bindRecordViewHolder(RecordViewHolder holder, int position) {
        final HistoryRecord item = records.items.get(position);

        if (item != null) {
            holder.contentText.setText(item.getContent());
            holder.timeText.setText(DateFormatter.format(new Date(item.getTime())));

            holder.cardView.setOnClickListener(new ItemClickListener(this, item, position));
            holder.cardView.setOnLongClickListener(new ItemLongClickListener(this, item, position));

            // The icon ends up visible only for marked records while a mode is active: it is shown
            // first, then hidden again for unmarked ones.
            if (selectionMode != MODE_NONE) {
                holder.selectedImage.setVisibility(View.VISIBLE);

                if (item.isMarked()) {
                    holder.selectedImage.setBackgroundResource(R.drawable.ic_selected_item);
                } else {
                    holder.selectedImage.setVisibility(View.GONE);
                }
            } else {
                // In MODE_NONE each bind unmarks every record in the list, not just this row's.
                clearSelection();
                holder.selectedImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called on a long press, and on a plain tap while selection is active. Example: with one
     * record marked (MODE_SINGLE), marking a second gives MODE_MULTI. Unmarking both returns
     * MODE_NONE, after which taps open results again.
     */
    void toggleSelection(HistoryRecord record, int position) {
        if (record.isMarked()) {
            record.setMarked(false);
        } else {
            record.setMarked(true);
        }

        selectionMode = computeSelectionMode();
        // A full refresh, so every row re-evaluates its icon under the new mode.
        notifyDataSetChanged();

        if (selectionListener != null) {
            // The listener hears onItemLongClick for every toggle, including toggles started by a
            // plain tap.
            selectionListener.onItemLongClick(position, record);
        }
    }

    /**
     * Counts marks and stops at two, since the mode only tells zero, one and more apart. Example:
     * marks [no, yes, no, yes, yes] end the loop at index 3 with count 2, giving MODE_MULTI.
     */
    private int computeSelectionMode() {
        int mode = MODE_NONE;
        int selectedCount = 0;

        for (HistoryRecord record : records.items) {
            if (record.isMarked()) {
                selectedCount++;
            }

            if (selectedCount >= 2) {
                break;
            }
        }

        if (selectedCount == 1) {
            mode = MODE_SINGLE;
        } else if (selectedCount >= 2) {
            mode = MODE_MULTI;
        }

        return mode;
    }

    /**
     * No header or footer holders are built; these hooks return null and every header id is 0.
     */
    public RecordViewHolder createHeaderHolder(View itemView) {
        return null;
    }

    public RecordViewHolder createFooterHolder(View itemView) {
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
        // A null list is ignored and the current items stay; nothing is redrawn until the adapter
        // is notified.
        records.setItems(items);
    }

    @Override
    public List<HistoryRecord> getItems() {
        // Returns the live list, so edits by the caller change what the adapter shows.
        return records.items;
    }

    public void addRecord(HistoryRecord record) {
        records.add(record);
    }

    @Override
    public void addAll(List items) {
        records.addAll(items);
    }

    @Override
    public void clear() {
        records.clear();
    }

    /**
     * A null record is ignored; an index outside the list throws IndexOutOfBoundsException.
     */
    public void setRecordAt(int index, HistoryRecord item) {
        records.setItemAt(index, item);
    }

    /**
     * onItemClick fires only for taps outside selection mode; onItemLongClick fires for every mark
     * toggle.
     */
    public static interface RecordSelectionListener {
        void onItemClick(int position, HistoryRecord record);

        void onItemLongClick(int position, HistoryRecord record);
    }

    /**
     * Looks up the record_item child views by id once per holder, so binding does not search the
     * layout again.
     */
    public class RecordViewHolder extends UltimateRecyclerviewViewHolder {

        public TextView contentText;
        public TextView descriptionText;
        public TextView timeText;
        public CardView cardView;
        public LinearLayout selectedBackground;
        public ImageView selectedImage;

        public RecordViewHolder(View itemView) {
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
