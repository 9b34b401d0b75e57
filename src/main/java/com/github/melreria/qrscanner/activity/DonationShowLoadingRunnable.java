/*
 * Runnable that calls callSuperShowLoadingDialog on the held activity with the stored arguments.
 * The two booleans reach that method in constructor order, so swapping them at a call site still
 * compiles but swaps their effect.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Captures the title, message and both flags so the base showLoadingDialog runs later with the values
 * fixed at construction.
 */
class DonationShowLoadingRunnable implements Runnable {
  final DonationActivity_ donationActivity;
  final String title;
  final String message;
  final boolean enabled;
  final boolean visible;

  DonationShowLoadingRunnable(DonationActivity_ donationActivity, String title, String message,
      boolean enabled, boolean visible) {
    this.donationActivity = donationActivity;
    this.title = title;
    this.message = message;
    this.enabled = enabled;
    this.visible = visible;
  }

  public void run() {
    donationActivity.callSuperShowLoadingDialog(title, message, enabled, visible);
  }
}
