// MPAndroidChart library file from the first commit (obfuscated name j): its map of scatter shapes to
// shape renderers. Nothing in the app uses it.
package com.github.mikephil.charting.l;

import com.github.mikephil.charting.charts.ScatterChart;

import java.util.HashMap;

/**
 * Maps every scatter shape to the renderer that draws it.
 */
public final class j {

    protected HashMap<String, com.github.mikephil.charting.renderer.scatter.IShapeRenderer> a;

    public j() {
        a();
    }

    /**
     * Keys are the shape's toString() value; a shape with no entry returns null.
     */
    public com.github.mikephil.charting.renderer.scatter.IShapeRenderer a(ScatterChart.ScatterShape shape) {
        return a.get(shape.toString());
    }

    /**
     * Builds a fresh map with one renderer per shape, replacing any earlier map.
     */
    protected void a() {
        a = new HashMap<String, com.github.mikephil.charting.renderer.scatter.IShapeRenderer>();
        a.put(ScatterChart.ScatterShape.SQUARE.toString(), new com.github.mikephil.charting.renderer.scatter.SquareShapeRenderer());
        a.put(ScatterChart.ScatterShape.CIRCLE.toString(), new com.github.mikephil.charting.renderer.scatter.CircleShapeRenderer());
        a.put(ScatterChart.ScatterShape.TRIANGLE.toString(), new com.github.mikephil.charting.renderer.scatter.TriangleShapeRenderer());
        a.put(ScatterChart.ScatterShape.CROSS.toString(), new com.github.mikephil.charting.renderer.scatter.CrossShapeRenderer());
        a.put(ScatterChart.ScatterShape.X.toString(), new com.github.mikephil.charting.renderer.scatter.XShapeRenderer());
        a.put(ScatterChart.ScatterShape.CHEVRON_UP.toString(), new com.github.mikephil.charting.renderer.scatter.ChevronUpShapeRenderer());
        a.put(ScatterChart.ScatterShape.CHEVRON_DOWN.toString(), new com.github.mikephil.charting.renderer.scatter.ChevronDownShapeRenderer());
    }

}
