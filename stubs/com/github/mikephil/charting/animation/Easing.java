// Stand-in for MPAndroidChart's Easing: names the easing curve of a chart animation.
package com.github.mikephil.charting.animation;

public class Easing {
    /**
     * Only EaseInOutQuad here; the library lists many more curves.
     */
    public enum EasingOption {
        EaseInOutQuad
    }
}
