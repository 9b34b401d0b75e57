package com.github.melreria.qrscanner.activity;

import android.view.View;

/**
 * Captures the arguments for the base showOptionsDialog so it can run later. resId, the click listener and the
 * FillInListener are passed through as given, nulls included.
 */
class ShowButtonRunnable implements Runnable {
  final DonationActivity_ donationActivity;
  final String title;
  final String message;
  final int resId;
  final View.OnClickListener listener;
  final com.github.melreria.qrscanner.i.FillInDialog.FillInListener callback;

  ShowButtonRunnable(DonationActivity_ donationActivity, String title, String message, int resId,
      View.OnClickListener listener,
      com.github.melreria.qrscanner.i.FillInDialog.FillInListener callback) {
    this.donationActivity = donationActivity;
    this.title = title;
    this.message = message;
    this.resId = resId;
    this.listener = listener;
    this.callback = callback;
  }

  public void run() {
    donationActivity.callSuperShowOptionsDialog(title, message, resId, listener, callback);
  }
}
