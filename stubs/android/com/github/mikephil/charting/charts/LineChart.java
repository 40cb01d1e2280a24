// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: a View that draws its data sets as lines through the points, scaled to the axis ranges.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean pinchZoom;
    private final Path path = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    /**
     * The setting is only stored, because this stub handles no touch input, so pinch zoom never
     * takes effect as it would in the library.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    @Override
    protected void calcMinMax() {
        xAxis.calculate(data.getXMin(), data.getXMax(), false);
        axisLeft.calculate(data.getYMin(), data.getYMax(), true);
        axisRight.calculate(data.getYMin(), data.getYMax(), true);
    }

    @Override
    protected void drawChart(Canvas canvas, float left, float top, float right, float bottom) {
        // Ranges may have been changed on the axes since the data was set.
        calcMinMax();
        float labelHeight = dp(xAxis.getTextSize()) + dp(6f);
        top += dp(15f); // room for the value texts above the highest points
        if (xAxis.isEnabled()) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += labelHeight;
            } else {
                top += labelHeight;
            }
        }
        left += axisLeft.isEnabled() ? labelWidth(axisLeft) + dp(6f) : dp(10f);
        right += axisRight.isEnabled() ? labelWidth(axisRight) + dp(6f) : dp(10f);
        viewPortHandler.setDimens(getWidth(), getHeight(), left, top, right, bottom);
        RectF content = viewPortHandler.getContentRect();
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }

        drawXAxis(canvas, content);
        drawYAxis(canvas, content, axisLeft);
        drawYAxis(canvas, content, axisRight);
        drawLimitLines(canvas, content, true);

        IValueFormatter formatter = data.getValueFormatter();
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            int count = set.getEntryCount();
            int shown = Math.min(count, (int) Math.ceil(count * phaseX));
            if (shown == 0) {
                continue;
            }
            path.reset();
            // Points are always joined by straight segments and no area is filled, whereas the
            // library can also draw cubic or stepped lines and fills when a data set asks for
            // them.
            for (int i = 0; i < shown; i++) {
                Entry e = set.getEntryForIndex(i);
                float px = xToPixel(e.getX(), content);
                float py = yToPixel(e.getY(), content);
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setPathEffect(set.getDashPathEffect());
            canvas.save();
            canvas.clipRect(content);
            canvas.drawPath(path, paint);
            canvas.restore();
            paint.setPathEffect(null);

            float radius = dp(set.getCircleRadius());
            textPaint.setTextSize(dp(set.getValueTextSize()));
            textPaint.setColor(set.getValueTextColor());
            for (int i = 0; i < shown; i++) {
                Entry e = set.getEntryForIndex(i);
                float px = xToPixel(e.getX(), content);
                float py = yToPixel(e.getY(), content);
                if (!content.contains(px, py)) {
                    continue;
                }
                if (radius > 0f) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(px, py, radius, paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(px, py, radius / 2f, paint);
                    }
                }
                if (set.isDrawValuesEnabled() && set.getValueTextSize() > 0f) {
                    String text = formatter.getFormattedValue(e.getY(), e, s, viewPortHandler);
                    canvas.drawText(text, px, py - radius - dp(4f), textPaint);
                }
            }
        }
        drawLimitLines(canvas, content, false);
    }

    private float xToPixel(float x, RectF content) {
        float min = xAxis.getAxisMinimum();
        // This is a plain linear map from the axis range to the content rectangle, with no zoom or
        // scroll offset applied, unlike the library's transformer.
        return content.left + (x - min) / (xAxis.getAxisMaximum() - min) * content.width();
    }

    /**
     * Every data set is mapped through the left axis range here, even one the library would plot
     * against the right axis by its axis dependency; the right axis only gets its labels and grid.
     */
    private float yToPixel(float y, RectF content) {
        float min = axisLeft.getAxisMinimum();
        float scaled = min + (y - min) * phaseY;
        return content.bottom - (scaled - min) / (axisLeft.getAxisMaximum() - min) * content.height();
    }

    private float labelWidth(YAxis axis) {
        textPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0f;
        for (float v : axis.computeLabelValues()) {
            width = Math.max(width, textPaint.measureText(axis.getFormattedLabel(v)));
        }
        return width;
    }

    private void setGridPaint(AxisBase axis) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(axis.getGridColor());
        paint.setStrokeWidth(dp(1f));
        paint.setPathEffect(axis.getGridDashPathEffect());
    }

    private void drawXAxis(Canvas canvas, RectF content) {
        if (!xAxis.isEnabled()) {
            return;
        }
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        textPaint.setColor(xAxis.getTextColor());
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float textY = bottom ? content.bottom + dp(4f) - textPaint.ascent() : content.top - dp(4f) - textPaint.descent();
        for (float v : xAxis.computeLabelValues()) {
            float px = xToPixel(v, content);
            if (xAxis.isDrawGridLinesEnabled()) {
                setGridPaint(xAxis);
                canvas.drawLine(px, content.top, px, content.bottom, paint);
            }
            canvas.drawText(xAxis.getFormattedLabel(v), px, textY, textPaint);
        }
        paint.setPathEffect(null);
    }

    private void drawYAxis(Canvas canvas, RectF content, YAxis axis) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean leftSide = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textX = leftSide ? content.left - dp(3f) : content.right + dp(3f);
        for (float v : axis.computeLabelValues()) {
            float py = content.bottom - (v - min) / (max - min) * content.height();
            if (axis.isDrawGridLinesEnabled()) {
                setGridPaint(axis);
                canvas.drawLine(content.left, py, content.right, py, paint);
            }
            canvas.drawText(axis.getFormattedLabel(v), textX, py - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        paint.setPathEffect(null);
        if (axis.isDrawZeroLineEnabled() && min < 0f && max > 0f) {
            float py = content.bottom - (0f - min) / (max - min) * content.height();
            paint.setColor(axis.getZeroLineColor());
            canvas.drawLine(content.left, py, content.right, py, paint);
        }
    }

    private void drawLimitLines(Canvas canvas, RectF content, boolean behindData) {
        AxisBase[] axes = {xAxis, axisLeft, axisRight};
        for (AxisBase axis : axes) {
            if (axis.isDrawLimitLinesBehindDataEnabled() != behindData) {
                continue;
            }
            for (LimitLine line : axis.getLimitLines()) {
                if (!line.isEnabled()) {
                    continue;
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(line.getLineColor());
                paint.setStrokeWidth(dp(line.getLineWidth()));
                paint.setPathEffect(line.getDashPathEffect());
                textPaint.setTextSize(dp(line.getTextSize()));
                textPaint.setColor(line.getTextColor());
                textPaint.setTextAlign(Paint.Align.RIGHT);
                float min = axis.getAxisMinimum();
                float fraction = (line.getLimit() - min) / (axis.getAxisMaximum() - min);
                if (axis == xAxis) {
                    float px = content.left + fraction * content.width();
                    canvas.drawLine(px, content.top, px, content.bottom, paint);
                    if (line.getLabel() != null) {
                        canvas.drawText(line.getLabel(), px - dp(3f), content.top - textPaint.ascent(), textPaint);
                    }
                } else {
                    float py = content.bottom - fraction * content.height();
                    canvas.drawLine(content.left, py, content.right, py, paint);
                    if (line.getLabel() != null) {
                        canvas.drawText(line.getLabel(), content.right - dp(3f), py - dp(3f), textPaint);
                    }
                }
                paint.setPathEffect(null);
                textPaint.setTextAlign(Paint.Align.CENTER);
            }
        }
    }
}
