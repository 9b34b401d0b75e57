/*
 * A BackgroundExecutor job that runs LoginActivity_'s login with the captured account and
 * password; a Throwable goes to the default uncaught-exception handler.
 */
package com.github.melreria.qrscanner.activity;

import org.androidannotations.api.BackgroundExecutor;

class LoginSignInTask extends BackgroundExecutor.Task
{

    LoginSignInTask(LoginActivity_ activity, String id, int delay, String serial, String account, String password)
    {
        super(id, delay, serial);
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    @Override
    public void execute()
    {
        try
        {
            activity.callSuperLogin(account, password);
            return;
        }
        catch(Throwable throwable)
        {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

    final LoginActivity_ activity;
    /**
     * Both strings are kept in final fields until execute runs.
     */
    final String account;
    final String password;
}
