/*
 * Runnable that stores a text, a Record and a Share, any of which may be null, and passes them to
 * callSuperShowResult when run. The call can therefore be queued and applied to the result views
 * later.
 */
package com.github.melreria.qrscanner.activity;

import com.github.melreria.qrscanner.model.lean.Record;
import com.github.melreria.qrscanner.model.lean.Share;

class ShowResultTask implements Runnable {

    final ResultActivity_ activity;
    final String text;
    final Record record;
    final Share share;

    ShowResultTask(ResultActivity_ activity, String text, Record record, Share share) {
        this.activity = activity;
        this.text = text;
        this.record = record;
        this.share = share;
    }

    @Override
    public void run() {
        activity.callSuperShowResult(text, record, share);
    }
}
