/*
 * Posted by the fragment's setModel override, it later runs the base setModel on the main thread,
 * storing the model and redrawing.
 */
package com.github.melreria.qrscanner.chart;

import com.github.melreria.qrscanner.model.ScanResult;

final class ModelUpdateRunnable implements Runnable {
    private final PieChartFragmentImpl fragment;

    private final ScanResult model;

    ModelUpdateRunnable(PieChartFragmentImpl fragment, ScanResult model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void run() {
        fragment.superSetModel(model);
    }
}
