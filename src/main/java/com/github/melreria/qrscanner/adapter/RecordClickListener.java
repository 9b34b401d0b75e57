/*
 * Handles a tap on one record row: outside selection mode it opens the result screen for that
 * record, otherwise it toggles the row's selection through the owning adapter.
 */
package com.github.melreria.qrscanner.adapter;

import android.content.Intent;
import android.view.View;

import com.github.melreria.qrscanner.activity.ResultActivity_;
import com.github.melreria.qrscanner.j.ObjectStore;
import com.github.melreria.qrscanner.model.lean.Record;

class RecordClickListener implements View.OnClickListener {
    final Record record;
    final int position;
    final CollectRecordAdapter adapter;

    RecordClickListener(CollectRecordAdapter adapter, Record record, int position) {
        this.adapter = adapter;
        this.record = record;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(adapter.selectionMode == CollectRecordAdapter.MODE_NONE) {
            Intent intent = new Intent(adapter.context, ResultActivity_.class);
            intent.putExtra("result", record.getScanContent());
            intent.putExtra("record", record.getObjectId());
            // The record is put in the shared store keyed by the same object id that is sent as
            // the "record" extra, so that key identifies it.
            ObjectStore.getInstance().put(record.getObjectId(), record);
            adapter.context.startActivity(intent);
            // The selection listener is optional and is notified only after the activity has been
            // started.
            if(adapter.selectionListener != null)
                adapter.selectionListener.onItemClick(position, record);
        } else
            adapter.toggleSelection(record, position);
    }
}
