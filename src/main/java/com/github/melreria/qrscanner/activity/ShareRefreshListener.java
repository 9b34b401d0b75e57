package com.github.melreria.qrscanner.activity;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh restarts paging at page 0 and rereads the total count.
 */
class ShareRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ShareActivity activity;

    ShareRefreshListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadShares();
    }
}
