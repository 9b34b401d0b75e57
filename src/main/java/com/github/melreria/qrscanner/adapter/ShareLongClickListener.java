/*
 * Long-pressing a share row toggles its selection through the adapter in any selection mode, and
 * returning true consumes the press.
 */
package com.github.melreria.qrscanner.adapter;

import android.view.View;

import com.github.melreria.qrscanner.model.lean.Share;

class ShareLongClickListener implements View.OnLongClickListener {
    final Share share;
    final int position;
    final ShareListAdapter adapter;

    ShareLongClickListener(ShareListAdapter adapter, Share share, int position) {
        this.adapter = adapter;
        this.share = share;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.toggleSelection(share, position);
        return true;
    }
}
