/*
 * Fetches and lists the final ATR tickets for one school, and opens a ticket's data capture screen
 * when a row is tapped. onCreate reads the mandal and school ids from the launching intent, then
 * hitService checks the session and network and posts a JSON request through CommonViewModel. On a
 * "200" response, parseJson turns TicketData into rows of ticket number, category name and
 * category id in dataList, and loadData binds them to the list through DataAdapter. Other response
 * codes, empty lists and errors show CustomAlert dialogs whose buttons dismiss them, finish the
 * screen or return to login, and onResume re-checks device integrity.
 */
package com.ap.imms.atrFinal;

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

import app.clicks.ActivityClickListener;
import app.clicks.DialogChoiceListener;
import app.clicks.ViewClickRouter;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.adapters.ViewClickDispatcher;
import com.ap.imms.atr.ActivityDialogActionListener;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;

import base.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ATRFinalTicketList extends BaseActivity {
    /**
     * Filled first from Common and the intent, then overwritten by the district, mandal and school
     * values the server returns on a successful response, which row taps pass on.
     */
    private String distId, distName, mandalId, mandalName, schoolId, schoolName;

    private ListView listView;
    private MasterDB masterDB;
    /**
     * Shown only while a request is pending; the network callbacks dismiss it.
     */
    private ProgressDialog Asyncdialog;
    /**
     * Each inner list holds exactly three strings in the order TicketNo, CategoryName, CategoryId;
     * parseJson replaces the whole list on every response.
     */
    private ArrayList<ArrayList<String>> dataList = new ArrayList<ArrayList<String>>();
    private CommonViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_atr_final_ticket_list);

        initialisingViews();

        ImageView logoutButton = (ImageView) findViewById(R.id.logoutButton);
        ImageView dashBoardButton = (ImageView) findViewById(R.id.detailsButton);

        logoutButton.setOnClickListener(new ViewClickDispatcher(5, this));
        dashBoardButton.setOnClickListener(new ViewClickRouter(6, this));

        // Runs on every onCreate, so a recreated activity sends the request again.
        hitService();
    }

    private void logoutUser(View view) {
        Common.logoutService(this);
    }

    private void openDashboard(View view) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    private void initialisingViews() {

        listView = (ListView) findViewById(R.id.listView);
        masterDB = new MasterDB(this);

        // The district id comes from the shared Common state, while the mandal and school ids must
        // arrive as intent extras.
        distId = Common.getDistrictID();
        mandalId = getIntent().getStringExtra("mandalId");

        schoolId = getIntent().getStringExtra("schoolId");

        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        // With both cancel options off, the user cannot dismiss the dialog, so it stays up until
        // onError or onSuccess closes it.
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);

    }

    /**
     * Takes one of three paths: with no session it only shows a timeout alert, with a network it
     * sends the request, and otherwise it tells the user to switch on the internet.
     */
    private void hitService() {
        if (Common.getSessionId() == null) {
            // No request is sent here; the OK button is wired through DialogChoiceListener built
            // with this activity.
            AlertDialog.Builder builder = new AlertDialog.Builder(ATRFinalTicketList.this);
            AlertDialog alertDialog = builder.create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok),
                    new DialogChoiceListener(3, this));
            alertDialog.show();

        } else if (isConnectedToInternet()) {
            Common.getUrl();
            Asyncdialog.show();
            try {
                // The request body pairs the user and session with the district, mandal and school
                // ids held at this moment.
                JSONObject data = new JSONObject();
                data.put("UserID", Common.getUserName());
                data.put("Module", "ATR Final Ticket List");
                data.put("Sub_Module", Common.getModule());
                data.put("Version", Common.getVersion());
                data.put("SessionId", Common.getSessionId());
                data.put("DistrictId", Common.getDistrictID());
                data.put("MandalId", mandalId);
                data.put("School_ID", schoolId);

                String inputString = data.toString();
                viewModel.ServiceHit("", inputString, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String message) {
                        // Dismissing a dialog whose activity is finishing can throw, so the
                        // dismiss is skipped in that case; the alert below still runs.
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        // Show Alert
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        // Log Error
                        ErrorLogger.logError(message,
                                getApplicationContext(), 1);

                    }

                    @Override
                    public void onSuccess(String result) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        // The dialog is closed before parsing, so parse errors and empty results
                        // show their alerts over a plain screen.
                        parseJson(result);
                    }
                });

            } catch (JSONException e) {
                AlertUser(ErrorMessageBuilder.buildMessage(e, ExceptionHelper.stackTraceOf(e), " Please try again later"));
            }
        }else {
            Asyncdialog.dismiss();
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }


    /**
     * Builds dataList from the response and picks what to show. For example,
     * {"Response_Code":"200","TicketData":[{"TicketNo":"T1","CategoryName":"Water","CategoryId":"4"}]}
     * gives dataList [[T1, Water, 4]] and one list row.
     */
    private void parseJson(String result) {


        try {
            JSONObject mainObject = new JSONObject(result);
            // optString yields an empty string when the key is missing, so a response without
            // Response_Code falls into the non-200 branch rather than throwing.
            String response_code = mainObject.optString("Response_Code");
            String message = mainObject.optString("Status");
            dataList = new ArrayList<ArrayList<String>>();

            if (response_code.equalsIgnoreCase("200")) {

                distId = mainObject.optString("DistrictId");
                distName = mainObject.optString("DistrictName");
                mandalId = mainObject.optString("MandalId");
                mandalName = mainObject.optString("MandalName");
                schoolId = mainObject.optString("School_ID");
                schoolName = mainObject.optString("SchoolName");

                JSONArray ticketArray = mainObject.optJSONArray("TicketData");
                // When TicketData is absent loadData is not called, so neither rows nor the "No
                // Data found" alert appear; an empty array does reach loadData and shows that
                // alert.
                if (ticketArray != null) {
                    for (int i = 0; i < ticketArray.length(); i++) {
                        ArrayList<String> data = new ArrayList<String>();

                        // The order of these adds fixes the indexes: getView reads 0 and 1, and
                        // the row click reads 0.
                        data.add(ticketArray.getJSONObject(i).optString("TicketNo"));
                        data.add(ticketArray.getJSONObject(i).optString("CategoryName"));
                        data.add(ticketArray.getJSONObject(i).optString("CategoryId"));
                        dataList.add(data);
                    }
                    loadData();
                }
            } else {

                // Any code other than 200 shows the server's Status text with only the no button
                // visible, and the response code is handed to its listener.
                Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(this, face, message);
                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(new ActivityDialogActionListener(
                        this, dialog, response_code, 1));
            }

        } catch (JSONException e) {
            // A malformed response is printed and the user is alerted. The progress dialog was
            // already dismissed in onSuccess.
            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.buildMessage(e, ExceptionHelper.stackTraceOf(e), " Please try again later"));
        }
    }





    /**
     * Needs dataList filled by parseJson; with one or more rows it installs a new adapter, with
     * none it shows a one-button alert.
     */
    private void loadData() {

        if (dataList.size() > 0) {
            adapter = new DataAdapter(ATRFinalTicketList.this, 0, dataList);
            listView.setAdapter(adapter);
        } else {
            Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            Dialog dialog = new CustomAlert().showAlertDialog(this, face, "No Data found");
            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
            ImageView no = (ImageView) dialog.findViewById(R.id.no);
            yes.setVisibility(View.GONE);
            no.setOnClickListener(new ActivityClickListener(
                    this, 5, dialog));
        }
    }

    /**
     * Counts a network that is still connecting as connected, and treats a missing
     * ConnectivityManager as offline.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (connManager != null) {
            networkInfo = connManager.getActiveNetworkInfo();
        }
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the screen; each matched result shows an exit dialog, and any
        // other result lets the screen continue.
        String result = MyApplication.checkDeviceIntegrity(this);
        if (result.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(ATRFinalTicketList.this,
                    "The device has been rooted. The application won't run on rooted devices.");
        } else if (result.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(ATRFinalTicketList.this,
                    "This app has been tampered. The application will not run");
        } else if (result.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(ATRFinalTicketList.this, "Please disable Developer Options to use the app.");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After the system restores this activity, a missing or zero-length session sends the user
        // to login instead of keeping the restored screen.
        if (null == Common.getSessionId() ||
                ViewStateUtils.getSessionIdLength() == 0) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * These public static forwarders let listener classes outside this activity reach its private
     * handlers, passing the activity in explicitly.
     */
    public static void onSessionTimeoutOk(ATRFinalTicketList activity, DialogInterface dialog, int which) {
        activity.redirectToLogin(dialog, which);
    }

    public static void onDashboardClick(ATRFinalTicketList activity, View view) {
        activity.openDashboard(view);
    }

    public static void onLogoutClick(ATRFinalTicketList activity, View view) {
        activity.logoutUser(view);
    }

    public static void onAlertDismissClick(Dialog dialog, View view) {
        dismissAlert(dialog, view);
    }

    public static void onParseErrorClick(ATRFinalTicketList activity, Dialog dialog, String response, View view) {
        activity.handleParseError(dialog, response, view);
    }

    public static void onNoDataClick(ATRFinalTicketList activity, Dialog dialog, View view) {
        activity.finishAfterDismiss(dialog, view);
    }

    private static void dismissAlert(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Uses FLAG_ACTIVITY_CLEAR_TOP, so an existing login activity in the task is brought forward
     * and the activities above it are cleared.
     */
    private void redirectToLogin(DialogInterface dialog, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Dismisses first so the dialog does not outlive the activity that finish closes.
     */
    private void finishAfterDismiss(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    /**
     * A response code of "205", compared ignoring case, goes back to login; any other code just
     * closes this screen.
     */
    private void handleParseError(Dialog dialog, String response, View view) {
        dialog.dismiss();
        if (response.equalsIgnoreCase("205")) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
        }
    }

    /**
     * Shows msg in a CustomAlert using the bundled Times font, with the yes and no buttons set up
     * by ErrorMessageBuilder.
     */
    private void AlertUser(String msg) {
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(this, face, msg);
        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
        ImageView no = (ImageView) dialog.findViewById(R.id.no);
        ErrorMessageBuilder.configureAlertButtons(yes, 8, dialog, 8, no);
    }
    private DataAdapter adapter;

    /**
     * Passes no items to the ArrayAdapter constructor and overrides getCount to use the list it is
     * given instead, so the base class's own item storage stays empty.
     */
    public class DataAdapter extends ArrayAdapter<String> {
        LayoutInflater layoutInflater = LayoutInflater.from(ATRFinalTicketList.this);
        ArrayList<ArrayList<String>> list;


        public DataAdapter(Context context, int textViewResourceId, ArrayList<ArrayList<String>> myList) {
            super(context, textViewResourceId);
            this.list = myList;
        }

        @Override
        public int getCount() {
            // A null or empty list gives a count of 0, so getView is never asked for a row.
            if (list != null && list.size() > 0) {
                return list.size();
            }
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and the given convertView is replaced, so each
            // row gets its own click listener and views.
            convertView = layoutInflater.inflate(R.layout.list_item,
                    null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.distIdTv = (TextView) convertView.findViewById(R.id.schoolTv);
            viewHolder.distNameTv = (TextView) convertView.findViewById(R.id.schoolNameTv);
            viewHolder.distId = (TextView) convertView.findViewById(R.id.udiseCode);
            viewHolder.distName = (TextView) convertView.findViewById(R.id.SchoolName);
            convertView.setTag(viewHolder);

            // Only the two labels are fixed strings; the values come from indexes 0 and 1 of the
            // row's entry.
            viewHolder.distIdTv.setText(getResources().getString(R.string.ticket_number));
            viewHolder.distNameTv.setText(getResources().getString(R.string.category_name));

            viewHolder.distId.setText(dataList.get(position).get(0));
            viewHolder.distName.setText(dataList.get(position).get(1));

            // The lambda reads distId, mandalId and schoolId when the row is tapped, so it passes
            // the values set by the latest successful parse together with this row's ticket
            // number.
            convertView.setOnClickListener(v -> {
                Intent intent = new Intent(ATRFinalTicketList.this, ATRFinalDataCaptureActivity.class);
                intent.putExtra("districtId", distId);
                intent.putExtra("mandalId", mandalId);
                intent.putExtra("schoolId", schoolId);
                intent.putExtra("TicketNo", dataList.get(position).get(0));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });
            return convertView;
        }

        /**
         * Holds the two label views and two value views of one row, stored on the row as its tag.
         */
        public class ViewHolder {
            TextView distIdTv;
            TextView distNameTv;
            TextView distId;
            TextView distName;
        }
    }






}
