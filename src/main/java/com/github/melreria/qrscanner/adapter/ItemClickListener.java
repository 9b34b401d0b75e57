/*
 * Handles a tap on a history card for RecordAdapter. With no selection active, it opens
 * ResultActivity_ with the record's content under the "result" extra, then reports the tap to the
 * adapter's listener if one is set. While a selection is active, the tap instead toggles the
 * record's mark through the adapter.
 */
package com.github.melreria.qrscanner.adapter;

import android.content.Intent;
import android.view.View;

import com.github.melreria.qrscanner.activity.ResultActivity_;
import com.github.melreria.qrscanner.db.model.HistoryRecord;

class ItemClickListener implements View.OnClickListener {
    final RecordAdapter adapter;
    final HistoryRecord record;
    final int position;

    ItemClickListener(RecordAdapter adapter, HistoryRecord record, int position) {
        this.adapter = adapter;
        this.record = record;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectionMode == RecordAdapter.MODE_NONE) {
            Intent intent = new Intent(adapter.context, ResultActivity_.class);
            intent.putExtra("result", record.getContent());
            adapter.context.startActivity(intent);

            if (adapter.selectionListener != null) {
                adapter.selectionListener.onItemClick(position, record);
            }
        } else {
            adapter.toggleSelection(record, position);
        }
    }
}
