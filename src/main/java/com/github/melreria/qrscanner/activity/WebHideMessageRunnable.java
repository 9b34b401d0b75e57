package com.github.melreria.qrscanner.activity;

/**
 * Defers callSuperHideMessageDialog on the activity. It captures no other state.
 */
class WebHideMessageRunnable implements Runnable {
    final WebViewActivity_ activity;

    WebHideMessageRunnable(WebViewActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WebViewActivity_.callSuperHideMessageDialog(activity);
    }
}
