/*
 * Lets dismissOptionsDialog_ be posted as a Runnable. Each run makes that one call on the held
 * activity and returns nothing.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Deferred call to dismissOptionsDialog_; holds only the activity reference.
 */
class AvatarDismissOptionsRunnable implements Runnable {
  final EditAvatarActivity_ avatarActivity;

  AvatarDismissOptionsRunnable(EditAvatarActivity_ avatarActivity) {
    this.avatarActivity = avatarActivity;
  }

  public void run() {
    avatarActivity.dismissOptionsDialog_();
  }
}
