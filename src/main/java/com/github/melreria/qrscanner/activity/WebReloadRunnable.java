package com.github.melreria.qrscanner.activity;

/**
 * Defers callSuperDismissLoadingDialog on the activity. It captures no other state.
 */
class WebReloadRunnable implements Runnable {
    final WebViewActivity_ activity;

    WebReloadRunnable(WebViewActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WebViewActivity_.callSuperDismissLoadingDialog(activity);
    }
}
