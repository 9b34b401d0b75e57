/*
 * Runnable that calls callSuperShowToast on the held activity with the stored text. Running it
 * again repeats the call with the same text.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Deferred call to the base showToast with the text fixed at construction.
 */
class DonationShowToastRunnable implements Runnable {
  final DonationActivity_ donationActivity;
  final String text;

  DonationShowToastRunnable(DonationActivity_ donationActivity, String text) {
    this.donationActivity = donationActivity;
    this.text = text;
  }

  public void run() {
    donationActivity.callSuperShowToast(text);
  }
}
