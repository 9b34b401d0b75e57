// Stand-in for MPAndroidChart's IShapeRenderer: the type of the scatter-shape renderers that the
// library's map (ShapeRendererMap) holds. The app draws no scatter chart, so nothing renders
// through it.
package com.github.mikephil.charting.renderer.scatter;

/**
 * Declares no methods; the library's interface declares renderShape.
 */
public interface IShapeRenderer {
}
