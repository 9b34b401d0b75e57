package com.github.melreria.qrscanner.activity;

/**
 * Defers access$3200 on the activity. It captures no other state.
 */
class WebBackRunnable implements Runnable {
    final WebViewActivity_ activity;

    WebBackRunnable(WebViewActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WebViewActivity_.access$3200(activity);
    }
}
