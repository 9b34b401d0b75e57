package com.github.melreria.qrscanner.activity;

import com.avos.avoscloud.AVFile;

import org.androidannotations.api.BackgroundExecutor;

class AvatarTaskRunnable extends BackgroundExecutor.Task {
  final EditAvatarActivity_ avatarActivity;
  final AVFile avatarFile;

  AvatarTaskRunnable(EditAvatarActivity_ avatarActivity, String url, int priority, String bg_task,
      AVFile avatarFile) {
    super(url, priority, bg_task);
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
