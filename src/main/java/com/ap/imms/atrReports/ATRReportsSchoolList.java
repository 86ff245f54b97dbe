/*
 * Loads the schools of one mandal from the server and shows them in a searchable list, where
 * tapping a row opens ATRReportsActivity for that school. onCreate calls initialisingViews first,
 * because hitService needs the progress dialog and view model that it creates. The request is
 * asynchronous: its success callback runs parseJson, which fills dataList, and loadData then binds
 * that list to a DataAdapter. dataList holds the rows on screen, masterList holds the full result,
 * and the search watcher rebuilds dataList from masterList. onResume runs device checks, and
 * onRestoreInstanceState sends the user to login when the session is gone.
 */
package com.ap.imms.atrReports;

import base.BaseActivity;
import support.ExceptionHelper;
import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.ViewStateUtils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ATRReportsSchoolList extends BaseActivity {

    /**
     * Set in initialisingViews; hitService dereferences it, so it must exist before the first
     * request.
     */
    private CommonViewModel viewModel;
    /**
     * Seeded from Common in initialisingViews, then overwritten from a 200 response; row clicks
     * pass the current values as extras. The request itself sends Common.getDistrictID() rather
     * than distId.
     */
    private String distId, mandalId;

    private TextView noData;
    private ListView listView;
    private EditText searchView;
    private ImageView headerImage;
    private DataAdapter adapter;

    private ProgressDialog progressDialog;
    /**
     * Rows on screen; each inner list is [School_ID, School_Name, Panchayat]. It is replaced with
     * new lists rather than cleared, which is what keeps masterList intact while filtering.
     */
    private ArrayList<ArrayList<String>> dataList = new ArrayList<>();
    /**
     * The full server result. After loadData it refers to the same list object as dataList until
     * the search watcher assigns a new dataList.
     */
    private ArrayList<ArrayList<String>> masterList = new ArrayList<>();

    public ATRReportsSchoolList() {}

    /**
     * Shows a one-button message: the yes image is hidden, and the no image only dismisses the
     * dialog, so the activity stays open.
     */
    private void AlertUser(String errorMessage) {
        Typeface tf = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        Dialog dialog = alert.showAlertDialog(this, tf, errorMessage);

        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(view -> dialog.dismiss());
    }

    private void hitService() {
        String sessionID =Common.getSessionId();
        // With no session no request is sent; the non-cancelable dialog's OK opens LoginActivity
        // with CLEAR_TOP.
        if(sessionID == null) {
            AlertDialog alert = new AlertDialog.Builder(this).create();
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setMessage(getResources().getString(R.string.session_timeout));
            alert.setCancelable(false);
            alert.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });
            alert.show();
        }
        else {
            if (isConnectedToInternet()) {
            Common.getUrl();
            // Shown before the request; each callback dismisses it only if it is still showing and
            // the activity is not finishing, which avoids touching a window that is going away.
            progressDialog.show();
                try {
                    JSONObject json = new JSONObject();
                    json.put("UserID", Common.getUserName());
                    json.put("Module", "ATR Reports School List");
                    json.put("Sub_Module", Common.getModule());
                    json.put("Version", Common.getVersion());
                    json.put("SessionId", Common.getSessionId());
                    json.put("DistrictId", Common.getDistrictID());
                    // On the first call this comes from Common.getMandalId(); later calls send
                    // whatever the previous response returned.
                    json.put("MandalId", mandalId);

                    String jsonDataString = json.toString();

                    viewModel.ServiceHit("", jsonDataString, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String message) {
                            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                                progressDialog.dismiss();
                            }
                            // A network or server failure shows a generic message and leaves the
                            // list as it was.
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(message, getApplicationContext(), 1);
                        }

                        @Override
                        public void onSuccess(String result) {
                            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                                progressDialog.dismiss();
                            }
                            // The dialog is dismissed before parsing, so any alert raised by
                            // parseJson appears on a clear screen.
                            parseJson(result);
                        }
                    });
                } catch (JSONException e) {
                    StringBuilder errorMessage = ExceptionHelper.describe(e);
                    AlertUser(ErrorMessageBuilder.buildMessage(e, errorMessage, " Please try again later"));
                }
            } else {
                progressDialog.dismiss();
                // Offline: no request is made and the user is asked to enable internet.
                AlertUser(getResources().getString(R.string.switch_on_internet));
            }
        }
    }

    /**
     * A non-empty dataList becomes the search master and is bound to a new adapter. An empty one
     * shows "No Data found", and its button closes the activity.
     */
    private void loadData(){
        if(dataList.size() > 0){
            masterList = dataList;
            adapter = new DataAdapter(this, 0, dataList);
            listView.setAdapter(adapter);
        }
        else {
            Typeface tf = Typeface.createFromAsset(ATRReportsSchoolList.this.getAssets(), "fonts/times.ttf");
            CustomAlert alert = new CustomAlert();
            String errorMessage ="No Data found";
            Dialog dialog = alert.showAlertDialog(ATRReportsSchoolList.this, tf, errorMessage);

            ImageView yes = dialog.findViewById(R.id.yes);
            ImageView no = dialog.findViewById(R.id.no);

            yes.setVisibility(View.GONE);

            no.setOnClickListener(view -> {
                dialog.dismiss();
                finish();
            });
        }
    }

    /**
     * Response_Code is compared as a string, ignoring case. Example:
     * {"Response_Code":"200","Schools_List":[{"School_ID":"A1","School_Name":"X","Panchayat":"P"}]}
     * yields dataList [["A1","X","P"]].
     */
    private void parseJson(String result){
        try {
            JSONObject responseObj = new JSONObject(result);
            String responseCode = responseObj.optString("Response_Code");
            String status = responseObj.optString("Status");

            // Reset before the code check, so a non-200 reply leaves dataList empty.
            dataList = new ArrayList<>();

            if (responseCode.equalsIgnoreCase("200")) {
                // These response values replace the Common-seeded ids, and later row taps use
                // them.
                distId = responseObj.optString("DistrictId");
                mandalId = responseObj.optString("MandalId");

                JSONArray array = responseObj.optJSONArray("Schools_List");
                // When Schools_List is absent, loadData is not called, so neither the list nor the
                // empty-data alert appears.
                if(array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        ArrayList<String> setData = new ArrayList<>();
                        // optString gives "" for a missing key, but getJSONObject throws if an
                        // element is not an object; the catch below handles that.
                        setData.add(array.getJSONObject(i).optString("School_ID"));
                        setData.add(array.getJSONObject(i).optString("School_Name"));
                        setData.add(array.getJSONObject(i).optString("Panchayat"));

                        dataList.add(setData);
                    }
                    loadData();
                }
            } else {
                Typeface tf = Typeface.createFromAsset(ATRReportsSchoolList.this.getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                String errorMessage = status;
                Dialog dialog = alert.showAlertDialog(ATRReportsSchoolList.this, tf, errorMessage);

                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);

                yes.setVisibility(View.GONE);

                no.setOnClickListener(view -> {
                    dialog.dismiss();
                    if (responseCode.equalsIgnoreCase("205")) {
                        Intent intent = new Intent(ATRReportsSchoolList.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    else {
                        finish();
                    }
                });
            }
        } catch (JSONException e) {
            // Unparseable JSON shows a generic retry message and leaves the current list
            // untouched.
            e.printStackTrace();
            StringBuilder errorMessage = ExceptionHelper.describe(e);
            AlertUser(ErrorMessageBuilder.buildMessage(e, errorMessage, " Please try again later"));
        }
    }

    /**
     * Returns true only if an active network is connected or connecting; a null manager or no
     * active network gives false.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = null;
        if (connectivity != null) {
            info = connectivity.getActiveNetworkInfo();
        }
        return info != null && info.isConnectedOrConnecting();
    }

    private void initialisingViews() {
        listView = findViewById(R.id.listView);
        distId = Common.getDistrictID();
        mandalId = Common.getMandalId();
        searchView = findViewById(R.id.search);
        noData = findViewById(R.id.noData);
        headerImage = findViewById(R.id.detailsButton);

        // Non-cancelable by the back key or by an outside touch, so the user waits until a
        // callback dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_atr_reports_school_list);
        initialisingViews();

        // Runs before the listeners are attached; the result arrives later through the view model
        // callback.
        hitService();

        ImageView logout =findViewById(R.id.logoutButton);
        logout.setOnClickListener(v -> {
            Common.logoutService(ATRReportsSchoolList.this);
        } );
        
        headerImage.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), DashBoard.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        // Filters on each keystroke; before data loads masterList is empty, so any typed text
        // shows the noData view.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Case-sensitive substring match on School_ID only; the name is not searched.
                // Typing "12" keeps "1203" and "5124" but not "1302".
                if(s.length() > 0){
                    dataList = new ArrayList<>();

                    for (int i = 0; i < masterList.size(); i++) {
                        ArrayList<String> li = masterList.get(i);

                        if (li.get(0).contains(s.toString())) {

                            dataList.add(li);
                        }
                    }
                }
                else{
                    // Clearing the text restores the full list object.
                    dataList = masterList;
                }

                // A new adapter is built on every change. An empty result hides the list and shows
                // the noData text instead.
                if(dataList.size() > 0){
                    listView.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);

                    adapter = new DataAdapter(ATRReportsSchoolList.this, 0, dataList);
                    listView.setAdapter(adapter);

                }else{
                    listView.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Runs on every resume. Each of the three named results opens an exit dialog; any other result
     * lets the screen continue.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Perform the device integrity check here
        String deviceCheckResult = MyApplication.checkDeviceIntegrity(this);
        if (deviceCheckResult.equalsIgnoreCase("Rooted")){
            // Alert if the device has been rooted and exit
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        }
        else if (deviceCheckResult.equalsIgnoreCase("Tampered")){
            // Alert if the application has been tampered
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        }
        else if (deviceCheckResult.equalsIgnoreCase("DeveloperOptions")){
            //Alert if Developer options have been enabled in the device
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restoring state with no session, or with a zero ViewStateUtils session length, opens
        // LoginActivity; this activity itself is not finished here.
        super.onRestoreInstanceState(savedInstanceState);
        String sessionID = Common.getSessionId();

        if (sessionID == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Extends ArrayAdapter<String> but keeps its own row list; getCount is overridden so the
     * superclass's empty item store is never counted. The resource id passed in is unused, since
     * getView inflates its own layout.
     */
    public class DataAdapter extends ArrayAdapter<String> {
        LayoutInflater layoutInflater;
        ArrayList<ArrayList<String>> list;

        public DataAdapter(Context context, int resource, ArrayList<ArrayList<String>> list) {
            super(context, resource);
            layoutInflater = LayoutInflater.from(ATRReportsSchoolList.this);
            this.list = list;
        }

        @Override
        public int getCount(){
            // A null or empty list gives 0 rows.
            return list != null && list.size() > 0 ? list.size() : 0;
        }

        /**
         * Only schoolId and schoolName are bound to views.
         */
        public class ViewHolder{
            TextView schoolId, schoolName, ticketNo;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A new row view is inflated on every call, and convertView is not reused.
            convertView = layoutInflater.inflate(R.layout.atr_school_list_item, null);
            holder = new ViewHolder();

            holder.schoolId =(TextView) convertView.findViewById(R.id.udiseCode);
            holder.schoolName=(TextView) convertView.findViewById(R.id.SchoolName);

            convertView.setTag(holder);
            holder.schoolId.setText(list.get(position).get(0));
            holder.schoolName.setText(list.get(position).get(1));

            // On tap, the school id from this row goes both into the intent and into
            // Common.setSchoolId, while distId and mandalId are read from the activity at click
            // time.
            convertView.setOnClickListener(v -> {
                Intent intent = new Intent(ATRReportsSchoolList.this, ATRReportsActivity.class);
                intent.putExtra("districtId", distId);
                intent.putExtra("mandalId", mandalId);
                intent.putExtra("schoolId", list.get(position).get(0));

                Common.setSchoolId(list.get(position).get(0));

                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });

            return convertView;
        }
    }
}
