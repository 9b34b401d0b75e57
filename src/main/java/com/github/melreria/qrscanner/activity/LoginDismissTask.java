/*
 * Runnable that, when run, calls callSuperDismissOptionsDialog on the given LoginActivity_, so the
 * dismissal can be queued as a Runnable.
 */
package com.github.melreria.qrscanner.activity;

class LoginDismissTask
    implements Runnable
{

    LoginDismissTask(LoginActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.callSuperDismissOptionsDialog();
    }

    final LoginActivity_ activity;
}
