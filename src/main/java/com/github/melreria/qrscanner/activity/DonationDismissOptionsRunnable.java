/*
 * Runnable that calls callSuperDismissOptionsDialog on the held activity each time it runs. The
 * activity stays reachable while the Runnable is queued.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Deferred call to the base dismissOptionsDialog; holds only the activity reference.
 */
class DonationDismissOptionsRunnable implements Runnable {
  final DonationActivity_ donationActivity;

  DonationDismissOptionsRunnable(DonationActivity_ donationActivity) {
    this.donationActivity = donationActivity;
  }

  public void run() {
    donationActivity.callSuperDismissOptionsDialog();
  }
}
