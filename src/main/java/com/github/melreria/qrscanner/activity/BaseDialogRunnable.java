package com.github.melreria.qrscanner.activity;

import android.view.View;

/**
 * Captures the showOptionsDialog arguments for a later call on BaseActivity_. position, the listener and the
 * callback are passed through as given.
 */
class BaseDialogRunnable implements Runnable {
  final BaseActivity_ baseActivity;
  final String title;
  final String message;
  final int position;
  final View.OnClickListener listener;
  final com.github.melreria.qrscanner.i.FillInDialog.FillInListener callback;

  BaseDialogRunnable(BaseActivity_ baseActivity, String title, String message, int position,
      View.OnClickListener listener,
      com.github.melreria.qrscanner.i.FillInDialog.FillInListener callback) {
    this.baseActivity = baseActivity;
    this.title = title;
    this.message = message;
    this.position = position;
    this.listener = listener;
    this.callback = callback;
  }

  public void run() {
    BaseActivity_.callSuperShowOptionsDialog(baseActivity, title, message, position, listener, callback);
  }
}
