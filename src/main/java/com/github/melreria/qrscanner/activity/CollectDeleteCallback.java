/*
 * Confirm-button callback that hands a fixed record list to CollectActivity.deleteRecords when the
 * dialog button is pressed, ignoring which button it was. The list is held by reference, so
 * changes made to it before the press change what gets deleted.
 */
package com.github.melreria.qrscanner.activity;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.melreria.qrscanner.model.lean.Record;

import java.util.List;

/**
 * Confirm button of the delete dialog: deletes the records selected when the menu item was chosen.
 */
class CollectDeleteCallback implements MaterialDialog.SingleButtonCallback {
    final CollectActivity collect;
    final List<Record> records;

    CollectDeleteCallback(CollectActivity collect, List<Record> records) {
        this.collect = collect;
        this.records = records;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        collect.deleteRecords(records);
    }
}
