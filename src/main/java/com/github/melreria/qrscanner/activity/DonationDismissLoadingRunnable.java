/*
 * Runnable that calls callSuperDismissLoadingDialog on the held activity each time it runs. The
 * activity stays reachable while the Runnable is queued.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Deferred call to the base dismissLoadingDialog; holds only the activity reference.
 */
class DonationDismissLoadingRunnable implements Runnable {
  final DonationActivity_ donationActivity;

  DonationDismissLoadingRunnable(DonationActivity_ donationActivity) {
    this.donationActivity = donationActivity;
  }

  public void run() {
    donationActivity.callSuperDismissLoadingDialog();
  }
}
