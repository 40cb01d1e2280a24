// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: base View of the charts (data, description, legend, animation).
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<D extends ChartData<? extends IDataSet>> extends View {
    protected D data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean touchEnabled = true;
    private String noDataText = "No chart data available.";
    /** Animation progress: 1 when no animation is running. */
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    private ValueAnimator animator;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** Recomputes ranges after the data changed, and redraws. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
            calcMinMax();
        }
        invalidate();
    }

    protected abstract void calcMinMax();

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    /**
     * The flag is only stored here, because this stub has no touch handling, whereas in
     * MPAndroidChart it turns gestures and highlighting on or off.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    /** Animates the drawing from nothing to the full chart over the longer of the two durations. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        // MPAndroidChart runs separate X and Y animations, each with its own duration; this stub
        // runs one animator for the longer duration and gives both phases the same value.
        animator.setDuration(Math.max(durationMillisX, durationMillisY));
        animator.addUpdateListener(a -> {
            phaseX = phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(dp(12f));
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        float bottom = getPaddingBottom();
        if (legend.isEnabled()) {
            bottom += dp(Math.max(legend.getTextSize(), maxFormSize())) + dp(8f);
        }
        drawChart(canvas, getPaddingLeft(), getPaddingTop(), getPaddingRight(), bottom);
        if (legend.isEnabled()) {
            drawLegend(canvas);
        }
        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            textPaint.setColor(description.getTextColor());
            textPaint.setTextSize(dp(description.getTextSize()));
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(5f),
                    getHeight() - getPaddingBottom() - dp(5f), textPaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
    }

    /** Draws the data inside the view minus the given offsets (pixels). */
    protected abstract void drawChart(Canvas canvas, float left, float top, float right, float bottom);

    private float maxFormSize() {
        float size = 0f;
        for (IDataSet set : data.getDataSets()) {
            size = Math.max(size, set.getFormSize());
        }
        return size;
    }

    /** One entry per data set with a label: a line (line sets) or a square in its colour, then the label. */
    private void drawLegend(Canvas canvas) {
        // Here the legend is always one row at the bottom left, whatever the library's Legend
        // position and alignment settings would ask for.
        float x = getPaddingLeft() + dp(5f);
        float y = getHeight() - getPaddingBottom() - dp(4f) - dp(Math.max(legend.getTextSize(), maxFormSize())) / 2f;
        textPaint.setTextSize(dp(legend.getTextSize()));
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        for (IDataSet set : data.getDataSets()) {
            if (set.getLabel() == null) {
                continue;
            }
            float form = dp(set.getFormSize());
            paint.setPathEffect(null);
            paint.setColor(set.getColor());
            if (set instanceof ILineDataSet) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(set.getFormLineWidth()));
                paint.setPathEffect(set.getFormLineDashEffect());
                canvas.drawLine(x, y, x + form, y, paint);
            } else {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, y - form / 2f, x + form, y + form / 2f, paint);
            }
            paint.setPathEffect(null);
            x += form + dp(4f);
            canvas.drawText(set.getLabel(), x, y - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
            x += textPaint.measureText(set.getLabel()) + dp(10f);
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.end();
        }
        super.onDetachedFromWindow();
    }
}
