/*
 * Long-pressing a history card toggles that record's mark through RecordAdapter.toggleSelection,
 * which also recomputes the selection mode. Returning true consumes the press, so no click
 * follows.
 */
package com.github.melreria.qrscanner.adapter;

import android.view.View;

import com.github.melreria.qrscanner.db.model.HistoryRecord;

class ItemLongClickListener implements View.OnLongClickListener {

    final RecordAdapter adapter;
    final HistoryRecord record;
    final int position;

    ItemLongClickListener(RecordAdapter adapter, HistoryRecord record, int position) {
        this.adapter = adapter;
        this.record = record;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.toggleSelection(record, position);
        return true;
    }
}
