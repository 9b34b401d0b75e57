/*
 * Background job that passes one byte array to uploadAvatar_ when BackgroundExecutor runs it. The
 * id, delay and serial values go to the Task constructor.
 */
package com.github.melreria.qrscanner.activity;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task for uploadAvatar_. The byte array is kept by reference, and any Throwable goes
 * to the default uncaught handler.
 */
class AvatarUploadTask extends BackgroundExecutor.Task {
  final EditAvatarActivity_ avatarActivity;
  /**
   * The array is not copied, so any change the caller makes to it before the task runs reaches the
   * upload.
   */
  final byte[] avatarBytes;

  AvatarUploadTask(EditAvatarActivity_ avatarActivity, String id, int delay, String serial,
      byte[] avatarBytes) {
    super(id, delay, serial);
    this.avatarActivity = avatarActivity;
    this.avatarBytes = avatarBytes;
  }

  @Override
  public void execute() {
    try {
      avatarActivity.uploadAvatar_(avatarBytes);
    } catch (Throwable e) {
      Thread.getDefaultUncaughtExceptionHandler()
          .uncaughtException(Thread.currentThread(), e);
    }
  }
}
