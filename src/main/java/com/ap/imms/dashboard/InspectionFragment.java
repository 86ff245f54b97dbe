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

import axes.AxisComponent;
import axes.HorizontalAxis;
import axes.VerticalAxis;

import chartcore.ChartView;

import chartdata.BarGroupData;
import chartdata.BarPoint;
import chartdata.BarSeries;
import chartdata.ChartPoint;

import datasets.BarSeriesSource;

import formatting.AxisLabelFormatter;

import highlighting.HighlightInfo;

import listeners.ValueSelectionListener;

/**
 * Draws a grouped bar chart with two series. HM users see monthly inspections split into proposed
 * and the rest; other designations see weekly attendance split into completed and the rest.
 */
public class InspectionFragment extends Fragment implements ValueSelectionListener {
    private ArrayList<ArrayList<String>> dataList = new ArrayList<>();
    BarSeries set1, set2;
    BarChart barChart;
    ArrayList barEntries1, barEntries2;
    BarGroupData barData;
    ArrayList<String> xVals = new ArrayList<String>();
    ArrayList<Integer> colors = new ArrayList<>();
    ArrayList<String> lableList = new ArrayList<String>();
    private TextView xaxisname, yaxisname;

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
     * Reads each row by index: 0 is the x label, 1 the bar value and 4 the type, so every row
     * needs at least five items. Labels come only from series-one rows and are padded with an
     * empty string at both ends, so label index 1 matches the first group. For example, rows
     * "proposed A", "proposed B" and "completed A" give the labels "", "A", "B", "". They also
     * give x values 1 and 2 for series one and 1 for series two. Rows pair up by their order
     * within each series, not by label.
     */
    private void getEntries() {
        barEntries1 = new ArrayList<>();
        barEntries2 = new ArrayList<>();
        if (Common.getDesignation().equalsIgnoreCase("HM")) {
            dataList = Common.getMonthlyInspectionData();
        } else {
            dataList = Common.getWeeklyAttendance();
        }
        // With no rows an alert is shown and both series stay empty, while lableList keeps its
        // previous contents.
        if (dataList.size() > 0) {
            lableList = new ArrayList<String>();
            lableList.add("");
            for (int i = 0; i < dataList.size(); i++) {
                ArrayList<String> data = dataList.get(i);
                if (Common.getDesignation().equalsIgnoreCase("HM")) {
                    // The type is compared case-insensitively. Any other value, an empty one
                    // included, goes to the second series.
                    if (data.get(4).equalsIgnoreCase("proposed")) {
                        // Float.valueOf throws NumberFormatException for a non-numeric or empty
                        // value, and a missing key yields an empty one.
                        barEntries1.add(new BarPoint(barEntries1.size() + 1, Float.valueOf(data.get(1))));
                        lableList.add(data.get(0));
                    } else {
                        barEntries2.add(new BarPoint(barEntries2.size() + 1, Float.valueOf(data.get(1))));
                    }
                } else {
                    if (data.get(4).equalsIgnoreCase("Completed")) {
                        // This x must parse as a number, but it is replaced when the bars are
                        // grouped below. Only the order of the rows decides where a bar lands.
                        barEntries1.add(new BarPoint(Float.valueOf(data.get(0)), Float.valueOf(data.get(1))));
                        lableList.add(data.get(0));
                    } else {
                        barEntries2.add(new BarPoint(Float.valueOf(data.get(0)), Float.valueOf(data.get(1))));
                    }
                }
            }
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
        getEntries();
        if (Common.getDesignation().equalsIgnoreCase("HM")) {
            xaxisname.setText("X-Axis: Officer Type");
            yaxisname.setText("Y-Axis: Number of Inspections");
        } else if (Common.getDesignation().equalsIgnoreCase("MEO")||Common.getDesignation().equalsIgnoreCase("DEO")){
            xaxisname.setText("X-Axis: Day");
            yaxisname.setText("Y-Axis: Enrolled");
        }

        barChart.setDrawBarShadow(false);
        barChart.getDescription().enabled = false;
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);

        String values[] = new String[lableList.size()];
        values = lableList.toArray(values);
        LabelFormatter labelFormatter = new LabelFormatter(barChart, values);
        HorizontalAxis xAxis = barChart.getXAxis();
        xAxis.granularityEnabled = true;
        xAxis.position = 2;
        xAxis.drawGridLines = false;
        xAxis.setGranularity(1f);
        xAxis.textColor = Color.BLACK;
        xAxis.setTextSize(12f);
        xAxis.axisLineColor = Color.WHITE;
        xAxis.customMinimum = true;
        // Starting at 1 skips the empty label at index 0 and matches the start of the first bar
        // group.
        xAxis.minimum = 1.0f;
        xAxis.range = Math.abs(xAxis.maximum - 1.0f);
        xAxis.valueFormatter = labelFormatter;

        VerticalAxis leftAxis = barChart.getAxisLeft();
        leftAxis.textColor = Color.BLACK;
        leftAxis.setTextSize(12f);
        leftAxis.axisLineColor = Color.WHITE;
        leftAxis.drawGridLines = false;
        leftAxis.setGranularity(2f);
        leftAxis.setLabelCount(8);
        leftAxis.drawAxisLine = true;
        leftAxis.labelPosition = 1;

        VerticalAxis rightAxis = barChart.getAxisRight();
        rightAxis.enabled = false;

        barChart.getDescription().enabled = false;
        barChart.getLegend().enabled = true;

        float xvalues[] = {10, 20, 30, 40, 50};
        float yvalues[] = {60, 50, 40, 30, 20};

        ArrayList barEntries01 = new ArrayList();
        ArrayList barEntries02 = new ArrayList();
        for (int k = 0; k < 5; k++) {
            barEntries01.add(new BarPoint(k, xvalues[k]));
            barEntries02.add(new BarPoint(k, yvalues[k]));
        }
        if (Common.getDesignation().equalsIgnoreCase("HM")) {
            set1 = new BarSeries("Proposed", barEntries1);
            set1.setColor(Color.BLUE);

            set2 = new BarSeries("Completed", barEntries2);
        } else {
            set1 = new BarSeries("Completed", barEntries1);
            set1.setColor(Color.BLUE);

            set2 = new BarSeries("Not Completed", barEntries2);
        }
        set2.setColor(Color.MAGENTA);

        set1.drawValues = false;
        set2.drawValues = false;
        set1.highlightEnabled = true;
        set2.highlightEnabled = true;

        ArrayList<BarSeriesSource> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);

        barData = new BarGroupData(dataSets);

        barData.barWidth = 0.3f;
        // Each group spans one x unit starting at 1. With the labels "", "A", "B", "" the groups
        // cover 1 to 3 and the maximum is 2.9, so every x below 3 truncates to a real label index.
        float maxVal = labelFormatter.labels.length - 1.1f;

        xAxis.customMaximum = true;
        xAxis.maximum = maxVal;
        xAxis.range = Math.abs(xAxis.maximum - xAxis.minimum);
        barChart.setData(barData);
        barChart.setScaleEnabled(false);
        // Scaling is off, so at most seven groups show at once and the rest are reached by
        // scrolling.
        barChart.setVisibleXRangeMaximum(7);

        BarChart chart= barChart;

        if (chart.getBarData() == null) {
            throw new RuntimeException("You need to set data for the chart before grouping bars.");
        } else {
            BarGroupData data = chart.getBarData();
            List<BarSeriesSource> datasets = data.dataSets;

            if (datasets.size() <= 1) {
                throw new RuntimeException("BarData needs to hold at least 2 BarDataSets to allow grouping.");

            } else {
                // The largest series sets the number of groups.
                int setCount = data.largestSet().getEntryCount();
                float barWidthHalf = data.barWidth / 2.0f;
                // With a bar width of 0.3 and two series, a group is 0.3 * 2 + 0.4 = 1.0 wide.
                // That is 0.2 of padding, two bars centred at start + 0.35 and start + 0.65, then
                // another 0.2 of padding.
                float groupWidth = (data.barWidth + 0f) * (float) datasets.size() + 0.4f;

                float currentPosition = 1.0f;

                // place the bars of both sets side by side in groups starting at x = 1
                for (int i = 0; i < setCount; i++) {

                    float groupStart = currentPosition;
                    currentPosition += 0.2f;

                    for (BarSeriesSource dataSet : datasets) {

                        currentPosition += 0f + barWidthHalf;

                        // A shorter series leaves its slot empty, but the position still advances
                        // so later bars stay aligned.
                        if (i < dataSet.getEntryCount()) {
                            ChartPoint e = dataSet.getEntryForIndex(i);

                            BarPoint entry = (BarPoint) e;
                            if (entry != null) {
                                entry.x = (currentPosition);
                            }
                        }

                        currentPosition += barWidthHalf + 0f;
                    }

                    currentPosition += 0.2f;

                    float newWidth = groupWidth - (currentPosition - groupStart);

                    // Snaps each group to exactly groupWidth, so float drift does not build up
                    // across groups.
                    if(newWidth > 0 || newWidth < 0) {
                        currentPosition += newWidth;
                    }
                }
            }
            // Bounds must be recomputed after the x values are moved, or the chart keeps the
            // positions from before grouping.
            data.recalculate();
            chart.k();
            barChart.invalidate();
        }

        return view;
    }

    @Override
    public void onValueSelected(ChartPoint e, HighlightInfo h) {
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Turns an x value into a label by truncating it to an index, so values must stay within 0 to
     * labels.length - 1. For example, 1.35 and 1.65 both give index 1.
     */
    public static class LabelFormatter implements AxisLabelFormatter {
        ChartView<?> chart;
        String[] labels;

        public LabelFormatter(ChartView<?> chart, String[] vals) {
            this.chart = chart;
            this.labels = vals;
        }

        @Override
        public String getFormattedValue(float value, AxisComponent axis) {
            return labels[(int) value];
        }
    }
}
