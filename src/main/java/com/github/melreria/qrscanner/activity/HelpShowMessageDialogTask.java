/*
 * Runnable whose run calls callSuperShowMessageDialog on the held activity. Title, message and
 * positiveTitle are all Strings and pass through in constructor order, so only that order keeps
 * them apart.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Deferred call to the base showMessageDialog; the three strings are fixed at construction.
 */
class HelpShowMessageDialogTask implements Runnable {
  final HelpActivity_ helpActivity;
  final String title;
  final String message;
  final String positiveTitle;

  HelpShowMessageDialogTask(HelpActivity_ helpActivity, String title, String message, String positiveTitle) {
    this.helpActivity = helpActivity;
    this.title = title;
    this.message = message;
    this.positiveTitle = positiveTitle;
  }

  public void run() {
    helpActivity.callSuperShowMessageDialog(title, message, positiveTitle);
  }
}
