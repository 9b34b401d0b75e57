// Stand-in for MPAndroidChart's XShapeRenderer: an entry of the library's scatter-shape map
// (l/j.java); the app draws no scatter chart.
package com.github.mikephil.charting.renderer.scatter;

public class XShapeRenderer implements IShapeRenderer {
}
