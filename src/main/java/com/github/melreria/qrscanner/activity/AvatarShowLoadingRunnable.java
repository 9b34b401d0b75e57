/*
 * Lets the loading dialog be shown from a posted Runnable. The two booleans reach
 * showLoadingDialog_ in constructor order, so swapping them at a call site still compiles but
 * swaps their effect.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Captures the title, message and both flags so showLoadingDialog_ runs later with the values
 * fixed at construction.
 */
class AvatarShowLoadingRunnable implements Runnable {
  final EditAvatarActivity_ avatarActivity;
  final String title;
  final String message;
  final boolean enabled;
  final boolean visible;

  AvatarShowLoadingRunnable(EditAvatarActivity_ avatarActivity, String title, String message,
      boolean enabled, boolean visible) {
    this.avatarActivity = avatarActivity;
    this.title = title;
    this.message = message;
    this.enabled = enabled;
    this.visible = visible;
  }

  public void run() {
    avatarActivity.showLoadingDialog_(title, message, enabled, visible);
  }
}
