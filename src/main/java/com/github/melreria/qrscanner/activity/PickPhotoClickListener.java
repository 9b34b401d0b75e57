/*
 * Forwards a tap to pickAvatar on the given EditAvatarActivity_, which opens the one-photo picker
 * that starts the crop and upload chain.
 */
package com.github.melreria.qrscanner.activity;

import android.view.View;

class PickPhotoClickListener implements View.OnClickListener {
  final EditAvatarActivity_ avatarActivity;

  PickPhotoClickListener(EditAvatarActivity_ avatarActivity) {
    this.avatarActivity = avatarActivity;
  }

  public void onClick(View view) {
    avatarActivity.pickAvatar();
  }
}
