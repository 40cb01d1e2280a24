// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: a text drawn in the bottom right corner of a chart.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
