/*
 * Lets an options-dialog request be queued as a Runnable. The constructor copies the activity,
 * title, message, position, click listener and FillInListener into final fields. When run is
 * called, it passes them unchanged to the static WebViewActivity_.callSuperShowOptionsDialog.
 */
package com.github.melreria.qrscanner.activity;

import com.github.melreria.qrscanner.i.FillInDialog;

/**
 * Captures all five dialog arguments when it is built. The listener and the FillInListener are
 * passed on untouched to callSuperShowOptionsDialog.
 */
class WebShowOptionsRunnable implements Runnable {
    final WebViewActivity_ activity;
    final String title;
    final String message;
    /**
     * The position is passed on as it is, and no range check is made here.
     */
    final int position;
    final android.view.View.OnClickListener listener;
    final FillInDialog.FillInListener callback;

    WebShowOptionsRunnable(WebViewActivity_ activity, String title, String message, int position, android.view.View.OnClickListener listener, FillInDialog.FillInListener callback) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.position = position;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run() {
        WebViewActivity_.callSuperShowOptionsDialog(activity, title, message, position, listener, callback);
    }
}
