/*
 * Backs a RecyclerView list of Record objects kept in an ItemStore, and binds each row's text,
 * date and select icon. Each row gets a RecordClickListener and a RecordLongClickListener built
 * from the adapter, the record and its bound position. toggleSelection flips a record's flag,
 * recomputes selectionMode from all flags and redraws every row, and bindItem reads that mode to
 * decide whether icons show. Because a bind in MODE_NONE clears every flag, the mode must be
 * current before rows rebind. Header and footer holders are not used: their factories return null
 * and every header id is 0.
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
import com.github.melreria.qrscanner.model.lean.Record;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Record list adapter. A long press starts selection, and once something is selected a plain click
 * toggles it instead of opening the record.
 */
public class CollectRecordAdapter extends UltimateViewAdapter implements ItemCollection {

    /**
     * Selection mode values: 0 means nothing is selected, 1 exactly one, 2 two or more.
     */
    public static final int MODE_NONE           = 0;
    public static final int MODE_SINGLE         = 1;
    public static final int MODE_MULTIPLE       = 2;

    Context context;
    /**
     * Shared state: bindItem reads it on every bind, while toggleSelection, clearSelection and
     * setSelectionMode write it. It starts at MODE_NONE, so the first binds hide all icons.
     */
    int selectionMode                           = MODE_NONE;
    RecordSelectionListener selectionListener;
    /**
     * This class loops over the store's items list directly, but all adding and replacing goes
     * through ItemStore's own methods.
     */
    private ItemStore<Record> records;

    /**
     * onItemSelectionChanged is called from toggleSelection after the new mode is stored. It
     * receives the toggled record and the position that was captured at bind time.
     */
    public interface RecordSelectionListener {
        void onItemSelectionChanged(int position, Record record);
        void onItemClick(int position, Record record);
    }

    public CollectRecordAdapter(Context context) {
        this.context = context;
        records = new ItemStore<>();
    }

    public void setSelectionListener(RecordSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public int getSelectionMode() {
        return selectionMode;
    }

    /**
     * Writes the mode alone and leaves the record flags as they are. With MODE_NONE the next bind
     * clears every flag; with any other value, rows show icons from the current flags.
     */
    public void setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
    }

    /**
     * Resets the mode and clears every record's flag in one pass.
     */
    public void clearSelection() {
        selectionMode = MODE_NONE;
        // No notify call follows, so the rows keep the icons they show until they are bound again.
        for(Record record: records.items)
            record.setSelected(false);
    }

    /**
     * Returns -1 when no record is selected.
     */
    public int findFirstSelected() {
        // Scans in list order. For example, with records at indices 2 and 5 selected, the result
        // is 2.
        for(int i=0;i<records.items.size();i++) {
            if(records.items.get(i).isSelected())
                return i;
        }
        return -1;
    }

    /**
     * Builds a new list in adapter order, so changing it leaves the adapter untouched.
     */
    public List<Record> getSelectedItems() {
        List<Record> list = new ArrayList<>();
        for(Record record: records.items)
            if(record.isSelected())
                list.add(record);
        return list;
    }

    public class RecordViewHolder extends UltimateRecyclerviewViewHolder {
        public TextView contentText;
        public TextView descriptionText;
        public TextView timeText;
        public CardView cardView;
        public LinearLayout selectedBackground;
        public ImageView selectIcon;

        public RecordViewHolder(View itemView) {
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
    public RecordViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still gives the row its layout params.
        return new RecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.record_item, parent, false));
    }

    @Override
    public RecordViewHolder newFooterHolder(View v) {
        return null;
    }

    @Override
    public RecordViewHolder newHeaderHolder(View v) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getAdapterItemCount() {
        return records.items.size();
    }

    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder must come from onCreateViewHolder, or this cast fails.
        bindItem((RecordViewHolder) holder, position);
    }

    @Override
    public void add(Object obj) {
        // Throws ClassCastException for anything that is not a Record.
        addRecord((Record) obj);
    }

    @Override
    public void setItemAt(int position, Object item) {
        // Casts to Record and goes through insertRecord, which hands the position and record to
        // ItemStore.setItemAt. Any other type throws ClassCastException.
        insertRecord(position, (Record) item);
    }

    public void bindItem(final RecordViewHolder holder, final int position) {
        // Position must lie within records.items. A null entry skips binding and leaves the row
        // showing its old content.
        final Record record = records.items.get(position);
        if(record != null) {
            holder.contentText.setText(record.getScanContent());
            holder.descriptionText.setText(record.getDescription());
            // The row's time is the record's updatedAt, shown as yyyy-MM-dd HH:mm by
            // DateFormatter.
            holder.timeText.setText(DateFormatter.format(record.getUpdatedAt()));
            // New listeners are made on every bind and capture this position.
            holder.cardView.setOnClickListener(new RecordClickListener(this, record, position));
            holder.cardView.setOnLongClickListener(new RecordLongClickListener(this, record, position));

            switch(selectionMode) {
                // With no selection, every bind also clears all selection flags and hides the
                // icon.
                case MODE_NONE:
                    // clearSelection walks every record, so binding any one row in MODE_NONE
                    // clears the flags across the whole list, not just this row's.
                    clearSelection();
                    holder.selectIcon.setBackgroundResource(R.drawable.ic_unselected_item);
                    holder.selectIcon.setVisibility(View.GONE);
                    break;
                // Modes 1 and 2 both show the icon, which is filled only for selected records.
                default:
                    holder.selectIcon.setVisibility(View.VISIBLE);
                    if(record.isSelected())
                        holder.selectIcon.setBackgroundResource(R.drawable.ic_selected_item);
                    else
                        holder.selectIcon.setBackgroundResource(R.drawable.ic_unselected_item);
                    break;
            }
        }
    }

    /**
     * Flips this record's flag and then recomputes the mode from all records. For example,
     * deselecting the only selected record returns the mode to MODE_NONE.
     */
    void toggleSelection(Record record, int position) {
        if (record.isSelected())
            record.setSelected(false);
        else
            record.setSelected(true);
        // The mode is stored before notifyDataSetChanged so the redraw binds with it. If the mode
        // were left at MODE_NONE, the rebind would call clearSelection and wipe the flag that was
        // just set.
        selectionMode = computeSelectionMode();
        // Redraws every row, not just this one, because a mode change alters every row's icon. For
        // example, the first selection turns MODE_NONE into MODE_SINGLE, and the icon appears on
        // all rows.
        notifyDataSetChanged();
        // The listener runs after the mode is updated, so it sees the new mode.
        if(selectionListener != null)
            selectionListener.onItemSelectionChanged(position, record);
    }


    // Counts selected items, stopping at two, to derive the selection mode.
    private int computeSelectionMode() {
        int count = 0;
        for(Record record: records.items) {
            if(record.isSelected())
                count++;
            // Stops early because any count of two or more gives the same mode. With three
            // selected, the loop ends at two and returns MODE_MULTIPLE.
            if(count >= 2)
                break;
        }
        // When nothing is selected, count stays 0 and falls through to MODE_NONE.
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
        // Replaces the contents through ItemStore and does not reset selectionMode.
        records.setItems(list);
    }

    @Override
    public List<Record> getItems() {
        // Returns the live backing list, not a copy, so changing it changes what the adapter
        // shows.
        return records.items;
    }

    public void addRecord(Record record) {
        records.add(record);
    }

    @Override
    public void addAll(List list) {
        records.addAll(list);
    }

    @Override
    public void clear() {
        // Empties the store but leaves selectionMode as it was.
        records.clear();
    }

    public void insertRecord(int position, Record record) {
        records.setItemAt(position, record);
    }

}
