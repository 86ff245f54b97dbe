/*
 * Fetches the list of mandals for the user's district from the server and shows them in a list,
 * where tapping a row opens ATRSchoolList for that mandal. onCreate wires up the views, then
 * hitService sends a JSON request through CommonViewModel. A successful reply goes to parseJson,
 * which fills dataList and distId; loadData then hands dataList to DataAdapter. Static onXxx
 * methods let outside click-listener classes reach the private dialog and button handlers of a
 * given instance. onResume runs a device integrity check each time the screen comes back to the
 * foreground.
 */
package com.ap.imms.atr;

import app.util.ErrorMessageBuilder;
import app.util.ViewStateUtils;
import app.util.ErrorLogger;

import support.ExceptionHelper;

import base.BaseActivity;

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
import com.ap.imms.Anganwadi.AnganwadiOnClickDispatcher;
import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.imms.NewDashboard;

import app.clicks.ListClickListener;
import app.clicks.MultiDialogClickRouter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ATRMandalList extends BaseActivity {

    private ListView listView;
    /**
     * Each inner list holds MandalId, MandalName, TotalNumberofSchools and NumberOfBadSchools at
     * indices 0 to 3, and DataAdapter reads them by those indices; parseJson replaces the whole
     * list on every response.
     */
    private ArrayList<ArrayList<String>> dataList;

    private DataAdapter adapter;

    /**
     * Created in initialisingViews, which must run before hitService because hitService calls
     * show() on it; it cannot be cancelled by back press or outside touch, so only the callbacks
     * close it.
     */
    private ProgressDialog Asyncdialog;
    private ImageView headerImage;
    private MasterDB masterDB;
    private CommonViewModel viewModel;

    /**
     * Both are read from a "200" response; distId is later sent as the "districtId" extra when a
     * row is tapped.
     */
    private String distId, distName;

    /**
     * Shows a CustomAlert in the bundled times.ttf font; setupDialogButtons attaches the yes and
     * no buttons to the dialog.
     */
    private void AlertUser(String message) {
        Typeface tf = Typeface.createFromAsset(getAssets(),
                "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        Dialog dialog = alert.showAlertDialog(this, tf, message);
        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);
        ErrorMessageBuilder.setupDialogButtons(yes, 8, dialog, 6, no);
    }

    /**
     * With no session id, shows a non-cancellable session-timeout alert and sends nothing. With a
     * session but no active network, shows the switch-on-internet alert. Otherwise it posts the
     * request, and the result comes back through onError or onSuccess.
     */
    private void hitService() {

        // A missing session id stops the request before any network check.
        if (Common.getSessionId() == null) {
            AlertDialog localAlertDialog = new AlertDialog.Builder(this)
                    .create();
            localAlertDialog.setTitle(getResources().getString(R.string.app_name));
            localAlertDialog.setMessage(getResources().getString(R.string.session_timeout));
            localAlertDialog.setCancelable(false);
            localAlertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), new MultiDialogClickRouter(5, this));
            localAlertDialog.show();
        } else {
            if (isConnectedToInternet()) {
                Common.getUrl();
                // Shown before the request so that both callbacks have a dialog to dismiss.
                Asyncdialog.show();

                try {
                    JSONObject reqObj = new JSONObject();
                    // The payload carries five keys; Module is the fixed text "ATR Mandal
                    // Fetching", while Sub_Module is whatever Common.getModule() holds at call
                    // time.
                    reqObj.put("UserID", Common.getUserName());
                    reqObj.put("Module", "ATR Mandal Fetching");
                    reqObj.put("Version", Common.getVersion());
                    reqObj.put("SessionId", Common.getSessionId());
                    reqObj.put("Sub_Module", Common.getModule());
                    String jsonData = reqObj.toString();
                    viewModel.ServiceHit("", jsonData, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String error) {
                            // The isFinishing check skips the dismiss once the activity has
                            // started closing, when its window may already be gone.
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            // The raw error text is reported separately, and the user sees only
                            // the generic server-connection message.
                            ErrorLogger.report(error, getApplicationContext(), 1);
                        }

                        @Override
                        public void onSuccess(String response) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            parseJson(response);
                        }
                    });
                } catch (JSONException e) {
                    // JSONException can only come from the put calls here, so this alert covers a
                    // request that could not be built.
                    AlertUser(ErrorMessageBuilder.buildMessage(e, ExceptionHelper.describe(e), " Please try again later"));
                }

            } else {
                Asyncdialog.dismiss();
                AlertUser(getResources().getString(R.string.switch_on_internet));
            }
        }
    }

    /**
     * Must run after setContentView because it looks views up by id; the view model comes from
     * ViewModelProvider, so it is scoped to this activity.
     */
    private void initialisingViews() {
        listView = (ListView) findViewById(R.id.listView);
        headerImage = (ImageView) findViewById(R.id.detailsButton);
        masterDB = new MasterDB(this);
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    private void logoutClicked(View view) {
        Common.logoutService(this);
    }

    private void dashboardClicked(View view) {
        Intent intent = new Intent(getApplicationContext(),
                DashBoard.class);
        // CLEAR_TOP removes any activities stacked above an existing DashBoard in the task instead
        // of adding a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Closes the dialog and opens NewDashboard with CLEAR_TOP.
     */
    private void handleLoadDataDismiss(Dialog dialog, View view) {
        dialog.dismiss();
        Intent intent = new Intent(ATRMandalList.this,
                NewDashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void handleParseJsonDismiss(Dialog dialog, String responseCode, View view) {
        dialog.dismiss();
        // Code "205" leads to LoginActivity; any other non-200 code, for example "500", just
        // closes this screen with finish().
        if (responseCode.equalsIgnoreCase("205")) {
            Intent intent = new Intent(
                    ATRMandalList.this,
                    LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
        }
    }

    /**
     * dataList must already be set by parseJson. A non-empty list is bound to the ListView; an
     * empty one, such as a "MandalList" of [], shows "No Data found" with only the no button
     * visible.
     */
    private void loadData() {
        if (dataList.size() > 0) {
            // The resource id 0 is never used for layout, because getView inflates
            // atr_mandal_list_item itself.
            adapter = new DataAdapter(this, 0, dataList);
            listView.setAdapter(adapter);
        } else {
            Typeface tf = Typeface.createFromAsset(getAssets(),
                    "fonts/times.ttf");
            CustomAlert alert = new CustomAlert();
            Dialog dialog = alert.showAlertDialog(this, tf, "No Data found");
            ImageView yes = dialog.findViewById(R.id.yes);
            ImageView no = dialog.findViewById(R.id.no);
            yes.setVisibility(View.GONE);
            no.setOnClickListener(new ListClickListener(ATRMandalList.this,
                    5, dialog));
        }
    }

    /**
     * Every response rebuilds dataList from scratch. With code "200", loadData runs only when
     * "MandalList" is present; a JSON parse failure is printed and shown in an alert, and the
     * progress dialog is already dismissed by then.
     */
    private void parseJson(String response) {
        try {
            JSONObject parentObj = new JSONObject(response);
            // optString returns an empty string for a missing key, so a reply with no
            // Response_Code falls through to the else branch and shows its Status text.
            String responseCode = parentObj.optString("Response_Code");
            String status = parentObj.optString("Status");
            dataList = new ArrayList<>();
            if (responseCode.equalsIgnoreCase("200")) {
                distId = parentObj.optString("DistrictId");
                distName = parentObj.optString("DistrictName");
                JSONArray dataArray = parentObj.optJSONArray("MandalList");
                if (dataArray != null) {
                    // A missing field inside an element becomes "", but an element that is not a
                    // JSON object makes getJSONObject throw, which ends in the catch block.
                    for (int i = 0; i < dataArray.length(); i++) {
                        ArrayList<String> innerList = new ArrayList<>();
                        innerList.add(dataArray.getJSONObject(i).optString("MandalId"));
                        innerList.add(dataArray.getJSONObject(i).optString("MandalName"));
                        innerList.add(dataArray.getJSONObject(i).optString("TotalNumberofSchools"));
                        innerList.add(dataArray.getJSONObject(i).optString("NumberOfBadSchools"));
                        dataList.add(innerList);
                    }
                    loadData();
                }
            } else {
                Typeface tf = Typeface.createFromAsset(getAssets(),
                        "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog dialog = alert.showAlertDialog(this, tf, status);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                // Only the no button stays visible; its click handling depends on responseCode,
                // which is passed to ActionClickListener.
                yes.setVisibility(View.GONE);
                no.setOnClickListener(new ActionClickListener(this, dialog, responseCode, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.buildMessage(e, ExceptionHelper.describe(e), " Please try again later"));
        }
    }

    /**
     * Returns false when the ConnectivityManager is null or there is no active network; a network
     * that is still connecting counts as connected.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must exist before initialisingViews finds views, and
        // Asyncdialog and viewModel must exist before hitService uses them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atrmandal_list);
        initialisingViews();
        hitService();
        ImageView logout = (ImageView) findViewById(R.id.logoutButton);
        logout.setOnClickListener(new AnganwadiOnClickDispatcher(this, 7));
        headerImage.setOnClickListener(new AnganwadiMenuClickDispatcher(5, this));
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // When the process is restored without a session id, or with one of zero length, the user
        // is sent to LoginActivity with CLEAR_TOP.
        if (Common.getSessionId() == null
                || ViewStateUtils.getSessionIdLength()
                == 0) {
            Intent i = new Intent(getApplicationContext(),
                    LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * The adapter passes no items to ArrayAdapter and keeps the nested list itself, so getCount is
     * overridden to report that list's size.
     */
    public class DataAdapter extends ArrayAdapter<String> {
        LayoutInflater layoutInflater;
        ArrayList<ArrayList<String>> list;

        public DataAdapter(Context context, int resource, ArrayList<ArrayList<String>> list) {
            super(context, resource);
            layoutInflater = LayoutInflater.from(ATRMandalList.this);
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null or empty list gives a count of 0, so the ListView draws no rows.
            int count = 0;
            if (list != null && list.size() > 0) {
                count = list.size();
            }
            return count;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = layoutInflater.inflate(R.layout.atr_mandal_list_item, null);
            ViewHolder holder = new ViewHolder();
            holder.mandalId = (TextView) v.findViewById(R.id.mandalId);
            holder.mandalName = (TextView) v.findViewById(R.id.mandalName);
            holder.totalSchools = (TextView) v.findViewById(R.id.noOfSchools);
            holder.badSchools = (TextView) v.findViewById(R.id.noOfBadSchools);

            v.setTag(holder);
            // Row text comes straight from the inner list by fixed index: 0 id, 1 name, 2 total
            // schools, 3 bad schools.
            holder.mandalId.setText(list.get(position).get(0));
            holder.mandalName.setText(list.get(position).get(1));
            holder.totalSchools.setText(list.get(position).get(2));
            holder.badSchools.setText(list.get(position).get(3));

            // The tapped mandal's id is sent as the "mandalId" extra and also stored through
            // Common.setMandalId before ATRSchoolList starts.
            v.setOnClickListener(view -> {
                Intent intent = new Intent(ATRMandalList.this, ATRSchoolList.class);
                intent.putExtra("districtId", distId);
                intent.putExtra("mandalId", list.get(position).get(0));
                Common.setMandalId(list.get(position).get(0));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });

            return v;
        }

        public class ViewHolder {
            TextView mandalId, mandalName, totalSchools, badSchools;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The three recognised results, "Rooted", "Tampered" and "DeveloperOptions", are matched
        // ignoring case, and each shows an exit dialog; any other result lets the screen continue.
        String securityCheck = MyApplication.checkDeviceIntegrity(this);
        if (securityCheck.equalsIgnoreCase("Rooted")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(ATRMandalList.this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (securityCheck.equalsIgnoreCase("Tampered")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(ATRMandalList.this, "This app has been tampered. The application will not run");
        } else if (securityCheck.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(ATRMandalList.this, "Please disable Developer Options to use the app.");
        }
    }

    /**
     * These static entry points take the activity as an argument, so listener classes outside this
     * file can call its private handlers.
     */
    public static void onParseJsonDialogClick(ATRMandalList activity, Dialog dialog, String responseCode, View view) {
        activity.handleParseJsonDismiss(dialog, responseCode, view);
    }

    public static void onLoadDataDialogClick(ATRMandalList activity, Dialog dialog, View view) {
        activity.handleLoadDataDismiss(dialog, view);
    }

    public static void onDashboardClick(ATRMandalList activity, View view) {
        activity.dashboardClicked(view);
    }

    public static void onLogoutClick(ATRMandalList activity, View view) {
        activity.logoutClicked(view);
    }

    /**
     * Needs no activity, because it only closes the given dialog.
     */
    public static void onAlertDismissClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onSessionTimeoutOkClick(ATRMandalList activity, DialogInterface dialog, int which) {
        activity.loginRedirect(dialog, which);
    }

    /**
     * Both arguments are ignored; it always starts LoginActivity with CLEAR_TOP.
     */
    private void loginRedirect(DialogInterface dialog, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
