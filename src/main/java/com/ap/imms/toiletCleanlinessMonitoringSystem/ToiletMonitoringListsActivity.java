/*
 * Lists one school's capture rows for today for a single category (Toilet, Urinals or WashBasin),
 * lets the user open the capture screen for a row, and uploads the day's saved captures. onCreate
 * reads the intent extras schoolId, genderType, blockNum and type, loads today's rows from
 * MasterDB and filters them by type into list1, which is displayed, and savedList, which is
 * uploaded; it also decides whether row taps need a target-reached confirmation. Submit runs
 * hitService, which builds the JSON request and sends it through CommonViewModel; parseJson then
 * marks the rows submitted or shows the server's status. The shared dialog field holds whichever
 * alert was shown last, and the dismiss handlers act on it.
 */
package com.ap.imms.toiletCleanlinessMonitoringSystem;

import base.BaseActivity;
import app.clicks.ListClickListener;
import app.clicks.ListDialogClickRouter;
import app.clicks.MultiDialogClickRouter;
import app.util.ErrorLogger;
import app.util.RequestBuilder;
import app.util.ViewStateUtils;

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
import android.widget.Button;
import android.widget.ImageView;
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
import com.ap.imms.helper.NonScrollListView;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.imms.NewDashboard;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToiletMonitoringListsActivity extends BaseActivity {

    private NonScrollListView listView;
    private Button submit;
    /**
     * All of today's work-list rows for this school, gender and block, before the type filter;
     * column 3 is the sub-category label and column 12 is the submission flag.
     */
    private ArrayList<ArrayList<String>> list = new ArrayList<>();
    private ImageView headerImage;
    /**
     * Most recently shown alert; each new alert overwrites it, so the dismiss and exit handlers
     * always act on the latest one.
     */
    private Dialog dialog;
    /**
     * Captured once in onCreate; every query and the Captured_Date request field use it, so a
     * screen left open across midnight still works on the day it was opened.
     */
    private Date date;
    /**
     * Reused for two results: in onCreate it holds the per-type totals at indices 1 to 3, and on
     * submit it is replaced by getToiletDetails for the current block and user.
     */
    private ArrayList<String> toiletList;
    private MasterDB masterDB;

    private String status;
    /**
     * Day-first pattern with Locale.US so the date key matches the stored rows and the request,
     * whatever the device locale.
     */
    SimpleDateFormat dateFormat;

    private ConnectivityManager connectivityManager;
    /**
     * Saved rows whose column 3 contains the type extra; filled once in onCreate and read by
     * hitService to build TCMS_Details.
     */
    private final ArrayList<ArrayList<String>> savedList = new ArrayList<>();
    /**
     * Rows shown in the list; the adapter reads this field directly by position.
     */
    private ArrayList<ArrayList<String>> list1;
    private ArrayList<ArrayList<String>> masterList = new ArrayList<>();
    private ArrayList<String> blocksList;
    /**
     * Index 0 is sent as UserID and index 1 as Password in every request.
     */
    private ArrayList<String> userDetails = new ArrayList<>();
    /**
     * Not cancelable by back press or outside touch; it is passed to RequestBuilder and dismissed
     * in both service callbacks.
     */
    private ProgressDialog Asyncdialog;
    private String url;
    /**
     * Set at the end of onCreate; when true, tapping an unsubmitted row asks for confirmation
     * before the capture screen opens.
     */
    private boolean showCaptureAlert = false;
    private CommonViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_toilet_monitoring_lists);

        listView = findViewById(R.id.listView);
        submit = findViewById(R.id.submit);
        headerImage = findViewById(R.id.detailsButton);

        date = new Date();
        dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        masterDB = new MasterDB(this);

        // For Login details from DB
        userDetails = masterDB.checkUser();
        // The progress dialog is built before any request because hitService hands it to
        // RequestBuilder.buildWithConfig.
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        ((ImageView) findViewById(R.id.logoutButton)).setOnClickListener(v -> onLogoutClick(ToiletMonitoringListsActivity.this, v));

        headerImage.setOnClickListener(v -> onDashboardClick(ToiletMonitoringListsActivity.this, v));

        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);

        // Saved rows for today keyed by school, gender and block; they become the upload payload
        // after the type filter.
        masterList = masterDB.getAllSavedDetails(dateFormat.format(date), getIntent().getStringExtra("schoolId"), getIntent().getStringExtra("genderType"), getIntent().getStringExtra("blockNum"));
        // Rows to display, fetched with the same four keys as masterList.
        list = masterDB.getToiletWBListDetails(dateFormat.format(date), getIntent().getStringExtra("schoolId"), getIntent().getStringExtra("genderType"), getIntent().getStringExtra("blockNum"));
        list1 = new ArrayList<>();

        // contains, not equals, so a row label that includes the type text inside a longer label
        // also matches.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).get(3).contains(getIntent().getStringExtra("type"))) {
                list1.add(list.get(i));
            }
        }
        // If no row matches, submit is hidden and a one-button alert appears; its OK runs
        // onExitButtonClick, which closes the screen.
        if (list1.size() == 0) {
            submit.setVisibility(View.GONE);
            Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            CustomAlert alert = new CustomAlert();
            dialog = alert.showAlertDialog(this, typeFace, "Data Already Submitted");

            ImageView yes = dialog.findViewById(R.id.yes);
            ImageView no = dialog.findViewById(R.id.no);


            no.setVisibility(View.GONE);


            yes.setOnClickListener(this::onExitButtonClick);
        }

        // The same substring filter applied to saved rows, so only this type's captures are
        // uploaded.
        for (int i = 0; i < masterList.size(); i++) {
            if (masterList.get(i).get(3).contains(getIntent().getStringExtra("type"))) {
                savedList.add(masterList.get(i));
            }
        }

        // list1 is passed to the adapter, but the adapter reads the outer field for its count and
        // its rows.
        listView.setAdapter(new DataAdapter(getApplicationContext(), 0, list1));

        submit.setOnClickListener(v -> onSubmitClick(ToiletMonitoringListsActivity.this, v));

        toiletList = new ArrayList<>();
        // Indices 1, 2 and 3 hold the totals for Toilet, Urinals and WashBasin; the type extra
        // picks one, and a null or blank entry leaves totalCount at 0.
        toiletList = masterDB.getTotalToiletDetails(dateFormat.format(date), getIntent().getStringExtra("schoolId"), getIntent().getStringExtra("genderType"), Common.getUserName());
        int totalCount = 0;
        // The type is compared case-insensitively; any other value keeps totalCount at 0, so no
        // confirmation is ever asked. Non-numeric text makes parseInt throw.
        if (getIntent().getStringExtra("type").equalsIgnoreCase("Toilet")) {
            if (toiletList.get(1) != null && !toiletList.get(1).equalsIgnoreCase("")) {
                totalCount = Integer.parseInt(toiletList.get(1).trim());
            }
        } else if (getIntent().getStringExtra("type").equalsIgnoreCase("Urinals")) {
            if (toiletList.get(2) != null && !toiletList.get(2).equalsIgnoreCase("")) {
                totalCount = Integer.parseInt(toiletList.get(2).trim());
            }
        } else if (getIntent().getStringExtra("type").equalsIgnoreCase("WashBasin")) {
            if (toiletList.get(3) != null && !toiletList.get(3).equalsIgnoreCase("")) {
                totalCount = Integer.parseInt(toiletList.get(3).trim());
            }
        }

        // Captures already submitted for this school and type, compared against the target below.
        int submittedCount = masterDB.getIndividualSubmitCount(getIntent().getStringExtra("schoolId"), getIntent().getStringExtra("type"));

        // The target is a tenth of the total, truncated, with a minimum of 2; totals of 2 or less
        // never trigger it. For example, total 15 gives 1, raised to 2, so two submissions trigger
        // the alert; total 40 gives 4.
        if (totalCount <= 2) {
            showCaptureAlert = false;
        } else {
            // The cast truncates toward zero: total 29 gives 2.9, which becomes 2.
            int ninetyPercentageCount = (int) (totalCount * 0.1);
            if (ninetyPercentageCount < 2) {
                if (submittedCount >= 2) {
                    showCaptureAlert = true;
                } else {
                    showCaptureAlert = false;
                }
            } else if (submittedCount >= ninetyPercentageCount) {
                showCaptureAlert = true;
            } else {
                showCaptureAlert = false;
            }
        }

    }

    /**
     * Each static forwarder calls the matching private instance handler on the activity it is
     * given, so lambdas and routers can reach private handlers.
     */
    public static void onSubmitClick(ToiletMonitoringListsActivity context, View v) {
        context.onSubmitButtonClick(v);
    }

    public static void onLogoutClick(ToiletMonitoringListsActivity context, View v) {
        context.onLogoutButtonClick(v);
    }

    public static void onDashboardClick(ToiletMonitoringListsActivity context, View v) {
        context.onDashboardButtonClick(v);
    }

    public static void onDismissDialogClick(ToiletMonitoringListsActivity context, View v) {
        context.onDismissButtonClick(v);
    }

    public static void onAlertDismissClick(ToiletMonitoringListsActivity context, View v) {
        context.onAlertDismissButtonClick(v);
    }

    /**
     * Needs no activity because it only dismisses the dialog interface it is passed.
     */
    public static void onDismissClick(DialogInterface dialog, int which) {
        onDismissDialogInterface(dialog, which);
    }

    public static void onExitClick(ToiletMonitoringListsActivity context, View v) {
        context.onExitButtonClick(v);
    }

    public static void onHomeClick(ToiletMonitoringListsActivity context, View v) {
        context.onHomeButtonClick(v);
    }

    public static void onLoginClick(ToiletMonitoringListsActivity context, DialogInterface dialog, int which) {
        context.onLoginDialogClick(dialog, which);
    }

    public static void onLoginDialogWithView(ToiletMonitoringListsActivity context, Dialog dialog, View v) {
        context.onLoginFromDialogClick(dialog, v);
    }


    private void onSubmitButtonClick(View v) {

        // Does nothing when list1 is empty; the button is hidden in that case anyway.
        if (list1.size() > 0) {

            blocksList = new ArrayList<>();
            toiletList = new ArrayList<>();
            blocksList = masterDB.getUdiseListDetails(dateFormat.format(date), getIntent().getStringExtra("schoolId"));
            // Reloaded on every submit, so the totals from onCreate are replaced here.
            toiletList = masterDB.getToiletDetails(dateFormat.format(date), getIntent().getStringExtra("schoolId"), getIntent().getStringExtra("genderType"), getIntent().getStringExtra("blockNum"), Common.getUserName());
            hitService();
        }
    }

    private static void onDismissDialogInterface(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onLogoutButtonClick(View v) {
        Common.logoutService(this);
    }

    private void onDashboardButtonClick(View v) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        // With CLEAR_TOP, an existing DashBoard instance in the task is brought forward and the
        // activities above it are finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void onExitButtonClick(View v) {
        // Finishes only while the dialog is still showing, so a repeated tap after dismissal does
        // nothing.
        if (!isFinishing()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                finish();
            }
        }
    }

    /**
     * Used as the OK handler after a successful submit; it expects dialog to be set, and routes HM
     * users to NewDashboard and everyone else to the photos home screen.
     */
    private void onHomeButtonClick(View v) {

        dialog.dismiss();
        if (Common.getDesignation().equalsIgnoreCase("HM")) {
            Intent intent = new Intent(getApplicationContext(), NewDashboard.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), ToiletMonitoringPhotosHomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Unlike onLoginFromDialogClick, this leaves dismissing the dialog to the dialog framework.
     */
    private void onLoginDialogClick(DialogInterface dialog, int which) {
        // Navigate to login screen
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void onLoginFromDialogClick(Dialog dialog, View v) {
        dialog.dismiss();
        Intent intent = new Intent(ToiletMonitoringListsActivity.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Both dismiss handlers close whatever alert dialog currently points to, not necessarily the
     * one that set them.
     */
    private void onDismissButtonClick(View v) {
        dialog.dismiss();
    }

    private void onAlertDismissButtonClick(View v) {
        dialog.dismiss();
    }

    /**
     * Adapter over list1; it binds one label per row and routes taps to the capture flow.
     */
    public class DataAdapter extends ArrayAdapter<String> {
        /**
         * Holds the holder of the view bound last; it is reassigned on every getView call.
         */
        private ViewHolder holder;
        LayoutInflater layoutInflater;

        public DataAdapter(Context context, int resId, ArrayList<ArrayList<String>> objects) {
            super(context, resId);
            // The inflater comes from the activity, not from the application context given to
            // super, so rows inflate with the activity theme.
            layoutInflater = LayoutInflater.from(ToiletMonitoringListsActivity.this);
        }

        private void onDialogOkButtonClick(View v) {
            dialog.dismiss();
        }

        private void onItemClick(int position, View v) {
            // Column 12 equal to "U", ignoring case, marks a submitted row; tapping it only shows
            // an information alert.
            if (list1.get(position).get(12).equalsIgnoreCase("U")) {
                Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                dialog = alert.showAlertDialog(ToiletMonitoringListsActivity.this, typeFace, "Data Already Submitted");

                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);


                no.setVisibility(View.GONE);


                yes.setOnClickListener(v1 -> onDialogOkButtonClick(v1));
            } else {
                // Once the capture target is reached, the same navigation happens only after the
                // user confirms.
                if (showCaptureAlert) {
                    Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert alert = new CustomAlert();
                    dialog = alert.showAlertDialog(ToiletMonitoringListsActivity.this, typeFace, "You have already captured target photos for " + getIntent().getStringExtra("type") + ". Do you want to continue to capture remaining photos?");

                    ImageView yes = dialog.findViewById(R.id.yes);
                    ImageView no = dialog.findViewById(R.id.no);

                    // One-based row number: the row at position 0 sends listNum "Toilet1", and the
                    // prefix is "Toilet" for every type.
                    int pos = position + 1;
                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ToiletMonitoringListsActivity.this, ToiletMonitoringCaptureActivity.class);
                            // type carries this row's own label, while PassedType carries the
                            // screen's category filter.
                            intent.putExtra("type", list1.get(position).get(3));
                            intent.putExtra("PassedType", getIntent().getStringExtra("type"));
                            intent.putExtra("schoolId", getIntent().getStringExtra("schoolId"));
                            intent.putExtra("genderType", getIntent().getStringExtra("genderType"));
                            intent.putExtra("blockNum", getIntent().getStringExtra("blockNum"));
                            intent.putExtra("listNum", "Toilet" + pos);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });

                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    int pos = position + 1;
                    Intent intent = new Intent(ToiletMonitoringListsActivity.this, ToiletMonitoringCaptureActivity.class);
                    intent.putExtra("type", list1.get(position).get(3));
                    intent.putExtra("schoolId", getIntent().getStringExtra("schoolId"));
                    intent.putExtra("PassedType", getIntent().getStringExtra("type"));
                    intent.putExtra("genderType", getIntent().getStringExtra("genderType"));
                    intent.putExtra("blockNum", getIntent().getStringExtra("blockNum"));
                    intent.putExtra("listNum", "Toilet" + pos);
                    startActivity(intent);
                }
            }
        }

        @Override
        public int getCount() {
            // Returns 0 when list1 is null, so the list renders empty instead of throwing.
            return (list1 != null && list1.size() > 0) ? list1.size() : 0;
        }

        public class ViewHolder {
            TextView listItem;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            // Inflates only when there is no view to recycle; a recycled view supplies its holder
            // through the tag.
            if (convertView == null) {
                view = layoutInflater.inflate(R.layout.list_item_1, null);
                holder = new ViewHolder();

                holder.listItem = view.findViewById(R.id.listItem);

                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            // Each row shows its column-3 label.
            holder.listItem.setText(list1.get(position).get(3));

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

            // Both branches set the color because a recycled view keeps the color of the row it
            // showed before.
            if (list1.get(position).get(12).equalsIgnoreCase("U")) {
                holder.listItem.setTextColor(getResources().getColor(R.color.red));
            } else {
                holder.listItem.setTextColor(getResources().getColor(R.color.black));
            }

            // The listener is reattached on each bind, so a recycled view always opens its current
            // position.
            view.setOnClickListener(v -> onItemClick(position, v));

            return view;
        }
    }

    private void hitService() {
        // check for session
        String sessionId = Common.getSessionId();
        // Without a session id no request is built; the user sees a timeout alert whose OK goes
        // through MultiDialogClickRouter.
        if (sessionId == null) {

            androidx.appcompat.app.AlertDialog.Builder ab = new androidx.appcompat.app.AlertDialog.Builder(this);
            androidx.appcompat.app.AlertDialog alert = ab.create();

            alert.setTitle(getResources().getString(R.string.app_name));

            alert.setMessage(getResources().getString(R.string.session_timeout));

            alert.setCancelable(false);

            alert.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), new MultiDialogClickRouter(25, this));

            alert.show();
        } else {

            if (isConnectedToInternet()) {

                url = Common.getUrl();
                // Fields are added to the base object from RequestBuilder, which also receives the
                // progress dialog.
                JSONObject jsonObject = RequestBuilder.buildWithConfig(Asyncdialog);

                JSONObject parentObject = null;

                try {
                    jsonObject.put("UserID", userDetails.get(0));
                    jsonObject.put("Password", userDetails.get(1));
                    jsonObject.put("Version", Common.getVersion());
                    jsonObject.put("SessionId", Common.getSessionId());
                    jsonObject.put("Module", "TCMS IMAGE CAPTURE");
                    jsonObject.put("UDISE_Code", getIntent().getStringExtra("schoolId"));
                    // Uses the same date and format as the local queries, so the server gets the
                    // day the rows were stored under.
                    jsonObject.put("Captured_Date", dateFormat.format(date));
                    jsonObject.put("Category", getIntent().getStringExtra("genderType"));

                    JSONArray childArray = new JSONArray();
                    JSONObject childObject;

                    // One child per saved row, mapping columns 3, 4, 6, 8, 13 and 10 to the listed
                    // keys; every child gets the same Block_NO. An empty savedList sends an empty
                    // array.
                    for (int i = 0; i < savedList.size(); i++) {
                        childObject = new JSONObject();

                        childObject.put("Sub_Category", savedList.get(i).get(3));
                        childObject.put("Block_NO", getIntent().getStringExtra("blockNum"));
                        childObject.put("Image", savedList.get(i).get(4));
                        childObject.put("Latitude", savedList.get(i).get(6));
                        childObject.put("Longitude", savedList.get(i).get(8));
                        childObject.put("Accuracy", savedList.get(i).get(13));
                        childObject.put("Rating", savedList.get(i).get(10));

                        childArray.put(childObject);
                    }

                    jsonObject.put("TCMS_Details", childArray);

                    parentObject = jsonObject;

                    String service = parentObject.toString();
                    String serviceUrl = "";
                    // Both callbacks dismiss the progress dialog only while it is showing and the
                    // activity is not finishing, so no dialog is touched after teardown.
                    viewModel.ServiceHit(serviceUrl, service, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String message) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }

                            // Network or server failures show a generic alert and are also logged.
                            AlertUserData(getResources().getString(R.string.server_connection_error));

                            ErrorLogger.logError(message, getApplicationContext(),1);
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
                    e.printStackTrace();
                }

            } else {
                // When offline, the progress dialog is closed and a one-button alert asks the user
                // to enable internet and retry.
                Asyncdialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle(getResources().getString(R.string.app_name));
                builder.setMessage("Please Turn On Internet and try again");

                builder.setNegativeButton("OK", new ListDialogClickRouter(6));
                builder.show();
            }
        }
    }

    private void parseJson(String response) {

        JSONObject object = null;
        try {
            object = new JSONObject(response);
            // optString returns an empty string when Status is missing, so such a response falls
            // through to the last branch.
            status = object.optString("Status");

            // Success is matched as a substring, ignoring case; the rows are then flagged
            // submitted using schoolId, genderType and blockNum in that order.
            if (status.toLowerCase().contains("success")) {
                ArrayList<String> list = new ArrayList<>();
                list.add(getIntent().getStringExtra("schoolId"));
                list.add(getIntent().getStringExtra("genderType"));
                list.add(getIntent().getStringExtra("blockNum"));
                masterDB.updateSubmitMultipleFlag(list);

                Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                dialog = alert.showAlertDialog(ToiletMonitoringListsActivity.this, typeFace, "Successfully Submitted");

                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);


                no.setVisibility(View.GONE);


                // After a successful submit, OK dismisses the alert and leaves through
                // onHomeButtonClick.
                yes.setOnClickListener(this::onHomeButtonClick);
            } else if (status.toLowerCase().contains(getResources().getString(R.string.time_out))) {
                // session timeout
                Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");

                CustomAlert alert = new CustomAlert();
                // Kept local instead of in the dialog field, so the ListClickListener receives it
                // directly.
                Dialog dialog = alert.showAlertDialog(this, typeFace, status);

                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);


                // Only the no button stays visible, and it is wired to ListClickListener.
                yes.setVisibility(View.GONE);


                no.setOnClickListener(new ListClickListener(this, 15, dialog));
            } else {
                Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                // Any other status text is shown to the user as received, and no dismisses it
                // through the dialog field.
                dialog = alert.showAlertDialog(ToiletMonitoringListsActivity.this, typeFace, status);

                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);

                yes.setVisibility(View.GONE);


                no.setOnClickListener(this::onAlertDismissButtonClick);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // An unparseable response gets the same alert as a connection error.
            AlertUserData(getResources().getString(R.string.server_connection_error));
        }

    }

    /**
     * Shows a one-button alert with the given text, stores it in the dialog field, and lets
     * ListsOptionClickListener handle OK.
     */
    public void AlertUserData(String value) {
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        dialog = alert.showAlertDialog(this, typeFace, value);

        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);


        no.setVisibility(View.GONE);


        yes.setOnClickListener(new ListsOptionClickListener(this, 1));
    }

    public boolean isConnectedToInternet() {
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting also counts as connected.
        return ((activeNetworkInfo != null) && activeNetworkInfo.isConnectedOrConnecting());
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // When state is restored with no session id, or one of zero length, the user is sent back
        // to login.
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; the three listed results block use with an exit dialog, and any
        // other result lets the screen continue.
        String var = MyApplication.checkDeviceIntegrity(ToiletMonitoringListsActivity.this);

        if (var.equalsIgnoreCase("Rooted")) {
           new CustomAlert().showAlertDialogToExit(ToiletMonitoringListsActivity.this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (var.equalsIgnoreCase("Tampered")) {
           new CustomAlert().showAlertDialogToExit(ToiletMonitoringListsActivity.this, "This app has been tampered. The application will not run");
        } else if (var.equalsIgnoreCase("DeveloperOptions")) {
          new CustomAlert().showAlertDialogToExit(ToiletMonitoringListsActivity.this, "Please disable Developer Options to use the app.");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
