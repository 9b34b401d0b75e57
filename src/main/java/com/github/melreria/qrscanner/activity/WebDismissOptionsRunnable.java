package com.github.melreria.qrscanner.activity;

/**
 * Defers callSuperDismissOptionsDialog on the activity. It captures no other state.
 */
class WebDismissOptionsRunnable implements Runnable {
    final WebViewActivity_ activity;

    WebDismissOptionsRunnable(WebViewActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WebViewActivity_.callSuperDismissOptionsDialog(activity);
    }
}
