/*
 * Runnable that carries one boolean and passes it to HotShareActivity_.callSuperShowRefresh, so
 * the hot-share refresh spinner can be switched from a queued task.
 */
package com.github.melreria.qrscanner.activity;

class HotShareSetRefreshTask
    implements Runnable
{

    final HotShareActivity_ activity;
    final boolean refreshing;

    HotShareSetRefreshTask(HotShareActivity_ activity, boolean refreshing)
    {
        this.activity = activity;
        this.refreshing = refreshing;
    }

    @Override
    public void run()
    {
        HotShareActivity_.callSuperShowRefresh(activity, refreshing);
    }
}
