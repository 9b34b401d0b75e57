/*
 * Confirm-dialog button callback built in onOptionsItemSelected with the records selected at that
 * moment; a click passes them to the activity's background deleteRecords.
 */
package com.github.melreria.qrscanner.activity;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

class HistoryDeleteConfirmListener
    implements MaterialDialog.SingleButtonCallback
{

    final HistoryBaseActivity activity;
    final List records;

    HistoryDeleteConfirmListener(HistoryBaseActivity activity, List records)
    {
        this.activity = activity;
        this.records = records;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
    {
        // The dialog and button arguments are not read; the removal, progress dialog and reload
        // all happen inside deleteRecords.
        activity.deleteRecords(records);
    }
}
