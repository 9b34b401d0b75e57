/*
 * Click handler that forwards any tap on its view to donateByAlipay on the DonationActivity_
 * instance given at construction.
 */
package com.github.melreria.qrscanner.activity;

import android.view.View;

class AlipayClickListener implements View.OnClickListener {
  final DonationActivity_ donationActivity;

  AlipayClickListener(DonationActivity_ donationActivity) {
    this.donationActivity = donationActivity;
  }

  public void onClick(View view) {
    donationActivity.donateByAlipay();
  }
}
