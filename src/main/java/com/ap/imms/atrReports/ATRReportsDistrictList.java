/*
 * Fetches a list of districts from the server and opens the mandal report screen for the one the
 * user taps. onCreate builds the views, progress dialog and view model, then calls hitService.
 * hitService checks the session and network, posts a JSON request, and passes a successful reply
 * to parseJson. parseJson fills the shared dataList field, which both DataAdapter and the item
 * click listener read by position. Error codes, empty lists and malformed replies each end in a
 * one-button alert whose close action leaves or finishes the screen. onResume runs a device
 * integrity check each time the screen returns.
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

public class ATRReportsDistrictList extends BaseActivity {
    /**
     * Created in initialisingViews; hitService shows it before a request and each callback
     * dismisses it only while it is showing and the activity is not finishing.
     */
    private ProgressDialog Asyncdialog;
    private ListView listView;
    private CommonViewModel viewModel;
    private ImageView headerImage;
    /**
     * Rows of [DistrictId, DistrictName], rebuilt on each parseJson call; it is null until the
     * first reply, which getCount treats as zero rows.
     */
    private ArrayList<ArrayList<String>> dataList;

    /**
     * Unlike the alerts in parseJson, closing this one only dismisses the dialog and keeps the
     * screen open, so the user stays where they are after a network or request error.
     */
    private void AlertUser(final String msg) {
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        final Dialog infoDialog = new CustomAlert().showAlertDialog(ATRReportsDistrictList.this, typeFace, msg);
        ImageView yesButton;
        ImageView noButton;
        yesButton = (ImageView) infoDialog.findViewById(R.id.yes);
        noButton = (ImageView) infoDialog.findViewById(R.id.no);
        yesButton.setVisibility(View.GONE);
        noButton.setOnClickListener(v -> dismissDialog(infoDialog, v));
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Takes one of three branches: no session id gives a non-cancelable alert whose OK opens
     * login; a live connection sends the request; no connection shows a prompt to switch on the
     * internet.
     */
    private void hitService() {
        if (Common.getSessionId() == null) {
            AlertDialog alertDialog = new AlertDialog.Builder(ATRReportsDistrictList.this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> onLoginClick(dialog, which));
            alertDialog.show();
        } else if (isConnectedToInternet()) {
            Common.getUrl();
            // Shown before the request so it covers the wait; either callback below dismisses it.
            Asyncdialog.show();
            try {
                // The body carries the user, module name, sub-module, app version and session id;
                // if put throws, the catch below shows the error instead of sending.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("UserID", Common.getUserName());
                jsonObject.put("Module", "ATR Reports District List");
                jsonObject.put("Sub_Module", Common.getModule());
                jsonObject.put("Version", Common.getVersion());
                jsonObject.put("SessionId", Common.getSessionId());
                final String jsonString = jsonObject.toString();
                viewModel.ServiceHit("", jsonString, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String response) {
                        // The extra checks keep dismiss from running on a dialog that is already
                        // gone or on an activity that is closing.
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !ATRReportsDistrictList.this.isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.log(response, getApplicationContext(), 1);
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !ATRReportsDistrictList.this.isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        parseJson(response);
                    }
                });
            } catch (JSONException e) {
                // Only JSON building can throw here, so no request has been sent and the screen
                // stays open behind the alert.
                AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
            }
        } else {
            Asyncdialog.dismiss();
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Must run before hitService, which uses Asyncdialog and viewModel created here.
     */
    private void initialisingViews() {
        listView = (ListView) findViewById(R.id.listView);
        headerImage = (ImageView) findViewById(R.id.detailsButton);
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        // The view model is scoped to this activity through ViewModelProvider.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    private void dismissAndFinish(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    private void onLogoutClick(View view) {
        Common.logoutService(this);
    }

    private void onDashboardClick(View view) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing DashBoard in the task
        // instead of stacking a new one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void onLoginClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * flag is the reply's Response_Code: "205" (case-insensitive) opens login, any other code,
     * including an empty one, just finishes this screen.
     */
    private void onAlertCloseClick(Dialog dialog, String flag, View v) {
        dialog.dismiss();
        if (flag.equalsIgnoreCase("205")) {
            Intent exitIntent = new Intent(ATRReportsDistrictList.this, LoginActivity.class);
            exitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(exitIntent);
        } else {
            finish();
        }
    }

    private void loadData() {
        DataAdapter dataAdapter = new DataAdapter(this, 0);
        listView.setAdapter(dataAdapter);
    }

    /**
     * Parses the reply and picks the outcome: code 200 with rows binds the list, code 200 with
     * none shows "No Data Found", any other code shows the Status text, and unparsable JSON shows
     * an error; all three alerts close through a single button.
     */
    private void parseJson(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optString returns an empty string for a missing key, so a reply without
            // Response_Code falls to the error branch, and a missing Status gives an alert with
            // empty text.
            String responseCode = jsonObject.optString("Response_Code");
            String errormsg = jsonObject.optString("Status");
            // Reset before reading so rows from an earlier reply never mix with the new ones.
            dataList = new ArrayList<>();
            JSONArray serviceTypes = null;
            if (responseCode.equalsIgnoreCase("200")) {
                serviceTypes = jsonObject.optJSONArray("DistrictList");

                // A missing or non-array DistrictList gives null here and leaves dataList empty,
                // which leads to the "No Data Found" alert.
                if (serviceTypes != null) {
                    for (int i = 0; i < serviceTypes.length(); i++) {
                        ArrayList<String> aList = new ArrayList<>();
                        // Index 0 is the id and index 1 the name; getView and the click listener
                        // rely on this order. For example {"DistrictId":"5","DistrictName":"A"}
                        // becomes ["5","A"].
                        aList.add(serviceTypes.getJSONObject(i).optString("DistrictId"));
                        aList.add(serviceTypes.getJSONObject(i).optString("DistrictName"));


                        dataList.add(aList);
                    }
                }


                // An empty list finishes the screen when its alert is closed, since there is
                // nothing to choose.
                if(dataList.size()>0){
                    loadData();
                    }else {
                    Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    final Dialog dialog = new CustomAlert().showAlertDialog(ATRReportsDistrictList.this, typeFace, "No Data Found");
                    ImageView yesButton;
                    ImageView noButton;
                    yesButton = (ImageView) dialog.findViewById(R.id.yes);
                    noButton = (ImageView) dialog.findViewById(R.id.no);
                    yesButton.setVisibility(View.GONE);
                    noButton.setOnClickListener(v -> dismissAndFinish(dialog, v));

                }
            } else {
                Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog dialog = new CustomAlert().showAlertDialog(ATRReportsDistrictList.this, typeFace, errormsg);
                ImageView yesButton;
                ImageView noButton;
                yesButton = (ImageView) dialog.findViewById(R.id.yes);
                noButton = (ImageView) dialog.findViewById(R.id.no);
                yesButton.setVisibility(View.GONE);
                noButton.setOnClickListener(v -> onAlertCloseClick(dialog, responseCode, v));
            }
        } catch (JSONException e) {
            // A malformed reply is logged and an alert is shown that closes this screen.
            e.printStackTrace();
            Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            final Dialog dialog = new CustomAlert().showAlertDialog(ATRReportsDistrictList.this, typeFace,
                    ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
            ((ImageView) dialog.findViewById(R.id.yes)).setVisibility(View.GONE);
            ((ImageView) dialog.findViewById(R.id.no)).setOnClickListener(v -> dismissAndFinish(dialog, v));
        }
    }

    /**
     * The superclass gets resource 0 and no items, so the row count comes from the getCount
     * override over dataList and each row is built in getView.
     */
    public class DataAdapter extends ArrayAdapter<String> {
        LayoutInflater layoutInflater;

        public DataAdapter(Context context, int resource) {
            super(context, resource);
            layoutInflater = LayoutInflater.from(ATRReportsDistrictList.this);
        }

        @Override
        public int getCount() {
            // Guards the null dataList before the first reply, returning 0 rows.
            if (dataList != null && dataList.size() > 0) {
                return dataList.size();
            } else {
                return 0;
            }
        }

        public class ViewHolder {
            TextView distIdTv, distNameTv;
            TextView distId, distName;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on each call and filled from dataList at the same position,
            // so rows always match the current list.
            convertView = layoutInflater.inflate(R.layout.list_item, null);
            final ViewHolder holder = new ViewHolder();
            holder.distIdTv = (TextView) convertView.findViewById(R.id.schoolTv);
            holder.distNameTv = (TextView) convertView.findViewById(R.id.schoolNameTv);

            holder.distId = (TextView) convertView.findViewById(R.id.udiseCode);
            holder.distName = (TextView) convertView.findViewById(R.id.SchoolName);


            convertView.setTag(holder);

            // The first two text views hold fixed labels; the other two get the row's id and name.
            holder.distIdTv.setText(getResources().getString(R.string.district_id));
            holder.distNameTv.setText(getResources().getString(R.string.district_name));


            holder.distId.setText(dataList.get(position).get(0));
            holder.distName.setText(dataList.get(position).get(1));



            return convertView;
        }

    }

    /**
     * True only when an active network is connected or connecting; a null ConnectivityManager or
     * no active network gives false.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity != null ? connectivity.getActiveNetworkInfo() : null;
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atr_reports_district_list);
        initialisingViews();


        // Called on every creation, so a recreated activity fetches the list again rather than
        // restoring it.
        hitService();

        ((ImageView) findViewById(R.id.logoutButton)).setOnClickListener(v -> onLogoutClick(v));
        headerImage.setOnClickListener(v -> onDashboardClick(v));

        // position indexes dataList directly, so it must match the row order the adapter shows;
        // the chosen id is kept in Common and also sent as the "DistrictId" extra to the mandal
        // list.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent schoolListIntent = new Intent(getApplicationContext(), ATRReportsMandalList.class);
            schoolListIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Common.setDistrictID(dataList.get(position).get(0));
            schoolListIntent.putExtra("DistrictId", dataList.get(position).get(0));
            Common.setDistrictID(dataList.get(position).get(0));

            startActivity(schoolListIntent);
        });
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate, which has already called hitService; with no session the user is
        // sent to login.
        super.onRestoreInstanceState(savedInstanceState);

        // Session data is gone after process restore: send the user back to login
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {
            final Intent reportIntent = new Intent(getApplicationContext(), LoginActivity.class);
            reportIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(reportIntent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, not only at start; "Rooted", "Tampered" and "DeveloperOptions"
        // (case-insensitive) each show an exit alert, and any other status lets the screen run.
        String getIntegrityStatus = MyApplication.checkDeviceIntegrity(this);
        if (getIntegrityStatus.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (getIntegrityStatus.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (getIntegrityStatus.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing extra is saved, so dataList is not kept across recreation and comes back only
        // from a new request.
        super.onSaveInstanceState(outState);
    }

}
