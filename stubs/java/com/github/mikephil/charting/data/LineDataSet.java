// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// a line, with its width and circles.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    public float mLineWidth = 2.5f;
    public List<Integer> mCircleColors = new ArrayList<>();
    public float mCircleRadius = 8f;
    public float mCircleHoleRadius = 4f;
    public boolean mDrawVerticalHighlightIndicator = true;
    public boolean mDrawHorizontalHighlightIndicator = true;

    public LineDataSet(List<Entry> entries) {
        super(entries, "");
        mCircleColors.add(Color.rgb(140, 234, 255));
    }
}
