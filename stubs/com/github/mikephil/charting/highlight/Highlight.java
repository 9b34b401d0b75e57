// Stand-in for MPAndroidChart's Highlight: a highlighted chart value (the app only clears them).
package com.github.mikephil.charting.highlight;

/**
 * Empty here; the library's Highlight holds x, y and data set index.
 */
public class Highlight {
}
