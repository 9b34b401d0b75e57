/*
 * Builds one pie-chart page per scan result and titles each page with that result's content.
 * Pages, titles and the count all read the same item list by position. After setItems, refresh
 * tells the pager to rebuild.
 */
package com.github.melreria.qrscanner.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;

import com.github.melreria.qrscanner.chart.PieChartFragmentImpl;
import com.github.melreria.qrscanner.model.ScanResult;

import java.util.ArrayList;
import java.util.List;

public class RecordPagerAdapter extends FragmentPagerAdapter {

    private AppCompatActivity activity;
    private List<ScanResult> items;
    public RecordPagerAdapter(AppCompatActivity activity, List<ScanResult> items) {
        super(activity.getSupportFragmentManager());
        this.activity = activity;
        this.items = items;
        // A null list is replaced by an empty one, so getItem and getPageTitle never index into
        // null after construction.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
    }

    @Override
    public Fragment getItem(int position) {
        PieChartFragmentImpl fragment = new PieChartFragmentImpl();
        fragment.setModel(items.get(position));
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getContent();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    public List<ScanResult> getItems() {
        return items;
    }

    /**
     * Unlike the constructor, this keeps a null list as given, which getCount reports as zero
     * pages; call refresh afterwards so the pager picks up the new list.
     */
    public void setItems(List<ScanResult> items) {
        this.items = items;
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
