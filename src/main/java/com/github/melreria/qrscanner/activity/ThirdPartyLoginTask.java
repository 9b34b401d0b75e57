/*
 * Wraps a third-party login as an AndroidAnnotations BackgroundExecutor.Task. The id, delay and
 * serial go to the base Task, while the activity, provider prefix and user map are kept. When
 * execute runs, it calls callSuperOnThirdPartyLogin with those kept values.
 */
package com.github.melreria.qrscanner.activity;

import org.androidannotations.api.BackgroundExecutor;

import java.util.Map;

class ThirdPartyLoginTask extends BackgroundExecutor.Task
{

    ThirdPartyLoginTask(LoginActivity_ activity, String id, int delay, String serial, String provider, Map userInfo)
    {
        super(id, delay, serial);
        this.activity = activity;
        this.provider = provider;
        this.userInfo = userInfo;
    }

    @Override
    public void execute()
    {
        try
        {
            activity.callSuperOnThirdPartyLogin(provider, userInfo);
            return;
        }
        catch(Throwable throwable)
        {
            // Any Throwable, errors included, goes to the default uncaught-exception handler with
            // the current thread instead of propagating out of execute.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

    final LoginActivity_ activity;
    final String provider;
    final Map userInfo;
}
