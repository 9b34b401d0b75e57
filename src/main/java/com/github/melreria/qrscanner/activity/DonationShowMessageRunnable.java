/*
 * Runnable that calls callSuperShowMessageDialog on the held activity. The three Strings are
 * passed in constructor order, so swapping them at a call site still compiles and sends each value
 * to the wrong parameter.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Deferred call to the base showMessageDialog; the three strings are fixed when this is constructed.
 */
class DonationShowMessageRunnable implements Runnable {
  final DonationActivity_ donationActivity;
  final String title;
  final String message;
  final String positiveTitle;

  DonationShowMessageRunnable(DonationActivity_ donationActivity, String title, String message, String positiveTitle) {
    this.donationActivity = donationActivity;
    this.title = title;
    this.message = message;
    this.positiveTitle = positiveTitle;
  }

  public void run() {
    donationActivity.callSuperShowMessageDialog(title, message, positiveTitle);
  }
}
