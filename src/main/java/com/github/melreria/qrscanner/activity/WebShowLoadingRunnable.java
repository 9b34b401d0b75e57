package com.github.melreria.qrscanner.activity;

/**
 * Captures the texts and both visibility flags. callSuperShowLoadingDialog receives them in the same order they
 * are passed here.
 */
class WebShowLoadingRunnable implements Runnable {
    final WebViewActivity_ activity;
    final String title;
    final String message;
    final boolean webViewVisible;
    final boolean buttonsVisible;

    WebShowLoadingRunnable(WebViewActivity_ activity, String title, String message, boolean webViewVisible, boolean buttonsVisible) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.webViewVisible = webViewVisible;
        this.buttonsVisible = buttonsVisible;
    }

    @Override
    public void run() {
        WebViewActivity_.callSuperShowLoadingDialog(activity, title, message,
                webViewVisible, buttonsVisible);
    }
}
