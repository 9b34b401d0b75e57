/*
 * Handles a tap on one share row: outside selection mode it opens the result screen with the
 * shared record's scan content, otherwise it toggles the row's selection in the owning adapter.
 */
package com.github.melreria.qrscanner.adapter;

import android.content.Intent;
import android.view.View;

import com.github.melreria.qrscanner.activity.ResultActivity_;
import com.github.melreria.qrscanner.j.ObjectStore;
import com.github.melreria.qrscanner.model.lean.Share;

class ShareClickListener implements View.OnClickListener {
    final Share share;
    final int position;
    final ShareListAdapter adapter;

    ShareClickListener(final ShareListAdapter adapter, Share share, int position) {
        this.adapter = adapter;
        this.share = share;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(adapter.selectionMode == ShareListAdapter.MODE_NONE) {
            Intent intent = new Intent(adapter.context, ResultActivity_.class);
            intent.putExtra("result", share.getRecord().getScanContent());
            intent.putExtra("share", share.getObjectId());
            // The share is stored under its object id, the same key sent as the "share" extra,
            // before the activity starts.
            ObjectStore.getInstance().put(share.getObjectId(), share);
            adapter.context.startActivity(intent);
            // The optional selection listener is told about the tap only after the screen has been
            // launched.
            if(adapter.selectionListener != null)
                adapter.selectionListener.onItemClick(position, share);
        } else
            adapter.toggleSelection(share, position);
    }
}
