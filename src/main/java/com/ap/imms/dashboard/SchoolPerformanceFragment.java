/*
 * Draws a horizontal bar chart of counts grouped by star rating, from rows returned by
 * Common.getSchoolPerformance(). Each row holds text of the form "count(rest)" at index 0 and the
 * star number at index 1. getEntries puts the bars in star order and builds the matching axis
 * labels. onCreateView then builds the chart data, styles the chart and builds a separate sorted
 * legend from the same rows. An empty result shows a "No Data Found" dialog and no bars.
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
import androidx.lifecycle.viewmodel.CreationExtras;

import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.github.mikephil.charting.charts.HorizontalBarChart;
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

import java.util.ArrayList;
import java.util.Collections;

import app.clicks.DialogActionListener;

public class SchoolPerformanceFragment extends Fragment implements OnChartValueSelectedListener {

    HorizontalBarChart barChart;
    /**
     * Axis labels, one per bar and in bar order; the list stays empty when no rows come back.
     */
    ArrayList<String> xVals = new ArrayList<>();
    ArrayList barEntries;
    ArrayList<Integer> colors = new ArrayList<>();
    private ArrayList<ArrayList<String>> dataList = new ArrayList<>();
    /**
     * Holds the most recent split result; getEntries and the legend loop each overwrite it.
     */
    private String[] spiltvalues;
    private TextView yaxisname, xaxisname;
    BarDataSet barDataSet;
    BarData barData;

    public SchoolPerformanceFragment() {
        // Required empty public constructor
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fragment4, container, false);

        barChart = view.findViewById(R.id.BarChart1);
        yaxisname = view.findViewById(R.id.yaxisTv2);
        xaxisname = view.findViewById(R.id.xaxisTv2);

        // Must run before the data set is built, because it creates barEntries and xVals.
        getEntries();

        barDataSet = new BarDataSet("", barEntries);
        barData = new BarData(barDataSet);
        barChart.setData(barData);

        barChart.getDescription().mEnabled = false;

        XAxis xAxis3 = barChart.getXAxis();
        xAxis3.setGranularity(1f);
        xAxis3.mDrawGridLines = false;
        xAxis3.mPosition = 2;
        // Granularity 1 keeps ticks on whole bar indices, so IndexAxisValueFormatter can map index
        // i to xVals[i], for example 0 to "1 Star".
        xAxis3.setLabelCount(xVals.size() - 1);
        xAxis3.mLabelRotationAngle = 0f;
        xAxis3.mAxisValueFormatter = new IndexAxisValueFormatter(xVals);
        xAxis3.mXOffset = Utils.convertDpToPixel(1f);
        xAxis3.mAvoidFirstLastClipping = false;

        barDataSet.setColors(ColorTemplate.FILL_COLORS);
        barDataSet.setValueTextColor(Color.BLACK);
        barDataSet.setValueTextSize(14);

        barChart.getAxisLeft().mDrawAxisLine = (true);
        barChart.getAxisRight().mDrawAxisLine = (true);
        barChart.getXAxis().mDrawAxisLine = (true);

        barChart.setFitBars(true);
        barChart.setDrawGridBackground(false);
        barChart.setPinchZoom(false); // if disabled, scaling can be done on x- and y-axis separately
        barChart.setDoubleTapToZoomEnabled(false);
        // With touch turned off the chart cannot be zoomed or tapped, which makes the zoom
        // settings above have no visible effect.
        barChart.setTouchEnabled(false);
        barChart.getXAxis().r = (false);

        barChart.getLegend().mEnabled = true;
        barChart.getDescription().mEnabled = false;
        barChart.setDrawValueAboveBar(true);
        barChart.getLegend().r = true;
        barChart.l();
        barChart.getLegend().c();
        barChart.getLegend().mOrientation = 1;
        barChart.getLegend().mShape = 5;
        barChart.getLegend().mFormSize = 9f;
        barChart.getLegend().setTextSize(9f);
        barChart.getLegend().mXEntrySpace = 0f;

//for legends
        ArrayList<String> mLegendLableList = new ArrayList<>();
        // Builds one legend label per row from the star and the text after the first "(". Row
        // ["12(x)", "2"] splits into "12" and "x)" and gives the label "2(x)"; a value without "("
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < dataList.size(); i++) {
            ArrayList<String> input = dataList.get(i);
            String studath = input.get(0);
            spiltvalues = studath.split("\\(");
            float count = Float.valueOf(spiltvalues[0]);
            mLegendLableList.add(input.get(1) + "(" + spiltvalues[1]);
            // The sort is by string order, so a label such as "10(..." comes before "2(...".
            Collections.sort(mLegendLableList);
        }
        String[] LegendLables = new String[mLegendLableList.size()];
        final String[] mLegendLable = mLegendLableList.toArray(LegendLables);
        // Legend colours come from FILL_COLORS in order, paired with the sorted labels by position
        // rather than matched to the bars' rows.
        barChart.getLegend().setExtra(ColorTemplate.FILL_COLORS, mLegendLable);

        return view;
    }


    /**
     * For each bar index i, the inner loop searches every row for star value i+1, so bars appear
     * in star order whatever the row order. Rows ["12(x)", "2"] and ["30(y)", "1"] give bar 0 = 30
     * labelled "1 Star" and bar 1 = 12 labelled "2 Star". A star below 1 or above the row count is
     * never plotted, and Integer.valueOf throws on a non-numeric star.
     */
    private void getEntries() {
        barEntries = new ArrayList<>();
        dataList = Common.getSchoolPerformance();
        if (dataList.size() > 0) {
            xVals = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                //this loop is for ordering by star
                for (int k = 0; k < dataList.size(); k++) {
                    ArrayList<String> input = dataList.get(k);
                    if ((i + 1) == Integer.valueOf(input.get(1))) {
                        xVals.add(input.get(1) + " Star");//Y-axis
                        String studath = input.get(0);
                        spiltvalues = studath.split("\\(");
                        // Only the text before the first "(" is parsed as the bar length; a
                        // non-numeric prefix throws NumberFormatException.
                        float count = Float.valueOf(spiltvalues[0]);
                        barEntries.add(new BarEntry(i, count));//X-axis
                    }
                }
            }
        } else {
            AlertUser("No Data Found");
        }
    }

    /**
     * Selection callbacks do nothing; the chart reacts to no taps.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    //Alert user with the given message........
    private void AlertUser(String alertMessage) {
        Typeface Times_new_roman_typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        Dialog dialog = alert.showAlertDialog(getActivity(), Times_new_roman_typeface, alertMessage);
        ImageView imgYes = dialog.findViewById(R.id.yes);
        ImageView imgNo = dialog.findViewById(R.id.no);
        imgYes.setVisibility(View.GONE);
        // Hides the "yes" image, so DialogActionListener on the "no" image is the dialog's only
        // action.
        imgNo.setOnClickListener(new DialogActionListener(dialog, 11));
    }

    private static void dismiss(Dialog dg, View v) {
        dg.dismiss();
    }

    /**
     * Static entry point that dismisses the given dialog without needing a fragment instance.
     */
    public static void dismissDialog(Dialog dg, View v) {
        dismiss(dg, v);
    }
}
