/*
 * Fetches the current user's mandal list from the server, shows it as a list, and opens the school
 * list for the mandal the user taps. onCreate sets the layout and calls initialisingViews, which
 * creates the progress dialog and view model and then calls hitService at once. A successful reply
 * goes to parseJson, which rebuilds dataList; DataAdapter then reads rows from dataList by
 * position. A non-200 code or an empty list shows a one-button dialog instead. onResume blocks the
 * screen while developer options are on.
 */
package com.ap.imms.ai;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.ViewStateUtils;

import support.ExceptionHelper;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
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

import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.Anganwadi.AnganwadiMenuClickDispatcher;
import com.ap.imms.Anganwadi.AnganwadiOnClickDispatcher;
import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;

import base.BaseActivity;

import security.DeveloperOptionsChecker;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AIMandalListActivity extends BaseActivity {
    /**
     * Shown by hitService before the request is posted and dismissed in both callbacks, so it must
     * be created in initialisingViews before hitService runs.
     */
    private ProgressDialog Asyncdialog;
    /**
     * One inner list per mandal, with index 0 the mandal id and index 1 the mandal name; parseJson
     * replaces it on every reply.
     */
    private ArrayList<ArrayList<String>> dataList;
    private ListView listView;
    private boolean serviceFlag = false;
    private CommonViewModel viewModel;
    /**
     * A single dialog reused by every onResume call, so resuming again updates and reshows the
     * same alert rather than stacking new ones.
     */
    private AlertDialog alert;
    private ImageView headerImage;


    public AIMandalListActivity() {
    }

    public static void onLogoutClick(AIMandalListActivity regularListActivity, View v) {
        Common.logoutService(regularListActivity);
    }

    /**
     * The View argument is ignored; the signature matches the dispatcher-style handlers used
     * elsewhere in this class.
     */
    public static void onHomeClick(AIMandalListActivity regularListActivity, View v) {
        Intent in = new Intent(regularListActivity.getApplicationContext(), DashBoard.class);
        // CLEAR_TOP reuses a DashBoard already in the back stack and removes the activities above
        // it, this one included.
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        regularListActivity.startActivity(in);
    }

    /**
     * Shows a message with only the close button visible; closing just dismisses the dialog and
     * leaves the activity open.
     */
    private void AlertUser(String message) {

        Typeface customFont = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");

        CustomAlert cdd = new CustomAlert();
        Dialog alertDialog = cdd.showAlertDialog(this, customFont, message);
        ImageView yesButton = alertDialog.findViewById(R.id.yes);
        ImageView NoButton = alertDialog.findViewById(R.id.no);
        yesButton.setVisibility(View.GONE);
        NoButton.setOnClickListener(v -> AIMandalListActivity.dismissDialog(alertDialog, v));
    }

    public static void dismissDialog(Dialog alertDialog, View view) {
        alertDialog.dismiss();
    }


    /**
     * Checks the session before anything else: with no session id it shows a non-cancelable dialog
     * whose only button leads to login, and no request is made.
     */
    private void hitService() {
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog sessionDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            sessionDialog.setTitle(getResources().getString(R.string.app_name));
            sessionDialog.setMessage(getResources().getString(R.string.session_timeout));
            sessionDialog.setCancelable(false);
            sessionDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> AIMandalListActivity.onSessionTimeoutConfirmed(AIMandalListActivity.this, dialog, which));
            sessionDialog.show();
        } else {
            // With no connection the request is skipped and the user is told to switch on
            // internet; the progress dialog is not shown on that path, so the dismiss there has
            // nothing to close.
            if (isConnectedToInternet()) {
                Common.getUrl();
                Asyncdialog.show();

                try {
                    // Request body sent to the server, built from the user, version, module and
                    // session values held in Common.
                    JSONObject parentObj = new JSONObject();
                    parentObj.put("UserID", Common.getUserName());
                    parentObj.put("Module", "AI Mandal List");
                    parentObj.put("Version", Common.getVersion());
                    parentObj.put("ModuleName", Common.getModule());
                    parentObj.put("SessionId", Common.getSessionId());

                    String data = parentObj.toString();

                    viewModel.ServiceHit("", data, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String error) {
                            // Skips the dismiss if the dialog is gone or the activity is
                            // finishing, since the reply can arrive after the user has left the
                            // screen.
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(error, getApplicationContext(), 1);
                        }

                        @Override
                        public void onSuccess(String response) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            // Parsing runs only after the progress dialog is dismissed, so any
                            // dialog parseJson shows appears on its own.
                            parseJson(response);
                        }
                    });

                } catch (JSONException e) {

                    AlertUser(ErrorMessageBuilder.build(
                            e, ExceptionHelper.describe(e), " Please try again later"));
                }

            } else {
                Asyncdialog.dismiss();
                AlertUser(getResources().getString(R.string.switch_on_internet));
            }
        }
    }

    private void initialisingViews() {

        listView = findViewById(R.id.listView);
        headerImage = findViewById(R.id.detailsButton);

        // Non-cancelable both by back press and by outside touch, so the user cannot interact with
        // the list while a request is in flight.
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        alert = new AlertDialog.Builder(this).create();

        // Scoped to this activity through ViewModelProvider, so the same CommonViewModel instance
        // is returned if the activity is recreated.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);

        // Because this runs from onCreate, the request is sent again every time the activity is
        // created, including after a configuration change.
        hitService();
    }

    /**
     * Holds no items of its own: getCount and getView read the outer dataList, so the resource id
     * passed to the constructor is never used to inflate rows.
     */
    public class DataAdapter extends ArrayAdapter<String> {

        LayoutInflater layoutInflater;

        public DataAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
            layoutInflater = LayoutInflater.from(AIMandalListActivity.this);
        }

        public int getCount() {
            // A null or empty dataList yields a count of 0, so the list shows nothing before the
            // first reply arrives.
            if (dataList != null && dataList.size() > 0) {
                return dataList.size();
            } else {
                return 0;
            }
        }

        @SuppressLint("SetTextI18n")
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row and fills it from dataList at the given position, with
            // index 0 as the id and index 1 as the name.
            convertView = layoutInflater.inflate(R.layout.list_item, null);
            @SuppressLint("ViewHolder") final ViewHolder holder = new ViewHolder();

            holder.distIdTv = convertView.findViewById(R.id.schoolTv);
            holder.distNameTv = convertView.findViewById(R.id.schoolNameTv);
            holder.distId = convertView.findViewById(R.id.udiseCode);
            holder.distName = convertView.findViewById(R.id.SchoolName);

            convertView.setTag(holder);


            holder.distIdTv.setText(getResources().getString(R.string.mandal_id));
            holder.distNameTv.setText(getResources().getString(R.string.mandal_name));

            holder.distId.setText(dataList.get(position).get(0));
            holder.distName.setText(dataList.get(position).get(1));

            return convertView;
        }

        public class ViewHolder {

            TextView distIdTv;
            TextView distNameTv;
            TextView distId;
            TextView distName;

        }
    }

    /**
     * The position indexes dataList directly, so it relies on the adapter having been built from
     * the same dataList. The mandal id is passed both as the "MandalId" extra and through
     * Common.setMandalId.
     */
    public static void onMandalItemClick(AIMandalListActivity regularListActivity, AdapterView parent, View view, int position, long id) {
        Intent in = new Intent(regularListActivity.getApplicationContext(), AISchoolListActivity.class);
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        in.putExtra("MandalId", regularListActivity.dataList.get(position).get(0));
        Common.setMandalId(regularListActivity.dataList.get(position).get(0));
        regularListActivity.startActivity(in);
    }

    public static void onSessionTimeoutConfirmed(AIMandalListActivity regularListActivity, DialogInterface d, int id) {
        Intent in = new Intent(regularListActivity.getApplicationContext(), LoginActivity.class);
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        regularListActivity.startActivity(in);
    }

    /**
     * Response code "205" sends the user to login; any other non-200 code just closes this screen
     * when the dialog is dismissed.
     */
    public static void onStatusDialogDismissed(AIMandalListActivity regularListActivity, Dialog alertDialog, String resCode, View view) {
        alertDialog.dismiss();
        if (resCode.equalsIgnoreCase("205")) {
            Intent in = new Intent(regularListActivity, LoginActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            regularListActivity.startActivity(in);
        } else {
            regularListActivity.finish();
        }
    }

    /**
     * Closes the screen after the "No Data Found" dialog, since there is no list to show.
     */
    public static void onNoDataDismissed(AIMandalListActivity regularListActivity, Dialog alertDialog, View view) {
        alertDialog.dismiss();
        regularListActivity.finish();
    }

    /**
     * A new adapter is built for each successful parse, so the list always reflects the latest
     * dataList.
     */
    private void loadData() {
        DataAdapter dataAdapter = new DataAdapter(this, 0);
        listView.setAdapter(dataAdapter);
    }

    private void parseJson(String response) {
        try {

            // For example,
            // {"Response_Code":"200","AIMandalList":[{"MandalId":"12","MandalName":"A"}]} yields
            // dataList [["12","A"]] and the list is loaded.
            JSONObject jsonObject = new JSONObject(response);

            // optString returns "" for a missing key, so a reply without Response_Code takes the
            // non-200 branch and shows Status, which may also be "".
            String resCode = jsonObject.optString("Response_Code");
            String resMessage = jsonObject.optString("Status");
            // Reset before the code is checked, so rows from an earlier reply are dropped whatever
            // the outcome.
            dataList = new ArrayList<>();

            if (resCode.equalsIgnoreCase("200")) {

                JSONArray jsonArray = jsonObject.optJSONArray("AIMandalList");
                // A missing or non-array AIMandalList leaves dataList empty, which leads to the
                // "No Data Found" dialog below.
                if (jsonArray != null) {
                    // An element that is not a JSON object throws JSONException here; parsing
                    // stops and an error dialog is shown instead of the list.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ArrayList<String> list = new ArrayList<>();

                        // Missing MandalId or MandalName fields become empty strings rather than
                        // failing the parse.
                        list.add(jsonArray.getJSONObject(i).optString("MandalId"));
                        list.add(jsonArray.getJSONObject(i).optString("MandalName"));

                        dataList.add(list);
                    }
                }

                if (dataList.size() > 0) {
                    loadData();
                } else {
                    Typeface customFont = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");

                    CustomAlert cdd = new CustomAlert();
                    Dialog alertDialog = cdd.showAlertDialog(AIMandalListActivity.this, customFont, "No Data Found");
                    ImageView yesButton = alertDialog.findViewById(R.id.yes);
                    ImageView NoButton = alertDialog.findViewById(R.id.no);
                    yesButton.setVisibility(View.GONE);
                    NoButton.setOnClickListener(v -> AIMandalListActivity.onNoDataDismissed(AIMandalListActivity.this, alertDialog, v));
                }

            } else {

                Typeface customFont = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");

                CustomAlert cdd = new CustomAlert();
                Dialog alertDialog = cdd.showAlertDialog(AIMandalListActivity.this, customFont, resMessage);
                ImageView yesButton = alertDialog.findViewById(R.id.yes);
                ImageView NoButton = alertDialog.findViewById(R.id.no);
                yesButton.setVisibility(View.GONE);
                NoButton.setOnClickListener(v -> AIMandalListActivity.onStatusDialogDismissed(AIMandalListActivity.this, alertDialog, resCode, v));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.build(
                    e, ExceptionHelper.describe(e), " Please try again later"));
        }
    }

    /**
     * Returns true only when an active network exists and is connected or connecting; a null
     * ConnectivityManager counts as no connection.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService
                (getApplicationContext().CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = null;

        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }

        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialisingViews, because that method looks up listView
        // and headerImage in it.
        setContentView(R.layout.activity_ai_mandal_list);

        initialisingViews();

        ImageView logoutImgv = findViewById(R.id.logoutButton);
        logoutImgv.setOnClickListener(new AnganwadiOnClickDispatcher(this, 5));

        // headerImage is assigned inside initialisingViews, so this line must stay after that
        // call.
        headerImage.setOnClickListener(new AnganwadiMenuClickDispatcher(3, this));

        listView.setOnItemClickListener(new ItemClickDispatcher(this, 0));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After a restore with no session id, or a zero session length from ViewStateUtils, the
        // user is sent to login; this activity is not finished here.
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {

            Intent in = new Intent(getApplicationContext(), LoginActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(in);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While developer options are on, a non-cancelable alert is shown whose OK button calls
        // finishAffinity, closing this activity and those below it in the task that share its
        // affinity.
        if (!DeveloperOptionsChecker.isDeveloperOptionsOff(AIMandalListActivity.this)) {
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setCancelable(false);
            alert.setMessage(getResources().getString(R.string.disable_developer_options));
            alert.setButton("OK", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    finishAffinity();
                }
            });
            alert.show();
        } else if (alert.isShowing()) {
            alert.dismiss();
        }
    }
}
