// MPAndroidChart library file: its map of scatter shapes to
// shape renderers. Nothing in the app uses it.
package com.github.mikephil.charting.renderer.scatter;

import com.github.mikephil.charting.charts.ScatterChart;

import java.util.HashMap;

/**
 * Maps every scatter shape to the renderer that draws it.
 */
public final class ShapeRendererMap {

    protected HashMap<String, IShapeRenderer> mShapeRenderers;

    public ShapeRendererMap() {
        buildRenderers();
    }

    /**
     * Keys are the shape's toString() value; a shape with no entry returns null.
     */
    public IShapeRenderer getRendererForShape(ScatterChart.ScatterShape shape) {
        return mShapeRenderers.get(shape.toString());
    }

    /**
     * Builds a fresh map with one renderer per shape, replacing any earlier map.
     */
    protected void buildRenderers() {
        mShapeRenderers = new HashMap<String, IShapeRenderer>();
        mShapeRenderers.put(ScatterChart.ScatterShape.SQUARE.toString(), new SquareShapeRenderer());
        mShapeRenderers.put(ScatterChart.ScatterShape.CIRCLE.toString(), new CircleShapeRenderer());
        mShapeRenderers.put(ScatterChart.ScatterShape.TRIANGLE.toString(), new TriangleShapeRenderer());
        mShapeRenderers.put(ScatterChart.ScatterShape.CROSS.toString(), new CrossShapeRenderer());
        mShapeRenderers.put(ScatterChart.ScatterShape.X.toString(), new XShapeRenderer());
        mShapeRenderers.put(ScatterChart.ScatterShape.CHEVRON_UP.toString(), new ChevronUpShapeRenderer());
        mShapeRenderers.put(ScatterChart.ScatterShape.CHEVRON_DOWN.toString(), new ChevronDownShapeRenderer());
    }

}
