// Stand-in for MPAndroidChart's ScatterChart: only its ScatterShape names, which the library's
// shape-renderer map (ShapeRendererMap) keys on. The app draws no scatter chart.
package com.github.mikephil.charting.charts;

public class ScatterChart {
    public enum ScatterShape {
        SQUARE, CIRCLE, TRIANGLE, CROSS, X, CHEVRON_UP, CHEVRON_DOWN
    }
}
