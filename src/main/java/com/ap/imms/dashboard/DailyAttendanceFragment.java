/*
 * Reads daily attendance rows from Common and draws them as one line series in a LineChart. Each
 * row's first column is used both as the point's x value and as its legend label, and the second
 * column is the y value. getDataSet runs first and fills labellist, which the legend reads after
 * the chart data is set. When there are no rows, a "No Data Found" dialog is shown and the chart
 * gets an empty data set.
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

import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Utils;

public class DailyAttendanceFragment extends Fragment{
    LineChart linechart;
    private TextView xaxisname;
    private TextView yaxisname;
    /**
     * Legend labels taken from the first column of each row. It is rebuilt from scratch on every
     * getDataSet call.
     */
    private ArrayList<String> labellist;
    private ArrayList<ArrayList<String>> dataList=new ArrayList<>();

    /**
     * Shows a one-button message dialog in the bundled Times font. "yes" is hidden and "no" only
     * dismisses the dialog, and an attached activity is required.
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

        // Reset before the data is read, so a repeated call does not append labels twice.
        labellist = new ArrayList<>();
        dataList = Common.getDailyAttendanceData();

        if (dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                ArrayList<String> dataList01 = dataList.get(i);

                labellist.add(dataList01.get(0));
                // Both columns must parse as floats, because the first doubles as the x
                // coordinate. A non-numeric first column makes Float.valueOf throw
                // NumberFormatException.
                float t1 = Float.valueOf(dataList01.get(0));
                float t2 = Float.valueOf(dataList01.get(1));

                // The point comes straight from the row: ["3","85"] becomes Entry(3, 85) with
                // legend label "3". Rows are plotted in the order the list gives them.
                dataSets.add(new Entry(t1, t2));
            }
        } else {
            // With no rows the returned list is empty, so the chart below is built over an empty
            // data set.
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

        View view = inflater.inflate(R.layout.activity_daily_attendance_fragment, container, false);
        linechart = (LineChart) view.findViewById(R.id.lineChart);
        xaxisname = (TextView) view.findViewById(R.id.xaxisTv);
        yaxisname = (TextView) view.findViewById(R.id.yaxisTv);

        List<Entry> entries =getDataSet();

        LineDataSet dataSet = new LineDataSet(entries);

        linechart.setDrawGridBackground(false);
        dataSet.mAxisDependency =        YAxis.AxisDependency.LEFT;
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
        linechart.getDescription().mEnabled=false;
        LineData data = new LineData(dataSet);
        linechart.setDrawMarkers(true);
        linechart.getXAxis().mPosition =      2;
        // Clears any earlier chart data before the new LineData is attached by setData.
        linechart.clear();
        linechart.getXAxis().mGranularityEnabled=   true;
        // Granularity 1 keeps axis steps at whole numbers, matching x values that come from the
        // first column.
        linechart.getXAxis().setGranularity(1f);

        // One axis label is requested per point; for five rows, five labels.
        linechart.getXAxis().setLabelCount(dataSet.getEntryCount());

        linechart.setData(data);


        linechart.getAxisRight().mEnabled=false;
        linechart.getLegend().mEnabled       =true;
        String lables[] = new String[labellist.size()];
        lables = labellist.toArray(lables);
        // Legend entries pair each label in labellist with the LINE_COLORS entry at the same
        // position.
        linechart.getLegend().setExtra(ColorTemplate.LINE_COLORS,lables);
        linechart.getLegend().mShape = 6;

        linechart.getDescription().mEnabled      =false;

        return view;
    }
}
