// Stand-in for MPAndroidChart's IValueFormatter: the type of a chart's value format.
package com.github.mikephil.charting.formatter;

/**
 * Declares no methods, unlike the library's getFormattedValue.
 */
public interface IValueFormatter {
}
