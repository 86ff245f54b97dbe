// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// a series of bars.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    public BarDataSet(String label, List<BarEntry> entries) {
        super(entries, label);
    }
}
