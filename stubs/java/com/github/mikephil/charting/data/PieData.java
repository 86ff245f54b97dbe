// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// the slices of a pie chart.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }
}
