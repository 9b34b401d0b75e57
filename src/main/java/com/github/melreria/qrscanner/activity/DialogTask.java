package com.github.melreria.qrscanner.activity;

/**
 * Carries the arguments of showLoadingDialog so the call can run later as a Runnable.
 */
class DialogTask implements Runnable {

    final ResultActivity_ activity;
    final String title;
    final String text;
    final boolean closeOnTouch;
    final boolean cancelable;

    DialogTask(ResultActivity_ activity, String title, String text, boolean closeOnTouch, boolean cancelable) {
        this.activity = activity;
        this.title = title;
        this.text = text;
        this.closeOnTouch = closeOnTouch;
        this.cancelable = cancelable;
    }

    @Override
    public void run() {
        // closeOnTouch and cancelable are passed in this order.
        activity.callSuperShowLoadingDialog(title, text, closeOnTouch, cancelable);
    }
}
