/*
 * Closes the options dialog when clicked; CollectActivity passes it as that dialog's click
 * listener when opening an edit.
 */
package com.github.melreria.qrscanner.activity;

class CollectEditCancelListener implements android.view.View.OnClickListener {
    final CollectActivity collect;

    CollectEditCancelListener(CollectActivity collect) {
        this.collect = collect;
    }

    @Override
    public void onClick(android.view.View v) {
        collect.dismissOptionsDialog();
    }
}
