/*
 * Holds the arguments of one confirm dialog and, when run, passes them unchanged to
 * showConfirmDialog_ on the EditAvatarActivity_ it was built with, so the dialog can be shown
 * later from a posted task.
 */
package com.github.melreria.qrscanner.activity;

class AvatarDialogRunnable implements Runnable {
  final EditAvatarActivity_ avatarActivity;
  final String title;
  final String message;
  final String positiveText;
  final String negativeText;
  final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback;

  AvatarDialogRunnable(EditAvatarActivity_ avatarActivity, String title, String message,
      String positiveText, String negativeText,
      com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback) {
    this.avatarActivity = avatarActivity;
    this.title = title;
    this.message = message;
    this.positiveText = positiveText;
    this.negativeText = negativeText;
    this.callback = callback;
  }

  /**
   * Only forwards the call; every value is fixed when the runnable is built.
   */
  public void run() {
    avatarActivity.showConfirmDialog_(title, message, positiveText, negativeText, callback);
  }
}
