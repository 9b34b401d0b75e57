// Stand-in for MPAndroidChart's PieEntry: one slice's value (its label is not drawn here).
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float value;

    /**
     * Drops the label, which the library stores.
     */
    public PieEntry(float value, String label) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
