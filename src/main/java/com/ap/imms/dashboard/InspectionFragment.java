/*
 * Draws a grouped bar chart of two series read from Common by designation: monthly inspection rows
 * for HM users and weekly attendance rows for everyone else. getEntries splits the rows by their
 * Type column into two entry lists and builds a label array padded with an empty string at each
 * end. onCreateView styles the chart, wraps both lists in BarDataSets, then places each pair of
 * bars side by side in groups one unit wide starting at x = 1, so LabelFormatter can turn an axis
 * value back into a label by truncating it to an array index.
 */
package com.ap.imms.dashboard;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.charts.Chart;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class InspectionFragment extends Fragment implements OnChartValueSelectedListener {
    /**
     * Rows from Common; each needs at least five columns, with the label at index 0, the value at
     * index 1 and Type at index 4.
     */
    private ArrayList<ArrayList<String>> dataList = new ArrayList<>();
    /**
     * set1 holds the proposed (HM) or Completed bars and is drawn blue; set2 holds the remaining
     * rows, drawn magenta.
     */
    BarDataSet set1, set2;
    BarChart barChart;
    ArrayList barEntries1, barEntries2;
    BarData barData;
    ArrayList<String> xVals = new ArrayList<String>();
    ArrayList<Integer> colors = new ArrayList<>();
    /**
     * Axis labels indexed by truncated x value; index 0 and the last index are empty padding.
     */
    ArrayList<String> lableList = new ArrayList<String>();
    private TextView xaxisname, yaxisname;

    /**
     * Shows a one-button CustomAlert over the host activity; the button only closes it.
     */
    private void AlertUser(String error) {
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(),"fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        final Dialog mDialog=alert.showAlertDialog(getActivity(),typeface,error);
        ImageView yes=(ImageView)mDialog.findViewById(R.id.yes);
        ImageView no=(ImageView)mDialog.findViewById(R.id.no);
        no.setVisibility(View.GONE);
        yes.setOnClickListener(v -> mDialog.dismiss());
    }

    /**
     * Fills barEntries1, barEntries2 and lableList from the data list matching the user's
     * designation.
     */
    private void getEntries() {
        barEntries1 = new ArrayList<>();
        barEntries2 = new ArrayList<>();
        if (Common.getDesignation().equalsIgnoreCase("HM")) {
            dataList = Common.getMonthlyInspectionData();
        } else {
            dataList = Common.getWeeklyAttendance();
        }
        // With no rows only the alert is shown; both entry lists stay empty and lableList keeps
        // its earlier contents, an empty list on first use.
        if (dataList.size() > 0) {
            lableList = new ArrayList<String>();
            lableList.add("");
            for (int i = 0; i < dataList.size(); i++) {
                ArrayList<String> data = dataList.get(i);
                if (Common.getDesignation().equalsIgnoreCase("HM")) {
                    // HM: proposed rows, ignoring case, go to set1 with x numbered 1, 2, 3 in
                    // order and their xParameter as label; other rows go to set2 with their own
                    // count. Example: Types proposed, completed, proposed give set1 x 1 and 2 with
                    // two labels and set2 x 1.
                    if (data.get(4).equalsIgnoreCase("proposed")) {
                        // Float.valueOf throws NumberFormatException if yParameter is not a
                        // number, and nothing here catches it.
                        barEntries1.add(new BarEntry(barEntries1.size() + 1, Float.valueOf(data.get(1))));
                        lableList.add(data.get(0));
                    } else {
                        barEntries2.add(new BarEntry(barEntries2.size() + 1, Float.valueOf(data.get(1))));
                    }
                } else {
                    // Non-HM: Completed rows go to set1 with xParameter parsed as x; the grouping
                    // step in onCreateView later overwrites every x, so here it only has to parse
                    // as a number.
                    if (data.get(4).equalsIgnoreCase("Completed")) {
                        barEntries1.add(new BarEntry(Float.valueOf(data.get(0)), Float.valueOf(data.get(1))));
                        lableList.add(data.get(0));
                    } else {
                        barEntries2.add(new BarEntry(Float.valueOf(data.get(0)), Float.valueOf(data.get(1))));
                    }
                }
            }
            // Labels follow set1 rows only, so set2 bars are paired with them by position, not by
            // matching labels.
            lableList.add("");
        } else {
            AlertUser("No Data Found");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fragment6, container, false);

        barChart = (BarChart) view.findViewById(R.id.verbarChart);
        xaxisname = (TextView) view.findViewById(R.id.xaxisTv1);
        yaxisname = (TextView) view.findViewById(R.id.yaxisTv1);
        // Must run before the formatter is built below, which takes lableList as an array.
        getEntries();
        if (Common.getDesignation().equalsIgnoreCase("HM")) {
            xaxisname.setText("X-Axis: Officer Type");
            yaxisname.setText("Y-Axis: Number of Inspections");
        } else if (Common.getDesignation().equalsIgnoreCase("MEO")||Common.getDesignation().equalsIgnoreCase("DEO")){
            xaxisname.setText("X-Axis: Day");
            yaxisname.setText("Y-Axis: Enrolled");
        }

        barChart.setDrawBarShadow(false);
        barChart.getDescription().mEnabled = false;
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);

        String values[] = new String[lableList.size()];
        values = lableList.toArray(values);
        LabelFormatter labelFormatter = new LabelFormatter(barChart, values);
        XAxis xAxis = barChart.getXAxis();
        xAxis.mGranularityEnabled = true;
        xAxis.mPosition = 2;
        xAxis.mDrawGridLines = false;
        // Granularity 1 keeps x labels on whole numbers, one per group.
        xAxis.setGranularity(1f);
        xAxis.mTextColor = Color.BLACK;
        xAxis.setTextSize(12f);
        xAxis.mAxisLineColor = Color.WHITE;
        // The minimum of 1 matches where the grouping step starts the first group; the range is
        // recomputed once the maximum is known.
        xAxis.mCustomAxisMin = true;
        xAxis.mAxisMinimum = 1.0f;
        xAxis.mAxisRange = Math.abs(xAxis.mAxisMaximum - 1.0f);
        xAxis.mAxisValueFormatter = labelFormatter;

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.mTextColor = Color.BLACK;
        leftAxis.setTextSize(12f);
        leftAxis.mAxisLineColor = Color.WHITE;
        leftAxis.mDrawGridLines = false;
        leftAxis.setGranularity(2f);
        leftAxis.setLabelCount(8);
        leftAxis.mDrawAxisLine = true;
        leftAxis.mPosition = 1;

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.mEnabled = false;

        barChart.getDescription().mEnabled = false;
        barChart.getLegend().mEnabled = true;

        float xvalues[] = {10, 20, 30, 40, 50};
        float yvalues[] = {60, 50, 40, 30, 20};

        ArrayList barEntries01 = new ArrayList();
        ArrayList barEntries02 = new ArrayList();
        for (int k = 0; k < 5; k++) {
            barEntries01.add(new BarEntry(k, xvalues[k]));
            barEntries02.add(new BarEntry(k, yvalues[k]));
        }
        if (Common.getDesignation().equalsIgnoreCase("HM")) {
            // Legend names depend on designation; the order of set1 and set2 in dataSets also
            // fixes their order inside each group.
            set1 = new BarDataSet("Proposed", barEntries1);
            set1.setColor(Color.BLUE);

            set2 = new BarDataSet("Completed", barEntries2);
        } else {
            set1 = new BarDataSet("Completed", barEntries1);
            set1.setColor(Color.BLUE);

            set2 = new BarDataSet("Not Completed", barEntries2);
        }
        set2.setColor(Color.MAGENTA);

        set1.mDrawValues = false;
        set2.mDrawValues = false;
        set1.mHighlightEnabled = true;
        set2.mHighlightEnabled = true;

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);

        barData = new BarData(dataSets);

        // Bar width 0.3 with two sets plus 0.4 of spacing makes each group exactly 1.0 wide: 0.3 *
        // 2 + 0.4.
        barData.mBarWidth = 0.3f;
        // Axis maximum is label count minus 1.1; two set1 rows give four labels and a maximum of
        // 2.9, just short of the trailing empty label at 3.
        float maxVal = labelFormatter.labels.length - 1.1f;

        xAxis.mCustomAxisMax = true;
        xAxis.mAxisMaximum = maxVal;
        xAxis.mAxisRange = Math.abs(xAxis.mAxisMaximum - xAxis.mAxisMinimum);
        barChart.setData(barData);
        barChart.setScaleEnabled(false);
        // At most 7 x units, seven groups, are visible at once; with scaling off, further groups
        // are reached by dragging.
        barChart.setVisibleXRangeMaximum(7);

        BarChart chart= barChart;

        // Grouping needs data already set on the chart and at least two sets; dataSets built above
        // holds two.
        if (chart.getBarData() == null) {
            throw new RuntimeException("You need to set data for the chart before grouping bars.");
        } else {
            BarData data = chart.getBarData();
            List<IBarDataSet> datasets = data.mDataSets;

            if (datasets.size() <= 1) {
                throw new RuntimeException("BarData needs to hold at least 2 BarDataSets to allow grouping.");

            } else {
                // The group count is the larger set's entry count; a set with fewer entries leaves
                // its slot empty in the later groups.
                int setCount = data.getMaxEntryCountSet().getEntryCount();
                float barWidthHalf = data.mBarWidth / 2.0f;
                float groupWidth = (data.mBarWidth + 0f) * (float) datasets.size() + 0.4f;

                float currentPosition = 1.0f;

                // place the bars of both sets side by side in groups starting at x = 1
                for (int i = 0; i < setCount; i++) {

                    // Trace for group 0: start 1.0, +0.2 to 1.2, first bar centre 1.35, on to 1.5,
                    // second bar centre 1.65, on to 1.8, +0.2 to 2.0. Group i therefore puts its
                    // bars at 1.35 + i and 1.65 + i.
                    float groupStart = currentPosition;
                    currentPosition += 0.2f;

                    for (IBarDataSet dataSet : datasets) {

                        currentPosition += 0f + barWidthHalf;

                        if (i < dataSet.getEntryCount()) {
                            Entry e = dataSet.getEntryForIndex(i);

                            BarEntry entry = (BarEntry) e;
                            if (entry != null) {
                                entry.x = (currentPosition);
                            }
                        }

                        currentPosition += barWidthHalf + 0f;
                    }

                    currentPosition += 0.2f;

                    // newWidth is the gap between the fixed group width and the width actually
                    // used; it is 0 with these sizes, and otherwise shifts the position so every
                    // group still spans exactly groupWidth.
                    float newWidth = groupWidth - (currentPosition - groupStart);

                    if(newWidth > 0 || newWidth < 0) {
                        currentPosition += newWidth;
                    }
                }
            }
            // After the x values move, both notifications make the data bounds and the chart
            // recalculate before the redraw.
            data.notifyDataChanged();
            chart.notifyDataSetChanged();
            barChart.invalidate();
        }

        return view;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Maps an x-axis value to a label by truncating it to an array index.
     */
    public static class LabelFormatter implements IAxisValueFormatter {
        Chart<?> chart;
        String[] labels;

        public LabelFormatter(Chart<?> chart, String[] vals) {
            this.chart = chart;
            this.labels = vals;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Any value from 1.0 up to below 2.0 reads labels[1], so both bars of group 0, at 1.35
            // and 1.65, show the label of the first set1 row.
            return labels[(int) value];
        }
    }
}
