package com.github.melreria.qrscanner.activity;

/**
 * Deferred call to showText_; the three strings are fixed when this is constructed.
 */
class ErrorRunnable implements Runnable {
  final EditAvatarActivity_ avatarActivity;
  final String title;
  final String message;
  final String extra;

  ErrorRunnable(EditAvatarActivity_ avatarActivity, String title, String message, String extra) {
    this.avatarActivity = avatarActivity;
    this.title = title;
    this.message = message;
    this.extra = extra;
  }

  public void run() {
    avatarActivity.showText_(title, message, extra);
  }
}
