// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// the colour lists the dashboard fragments use (plain, distinct colours).
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public final class ColorTemplate {
    public static final int[] LINE_COLORS = {
            Color.rgb(33, 150, 243), Color.rgb(244, 67, 54), Color.rgb(76, 175, 80),
            Color.rgb(255, 152, 0), Color.rgb(156, 39, 176), Color.rgb(0, 150, 136)};
    public static final int[] FILL_COLORS = {
            Color.rgb(129, 199, 132), Color.rgb(100, 181, 246), Color.rgb(255, 213, 79),
            Color.rgb(229, 115, 115), Color.rgb(186, 104, 200), Color.rgb(77, 208, 225),
            Color.rgb(161, 136, 127), Color.rgb(144, 164, 174), Color.rgb(255, 138, 101)};

    private ColorTemplate() {
    }
}
