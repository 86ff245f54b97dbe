/*
 * Builds up to four pie charts, each with a "Good %" slice and a "Bad %" slice, from the rows that
 * Common.getMdmParameters() returns. onCreateView finds the four chart views first, because
 * getEntries both fills the entry lists and titles and sets each chart's visibility. Afterwards
 * onCreateView wraps each entry list in a data set and chart data, then applies the same styling
 * to each chart. Each row holds a title at index 0, a good value at index 1 and a bad value at
 * index 2; only the first four rows are drawn. An empty result shows a "No Data Found" dialog
 * instead.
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

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.ap.imms.Anganwadi.DashboardOptionClickListener;
import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;

public class MDMParametersFragment extends Fragment {
    /**
     * The one-to-four suffixes tie each chart to its entry list, data set, chart data and title;
     * the n-th data row feeds every member with suffix n.
     */
    PieChart pi1, pi2, pi3, pi4;
    ArrayList pieEntries1, pieEntries2, pieEntries3, pieEntries4;
    ArrayList PieEntryLabels;
    PieDataSet pieDataSet1, pieDataSet2, pieDataSet3, pieDataSet4;
    PieData pieData1, pieData2, pieData3, pieData4;
    private ArrayList<ArrayList<String>> dataList = new ArrayList<>();
    /**
     * Titles stay empty for any chart that has no data row, because getEntries only assigns them
     * for rows that exist.
     */
    private String pielable1 = "", pielable2 = "", pielable3 = "", pielable4 = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment7, container, false);
        pi1 = view.findViewById(R.id.pieChart1);
        pi2 = view.findViewById(R.id.pieChart2);
        pi3 = view.findViewById(R.id.pieChart3);
        pi4 = view.findViewById(R.id.pieChart4);
        // This must come after the four findViewById calls, because getEntries changes the
        // visibility of pi1 to pi4.
        getEntries();
        // Each data set gets an empty label, so the chart's own title comes only from the
        // description text set below.
        pieDataSet1 = new PieDataSet("", pieEntries1);
        pieDataSet2 = new PieDataSet("", pieEntries2);
        pieDataSet3 = new PieDataSet("", pieEntries3);
        pieDataSet4 = new PieDataSet("", pieEntries4);
        pieData1 = new PieData(pieDataSet1);
        pieData2 = new PieData(pieDataSet2);
        pieData3 = new PieData(pieDataSet3);
        pieData4 = new PieData(pieDataSet4);
        pi1.setData(pieData1);
        pi2.setData(pieData2);
        pi3.setData(pieData3);
        pi4.setData(pieData4);
        // The description field is written directly with the row title, for example "Rice" from a
        // row ["Rice", "80", "20"].
        pi1.getDescription().mText = pielable1;
        pi2.getDescription().mText = pielable2;
        pi3.getDescription().mText = pielable3;
        pi4.getDescription().mText = pielable4;
        // The slice gap is set twice; the second call leaves it at 5.
        pieDataSet1.setColors(ColorTemplate.LINE_COLORS);
        pieDataSet1.setSliceSpace(2);
        pieDataSet1.setValueTextColor(Color.BLACK);
        pieDataSet1.setValueTextSize(10);
        pieDataSet1.setSliceSpace(5);
        pi1.getLegend().mEnabled = true;
        pi1.setEntryLabelColor(Color.BLACK);
        pi1.getLegend().r = true;
        pi1.getLegend().c();
        pi1.l();
        pi1.getLegend().mShape = 5;

        pieDataSet2.setColors(ColorTemplate.LINE_COLORS);
        pieDataSet2.setSliceSpace(2);
        pieDataSet2.setValueTextColor(Color.BLACK);
        pieDataSet2.setValueTextSize(10);
        pieDataSet2.setSliceSpace(5);
        pi2.getLegend().mEnabled = true;
        pi2.setEntryLabelColor(Color.BLACK);
        pi2.getLegend().r = true;
        pi2.getLegend().c();
        pi2.l();
        pi2.getLegend().mShape = 5;

        pieDataSet3.setColors(ColorTemplate.LINE_COLORS);
        pieDataSet3.setSliceSpace(2);
        pieDataSet3.setValueTextColor(Color.BLACK);
        pieDataSet3.setValueTextSize(10);
        pieDataSet3.setSliceSpace(5);
        pi3.getLegend().mEnabled = true;
        pi3.setEntryLabelColor(Color.BLACK);
        pi3.getLegend().r = true;
        pi3.getLegend().c();
        pi3.l();
        pi3.getLegend().mShape = 5;

        pieDataSet4.setColors(ColorTemplate.LINE_COLORS);
        pieDataSet4.setSliceSpace(2);
        pieDataSet4.setValueTextColor(Color.BLACK);
        pieDataSet4.setValueTextSize(10);
        pieDataSet4.setSliceSpace(5);

        pi4.getLegend().mEnabled = true;
        pi4.setEntryLabelColor(Color.BLACK);
        pi4.getLegend().r = true;
        pi4.getLegend().c();
        pi4.l();
        pi4.getLegend().mShape = 5;

        // Without the hole each chart draws as a full pie rather than a ring.
        pi1.setDrawHoleEnabled(false);
        pi2.setDrawHoleEnabled(false);
        pi3.setDrawHoleEnabled(false);
        pi4.setDrawHoleEnabled(false);

        return view;
    }

    /**
     * Returns empty extras, so view models built through this fragment's default factory receive
     * no arguments, application or saved state from it.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads all rows once and fills one entry list per row index from 0 to 3; rows from index 4
     * onward are read and parsed but not added to any list.
     */
    private void getEntries() {
        pieEntries1 = new ArrayList();
        pieEntries2 = new ArrayList();
        pieEntries3 = new ArrayList();
        pieEntries4 = new ArrayList();

        dataList = Common.getMdmParameters();
        if (dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                ArrayList<String> input = dataList.get(i);
                // Float.valueOf throws NumberFormatException if a value column is not numeric
                // text, and it aborts view creation.
                float good = Float.valueOf(input.get(1));
                float bad = Float.valueOf(input.get(2));
                if (i == 0) {
                    // Slice sizes are taken as given: a row ["Rice", "80", "20"] gives slices of
                    // 80 and 20, and the chart shows them in that proportion whatever their sum.
                    pieEntries1.add(new PieEntry("Good %", good));
                    pieEntries1.add(new PieEntry("Bad %", bad));
                    pielable1 = input.get(0);
                } else if (i == 1) {
                    pieEntries2.add(new PieEntry("Good %", good));
                    pieEntries2.add(new PieEntry("Bad %", bad));
                    pielable2 = input.get(0);
                } else if (i == 2) {
                    pieEntries3.add(new PieEntry("Good %", good));
                    pieEntries3.add(new PieEntry("Bad %", bad));
                    pielable3 = input.get(0);
                } else if (i == 3) {
                    pieEntries4.add(new PieEntry("Good %", good));
                    pieEntries4.add(new PieEntry("Bad %", bad));
                    pielable4 = input.get(0);
                }
            }
        } else {
            AlertUser("No Data Found");
        }

        // Charts without entries are hidden. For example, two rows leave pi1 and pi2 visible and
        // set pi3 and pi4 to GONE.
        if (pieEntries1.size() > 0) {
            pi1.setVisibility(View.VISIBLE);
        } else {
            pi1.setVisibility(View.GONE);
        }

        if (pieEntries2.size() > 0) {
            pi2.setVisibility(View.VISIBLE);
        } else {
            pi2.setVisibility(View.GONE);
        }

        if (pieEntries3.size() > 0) {
            pi3.setVisibility(View.VISIBLE);
        } else {
            pi3.setVisibility(View.GONE);
        }

        if (pieEntries4.size() > 0) {
            pi4.setVisibility(View.VISIBLE);
        } else {
            pi4.setVisibility(View.GONE);
        }
    }

    //Alert user with the given message........
    private void AlertUser(String alertMessage) {
        // Needs the fragment to be attached, since both the font asset and the dialog come from
        // getActivity().
        Typeface Times_new_roman_typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        Dialog dialog = alert.showAlertDialog(getActivity(), Times_new_roman_typeface, alertMessage);
        ImageView imgYes = dialog.findViewById(R.id.yes);
        ImageView imgNo = dialog.findViewById(R.id.no);
        // Only the "no" image stays visible, so the dialog offers a single way out through
        // DashboardOptionClickListener.
        imgYes.setVisibility(View.GONE);
        imgNo.setOnClickListener(new DashboardOptionClickListener(dialog, 8));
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
