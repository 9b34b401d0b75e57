/*
 * Takes the text confirmed in the edit dialog, writes it into the list's own record at that
 * position and asks CollectActivity.editRecord to save it off the UI thread.
 */
package com.github.melreria.qrscanner.activity;

import com.github.melreria.qrscanner.model.lean.Record;
import com.github.melreria.qrscanner.i.FillInDialog;

class CollectEditCallback implements FillInDialog.FillInListener {
    final CollectActivity collect;

    CollectEditCallback(CollectActivity collect) {
        this.collect = collect;
    }

    @Override
    public void onConfirm(int itemPosition, String text) {
        Record item = null;
        // A negative position skips the lookup and passes null, which editRecord reports as a
        // failed change.
        if (itemPosition >= 0) {
            item = collect.adapter.getItems().get(itemPosition);
            item.setDescription(text);
        }
        collect.editRecord(itemPosition, item);
    }
}
