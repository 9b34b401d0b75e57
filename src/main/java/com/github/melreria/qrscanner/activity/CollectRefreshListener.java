/*
 * On pull-to-refresh, reloads the collection from page 0 through CollectActivity.loadFirstPage,
 * which also stops the spinner.
 */
package com.github.melreria.qrscanner.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class CollectRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CollectActivity collect;

    CollectRefreshListener(CollectActivity collect) {
        this.collect = collect;
    }

    @Override
    public void onRefresh() {
        collect.loadFirstPage();
    }
}
