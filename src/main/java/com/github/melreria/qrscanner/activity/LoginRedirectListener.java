/*
 * Dialog callback used by DonationActivity.checkLogin that starts LoginActivity_ from the donation
 * screen without finishing it. It ignores which button was pressed, so the button it is attached
 * to decides when login opens.
 */
package com.github.melreria.qrscanner.activity;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class LoginRedirectListener implements MaterialDialog.SingleButtonCallback {
  final DonationActivity donationActivity;

  LoginRedirectListener(DonationActivity donationActivity) {
    this.donationActivity = donationActivity;
  }

  @Override
  public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
    // 重定向到登录页面
    donationActivity.startActivity(new Intent(donationActivity, LoginActivity_.class));
  }
}
