package com.github.melreria.qrscanner.activity;

/**
 * Deferred call to the base dismissOptionsDialog; holds only the activity reference.
 */
class RefreshRunnable2 implements Runnable {
  final DonationActivity_ donationActivity;

  RefreshRunnable2(DonationActivity_ donationActivity) {
    this.donationActivity = donationActivity;
  }

  public void run() {
    donationActivity.callSuperDismissOptionsDialog();
  }
}
