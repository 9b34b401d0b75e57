/*
 * Queues a toast request: run passes the stored activity and text unchanged to the static
 * WebViewActivity_.callSuperShowToast.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Holds the activity and one string for a deferred callSuperShowToast call.
 */
class WebShowToastRunnable implements Runnable {
    final WebViewActivity_ activity;
    final String text;

    WebShowToastRunnable(WebViewActivity_ activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        WebViewActivity_.callSuperShowToast(activity, text);
    }
}
