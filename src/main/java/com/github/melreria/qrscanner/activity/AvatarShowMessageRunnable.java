/*
 * Lets showMessageDialog_ run from a posted Runnable. All three parameters are Strings, so only
 * their order at the call site keeps title, message and extra apart.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Deferred call to showMessageDialog_; the three strings are fixed when this is constructed.
 */
class AvatarShowMessageRunnable implements Runnable {
  final EditAvatarActivity_ avatarActivity;
  final String title;
  final String message;
  final String extra;

  AvatarShowMessageRunnable(EditAvatarActivity_ avatarActivity, String title, String message, String extra) {
    this.avatarActivity = avatarActivity;
    this.title = title;
    this.message = message;
    this.extra = extra;
  }

  public void run() {
    avatarActivity.showMessageDialog_(title, message, extra);
  }
}
