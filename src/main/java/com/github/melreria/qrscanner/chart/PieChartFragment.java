/*
 * Draws one scan result as a two-slice pie: the model's level against its mode. The model arrives
 * through setModel. Once views are bound, refresh draws it and then schedules loadCounts.
 * loadCounts fetches a count for the current user according to the model's score, stores it and a
 * computed total back into the model, and redraws. Every drawing goes through configureChart,
 * which sets chart options and hands the level and mode to renderPie.
 */
package com.github.melreria.qrscanner.chart;

import android.graphics.Color;
import android.support.v4.app.Fragment;

import com.avos.avoscloud.AVUser;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.query.RecordQuery;
import com.github.melreria.qrscanner.query.ShareQuery;
import com.github.melreria.qrscanner.model.ScanResult;
import com.github.melreria.qrscanner.j.DonationRatioCalculator;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 显示会员卡的Fragment
 */
@EFragment(R.layout.member_pager_item)
public class PieChartFragment extends Fragment {

	@ViewById(R.id.pieChart)
    PieChart mChart;

	/**
	 * Stays null until setModel runs; loadCounts and configureChart both stop early while it is
	 * null.
	 */
	private ScanResult model;

	@Background(delay = 1400)
	public void loadCounts() {
		// A page restored by the fragment manager has no model: there is nothing to count into.
		if (model == null) {
			return;
		}
		// Score 0 counts the current user's collected records and score 1 counts their shares; any
		// other score leaves the count at 0.
		int already = 0;
		switch (model.getScore()) {
			case 0:
				// 已领数量
				already = RecordQuery.getInstance().countCollectedRecords(AVUser.getCurrentUser());
				break;
			case 1:
				already = ShareQuery.getInstance().countShares(AVUser.getCurrentUser());
				break;
		}
		int total = DonationRatioCalculator.getInstance().computeRatio();
		model.setLevel(already);
		model.setMode(total);
		// Called from this background method; the subclass override posts it to the main thread
		// before any drawing happens.
		configureChart(mChart, model);
	}

	@AfterViews
	public void refresh() {
		// Draws whatever model is already set before the delayed count refresh; a null model makes
		// this call do nothing.
		configureChart(mChart, model);
		loadCounts();
	}

	@UiThread
	public void configureChart(PieChart chart, ScanResult result) {
		// The chart is null before views are bound, and the model is null before setModel runs.
		if (chart == null || result == null) {
			return;
		}

		chart.setDrawCenterText(true);
		chart.setRotationAngle(0);
		chart.setRotationEnabled(false);
		chart.setHighlightPerTapEnabled(false);
		chart.setUsePercentValues(true);
		chart.invalidate();

		chart.setDescription("");
		chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
		// Index 0 holds the level and index 1 the mode; renderPie reads them in that order.
		List<Integer> counts = new ArrayList<>();
		counts.add(result.getLevel());
		counts.add(result.getMode());
		renderPie(chart, counts, result.getContent());
	}

	private void renderPie(PieChart chart, List<Integer> items, String title) {
		ArrayList<PieEntry> entries = new ArrayList<>();
		try {
			// Example: level 3 and mode 10 give slices of 3 and 7, shown as 30 and 70 percent,
			// with the title, a newline and 3/10 as centre text. If getActivity returns null, the
			// exception is caught and the chart gets only the entries added before it.
			entries.add(new PieEntry(items.get(0), getActivity().getString(R.string.already_use)));
			entries.add(new PieEntry(items.get(1)-items.get(0), getActivity().getString(R.string.total)));
			chart.setCenterText(title + "\n" +
			String.valueOf(items.get(0)) + "/" + String.valueOf(items.get(1)));
		} catch (Exception e) {
			e.printStackTrace();
		}

		PieDataSet dataSet = new PieDataSet(entries, "");
		dataSet.setSliceSpace(3f);
		dataSet.setSelectionShift(5f);
		ArrayList<Integer> colors = new ArrayList<>();
		int orange = Color.rgb(255, 102, 0);
		int lightGreen = Color.rgb(124, 179, 66);

		// Colours follow entry order: orange for the first slice, light green for the second.
		colors.add(orange);
		colors.add(lightGreen);
		dataSet.setColors(colors);
		dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);

		PieData data = new PieData(dataSet);
		data.setValueFormatter(new PercentFormatter());

		data.setValueTextSize(10f);
		data.setValueTextColor(0xFFFFFFFF);
		chart.setData(data);
		// Clears any highlighted slice before the redraw.
		chart.highlightValues((Highlight[]) null);
		chart.invalidate();
	}

	@UiThread
	public void setModel(ScanResult result) {
		this.model = result;
		if (mChart != null) {
			configureChart(mChart, result);
		}
	}
}
