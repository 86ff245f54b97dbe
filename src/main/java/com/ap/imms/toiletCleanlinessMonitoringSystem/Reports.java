/*
 * Shows dashboard counts for a chosen district and mandal, and lets the user narrow them with two
 * spinners. onCreate sets up the views and makes the first request. hitService sends the current
 * districtId and mandalId to the common view model, and parseJson turns the reply into the spinner
 * lists and the rows that DataAdapter draws. Picking a spinner item changes one of those ids and
 * calls hitService again, so the ids, the master lists and list are shared state between the
 * listeners, the parser and the adapter. Session timeouts and errors open dialogs that lead to the
 * login screen or the dashboard.
 */
package com.ap.imms.toiletCleanlinessMonitoringSystem;

import app.util.RequestBuilder;
import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.clicks.DialogClickRouter;
import app.clicks.ViewClickRouter;

import com.ap.imms.Anganwadi.MultiActivityDialogClickListener;
import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.ai.ConfirmDialogDispatcher;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.imms.NavigationDialogButtonRouter;
import com.ap.imms.imms.NewDashboard;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import base.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each public static method below takes the activity, or only the dialog, as a parameter and
 * forwards to a private method of the same purpose.
 */
public class Reports extends BaseActivity {
    LinearLayout districtLayout, mandalLayout,linear1;
    Spinner districtSpinner, mandalSpinner;
    ArrayAdapter districtAdapter, mandalAdapter;
    ArrayList<String> districtList = new ArrayList<>();
    ArrayList<String> mandalList = new ArrayList<>();
    /**
     * Dashboard rows, each holding six strings in the order Lable, Count, GoodBadFlag, GoodCount,
     * BadCount, Order; DataAdapter reads them by these indexes.
     */
    ArrayList<ArrayList<String>> list = new ArrayList<>();
    /**
     * Pairs of [DistrictID, DistrictName], kept at the same positions as districtList, so a
     * spinner position picks the id directly.
     */
    ArrayList<ArrayList<String>> districtMasterList = new ArrayList<>();
    /**
     * Index 0 holds the placeholder ["-2", "Select"] and the real mandals follow, matching
     * mandalList position for position.
     */
    ArrayList<ArrayList<String>> mandalMasterList = new ArrayList<>();
    private ProgressDialog Asyncdialog;
    /**
     * "-1" means nothing chosen; it is sent as is in the request, and it also decides whether
     * parseJson rebuilds a spinner's adapter.
     */
    private String mandalId = "-1", districtId = "-1";
    private CommonViewModel viewModel;
    ListView listView;
    private FloatingActionButton fab;

    public static void openDashboard(Reports self, View v) {
        self.openDashboardScreen(v);
    }

    public static void openLoginOnTimeout(Reports self, DialogInterface dialog, int id) {
        self.openLoginScreen(dialog, id);
    }

    /**
     * Takes one of three paths: a timeout dialog when there is no session, a request when online,
     * or a "turn on internet" dialog otherwise.
     */
    private void hitService() {
        if (Common.getSessionId() == null) {

            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            // The dialog's button goes through ConfirmDialogDispatcher with code 18 and this
            // activity.
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), new ConfirmDialogDispatcher(18, this));
            alertDialog.show();
        } else if(isConnectedToInternet()) {
            Common.getUrl();
            JSONObject jsonObject = RequestBuilder.createRequest(Asyncdialog);
            try {
                // Credentials are sent blank; the request identifies the caller by session id and
                // filters by the two current ids.
                jsonObject.put("UserID", "");
                jsonObject.put("Password", "");
                jsonObject.put("Module", "Dashboard");
                jsonObject.put("Version", Common.getVersion());
                jsonObject.put("SessionId", Common.getSessionId());
                jsonObject.put("DIST_ID", districtId);
                jsonObject.put("MANDAL_ID", mandalId);

                String request = jsonObject.toString();
                viewModel.ServiceHit("",
                        request, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String errorResponse) {
                        // The dialog is dismissed only if it exists, is showing and the activity
                        // is not finishing, since dismissing a dialog of a closing activity can
                        // throw.
                        if (null != Asyncdialog && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        AlertUserNegative(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.logError(errorResponse, getApplicationContext(), 1);
                    }

                    @Override
                    public void onSuccess(String successResponse) {
                        if (null != Asyncdialog && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        // Parsing runs only after the progress dialog is gone, so any dialog that
                        // parseJson opens is not hidden behind it.
                        parseJson(successResponse);
                    }
                });
            } catch (JSONException e) {
                // A failed put leaves no request sent and shows nothing to the user; the trace is
                // only printed.
                e.printStackTrace();
            }
        }
        else {
            // Offline, the progress dialog is closed before the message, so the screen is not left
            // blocked.
            Asyncdialog.dismiss();
            new android.app.AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(getResources().getString(R.string.app_name))
                    .setMessage("Please Turn On Internet and try again")
                    .setNegativeButton("OK", new NavigationDialogButtonRouter(6))
                    .show();
        }
    }

    public static void dismissParseDialog(DialogInterface dialog, int id) {
        closeParseDialog(dialog, id);
    }

    /**
     * Must run before hitService, which uses Asyncdialog and viewModel.
     */
    private void initialisingViews() {
        linear1 = findViewById(R.id.linear1);
        districtLayout = findViewById(R.id.districtLinear);
        mandalLayout = findViewById(R.id.mandalLinear);
        districtSpinner = findViewById(R.id.districtSpinner);
        mandalSpinner = findViewById(R.id.mandalSpinner);
        listView = findViewById(R.id.listView);
        fab = findViewById(R.id.menu);

        // The progress dialog cannot be cancelled by back or by touching outside it, so it stays
        // up until a callback or the offline path closes it.
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        // ViewModelProvider scopes the view model to this activity, so the same instance survives
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    public static void dismissAlertDialog(Dialog mDialog, View v) {
        dismissDialog(mDialog, v);
    }

    public static void dismissSessionDialog(DialogInterface dialog, int id) {
        closeSessionDialog(dialog, id);
    }

    public static void openLoginFromDialog(Reports self, Dialog mDialog, View v) {
        self.goToLoginFromDialog(mDialog, v);
    }

    private static void dismissDialog(Dialog mDialog, View v) {
        mDialog.dismiss();
    }

    private void openLoginScreen(DialogInterface dialog, int id) {
        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing LoginActivity in the
        // task instead of stacking a new one on top.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private static void closeSessionDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    private void openDashboardScreen(View v) {
        Intent i = new Intent(getApplicationContext(), NewDashboard.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private void goToLoginFromDialog(Dialog mDialog, View v) {
        mDialog.dismiss();
        Intent i = new Intent(Reports.this, LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private static void closeParseDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * Opens a CustomAlert in the times font, then hands the yes button with View.GONE, the no
     * button and code 17 to ErrorMessageBuilder to set them up.
     */
    private void AlertUserNegative(String text) {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        Dialog dialog = alert.showAlertDialog(this, typeface, text);
        ImageView yesButton = dialog.findViewById(R.id.yes);
        ImageView noButton = (ImageView) dialog.findViewById(R.id.no);
        ErrorMessageBuilder.configureAlertButtons(yesButton, View.GONE, dialog, 17, noButton);
    }

    private void parseJson(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.optString("Status");
            // Status is matched without regard to case. Each of the three arrays is handled only
            // when present and not empty, so a missing array leaves the earlier data and adapters
            // in place.
            if (status.equalsIgnoreCase("SUCCESS")) {
                JSONArray districts = jsonObject.optJSONArray("DistrictMaster");
                if(districts!=null && districts.length()>0) {
                    districtMasterList = new ArrayList<>();
                    districtList = new ArrayList<>();
                    for (int j = 0; j < districts.length(); j++) {
                        ArrayList<String> itemList = new ArrayList<>();
                        itemList.add(districts.getJSONObject(j).optString("DistrictID"));
                        itemList.add(districts.getJSONObject(j).optString("DistrictName"));
                        districtList.add(districts.getJSONObject(j).optString("DistrictName"));
                        districtMasterList.add(itemList);
                    }
                    // The district lists are rebuilt on every reply, but the spinner gets a new
                    // adapter only while no district is chosen.
                    if (districtId.equalsIgnoreCase("-1")) {
                        districtAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, districtList);
                        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        districtSpinner.setAdapter(districtAdapter);
                    }
                }
                JSONArray mandals = jsonObject.optJSONArray("MandalMaster");
                if(mandals!=null && mandals.length()>0) {
                    // Choosing a district resets mandalId, so the next reply refills the mandal
                    // spinner; choosing a mandal keeps the current list. For example, mandals A
                    // and B give mandalList [Select, A, B], and position 2 maps to B's id in
                    // mandalMasterList.
                    if (mandalId.equalsIgnoreCase("-1")) {
                        mandalMasterList = new ArrayList<>();
                        mandalList = new ArrayList<>();
                        // placeholder entry at position 0
                        ArrayList<String> itemList = new ArrayList<>();
                        itemList.add("-2");
                        itemList.add("Select");
                        mandalList.add("Select");
                        mandalMasterList.add(itemList);
                        for (int k = 0; k < mandals.length(); k++) {
                            ArrayList<String> itemList1 = new ArrayList<>();
                            itemList1.add(mandals.getJSONObject(k).optString("MandalID"));
                            itemList1.add(mandals.getJSONObject(k).optString("MandalName"));
                            mandalList.add(mandals.getJSONObject(k).optString("MandalName"));
                            mandalMasterList.add(itemList1);
                        }
                        mandalAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, mandalList);
                        mandalAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        mandalSpinner.setAdapter(mandalAdapter);
                    }
                }
                // Each entry becomes a six-string row in list; the adapter is built with resource
                // 0 and no items because its count and views come from list.
                JSONArray data = jsonObject.optJSONArray("DashboardData");
                if(data!=null && data.length()>0) {
                    list = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        ArrayList<String> itemList = new ArrayList<>();
                        itemList.add(data.getJSONObject(i).optString("Lable"));
                        itemList.add(data.getJSONObject(i).optString("Count"));
                        itemList.add(data.getJSONObject(i).optString("GoodBadFlag"));
                        itemList.add(data.getJSONObject(i).optString("GoodCount"));
                        itemList.add(data.getJSONObject(i).optString("BadCount"));
                        itemList.add(data.getJSONObject(i).optString("Order"));
                        list.add(itemList);
                    }
                    DataAdapter dataAdapter = new DataAdapter(this, 0);
                    listView.setAdapter(dataAdapter);
                }
            } else if (status.toLowerCase().contains(getResources().getString(R.string.time_out))) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");

                CustomAlert alert = new CustomAlert();
                Dialog dialog = alert.showAlertDialog(this, typeface, status);

                ImageView yesButton = (ImageView) dialog.findViewById(R.id.yes);
                ImageView noButton = (ImageView) dialog.findViewById(R.id.no);

                yesButton.setVisibility(View.GONE);
                noButton.setOnClickListener(new MultiActivityDialogClickListener(this, dialog, 9));
            } else {
                // Any other status is shown word for word, and OK goes through DialogClickRouter
                // with code 10.
                new android.app.AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage(status)
                        .setNegativeButton("OK", new DialogClickRouter(10))
                        .show();
            }
        } catch (JSONException e) {
            // Reached on a reply that is not a JSON object, or an array element that is not an
            // object; the exception text is shown to the user.
            e.printStackTrace();
            AlertUserNegative(e.toString());

        }
    }

    /**
     * A missing ConnectivityManager counts as offline, and a network that is still connecting
     * counts as online.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = null;
        if (connectivityManager != null) {
            info = connectivityManager.getActiveNetworkInfo();
        }
        return info != null && info.isConnectedOrConnecting();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports);
        initialisingViews();
        // Both ids start at "-1", so a new activity always makes the first load here.
        if(mandalId.equalsIgnoreCase("-1")&&districtId.equalsIgnoreCase("-1")){
            hitService();
        }
        // The floating button is routed through ViewClickRouter with code 25.
        fab.setOnClickListener(new ViewClickRouter(25, this));

        // A Spinner reports its initial position once it has an adapter, so the first district is
        // usually selected and requested without a tap.
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int not, long l) {
                // An item whose text is "All" sends no request; any other position indexes
                // districtMasterList, which lines up with districtList.
                if ((!adapterView.getItemAtPosition(not).equals("All"))) {
                    Toast.makeText(Reports.this, "district" + districtMasterList.get(not).get(1), Toast.LENGTH_SHORT).show();
                    districtId = districtMasterList.get(not).get(0).toString();
                    // Clearing the mandal makes the request cover the whole district and lets
                    // parseJson rebuild the mandal spinner.
                    mandalId = "-1";
                    hitService();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        mandalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int not, long l) {
                    // position 0 is the "Select" placeholder
                    if (not != 0) {
                        Toast.makeText(Reports.this, "mandal"+mandalMasterList.get(not).get(1), Toast.LENGTH_SHORT).show();
                        // districtId is kept, and because mandalId is no longer "-1", the mandal
                        // spinner keeps its current list on the next reply.
                        mandalId = mandalMasterList.get(not).get(0).toString();
                        hitService();
                    }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Draws the rows from the activity's list instead of its own items, so a new parse only needs
     * a new adapter set on the ListView.
     */
    public class DataAdapter extends ArrayAdapter<String> {
        LayoutInflater layoutInflater;

        public DataAdapter(Context context, int resource) {
            super(context, resource);
            layoutInflater = (LayoutInflater.from(Reports.this));
        }

        @Override
        public int getCount() {
            // Returns 0 for a null or empty list, which shows an empty ListView.
            if( list!=null && list.size()>0) {
                return list.size();
            }
            return 0;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // A new row is inflated on every call, so the holder is built and tagged each time and
            // not read back from a recycled view.
            convertView = layoutInflater.inflate(R.layout.reports_list_item, null);
            ViewHolder holder = new ViewHolder();

            holder.label = convertView.findViewById(R.id.label);
            holder.good = convertView.findViewById(R.id.good);
            holder.bad = convertView.findViewById(R.id.bad);
            holder.total = convertView.findViewById(R.id.total);
            holder.goodBadLinear = convertView.findViewById(R.id.goodBadLinear);

            convertView.setTag(holder);

            ViewHolder finalHolder = (ViewHolder) convertView.getTag();
            // A GoodBadFlag of "N" makes the good/bad area INVISIBLE, which keeps its space so
            // rows stay aligned; any other value shows it.
            if(list.get(position).get(2).equalsIgnoreCase("N")){
                finalHolder.goodBadLinear.setVisibility(View.INVISIBLE);
            }else {
                finalHolder.goodBadLinear.setVisibility(View.VISIBLE);
            }

            // Index 0 gives the label, 3 the good count, 4 the bad count and 1 the total; the
            // Order value at index 5 is not shown.
            finalHolder.label.setText(list.get(position).get(0));
            finalHolder.good.setText(list.get(position).get(3));
            finalHolder.bad.setText(list.get(position).get(4));
            finalHolder.total.setText(list.get(position).get(1));
            return convertView;
        }

        public class ViewHolder {
            TextView label, good,bad, total;
            LinearLayout goodBadLinear;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume. "Rooted", "Tampered" and "DeveloperOptions" each open an exit
        // dialog, compared without regard to case; any other result lets the screen run.
        String check = MyApplication.checkDeviceIntegrity(this);

        if(check.equalsIgnoreCase("Rooted")){
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        }else if(check.equalsIgnoreCase("Tampered")){
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        }else if(check.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }
}
