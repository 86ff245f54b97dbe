/*
 * Shows the mandals of the district held in Common.getDistrictID() and opens the school list for
 * the mandal the user taps. onCreate sets up the views, then hitService posts a JSON request
 * through CommonViewModel. onSuccess hands the reply to parseJson, which fills dataList with
 * MandalId and MandalName pairs that DataAdapter renders. A non-200 Response_Code shows the
 * server's Status text, and code 205 sends the user to login when the dialog is closed. Every
 * onResume reruns the device integrity check.
 */
package com.ap.imms.atrReports;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.ViewStateUtils;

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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;

import base.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ATRReportsMandalList extends BaseActivity {
    /**
     * Shown while the request runs; it cannot be cancelled by back or an outside touch, so it
     * stays up until a callback dismisses it.
     */
    private ProgressDialog Asyncdialog;
    private ImageView headerImage;
    /**
     * Read once in initialisingViews; it is sent in the request body and also passed to the school
     * list screen.
     */
    private String districtId;
    /**
     * Each inner list holds MandalId at index 0 and MandalName at index 1. It stays null until the
     * first reply is parsed, which is why DataAdapter.getCount checks for null.
     */
    private ArrayList<ArrayList<String>> dataList;
    private ListView listView;
    private CommonViewModel viewModel;

    /**
     * With no rows there is nothing to choose, so closing the dialog also finishes the screen and
     * returns to the previous one.
     */
    private void forwardNoDataDialogClick(Dialog dialog, View vw) {
        dialog.dismiss();
        ATRReportsMandalList.this.finish();
    }

    /**
     * The reply's Response_Code picks the exit. For example, "205" opens login with CLEAR_TOP,
     * while "500" or any other non-200 code just finishes this screen.
     */
    private void forwardErrorDialogClick(Dialog alertDialog, String responseCode, View vw) {
        alertDialog.dismiss();
        if (responseCode.equalsIgnoreCase("205")) {
            Intent intent = new Intent(ATRReportsMandalList.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
        }
    }

    /**
     * Opens login but does not finish this activity, so it stays below login unless CLEAR_TOP
     * removes it.
     */
    private void forwardSessionTimeoutOk(DialogInterface dialog, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void forwardHeaderClick(View view) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void forwardLogoutClick(View view) {
        Common.logoutService(this);
    }

    /**
     * position indexes dataList directly, which holds because the adapter draws one row per
     * dataList entry in the same order. The mandal id is both added as an extra and stored in
     * Common, so later screens can read it either way.
     */
    private void forwardItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(getApplicationContext(), ATRReportsSchoolList.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("DistrictId", districtId);
        intent.putExtra("MandalId", dataList.get(position).get(0));
        Common.setMandalId(dataList.get(position).get(0));
        startActivity(intent);
    }

    private static void forwardAlertDismiss(Dialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atr_reports_mandal_list);
        // Must run before hitService, because hitService uses Asyncdialog, viewModel and
        // districtId, which are all set there.
        initialisingViews();
        hitService();
        ImageView logoutButton = findViewById(R.id.logoutButton);
        logoutButton.setOnClickListener(v -> forwardLogoutClick(v));

        headerImage.setOnClickListener(v -> forwardHeaderClick(v));

        listView.setOnItemClickListener((parent, view, position, id) -> forwardItemClick(parent, view, position, id));

    }

    private void initialisingViews() {
        listView = findViewById(R.id.listView);
        headerImage = findViewById(R.id.detailsButton);
        districtId = Common.getDistrictID();

        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        // Scoped to this activity, so the same CommonViewModel instance is returned for its
        // lifetime.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Redirect to login when the session is missing or empty
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {

            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each of the three recognised results shows a dialog that exits the app; any other value
        // lets the screen continue.
        String result = MyApplication.checkDeviceIntegrity(this);
        if (result.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (result.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (result.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }

    /**
     * Also returns true while a connection is still being set up. It returns false when there is
     * no connectivity service or no active network.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    private void hitService() {
        // A null session means no request is sent; the timeout dialog's only button leads to
        // login.
        if (Common.getSessionId() == null) {
            AlertDialog alertDialog = new AlertDialog.Builder(ATRReportsMandalList.this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(Dialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> forwardSessionTimeoutOk(dialog, which));
            alertDialog.show();
        } else if (isConnectedToInternet()) {
            Common.getUrl();
            Asyncdialog.show();
            try {
                // The body names the module and carries the user, session and app version, along
                // with the district whose mandals are wanted.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("UserID", Common.getUserName());
                jsonObject.put("Module", "ATR Reports Mandal List");
                jsonObject.put("Sub_Module", Common.getModule());
                jsonObject.put("Version", Common.getVersion());
                jsonObject.put("SessionId", Common.getSessionId());
                jsonObject.put("DistrictId", districtId);

                String mRequestBody = jsonObject.toString();
                viewModel.ServiceHit("", mRequestBody, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String message) {
                        // Dismisses only a dialog that is still showing on a live activity, so a
                        // late reply after finish does not touch a dialog of a dead window.
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !ATRReportsMandalList.this.isFinishing())
                            Asyncdialog.dismiss();
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        // The raw error message is logged, while the user sees only the generic
                        // server connection text.
                        ErrorLogger.log(message, getApplicationContext(), 1);
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !ATRReportsMandalList.this.isFinishing())
                            Asyncdialog.dismiss();
                        parseJson(response);
                    }
                });
            } catch (JSONException e) {
                AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.prefix(e), " Please try again later"));
            }
        } else {
            Asyncdialog.dismiss();
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * A 200 code with at least one entry fills the list. A 200 code with a missing or empty
     * MandalList shows No Data Found, and any other code shows the Status text.
     */
    private void parseJson(String response) {
        try {
            JSONObject jObj = new JSONObject(response);

            // optString yields an empty string for a missing key, so a reply without Response_Code
            // takes the error branch.
            String mandalResponseCode = jObj.optString("Response_Code");
            String message = jObj.optString("Status");
            // Replaced on every parse so rows from an earlier reply never mix with new ones.
            dataList = new ArrayList<>();
            if (mandalResponseCode.equalsIgnoreCase("200")) {
                JSONArray jArry = jObj.optJSONArray("MandalList");

                if (jArry != null) {
                    // For example, MandalList [{"MandalId":"12","MandalName":"A"}] gives dataList
                    // [["12","A"]]. A missing key becomes an empty string rather than failing.
                    for (int i = 0; i < jArry.length(); i++) {
                        ArrayList<String> mandalListData = new ArrayList<>();
                        mandalListData.add(jArry.getJSONObject(i).optString("MandalId"));
                        mandalListData.add(jArry.getJSONObject(i).optString("MandalName"));
                        dataList.add(mandalListData);
                    }
                }

                if (dataList.size() > 0) {
                    loadData();
                } else {

                     Typeface type = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                    Dialog alertDialog = new CustomAlert().showAlertDialog(ATRReportsMandalList.this, type, "No Data Found");

                    ImageView yes = alertDialog.findViewById(R.id.yes);
                    ImageView no = alertDialog.findViewById(R.id.no);

                    // The custom dialog has two buttons; hiding yes leaves no as the single close
                    // action.
                    yes.setVisibility(View.GONE);
                    no.setOnClickListener(v -> forwardNoDataDialogClick(alertDialog, v));

                }
            } else {

                Typeface type = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                 Dialog alertDialog = new CustomAlert().showAlertDialog(ATRReportsMandalList.this, type, message);

                ImageView yes = alertDialog.findViewById(R.id.yes);
                ImageView no = alertDialog.findViewById(R.id.no);

                yes.setVisibility(View.GONE);
                // mandalResponseCode is effectively final, so the lambda can capture it for the
                // 205 check.
                no.setOnClickListener(v -> forwardErrorDialogClick(alertDialog, mandalResponseCode, v));

            }

        } catch (JSONException e) {
            // A malformed response is logged and reported to the user, and the progress dialog was
            // already dismissed in onSuccess.
            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.prefix(e), " Please try again later"));
        }
    }

    /**
     * Unlike the no-data and error-code dialogs, closing this one only dismisses it and keeps the
     * screen open.
     */
    private void AlertUser(String text) {
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
         Dialog alertDialog = new CustomAlert().showAlertDialog(this, typeface, text);
        ImageView yes = alertDialog.findViewById(R.id.yes);
        ImageView no = alertDialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(v -> forwardAlertDismiss(alertDialog, v));

    }

    /**
     * The adapter is created after dataList is filled and reads the field on each call, not a
     * copy.
     */
    private void loadData() {
        DataAdapter dataAdapter = new DataAdapter(ATRReportsMandalList.this, 0);
        listView.setAdapter(dataAdapter);
    }

    /**
     * Holds no items of its own. getCount and getView read the outer dataList, so
     * textViewResourceId 0 never drives rendering.
     */
    public class DataAdapter extends ArrayAdapter<String> {

        LayoutInflater layoutInflater;

        public DataAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
            layoutInflater = LayoutInflater.from(ATRReportsMandalList.this);
        }

        @Override
        public int getCount() {
            // Returns 0 for both null and empty data, so an adapter set before any parse shows no
            // rows.
            if (dataList != null && dataList.size() > 0) {
                return dataList.size();
            } else {
                return 0;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {


            // A fresh row is inflated for each position, so every row is built from scratch.
            View view = layoutInflater.inflate(R.layout.list_item, null);
            ViewHolder holder = new ViewHolder();
            holder.distIdTv = (TextView) view.findViewById(R.id.schoolTv);
            holder.distNameTv = (TextView) view.findViewById(R.id.schoolNameTv);
            holder.distId = (TextView) view.findViewById(R.id.udiseCode);
            holder.distName = (TextView) view.findViewById(R.id.SchoolName);
            view.setTag(holder);

            // The label texts come from string resources, and the values come from index 0 (id)
            // and index 1 (name) of the row's entry.
            holder.distIdTv.setText(getResources().getString(R.string.mandal_id));
            holder.distNameTv.setText(getResources().getString(R.string.mandal_name));
            holder.distId.setText(dataList.get(position).get(0));
            holder.distName.setText(dataList.get(position).get(1));


            return view;
        }

        /**
         * Groups the row's four text views: two fixed labels and two values.
         */
        public class ViewHolder {

            TextView distIdTv;
            TextView distNameTv;
            TextView distId;
            TextView distName;

        }

    }
}
