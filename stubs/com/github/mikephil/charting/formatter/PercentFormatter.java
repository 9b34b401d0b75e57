// Stand-in for MPAndroidChart's PercentFormatter: names the percentage format of the chart values.
package com.github.mikephil.charting.formatter;

/**
 * Formats nothing here; the library appends a percent sign.
 */
public class PercentFormatter implements IValueFormatter {
}
