// Stand-in for MPAndroidChart's PieChart: a view that keeps the PieData it is given (getData) and
// draws it as a pie: slices from the rotation angle clockwise, values (as percentages with
// setUsePercentValues) and entry labels inside the slices, the centre text in the hole; animateY
// grows the slices.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private PieData data;
    private CharSequence centerText = "";
    private String description = "";
    private boolean drawCenterText = true;
    private boolean usePercentValues;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private float rotationAngle = 270f;
    private float phaseY = 1f;
    private Highlight[] highlights;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void highlightValues(Highlight[] highs) {
        highlights = highs;
        invalidate();
    }

    /** Grows the slices from nothing to full over the duration along the easing curve. */
    public void animateY(int durationMillis, final Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = easing.getInterpolation(animation.getAnimatedFraction());
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getYValueSum() <= 0) {
            return;
        }
        PieDataSet dataSet = data.getDataSet();
        float size = Math.min(getWidth(), getHeight()) - 2 * dataSet.getSelectionShift();
        float radius = size / 2f;
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        box.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        float sum = data.getYValueSum();
        float angle = rotationAngle;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            float value = dataSet.getEntryForIndex(i).getValue();
            float sweep = 360f * value / sum * phaseY;
            paint.setColor(dataSet.getColor(i));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawArc(box, angle + dataSet.getSliceSpace() / 2f,
                    Math.max(0f, sweep - dataSet.getSliceSpace()), true, paint);
            if (value > 0) {
                double middle = Math.toRadians(angle + sweep / 2f);
                float shown = usePercentValues ? value / sum * 100f : value;
                String text = data.getValueFormatter() != null
                        ? data.getValueFormatter().getFormattedValue(shown) : String.valueOf(shown);
                paint.setColor(data.getValueTextColor());
                paint.setTextSize(data.getValueTextSize() * getResources().getDisplayMetrics().density);
                float textX = centerX + (float) (Math.cos(middle) * radius * 0.75f);
                float textY = centerY + (float) (Math.sin(middle) * radius * 0.75f);
                canvas.drawText(text, textX, textY, paint);
                String label = dataSet.getEntryForIndex(i).getLabel();
                if (label != null && !label.isEmpty()) {
                    canvas.drawText(label, textX, textY + paint.getFontSpacing(), paint);
                }
            }
            angle += sweep;
        }
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(centerX, centerY, radius * 0.5f, paint);
        if (drawCenterText) {
            paint.setColor(0xFF000000);
            paint.setTextSize(12f * getResources().getDisplayMetrics().density);
            String[] lines = centerText.toString().split("\n");
            float lineHeight = paint.getFontSpacing();
            float y = centerY - lineHeight * (lines.length - 1) / 2f;
            for (String line : lines) {
                canvas.drawText(line, centerX, y, paint);
                y += lineHeight;
            }
        }
        if (description != null && !description.isEmpty()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - 8f, getHeight() - 8f, paint);
        }
    }
}
