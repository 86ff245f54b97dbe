// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// the description text drawn in the chart's corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    public String mText = "Description Label";
}
