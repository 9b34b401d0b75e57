/*
 * Cancel-button listener that closes whichever share dialog its ShareManager currently stores.
 */
package com.github.melreria.qrscanner.share;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final ShareManager manager;

    CancelClickListener(ShareManager shareManager) {
        this.manager = shareManager;
    }

    @Override
    public void onClick(View v) {
        manager.dialog.dismiss();
    }
}
