// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// one point (x, y).
package com.github.mikephil.charting.data;

public class Entry {
    public float x;
    public float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
