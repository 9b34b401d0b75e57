/*
 * Long-pressing a record row toggles its selection through the adapter, whatever the current
 * selection mode.
 */
package com.github.melreria.qrscanner.adapter;

import android.view.View;

import com.github.melreria.qrscanner.model.lean.Record;

class RecordLongClickListener implements View.OnLongClickListener {
    final Record record;
    final int position;
    final CollectRecordAdapter adapter;

    RecordLongClickListener(CollectRecordAdapter adapter, Record record, int position) {
        this.adapter = adapter;
        this.record = record;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.toggleSelection(record, position);
        // Returning true consumes the long press, so the view does not also fire a normal click
        // for it.
        return true;
    }
}
