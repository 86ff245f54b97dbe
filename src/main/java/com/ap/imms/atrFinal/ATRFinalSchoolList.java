/*
 * Shows the schools for the current district and mandal, fetched from the server, and opens a
 * school's ticket list when its row is tapped. onCreate prepares the views, progress dialog and
 * view model, then calls hitService, which checks the session and the network before posting a
 * JSON request. A successful reply goes to parseJson, which rebuilds dataList and hands it to
 * loadData for the list adapter. The public static handle methods forward to private navigation
 * and dialog helpers, and onResume repeats a device integrity check each time the screen returns.
 */
package com.ap.imms.atrFinal;

import app.util.ErrorMessageBuilder;
import app.util.ViewStateUtils;
import app.util.ErrorLogger;

import support.ExceptionHelper;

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
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.Anganwadi.AnganwadiMenuClickDispatcher;
import com.ap.imms.Anganwadi.DashboardOptionClickListener;
import com.ap.imms.Anganwadi.MultiActivityDialogClickListener;
import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.ai.ActivityClickListener;
import com.ap.imms.ai.ViewClickDispatcher;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.clicks.MultiDialogClickRouter;

public class ATRFinalSchoolList extends base.BaseActivity {

    private ListView listView;

    private String distId;

    private String distName;

    private String mandalId;

    private String mandalName;

    /**
     * Each inner list holds School_ID, School_Name and Panchayat at indexes 0, 1 and 2; the
     * adapter reads only the first two, and parseJson replaces the whole list on every reply.
     */
    private ArrayList<ArrayList<String>> dataList = new ArrayList<>();

    private DataAdapter adapter;

    /**
     * Created in initialisingViews, so it must exist before hitService runs; it is shown while a
     * request is in flight and dismissed by both response callbacks.
     */
    private ProgressDialog Asyncdialog;

    private CommonViewModel viewModel;

    /**
     * Builds a single-button alert: the yes image is hidden, so the no image with its
     * DashboardOptionClickListener (code 2) is the only way to close it.
     */
    private void AlertUser(String Message) {
        Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        final Dialog dialog1 = new CustomAlert().showAlertDialog(ATRFinalSchoolList.this, font1, Message);

        ImageView yes = dialog1.findViewById(R.id.yes);
        ImageView no = dialog1.findViewById(R.id.no);

        yes.setVisibility(View.GONE);
        no.setOnClickListener(new DashboardOptionClickListener(dialog1, 2));
    }

    /**
     * With no session id, only a non-cancelable timeout dialog is shown and no request is sent;
     * with a session but no network, the user is told to switch on internet.
     */
    private void hitService() {
        if (Common.getSessionId() == null) {

            AlertDialog.Builder builder = new AlertDialog.Builder(ATRFinalSchoolList.this);
            AlertDialog alertDialog = builder.create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), new MultiDialogClickRouter(8, ATRFinalSchoolList.this));
            alertDialog.show();

        } else {

            if (isConnectedToInternet()) {

                Common.getUrl();

                // Shown before the call; both callbacks dismiss it only if it is still showing and
                // the activity is not finishing, to avoid touching a dialog whose window may be
                // gone.
                Asyncdialog.show();

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("UserID", Common.getUserName());
                    jsonObject.put("Module", "ATR Final School List");
                    jsonObject.put("Sub_Module", Common.getModule());
                    jsonObject.put("Version", Common.getVersion());
                    jsonObject.put("SessionId", Common.getSessionId());
                    // The district comes from Common, but the mandal comes from the field, which
                    // initialisingViews seeded from Common and which parseJson overwrites on
                    // success.
                    jsonObject.put("DistrictId", Common.getDistrictID());
                    jsonObject.put("MandalId", mandalId);

                    String jsonDataToSend = jsonObject.toString();
                    viewModel.ServiceHit("",jsonDataToSend, new CommonRepository.ResponseListener() {
                        @Override
                        public void onSuccess(String response) {
                            if(Asyncdialog!=null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            parseJson(response);
                        }

                        @Override
                        public void onError(String error) {
                            if(Asyncdialog!=null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.report(error,getApplicationContext(), 1);
                        }
                    });
                } catch (JSONException e) {
                    // Reached only if building the request JSON fails, in which case the progress
                    // dialog stays shown behind the alert.
                    AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
                }

            } else {
                Asyncdialog.dismiss();
                AlertUser(getResources().getString(R.string.switch_on_internet));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atr_final_school_list);

        // Must run before hitService, because hitService uses Asyncdialog and viewModel, which
        // initialisingViews creates.
        initialisingViews();

        ImageView back = (ImageView) findViewById(R.id.detailsButton);
        ImageView logout = (ImageView) findViewById(R.id.logoutButton);

        logout.setOnClickListener(new AnganwadiMenuClickDispatcher(9, this));

        back.setOnClickListener(new ActivityClickListener(5, this));

        hitService();
    }

    // Entry points called by the shared click listener classes.
    public static void dismissAlertDialog(Dialog dialog, View view) {

        closeDialog(dialog, view);

    }

    /**
     * distId and mandalId start from Common here; a successful parseJson replaces them with the
     * server's values, and those are what openTicketList sends on.
     */
    private void initialisingViews() {
        listView = (ListView) findViewById(R.id.listView);
        distId = Common.getDistrictID();
        mandalId = Common.getMandalId();

        Asyncdialog = new ProgressDialog(ATRFinalSchoolList.this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    public static void handleLogoutClick(ATRFinalSchoolList host, View view) {
        host.logout(view);
    }

    public static void handleDetailsClick(ATRFinalSchoolList host, View view) {
        host.openDashboard(view);
    }

    public static void handleParseErrorClose(ATRFinalSchoolList host, Dialog dialog, String responseCode, View view) {
        host.closeErrorDialog(dialog, responseCode, view);
    }

    public static void handleSessionTimeoutOk(ATRFinalSchoolList host, DialogInterface dialog, int which) {
        host.goToLoginOnTimeout(dialog, which);
    }

    public static void handleNoDataClose(ATRFinalSchoolList host, Dialog dialog, View view) {
        host.closeDialogAndFinish(dialog, view);
    }

    private static void closeDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Clears back to the login screen; this activity does not call finish itself.
     */
    private void goToLoginOnTimeout(DialogInterface dialog, int which) {
        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private void closeDialogAndFinish(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    private void logout(View v) {
        Common.logoutService(ATRFinalSchoolList.this);
    }

    private void openDashboard(View v) {
        Intent i1 = new Intent(getApplicationContext(), DashBoard.class);
        i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i1);
    }

    /**
     * Every response code finishes this screen; only "205" (case-insensitive) also opens login
     * first. For example, "500" just dismisses and finishes, while "205" starts LoginActivity and
     * then finishes.
     */
    private void closeErrorDialog(Dialog dialog, String resCode, View view) {
        dialog.dismiss();
        if (resCode.equalsIgnoreCase("205")) {
            Intent i = new Intent(ATRFinalSchoolList.this, LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
        finish();
    }

    /**
     * An empty list never reaches the adapter; instead a "No Data found" alert appears whose close
     * image goes through MultiActivityDialogClickListener with code 4.
     */
    private void loadData() {

        if (dataList.size() > 0) {

            adapter = new DataAdapter(ATRFinalSchoolList.this, 0, dataList);

            listView.setAdapter(adapter);
        } else {

            Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            Dialog dialog1 = new CustomAlert().showAlertDialog(ATRFinalSchoolList.this, font1, "No Data found");

            ImageView yes = dialog1.findViewById(R.id.yes);
            ImageView no = dialog1.findViewById(R.id.no);

            yes.setVisibility(View.GONE);
            no.setOnClickListener(new MultiActivityDialogClickListener(this, dialog1, 4));
        }

    }

    /**
     * Backed by its own list rather than ArrayAdapter's storage; the super constructor gets no
     * items, so getCount must be overridden for any rows to appear.
     */
    public class DataAdapter extends ArrayAdapter<String> {

        ArrayList<ArrayList<String>> list;

        LayoutInflater layoutInflater;

        public DataAdapter(Context context, int textViewResourceId, ArrayList<ArrayList<String>> data) {
            super(context, textViewResourceId);
            layoutInflater = LayoutInflater.from(ATRFinalSchoolList.this);
            this.list = data;
        }

        /**
         * Passes the tapped row's School_ID (index 0) as the schoolId extra and also stores it in
         * Common, alongside the district and mandal ids held by the activity.
         */
        private void openTicketList(int pos, View view) {
            Intent i = new Intent(ATRFinalSchoolList.this, ATRFinalTicketList.class);
            i.putExtra("districtId", distId);
            i.putExtra("mandalId", mandalId);
            i.putExtra("schoolId", this.list.get(pos).get(0));
            Common.setSchoolId(this.list.get(pos).get(0));
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }

        @Override
        public int getCount() {
            // A null or empty list yields 0 rows.
            if (list != null && list.size() > 0) {

                return list.size();
            } else
                return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            // A new row view is inflated on every call; the incoming view is overwritten rather
            // than reused.
            view = layoutInflater.inflate(R.layout.atr_school_list_item, null);
            holder = new ViewHolder();

            holder.schoolId = (TextView) view.findViewById(R.id.udiseCode);
            holder.schoolName = (TextView) view.findViewById(R.id.SchoolName);

            view.setTag(holder);

            holder.schoolId.setText(this.list.get(position).get(0));
            holder.schoolName.setText(this.list.get(position).get(1));

            // The lambda captures this call's position, so each row opens its own school.
            view.setOnClickListener(v -> openTicketList(position, v));

            return view;
        }

        public class ViewHolder {

            TextView schoolId, schoolName, ticketNo;

        }
    }

    /**
     * Handles a server reply. Only Response_Code "200" fills the list. Any other code shows the
     * Status text, and that dialog's close action receives the code. A reply that is not valid
     * JSON is logged and an error alert is shown.
     */
    private void parseJson(String output) {
        try {
            JSONObject resObject = new JSONObject(output);

            // optString returns an empty string for a missing key, so a reply without
            // Response_Code falls into the else branch and shows Status, which may also be empty.
            String rescode = resObject.optString("Response_Code");
            String status = resObject.optString("Status");

            // Reset before the code is checked, so a non-200 reply also discards any previously
            // parsed rows.
            dataList  = new ArrayList<ArrayList<String>>();

            if (rescode.equalsIgnoreCase("200")) {

                distId = resObject.optString("DistrictId");
                distName = resObject.optString("DistrictName");
                mandalId = resObject.optString("MandalId");
                mandalName = resObject.optString("MandalName");

                // A missing or non-array Schools_List gives null here, leaving dataList empty so
                // loadData shows the no-data alert.
                JSONArray jsonArray = resObject.optJSONArray("Schools_List");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ArrayList<String> data = new ArrayList<String>();
                        // getJSONObject throws JSONException if an element is not an object, which
                        // the catch below reports; missing fields become empty strings. For
                        // example, {"School_ID":"A1","School_Name":"X"} becomes the row
                        // ["A1","X",""].
                        data.add(jsonArray.getJSONObject(i).optString("School_ID"));
                        data.add(jsonArray.getJSONObject(i).optString("School_Name"));
                        data.add(jsonArray.getJSONObject(i).optString("Panchayat"));

                        this.dataList.add(data);
                    }
                }

                loadData();
            } else {
                Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog2 = new CustomAlert().showAlertDialog(ATRFinalSchoolList.this, font1, status);
                ImageView yes = dialog2.findViewById(R.id.yes);
                ImageView no = dialog2.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(new ViewClickDispatcher(ATRFinalSchoolList.this, dialog2, rescode, 2));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
        }
    }

    /**
     * True only when an active network exists and is connected or connecting; a null
     * ConnectivityManager or no active network gives false.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = null;
        if (connectivity != null) {
            activeNetwork = connectivity.getActiveNetworkInfo();
        }
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String isSafe = MyApplication.checkDeviceIntegrity(this);
        if (isSafe.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (isSafe.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (isSafe.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
