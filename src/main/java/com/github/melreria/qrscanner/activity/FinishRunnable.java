package com.github.melreria.qrscanner.activity;

/**
 * Deferred call to showErrorDialog_ with no arguments.
 */
class FinishRunnable implements Runnable {
  final EditAvatarActivity_ avatarActivity;

  FinishRunnable(EditAvatarActivity_ avatarActivity) {
    this.avatarActivity = avatarActivity;
  }

  public void run() {
    avatarActivity.showErrorDialog_();
  }
}
