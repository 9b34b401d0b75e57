/*
 * Runnable that, when run, shows its stored text as a toast through callSuperShowToast on the
 * activity.
 */
package com.github.melreria.qrscanner.activity;

class ResultShowToastTask implements Runnable {

    final ResultActivity_ activity;
    final String text;

    ResultShowToastTask(ResultActivity_ activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.callSuperShowToast(text);
    }
}
