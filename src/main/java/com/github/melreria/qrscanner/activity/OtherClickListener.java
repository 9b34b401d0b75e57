/*
 * Forwards a tap to sendOtherFeedback on the given HelpActivity_, which opens an email tagged with
 * the other-feedback subject header.
 */
package com.github.melreria.qrscanner.activity;

import android.view.View;

class OtherClickListener implements View.OnClickListener {
  final HelpActivity_ helpActivity;

  OtherClickListener(HelpActivity_ helpActivity) {
    this.helpActivity = helpActivity;
  }

  public void onClick(View view) {
    helpActivity.sendOtherFeedback();
  }
}
