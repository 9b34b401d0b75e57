package com.github.melreria.qrscanner.activity;

/**
 * Both scroll arguments are ignored. Each trigger requests the next page.
 */
class ShareLoadMoreListener implements com.marshalchen.ultimaterecyclerview.UltimateRecyclerView.OnLoadMoreListener {
    final ShareActivity activity;

    ShareLoadMoreListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore(int itemsCount, int maxLastVisiblePosition) {
        activity.loadNextPage();
    }
}
