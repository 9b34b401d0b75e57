/*
 * Help and feedback screen whose three buttons each build an email subject of the form "[app
 * name]" followed by a category string. Each passes that subject to DateFormatter.sendEmail with
 * an empty body, always addressed to the paypal_account string resource. Toolbar setup runs after
 * view binding.
 */
package com.github.melreria.qrscanner.activity;

import android.support.v7.widget.Toolbar;
import android.widget.Button;

import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.j.DateFormatter;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 帮助与反馈页面
 */
@EActivity(R.layout.activity_help)
public class HelpActivity extends BaseActivity {
  @ViewById
  Toolbar toolbar;
  @ViewById
  Button bugButton;
  @ViewById
  Button donateButton;
  @ViewById
  Button otherButton;

  @AfterViews
  public void setupToolbar() {
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    setTitle(R.string.help);
  }

  @Click
  public void reportBug() {
    // For an app name "App" and a bug header "Bug" the subject is "[App]Bug", with no space after
    // the bracket.
    StringBuilder sbSubject = new StringBuilder();
    sbSubject.append("[").append(getString(R.string.app_name)).append("]").append(
        getString(R.string.head_bug));
    String subject = sbSubject.toString();
    // The recipient is the paypal_account resource, as in the other two feedback methods, and the
    // body is empty.
    DateFormatter.sendEmail(HelpActivity.this, getString(R.string.paypal_account), subject, "");
  }

  @Click
  public void sendDonationFeedback() {
    // Same subject pattern as reportBug, using the donation header.
    StringBuilder sbSubject = new StringBuilder();
    sbSubject.append("[").append(getString(R.string.app_name))
        .append("]").append(getString(R.string.head_donation));
    String subject = sbSubject.toString();
    DateFormatter.sendEmail(HelpActivity.this, getString(R.string.paypal_account), subject, "");
  }

  @Click
  public void sendOtherFeedback() {
    // Same subject pattern as reportBug, using the other-feedback header.
    StringBuilder sbSubject = new StringBuilder();
    sbSubject.append("[").append(getString(R.string.app_name))
        .append("]").append(getString(R.string.head_other));
    String subject = sbSubject.toString();
    DateFormatter.sendEmail(HelpActivity.this, getString(R.string.paypal_account), subject, "");
  }
}
