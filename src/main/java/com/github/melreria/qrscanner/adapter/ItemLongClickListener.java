package com.github.melreria.qrscanner.adapter;

import android.view.View;

import com.github.melreria.qrscanner.db.model.Record2;

class ItemLongClickListener implements View.OnLongClickListener {

    final RecordAdapter adapter;
    final Record2 record;
    final int position;

    ItemLongClickListener(RecordAdapter adapter, Record2 record, int position) {
        this.adapter = adapter;
        this.record = record;
        this.position = position;
    }

    /**
     * A long click always toggles the mark. Returning true consumes the event, so no click follows
     * it.
     */
    @Override
    public boolean onLongClick(View v) {
        adapter.toggleSelection(record, position);
        return true;
    }
}
