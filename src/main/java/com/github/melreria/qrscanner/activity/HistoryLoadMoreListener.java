/*
 * Load-more callback that setupRecyclerView registers on the history list; it holds a reference to
 * that activity.
 */
package com.github.melreria.qrscanner.activity;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

class HistoryLoadMoreListener
    implements UltimateRecyclerView.OnLoadMoreListener
{

    final HistoryBaseActivity history;

    HistoryLoadMoreListener(HistoryBaseActivity history)
    {
        this.history = history;
    }

    @Override
    public void loadMore(int itemsCount, int maxLastVisiblePosition)
    {
    }
}
