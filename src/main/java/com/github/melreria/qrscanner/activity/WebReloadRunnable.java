package com.github.melreria.qrscanner.activity;

/**
 * Defers access$2500 on the activity. It captures no other state.
 */
class WebReloadRunnable implements Runnable {
    final WebViewActivity_ activity;

    WebReloadRunnable(WebViewActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WebViewActivity_.access$2500(activity);
    }
}
