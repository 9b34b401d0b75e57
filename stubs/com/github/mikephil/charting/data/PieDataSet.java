// Stand-in for MPAndroidChart's PieDataSet: the slices (entries) of a pie; the drawing settings are
// accepted.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {
    /**
     * The library also offers OUTSIDE_SLICE.
     */
    public enum ValuePosition {
        INSIDE_SLICE
    }

    private final List<PieEntry> entries;

    /**
     * The label is dropped; the library keeps it.
     */
    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
    }

    public PieEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public void setColors(List<Integer> colors) {
    }

    public void setSliceSpace(float sliceSpace) {
    }

    public void setSelectionShift(float selectionShift) {
    }

    public void setYValuePosition(ValuePosition position) {
    }
}
