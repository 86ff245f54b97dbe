/*
 * Lists inspection districts and opens the mandal list for the tapped one. onCreate sets up the
 * views, progress dialog, MasterDB and ViewModel, then calls hitService. hitService sends a JSON
 * request when online and otherwise reads the district list cached in MasterDB for the current
 * module and user. On success parseJson builds two lists from the reply: dataList of id and name
 * for display, and districtList, which adds module and user, for writing to the cache. loadData
 * then binds DataAdapter, which reads dataList directly, and tapping a row stores its district id
 * in Common and passes it to InspectionMandalListActivity. onResume checks device integrity each
 * time the screen returns.
 */
package com.ap.imms.inspection;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.ViewStateUtils;

import support.ExceptionHelper;

import base.BaseActivity;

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
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InspectionDistrictListActivity extends BaseActivity {

    /**
     * Rows of district id and name, shown by DataAdapter and read by the item click. It is null
     * until parseJson or the offline cache lookup assigns it, and it is replaced whole each time.
     */
    private ArrayList<ArrayList<String>> dataList;
    private ListView listView;
    private ImageView headerImage;
    private ProgressDialog Asyncdialog;
    private MasterDB masterDB;
    /**
     * Rows of id, name, module and user name, built only for MasterDB; the screen does not read
     * it.
     */
    private ArrayList<ArrayList<String>> districtList = new ArrayList<>();
    private AlertDialog alert;
    private CommonViewModel viewModel;

    /**
     * Single-button alert that only closes itself; the activity stays open.
     */
    private void AlertUser(String Message) {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        final Dialog alertpopup = new CustomAlert().showAlertDialog(this, font, Message);
        ImageView yes = (ImageView) alertpopup.findViewById(R.id.yes);
        ImageView no = (ImageView) alertpopup.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(v -> dismissDialog(alertpopup, v));
    }

    private static void dismissDialog(Dialog alertpopup, View v) {
        alertpopup.dismiss();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_district_list);
        // Must come before hitService, which uses the Asyncdialog, masterDB and viewModel set up
        // there.
        initialisingViews();
        hitService();
        ImageView logoutButton = findViewById(R.id.logoutButton);

        logoutButton.setOnClickListener(v -> logout(v));
        headerImage.setOnClickListener(v -> openDashboard(v));

        // position indexes dataList, the same list the adapter draws. The id goes both into the
        // DistrictId intent extra and into Common, and FLAG_ACTIVITY_CLEAR_TOP closes activities
        // above an existing InspectionMandalListActivity in the task.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent in = new Intent(getApplicationContext(), InspectionMandalListActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            in.putExtra("DistrictId", dataList.get(position).get(0));
            Common.setDistrictID(dataList.get(position).get(0));
            startActivity(in);
        });
    }

    private void hitService() {


        // Without a session id nothing is requested; the dialog is not cancelable and its OK
        // button goes to redirectToLogin.
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            dialog.setTitle(getResources().getString(R.string.app_name));
            dialog.setMessage(getResources().getString(R.string.session_timeout));
            dialog.setCancelable(false);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (di, id) -> redirectToLogin(di, id));

            dialog.show();
        } else {
            if (isConnectedToInternet()) {

                Common.getUrl();
                Asyncdialog.show();
                try {
                    JSONObject object = new JSONObject();
                    object.put("UserID", Common.getUserName());
                    object.put("Module", "Inspection District List");
                    object.put("Sub_Module", Common.getModule());
                    // Common.getModule() is sent as Sub_Module and, together with the user name,
                    // is also the key for the cached district list, so each module and user pair
                    // has its own cache.
                    object.put("Version", Common.getVersion());
                    object.put("SessionId", Common.getSessionId());

                    String dataToEncrypt = object.toString();
                    viewModel.ServiceHit("", dataToEncrypt, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String error) {
                            // Dismissed only if still showing and the activity is not finishing,
                            // so a reply that arrives while the screen closes does not touch a
                            // window being torn down.
                            if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                if (!isFinishing()) {
                                    Asyncdialog.dismiss();
                                }

                            }
                            // The user sees a generic server error, and the raw error text goes
                            // only to ErrorLogger.
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(error,getApplicationContext(),1);

                        }

                        @Override
                        public void onSuccess(String result) {
                            if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                if (!isFinishing()) {
                                    Asyncdialog.dismiss();
                                }

                            }
                            parseJson(result);
                        }
                    });
                } catch (JSONException e) {
                    AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.startMessage(e), " Please try again later"));
                }


            } else {

                // The progress dialog was never shown on this path.
                Asyncdialog.dismiss();
                // Offline: fall back to the district list cached in the local database
                dataList = masterDB.getInspectionDistrictList(Common.getModule(), Common.getUserName());
                // A cached list, such as one saved by parseJson, is shown offline; with none, the
                // user is asked to turn on the internet.
                if (dataList.size() > 0) {
                    loadData();
                } else {
                    AlertUser(getResources().getString(R.string.switch_on_internet));
                }
            }
        }
    }

    private void initialisingViews() {
        listView = findViewById(R.id.listView);
        headerImage = (ImageView) findViewById(R.id.detailsButton);
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        masterDB = new MasterDB(this);
        alert = new AlertDialog.Builder(InspectionDistrictListActivity.this).create();
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);


    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on every resume. Rooted, Tampered and DeveloperOptions, matched ignoring
        // case, each show an exit dialog, and any other status does nothing.
        String status = MyApplication.checkDeviceIntegrity(this);
        if (status.equalsIgnoreCase("Rooted")) new CustomAlert()
                .showAlertDialogToExit(InspectionDistrictListActivity.this, "The device has been rooted. The application won't run on rooted devices.");
        else if (status.equalsIgnoreCase("Tampered"))
            new CustomAlert().showAlertDialogToExit(InspectionDistrictListActivity.this, "This app has been tampered. The application will not run");
        else if (status.equalsIgnoreCase("DeveloperOptions"))
            new CustomAlert().showAlertDialogToExit(InspectionDistrictListActivity.this, "Please disable Developer Options to use the app.");
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Without a session the screen cannot work, so go back to login
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent in = new Intent(getApplicationContext(), LoginActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(in);
        }

    }

    /**
     * Both parameters are unused; they only give the method the shape of a dialog click callback.
     */
    private void redirectToLogin(DialogInterface dialog, int id) {
        Intent in = new Intent(getApplicationContext(), LoginActivity.class);
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(in);
    }

    void logout(View v) {
        Common.logoutService(this);
    }


    private void openDashboard(View view) {
        Intent in = new Intent(getApplicationContext(), DashBoard.class);
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(in);
    }

    /**
     * Closes the No Data Found alert and the activity together.
     */
    private void dismissAndFinish(final Dialog alertpopup, View v) {
        alertpopup.dismiss();
        finish();
    }

    /**
     * Used for a non-200 reply. The code is lowercased and searched, so any code containing 205,
     * such as E205, sends the user to login; every other code just closes the activity.
     */
    private void handleParseError(final Dialog alertpopup, JSONObject jsonobject, View v) {
        alertpopup.dismiss();
        if (jsonobject.optString("Response_Code").toLowerCase().contains("205")) {
            Intent in = new Intent(this, LoginActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(in);
        } else {
            finish();
        }
    }

    /**
     * The adapter reads the dataList field on every call, so the list shows whatever dataList
     * holds at draw time; loadData is called after each assignment to rebind it.
     */
    private void loadData() {

        DataAdapter adapter = new DataAdapter(this, 0);
        listView.setAdapter(adapter);
    }

    public class DataAdapter extends ArrayAdapter<String> {

        LayoutInflater layoutInflater = null;

        public DataAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
            // Uses the activity as the inflater context, not the context argument.
            layoutInflater = LayoutInflater.from(InspectionDistrictListActivity.this);

        }

        @Override
        public int getCount() {
            // Zero rows for a null or empty dataList.
            if (dataList != null && dataList.size() > 0) {
                return dataList.size();
            }
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on each call, and convertView is not reused.
            convertView = layoutInflater.inflate(R.layout.list_item, null);

            ViewHolder holder = new ViewHolder();
            // The list_item layout's school-named views are reused here: two get district labels
            // and two get the values.
            holder.distIdTv = (TextView) convertView.findViewById(R.id.schoolTv);
            holder.distNameTv = (TextView) convertView.findViewById(R.id.schoolNameTv);
            holder.distId = (TextView) convertView.findViewById(R.id.udiseCode);
            holder.distName = (TextView) convertView.findViewById(R.id.SchoolName);
            convertView.setTag(holder);

            holder.distIdTv.setText(getResources().getString(R.string.district_id));
            holder.distNameTv.setText(getResources().getString(R.string.district_name));

            // Index 0 is the district id and index 1 the name, matching the rows parseJson builds.
            holder.distId.setText(dataList.get(position).get(0));
            holder.distName.setText(dataList.get(position).get(1));
            return convertView;
        }

        public class ViewHolder {
            TextView distIdTv, distNameTv, distId, distName;
        }

    }

    /**
     * Both lists are reset before the status check, so a non-200 reply leaves dataList empty. Only
     * "200", compared case-insensitively, counts as success; otherwise the server's Status text is
     * shown. Malformed JSON is printed and reported to the user in an alert.
     */
    private void parseJson(String response) {
        try {
            JSONObject jsonobject = new JSONObject(response);
            String statuscode = jsonobject.optString("Response_Code");
            String error = jsonobject.optString("Status");
            dataList = new ArrayList<>();
            districtList = new ArrayList<>();
            if (statuscode.equalsIgnoreCase("200")) {
                // optJSONArray gives null when InspDistList is missing or not an array, which
                // leads to the No Data Found alert below.
                JSONArray jsonarray = jsonobject.optJSONArray("InspDistList");
                if (jsonarray != null) {
                    // An element that is not an object throws JSONException. That ends parsing
                    // early, with nothing cached and an error alert shown.
                    for (int i = 0; i < jsonarray.length(); i++) {
                        ArrayList<String> data = new ArrayList<>();
                        ArrayList<String> district = new ArrayList<>();
                        // A missing DistrictId or DistrictName does not throw here; optString
                        // returns a default and the row is still added.
                        data.add(jsonarray.getJSONObject(i).optString("DistrictId"));
                        data.add(jsonarray.getJSONObject(i).optString("DistrictName"));
                        dataList.add(data);

                        district.add(jsonarray.getJSONObject(i).optString("DistrictId"));
                        district.add(jsonarray.getJSONObject(i).optString("DistrictName"));
                        // Module and user name are stored with each cached row, the same two
                        // values hitService passes when reading the cache offline.
                        district.add(Common.getModule());
                        district.add(Common.getUserName());
                        districtList.add(district);
                    }
                }
                // The cache is written only when at least one district was parsed; for example,
                // three array entries give three display rows and three cached rows.
                if (dataList.size() > 0) {
                    masterDB.insertInspectionDistrictDetails(districtList);
                    loadData();
                } else {
                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    final Dialog alertpopup = new CustomAlert().showAlertDialog(InspectionDistrictListActivity.this, font, "No Data Found");
                    ImageView yes = (ImageView) alertpopup.findViewById(R.id.yes);
                    ImageView no = (ImageView) alertpopup.findViewById(R.id.no);
                    yes.setVisibility(View.GONE);
                    no.setOnClickListener(v -> dismissAndFinish(alertpopup, v));
                }
            } else {
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog alertpopup = new CustomAlert().showAlertDialog(InspectionDistrictListActivity.this, font, error);
                ImageView yes = (ImageView) alertpopup.findViewById(R.id.yes);
                ImageView no = (ImageView) alertpopup.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                // The whole reply object goes to handleParseError so it can read Response_Code
                // when the alert is closed.
                no.setOnClickListener(v -> handleParseError(alertpopup, jsonobject, v));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.startMessage(e), " Please try again later"));

        }
    }


    /**
     * True when the active network is connected or connecting; a missing ConnectivityManager or no
     * active network gives false.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = null;
        if (connectivity != null) {
            activeNetwork = connectivity.getActiveNetworkInfo();
        }
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

}
