/*
 * Click handler for the fill-in dialog's OK button: on each tap it reads the dialog's current
 * index and edit text and passes both to onConfirm, without dismissing the dialog.
 */
package com.github.melreria.qrscanner.i;

import android.view.View;

class FillInClickListener implements View.OnClickListener {

    final FillInDialog owner;
    final FillInDialog.FillInListener listener;

    FillInClickListener(FillInDialog owner, FillInDialog.FillInListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onConfirm(owner.index, owner.contentEdit.getText().toString());
    }
    
}
