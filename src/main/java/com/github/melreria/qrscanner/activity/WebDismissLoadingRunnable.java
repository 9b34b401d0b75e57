package com.github.melreria.qrscanner.activity;

/**
 * Defers callSuperDismissLoadingDialog on the activity. It captures no other state.
 */
class WebDismissLoadingRunnable implements Runnable {
    final WebViewActivity_ activity;

    WebDismissLoadingRunnable(WebViewActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WebViewActivity_.callSuperDismissLoadingDialog(activity);
    }
}
