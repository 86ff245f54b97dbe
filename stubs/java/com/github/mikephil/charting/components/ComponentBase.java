// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// the settings shared by axes, legend and description. Fields are public because the dashboard
// fragments set them directly.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    public boolean mEnabled = true;
    public float mXOffset = 5f;
    public float mTextSize = 10f;
    public int mTextColor = Color.BLACK;

    /** Text size in dp. */
    public void setTextSize(float size) {
        mTextSize = size;
    }
}
