/*
 * Captures a title, message and tip at construction and, when run, passes them unchanged and in
 * that order to callSuperShowMessageDialog on the LoginActivity_, so the dialog call can be
 * deferred as a Runnable.
 */
package com.github.melreria.qrscanner.activity;

class LoginMessageTask
    implements Runnable
{

    LoginMessageTask(LoginActivity_ activity, String title, String message, String tip)
    {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.tip = tip;
    }

    @Override
    public void run()
    {
        activity.callSuperShowMessageDialog(title, message, tip);
    }

    final LoginActivity_ activity;
    final String message;
    final String title;
    final String tip;
}
