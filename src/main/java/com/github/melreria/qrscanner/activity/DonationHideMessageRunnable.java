/*
 * Runnable that calls callSuperHideMessageDialog on the held activity each time it runs. The
 * activity stays reachable while the Runnable is queued.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Deferred call to the base hideMessageDialog; holds only the activity reference.
 */
class DonationHideMessageRunnable implements Runnable {
  final DonationActivity_ donationActivity;

  DonationHideMessageRunnable(DonationActivity_ donationActivity) {
    this.donationActivity = donationActivity;
  }

  public void run() {
    donationActivity.callSuperHideMessageDialog();
  }
}
