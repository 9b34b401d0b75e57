/*
 * When run, hands the AVFile captured at construction to showAvatar_ on the EditAvatarActivity_
 * instance, so the avatar is displayed by whichever thread runs it.
 */
package com.github.melreria.qrscanner.activity;

import com.avos.avoscloud.AVFile;

class AvatarUpdateRunnable implements Runnable {
  final EditAvatarActivity_ avatarActivity;
  final AVFile avatarFile;

  AvatarUpdateRunnable(EditAvatarActivity_ avatarActivity, AVFile avatarFile) {
    this.avatarActivity = avatarActivity;
    this.avatarFile = avatarFile;
  }

  public void run() {
    avatarActivity.showAvatar_(avatarFile);
  }
}
