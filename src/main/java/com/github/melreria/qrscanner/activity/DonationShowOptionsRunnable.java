/*
 * Runnable that calls callSuperShowOptionsDialog on the held activity with the stored arguments.
 * Nothing is checked or copied here, and the click listener and callback are held by reference.
 * Any state they capture is therefore read when they are invoked, not when this Runnable was
 * built.
 */
package com.github.melreria.qrscanner.activity;

import android.view.View;

/**
 * Captures the arguments for the base showOptionsDialog so it can run later. position, the click listener and the
 * FillInListener are passed through as given, nulls included.
 */
class DonationShowOptionsRunnable implements Runnable {
  final DonationActivity_ donationActivity;
  final String title;
  final String message;
  final int position;
  final View.OnClickListener listener;
  final com.github.melreria.qrscanner.i.FillInDialog.FillInListener callback;

  DonationShowOptionsRunnable(DonationActivity_ donationActivity, String title, String message, int position,
      View.OnClickListener listener,
      com.github.melreria.qrscanner.i.FillInDialog.FillInListener callback) {
    this.donationActivity = donationActivity;
    this.title = title;
    this.message = message;
    this.position = position;
    this.listener = listener;
    this.callback = callback;
  }

  public void run() {
    donationActivity.callSuperShowOptionsDialog(title, message, position, listener, callback);
  }
}
