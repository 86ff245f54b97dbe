// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// the x axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public int mPosition;
    public float mLabelRotationAngle;
    public boolean mAvoidFirstLastClipping;
    /** Set by the callers under a left-over obfuscated name whose meaning is not clear; no effect here. */
    public boolean r;
}
