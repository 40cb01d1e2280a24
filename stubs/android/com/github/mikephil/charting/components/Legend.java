// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: the legend (one form and label per data set) drawn at the bottom left of a chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
