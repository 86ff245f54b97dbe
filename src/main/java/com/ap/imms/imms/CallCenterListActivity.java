/*
 * Shows a list of call-centre tickets fetched from a server, with a spinner that filters them by
 * status. onCreate wires the views and view model, then sends one request carrying the user,
 * session and version. parseDataJson turns the reply into ten-string rows kept in dataList, and
 * componentsData holds the subset that DataAdapter shows. Choosing a spinner entry rebuilds
 * componentsData from dataList by the status column, and tapping a row hands the whole row to
 * CallCenterActivity. Reply codes, a missing session and lost connectivity each lead to alerts,
 * some of which go to login or close the screen, and onResume runs a device integrity check that
 * may show an exit alert.
 */
package com.ap.imms.imms;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.RequestBuilder;
import app.util.ViewStateUtils;

import support.ExceptionHelper;
import base.BaseActivity;

import com.ap.imms.R;
import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallCenterListActivity extends BaseActivity {
    /**
     * dataList holds every row from the last non-empty reply. componentsData is what the adapter
     * shows: either the same list object as dataList (filter "All") or a filtered copy. Each row
     * is ten strings in the order parseDataJson builds, so index 5 is the ticket status.
     */
    private ArrayList<ArrayList<String>> componentsData,dataList;
    private RecyclerView recyclerView;
    /**
     * Spinner labels; position 0 means no filtering, and the other labels are compared against
     * each row's status text.
     */
    private final ArrayList<String> filterList = new ArrayList<>();
    private DataAdapter adapter;
    private CommonViewModel viewModel;
    /**
     * Created in initialisingViews, so every method that touches it relies on that method running
     * first.
     */
    private ProgressDialog Asyncdialog;
    private Spinner filterSpinner;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_center_list);
        // Must run before hitService, which uses the viewModel and Asyncdialog created there.
        initialisingViews();

        // Starting with empty lists means a filter selection made before any reply arrives finds
        // nothing instead of hitting null.
        dataList=new ArrayList<>();
        componentsData=new ArrayList<>();

        // The call is asynchronous, so rows appear only after parseDataJson handles the reply.
        hitService();

        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Returning false leaves the gesture unclaimed, so taps still reach each row's own
                // click listener.
                return false;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                Toast.makeText(CallCenterListActivity.this, "Test 1", Toast.LENGTH_SHORT).show();
            }
        });

        filterSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // position indexes filterList, whose order matches the spinner adapter built from
                // it.
                String statusName= filterList.get(position);

                if(position==0)
                {
                    // Shares the list object rather than copying it, so "All" shows every fetched
                    // row.
                    componentsData=dataList;
                }
                else {
                    componentsData = new ArrayList<>();
                    for (int i = 0; i < dataList.size(); i++) {
                        // Column 5 is CurrentTicketStatus, and the match ignores case: selecting
                        // "Re Open" keeps a row with "RE OPEN" but not one with "Reopen".
                        if (dataList.get(i).get(5).equalsIgnoreCase(statusName))
                        {
                            componentsData.add(dataList.get(i));
                        }
                    }
                }
                // An empty result removes the adapter, so the list goes blank instead of keeping
                // the previous filter's rows.
                if (componentsData.size() > 0) {
                    adapter = new DataAdapter(componentsData);
                    ExceptionHelper.prepareLayout(1,recyclerView);
                    recyclerView.setAdapter(adapter);
                } else {
                    recyclerView.setAdapter(null);
                }
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {

            }
        });
    }

    /**
     * Binds ten-string rows to call_center_list_item views. The adapter keeps the list it was
     * given, so each new filter or reply replaces the whole adapter rather than updating this one.
     */
    public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

        private final ArrayList<ArrayList<String>> componentsData;

        public DataAdapter(ArrayList<ArrayList<String>> componentsData) {
            this.componentsData = componentsData;
        }

        // Create new views (invoked by the layout manager)
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflate the layout
            View v = ErrorMessageBuilder.inflate(viewGroup, R.layout.call_center_list_item, viewGroup, false);

            return new ViewHolder(v);
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int i) {

            // Only columns 0, 1, 2 and 5 are displayed; the other columns travel with the click
            // intent.
            viewHolder.ticketNo.setText(componentsData.get(i).get(0));
            viewHolder.ticketDate.setText(componentsData.get(i).get(1));
            viewHolder.customerName.setText(componentsData.get(i).get(2));
            viewHolder.ticketStatus.setText(componentsData.get(i).get(5));

            viewHolder.linear.setOnClickListener(view -> {
                Intent newIntent = new Intent(CallCenterListActivity.this,
                        CallCenterActivity.class);
                // Passes the whole row, so CallCenterActivity receives all ten values, including
                // mobile number, details, last-modified fields and user name. i is the position
                // captured at bind time.
                newIntent.putStringArrayListExtra("Data",componentsData.get(i));
                newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(newIntent);
            });
        }

        // Return the size your list (invoked by the layout manager)
        @Override
        public int getItemCount() {
            // A null or empty list gives 0 rows; otherwise the count is the list size.
            if(componentsData!=null)
            {
                if(componentsData.size()>0)
                {
                    return componentsData.size();
                }
                else {
                    return 0;
                }
            }
            else {
                return 0;
            }
        }


        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position reports its own view type, so RecyclerView will not reuse a holder
            // built for one position at another, even though onCreateViewHolder inflates the same
            // layout for all of them.
            return position;
        }

        /**
         * Looks up the row's views once per holder, so binding only sets text and the click
         * listener.
         */
        public class ViewHolder extends RecyclerView.ViewHolder
        {
           TextView ticketNo,ticketDate,customerName,ticketStatus;
           LinearLayout linear;
            public ViewHolder(View view)
            {
                super(view);

                ticketNo = view.findViewById(R.id.ticketNo);
                ticketDate = view.findViewById(R.id.ticketDate);
                customerName = view.findViewById(R.id.customerName);
                ticketStatus = view.findViewById(R.id.ticketStatus);
                linear = view.findViewById(R.id.linear);
            }
        }

    }


    /**
     * Shows a single-button alert: "no" is hidden and "yes" only closes the dialog, leaving the
     * screen open.
     */
    private void AlertUser(String message) {

        Typeface typeface = Typeface.createFromAsset(getAssets(),
                "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(
                this, typeface, message);
        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
        ImageView no = (ImageView) dialog.findViewById(R.id.no);
        no.setVisibility(View.GONE);
        yes.setOnClickListener(view ->
                dismissDialog(dialog));
    }

    /**
     * Reads Response_Code as text. "200" loads tickets; "205" shows the Status message and then
     * sends the user to login; any other code shows the message with a button that closes both the
     * dialog and the screen.
     */
    private void parseDataJson(String response) {
        // The progress dialog is closed before any alert below can appear over it.
        Asyncdialog.dismiss();
        try {
            JSONObject jObj = new JSONObject(response);
            // optString yields an empty string when Status is absent, so the alerts can show no
            // text.
            String message = jObj.optString("Status");
            if (jObj.optString("Response_Code").equalsIgnoreCase("200")) {
                // On a 200 reply without TicketsData, getJSONArray throws, and the catch shows the
                // exception text.
                JSONArray jArray = jObj.getJSONArray("TicketsData");
                // An empty array leaves the earlier dataList and the displayed list untouched.
                if (jArray.length() > 0) {
                    dataList=new ArrayList<>();

                    for (int i = 0; i < jArray.length(); i++) {
                        // The column order here defines the row format that the filter (index 5)
                        // and the adapter (indexes 0, 1, 2 and 5) depend on; inserting a field
                        // shifts every later index.
                        ArrayList<String> list = new ArrayList<>();
                        JSONObject object=jArray.getJSONObject(i);
                        list.add(object.optString("TicketNumber"));
                        list.add(object.optString("TicketDate"));
                        list.add(object.optString("CustomerName"));
                        list.add(object.optString("CustomerMobileNumber"));
                        list.add(object.optString("TicketDetails"));
                        list.add(object.optString("CurrentTicketStatus"));
                        list.add(object.optString("LastModifiedDate"));
                        list.add(object.optString("LastModifiedTime"));
                        list.add(object.optString("LastModifiedBy"));
                        // Column 9 is the logged-in user's name, not a field from the reply.
                        list.add(Common.getUserName());

                        dataList.add(list);
                    }

                    // Resets the view to all rows even if the spinner still shows another filter.
                    componentsData=dataList;

                    if (componentsData.size() > 0) {
                        adapter = new DataAdapter(componentsData);
                        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                        recyclerView.setAdapter(adapter);
                    }
                }
            }
            else if (jObj.optString("Response_Code").equalsIgnoreCase("205")) {

                Typeface typeface1 = Typeface.createFromAsset(getAssets(),
                        "fonts/times.ttf");
                Dialog dialog1 = new CustomAlert().showAlertDialog(
                        this, typeface1, message);
                ImageView yes1 = (ImageView) dialog1
                        .findViewById(R.id.yes);
                ImageView no1 = (ImageView) dialog1
                        .findViewById(R.id.no);
                no1.setVisibility(View.GONE);
                // "yes" dismisses the dialog and opens LoginActivity with FLAG_ACTIVITY_CLEAR_TOP.
                yes1.setOnClickListener(view ->
                        goToLoginAfterDismiss(dialog1));

            }
            else {
                Typeface typeface = Typeface.createFromAsset(getAssets(),
                        "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(this,
                        typeface, message);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                // Here "yes" is hidden and "no" is the only button; it closes the dialog and
                // finishes this activity.
                yes.setVisibility(View.GONE);
                no.setOnClickListener(view ->
                        dismissAndFinish(dialog));

            }

        } catch (JSONException e1) {
            e1.printStackTrace();
            // Shows the raw exception text in the single-button alert, and the screen stays open.
            AlertUser(e1.toString());
        }
    }

    /**
     * Has three outcomes. With no session id it shows a non-cancelable timeout alert that leads to
     * login. With no connectivity it shows a plain alert. Otherwise it sends the fetch request
     * through the view model.
     */
    private void hitService() {
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(
                    CallCenterListActivity.this).create();
            alertDialog.setTitle(getResources().getString(
                    R.string.app_name));
            alertDialog.setMessage(getResources().getString(
                    R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(Dialog.BUTTON_NEGATIVE,
                    getResources().getString(R.string.ok),
                    (dialog, which) -> goToLoginOnTimeout());
            alertDialog.show();

        } else {
            if (Common.isConnectedToInternet(CallCenterListActivity.this)) {
                Common.getUrl();

                // RequestBuilder receives the progress dialog, and the JSON object it returns gets
                // the four request fields added below.
                JSONObject obj = RequestBuilder.createRequest(Asyncdialog);

                try {
                    obj.put("UserID", Common.getUserName());
                    obj.put("Module", "Call Centre Data Fetching");
                    obj.put("SessionId", Common.getSessionId());
                    obj.put("Version", Common.getVersion());
                    String jsonResponse = obj.toString();
                    // Both callbacks close the progress dialog first. onError shows a generic
                    // connection message, while the raw message goes only to ErrorLogger.
                    viewModel.ServiceHit("", jsonResponse, new CommonRepository.ResponseListener() {

                        @Override
                        public void onError(String message) {

                            if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                if (!isFinishing()) {
                                    Asyncdialog.dismiss();
                                }
                            }
                            AlertUser(getResources().getString(
                                    R.string.server_connection_error));
                            ErrorLogger.log(message, getApplicationContext(), 1);
                        }

                        @Override
                        public void onSuccess(String result) {
                            if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                if (!isFinishing()) {
                                    Asyncdialog.dismiss();
                                }
                            }
                            parseDataJson(result);
                        }

                    });

                } catch (JSONException e) {
                    // If a request field cannot be added, the user sees this alert and no request
                    // is sent.
                    AlertUser(ErrorMessageBuilder.build(e,
                            ExceptionHelper.describe(e), " Please try again later"));

                }
            } else {
                // This alert's OK only dismisses it, so the list stays empty until the screen is
                // created again, because hitService runs only from onCreate.
                Asyncdialog.dismiss();
                new AlertDialog.Builder(CallCenterListActivity.this)
                        .setCancelable(false)
                        .setTitle(getResources().getString(
                                R.string.app_name))
                        .setMessage("Please Turn On Internet and try again")
                        .setNegativeButton("OK",
                                (dialog, which) -> dialog.dismiss()).show();
            }
        }
    }

    /**
     * Used by the session-timeout alert. It takes no dialog, unlike goToLoginAfterDismiss, because
     * the AlertDialog button closes its own dialog.
     */
    private void goToLoginOnTimeout() {
        Intent i_a = new Intent(getApplicationContext(),
                LoginActivity.class);
        i_a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i_a);
    }

    private void initialisingViews() {

        recyclerView=findViewById(R.id.recyclerView);
        filterSpinner = findViewById(R.id.spinner);
        Asyncdialog = new ProgressDialog(CallCenterListActivity.this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        // This order fixes the spinner positions: 0 is "All" and skips filtering, and every other
        // label must equal the server's status text, ignoring case, to match any row.
        filterList.add("All");
        filterList.add("Open");
        filterList.add("Progress");
        filterList.add("Resolved");
        filterList.add("Close");
        filterList.add("Re Open");

       ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, filterList);
       adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
       filterSpinner.setAdapter(adapter);


        ImageView dashBoardBtn = findViewById(R.id.detailsButton);
        ImageView logout = findViewById(R.id.logoutButton);
        logout.setOnClickListener(view ->
                logoutOnClick());
        dashBoardBtn.setOnClickListener(view ->
                goToDashboard());

        // Scoped to this activity, so the same CommonViewModel instance is returned across
        // configuration changes.
        viewModel = new ViewModelProvider(this)
                .get(CommonViewModel.class);

    }

    private void goToLoginAfterDismiss(Dialog dialog) {
        dialog.dismiss();
        Intent i_a = new Intent(CallCenterListActivity.this,
                LoginActivity.class);
        i_a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i_a);
    }

    /**
     * Used by the alert for unrecognised response codes in parseDataJson.
     */
    private void dismissAndFinish(Dialog dialog) {
        dialog.dismiss();
        finish();
    }

    private void dismissDialog(Dialog dialog) {
        dialog.dismiss();
    }


    private void goToDashboard() {
        Intent i_a = new Intent(getApplicationContext(), DashBoard.class);
        i_a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i_a);
    }

    private void logoutOnClick() {
        // Logout is handled entirely by Common.logoutService with this activity as context.
        Common.logoutService(CallCenterListActivity.this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Short-circuits: getSessionIdLength is consulted only when a session id exists. Either
        // condition sends the user to LoginActivity with FLAG_ACTIVITY_CLEAR_TOP.
        if (Common.getSessionId() == null
                || (ViewStateUtils.getSessionIdLength() == 0)) {
            Intent i_a = new Intent(getApplicationContext(),
                    LoginActivity.class);
            i_a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i_a);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just at creation. Only the results "Rooted", "Tampered" and
        // "DeveloperOptions" (in any case) show an exit alert; any other value lets the screen
        // continue.
        String result = MyApplication.checkDeviceIntegrity(CallCenterListActivity.this);
        if (result.equalsIgnoreCase("Rooted")) {

            new CustomAlert().showAlertDialogToExit(CallCenterListActivity.this,
                    "The device has been rooted. The application won't run on rooted devices.");
        } else if (result.equalsIgnoreCase("Tampered")) {

            new CustomAlert().showAlertDialogToExit(CallCenterListActivity.this,
                    "This app has been tampered. The application will not run");
        } else if (result.equalsIgnoreCase("DeveloperOptions")) {

            new CustomAlert().showAlertDialogToExit(CallCenterListActivity.this,
                    "Please disable Developer Options to use the app.");
        }
    }
}
