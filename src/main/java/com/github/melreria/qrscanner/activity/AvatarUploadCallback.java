/*
 * Completion handler for the avatar file upload started in EditAvatarActivity.uploadAvatar; a
 * successful save moves on to attaching the file to the user.
 */
package com.github.melreria.qrscanner.activity;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.SaveCallback;

class AvatarUploadCallback extends SaveCallback {
  final EditAvatarActivity avatarActivity;
  final AVFile avatarFile;

  AvatarUploadCallback(EditAvatarActivity avatarActivity, AVFile avatarFile) {
    this.avatarActivity = avatarActivity;
    this.avatarFile = avatarFile;
  }

  @Override
  public void done(AVException e) {
    // A null exception means the upload succeeded; on failure only a toast appears and the user
    // record stays unchanged.
    if (e == null) {
      avatarActivity.saveAvatar(avatarFile);
    } else {
      avatarActivity.showToast("头像修改失败，请检查网络连接");
    }
  }
}
