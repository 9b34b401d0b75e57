/*
 * Runnable that, when run, passes its stored text to callSuperShareToWeb on the activity.
 */
package com.github.melreria.qrscanner.activity;

class ResultShareToWebTask implements Runnable {

    final ResultActivity_ activity;
    final String text;

    ResultShareToWebTask(ResultActivity_ activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.callSuperShareToWeb(text);
    }
}
