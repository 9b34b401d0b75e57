package com.github.melreria.qrscanner.activity;

/**
 * Holds a title and message pair so callSuperSaveFile runs later with both.
 */
class WebSaveFileRunnable implements Runnable {
    final WebViewActivity_ activity;
    final String title;
    final String message;

    WebSaveFileRunnable(WebViewActivity_ activity, String title, String message) {
        this.activity = activity;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        WebViewActivity_.callSuperSaveFile(activity, title, message);
    }
}
