/*
 * On a tap, starts ResultActivity_ with the share's scanned text and object id. It also puts the
 * Share into the ObjectStore singleton under that same id, so it can be looked up by the id sent
 * in the Intent.
 */
package com.github.melreria.qrscanner.adapter;

import android.content.Intent;
import android.view.View;

import com.github.melreria.qrscanner.activity.ResultActivity_;
import com.github.melreria.qrscanner.j.ObjectStore;
import com.github.melreria.qrscanner.model.lean.Share;

/**
 * Opens the result screen for a share and hands the Share object over through ObjectStore.
 */
class HotShareClickListener implements View.OnClickListener {
    final ShareAdapter adapter;
    final Share share;

    HotShareClickListener(ShareAdapter adapter, Share share) {
        this.adapter = adapter;
        this.share = share;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ResultActivity_.class);
        // share.getRecord() must not be null, because its scan content is read directly.
        intent.putExtra("result", share.getRecord().getScanContent());
        intent.putExtra("hotShare", share.getObjectId());
        // Stored before the activity starts, under the same object id that is sent as the
        // "hotShare" extra.
        ObjectStore.getInstance().put(share.getObjectId(), share);
        adapter.context.startActivity(intent);
    }
}
