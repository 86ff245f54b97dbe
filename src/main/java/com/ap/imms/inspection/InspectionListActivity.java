/*
 * Shows the schools of the current mandal for inspection and opens the chosen school in the form
 * or feedback screen. onCreate sets up the views, then hitService either posts a JSON request
 * through CommonViewModel or, when offline, reads the cached list from MasterDB. parseJson turns a
 * successful reply into rows of school id, name and panchayat, saves an extended copy of each row
 * to MasterDB and hands the rows to DataAdapter. masterList holds the full set and dataList holds
 * what is on screen, so the search box rebuilds dataList from masterList on each keystroke. Dialog
 * buttons, button taps and list-item taps reach the private handlers through the public static
 * methods near the end.
 */
package com.ap.imms.inspection;

import app.util.ErrorMessageBuilder;
import app.util.ViewStateUtils;

import support.ExceptionHelper;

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

import app.clicks.ActivityClickListener;
import app.clicks.ListClickListener;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.ai.DialogClickListener;
import com.ap.imms.db.MasterDB;
import com.ap.imms.headmaster.InspectionFeedbackActivity;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;

import base.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InspectionListActivity extends BaseActivity {
    private DataAdapter adapter;

    private AlertDialog alert;
    private CommonViewModel viewModel;
    private String districtId;
    private String districtName;
    /**
     * Full, unfiltered school rows. The search filter reads only from here, and an empty query
     * makes dataList point back to this same list.
     */
    private ArrayList<ArrayList<String>> masterList = new ArrayList<>();
    private MasterDB masterDB;
    private String mandalId;
    private String mandalName;
    private ListView listView;
    private EditText searchView;
    private ProgressDialog Asyncdialog;
    /**
     * Rows currently bound to the list view. Each row holds at least the school id at index 0 and
     * the school name at index 1, which the adapter and the filter read.
     */
    private ArrayList<ArrayList<String>> dataList = new ArrayList<>();
    private final ArrayList<ArrayList<String>> schoolsList = new ArrayList<>();
    private final ArrayList<ArrayList<String>> mdmList = new ArrayList<>();
    private final ArrayList<ArrayList<String>> ssmsList = new ArrayList<>();
    private final ArrayList<ArrayList<String>> catList = new ArrayList<>();
    /**
     * Rows saved to MasterDB. Each holds id, name, panchayat, mandal id, district id, module and
     * user name. This class only appends to the list and never clears it.
     */
    private final ArrayList<ArrayList<String>> schoolDataList = new ArrayList<>();
    private final boolean flag = false;
    private TextView noData;
    String module = "";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_inspection_list);
        // initialisingViews must run before hitService, because hitService uses the progress
        // dialog, MasterDB, the view model and the mandal id that it sets up.
        initialisingViews();
        hitService();
        findViewById(R.id.logoutButton).setOnClickListener(new InspectionViewRouter(2, this));

        findViewById(R.id.detailsButton).setOnClickListener(new InspectionPageViewRouter(this, 2));
        this.searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Filters the schools by UDISE code
                if (charSequence.length() > 0) {
                    // A fresh list is built so that filtering never alters masterList. contains
                    // matches anywhere in the id: typing 123 keeps both 28123400101 and
                    // 12345600789.
                    InspectionListActivity.this.dataList = new ArrayList();
                    for (int i = 0; i < InspectionListActivity.this.masterList.size(); i++) {
                        ArrayList<String> row = InspectionListActivity.this.masterList.get(i);
                        if (row.get(0).contains(charSequence.toString())) {
                            InspectionListActivity.this.dataList.add(row);
                        }
                    }
                } else {
                    InspectionListActivity.this.dataList = InspectionListActivity.this.masterList;
                }
                // A new adapter is created on every change because DataAdapter reads its own list
                // field rather than ArrayAdapter's storage.
                if (InspectionListActivity.this.dataList.size() > 0) {
                    InspectionListActivity.this.listView.setVisibility(View.VISIBLE);
                    InspectionListActivity.this.noData.setVisibility(View.GONE);
                    InspectionListActivity.this.adapter = new DataAdapter(InspectionListActivity.this, 0, InspectionListActivity.this.dataList);
                    InspectionListActivity.this.listView.setAdapter(InspectionListActivity.this.adapter);
                    return;
                }
                // When nothing matches, the list is hidden and the noData label is shown; the
                // previous adapter stays attached but is not visible.
                InspectionListActivity.this.listView.setVisibility(View.GONE);
                InspectionListActivity.this.noData.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Binds school rows to list_item views. The rows are not passed to ArrayAdapter's constructor,
     * so getCount and getView read the list field directly, and the resource id passed in plays no
     * part in inflation.
     */
    public class DataAdapter extends ArrayAdapter<String> {
        ArrayList<ArrayList<String>> list;
        LayoutInflater layoutInflater = LayoutInflater.from(InspectionListActivity.this);

        public class ViewHolder {
            TextView SchoolName;
            TextView udice;

            public ViewHolder() {
            }
        }

        public DataAdapter(Context context, int resource, ArrayList<ArrayList<String>> list) {
            super(context, resource);
            this.list = list;
        }

        /**
         * Static entry point for the per-row click listener, forwarding the position to
         * openSchool.
         */
        public static void handleItemClick(DataAdapter adapter, int position, View view) {
            adapter.openSchool(position, view);
        }

        @Override
        public int getCount() {
            ArrayList<ArrayList<String>> arrayList = this.list;
            // A null or empty list yields zero rows instead of failing on size.
            if (arrayList == null || arrayList.size() <= 0) {
                return 0;
            }
            return this.list.size();
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // View holder reuse: a row view is inflated and its two TextViews cached in the tag
            // only when no recycled view is offered.
            if (view == null) {
                view = this.layoutInflater.inflate(R.layout.list_item, null);
                viewHolder = new ViewHolder();
                viewHolder.udice = (TextView) view.findViewById(R.id.udiseCode);
                viewHolder.SchoolName = (TextView) view.findViewById(R.id.SchoolName);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.udice.setText(this.list.get(position).get(0));
            viewHolder.SchoolName.setText(this.list.get(position).get(1));
            // The click listener is replaced on every bind because a recycled view would otherwise
            // keep the position of the row it showed before.
            view.setOnClickListener(new AdapterItemClickListener(position, 0, this));
            return view;
        }

        /**
         * Chooses the next screen from Common's inspection module: InspectionForm opens
         * InspectionHomeActivity, InspectionFeedback opens InspectionFeedbackActivity, and any
         * other value does nothing. The school id and name are stored in Common before the screen
         * starts, and the id also travels as the SchoolId extra.
         */
        private void openSchool(int position, View view) {
            if (Common.getInspectionModule().equalsIgnoreCase("InspectionForm")) {
                Intent intent = new Intent(InspectionListActivity.this, InspectionHomeActivity.class);
                intent.putExtra("SchoolId", this.list.get(position).get(0));
                Common.setSchoolName(this.list.get(position).get(1));
                Common.setSchoolId(this.list.get(position).get(0));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                InspectionListActivity.this.startActivity(intent);
                return;
            }
            if (Common.getInspectionModule().equalsIgnoreCase("InspectionFeedback")) {
                Intent intent = new Intent(InspectionListActivity.this, InspectionFeedbackActivity.class);
                intent.putExtra("SchoolId", this.list.get(position).get(0));
                Common.setSchoolId(this.list.get(position).get(0));
                Common.setSchoolName(this.list.get(position).get(1));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                InspectionListActivity.this.startActivity(intent);
            }
        }
    }

    /**
     * Looks up the views and prepares a progress dialog that back presses and outside touches
     * cannot dismiss. Also reads the district and mandal ids from Common, which later go into the
     * request and into the cached rows.
     */
    private void initialisingViews() {
        this.listView = (ListView) findViewById(R.id.listView);
        this.searchView = (EditText) findViewById(R.id.search);
        this.noData = (TextView) findViewById(R.id.noData);
        ProgressDialog progressDialog = new ProgressDialog(this);
        this.Asyncdialog = progressDialog;
        progressDialog.setMessage("Please wait...");
        this.Asyncdialog.setCancelable(false);
        this.Asyncdialog.setCanceledOnTouchOutside(false);
        this.masterDB = new MasterDB(this);
        this.districtId = Common.getDistrictID();
        this.mandalId = Common.getMandalId();
        this.alert = new AlertDialog.Builder(this).create();
        this.viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    private void hitService() {
        // A null session id means the user must log in again, so no request is made and a
        // session-timeout dialog with a single OK button is shown instead.
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog sessionDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            sessionDialog.setTitle(getResources().getString(R.string.app_name));
            sessionDialog.setMessage(getResources().getString(R.string.session_timeout));
            sessionDialog.setCancelable(false);
            sessionDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), new ListDialogRouter(1, this));
            sessionDialog.show();
            return;
        }
        if (isConnectedToInternet()) {
            Common.getUrl();
            this.Asyncdialog.show();
            try {
                // The request names the user, module, sub-module, app version and session, plus
                // the district and mandal whose schools are wanted.
                JSONObject request = new JSONObject();
                request.put("UserID", Common.getUserName());
                request.put("Module", "Inspection School List");
                request.put("Sub_Module", Common.getModule());
                request.put("Version", Common.getVersion());
                request.put("SessionId", Common.getSessionId());
                request.put("DistrictId", this.districtId);
                request.put("MandalId", this.mandalId);
                // The first argument is an empty string. Both callbacks close the progress dialog
                // before showing the list or an error.
                this.viewModel.ServiceHit("", request.toString(), new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String str) {
                        // The dialog is dismissed only while it is showing and the activity is not
                        // finishing, so a late reply after leaving the screen does not touch a
                        // window that is going away.
                        if (InspectionListActivity.this.Asyncdialog != null && InspectionListActivity.this.Asyncdialog.isShowing() && !InspectionListActivity.this.isFinishing()) {
                            InspectionListActivity.this.Asyncdialog.dismiss();
                        }
                        InspectionListActivity.this.AlertUser(InspectionListActivity.this.getResources().getString(R.string.server_connection_error));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (InspectionListActivity.this.Asyncdialog != null && InspectionListActivity.this.Asyncdialog.isShowing() && !InspectionListActivity.this.isFinishing()) {
                            InspectionListActivity.this.Asyncdialog.dismiss();
                        }
                        InspectionListActivity.this.parseJson(response);
                    }
                });
                return;
            } catch (JSONException e) {
                AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.messageOf(e), " Please try again later"));
                return;
            }
        }
        // Offline: fall back to the locally stored school list
        this.Asyncdialog.dismiss();
        this.dataList = this.masterDB.getInspectionSchoolList(this.mandalId, Common.getModule(), Common.getUserName());
        // Cached rows are used only when MasterDB returns at least one. masterList is set here so
        // the search filter has data; an empty cache prompts the user to switch on the internet.
        if (this.dataList.size() > 0) {
            this.masterList = this.dataList;
            this.adapter = new DataAdapter(this, 0, this.dataList);
            this.listView.setAdapter(this.adapter);
        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Handles the reply by Response_Code in three cases: 200 fills the list, any code containing
     * 205 shows the Status text with a single yes button, and anything else shows Status through
     * AlertUser. Example: code 200 with two entries in SchoolsList binds two rows and stores two
     * extended rows in MasterDB.
     */
    private void parseJson(String response) {
        try {
            JSONObject responseJson = new JSONObject(response);
            String responseCode = responseJson.optString("Response_Code");
            String status = responseJson.optString("Status");
            // dataList is reset before the code is checked, so on every path it starts out empty.
            this.dataList = new ArrayList<>();
            if (responseCode.equalsIgnoreCase("200")) {
                this.mandalName = responseJson.optString("Mandal_Name");
                this.districtName = responseJson.optString("District_Name");
                JSONArray schoolsArray = responseJson.optJSONArray("SchoolsList");
                // A missing SchoolsList array skips both the save and the masterList update, and
                // leaves dataList empty, so the No data found alert appears below.
                if (schoolsArray != null) {
                    for (int i = 0; i < schoolsArray.length(); i++) {
                        ArrayList<String> school = new ArrayList<>();
                        ArrayList<String> savedSchool = new ArrayList<>();
                        school.add(schoolsArray.getJSONObject(i).optString("School_ID"));
                        school.add(schoolsArray.getJSONObject(i).optString("School_Name"));
                        school.add(schoolsArray.getJSONObject(i).optString("Panchayat"));
                        this.dataList.add(school);
                        savedSchool.add(schoolsArray.getJSONObject(i).optString("School_ID"));
                        savedSchool.add(schoolsArray.getJSONObject(i).optString("School_Name"));
                        savedSchool.add(schoolsArray.getJSONObject(i).optString("Panchayat"));
                        // The cached copy adds mandal id, district id, module and user name. These
                        // match the mandal, module and user arguments that the offline path passes
                        // to getInspectionSchoolList.
                        savedSchool.add(this.mandalId);
                        savedSchool.add(this.districtId);
                        savedSchool.add(Common.getModule());
                        savedSchool.add(Common.getUserName());
                        this.schoolDataList.add(savedSchool);
                    }
                    // Because schoolDataList is not cleared in this class, this insert receives
                    // every row appended since the activity was created.
                    this.masterDB.insertInspectionSchoolListDetails(this.schoolDataList);
                    this.masterList = this.dataList;
                }
                if (this.dataList.size() > 0) {
                    this.adapter = new DataAdapter(this, 0, this.dataList);
                    this.listView.setAdapter(this.adapter);
                    return;
                }
                // A successful reply with no schools shows a custom No data found alert in the
                // app's Times font.
                Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(this, face, "No data found");
                ImageView yesButton = (ImageView) dialog.findViewById(R.id.yes);
                ImageView noButton = (ImageView) dialog.findViewById(R.id.no);
                // Hiding the yes button leaves a single close button.
                yesButton.setVisibility(View.GONE);
                noButton.setOnClickListener(new DialogClickListener(this, dialog, 8));
                return;
            }
            // Response_Code is tested with contains after lower-casing, so 205, or any value with
            // 205 inside it, takes this branch.
            if (responseJson.optString("Response_Code").toLowerCase().contains("205")) {
                Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(this, face, status);
                ImageView yesButton = (ImageView) dialog.findViewById(R.id.yes);
                ((ImageView) dialog.findViewById(R.id.no)).setVisibility(View.GONE);
                yesButton.setOnClickListener(new ListClickListener(this, 12, dialog));
                return;
            }
            AlertUser(status);
        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.messageOf(e), " Please try again later"));
        }
    }

    /**
     * Shows a message in the custom alert with only the no button visible. Server errors, JSON
     * errors, an empty offline cache and unhandled statuses all come here.
     */
    private void AlertUser(String message) {
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(this, face, message);
        ImageView yesButton = (ImageView) dialog.findViewById(R.id.yes);
        ImageView noButton = (ImageView) dialog.findViewById(R.id.no);
        yesButton.setVisibility(View.GONE);
        noButton.setOnClickListener(new InspectionMultiTargetClickListener(1, dialog));
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Values held statically in Common are lost if the process is recreated. A restored
        // instance therefore checks the session and opens LoginActivity when it is missing or
        // empty, without finishing this activity.
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The integrity check runs on every resume, not only at creation. Rooted, Tampered and
        // DeveloperOptions each show an exit dialog; any other result lets the screen continue.
        String checkDeviceIntegrity = MyApplication.checkDeviceIntegrity(this);
        if (checkDeviceIntegrity.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (checkDeviceIntegrity.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (checkDeviceIntegrity.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }

    public boolean isConnectedToInternet() {
        NetworkInfo activeNetworkInfo;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } else {
            activeNetworkInfo = null;
        }
        // A network that is still connecting counts as connected. A missing ConnectivityManager or
        // no active network gives false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Makes the current dataList the full list, then either binds it or shows the No data found
     * alert, whose no button is wired to ActivityClickListener.
     */
    private void loadData() {
        this.masterList = this.dataList;
        if (this.masterList.size() > 0) {
            this.adapter = new DataAdapter(this, 0, this.dataList);
            this.listView.setAdapter(this.adapter);
            return;
        }
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(this, face, "No data found");
        ImageView yesButton = (ImageView) dialog.findViewById(R.id.yes);
        ImageView noButton = (ImageView) dialog.findViewById(R.id.no);
        yesButton.setVisibility(View.GONE);
        noButton.setOnClickListener(new ActivityClickListener(this, 8, dialog));
    }

    /**
     * The public static handle methods let outside listener classes reach this activity's private
     * handlers by passing the activity explicitly. The handlers do not use their View,
     * DialogInterface or which arguments.
     */
    public static void handleNoDataClose(InspectionListActivity activity, Dialog dialog, View view) {
        activity.closeDialogAndFinish(dialog, view);
    }

    public static void handleLogoutClick(InspectionListActivity activity, View view) {
        activity.logoutUser(view);
    }

    public static void handleSessionExpiredClick(InspectionListActivity activity, Dialog dialog, View view) {
        activity.dismissAndOpenLogin(dialog, view);
    }

    public static void handleHomeClick(InspectionListActivity activity, View view) {
        activity.openDashboard(view);
    }

    public static void handleEmptyListClose(InspectionListActivity activity, Dialog dialog, View view) {
        activity.dismissDialogAndFinish(dialog, view);
    }

    public static void handleAlertClose(Dialog dialog, View view) {
        dismissAlertDialog(dialog, view);
    }

    public static void handleSessionTimeoutClick(InspectionListActivity activity, DialogInterface dialogInterface, int which) {
        activity.openLoginFromSessionDialog(dialogInterface, which);
    }

    private static void dismissAlertDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void closeDialogAndFinish(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    /**
     * Starts LoginActivity with FLAG_ACTIVITY_CLEAR_TOP without dismissing the session dialog or
     * finishing this activity.
     */
    private void openLoginFromSessionDialog(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void dismissDialogAndFinish(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    /**
     * The dialog is dismissed before the login screen is started.
     */
    private void dismissAndOpenLogin(Dialog dialog, View view) {
        dialog.dismiss();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Logout is handed entirely to Common.logoutService, with this activity as the context.
     */
    private void logoutUser(View view) {
        Common.logoutService(this);
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, an existing DashBoard in the task is brought forward and the
     * activities above it, including this one, are finished.
     */
    private void openDashboard(View view) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
