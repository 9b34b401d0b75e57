/*
 * Lets showOptionsDialog_ run from a posted Runnable. The listener and callback are held by
 * reference, so they and the activity stay reachable until the Runnable is dropped. Any state
 * those objects capture is read when they are invoked, not when the Runnable was built.
 */
package com.github.melreria.qrscanner.activity;

import android.view.View;

/**
 * Captures the showOptionsDialog_ arguments so the call can run later. position, the listener and the
 * callback are passed through exactly as given.
 */
class AvatarShowOptionsRunnable implements Runnable {
  final EditAvatarActivity_ avatarActivity;
  final String title;
  final String message;
  final int position;
  final View.OnClickListener listener;
  final com.github.melreria.qrscanner.i.FillInDialog.FillInListener callback;

  AvatarShowOptionsRunnable(EditAvatarActivity_ avatarActivity, String title, String message, int position,
      View.OnClickListener listener,
      com.github.melreria.qrscanner.i.FillInDialog.FillInListener callback) {
    this.avatarActivity = avatarActivity;
    this.title = title;
    this.message = message;
    this.position = position;
    this.listener = listener;
    this.callback = callback;
  }

  public void run() {
    avatarActivity.showOptionsDialog_(title, message, position, listener, callback);
  }
}
