package com.github.melreria.qrscanner.activity;

/**
 * Defers callSuperHideMessageDialog on the activity. It captures no other state.
 */
class WebInitRunnable implements Runnable {
    final WebViewActivity_ activity;

    WebInitRunnable(WebViewActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WebViewActivity_.callSuperHideMessageDialog(activity);
    }
}
