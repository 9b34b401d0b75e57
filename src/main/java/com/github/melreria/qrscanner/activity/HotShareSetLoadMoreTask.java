/*
 * Carries one flag to HotShareActivity_'s load-more toggle: true or false is forwarded unchanged
 * when run.
 */
package com.github.melreria.qrscanner.activity;

class HotShareSetLoadMoreTask
    implements Runnable
{

    HotShareSetLoadMoreTask(HotShareActivity_ activity, boolean visible)
    {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void run()
    {
        HotShareActivity_.callSuperShowLoadMore(activity, visible);
    }

    final HotShareActivity_ activity;
    final boolean visible;
}
