package com.github.melreria.qrscanner.activity;

/**
 * Holds a title and message pair so callSuperLoadUrl runs later with both.
 */
class WebPairRunnable implements Runnable {
    final WebViewActivity_ activity;
    final String title;
    final String message;

    WebPairRunnable(WebViewActivity_ activity, String title, String message) {
        this.activity = activity;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        WebViewActivity_.callSuperLoadUrl(activity, title, message);
    }
}
