package com.github.melreria.qrscanner.activity;

/**
 * Deferred call to the base showMessageDialog; the three strings are fixed when this is constructed.
 */
class ShowTextRunnable implements Runnable {
  final DonationActivity_ donationActivity;
  final String title;
  final String message;
  final String extra;

  ShowTextRunnable(DonationActivity_ donationActivity, String title, String message, String extra) {
    this.donationActivity = donationActivity;
    this.title = title;
    this.message = message;
    this.extra = extra;
  }

  public void run() {
    donationActivity.callSuperShowMessageDialog(title, message, extra);
  }
}
