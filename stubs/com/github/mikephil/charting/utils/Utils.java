// Stand-in for MPAndroidChart's Utils: the dp-to-pixel conversion ViewPortHandler uses.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public class Utils {
    /**
     * Uses the system density; the library returns dp unchanged until Utils.init has run.
     */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
