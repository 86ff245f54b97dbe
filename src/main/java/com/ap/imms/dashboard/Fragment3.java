/*
 * Shows a pie chart of six fixed slices with a legend that names each slice by a year. getEntries
 * must run before the PieDataSet is built, since it creates the entry list. Legend colors are read
 * back from the data set after its colors are set, so each year label matches the color of its
 * slice.
 */
package com.ap.imms.dashboard;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ap.imms.R;
import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;
import java.util.Objects;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import com.github.mikephil.charting.utils.ColorTemplate;

public class Fragment3 extends Fragment {
    PieChart pieChart;
    /**
     * Raw list of PieEntry objects. It is null until getEntries runs.
     */
    ArrayList   pieEntries;
    ArrayList     PieEntryLabels;
    PieDataSet pieDataSet;
    PieData pieData;

    @Override
    public  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_fragment3, container, false);
        pieChart = (PieChart) view.findViewById(R.id.pieChart);

        getEntries();
        // The data set label comes from the oil_price string resource. requireNonNull throws if
        // the fragment is not attached to an activity.
        pieDataSet = new PieDataSet(Objects.requireNonNull(getActivity()).getResources().getString(R.string.oil_price)  , pieEntries);

        pieData = new PieData(pieDataSet);

        pieChart.setData(pieData);

        pieDataSet.setColors(ColorTemplate.FILL_COLORS);

        pieDataSet.setSliceSpace(2f); //here you can change distance
        pieDataSet.setValueTextColor(Color.WHITE);
        pieDataSet.setValueTextSize(10f);
        // This second call overrides the 2f set above, so slices are 5 apart.
        pieDataSet.setSliceSpace(5f); //here you can change distance


        pieChart.getLegend().mEnabled      =true;

        // Each year label is paired by position with the color of the slice at the same index.
        int[] legendColors = new int[pieEntries.size()];
        for (int i = 0; i < legendColors.length; i++) legendColors[i] = pieDataSet.getColor(i);
        pieChart.getLegend().setExtra(legendColors, new String[]{"2011","2012","2013","2014","2015","2016"});

        return view;
    }


    /**
     * Six slices with values 2, 4, 6, 8, 7 and 3, a total of 30. The slice of 8 therefore takes
     * 8/30, about 26.7% of the circle.
     */
    private void getEntries() {
        pieEntries = new ArrayList<>();

        pieEntries.add(new PieEntry( 2, 0));
        pieEntries.add(new PieEntry( 4, 1));
        pieEntries.add(new PieEntry( 6, 2));
        pieEntries.add(new PieEntry( 8, 3));
        pieEntries.add(new PieEntry( 7, 4));
        pieEntries.add(new PieEntry( 3, 5));

    }

}
