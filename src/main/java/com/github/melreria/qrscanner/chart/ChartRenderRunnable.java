/*
 * Holds a fragment, chart and model so that, when posted to the main-thread handler, it runs the
 * base fragment's configureChart later on the UI thread.
 */
package com.github.melreria.qrscanner.chart;

import com.github.mikephil.charting.charts.PieChart;
import com.github.melreria.qrscanner.model.ScanResult;

final class ChartRenderRunnable implements Runnable {
    private final PieChartFragmentImpl fragment;
    private final PieChart chart;
    private final ScanResult model;

    ChartRenderRunnable(PieChartFragmentImpl fragment, PieChart chart, ScanResult model) {
        this.fragment = fragment;
        this.chart = chart;
        this.model = model;
    }

    @Override
    public void run() {
        fragment.superConfigureChart(chart, model);
    }
}
