package com.github.melreria.qrscanner.activity;

/**
 * Deferred call to showToast_ with the text fixed at construction.
 */
class ToastTextRunnable implements Runnable {
  final EditAvatarActivity_ avatarActivity;
  final String text;

  ToastTextRunnable(EditAvatarActivity_ avatarActivity, String text) {
    this.avatarActivity = avatarActivity;
    this.text = text;
  }

  public void run() {
    avatarActivity.showToast_(text);
  }
}
