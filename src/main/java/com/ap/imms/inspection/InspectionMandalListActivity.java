/*
 * Shows the mandals of the current district for the inspection module and opens the inspection
 * list for the one the user taps. onCreate binds the views and calls hitService, which either
 * posts a JSON request through CommonViewModel when online or reads mandals cached in MasterDB
 * when offline. A server reply goes through parseJson, which caches the rows and hands them to
 * loadData. loadData makes the loaded rows the source that the search box filters. Row clicks read
 * from dataList, the list currently on screen, so the id passed on always matches the row shown.
 */
package com.ap.imms.inspection;

import app.util.ViewStateUtils;

import support.ExceptionHelper;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;

import base.BaseActivity;

import android.app.AlertDialog;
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

import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.R;
import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InspectionMandalListActivity extends BaseActivity {

    private String districtId;
    private ImageView headerImage;
    private MasterDB masterDB;
    private ProgressDialog Asyncdialog;
    private ListView listView;
    private AlertDialog alert;
    private EditText searchView;
    private DataAdapter adapter;
    private TextView noData;
    private CommonViewModel viewModel;
    /**
     * dataList is the list the adapter and click handler currently use; masterList is the
     * unfiltered set and stays empty until loadData runs, so typing before data arrives matches
     * nothing. Rows built by parseJson hold the mandal id at index 0 and the name at index 1.
     */
    private ArrayList<ArrayList<String>> dataList = new ArrayList<>(), masterList = new ArrayList<>();
    /**
     * Rows meant for the local cache, each with five items: mandal id, mandal name, district id,
     * module and user name.
     */
    private final ArrayList<ArrayList<String>> mandalList = new ArrayList<>();

    /**
     * Shows the message in a CustomAlert with the yes button hidden; the no button only dismisses,
     * so the user stays on this screen.
     */
    private void AlertUser(String alertMsg) {
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        Dialog dialog = alert.showAlertDialog(this, typeface, alertMsg);
        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Takes one of three paths: with no session it shows a non-cancelable dialog whose OK opens
     * LoginActivity; online it sends the request; offline it loads rows from MasterDB.
     */
    private void hitService() {
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            androidx.appcompat.app.AlertDialog alertDialog = builder.create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> {
                Intent myIntent = new Intent(getApplicationContext(), LoginActivity.class);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(myIntent);
            });
            alertDialog.show();
        } else {
            if (isConnectedToInternet()) {
                Common.getUrl();
                // The progress dialog is shown before the request, so both callbacks below must
                // dismiss it.
                Asyncdialog.show();
                JSONObject data = new JSONObject();
                try {
                    data.put("UserID", Common.getUserName());
                    data.put("Module", "Inspection Mandal List");
                    data.put("Sub_Module", Common.getModule());
                    data.put("Version", Common.getVersion());
                    data.put("SessionId", Common.getSessionId());
                    data.put("DistrictId", districtId);

                    String jsonPayload = data.toString();
                    viewModel.ServiceHit("", jsonPayload, new CommonRepository.ResponseListener() {
                        @Override
                        public void onSuccess(String response) {
                            // Dismisses only when the dialog exists, is showing and the activity
                            // is not finishing, so nothing touches a window that is going away.
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !InspectionMandalListActivity.this.isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            parseJson(response);
                        }

                        @Override
                        public void onError(String error) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !InspectionMandalListActivity.this.isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(error,getApplicationContext(),1);
                        }
                    });


                } catch (JSONException e) {
                    // Reached if building the payload fails; the exception is turned into a
                    // readable message shown through AlertUser.
                    String message = ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later");
                    AlertUser(message);
                }
            } else {
                // offline: fall back to the mandals stored locally
                dataList = masterDB.getInspectionMandalList(districtId, Common.getModule(),Common.getUserName());
                // Cached rows go through loadData as well, so they become searchable just like
                // server rows.
                if (dataList.size() > 0) {
                    loadData();
                } else {
                    Asyncdialog.dismiss();
                    AlertUser(getResources().getString(R.string.switch_on_internet));
                }
            }

        }
    }

    /**
     * Must run before hitService, which relies on Asyncdialog, viewModel, masterDB and districtId.
     * The district id is read from Common once, when the activity is created.
     */
    private void initialisingViews() {

        listView = findViewById(R.id.listView);
        headerImage = findViewById(R.id.detailsButton);
        searchView = findViewById(R.id.search);
        noData = findViewById(R.id.noData);
        districtId = Common.getDistrictID();
        masterDB = new MasterDB(this);

        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        // With both cancel options off, the progress dialog stays up until a callback or branch
        // dismisses it.
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        alert = new AlertDialog.Builder(this).create();
        // The ViewModel is scoped to this activity through ViewModelProvider.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    /**
     * Runs the device integrity check on every resume; the results "Rooted", "Tampered" and
     * "DeveloperOptions" each show an exit dialog, and any other result lets the screen carry on.
     */
    @Override
    public void onResume() {
        super.onResume();
        String output = MyApplication.checkDeviceIntegrity(this);
        if (output.equalsIgnoreCase("Rooted")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (output.equalsIgnoreCase("Tampered")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (output.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_mandal_list);
        initialisingViews();
        // hitService runs before the listeners below are attached; the offline path calls loadData
        // straight away, which is fine because listView was already bound in initialisingViews.
        hitService();
        ImageView logoutButton = findViewById(R.id.logoutButton);
        logoutButton.setOnClickListener(view -> {
            Common.logoutService(this);
        });
        headerImage.setOnClickListener(v -> {
            Intent myIntent = new Intent(getApplicationContext(), DashBoard.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(myIntent);
        });
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Filters by a case-sensitive substring match on item 0, the mandal id, not the
                // name. For example, typing "12" keeps id "1203" and drops "2301". Clearing the
                // text points dataList back at masterList itself.
                if (s.length() > 0) {
                    dataList = new ArrayList<>();
                    for (int i = 0; i < masterList.size(); i++) {
                        ArrayList<String> list = masterList.get(i);
                        if (list.get(0).contains(s.toString())) {
                            dataList.add(list);
                        }
                    }
                } else {
                    dataList = masterList;
                }
                if (dataList.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);

                    // A new adapter is built on every keystroke that leaves at least one match.
                    adapter = new DataAdapter(InspectionMandalListActivity.this, 0, dataList);
                    listView.setAdapter(adapter);
                } else {
                    listView.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        listView.setOnItemClickListener((arg0, arg1, position, arg3) -> {
            Intent myIntent = new Intent(getApplicationContext(), InspectionListActivity.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            myIntent.putExtra("DistrictId", districtId);
            // position indexes dataList, which after filtering is the filtered list, so the id
            // belongs to the tapped row. The same id is also stored in Common.
            myIntent.putExtra("MandalId", dataList.get(position).get(0));
            Common.setMandalId(dataList.get(position).get(0));
            startActivity(myIntent);

        });





    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * When the activity is restored and the session id is null, or ViewStateUtils reports a length
     * of zero, it sends the user to LoginActivity.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent myIntent = new Intent(getApplicationContext(), LoginActivity.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(myIntent);
        }
    }

    private void loadData() {
        // masterList takes the same list reference. The search handler replaces dataList with new
        // lists instead of changing it in place, so masterList keeps the full set.
        masterList = dataList;
        adapter = new DataAdapter(InspectionMandalListActivity.this, 0, dataList);
        listView.setAdapter(adapter);
    }

    /**
     * Returns true only when a ConnectivityManager is available and its active network is
     * connected or connecting; a missing manager or no active network gives false.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager cm =

                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = null;
        if (cm != null)
            activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();

    }

    /**
     * Response_Code is compared as a string, ignoring case. "200" loads rows; "205" shows Status
     * and opens LoginActivity on close; any other code, including a missing one read as "", shows
     * Status and finishes the activity on close.
     */
    private void parseJson(String response) {
        try {

            JSONObject jsonObject = new JSONObject(response);

            String responseCode = jsonObject.optString("Response_Code");
            String status = jsonObject.optString("Status");
            // dataList is reset before the branches, so it is empty for every code except a "200"
            // with rows.
            dataList = new ArrayList<>();
            if (responseCode.equalsIgnoreCase("200")) {
                JSONArray episodeBeanArray = jsonObject.optJSONArray("MandalList");

                // A missing or empty MandalList leaves dataList empty, which leads to the "No Data
                // Found" dialog; closing it finishes the activity.
                if (episodeBeanArray != null) {
                    for (int i = 0; i < episodeBeanArray.length(); i++) {

                        // data holds the id and name for display. data1 adds the district, module
                        // and user name, the same three values hitService passes to
                        // getInspectionMandalList when offline.
                        ArrayList<String> data = new ArrayList<>(), data1 = new ArrayList<>();
                        // optString returns "" for a missing key, so an entry without an id or
                        // name is still added with empty text.
                        data.add(episodeBeanArray.getJSONObject(i).optString("MandalId"));
                        data.add(episodeBeanArray.getJSONObject(i).optString("MandalName"));
                        dataList.add(data);

                        data1.add(episodeBeanArray.getJSONObject(i).optString("MandalId"));
                        data1.add(episodeBeanArray.getJSONObject(i).optString("MandalName"));
                        data1.add(districtId);
                        data1.add(Common.getModule());
                        data1.add(Common.getUserName());
                        mandalList.add(data1);

                    }
                }
                // The database insert runs only when at least one mandal came back.
                if (mandalList.size() > 0) {
                    masterDB.insertInspectionMandalDetails(mandalList);
                }
                if (dataList.size() > 0) {
                    loadData();
                } else {
                    Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                    CustomAlert alert = new CustomAlert();
                    Dialog dialog = alert.showAlertDialog(this, typeface, "No Data Found");
                    ImageView yes = dialog.findViewById(R.id.yes);
                    ImageView no = dialog.findViewById(R.id.no);
                    yes.setVisibility(View.GONE);
                    no.setOnClickListener(v -> {
                        dialog.dismiss();
                        finish();
                    });
                }
            } else if (responseCode.equalsIgnoreCase("205")) {
                Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog dialog = alert.showAlertDialog(this, typeface, status);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(v -> {
                    dialog.dismiss();
                    Intent myIntent = new Intent(this, LoginActivity.class);
                    myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(myIntent);
                });
            } else {
                Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog dialog = alert.showAlertDialog(this, typeface, status);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(v -> {
                    dialog.dismiss();
                    finish();
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
        }

    }

    /**
     * The ArrayAdapter base is given no items; getCount and getView are overridden to read this
     * adapter's own dataList. The resource id 0 passed in goes straight to the base constructor.
     */
    public class DataAdapter extends ArrayAdapter<String> {
        LayoutInflater layoutInflater;
        /**
         * Shadows the activity's dataList and holds the list reference passed to the constructor.
         */
        ArrayList<ArrayList<String>> dataList = new ArrayList<>();


        public DataAdapter(Context context, int textViewResourceId, ArrayList<ArrayList<String>> dataList) {
            super(context, textViewResourceId);
            layoutInflater = LayoutInflater.from(InspectionMandalListActivity.this);
            this.dataList = dataList;
        }

        /**
         * Returns 0 for a null or empty list, otherwise the list size.
         */
        @Override
        public int getCount() {
            if (dataList != null && dataList.size() > 0)
                return dataList.size();
            else return 0;
        }

        /**
         * Inflates list_item fresh on every call instead of reusing the passed view. It sets the
         * labels to the mandal id and name strings, then fills the values from items 0 and 1 of
         * the row.
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {

            view = layoutInflater.inflate(R.layout.list_item, null);
            ViewHolder holder = new ViewHolder();
            holder.distIdTv = view.findViewById(R.id.schoolTv);
            holder.distNameTv = view.findViewById(R.id.schoolNameTv);
            holder.distId = view.findViewById(R.id.udiseCode);
            holder.distName = view.findViewById(R.id.SchoolName);
            view.setTag(holder);
            holder.distIdTv.setText(getResources().getString(R.string.mandal_id));
            holder.distNameTv.setText(getResources().getString(R.string.mandal_name));
            holder.distId.setText(dataList.get(position).get(0));
            holder.distName.setText(dataList.get(position).get(1));


            return view;
        }

        public class ViewHolder {
            /**
             * distIdTv and distNameTv show the label strings; distId and distName show the row's
             * id and name.
             */
            TextView distIdTv, distNameTv, distId, distName;
        }
    }

}
