// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: range, labels, grid and limit lines of an axis.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    private IAxisValueFormatter valueFormatter;
    private boolean customMinimum;
    private boolean customMaximum;
    private float axisMinimum;
    private float axisMaximum;
    private boolean granularityEnabled;
    private float granularity = 1f;
    private int labelCount = 6;
    private boolean drawGridLines = true;
    private int gridColor = Color.GRAY;
    private DashPathEffect gridDashPathEffect;
    private boolean drawLimitLinesBehindData;
    private final List<LimitLine> limitLines = new ArrayList<>();

    public float getAxisMinimum() {
        return axisMinimum;
    }

    /** Fixes the lowest value of the axis instead of taking it from the data. */
    public void setAxisMinimum(float min) {
        customMinimum = true;
        axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** Fixes the highest value of the axis instead of taking it from the data. */
    public void setAxisMaximum(float max) {
        customMaximum = true;
        axisMaximum = max;
    }

    /** Sets the range from the data, leaving 10% space, except for the ends fixed by the caller. */
    public void calculate(float dataMin, float dataMax, boolean addSpace) {
        float min = customMinimum ? axisMinimum : dataMin;
        float max = customMaximum ? axisMaximum : dataMax;
        float space = addSpace ? Math.abs(max - min) / 10f : 0f;
        if (!customMinimum) {
            axisMinimum = min - space;
        }
        if (!customMaximum) {
            axisMaximum = max + space;
        }
        // When the range is empty or inverted, this stub moves only one end that the caller did
        // not fix, by 1. MPAndroidChart instead widens an empty range by 1 on both ends.
        if (axisMaximum <= axisMinimum) {
            if (!customMaximum) {
                axisMaximum = axisMinimum + 1f;
            } else if (!customMinimum) {
                axisMinimum = axisMaximum - 1f;
            }
        }
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    /** With granularity on, labels are never closer than getGranularity() apart. */
    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setLabelCount(int count) {
        // This stub only keeps the count at 1 or more. MPAndroidChart clamps it to between 2 and
        // 25.
        labelCount = Math.max(1, count);
    }

    /** The values at which labels and grid lines are drawn: multiples of a rounded interval. */
    public float[] computeLabelValues() {
        double range = axisMaximum - axisMinimum;
        if (!(range > 0) || Double.isInfinite(range)) {
            return new float[]{axisMinimum};
        }
        double interval = range / labelCount;
        double magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
        interval = Math.ceil(interval / magnitude) * magnitude;
        if (granularityEnabled && interval < granularity) {
            interval = granularity;
        }
        double first = Math.ceil(axisMinimum / interval) * interval;
        double epsilon = interval / 1000;
        int n = 0;
        while (first + n * interval <= axisMaximum + epsilon) {
            n++;
        }
        float[] values = new float[n];
        for (int i = 0; i < n; i++) {
            values[i] = (float) Math.min(first + i * interval, axisMaximum);
        }
        return values;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return drawLimitLinesBehindData;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        drawLimitLinesBehindData = enabled;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The formatter set here, or one with up to two decimals. */
    public IAxisValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            final DecimalFormat format = new DecimalFormat("###,###,##0.##");
            valueFormatter = (value, axis) -> format.format(value);
        }
        return valueFormatter;
    }

    public String getFormattedLabel(float value) {
        return getValueFormatter().getFormattedValue(value, this);
    }
}
