/*
 * Forwards a tap on its view to reportBug on the HelpActivity_ given at construction, which opens
 * the bug-report email.
 */
package com.github.melreria.qrscanner.activity;

import android.view.View;

class BugClickListener implements View.OnClickListener {
  final HelpActivity_ helpActivity;

  BugClickListener(HelpActivity_ helpActivity) {
    this.helpActivity = helpActivity;
  }

  public void onClick(View view) {
    helpActivity.reportBug();
  }
}
