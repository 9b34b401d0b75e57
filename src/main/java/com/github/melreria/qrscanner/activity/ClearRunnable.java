package com.github.melreria.qrscanner.activity;

/**
 * Deferred call to dismissProgress_; holds only the activity reference.
 */
class ClearRunnable implements Runnable {
  final EditAvatarActivity_ avatarActivity;

  ClearRunnable(EditAvatarActivity_ avatarActivity) {
    this.avatarActivity = avatarActivity;
  }

  public void run() {
    avatarActivity.dismissProgress_();
  }
}
