// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: formats the labels of an axis.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    // No nullability annotations: Kotlin callers override this both with AxisBase and AxisBase?.
    String getFormattedValue(float value, AxisBase axis);
}
