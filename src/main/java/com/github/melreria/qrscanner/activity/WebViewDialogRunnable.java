package com.github.melreria.qrscanner.activity;

import com.github.melreria.qrscanner.i.FillInDialog;

/**
 * Captures all five dialog arguments when it is built. The listener and the FillInListener are
 * passed on untouched to callSuperShowOptionsDialog.
 */
class WebViewDialogRunnable implements Runnable {
    final WebViewActivity_ activity;
    final String title;
    final String message;
    final int iconRes;
    final android.view.View.OnClickListener listener;
    final FillInDialog.FillInListener callback;

    WebViewDialogRunnable(WebViewActivity_ activity, String title, String message, int iconRes, android.view.View.OnClickListener listener, FillInDialog.FillInListener callback) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.iconRes = iconRes;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run() {
        WebViewActivity_.callSuperShowOptionsDialog(activity, title, message, iconRes, listener, callback);
    }
}
