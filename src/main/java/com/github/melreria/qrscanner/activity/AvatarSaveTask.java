/*
 * Background job that hands one AVFile to saveAvatar_ when BackgroundExecutor runs it. The
 * activity and the file are fixed at construction, and id, delay and serial go straight to the
 * Task constructor.
 */
package com.github.melreria.qrscanner.activity;

import com.avos.avoscloud.AVFile;

import org.androidannotations.api.BackgroundExecutor;

class AvatarSaveTask extends BackgroundExecutor.Task {
  final EditAvatarActivity_ avatarActivity;
  /**
   * Passed to saveAvatar_ exactly as given, null included, because nothing here checks it.
   */
  final AVFile avatarFile;

  AvatarSaveTask(EditAvatarActivity_ avatarActivity, String id, int delay, String serial,
      AVFile avatarFile) {
    super(id, delay, serial);
    this.avatarActivity = avatarActivity;
    this.avatarFile = avatarFile;
  }

  @Override
  public void execute() {
    // Any Throwable from saveAvatar_ is handed to the default uncaught handler, so a failed save
    // is reported rather than lost.
    try {
      avatarActivity.saveAvatar_(avatarFile);
    } catch (Throwable e) {
      Thread.getDefaultUncaughtExceptionHandler()
          .uncaughtException(Thread.currentThread(), e);
    }
  }
}
