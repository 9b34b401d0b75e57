/*
 * Runnable that stores a title, text and url and, when run, passes them unchanged to
 * callSuperShowMessageDialog on the activity.
 */
package com.github.melreria.qrscanner.activity;

class ResultShowMessageTask implements Runnable {

    final ResultActivity_ activity;
    final String title;
    final String text;
    final String url;

    ResultShowMessageTask(ResultActivity_ activity, String title, String text, String url) {
        this.activity = activity;
        this.title = title;
        this.text = text;
        this.url = url;
    }

    @Override
    public void run() {
        activity.callSuperShowMessageDialog(title, text, url);
    }
}
