/*
 * Fetches the schools of the session's district and mandal from a service and lists them with a
 * filter on school id; tapping a row opens ATRDataCaptureActivity for that school. onCreate runs
 * initialisingViews, then hitService, whose success callback goes through parseJson to loadData,
 * which binds a DataAdapter. Two lists are shared: masterList holds the last fetched rows and
 * dataList the rows on screen, which the search box rebuilds from masterList. initialisingViews
 * must run before hitService, because the request uses the progress dialog, the view model and the
 * ids it sets.
 */
package com.ap.imms.atr;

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

import com.ap.imms.Anganwadi.AnganwadiDialogArgListener;
import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;

import app.clicks.ListClickListener;
import app.clicks.MultiDialogClickRouter;

import base.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ATRSchoolList extends BaseActivity {
    private ListView listView;
    /**
     * Rows now shown. Each row is a two-item list: school id at index 0, school name at index 1.
     */
    private ArrayList<ArrayList<String>> dataList = new ArrayList<ArrayList<String>>();
    /**
     * Full result of the last successful fetch. The search filter always reads from this list,
     * never from dataList.
     */
    private ArrayList<ArrayList<String>> masterList = new ArrayList<ArrayList<String>>();
    private com.ap.imms.atr.ATRSchoolList.DataAdapter adapter;
    private ProgressDialog Asyncdialog;
    /**
     * distId and mandalId start from Common and are replaced by the values in a successful
     * response. Those values are the ones passed to the capture screen.
     */
    private String distId, mandalId,distName,mandalName;
    private EditText searchView;
    private TextView noData;
    private ImageView headerImage;
    private CommonViewModel viewModel;
    /**
     * Shows msg in a CustomAlert. The yes and no buttons are wired by
     * ErrorMessageBuilder.configureAlertButtons with the codes given here.
     */
    private void AlertUser(String msg){
        android.graphics.Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/times.ttf");
        CustomAlert alert=new CustomAlert();
        final Dialog dialog = alert.showAlertDialog(com.ap.imms.atr.ATRSchoolList.this,
                typeface, msg);
        final ImageView yes = dialog
                .findViewById(R.id.yes);
        ImageView no = dialog
                .findViewById(R.id.no);
        ErrorMessageBuilder.configureAlertButtons(yes, 8, dialog, 7, no);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atrschool_list);
        // Must come before hitService, which needs Asyncdialog, viewModel, distId and mandalId to
        // be set.
        initialisingViews();
        hitService();
        ImageView logoutButton = findViewById(R.id.logoutButton);
        logoutButton.setOnClickListener(v -> Common.logoutService(this));

        headerImage.setOnClickListener(view -> openDashboard(this, view));

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // Filter schools by their school id
                if (cs.length() > 0) {
                    // Builds a new list and never edits masterList. A row stays when its id
                    // contains the typed text as a case-sensitive substring. Example: ids 2811 and
                    // 2912 with query "12" keep only 2912.
                    dataList=new ArrayList<ArrayList<String>>();
                    for(int i=0;i<masterList.size();i++){
                        ArrayList<String> searchData=masterList.get(i);
                        if(searchData.get(0).contains(cs.toString())){
                            dataList.add(searchData);
                        }
                    }
                } else
                    dataList = masterList;
                // A new adapter is built on every change. An empty result hides the list and shows
                // the noData view.
                if (dataList.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                     adapter = new DataAdapter(com.ap.imms.atr.ATRSchoolList.this, 0, dataList);
                    listView.setAdapter(adapter);
                } else {
                    listView.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume. Only the three listed results raise an exit alert; any other
        // result lets the screen continue.
        String result = MyApplication.checkDeviceIntegrity(com.ap.imms.atr.ATRSchoolList.this);
        if (result.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(com.ap.imms.atr.ATRSchoolList.this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (result.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(com.ap.imms.atr.ATRSchoolList.this, "This app has been tampered. The application will not run");
        } else if (result.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(com.ap.imms.atr.ATRSchoolList.this, "Please disable Developer Options to use the app.");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A restored screen with no session, or an empty one, is sent to LoginActivity with
        // CLEAR_TOP. This screen is not finished here.
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * False when the connectivity service is missing or there is no active network. A connecting
     * network counts as connected.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = (cm != null) ? cm.getActiveNetworkInfo() : null;
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }


    private void initialisingViews() {
        listView = findViewById(R.id.listView);
        distId = Common.getDistrictID();
        mandalId = Common.getMandalId();
        searchView = findViewById(R.id.search);
        noData = findViewById(R.id.noData);
        headerImage = findViewById(R.id.detailsButton);
        // Cannot be cancelled by back or an outside touch, so it stays until a service callback
        // dismisses it.
        Asyncdialog = new ProgressDialog(com.ap.imms.atr.ATRSchoolList.this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    private void hitService() {
        // With no session no request is sent. The user only sees a non-cancellable timeout alert
        // whose OK goes to MultiDialogClickRouter case 6.
        if (Common.getSessionId() == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            AlertDialog alertDialog;
            alertDialog = builder.create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok),
                    new MultiDialogClickRouter(6, com.ap.imms.atr.ATRSchoolList.this));
            alertDialog.show();
        } else if (isConnectedToInternet()) {
            Common.getUrl();
            Asyncdialog.show();
            try {
                // Request body: user, module names, app version, the district and mandal ids, and
                // the session id.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("UserID", Common.getUserName());
                jsonObject.put("Module", "ATR School Fetching");
                jsonObject.put("Sub_Module", Common.getModule());
                jsonObject.put("Version", Common.getVersion());
                jsonObject.put("DistrictId", distId);
                jsonObject.put("MandalId", mandalId);
                jsonObject.put("SessionId", Common.getSessionId());
                String parms=jsonObject.toString();
                viewModel.ServiceHit("", parms,new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String message) {
                        // Dismisses only a dialog that is showing while the activity is not
                        // finishing, so a late callback does not act on a closing window.
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        // The raw error message is logged, and the user sees only the generic
                        // server-connection text.
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.log(message, getApplicationContext(), 1);
                    }

                    @Override
                    public void onSuccess(String message) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        parseJson(message);
                    }
                });
            }catch (JSONException e) {
                // Reached only if building the JSON body fails, before any request is sent. The
                // progress dialog is already showing at this point.
                AlertUser(ErrorMessageBuilder.buildMessage(e, ExceptionHelper.describe(e), " Please try again later"));
            }
        } else {
            // Offline branch. The progress dialog was never shown, so the dismiss has no visible
            // effect before the alert.
            Asyncdialog.dismiss();
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    private void loadData() {
        // Only a non-empty fetch replaces masterList, with the same list object as dataList. An
        // empty fetch leaves masterList as it was.
        if (dataList.size() > 0) {
            masterList = dataList;
            adapter = new DataAdapter(com.ap.imms.atr.ATRSchoolList.this, 0, dataList);
            listView.setAdapter(adapter);
        } else {
            android.graphics.Typeface typeface = Typeface.createFromAsset(getAssets(),
                    "fonts/times.ttf");
            CustomAlert alert = new CustomAlert();
            final Dialog alertDialog = alert.showAlertDialog(com.ap.imms.atr.ATRSchoolList.this,
                    typeface, "No Data found");
            final ImageView yes = alertDialog
                    .findViewById(R.id.yes);
            ImageView no = alertDialog
                    .findViewById(R.id.no);
            // The no-data alert has a single visible button, handled by ListClickListener case 6.
            yes.setVisibility(View.GONE);
            no.setOnClickListener(new ListClickListener(com.ap.imms.atr.ATRSchoolList.this, 6, alertDialog));
        }
    }

    private void parseJson(String data) {
        try {
            JSONObject mainObject = new JSONObject(data);
            // optString returns an empty string for a missing key, so a response without
            // Response_Code takes the failure branch.
            String responseCode = mainObject.optString("Response_Code");
            String message = mainObject.optString("Status");
            // Cleared before the code is checked, so a failed response also empties dataList,
            // though the adapter on screen is not rebuilt.
            dataList = new ArrayList<ArrayList<String>>();
            // Only "200" counts as success. District and mandal ids and names are then overwritten
            // from the response, and a missing key becomes an empty string.
            if (responseCode.equalsIgnoreCase("200")) {
                distId = mainObject.optString("DistrictId");
                distName = mainObject.optString("DistrictName");
                mandalId = mainObject.optString("MandalId");
                mandalName = mainObject.optString("MandalName");
                JSONArray listArray = mainObject.optJSONArray("SchoolList");
                // A missing or non-array SchoolList leaves dataList empty, so loadData shows the
                // "No Data found" alert.
                if (listArray != null) {
                    for (int i = 0; i < listArray.length(); i++) {
                        ArrayList<String> mainList = new ArrayList<String>();
                        // Row layout matches the filter and the adapter: id first, name second. A
                        // missing field becomes an empty string.
                        mainList.add(listArray.getJSONObject(i).optString("SchoolId"));
                        mainList.add(listArray.getJSONObject(i).optString("SchoolName"));
                        dataList.add(mainList);
                    }
                }
                loadData();
            } else {
                android.graphics.Typeface typeface = Typeface.createFromAsset(getAssets(),
                        "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                final Dialog alertDialog = alert.showAlertDialog(com.ap.imms.atr.ATRSchoolList.this,
                        typeface, message);
                final ImageView yes = alertDialog
                        .findViewById(R.id.yes);
                ImageView no = alertDialog
                        .findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(new AnganwadiDialogArgListener(this, alertDialog, responseCode, 1));
            }
        } catch (JSONException e) {
            // A malformed response is printed and reported to the user. The progress dialog has
            // already been closed.
            e.printStackTrace();
            // JSON errors while reading the rows end here. Rows read before the error stay in
            // dataList but are not displayed.
            AlertUser(ErrorMessageBuilder.buildMessage(e, ExceptionHelper.describe(e), " Please try again later"));
        }

    }

    /**
     * Static handler with a dialog-callback signature. The dialog and index are ignored; it only
     * opens LoginActivity with CLEAR_TOP.
     */
    public static void redirectToLogin(com.ap.imms.atr.ATRSchoolList schoolList, DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(schoolList.getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        schoolList.startActivity(intent);
    }
    /**
     * Closes the dialog first, then finishes this screen.
     */
    public static void dismissAndFinish(com.ap.imms.atr.ATRSchoolList schoolList, Dialog receiver, View view) {
        receiver.dismiss();
        schoolList.finish();
    }

    public static void dismissDialog(Dialog receiver, View view) {
        receiver.dismiss();
    }

    /**
     * Code "205" sends the user to LoginActivity. Any other code just finishes this screen,
     * returning to whatever is below it.
     */
    public static void dismissAndOpenLogin(com.ap.imms.atr.ATRSchoolList schoolList, Dialog dialog, String responseCode, View view) {
        dialog.dismiss();
        if (responseCode.equalsIgnoreCase("205")) {
            Intent intent2 = new Intent(schoolList, LoginActivity.class);
            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            schoolList.startActivity(intent2);
        } else {
            schoolList.finish();
        }
    }

    /**
     * Used by the header image. CLEAR_TOP makes DashBoard reuse its existing instance if one is on
     * the back stack.
     */
    public static void openDashboard(com.ap.imms.atr.ATRSchoolList receiver, View view) {
        Intent intent2 = new Intent(receiver.getApplicationContext(), DashBoard.class);
        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        receiver.startActivity(intent2);
    }

    public static void logout(com.ap.imms.atr.ATRSchoolList schoolList, View view) {
        Common.logoutService(schoolList);
    }

    /**
     * super gets no item array, so ArrayAdapter's own storage stays empty. getCount and getView
     * read from list instead.
     */
    public class DataAdapter extends ArrayAdapter<String> {
        ArrayList<ArrayList<String>> list;
        LayoutInflater layoutInflater = LayoutInflater.from((Context) com.ap.imms.atr.ATRSchoolList.this);

        public DataAdapter(Context context, int textViewResourceId, ArrayList<ArrayList<String>> objects) {
            super(context, textViewResourceId);
            this.list = objects;
        }

        @Override
        public int getCount() {
            // A null or empty list gives 0 rows.
            return this.list != null && list.size() > 0 ? this.list.size() : 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // A new row is inflated on every call. The recycled view passed in is replaced, and
            // the ViewHolder tag is set but not read back.
            view = this.layoutInflater.inflate(R.layout.atr_school_list_item, (ViewGroup) null);
            DataAdapter.ViewHolder viewHolder = new DataAdapter.ViewHolder();
            viewHolder.schoolId = view.findViewById(R.id.udiseCode);
            viewHolder.schoolName = view.findViewById(R.id.SchoolName);
            view.setTag(viewHolder);
            viewHolder.schoolId.setText(this.list.get(position).get(0));
            viewHolder.schoolName.setText(this.list.get(position).get(1));
            // A row tap starts ATRDataCaptureActivity with the response's district and mandal ids
            // and the row's school id. position is the index in this adapter's own list, so
            // filtered rows map correctly.
            view.setOnClickListener(v -> {
                Intent intent = new Intent(com.ap.imms.atr.ATRSchoolList.this, ATRDataCaptureActivity.class);
                intent.putExtra("districtId", distId);
                intent.putExtra("mandalId", mandalId);
                intent.putExtra("schoolId", list.get(position).get(0));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });

            return view;
        }

        public class ViewHolder {
            TextView ticketNo;
            TextView schoolId;
            TextView schoolName;
        }
    }

}
