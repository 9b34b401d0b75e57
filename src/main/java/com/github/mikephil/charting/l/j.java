package com.github.mikephil.charting.l;

import com.github.mikephil.charting.charts.q;

import java.util.HashMap;

/**
 * Maps every scatter shape to the renderer that draws it.
 */
public final class j {

    protected HashMap<String, com.github.mikephil.charting.k.a.e> a;

    public j() {
        a();
    }

    /**
     * Keys are the shape's toString() value; a shape with no entry returns null.
     */
    public com.github.mikephil.charting.k.a.e a(q.a_2 shape) {
        return a.get(shape.toString());
    }

    /**
     * Builds a fresh map with one renderer per shape, replacing any earlier map.
     */
    protected void a() {
        a = new HashMap<String, com.github.mikephil.charting.k.a.e>();
        a.put(q.a_2.SQUARE.toString(), new com.github.mikephil.charting.k.a.f());
        a.put(q.a_2.CIRCLE.toString(), new com.github.mikephil.charting.k.a.c_2());
        a.put(q.a_2.TRIANGLE.toString(), new com.github.mikephil.charting.k.a.g());
        a.put(q.a_2.CROSS.toString(), new com.github.mikephil.charting.k.a.d_2());
        a.put(q.a_2.X.toString(), new com.github.mikephil.charting.k.a.h());
        a.put(q.a_2.CHEVRON_UP.toString(), new com.github.mikephil.charting.k.a.b_2());
        a.put(q.a_2.CHEVRON_DOWN.toString(), new com.github.mikephil.charting.k.a.a_2());
    }

}
