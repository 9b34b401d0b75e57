// Stand-in for MPAndroidChart's MPPointF: a point in pixels (the centre ViewPortHandler hands out).
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    /**
     * Allocates a new point each call; the library takes points from a pool.
     */
    public static MPPointF getInstance(float x, float y) {
        MPPointF point = new MPPointF();
        point.x = x;
        point.y = y;
        return point;
    }
}
