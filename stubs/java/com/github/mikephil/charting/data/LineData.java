// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// the lines of a line chart.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
