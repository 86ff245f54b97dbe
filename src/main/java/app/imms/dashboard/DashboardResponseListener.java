/*
 * Receives the result of a dashboard request made for a DashboardFragment and turns it into chart
 * data or an alert. onSuccess parses the JSON reply. On a "200" code it flattens six arrays into
 * lists of string rows and stores them all in Common; otherwise it shows the reply's Status in a
 * custom dialog. onError shows a fixed server error plus the raw message. Both callbacks first
 * check that the fragment still has an activity, then close its progress dialog, reading both
 * straight off the fragment's fields.
 */
package app.imms.dashboard;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.R;
import com.ap.imms.ai.ViewClickDispatcher;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.ui.dashboard.DashboardFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardResponseListener implements CommonRepository.ResponseListener {
    /**
     * Fragment whose progress dialog, root view and AlertUser method both callbacks use.
     */
    public final DashboardFragment fragment;

    public DashboardResponseListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String message) {
        // A reply can arrive after the fragment has left its activity. The resources, toasts and
        // dialogs below need one, so the callback does nothing in that case.
        if (fragment.getActivity() == null) {
            return;
        }
        // Dismiss only a dialog that exists, is showing and belongs to an activity that is not
        // finishing.
        if (fragment.mProgressDialog != null && fragment.mProgressDialog.isShowing() && !fragment.getActivity().isFinishing()) {
            fragment.mProgressDialog.dismiss();
        }
        // The user gets both the fixed server error alert and a long toast carrying the error
        // text.
        fragment.AlertUser(fragment.getResources().getString(R.string.server_connection_error));
        //Show Error
        Toast.makeText(fragment.getActivity(), message.toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(String response) {
        // Same detached check as onError; nothing is parsed if the fragment has no activity.
        if (fragment.getActivity() == null) {
            return;
        }
        if (fragment.mProgressDialog != null && fragment.mProgressDialog.isShowing() && !fragment.getActivity().isFinishing()) {
            fragment.mProgressDialog.dismiss();
        }

        JSONObject object = null;
        try {

            // Text that is not a JSON object throws here and lands in the outer catch.
            object = new JSONObject(response);
            //Parsing data
            String Status = object.optString("Status");

            String ResponseCode = object.optString("Response_Code");
            // optString turns a numeric value into text, so both "200" and 200 in the reply count
            // as success; the match also ignores case.
            if (ResponseCode.equalsIgnoreCase("200")) {
                try {

                    String xvalues, yValues, XaxisName, GraphYAxisName, InspectionTypes;
                    // Six row lists, one per chart. Each row is a list of strings whose position
                    // gives its meaning, so code reading the rows depends on the order in which
                    // fields are added below.
                    ArrayList<ArrayList<String>> dailyAttendanceData = new ArrayList<>();
                    ArrayList<ArrayList<String>> monthlyInspectionData = new ArrayList<>();
                    ArrayList<ArrayList<String>> mdmParametersData = new ArrayList<>();
                    ArrayList<ArrayList<String>> weeklyAttendanceData = new ArrayList<>();
                    ArrayList<ArrayList<String>> schoolRatingData = new ArrayList<>();
                    ArrayList<ArrayList<String>> atrSlaData = new ArrayList<>();
                    // optJSONArray gives null when a key is absent or not an array. Each null is
                    // skipped, and its chart gets an empty list.
                    JSONArray dailyAttendanceDataArray = object.optJSONArray("dashboard_graphs");
                    JSONArray monthlyInspectionArray = object.optJSONArray("monthly_inspection_data");
                    JSONArray mdmParametersArray = object.optJSONArray("mdm_parameters");
                    JSONArray weeklyAttendence = object.optJSONArray("weekly_attendence");
                    JSONArray schoolRatingArray = object.optJSONArray("school_performance_rating");
                    JSONArray atrSlaArray = object.optJSONArray("atrsla");
                    if(dailyAttendanceDataArray != null)
                    {
                        for (int i = 0; i < dailyAttendanceDataArray.length(); i++) {
                            ArrayList<String> attendData = new ArrayList<>();
                            // getJSONObject throws if an element is not an object, jumping to the
                            // inner catch before any Common setter runs. Missing fields become
                            // empty strings. Example:
                            // {"xParameter":"Mon","yParameter":"40","xAxisName":"Day","yAxisName":"Count"}
                            // becomes the row [Mon, 40, Day, Count].
                            JSONObject object3 = dailyAttendanceDataArray.getJSONObject(i);
                            xvalues = object3.optString("xParameter");
                            attendData.add(xvalues);
                            yValues = object3.optString("yParameter");
                            attendData.add(yValues);
                            XaxisName = object3.optString("xAxisName");
                            attendData.add(XaxisName);
                            GraphYAxisName = object3.optString("yAxisName");
                            attendData.add(GraphYAxisName);
                            dailyAttendanceData.add(attendData);
                        }
                    }
                    if(monthlyInspectionArray != null)
                    {
                        for (int x = 0; x < monthlyInspectionArray.length(); x++) {
                            ArrayList<String> monthlyInspectionDatas = new ArrayList<>();
                            JSONObject object3 = monthlyInspectionArray.getJSONObject(x);
                            xvalues = object3.optString("xParameter");
                            monthlyInspectionDatas.add(xvalues);
                            yValues = object3.optString("yParameter");
                            monthlyInspectionDatas.add(yValues);
                            XaxisName = object3.optString("xAxisName");
                            monthlyInspectionDatas.add(XaxisName);
                            GraphYAxisName = object3.optString("yAxisName");
                            monthlyInspectionDatas.add(GraphYAxisName);
                            // Monthly rows carry a fifth entry, Type, at index 4, unlike the
                            // four-entry daily rows.
                            InspectionTypes = object3.optString("Type");
                            monthlyInspectionDatas.add(InspectionTypes);
                            monthlyInspectionData.add(monthlyInspectionDatas);
                        }
                    }
                    if (mdmParametersArray != null)
                    {
                        // Parameter rows hold three entries in this order: name, good percentage,
                        // bad percentage, for example [name, 70, 30].
                        for (int y = 0; y < mdmParametersArray.length(); y++) {
                            ArrayList<String> mdmParametersDatas = new ArrayList<>();
                            JSONObject object3 = mdmParametersArray.getJSONObject(y);
                            String parameterName = object3.optString("ParameterName");
                            mdmParametersDatas.add(parameterName);
                            String goodPercentage = object3.optString("GoodPercentage");
                            mdmParametersDatas.add(goodPercentage);
                            String badPercentage = object3.optString("BadPercentage");
                            mdmParametersDatas.add(badPercentage);
                            mdmParametersData.add(mdmParametersDatas);
                        }
                    }
                    if(weeklyAttendence != null)
                    {
                        // Weekly rows use the same five-entry layout as the monthly ones, with
                        // Type last.
                        for (int i = 0; i < weeklyAttendence.length(); i++) {
                            ArrayList<String> weekelyAttendanceData22 = new ArrayList<>();
                            JSONObject object3 = weeklyAttendence.getJSONObject(i);
                            xvalues = object3.optString("xParameter");
                            weekelyAttendanceData22.add(xvalues);
                            yValues = object3.optString("yParameter");
                            weekelyAttendanceData22.add(yValues);
                            XaxisName = object3.optString("xAxisName");
                            weekelyAttendanceData22.add(XaxisName);
                            GraphYAxisName = object3.optString("yAxisName");
                            weekelyAttendanceData22.add(GraphYAxisName);
                            InspectionTypes = object3.optString("Type");
                            weekelyAttendanceData22.add(InspectionTypes);
                            weeklyAttendanceData.add(weekelyAttendanceData22);
                        }
                    }
                    if (schoolRatingArray != null)
                    {
                        // School rating rows use the four-entry layout of the daily rows.
                        for (int i = 0; i < schoolRatingArray.length(); i++) {
                            ArrayList<String> schoolData = new ArrayList<>();
                            JSONObject object3 = schoolRatingArray.getJSONObject(i);
                            xvalues = object3.optString("xParameter");
                            schoolData.add(xvalues);
                            yValues = object3.optString("yParameter");
                            schoolData.add(yValues);
                            XaxisName = object3.optString("xAxisName");
                            schoolData.add(XaxisName);
                            GraphYAxisName = object3.optString("yAxisName");
                            schoolData.add(GraphYAxisName);
                            schoolRatingData.add(schoolData);
                        }
                    }
                    if(atrSlaArray != null)
                    {
                        // atrsla rows also use the four-entry daily layout.
                        for (int i = 0; i < atrSlaArray.length(); i++) {
                            ArrayList<String> atrSlaArrayList = new ArrayList<>();
                            JSONObject object3 = atrSlaArray.getJSONObject(i);
                            xvalues = object3.optString("xParameter");
                            atrSlaArrayList.add(xvalues);
                            yValues = object3.optString("yParameter");
                            atrSlaArrayList.add(yValues);
                            XaxisName = object3.optString("xAxisName");
                            atrSlaArrayList.add(XaxisName);
                            GraphYAxisName = object3.optString("yAxisName");
                            atrSlaArrayList.add(GraphYAxisName);
                            atrSlaData.add(atrSlaArrayList);
                        }
                    }
                    // The lists are stored only after every array has parsed, so a failure in any
                    // loop leaves Common unchanged by this reply. Lists from absent arrays are
                    // stored empty and replace whatever was held before.
                    Common.setDailyAttendanceData(dailyAttendanceData);
                    Common.setMonthlyInspectionData(monthlyInspectionData);
                    Common.setMdmParameters(mdmParametersData);
                    Common.setWeeklyAttendance(weeklyAttendanceData);
                    Common.setSchoolPerformance(schoolRatingData);
                    Common.setAtrSLA(atrSlaData);


                } catch (JSONException e) {
                    // A malformed element is reported to the user with the exception text.
                    e.printStackTrace();
                    fragment.AlertUser(e.toString());
                }
            } else {
                // Non-200 replies show the server's Status text in a custom alert rendered with
                // the bundled times.ttf font.
                Typeface typeface = Typeface.createFromAsset(fragment.root.getContext().getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(fragment.root.getContext(), typeface, Status);
                ImageView yesDialog = dialog.findViewById(R.id.yes);
                ImageView noDialog = dialog.findViewById(R.id.no);
                // Only the yes button is offered; the no button is hidden.
                noDialog.setVisibility(View.GONE);
                // The yes click goes to a ViewClickDispatcher given the fragment, the dialog, the
                // parsed reply and the value 10.
                yesDialog.setOnClickListener(new ViewClickDispatcher(fragment, dialog, object, 10));
            }
        } catch (JSONException e) {
            // Reached when the reply itself is not valid JSON; the exception text is shown to the
            // user.
            e.printStackTrace();
            fragment.AlertUser(e.toString());
        }
    }
}
