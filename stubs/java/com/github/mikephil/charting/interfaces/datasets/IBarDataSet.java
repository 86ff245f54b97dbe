// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// a list of bars.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
}
