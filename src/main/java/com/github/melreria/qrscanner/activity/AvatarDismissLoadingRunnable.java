/*
 * Lets dismissLoadingDialog_ be posted as a Runnable. Each run makes that one call on the held
 * activity and returns nothing.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Deferred call to dismissLoadingDialog_; holds only the activity reference.
 */
class AvatarDismissLoadingRunnable implements Runnable {
  final EditAvatarActivity_ avatarActivity;

  AvatarDismissLoadingRunnable(EditAvatarActivity_ avatarActivity) {
    this.avatarActivity = avatarActivity;
  }

  public void run() {
    avatarActivity.dismissLoadingDialog_();
  }
}
