/*
 * Lets a message-dialog request be queued as a Runnable. When run is called, it passes the
 * activity and the three captured strings unchanged to the static
 * WebViewActivity_.callSuperShowMessageDialog.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Captures title, message and action so callSuperShowMessageDialog runs later with these three strings.
 */
class WebShowMessageRunnable implements Runnable {
    final WebViewActivity_ activity;
    final String title;
    final String message;
    final String action;

    WebShowMessageRunnable(WebViewActivity_ activity, String title, String message, String action) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.action = action;
    }

    @Override
    public void run() {
        WebViewActivity_.callSuperShowMessageDialog(activity, title, message, action);
    }
}
