/*
 * A BackgroundExecutor job that runs LoginActivity_'s password-reset call; a Throwable goes to the
 * default uncaught-exception handler instead of escaping execute.
 */
package com.github.melreria.qrscanner.activity;

import org.androidannotations.api.BackgroundExecutor;

class LoginSendPasswordResetTask extends BackgroundExecutor.Task
{

    LoginSendPasswordResetTask(LoginActivity_ activity, String id, int delay, String serial)
    {
        super(id, delay, serial);
        this.activity = activity;
    }

    @Override
    public void execute()
    {
        try
        {
            activity.callSuperSendPasswordReset();
            // Ends the success path; nothing follows the catch, so the return changes no behavior.
            return;
        }
        catch(Throwable throwable)
        {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

    final LoginActivity_ activity;
}
