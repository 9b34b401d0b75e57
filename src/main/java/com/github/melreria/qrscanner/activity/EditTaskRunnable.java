package com.github.melreria.qrscanner.activity;

import org.androidannotations.api.BackgroundExecutor;

class EditTaskRunnable extends BackgroundExecutor.Task {
  final EditAvatarActivity_ avatarActivity;

  EditTaskRunnable(EditAvatarActivity_ avatarActivity, String url, int priority, String bg_task) {
    super(url, priority, bg_task);
    this.avatarActivity = avatarActivity;
  }

  @Override
  public void execute() {
    // Any Throwable from loadAvatar_ goes to the default uncaught handler instead of ending
    // quietly on the executor thread.
    try {
      avatarActivity.loadAvatar_();
    } catch (Throwable e) {
      Thread.getDefaultUncaughtExceptionHandler()
          .uncaughtException(Thread.currentThread(), e);
    }
  }
}
