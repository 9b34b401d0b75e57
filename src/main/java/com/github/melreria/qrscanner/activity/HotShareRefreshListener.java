/*
 * Swipe-to-refresh callback for the hot-share list that calls the activity's loadRecords each time
 * the user pulls to refresh.
 */
package com.github.melreria.qrscanner.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class HotShareRefreshListener
    implements SwipeRefreshLayout.OnRefreshListener
{

    final HotShareActivity activity;

    HotShareRefreshListener(HotShareActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        activity.loadRecords();
    }
}
