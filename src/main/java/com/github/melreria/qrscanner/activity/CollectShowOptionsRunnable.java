/*
 * Runnable that hands the stored options-dialog arguments to the static
 * callSuperShowOptionsDialog. The position is passed through unchecked, and the click listener and
 * FillInListener are held by reference. Any state they capture is therefore read when they are
 * invoked, not when this Runnable was made.
 */
package com.github.melreria.qrscanner.activity;

import android.view.View;

import com.github.melreria.qrscanner.i.FillInDialog;

/**
 * Captures all options-dialog arguments when created, so the dialog later shows exactly those
 * values.
 */
class CollectShowOptionsRunnable implements Runnable {
    final CollectActivity_ activity;
    final String title;
    final String message;
    final int position;
    final View.OnClickListener listener;
    final FillInDialog.FillInListener callback;

    CollectShowOptionsRunnable(CollectActivity_ activity, String title, String message,
                        int position, View.OnClickListener listener, FillInDialog.FillInListener callback) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.position = position;
        this.listener = listener;
        this.callback = callback;
    }

    public void run() {
        CollectActivity_.callSuperShowOptionsDialog(activity, title, message, position, listener, callback);
    }
}
