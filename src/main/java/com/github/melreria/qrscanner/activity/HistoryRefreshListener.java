/*
 * Swipe-to-refresh callback for the history list that runs the activity's loadRecords, which
 * reloads the records and resets the selection.
 */
package com.github.melreria.qrscanner.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class HistoryRefreshListener
    implements SwipeRefreshLayout.OnRefreshListener
{

    final HistoryBaseActivity history;

    HistoryRefreshListener(HistoryBaseActivity history)
    {
        this.history = history;
    }

    @Override
    public void onRefresh()
    {
        history.loadRecords();
    }
}
