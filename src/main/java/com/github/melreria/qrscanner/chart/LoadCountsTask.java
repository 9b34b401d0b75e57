/*
 * A BackgroundExecutor.Task that calls PieChartFragmentImpl.superLoadCounts on the executor's
 * worker thread, with id, delay and tag passed straight to the base Task. The catch also covers
 * Errors and reports them against the worker thread.
 */
package com.github.melreria.qrscanner.chart;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs the base loadCounts in the background. Any throwable is handed to the default uncaught
 * exception handler rather than left inside the executor.
 */
final class LoadCountsTask extends BackgroundExecutor.Task {
    private final PieChartFragmentImpl fragment;

    LoadCountsTask(PieChartFragmentImpl fragment, String id, int delay, String tag) {
        super(id, delay, tag);
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        try {
            fragment.superLoadCounts();
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
