/*
 * Wraps HotShareActivity_'s go-to-login call in a Runnable bound to one activity.
 */
package com.github.melreria.qrscanner.activity;

class HotShareGoToLoginTask
    implements Runnable
{

    HotShareGoToLoginTask(HotShareActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        HotShareActivity_.callSuperGoToLogin(activity);
    }

    final HotShareActivity_ activity;
}
