/*
 * Forwards a tap to donateByPaypal on the given DonationActivity_, which copies the paypal_account
 * string, shows the tip and tries to open the payment app.
 */
package com.github.melreria.qrscanner.activity;

import android.view.View;

class PaypalClickListener implements View.OnClickListener {
  final DonationActivity_ donationActivity;

  PaypalClickListener(DonationActivity_ donationActivity) {
    this.donationActivity = donationActivity;
  }

  public void onClick(View view) {
    donationActivity.donateByPaypal();
  }
}
