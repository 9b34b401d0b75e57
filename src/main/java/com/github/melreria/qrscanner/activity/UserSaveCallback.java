/*
 * Completion handler for saving the user after the avatar file is attached: success shows a toast,
 * sets RESULT_OK and closes EditAvatarActivity, while failure shows a toast and keeps the screen
 * open.
 */
package com.github.melreria.qrscanner.activity;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;

class UserSaveCallback extends SaveCallback {
  final EditAvatarActivity avatarActivity;

  UserSaveCallback(EditAvatarActivity avatarActivity) {
    this.avatarActivity = avatarActivity;
  }

  @Override
  public void done(AVException e) {
    if (e == null) {
      avatarActivity.showToast("头像修改成功");
      avatarActivity.setResult(EditAvatarActivity.RESULT_OK);
      avatarActivity.finish();
    } else {
      avatarActivity.showToast("头像修改失败，请检查网络连接");
    }
  }
}
