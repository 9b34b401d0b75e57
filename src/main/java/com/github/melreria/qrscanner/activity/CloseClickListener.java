/*
 * Forwards a tap on its view to cancel on the given EditAvatarActivity_, which in
 * EditAvatarActivity just finishes the screen.
 */
package com.github.melreria.qrscanner.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
  final EditAvatarActivity_ avatarActivity;

  CloseClickListener(EditAvatarActivity_ avatarActivity) {
    this.avatarActivity = avatarActivity;
  }

  public void onClick(View view) {
    avatarActivity.cancel();
  }
}
