// Stand-in for MPAndroidChart's Easing: the easing curve named for a chart animation.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        EaseInOutQuad;

        /** The eased fraction (0..1) of an elapsed fraction (0..1). */
        public float getInterpolation(float input) {
            return input < 0.5f ? 2 * input * input : 1 - 2 * (1 - input) * (1 - input);
        }
    }
}
