/*
 * Runnable that replays one callSuperShowConfirmDialog call with the values given at construction.
 * Title, message and both button texts are all Strings, so only their order at the call site keeps
 * them apart. The callback and the activity stay reachable until the Runnable is dropped.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Holds the confirm dialog arguments so the base showConfirmDialog can be called later. Each value, the
 * callback included, is passed through unchanged.
 */
class DonationShowConfirmRunnable implements Runnable {
  final DonationActivity_ donationActivity;
  final String title;
  final String message;
  final String positiveText;
  final String negativeText;
  final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback;

  DonationShowConfirmRunnable(DonationActivity_ donationActivity, String title, String message,
      String positiveText, String negativeText,
      com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback) {
    this.donationActivity = donationActivity;
    this.title = title;
    this.message = message;
    this.positiveText = positiveText;
    this.negativeText = negativeText;
    this.callback = callback;
  }

  public void run() {
    donationActivity.callSuperShowConfirmDialog(title, message, positiveText, negativeText, callback);
  }
}
