/*
 * Runnable whose run calls callSuperShowLoadingDialog on the held activity. The two booleans reach
 * that method in constructor order, so swapping them at a call site still compiles but swaps their
 * effect.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Captures the title, message and both flags for a later call of the base showLoadingDialog.
 */
class HelpShowLoadingTask implements Runnable {
  final HelpActivity_ helpActivity;
  final String title;
  final String message;
  final boolean enabled;
  final boolean visible;

  HelpShowLoadingTask(HelpActivity_ helpActivity, String title, String message, boolean enabled,
      boolean visible) {
    this.helpActivity = helpActivity;
    this.title = title;
    this.message = message;
    this.enabled = enabled;
    this.visible = visible;
  }

  public void run() {
    helpActivity.callSuperShowLoadingDialog(title, message, enabled, visible);
  }
}
