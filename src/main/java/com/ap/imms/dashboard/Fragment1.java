/*
 * Builds a fixed horizontal bar chart with nine bars, one per category in xVals, using hard-coded
 * values. onCreate fills the category labels and onCreateView then builds the entries and the
 * chart, so the label list is ready before the axis formatter reads it. Touch, zoom and the legend
 * are turned off, so the chart is display-only. The value-selection callbacks required by the
 * listener interface have empty bodies.
 */
package com.ap.imms.dashboard;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ap.imms.R;
import com.github.mikephil.charting.charts.HorizontalBarChart;

import java.util.ArrayList;

import com.github.mikephil.charting.components.XAxis;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Utils;

public class Fragment1 extends Fragment implements OnChartValueSelectedListener {
    HorizontalBarChart barChart;
    /**
     * Raw list of BarEntry objects. It is null until getEntries runs, so getEntries must come
     * before BarDataSet is built.
     */
    ArrayList barEntries;

    /**
     * Category names looked up by bar x position. Embedded "\n" characters split a name over
     * several lines on the axis.
     */
    ArrayList<String> xVals =new ArrayList<>();
    ArrayList<Integer> colors =new ArrayList<>();
    BarDataSet barDataSet;
    BarData barData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs before onCreateView, so all nine labels are in place when
        // IndexAxisValueFormatter is created below.
        xVals.add("OAP");
        xVals.add("Disabled");
        xVals.add("Widow");
        xVals.add("Weavers");
        xVals.add("Toddy\nTappers");
        xVals.add("HIV\nPatients");
        xVals.add("Filaria\nPatients");
        xVals.add("Beedi\nWorkers(Financial Aid)");
        xVals.add("Single\nWomen\n(Financial Aid)");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_fragment1, container, false);
        barChart = (HorizontalBarChart) view.findViewById(R.id.BarChart);


        // Fills barEntries before the data set is built from it.
        getEntries();
        barDataSet = new BarDataSet(""  , barEntries);
        barData = new BarData(barDataSet );
        barChart.setData(barData);

        XAxis xAxis=    barChart.getXAxis();
        xAxis.setGranularity(1f) ;
        xAxis.mDrawGridLines=false;
        xAxis.mPosition =      2;
        // xVals holds nine labels, so this asks for 9, one per bar.
        xAxis.setLabelCount(xVals.size());
        xAxis.mLabelRotationAngle = 0f;
        // Bar x values 0 to 8 index into xVals. For example, x = 2 shows "Widow" beside the bar of
        // length 12.
        xAxis.mAxisValueFormatter =new IndexAxisValueFormatter(xVals);
        xAxis.mXOffset=  Utils.convertDpToPixel(1f);

        barChart.getAxisLeft().mDrawGridLines=false;
        barChart.getXAxis().mDrawGridLines=false;
        // Bars take fill colors from ColorTemplate.FILL_COLORS, assigned by bar order.
        barDataSet.setColors(ColorTemplate.FILL_COLORS);

        barDataSet.setValueTextColor(Color.BLACK);
        barDataSet.setValueTextSize(14f);


        barChart.getAxisLeft().mDrawAxisLine=true;
        barChart.getAxisRight().mDrawAxisLine=false;
        barChart.getXAxis().mDrawAxisLine = true;
        barChart.setFitBars(true); // make the x-axis fit exactly all bars
        barChart.setDrawGridBackground(false);

        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        // With touch disabled the chart reacts to no gestures, so the pinch and double-tap
        // settings above have no further effect.
        barChart.setTouchEnabled(false);
        barChart.getLegend().mEnabled = false;
        return view;
    }


    /**
     * Creates nine entries at x = 0 to 8, one for each label in xVals. The y values are fixed
     * numbers such as 17 for x = 7, "Beedi Workers(Financial Aid)".
     */
    private void getEntries() {
        barEntries = new ArrayList<>();
        barEntries.add(new BarEntry(0f, 2f));
        barEntries.add(new BarEntry(1f, 1f));

        barEntries.add(new BarEntry(2f, 12f));
        barEntries.add(new BarEntry(3f, 3f));
        barEntries.add(new BarEntry(4f, 4f));
        barEntries.add(new BarEntry(5f, 5f));
        barEntries.add(new BarEntry(6f, 6f));
        barEntries.add(new BarEntry(7f, 17f));
        barEntries.add(new BarEntry(8f, 8f));
    }

    /**
     * Empty: selecting a bar triggers nothing.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    /**
     * Empty: clearing a selection triggers nothing.
     */
    @Override
    public void onNothingSelected() {

    }
}
