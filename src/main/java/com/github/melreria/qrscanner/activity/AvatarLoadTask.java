/*
 * Background job that runs loadAvatar_ on the given activity when BackgroundExecutor picks it up.
 * The id, delay and serial values go unchanged to the Task constructor, which uses them for
 * scheduling.
 */
package com.github.melreria.qrscanner.activity;

import org.androidannotations.api.BackgroundExecutor;

class AvatarLoadTask extends BackgroundExecutor.Task {
  final EditAvatarActivity_ avatarActivity;

  AvatarLoadTask(EditAvatarActivity_ avatarActivity, String id, int delay, String serial) {
    super(id, delay, serial);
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
