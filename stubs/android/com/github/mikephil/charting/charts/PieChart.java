// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: a View that draws one slice per entry, sized by value, in the data set's colours.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private boolean drawHole = true;
    private boolean drawSliceText = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private CharSequence centerText = "";
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    /** When on, the drawn values are each slice's percentage of the total. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
        invalidate();
    }

    public boolean isDrawSliceTextEnabled() {
        return drawSliceText;
    }

    /** Whether the entry labels are drawn on the slices. */
    public void setDrawSliceText(boolean enabled) {
        drawSliceText = enabled;
        invalidate();
    }

    /** Hole radius in percent of the pie radius. */
    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
        invalidate();
    }

    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    /** Radius, in percent of the pie radius, of the half-transparent ring drawn around the hole. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
        invalidate();
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    /** Text drawn in the hole; "\n" starts a new line. */
    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    /**
     * MPAndroidChart computes the slice angles here. This stub leaves the method empty and works
     * each sweep out again inside drawChart.
     */
    @Override
    protected void calcMinMax() {
    }

    @Override
    protected void drawChart(Canvas canvas, float left, float top, float right, float bottom) {
        viewPortHandler.setDimens(getWidth(), getHeight(), left, top, right, bottom);
        RectF content = viewPortHandler.getContentRect();
        float radius = Math.min(content.width(), content.height()) / 2f - dp(2f);
        if (radius <= 0f) {
            return;
        }
        float cx = content.centerX();
        float cy = content.centerY();
        PieDataSet set = data.getDataSet();
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        if (total <= 0f) {
            return;
        }
        float r = radius * phaseY;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f * phaseX;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }

        if (drawHole) {
            if (transparentCircleRadius > holeRadius) {
                paint.setColor(Color.argb(105, 255, 255, 255));
                canvas.drawCircle(cx, cy, r * transparentCircleRadius / 100f, paint);
            }
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, r * holeRadius / 100f, paint);
        }

        IValueFormatter formatter = data.getValueFormatter();
        boolean drawValues = set.isDrawValuesEnabled() && set.getValueTextSize() > 0f;
        textPaint.setTextSize(dp(set.getValueTextSize()));
        float textRadius = drawHole ? r * (1f + holeRadius / 100f) / 2f : r * 0.7f;
        angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f * phaseX;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            float tx = cx + (float) (textRadius * Math.cos(mid));
            float ty = cy + (float) (textRadius * Math.sin(mid));
            textPaint.setColor(set.getValueTextColor());
            if (drawValues) {
                float value = usePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
                canvas.drawText(formatter.getFormattedValue(value, e, 0, viewPortHandler), tx, ty, textPaint);
                ty += textPaint.getFontSpacing();
            }
            if (drawSliceText && e.getLabel() != null) {
                canvas.drawText(e.getLabel(), tx, ty, textPaint);
            }
        }

        if (drawHole && centerText.length() > 0) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(dp(12f));
            String[] lines = centerText.toString().split("\n");
            float lineHeight = textPaint.getFontSpacing();
            float y = cy - lineHeight * (lines.length - 1) / 2f - (textPaint.ascent() + textPaint.descent()) / 2f;
            for (String line : lines) {
                canvas.drawText(line, cx, y, textPaint);
                y += lineHeight;
            }
        }
    }
}
