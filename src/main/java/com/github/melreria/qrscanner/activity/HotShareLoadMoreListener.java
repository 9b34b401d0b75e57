/*
 * Load-more callback for the hot-share list. When the list reports it has reached its end, it
 * calls the activity's loadMore; the item count and last visible position are not used.
 */
package com.github.melreria.qrscanner.activity;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

class HotShareLoadMoreListener
    implements UltimateRecyclerView.OnLoadMoreListener
{

    final HotShareActivity activity;

    HotShareLoadMoreListener(HotShareActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void loadMore(int itemsCount, int maxLastVisiblePosition)
    {
        activity.loadMore();
    }
}
