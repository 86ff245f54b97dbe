// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// one slice: its value and label (or data object).
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    public final String label;
    public final Object data;

    public PieEntry(float value, Object data) {
        super(0f, value);
        this.label = null;
        this.data = data;
    }

    public PieEntry(String label, float value) {
        super(0f, value);
        this.label = label;
        this.data = null;
    }
}
