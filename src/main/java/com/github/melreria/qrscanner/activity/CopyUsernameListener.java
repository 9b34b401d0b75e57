/*
 * Forwards a tap to copyUsername on the given DonationActivity_, which passes the current user's
 * name to DateFormatter.copyText.
 */
package com.github.melreria.qrscanner.activity;

import android.view.View;

class CopyUsernameListener implements View.OnClickListener {
  final DonationActivity_ donationActivity;

  CopyUsernameListener(DonationActivity_ donationActivity) {
    this.donationActivity = donationActivity;
  }

  public void onClick(View view) {
    donationActivity.copyUsername();
  }
}
