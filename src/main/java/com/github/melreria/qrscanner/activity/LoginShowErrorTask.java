/*
 * Wraps one call to callSuperShowLoginError on a held LoginActivity_ as a Runnable.
 */
package com.github.melreria.qrscanner.activity;

class LoginShowErrorTask
    implements Runnable
{

    LoginShowErrorTask(LoginActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.callSuperShowLoginError();
    }

    /**
     * Set once by the constructor; a null activity fails only when run executes.
     */
    final LoginActivity_ activity;
}
