// MPAndroidChart library file: its ViewPortHandler, the
// chart content area and touch matrix. Nothing in the app uses it.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/**
 * Holds the chart's content area and touch matrix and keeps scale and
 * translation within their limits.
 */
public class ViewPortHandler {

    /**
     * matrix used to touch the chart
     */
    protected final Matrix a = new Matrix();

    /**
     * this rectangle defines the area in which graph values can be drawn
     */
    protected RectF b = new RectF();

    /**
     * c and d are the full chart width and height in pixels; both start at 0 until a size is set.
     */
    protected float c = 0f;
    protected float d = 0f;
    /**
     * h and i are the min and max y-scale, j and k the min and max x-scale; a max of
     * Float.MAX_VALUE means no upper limit.
     */
    private float h = 1f;
    private float i = Float.MAX_VALUE;
    private float j = 1f;
    private float k = Float.MAX_VALUE;
    /**
     * l, m_2, n and o hold the last limited x-scale, y-scale, x-translation and y-translation,
     * written by a(Matrix, RectF).
     */
    private float l = 1f;
    private float m_2 = 1f;
    private float n = 0f;
    private float o = 0f;
    /**
     * p and q give extra room for x- and y-translation beyond the scaled content.
     */
    private float p = 0f;
    private float q = 0f;

    /**
     * temporary buffer used for calculations
     */
    protected float[] e = new float[9];

    /**
     * reusable Matrix instance
     */
    protected Matrix f = new Matrix();

    /**
     * Buffer reused by a(Matrix, RectF) on every call.
     */
    protected final float[] g_3 = new float[9];

    /**
     * Reads the current offsets before changing the size, then applies them again, so offsets stay
     * fixed and the content area resizes. Example: width 100, content right 90 (offset 10); new
     * width 200 gives content right 190.
     */
    public void a(float width, float height) {

        // get left top right bottom

        float left = b();
        float top = d();
        float right = c();
        float bottom = e();

        d = height;
        c = width;

        a(left, top, right, bottom);
    }

    /**
     * True only once both dimensions are positive.
     */
    public boolean a() {
        return d > 0 && c > 0;
    }

    /**
     * Sets the offsets of the content area from the left, top, right and
     * bottom edges of the chart.
     */
    public void a(float left, float top, float right, float bottom) {

        // Right and bottom are distances from the chart edges, so they are subtracted from the
        // chart size. Example: width 100, right 10 gives b.right 90.
        b.set(left, top, c - right, d - bottom);
    }

    public float b() {
        return b.left;
    }

    /**
     * Returns the offset of the content area from the right edge of the chart.
     */
    public float c() {
        return c - b.right;
    }

    public float d() {
        return b.top;
    }

    /**
     * Returns the offset of the content area from the bottom edge of the chart.
     */
    public float e() {
        return d - b.bottom;
    }

    /**
     * Returns the charts top edge.
     */
    public float f() {
        return b.top;
    }

    public float g() {
        return b.left;
    }

    /**
     * Returns the charts right edge.
     */
    public float h() {
        return b.right;
    }

    public float i() {
        return b.bottom;
    }

    /**
     * Returns the charts width.
     */
    public float j() {
        return b.width();
    }

    /**
     * Returns the charts height.
     */
    public float k() {
        return b.height();
    }

    public RectF l() {
        return b;
    }

    public MPPointF m() {
        return MPPointF.getInstance(b.centerX(), b.centerY());
    }

    public float n() {
        return d;
    }

    public float o() {
        return c;
    }

    /**
     * The smaller side of the content area.
     */
    public float p() {
        return Math.min(b.width(), b.height());
    }

    public Matrix b(float centerX, float centerY) {
        Matrix save = new Matrix();
        a(centerX, centerY, save);
        return save;
    }

    /**
     * Writes a copy of the touch matrix zoomed in by 1.4 around the given point; the touch matrix
     * itself is not changed.
     */
    public void a(float centerX, float centerY, Matrix save) {
        save.reset();
        save.set(a);
        save.postScale(1.4f, 1.4f, centerX, centerY);
    }

    public Matrix c(float centerX, float centerY) {
        Matrix save = new Matrix();
        b(centerX, centerY, save);
        return save;
    }

    /**
     * Same as the zoom-in, with factor 0.7.
     */
    public void b(float centerX, float centerY, Matrix save) {
        save.reset();
        save.set(a);
        save.postScale(0.7f, 0.7f, centerX, centerY);
    }

    public Matrix d(float sc_x, float sc_y) {
        Matrix save = new Matrix();
        c(sc_x, sc_y, save);
        return save;
    }

    /**
     * Without a pivot the scale is taken around the origin.
     */
    public void c(float sc_x, float sc_y, Matrix save) {
        save.reset();
        save.set(a);
        save.postScale(sc_x, sc_y);
    }

    public Matrix b(float sc_x, float sc_y, float x, float y) {
        Matrix save = new Matrix();
        a(sc_x, sc_y, x, y, save);
        return save;
    }

    public void a(float sc_x, float sc_y, float x, float y, Matrix save) {
        save.reset();
        save.set(a);
        save.postScale(sc_x, sc_y, x, y);
    }

    public Matrix e(float scaleX, float scaleY) {
        Matrix save = new Matrix();
        d(scaleX, scaleY, save);
        return save;
    }

    public void d(float scaleX, float scaleY, Matrix save) {
        save.reset();
        save.set(a);
        save.setScale(scaleX, scaleY);
    }

    public Matrix c(float scaleX, float scaleY, float x, float y) {
        Matrix save = new Matrix();
        save.set(a);
        save.setScale(scaleX, scaleY, x, y);
        return save;
    }

    public Matrix q() {
        Matrix save = new Matrix();
        a(save);
        return save;
    }

    /**
     * Resets all zooming and dragging and makes the chart fit exactly it's
     * bounds.
     */
    public void a(Matrix save) {

        j = 1f;
        h = 1f;

        save.set(a);
        float[] vals = e;

        for (int i = 0; i < 9; i++)
            vals[i] = 0;

        save.getValues(vals);

        vals[Matrix.MTRANS_X] = 0f;
        vals[Matrix.MTRANS_Y] = 0f;

        vals[Matrix.MSCALE_X] = 1f;
        vals[Matrix.MSCALE_Y] = 1f;

        save.setValues(vals);
    }

    /**
     * Returns the touch matrix translated so that the given pixel point lies at
     * the top left corner of the content area.
     */
    public Matrix a(float[] valsByTouchPoint) {
        Matrix save = new Matrix();
        a(valsByTouchPoint, save);
        return save;
    }

    /**
     * Moves the given pixel point to the content's top left. Example: point (150, 80), content
     * left 20 and top 10 give a translation of (-130, -70).
     */
    public void a(float[] valsByTouchPoint, Matrix save) {
        save.reset();
        save.set(a);

        float xPx = valsByTouchPoint[0];
        float yPx = valsByTouchPoint[1];

        save.postTranslate(-(xPx - b()), -(yPx - d()));
    }

    /**
     * Reuses the shared matrix f, then applies the result as the touch matrix and redraws the
     * view.
     */
    public void a(float[] valsByTouchPoint, View v) {

        Matrix save = this.f;
        save.reset();
        save.set(a);

        float xPx = valsByTouchPoint[0];
        float yPx = valsByTouchPoint[1];

        save.postTranslate(-(xPx - b()), -(yPx - d()));
        a(save, v, true);
    }

    /**
     * Takes the given matrix as touch matrix, keeps it within its limits and
     * copies the result back into the given matrix.
     */
    public Matrix a(Matrix matrix, View v, boolean invalidate) {
        a.set(matrix);

        // make sure scale and translation are within their bounds
        a(a, b);

        if (invalidate) {
            v.invalidate();
        }

        matrix.set(a);

        return matrix;
    }

    /**
     * Limits scale and translation of the given matrix for the given content bounds.
     */
    public void a(Matrix matrix, RectF bounds) {

        matrix.getValues(g_3);

        float transX = g_3[Matrix.MTRANS_X];
        float scaleX = g_3[Matrix.MSCALE_X];

        float transY = g_3[Matrix.MTRANS_Y];
        float scaleY = g_3[Matrix.MSCALE_Y];

        // min scale-x is 1f
        l = Math.min(Math.max(j, scaleX), k);

        // min scale-y is 1f
        m_2 = Math.min(Math
                .max(h, scaleY), i);

        float width = 0f;
        float height = 0f;

        if (bounds != null) {
            width = bounds.width();
            height = bounds.height();
        }

        n = Math.min(
                Math.max(transX, -width * (l - 1f) - p),
                p);

        o = Math.max(Math.min(transY, height * (m_2 - 1f) + q),
                -q);

        g_3[Matrix.MTRANS_X] = n;
        g_3[Matrix.MSCALE_X] = l;
        g_3[Matrix.MTRANS_Y] = o;
        g_3[Matrix.MSCALE_Y] = m_2;

        matrix.setValues(g_3);
    }

    /**
     * A minimum below 1 counts as 1; the current matrix is limited again at once.
     */
    public void a(float xScale) {
        j = xScale < 1f ? 1f : xScale;
        a(a, b);
    }

    /**
     * 0 means no upper limit.
     */
    public void b(float xScale) {
        float max = (xScale == 0f) ? Float.MAX_VALUE : xScale;
        k = max;
        a(a, b);
    }

    /**
     * Sets the minimum and maximum x-scale. A minimum below 1 counts as 1, a
     * maximum of 0 means no upper limit.
     */
    public void f(float xScale, float upscaleMax) {
        float maxScale = (upscaleMax == 0f) ? Float.MAX_VALUE : upscaleMax;
        j = xScale < 1f ? 1f : xScale;
        k = maxScale;
        a(a, b);
    }

    public void c(float yScale) {
        h = yScale < 1f ? 1f : yScale;
        a(a, b);
    }

    public void d(float yScale) {
        float max = (yScale == 0f) ? Float.MAX_VALUE : yScale;
        i = max;
        a(a, b);
    }

    /**
     * Sets the minimum and maximum y-scale. A minimum below 1 counts as 1, a
     * maximum of 0 means no upper limit.
     */
    public void g(float yScale, float upscaleMax) {
        float maxScale = (upscaleMax == 0f) ? Float.MAX_VALUE : upscaleMax;
        h = yScale < 1f ? 1f : yScale;
        i = maxScale;
        a(a, b);
    }

    /**
     * Returns a matrix containing all previous drawing transformations.
     */
    public Matrix r() {
        return a;
    }

    /**
     * Returns true if the given x-position lies horizontally within the content area.
     */
    public boolean e(float overlapX) {
        return g(overlapX) && h(overlapX);
    }

    public boolean f(float overlapY) {
        return i(overlapY) && j(overlapY);
    }

    /**
     * Returns true if the given point lies within the content area.
     */
    public boolean h(float x, float y) {
        return e(x) && f(y);
    }

    /**
     * Returns true if the given x-position is not left of the content area.
     */
    public boolean g(float overlapX) {
        // Allows a 1 pixel tolerance on the left.
        return b.left <= 1f + overlapX;
    }

    /**
     * The position is cut to two decimals, then compared with a 1 pixel tolerance. Example:
     * 100.567 becomes 100.56.
     */
    public boolean h(float overlapX) {
        float x = (int) (overlapX * 100f) / 100f;
        return b.right >= x - 1f;
    }

    public boolean i(float overlapY) {
        return b.top <= overlapY;
    }

    /**
     * Cut to two decimals as on the right edge, but with no tolerance.
     */
    public boolean j(float overlapY) {
        float y = (int) (overlapY * 100f) / 100f;
        return b.bottom >= y;
    }

    public float s() {
        return l;
    }

    public float t() {
        return m_2;
    }

    /**
     * Returns the minimum x-scale factor (zoom) of the matrix that can be allowed. The x-scale at which you can zoom-out.
     */
    public float u() {
        return j;
    }


    /**
     * Returns the maximum x-scale factor (zoom) of the matrix that can be allowed. The x-scale at which you can zoom-in.
     */
    public float v() {
        return k;
    }

    /**
     * Returns the minimum y-scale factor (zoom) at which you cannot zoom out anymore. The y-scale at which you can zoom-out.
     */
    public float w() {
        return h;
    }

    /**
     * Returns the maximum y-scale factor (zoom) that can be allowed. The y-scale at which you can zoom-in.
     */
    public float x() {
        return i;
    }

    /**
     * Returns the translateX offset currently set at the matrix. The translate at which you view charts from the left.
     */
    public float y() {
        return n;
    }

    /**
     * Returns the translateY offset currently set at the matrix. The translate at which you view charts from the top.
     */
    public float z() {
        return o;
    }

    /**
     * Returns true if the matrix is not scaled at all, e.g. scale x and y is 1.
     */
    public boolean A() {
        return C() && B();
    }

    /**
     * True only when the y-scale does not exceed its minimum and that minimum is not above 1.
     */
    public boolean B() {
        return !(m_2 > h) && !(h > 1f);
    }

    public boolean C() {
        return !(l > j) && !(j > 1f);
    }

    /**
     * Sets the extra x-translation room p used when limiting the matrix.
     */
    public void k(float maxTranslateX) {
        p = Utils.convertDpToPixel(maxTranslateX);
    }

    public void l(float maxTranslateY) {
        q = Utils.convertDpToPixel(maxTranslateY);
    }

    /**
     * True when neither p nor q gives any extra translation room.
     */
    public boolean D() {
        return p <= 0f && q <= 0f;
    }

    /**
     * True when the x-scale can still shrink; F checks whether it can still grow.
     */
    public boolean E() {
        return l > j;
    }

    public boolean F() {
        return l < k;
    }

    public boolean G() {
        return m_2 > h;
    }

    public boolean H() {
        return m_2 < i;
    }
}
