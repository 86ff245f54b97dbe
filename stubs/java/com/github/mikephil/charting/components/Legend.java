// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// the legend. With extra colours and labels set it shows those; else one entry per data set.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public int mShape;
    public int mOrientation;
    public float mFormSize = 8f;
    public float mXEntrySpace = 6f;
    /** Set by the callers under a left-over obfuscated name whose meaning is not clear; no effect here. */
    public boolean r;
    public int[] mExtraColors;
    public String[] mExtraLabels;

    public void setExtra(int[] colors, String[] labels) {
        mExtraColors = colors;
        mExtraLabels = labels;
    }

    /** Called by the callers under a left-over obfuscated name whose meaning is not clear; no effect here. */
    public void c() {
    }
}
