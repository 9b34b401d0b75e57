package com.github.melreria.qrscanner.activity;

import android.view.View;

/**
 * Captures the showButton_ arguments so the call can run later. resId, the listener and the
 * callback are passed through exactly as given.
 */
class BaseAvatarRunnable implements Runnable {
  final EditAvatarActivity_ avatarActivity;
  final String title;
  final String message;
  final int resId;
  final View.OnClickListener listener;
  final com.github.melreria.qrscanner.i.FillInDialog.FillInListener callback;

  BaseAvatarRunnable(EditAvatarActivity_ avatarActivity, String title, String message, int resId,
      View.OnClickListener listener,
      com.github.melreria.qrscanner.i.FillInDialog.FillInListener callback) {
    this.avatarActivity = avatarActivity;
    this.title = title;
    this.message = message;
    this.resId = resId;
    this.listener = listener;
    this.callback = callback;
  }

  public void run() {
    avatarActivity.showButton_(title, message, resId, listener, callback);
  }
}
