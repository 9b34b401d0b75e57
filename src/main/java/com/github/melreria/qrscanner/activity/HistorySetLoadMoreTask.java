/*
 * Runnable that carries one boolean and passes it to HistoryActivity_.callSuperShowLoadMore, so a
 * background load can queue a change to the load-more state.
 */
package com.github.melreria.qrscanner.activity;

class HistorySetLoadMoreTask
    implements Runnable
{

    final HistoryActivity_ activity;
    final boolean loadMore;

    HistorySetLoadMoreTask(HistoryActivity_ activity, boolean loadMore)
    {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void run()
    {
        HistoryActivity_.callSuperShowLoadMore(activity, loadMore);
    }
}
