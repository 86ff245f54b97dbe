/*
 * Reads ATR SLA rows from Common, turns them into a single line series that starts at (0, 0) with
 * one point per row, and shows it in a LineChart. getDataSet must run before the chart is
 * configured, because it fills xVals and lableList, which the x-axis formatter and the legend then
 * read. When there are no rows, the user gets a "No Data Found" dialog and the chart receives an
 * empty data set. Row labels name the x-axis ticks and also the legend entries.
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
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Utils;

public class ATRFragment extends Fragment{
    LineChart linechart;
    private TextView xaxisname;
    private TextView yaxisname;
    /**
     * Rows from Common.getAtrSLA(): index 0 of each row is used as a label and index 1 is parsed
     * as the plotted value. It is replaced on every getDataSet call.
     */
    private ArrayList<ArrayList<String>> dataList=new ArrayList<>();
    private ArrayList<String> lableList=new ArrayList<>();

    /**
     * X-axis tick labels, looked up by entry x value. Index 0 holds the placeholder "0" for the
     * origin point, so a row at position i is labelled at xVals[i + 1].
     */
    ArrayList<String> xVals =new ArrayList<>();

    /**
     * Shows a one-button message dialog in the bundled Times font. The "yes" button is hidden and
     * "no" only dismisses the dialog. It needs an attached activity for the assets and the dialog
     * context.
     */
    private void AlertUser(String message) {
        Typeface tfacedes = Typeface.createFromAsset(getActivity().getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(getActivity(), tfacedes, message);
        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
        ImageView no = (ImageView) dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(v -> dialog.dismiss());

    }

    private List<Entry> getDataSet() {
        List<Entry> dataSets = new ArrayList<>();

        dataList = Common.getAtrSLA();
        if (dataList.size() > 0) {
            lableList =new ArrayList<>();

            xVals = new ArrayList<>();
            // The "0" placeholder sits at index 0 for the Entry(0, 0) inserted after the loop, so
            // each row's label shares an index with its point.
            xVals.add("0");
            for (int i = 0; i < dataList.size(); i++) {
                ArrayList<String> dataList01 = dataList.get(i);

                lableList.add(dataList01.get(0));

                // The second column must parse as a float. Otherwise Float.valueOf throws
                // NumberFormatException, and it is not caught here.
                float t1=    Float.valueOf(dataList01.get(1));

                xVals.add(dataList01.get(0));
                // Points are shifted one to the right to leave x = 0 for the origin. For rows
                // [["A","5"],["B","3"]] this gives points (1,5) and (2,3) and xVals ["0","A","B"].
                int k = i + 1;
                dataSets.add(new Entry(k, t1));
            }
            // The origin is prepended last, so the returned list reads (0,0), (1,5), (2,3) for the
            // example above.
            dataSets.add(0, new Entry(0, 0));
        } else {
            // On an empty result the returned list is empty, and xVals and lableList keep their
            // earlier contents, which start out empty.
            AlertUser("No Data Found");
        }

        return dataSets;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_fragment5, container, false);
        linechart = (LineChart) view.findViewById(R.id.lineChart1);
        xaxisname = (TextView) view.findViewById(R.id.xaxisTv3);
        yaxisname = (TextView) view.findViewById(R.id.yaxisTv3);

        List<Entry> entries =getDataSet();

        linechart.setDrawGridBackground(false);
        linechart.getDescription().mEnabled=false;
        LineDataSet dataSet = new LineDataSet(entries);

        dataSet.mAxisDependency =       YAxis.AxisDependency.LEFT;
        dataSet.mLineWidth = Utils.convertDpToPixel(2f);
        dataSet.setColors(ColorTemplate.LINE_COLORS);
        // circles are drawn in yellow only
        if (dataSet.mCircleColors == null) {
            dataSet.mCircleColors = new ArrayList<>();
        }
        dataSet.mCircleColors.clear();
        dataSet.mCircleColors.add(Color.YELLOW);
        dataSet.mCircleRadius = Utils.convertDpToPixel(6f);
        dataSet.mCircleHoleRadius=Utils.convertDpToPixel(3f);
        dataSet.mDrawVerticalHighlightIndicator=true;
        dataSet.mDrawHorizontalHighlightIndicator=true;
        dataSet.setValueTextSize(12f);

        dataSet.setValueTextColor(Color.DKGRAY);

        XAxis xAxis=    linechart.getXAxis();
        xAxis.setGranularity(1f) ;
        xAxis.mDrawGridLines=false;
        xAxis.mPosition =      2;
        // This asks for one label per row. The later setLabelCount call on the same axis replaces
        // it with the entry count, which includes the origin.
        xAxis.setLabelCount(xVals.size()-1);
        xAxis.mLabelRotationAngle = 0f;
        // The formatter maps each integer x value to xVals at that index. A granularity of 1 keeps
        // ticks on whole numbers so every lookup hits a label.
        xAxis.mAxisValueFormatter =new IndexAxisValueFormatter(xVals);
        xAxis.mXOffset=  Utils.convertDpToPixel(1f);
        xAxis.mAvoidFirstLastClipping=  false;
        xAxis.mAxisValueFormatter =new IndexAxisValueFormatter(xVals);
        LineData data = new LineData(dataSet);
        linechart.setDrawMarkers(true);
        linechart.getXAxis().mPosition =      2;
        // Clears any data already on the chart so that setData below starts from an empty chart.
        linechart.clear();
        linechart.getXAxis().mGranularityEnabled=   true;
        linechart.getXAxis().setGranularity(1f);

        linechart.setVisibleXRangeMaximum(7f);
        // The entry count is rows + 1 because of the origin point, so for two rows three labels
        // are requested: "0", "A", "B".
        linechart.getXAxis().setLabelCount(dataSet.getEntryCount());

        linechart.setData(data);


        linechart.getAxisRight().mEnabled=false;
        linechart.getLegend().mEnabled       =true;

        // Legend entries pair row labels with LINE_COLORS by position, so the first row label
        // takes the first color, and so on.
        String lables[] = new String[lableList.size()];
        lables = lableList.toArray(lables);
        linechart.getLegend().setExtra(ColorTemplate.LINE_COLORS,lables);
        linechart.getLegend().mShape = 6;

        return view;
    }
}
