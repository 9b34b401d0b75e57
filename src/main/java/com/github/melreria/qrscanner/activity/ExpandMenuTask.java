/*
 * Runnable that, when run, opens the activity's floating action menu through callSuperExpandMenu.
 */
package com.github.melreria.qrscanner.activity;

class ExpandMenuTask implements Runnable {

    final ResultActivity_ activity;

    ExpandMenuTask(ResultActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.callSuperExpandMenu();
    }
}
