/*
 * Forwards the list's load-more request to CollectActivity.loadNextPage, ignoring the item count
 * and last visible position the view reports.
 */
package com.github.melreria.qrscanner.activity;

class CollectLoadMoreListener implements com.marshalchen.ultimaterecyclerview.UltimateRecyclerView.OnLoadMoreListener {
    final CollectActivity collect;

    CollectLoadMoreListener(CollectActivity collect) {
        this.collect = collect;
    }

    @Override
    public void loadMore(int itemsCount, int maxLastVisiblePosition) {
        collect.loadNextPage();
    }
}
