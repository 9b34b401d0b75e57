// Stand-in for MPAndroidChart's PieChart (a renderer, not rebuilt here): a plain view that keeps
// the PieData it is given (getData); the style and animation calls are accepted and draw nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * A View here, where the library's charts are ViewGroups; the library also applies each setting
 * and animates on animateY, which do nothing here.
 */
public class PieChart extends View {
    private PieData data;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public PieData getData() {
        return data;
    }

    public void setCenterText(CharSequence text) {
    }

    public void setDescription(String description) {
    }

    public void setDrawCenterText(boolean enabled) {
    }

    public void setUsePercentValues(boolean enabled) {
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setRotationAngle(float angle) {
    }

    public void highlightValues(Highlight[] highs) {
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
    }
}
