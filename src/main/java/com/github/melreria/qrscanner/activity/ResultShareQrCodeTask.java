/*
 * Delays sharing a QR code on ResultActivity_; the captured title and text are passed in that
 * order each time the task runs.
 */
package com.github.melreria.qrscanner.activity;

/**
 * Posts shareQrCode. title is passed as the url and text as the description.
 */
class ResultShareQrCodeTask implements Runnable {

    final ResultActivity_ activity;
    final String title;
    final String text;

    ResultShareQrCodeTask(ResultActivity_ activity, String title, String text) {
        this.activity = activity;
        this.title = title;
        this.text = text;
    }

    @Override
    public void run() {
        activity.callSuperShareQrCode(title, text);
    }
}
