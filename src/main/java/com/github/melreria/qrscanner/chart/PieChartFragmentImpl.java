/*
 * Wires the annotated base fragment into the Android lifecycle. onCreate registers the fragment
 * with its own view-change notifier. Once the view exists, onViewCreated fires onViewChanged,
 * which binds the pie chart and calls refresh. The configureChart and setModel overrides post
 * runnables to a main-looper handler, and those runnables call back into the base versions through
 * the package-private super methods. loadCounts hands a task to the background executor, and
 * instances come from the builder, which passes in its argument bundle.
 */
package com.github.melreria.qrscanner.chart;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.PieChart;
import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.model.ScanResult;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PieChartFragmentImpl
    extends PieChartFragment
    implements HasViews, OnViewChangedListener
{
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

    private View rootView;

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    private Handler handler  = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration in injectDependencies reaches it,
        // then restores the previous notifier after onCreate.
        OnViewChangedNotifier previousLifecycleHelper = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousLifecycleHelper);
    }

    @Override
    public final View findViewById(int id) {
        // Null before onCreateView and after onDestroyView, so view lookups then return null
        // instead of failing.
        return (rootView == null ? null : rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // When the inherited onCreateView supplies no view, the layout is inflated unattached, and
        // the container attaches it later.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.member_pager_item, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on this registered fragment, which binds the chart and runs refresh.
        lifecycleHelper.notifyViewChanged(this);
    }

    public static PieChartFragmentImpl.Builder builder() {
        return new PieChartFragmentImpl.Builder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Must come before refresh, because configureChart does nothing while the chart is null.
        mChart = (PieChart) hasViews.findViewById(R.id.pieChart);
        refresh();
    }

    @Override
    public void configureChart(PieChart chart, ScanResult result) {
        // Posting defers drawing to a later main-thread turn, even when the caller is already on
        // the main thread.
        handler.post(new ChartRenderRunnable(this, chart, result));
    }

    @Override
    public void setModel(ScanResult result) {
        handler.post(new ModelUpdateRunnable(this, result));
    }

    @Override
    public void loadCounts() {
        // Runs the count loading off the caller's thread.
        BackgroundExecutor.execute(new LoadCountsTask(this, "", 1400, ""));
    }

    public static class Builder extends FragmentBuilder {

        @Override
        public PieChartFragment build() {
            PieChartFragmentImpl fragment_ = new PieChartFragmentImpl();
            // args is the bundle gathered by the builder, and it becomes the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    // Entry points for the posted tasks to run the annotated base implementations
    void superLoadCounts() {
        super.loadCounts();
    }

    void superConfigureChart(PieChart chart, ScanResult result) {
        super.configureChart(chart, result);
    }

    void superSetModel(ScanResult result) {
        super.setModel(result);
    }
}
