package com.github.melreria.qrscanner.activity;

/**
 * Deferred call to the base showMessageDialog; the three strings are fixed at construction.
 */
class HelpRunnable implements Runnable {
  final HelpActivity_ helpActivity;
  final String title;
  final String message;
  final String extra;

  HelpRunnable(HelpActivity_ helpActivity, String title, String message, String extra) {
    this.helpActivity = helpActivity;
    this.title = title;
    this.message = message;
    this.extra = extra;
  }

  public void run() {
    helpActivity.callSuperShowMessageDialog(title, message, extra);
  }
}
