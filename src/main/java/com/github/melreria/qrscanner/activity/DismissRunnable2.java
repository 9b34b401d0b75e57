package com.github.melreria.qrscanner.activity;

/**
 * Deferred call to the base dismissLoadingDialog; holds only the activity reference.
 */
class DismissRunnable2 implements Runnable {
  final DonationActivity_ donationActivity;

  DismissRunnable2(DonationActivity_ donationActivity) {
    this.donationActivity = donationActivity;
  }

  public void run() {
    donationActivity.callSuperDismissLoadingDialog();
  }
}
