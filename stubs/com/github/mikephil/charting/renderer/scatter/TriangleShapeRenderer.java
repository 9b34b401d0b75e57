// Stand-in for MPAndroidChart's TriangleShapeRenderer: an entry of the library's scatter-shape map
// (ShapeRendererMap); the app draws no scatter chart.
package com.github.mikephil.charting.renderer.scatter;

/**
 * Empty here; the library's renderer draws the shape in renderShape.
 */
public class TriangleShapeRenderer implements IShapeRenderer {
}
