/*
 * Lets hiding the message dialog be posted as a Runnable. The activity stays reachable for as long
 * as the Runnable is queued.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Deferred call to hideMessageDialog_ with no arguments.
 */
class AvatarHideMessageRunnable implements Runnable {
  final EditAvatarActivity_ avatarActivity;

  AvatarHideMessageRunnable(EditAvatarActivity_ avatarActivity) {
    this.avatarActivity = avatarActivity;
  }

  public void run() {
    avatarActivity.hideMessageDialog_();
  }
}
