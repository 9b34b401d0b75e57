package com.github.melreria.qrscanner.activity;

/**
 * Posts shareToWeb with text as the scheme-less url.
 */
class ShowTextTask implements Runnable {

    final ResultActivity_ activity;
    final String text;

    ShowTextTask(ResultActivity_ activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.callSuperShareToWeb(text);
    }
}
