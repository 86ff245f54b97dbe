// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// a selected value; the stand-in charts take no touch, so none is made.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
