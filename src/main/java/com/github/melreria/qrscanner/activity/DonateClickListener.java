/*
 * Forwards a tap to sendDonationFeedback on the given HelpActivity_, which opens an email whose
 * subject marks it as donation feedback.
 */
package com.github.melreria.qrscanner.activity;

import android.view.View;

class DonateClickListener implements View.OnClickListener {
  final HelpActivity_ helpActivity;

  DonateClickListener(HelpActivity_ helpActivity) {
    this.helpActivity = helpActivity;
  }

  public void onClick(View view) {
    helpActivity.sendDonationFeedback();
  }
}
