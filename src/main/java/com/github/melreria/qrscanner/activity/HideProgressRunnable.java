package com.github.melreria.qrscanner.activity;

/**
 * Deferred call to the base hideMessageDialog; holds only the activity reference.
 */
class HideProgressRunnable implements Runnable {
  final DonationActivity_ donationActivity;

  HideProgressRunnable(DonationActivity_ donationActivity) {
    this.donationActivity = donationActivity;
  }

  public void run() {
    donationActivity.callSuperHideMessageDialog();
  }
}
