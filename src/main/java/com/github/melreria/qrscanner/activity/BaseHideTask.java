package com.github.melreria.qrscanner.activity;

/**
 * Closes the loading dialog of the given BaseActivity_.
 */
class BaseHideTask implements Runnable {

    final BaseActivity_ activity;

    BaseHideTask(BaseActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BaseActivity_.callSuperDismissLoadingDialog(activity);
    }
}
