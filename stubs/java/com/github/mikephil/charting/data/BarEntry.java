// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// one bar (x, y).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
