/*
 * Runnable that passes a share list and a boolean to HotShareActivity_.callSuperShowShares, so
 * loaded shares can be queued for display; both values are passed through as given at
 * construction.
 */
package com.github.melreria.qrscanner.activity;

import java.util.List;

class HotShareShowSharesTask
    implements Runnable
{

    final HotShareActivity_ activity;
    final List shares;
    final boolean refreshing;

    HotShareShowSharesTask(HotShareActivity_ activity, List shares, boolean refreshing)
    {
        this.activity = activity;
        this.shares = shares;
        this.refreshing = refreshing;
    }

    @Override
    public void run()
    {
        HotShareActivity_.callSuperShowShares(activity, shares, refreshing);
    }
}
