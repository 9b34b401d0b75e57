package com.github.melreria.qrscanner.activity;

import android.view.View;
import com.github.melreria.qrscanner.i.FillInDialog;

/**
 * Carries the arguments of showOptionsDialog so the call can run later as a Runnable.
 */
class InputDialogTask implements Runnable {

    final ResultActivity_ activity;
    final String text;
    final String subtitle;
    final int inputType;
    final View.OnClickListener listener;
    final FillInDialog.FillInListener callback;

    InputDialogTask(ResultActivity_ activity, String text, String subtitle, int inputType, View.OnClickListener listener, FillInDialog.FillInListener callback) {
        this.activity = activity;
        this.text = text;
        this.subtitle = subtitle;
        this.inputType = inputType;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Arguments are passed through in the order they were given.
        activity.callSuperShowOptionsDialog(text, subtitle, inputType, listener, callback);
    }
}
