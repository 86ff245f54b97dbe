/*
 * Lets a user pick a financial year and a phase, load the saved tumbler-receipt record for that
 * phase, submit or update the received count and remarks, and then generate and download an
 * acknowledgement PDF. Control runs as a chain: the years call fills the year spinner and
 * preselects the current financial year, that selection fetches phases, and a phase selection
 * fetches supplier data along with the saved record. The ids the user picks (yearId, phaseId,
 * supplierId) and those the server returns (tubmlerId, acknowledgeFlag) live in fields that later
 * requests read. Generating the acknowledgement enqueues a DownloadManager job, and its completion
 * broadcast triggers the flag-update call that locks the form. Each request made through Retrofit
 * or the view model shows the shared asyncDialog while it runs.
 */
package com.ap.imms.headmaster;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.adapters.CustomAdapter;
import com.ap.imms.beans.CleaningChemicalsYearsList;
import com.ap.imms.beans.CleaningChemicalsYearsRequest;
import com.ap.imms.beans.CleaningChemicalsYearsResponse;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.fileCreate2;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import base.BaseActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import support.ExceptionHelper;

public class StainlessSteelTumblerActivity extends BaseActivity {
    /**
     * Rows of [yearId, yearName]; index 0 is the shared selectList placeholder, so spinner
     * position i maps directly to yearsList.get(i).
     */
    ArrayList<ArrayList<String>> yearsList;
    Spinner yearsSpinner;
    /**
     * Placeholder row [-1, Select] built in initViews and reused as row 0 of yearsList.
     */
    ArrayList<String> selectList;
    /**
     * One non-cancelable dialog shared by all the request methods, so a response handler must
     * dismiss it before showing its own alert.
     */
    ProgressDialog asyncDialog;
    private TextView moduleNameTv;
    private Spinner supplierSpinner, phaseSpinner;
    private EditText totalCountET, remarksET;
    private Button submit;
    private RelativeLayout supplierRL;
    private LinearLayout supplierLL;
    private fileCreate2 fileCreator;
    private TextView acknowledgement, acknowledgementStatus;
    /**
     * Progress dialog for the acknowledgement download; created fresh by downloadAcknowledgement
     * and by DownloadFileFromURL and dismissed by whichever callback ends that download.
     */
    private ProgressDialog Asyncdialog1;
    private String sstReceivedCount;
    /**
     * DownloadManager job id from the latest downloadAcknowledgement call; the receiver queries
     * this id, not the id carried in the broadcast.
     */
    private long enqueue;
    /**
     * At most one receiver is registered at a time: downloadAcknowledgement unregisters the
     * previous one before creating a new one, and onDestroy unregisters the last.
     */
    private BroadcastReceiver receiver;
    /**
     * Both lists hold [id, name] rows with a Select row at index 0, so spinner positions index
     * them directly; supplierList stays null until the first supplier response arrives.
     */
    private ArrayList<ArrayList<String>> supplierList, phaseList = new ArrayList<>();
    private ArrayList<String> supplierNamesList;

    private ArrayList<String> phaseNamesList = new ArrayList<>();
    private LinearLayout phasesLayout;
    /**
     * Built once per activity instance from the user name and the current millisecond time, so
     * repeated downloads in the same instance reuse one name.
     */
    private final String fileName = Common.getUserName() + Calendar.getInstance().getTimeInMillis() + " Stainless Steel Tumbler Acknowledgement Form.pdf";
    /**
     * Empty means no supplier chosen; validate rejects that for MEO users.
     */
    private String supplierId = "";
    /**
     * Set from the phase spinner and sent by the supplier, submit, acknowledgement and flag
     * requests.
     */
    private String phaseId = "";

    /**
     * Empty until the server reports a saved record; a non-empty value switches the button to
     * Update and enables acknowledgement generation.
     */
    private String tubmlerId = "";
    private String yearId = "";
    /**
     * Both come from the supplier response as Y or N. acknowledgeFlag is also set to Y locally
     * once the flag update succeeds.
     */
    private String acknowledgeFlag = "", deoRejectedFlag = "";
    /**
     * Supplier spinner index to restore, computed while parsing the supplier list.
     */
    private int spinnerPosition = 0;
    /**
     * Year spinner index matching currentFY; stays 0 (Select) when no year id matches.
     */
    int selectedYear = 0;
    /**
     * Four-digit start year of the financial year that contains today, computed in initViews.
     */
    String currentFY = "";

    private CommonViewModel viewModel;

    /**
     * Shows a message dialog with the yes button hidden, so the no button serves as the only way
     * to close it.
     */
    final void AlertUser(String message) {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog custom = new CustomAlert().showAlertDialog(this, font, message);
        ((ImageView) custom.findViewById(R.id.yes)).setVisibility(View.GONE);
        ((ImageView) custom.findViewById(R.id.no)).setOnClickListener(view -> custom.dismiss());
    }

    /**
     * Posts a notification whose tap opens the system downloads view. The channel is created on
     * every call, which only registers it the first time.
     */
    private void displayNotification(String title, String desc) {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent contentIntent;
        Intent notificationIntent = new Intent("android.intent.action.VIEW_DOWNLOADS");
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        CharSequence name = "Work Manager";
        // Creating a channel whose id already exists does not add a second one, so calling this
        // repeatedly is harmless.
        NotificationChannel notificationChannel = new NotificationChannel("workManager", name, NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(notificationChannel);

        NotificationCompat.Builder workBuilder = new NotificationCompat.Builder(getApplicationContext(), "workManager");
        workBuilder
                .setContentTitle(title)
                .setContentText(desc)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setSmallIcon(2131230943)
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary))
                .setColorized(true)
                .setContentIntent(contentIntent)
                .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), 2131230943));

        // Fixed id, so each new notification replaces the previous one instead of stacking.
        final int NOTIFY_ID = 171;

        // Issue the notification
        notificationManager.notify(NOTIFY_ID, workBuilder.build());
    }

    /**
     * Enqueues the acknowledgement URL with DownloadManager, shows a blocking progress dialog, and
     * registers a receiver that reacts when the job finishes.
     */
    private void downloadAcknowledgement(String url) {

        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setTitle(getResources().getString(R.string.app_name));
        request.setDescription("Stainless Steel Tubmlers Acknowledgement downloading...");

        Random rnd = new Random();
        // Saves to the public Downloads folder under a random suffix, for example nextInt
        // returning 42 gives Voucher_421.pdf, so repeated downloads rarely overwrite each other.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Voucher_" + rnd.nextInt(1000) + "1.pdf");

        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // This later call replaces the previous setting, so the system notification stays visible
        // during the download and remains after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The returned id is kept in a field so the receiver can look up this job's status.
        enqueue = dm.enqueue(request);

        Asyncdialog1 = new ProgressDialog(StainlessSteelTumblerActivity.this);
        Asyncdialog1.setMessage("Downloading file. Please wait...");
        Asyncdialog1.setIndeterminate(false);
        Asyncdialog1.setMax(100);
        Asyncdialog1.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        Asyncdialog1.setCancelable(false);
        Asyncdialog1.show();

        // Listen for the download to finish and then update the acknowledgement flag
        if (receiver != null) {
            // Drops any receiver left from an earlier download so that only one completion handler
            // runs.
            unregisterReceiver(receiver);
        }
        // Handles only ACTION_DOWNLOAD_COMPLETE and reads the job's status column from
        // DownloadManager.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    long downloadId = intent.getLongExtra(
                            DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                    DownloadManager.Query query = new DownloadManager.Query();
                    // Filters on the stored enqueue id, so the status read belongs to the most
                    // recent download started here.
                    query.setFilterById(enqueue);
                    Cursor c = dm.query(query);
                    // An empty cursor, such as for a job already removed, skips every branch and
                    // leaves the progress dialog showing.
                    if (c.moveToFirst()) {
                        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                            Asyncdialog1.dismiss();
                            Toast.makeText(context, "Download Completed", Toast.LENGTH_SHORT).show();
                            // Only a successful download leads on to marking the acknowledgement
                            // as generated on the server.
                            hitUpdateAcknowledgmentFlag();
                        } else if (DownloadManager.STATUS_FAILED == c.getInt(columnIndex)) {
                            Asyncdialog1.dismiss();
                            Toast.makeText(context, "Download Failed", Toast.LENGTH_SHORT).show();
                        } else if (DownloadManager.STATUS_PAUSED == c.getInt(columnIndex)) {
                            Asyncdialog1.dismiss();
                            Toast.makeText(context, "Download Paused", Toast.LENGTH_SHORT).show();
                        }
                    }
                    c.close();
                }
            }
        };
        // Registration happens after the enqueue, inside the same call, so the completion
        // broadcast for this job reaches the new receiver.
        ContextCompat.registerReceiver(this, receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED);

    }

    /**
     * Binds views, sets up the shared progress dialog, computes currentFY and obtains the view
     * model; onCreate must call this before any request or listener setup.
     */
    private void initViews() {

        supplierSpinner = (Spinner) findViewById(R.id.supplierSpinner);
        phaseSpinner = (Spinner) findViewById(R.id.phaseSpinner);
        totalCountET = (EditText) findViewById(R.id.totalCountET);
        // Caps the typed count by designation: HM at 4 characters (up to 9999), MEO at 6. Other
        // designations keep the layout's default filters.
        if (Common.getDesignation() != null && Common.getDesignation().equalsIgnoreCase("HM")) {
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(4);
            totalCountET.setFilters(filterArray);
        } else if (Common.getDesignation() != null && Common.getDesignation().equalsIgnoreCase("MEO")) {
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(6);
            totalCountET.setFilters(filterArray);
        }
        remarksET = (EditText) findViewById(R.id.remarksET);
        submit = (Button) findViewById(R.id.submit);
        supplierRL = (RelativeLayout) findViewById(R.id.supplierRL);
        supplierLL = (LinearLayout) findViewById(R.id.supplierLayout);
        acknowledgement = (TextView) findViewById(R.id.acknowledgement);
        acknowledgementStatus = (TextView) findViewById(R.id.acknowledgementStatus);

        View detailsButton = findViewById(R.id.detailsButton);
        ((ImageView) findViewById(R.id.logoutButton)).setOnClickListener(v -> onLogoutClickImpl(v));
        detailsButton.setOnClickListener(v -> openDashboardOnClickImpl(v));

        // Created here once and reused by every request method.
        asyncDialog = new ProgressDialog(StainlessSteelTumblerActivity.this);
        asyncDialog.setMessage("Please wait...");
        asyncDialog.setCancelable(false);
        asyncDialog.setCanceledOnTouchOutside(false);


        // Underlines whatever text the layout gave the link; parseSupplierDataJson replaces that
        // text later.
        SpannableString content = new SpannableString(acknowledgement.getText().toString());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        acknowledgement.setText(content);
        acknowledgement.setVisibility(View.GONE);

        moduleNameTv = (TextView) findViewById(R.id.hmHeader);
        moduleNameTv.setText(getResources().getString(R.string.Stainless_Steel_Tumblers));

        // Placeholder row whose -1 id stands for no selection.
        selectList = new ArrayList<>();
        selectList.add("-1");
        selectList.add("Select");
        yearsSpinner = (Spinner) findViewById(R.id.yearsSpinner);

        phasesLayout = (LinearLayout) findViewById(R.id.phaseLayout);
        phasesLayout.setVisibility(View.GONE);

        //get current year from calendar
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1. With currentMonth 2 the financial year began
        // the previous calendar year, so currentFY is currentYear - 1; months 4 to 12 keep
        // currentYear.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        // the financial year starts in April
        if (currentMonth >= 4 && currentMonth <= 12) {
            currentFY = String.valueOf(currentYear);
        } else {
            currentFY = String.valueOf(currentYear - 1);
        }

        // View model through which the phase, supplier, submit, acknowledgement and flag requests
        // go; the years request uses Retrofit directly.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stainless_steel_tumbler);
        initViews();
        // The years request is asynchronous, so the listeners attached below are already in place
        // when its response sets the spinner selection.
        hitYearsService();
        // A real year triggers the phase fetch; the Select row clears year and phase and hides
        // both dependent sections.
        yearsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    // Row i of yearsList holds [id, name], so get(0) is the id sent as Year.
                    yearId = yearsList.get(i).get(0);
                    hitGetPhaseService();
                } else {
                    // Clearing phaseId here keeps a stale phase from going out with later requests
                    // after the year is reset.
                    yearId = "";
                    phaseId = "";
                    phasesLayout.setVisibility(View.GONE);
                    supplierRL.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                yearId = "";
            }
        });
        // A real phase loads supplier data for it; the Select row only hides the supplier section.
        phaseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    phaseId = phaseList.get(i).get(0);
                    hitSupplierService();
                } else {
                    supplierRL.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                supplierRL.setVisibility(View.GONE);
            }
        });

        // Keeps supplierId in step with the spinner; Select (index 0) maps to an empty id, which
        // validate rejects for MEO users.
        supplierSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    supplierId = supplierList.get(i).get(0);
                } else {
                    supplierId = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                supplierId = "";
            }
        });

        // The link does nothing unless acknowledgeFlag is Y or N, which only happens after a
        // supplier response.
        acknowledgement.setOnClickListener(v -> onAcknowledgementClickImpl(v));

        submit.setOnClickListener(v -> onSubmitButtonClickImpl(v));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the download receiver so it is not leaked once the activity is gone.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * Checks the form in order and alerts on the first failure: supplier (MEO only), then count,
     * then remarks. Whitespace-only input counts as empty.
     */
    private boolean validate() {
        String errorMessage = "";
        if (Common.getDesignation().equalsIgnoreCase("MEO")) {
            if (supplierId.equalsIgnoreCase("")) {
                errorMessage = "Please Select the supplier";
                AlertUser(errorMessage);
                return false;
            }
        }
        if (totalCountET.getText().toString().trim().equals("")) {
            errorMessage = "Please enter number of tumblers received";
            AlertUser(errorMessage);
            return false;
        }
        if (remarksET.getText().toString().trim().equals("")) {
            errorMessage = "Please enter remarks";
            AlertUser(errorMessage);
            return false;
        }
        return true;
    }

    /**
     * Fetches supplier options and any saved record for the chosen phase, then hands the JSON
     * response to parseSupplierDataJson.
     */
    private void hitSupplierService() {
        // A missing session shows a non-cancelable alert whose OK goes to the login screen;
        // nothing is sent.
        if (Common.getSessionId() == null) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> redirectToLoginAfterSupplierErrorImpl(dialog, which));
            alertDialog.show();
        } else if (Common.isConnectedToInternet(this)) {
            Common.getUrl();
            asyncDialog.show();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("UserId", Common.getUserName());
                jsonObject.put("SessionId", Common.getSessionId());
                jsonObject.put("Version", Common.getVersion());
                jsonObject.put("Designation", Common.getDesignation());
                jsonObject.put("Module", "SST Supplier Data");
                jsonObject.put("PhaseId", phaseId);
                String requestBody = jsonObject.toString();

                // The response arrives in the listener; each branch dismisses the shared dialog
                // first, and only while the activity is not finishing.
                viewModel.ServiceHit("", requestBody, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String e) {
                        if(asyncDialog != null && asyncDialog.isShowing() && !isFinishing()) {
                            asyncDialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        Toast.makeText(getApplicationContext(), e, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(String response) {
                        if(asyncDialog != null && asyncDialog.isShowing() && !isFinishing()) {
                            asyncDialog.dismiss();
                        }
                        parseSupplierDataJson(response);
                    }
                });
            } catch (JSONException jsonException) {
                String errorMessage = jsonException.getMessage();
                String e = ExceptionHelper.getErrorDetails(jsonException);
                String s = errorMessage + e;
                s += " Please try again later";
                AlertUser(s);
            }
        } else {

            // Offline path: no request is made and the user is asked to switch on internet.
            asyncDialog.dismiss();
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            Dialog custom = new CustomAlert().showAlertDialog(this, font, getResources().getString(R.string.switch_on_internet));
            ((ImageView) custom.findViewById(R.id.yes)).setVisibility(View.GONE);
            ((ImageView) custom.findViewById(R.id.no)).setOnClickListener(view -> custom.dismiss());
        }

    }

    /**
     * On 200, shows the entry section, refills the supplier spinner with the saved supplier
     * preselected, restores the saved count and remarks, and sets button and link states from the
     * acknowledgement flags.
     */
    private void parseSupplierDataJson(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String response_code = jsonObject.optString("Response_Code");
            String status = jsonObject.optString("Status");
            if (response_code != null && response_code.equalsIgnoreCase("200")) {
                // Both designations see supplierRL, but only MEO sees the supplier picker inside
                // supplierLayout.
                if (Common.getDesignation() != null && Common.getDesignation().equalsIgnoreCase("MEO")) {
                    supplierRL.setVisibility(View.VISIBLE);
                    supplierLL.setVisibility(View.VISIBLE);
                } else if (Common.getDesignation() != null && Common.getDesignation().equalsIgnoreCase("HM")) {
                    supplierRL.setVisibility(View.VISIBLE);
                    supplierLL.setVisibility(View.GONE);
                }
                JSONArray supplierArray = jsonObject.optJSONArray("SupplierList");
                // These flags decide below whether the form is locked, editable as a new entry, or
                // editable as an update.
                acknowledgeFlag = jsonObject.optString("Acknowledgement_Flag");
                deoRejectedFlag = jsonObject.optString("DEO_Rejected_Flag");
                tubmlerId = jsonObject.optString("TubmlerId");
                totalCountET.setText(jsonObject.optString("SST_Received_count"));
                // The saved supplier id is used only to find spinnerPosition; the spinner listener
                // then overwrites supplierId with the id at that position.
                supplierId = jsonObject.optString("Supplier_Id");
                remarksET.setText(jsonObject.optString("Remarks"));

                // Rebuilt on each response, with a Select row first so indices line up with
                // supplierNamesList.
                supplierList = new ArrayList<>();
                supplierNamesList = new ArrayList<>();
                ArrayList<String> list = new ArrayList<>();
                supplierNamesList.add("Select");
                list.add("-1");
                list.add("Select");
                supplierList.add(list);

                if (supplierArray != null) {
                    spinnerPosition = 0;
                    for (int count = 0; count < supplierArray.length(); count++) {
                        list = new ArrayList<>();
                        list.add(supplierArray.getJSONObject(count).optString("SupplierId"));
                        list.add(supplierArray.getJSONObject(count).optString("SupplierName"));
                        supplierNamesList.add(supplierArray.getJSONObject(count).optString("SupplierName"));
                        supplierList.add(list);

                        // The match is offset by one for the Select row. For example, if the saved
                        // supplier is the second array entry (count 1), spinnerPosition becomes 2.
                        if (supplierId.equalsIgnoreCase(supplierArray.getJSONObject(count).optString("SupplierId"))) {
                            spinnerPosition = count + 1;
                        }

                    }

                    if (supplierNamesList != null && supplierNamesList.size() > 0) {
                        ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, supplierNamesList);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        supplierSpinner.setAdapter(adapter);
                        // With no match the position stays 0, so the listener clears supplierId.
                        supplierSpinner.setSelection(spinnerPosition);
                    }

                }
                // Already acknowledged: inputs are disabled, submit is hidden, and the link offers
                // the download again.
                if (acknowledgeFlag != null && acknowledgeFlag.equalsIgnoreCase("Y")) {

                    SpannableString content = new SpannableString(getResources().getString(R.string.download_acknowledgement));
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    acknowledgement.setText(content);
                    acknowledgement.setVisibility(View.VISIBLE);
                    totalCountET.setEnabled(false);
                    remarksET.setEnabled(false);
                    submit.setVisibility(View.GONE);
                    supplierSpinner.setEnabled(false);
                    acknowledgementStatus.setVisibility(View.VISIBLE);
                    acknowledgementStatus.setText(R.string.note_acknowledgment_already_generated_);


                } else {
                    supplierSpinner.setEnabled(true);
                    totalCountET.setEnabled(true);
                    remarksET.setEnabled(true);
                    submit.setVisibility(View.VISIBLE);
                    acknowledgementStatus.setVisibility(View.GONE);
                    // No saved record yet, so the button reads Submit and no acknowledgement link
                    // is shown.
                    if (tubmlerId.equalsIgnoreCase("")) {
                        acknowledgement.setVisibility(View.GONE);
                        submit.setText(getResources().getString(R.string.submit));
                        supplierSpinner.setEnabled(true);
                    } else {
                        submit.setText(getResources().getString(R.string.update));
                        submit.setVisibility(View.VISIBLE);
                        SpannableString content = new SpannableString(getResources().getString(R.string.generate_acknowledgement));
                        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                        acknowledgement.setText(content);
                        acknowledgement.setVisibility(View.VISIBLE);
                        supplierSpinner.setEnabled(true);
                        // A saved record with the DEO rejected flag set stays editable but shows a
                        // cancellation note.
                        if (deoRejectedFlag.equalsIgnoreCase("Y")) {
                            acknowledgementStatus.setVisibility(View.VISIBLE);
                            acknowledgementStatus.setText(R.string.note_deo_cancelled);
                        } else {
                            acknowledgementStatus.setVisibility(View.GONE);
                        }


                    }
                }


            } else if (response_code != null && response_code.equalsIgnoreCase("203")) {
                // A 203 response shows the server status, and closing it leaves the screen as it
                // is.
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog custom = new CustomAlert().showAlertDialog(this, font, status);
                ((ImageView) custom.findViewById(R.id.no)).setVisibility(View.GONE);
                custom.findViewById(R.id.yes).setOnClickListener(view -> custom.dismiss());
            } else {
                // Any other code shows the status; closing it goes to login only for 205.
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog custom = new CustomAlert().showAlertDialog(this, font, status);
                ((ImageView) custom.findViewById(R.id.yes)).setVisibility(View.GONE);
                ((ImageView) custom.findViewById(R.id.no)).setOnClickListener(view -> onSupplierDialogOkClickImpl(custom, response_code, view));

            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the count, remarks, phase, year, supplier and current tubmlerId. An empty tubmlerId
     * stands for a new record, a non-empty one for an update.
     */
    private void hitSubmitService() {
        if (Common.getSessionId() == null) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });
            alertDialog.show();
        } else if (Common.isConnectedToInternet(this)) {
            Common.getUrl();
            asyncDialog.show();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("UserId", Common.getUserName());
                jsonObject.put("Version", Common.getVersion());
                jsonObject.put("SessionId", Common.getSessionId());
                jsonObject.put("Designation", Common.getDesignation());
                jsonObject.put("Module", "SST Data Submission");
                jsonObject.put("PhaseId", phaseId);
                // Sent trimmed, matching what validate checked.
                jsonObject.put("SST_Received_count", totalCountET.getText().toString().trim());
                jsonObject.put("TubmlerId", tubmlerId);
                jsonObject.put("Remarks", remarksET.getText().toString().trim());
                // MEO sends the id at the spinner's position, and validate has already rejected
                // the Select row. HM sends an empty id, and other designations send no Supplier_Id
                // key.
                if (Common.getDesignation().equalsIgnoreCase("MEO")) {
                    jsonObject.put("Supplier_Id", supplierList.get(supplierSpinner.getSelectedItemPosition()).get(0));
                } else if (Common.getDesignation().equalsIgnoreCase("HM")) {
                    jsonObject.put("Supplier_Id", "");
                }

                // Year comes from the year spinner through yearId.
                jsonObject.put("Year", yearId);
                String requestBody = jsonObject.toString();

                viewModel.ServiceHit("", requestBody, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String e) {
                        if(asyncDialog != null && asyncDialog.isShowing() && !isFinishing()) {
                            asyncDialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        Toast.makeText(getApplicationContext(), e, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(String response) {
                        if(asyncDialog != null && asyncDialog.isShowing() && !isFinishing()) {
                            asyncDialog.dismiss();
                        }
                        parseSubmitJson(response);
                    }
                });
            } catch (JSONException jsonException) {
                String errorMessage = jsonException.getMessage();
                String e = ExceptionHelper.getErrorDetails(jsonException);
                String s = errorMessage + e;
                s += " Please try again later";
                AlertUser(s);
            }
        } else {

            asyncDialog.dismiss();
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }

    }

    /**
     * Shows the server status in a dialog for every response, and acts on the response code only
     * after the user taps yes.
     */
    private void parseSubmitJson(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String response_code = jsonObject.optString("Response_Code");
            String status = jsonObject.optString("Status");
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            Dialog custom = new CustomAlert().showAlertDialog(this, font, status);
            ((ImageView) custom.findViewById(R.id.no)).setVisibility(View.GONE);
            custom.findViewById(R.id.yes).setOnClickListener(view -> {
                custom.dismiss();
                // On 200 the link and Update button appear and tubmlerId takes the server's value,
                // so the next submit updates the same record.
                if (response_code.equalsIgnoreCase("200")) {
                    acknowledgement.setVisibility(View.VISIBLE);
                    acknowledgement.setText(R.string.generate_acknowledgement);
                    submit.setVisibility(View.VISIBLE);
                    submit.setText(getResources().getString(R.string.update));
                    tubmlerId = jsonObject.optString("TubmlerId");
                } else if (response_code.equalsIgnoreCase("205")) {
                    // A 205 code goes to the login screen.
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    if (status != null) {
                        AlertUser(status);
                    } else {
                        AlertUser("Unable to get proper response from server. Please try again");
                    }
                }
            });


        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Tells the server the acknowledgement was generated (Flag Y) for this phase, mandal and
     * record; called after a successful DownloadManager download or from DownloadFileFromURL.
     */
    private void hitUpdateAcknowledgmentFlag() {
        if (Common.getSessionId() == null) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });
            alertDialog.show();
        } else if (Common.isConnectedToInternet(this)) {
            Common.getUrl();
            asyncDialog.show();
            try {
                JSONObject jsonObject = new JSONObject();
                // Key casing differs between requests (UserID here, UserId in the supplier and
                // submit bodies), so keep each request's own spelling when editing.
                jsonObject.put("UserID", Common.getUserName());
                jsonObject.put("Version", Common.getVersion());
                jsonObject.put("SessionId", Common.getSessionId());
                jsonObject.put("Designation", Common.getDesignation());
                jsonObject.put("Module", "SST Acknowledge Flag");
                jsonObject.put("PhaseId", phaseId);
                jsonObject.put("MandalId", Common.getMandalId());
                // Always Y: this call only ever marks the acknowledgement as generated.
                jsonObject.put("Flag", "Y");
                jsonObject.put("TubmlerId", tubmlerId);
                String requestBody = jsonObject.toString();

                viewModel.ServiceHit("", requestBody, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String e) {
                        if(asyncDialog != null && asyncDialog.isShowing() && !isFinishing()) {
                            asyncDialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        Toast.makeText(getApplicationContext(), e, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(String response) {
                        if(asyncDialog != null && asyncDialog.isShowing() && !isFinishing()) {
                            asyncDialog.dismiss();
                        }
                        parseAcknowledgmentFlagJson(response);
                    }
                });
            } catch (JSONException jsonException) {
                String errorMessage = jsonException.getMessage();
                String e = ExceptionHelper.getErrorDetails(jsonException);
                String s = errorMessage + e;
                s += " Please try again later";
                AlertUser(s);
            }
        } else {
            if (!isFinishing()) {
                if (asyncDialog != null && asyncDialog.isShowing()) {
                    asyncDialog.dismiss();
                }
            }
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * On 200, posts a notification, locks the inputs, hides submit and sets acknowledgeFlag to Y
     * so the next link tap offers regeneration.
     */
    private void parseAcknowledgmentFlagJson(String response) {
        try {

            JSONObject jsonObject = new JSONObject(response);
            String responeCode = jsonObject.optString("Response_Code");
            String status = jsonObject.optString("Status");
            if (responeCode != null && responeCode.equalsIgnoreCase("200")) {
                displayNotification("Stainless Steel Tumbler Acknowledgment form", "Acknowledgement Form downloaded successfully");
                acknowledgementStatus.setVisibility(View.VISIBLE);
                supplierSpinner.setEnabled(false);
                totalCountET.setEnabled(false);
                remarksET.setEnabled(false);
                // Updated locally so onAcknowledgementClickImpl picks the regenerate prompt
                // without reloading supplier data.
                acknowledgeFlag = "Y";
                acknowledgement.setVisibility(View.VISIBLE);
                acknowledgement.setText(R.string.download_acknowledgement);
                acknowledgementStatus.setText(R.string.note_acknowledgment_already_generated_);
                submit.setVisibility(View.GONE);
            } else {
                // Failure shows the status, and closing it goes to login only for 205.
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog custom = new CustomAlert().showAlertDialog(this, font, status);
                ((ImageView) custom.findViewById(R.id.yes)).setVisibility(View.GONE);
                ((ImageView) custom.findViewById(R.id.no)).setOnClickListener(view -> onAckFlagDialogOkClickImpl(custom, responeCode, view));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Streams a URL into Downloads/fileName on a background thread and reports percentage progress
     * to Asyncdialog1. When it finishes it either locks the form or calls the flag update,
     * depending on acknowledgeFlag.
     */
    @SuppressLint("StaticFieldLeak")
    public class DownloadFileFromURL extends AsyncTask<String, Integer, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Creates a horizontal 0-100 progress dialog on the UI thread before the transfer
            // starts.
            Asyncdialog1 = new ProgressDialog(StainlessSteelTumblerActivity.this);
            Asyncdialog1.setMessage("Acknowledgement download in progress. Please wait...");
            Asyncdialog1.setIndeterminate(false);
            Asyncdialog1.setMax(100);
            Asyncdialog1.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            Asyncdialog1.setCancelable(false);
            Asyncdialog1.show();
        }

        @Override
        public String doInBackground(String... aurl) {
            try {
                URL url = new URL(aurl[0]);
                URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                connection.connect();
                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();

                // download the file
                InputStream input = new BufferedInputStream(FirebasePerfUrlConnection.openStream(url), 8192);
                // fileCreator.capture is given the same fileName before the stream is written to
                // the Downloads path below.
                fileCreator = new fileCreate2();
                fileCreator.capture(StainlessSteelTumblerActivity.this, fileName);
                // Target path is the public Downloads folder joined with fileName.
                File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName);
                OutputStream output = new FileOutputStream(path.getAbsolutePath());
                // Copies in 40960-byte chunks; each read may return fewer bytes than that.
                byte data[] = new byte[40960];
                double total = 0;
                int count = 0;
                while ((count = input.read(data)) != -1) {
                    // The cast applies to total before the multiply. For example, after 40960 of
                    // 200000 bytes, 40960 * 100 / 200000 gives 20.
                    total += count;
                    // publishing the progress....
                    publishProgress((int) total * 100 / fileLength);
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            Asyncdialog1.setProgress(progress[0]);
        }

        @Override
        public void onPostExecute(String unused) {
            // Dismisses the dialog only while the activity is still alive, so a window is not
            // touched after it is finishing.
            if (!isFinishing()) {
                if (Asyncdialog1 != null && Asyncdialog1.isShowing()) {
                    Asyncdialog1.dismiss();
                }
            }
            if (!isFinishing()) {
                // Already acknowledged: locks the form locally without another server call.
                // Otherwise the server flag is updated and its response locks the form.
                if (acknowledgeFlag != null && acknowledgeFlag.equalsIgnoreCase("Y")) {
                    displayNotification("Stainless Steel Tumbler Acknowledgment form", "Acknowledgement Form downloaded successfully");
                    acknowledgementStatus.setVisibility(View.VISIBLE);
                    supplierSpinner.setEnabled(false);
                    totalCountET.setEnabled(false);
                    remarksET.setEnabled(false);
                    acknowledgeFlag = "Y";
                    acknowledgement.setVisibility(View.VISIBLE);
                    submit.setVisibility(View.GONE);
                    Toast.makeText(StainlessSteelTumblerActivity.this, "Downloaded Successfully", Toast.LENGTH_LONG).show();
                } else {
                    hitUpdateAcknowledgmentFlag();
                }
            }
        }
    }

    /**
     * Asks the server to generate the acknowledgement for the current phase and tubmlerId;
     * parseAcknowledgmentJson then downloads the returned link.
     */
    private void hitAcknowledgmentService() {
        if (Common.getSessionId() == null) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> redirectToLoginAfterAckErrorImpl(dialog, which));
            alertDialog.show();
        } else if (Common.isConnectedToInternet(this)) {
            Common.getUrl();
            asyncDialog.show();

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("UserID", Common.getUserName());
                jsonObject.put("Version", Common.getVersion());
                jsonObject.put("SessionId", Common.getSessionId());
                jsonObject.put("Designation", Common.getDesignation());
                // This module name selects generation, while SST Acknowledge Flag in
                // hitUpdateAcknowledgmentFlag records it afterwards.
                jsonObject.put("Module", "SST Acknowledge Generation");
                jsonObject.put("PhaseId", phaseId);
                jsonObject.put("TubmlerId", tubmlerId);
                String requestBody = jsonObject.toString();

                viewModel.ServiceHit("", requestBody, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String e) {
                        if(asyncDialog != null && asyncDialog.isShowing() && !isFinishing()) {
                            asyncDialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        Toast.makeText(getApplicationContext(), e, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(String response) {
                        if(asyncDialog != null && asyncDialog.isShowing() && !isFinishing()) {
                            asyncDialog.dismiss();
                        }
                        parseAcknowledgmentJson(response);
                    }
                });
            } catch (JSONException jsonException) {
                String errorMessage = jsonException.getMessage();
                String e = ExceptionHelper.getErrorDetails(jsonException);
                String s = errorMessage + e;
                s += " Please try again later";
                AlertUser(s);
            }
        } else {

            asyncDialog.dismiss();
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * On 200, reads Acknowledgement_Link and starts the download. A 205 code shows the status and
     * goes to login, and any other code shows the status only.
     */
    private void parseAcknowledgmentJson(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String response_code = jsonObject.optString("Response_Code");
            String status = jsonObject.optString("Status");
            if (response_code != null && response_code.equalsIgnoreCase("200")) {
                String link = jsonObject.optString("Acknowledgement_Link");
                // Any link containing http, which covers https too, is downloaded. A missing link
                // comes back from optString as empty and falls to the invalid-url alert.
                if (link != null && (link.contains("https") || link.contains("http"))) {
                    downloadAcknowledgement(link);
                } else if (link != null && (!link.contains("https") || !link.contains("http"))) {
                    AlertUser("Acknowledgement url is invalid");
                }

            } else if (response_code != null && response_code.equalsIgnoreCase("205")) {
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog custom = new CustomAlert().showAlertDialog(this, font, status);
                ((ImageView) custom.findViewById(R.id.yes)).setVisibility(View.GONE);
                ((ImageView) custom.findViewById(R.id.no)).setOnClickListener(view -> redirectToLoginFromAckDialogOnClickImpl(custom, view));
            } else {
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog custom = new CustomAlert().showAlertDialog(this, font, status);
                ((ImageView) custom.findViewById(R.id.yes)).setVisibility(View.GONE);
                ((ImageView) custom.findViewById(R.id.no)).setOnClickListener(view -> custom.dismiss());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each of the three listed integrity statuses shows an exit dialog; any other value lets
        // the screen run.
        String deviceIntegrityStatus = MyApplication.checkDeviceIntegrity(this);
        if (deviceIntegrityStatus.equalsIgnoreCase("Rooted")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (deviceIntegrityStatus.equalsIgnoreCase("Tampered")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (deviceIntegrityStatus.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }

    /**
     * Fetches the phases for the chosen year and hands the response to parsePhasesJson; the phase
     * spinner appears only after a 200 response.
     */
    private void hitGetPhaseService() {
        if (Common.getSessionId() == null) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> redirectToLoginAfterPhasesErrorImpl(dialog, which));
            alertDialog.show();
        } else if (Common.isConnectedToInternet(this)) {
            Common.getUrl();
            asyncDialog.show();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("UserID", Common.getUserName());
                jsonObject.put("Module", "Chemical Tools Phases Fetching");
                // The item string is sent exactly as written and must stay the same in the years
                // request.
                jsonObject.put("Item", "Stainless Thumblers");
                jsonObject.put("Designation", Common.getDesignation());
                jsonObject.put("Version", Common.getVersion());
                jsonObject.put("SessionId", Common.getSessionId());
                jsonObject.put("IsAnganwadi", "N");
                // Must follow a year selection; the years listener sets yearId before calling
                // here.
                jsonObject.put("Year", yearId);
                String requestBody = jsonObject.toString();

                viewModel.ServiceHit("", requestBody, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String e) {
                        if(asyncDialog != null && asyncDialog.isShowing() && !isFinishing()) {
                            asyncDialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        Toast.makeText(getApplicationContext(), e, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(String response) {
                        if(asyncDialog != null && asyncDialog.isShowing() && !isFinishing()) {
                            asyncDialog.dismiss();
                        }
                        parsePhasesJson(response);
                    }
                });
            } catch (JSONException jsonException) {
                String errorMessage = jsonException.getMessage();
                String e = ExceptionHelper.getErrorDetails(jsonException);
                String s = errorMessage + e;
                s += " Please try again later";
                AlertUser(s);
            }

        } else {

            // Unlike the other offline paths, closing this alert finishes the activity.
            if (!isFinishing()) {
                if (asyncDialog != null && asyncDialog.isShowing()) {
                    asyncDialog.dismiss();
                }
            }
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            Dialog custom = new CustomAlert().showAlertDialog(this, font, getResources().getString(R.string.switch_on_internet));
            ((ImageView) custom.findViewById(R.id.yes)).setVisibility(View.GONE);
            ((ImageView) custom.findViewById(R.id.no)).setOnClickListener(view -> dismissDialogAndFinishOnClickImpl(custom, view));

        }
    }

    /**
     * On 200, rebuilds phaseList with a Select row first and shows the phase section. A 203 code
     * closes the screen, and other codes go to login for 205 or close the screen otherwise.
     */
    private void parsePhasesJson(String response) {
        try {

            JSONObject jsonObject = new JSONObject(response);
            String response_code = jsonObject.optString("Response_Code");
            String status = jsonObject.optString("Status");
            if (response_code != null && response_code.equalsIgnoreCase("200")) {
                JSONArray phasesListArray = jsonObject.optJSONArray("Phase");
                phaseList = new ArrayList<>();
                // Local list with the same name as the field; the field row used by yearsList is
                // left untouched.
                ArrayList<String> selectList = new ArrayList<>();
                selectList.add("-1");
                selectList.add("Select");
                phaseList.add(selectList);

                if (phasesListArray != null) {
                    for (int count = 0; count < phasesListArray.length(); count++) {
                        ArrayList<String> phasesArrayList = new ArrayList<>();
                        phasesArrayList.add(phasesListArray.getJSONObject(count).optString("PhaseId"));
                        phasesArrayList.add(phasesListArray.getJSONObject(count).optString("PhaseName"));
                        phaseList.add(phasesArrayList);
                    }
                    if (phaseList != null && phaseList.size() > 0) {
                        CustomAdapter phaseAdapter = new CustomAdapter(this, phaseList);
                        phaseSpinner.setAdapter(phaseAdapter);

                        // The phase section becomes visible only when the response carries a Phase
                        // array.
                        phasesLayout.setVisibility(View.VISIBLE);
                    }

                }
            } else if (response_code != null && response_code.equalsIgnoreCase("203")) {
                // A 203 code shows the status, and tapping yes closes the screen.
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog custom = new CustomAlert().showAlertDialog(this, font, status);
                ((ImageView) custom.findViewById(R.id.no)).setVisibility(View.GONE);
                custom.findViewById(R.id.yes).setOnClickListener(view -> {
                    custom.dismiss();
                    finish();
                });
            } else {
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog custom = new CustomAlert().showAlertDialog(this, font, status);
                ((ImageView) custom.findViewById(R.id.yes)).setVisibility(View.GONE);
                ((ImageView) custom.findViewById(R.id.no)).setOnClickListener(view -> onPhasesDialogOkClickImpl(response_code, view));
            }
        } catch (Exception e) {
            // Catches every Exception here, not only JSONException, and shows its message as a
            // toast.
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Loads the selectable years through Retrofit, fills the year spinner and preselects the one
     * whose id starts with currentFY. That selection triggers the phase fetch through the
     * listener.
     */
    private void hitYearsService() {
        if (Common.isConnectedToInternet(StainlessSteelTumblerActivity.this)) {
            ApiCall api = new RestAdapter(this).createService(ApiCall.class);
            CleaningChemicalsYearsRequest request = new CleaningChemicalsYearsRequest();
            request.setUserName(Common.getUserName());
            request.setVersion(Common.getVersion());
            request.setSessionId(Common.getSessionId());
            request.setDesignation(Common.getDesignation());
            request.setModule("Chemical Tools Years Fetching");
            request.setIsAnganwadi("N");
            request.setItemName("Stainless Thumblers");

            // Shown only on the online path; both Retrofit callbacks dismiss it.
            asyncDialog.show();
            api.getCleaningChemicalsYears(request).enqueue(new Callback<CleaningChemicalsYearsResponse>() {
                @Override
                public void onResponse(Call<CleaningChemicalsYearsResponse> call, Response<CleaningChemicalsYearsResponse> response) {

                    if (!isFinishing()) {
                        if (asyncDialog != null && asyncDialog.isShowing()) {
                            asyncDialog.dismiss();
                        }
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                            ArrayList<CleaningChemicalsYearsList> yearsArrayList = response.body().getYearsList();
                            yearsList = new ArrayList<>();
                            // Row 0 is the shared Select placeholder, so row i + 1 holds server
                            // entry i.
                            yearsList.add(selectList);
                            if (yearsArrayList != null && yearsArrayList.size() > 0) {
                                for (int i = 0; i < yearsArrayList.size(); i++) {
                                    ArrayList<String> years = new ArrayList<>();
                                    years.add(yearsArrayList.get(i).getYearId());
                                    years.add(yearsArrayList.get(i).getYearName());
                                    // Compares the first four characters of the year id with
                                    // currentFY. For example, a match at server index 2 gives
                                    // spinner position 3.
                                    if (yearsArrayList.get(i).getYearId().subSequence(0, 4).equals(currentFY)) {
                                        selectedYear = i + 1;
                                    }
                                    yearsList.add(years);
                                }
                                CustomAdapter adapter = new CustomAdapter(StainlessSteelTumblerActivity.this, yearsList);
                                yearsSpinner.setAdapter(adapter);
                                // A non-zero position fires the year listener, which sets yearId
                                // and requests phases without the user tapping.
                                yearsSpinner.setSelection(selectedYear);
                            } else {
                                // A 200 response with no years leaves the spinner without an
                                // adapter and shows a no-data alert.
                                AlertUser(getResources().getString(R.string.no_data_found));
                            }
                        } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
                            // A 205 code shows the status, and closing it goes to login.
                            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            Dialog custom = new CustomAlert().showAlertDialog(StainlessSteelTumblerActivity.this, font, response.body().getStatus());
                            ((ImageView) custom.findViewById(R.id.yes)).setVisibility(View.GONE);
                            ((ImageView) custom.findViewById(R.id.no)).setOnClickListener(view -> {
                                custom.dismiss();
                                Intent intent = new Intent(StainlessSteelTumblerActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            });
                        } else {
                            // Falls back to the generic failure text when the server sends no
                            // status.
                            if (response.body().getStatus() != null) {
                                AlertUser(response.body().getStatus());
                            } else {
                                AlertUser(getResources().getString(R.string.failure_msg));
                            }
                        }
                    } else {
                        // A non-2xx HTTP status or an empty body gets the generic failure message.
                        AlertUser(getResources().getString(R.string.failure_msg));
                    }
                }

                @Override
                public void onFailure(Call<CleaningChemicalsYearsResponse> call, Throwable t) {
                    // Network or conversion failures land here; the dialog is dismissed and a
                    // generic failure alert shown.
                    if (!isFinishing()) {
                        if (asyncDialog != null && asyncDialog.isShowing()) {
                            asyncDialog.dismiss();
                        }
                    }
                    AlertUser(getResources().getString(R.string.failure_msg));
                }
            });

        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    private void onLogoutClickImpl(View view) {
        // Logout is delegated entirely to Common.logoutService.
        Common.logoutService(StainlessSteelTumblerActivity.this);
    }

    private void openDashboardOnClickImpl(View view) {
        // CLEAR_TOP returns to an existing DashBoard and removes the screens stacked above it.
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void onSubmitButtonClickImpl(View view) {
        // A request is sent only when every validate check passes.
        if (validate()) {
            hitSubmitService();
        }
    }

    private void onAcknowledgementClickImpl(View view) {
        String message;
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog custom;
        // Y asks to regenerate and N asks to generate; both confirmations call
        // hitAcknowledgmentService. Any other value, such as the empty initial one, makes the tap
        // do nothing.
        if (acknowledgeFlag != null && acknowledgeFlag.equalsIgnoreCase("Y")) {
            message = getResources().getString(R.string.regenerate_acknowledgment_alert);
            custom = new CustomAlert().showAlertDialog(this, font, message);
            ImageView yes = (ImageView) custom.findViewById(R.id.yes);
            ImageView no = (ImageView) custom.findViewById(R.id.no);
            yes.setOnClickListener(v -> onRegenerateConfirmClickImpl(custom, v));
            no.setOnClickListener(v -> dismissRegenerateAlertOnClickImpl(custom, v));
        } else if (acknowledgeFlag != null && acknowledgeFlag.equalsIgnoreCase("N")) {
            // Shown only when the supplier response reported no acknowledgement yet.
            message = getResources().getString(R.string.generate_acknowledgment_alert);
            custom = new CustomAlert().showAlertDialog(this, font, message);
            ImageView yes = (ImageView) custom.findViewById(R.id.yes);
            ImageView no = (ImageView) custom.findViewById(R.id.no);
            yes.setOnClickListener(v -> onGenerateConfirmClickImpl(custom, v));
            no.setOnClickListener(v -> dismissGenerateAlertOnClickImpl(custom, v));
        }
    }

    private void onRegenerateConfirmClickImpl(Dialog custom, View v) {
        // Dismisses before the request so the confirmation is gone when the progress dialog
        // appears.
        custom.dismiss();
        hitAcknowledgmentService();
    }

    private void onGenerateConfirmClickImpl(Dialog custom, View v) {
        // Same request as regeneration; only the prompt shown before it differs.
        custom.dismiss();
        hitAcknowledgmentService();
    }

    private void redirectToLoginAfterAckErrorImpl(DialogInterface dialog, int which) {
        // Shared login redirect for a missing session before the acknowledgement request.
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void redirectToLoginAfterPhasesErrorImpl(DialogInterface dialog, int which) {
        // Shared login redirect for a missing session before the phase request.
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void redirectToLoginAfterSupplierErrorImpl(DialogInterface dialog, int which) {
        // Shared login redirect for a missing session before the supplier request.
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void onAckFlagDialogOkClickImpl(Dialog custom, String response_code, View view) {
        custom.dismiss();
        // Only 205 leaves the screen; other failure codes just close the alert.
        if (response_code != null && response_code.equalsIgnoreCase("205")) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    private void onPhasesDialogOkClickImpl(String response_code, View view) {
        // Dismisses the shared progress dialog if it is still showing before leaving.
        if (!isFinishing()) {
            if (asyncDialog != null && asyncDialog.isShowing()) {
                asyncDialog.dismiss();
            }
        }
        // 205 goes to login; any other failure code closes this screen, because no phases could be
        // loaded.
        if (response_code != null && response_code.equalsIgnoreCase("205")) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
        }
    }

    private void onSupplierDialogOkClickImpl(Dialog custom, String response_code, View view) {
        custom.dismiss();
        // Only 205 leaves for login; other codes keep the user on this screen.
        if (response_code != null && response_code.equalsIgnoreCase("205")) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Closes the generate prompt without sending any request.
     */
    private static void dismissGenerateAlertOnClickImpl(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Closes the regenerate prompt without sending any request.
     */
    private static void dismissRegenerateAlertOnClickImpl(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void redirectToLoginFromAckDialogOnClickImpl(Dialog dialog, View view) {
        // Closes the alert before opening login with CLEAR_TOP.
        dialog.dismiss();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void dismissDialogAndFinishOnClickImpl(Dialog dialog, View view) {
        // Closes the alert, then the activity, since the flow cannot continue without phases.
        dialog.dismiss();
        finish();
    }
}
