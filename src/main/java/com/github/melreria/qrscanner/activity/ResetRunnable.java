package com.github.melreria.qrscanner.activity;

/**
 * Deferred call to hideProgress_; holds only the activity reference.
 */
class ResetRunnable implements Runnable {
  final EditAvatarActivity_ avatarActivity;

  ResetRunnable(EditAvatarActivity_ avatarActivity) {
    this.avatarActivity = avatarActivity;
  }

  public void run() {
    avatarActivity.hideProgress_();
  }
}
