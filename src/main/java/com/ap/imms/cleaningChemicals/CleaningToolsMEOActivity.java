/*
 * Runs a screen where the user picks a year and then a phase, reviews the cleaning items for that
 * phase, enters received quantities and remarks, submits them, and generates and downloads an
 * acknowledgement form. The requests run in a chain. The years list loads on create. Choosing a
 * real year loads its phases. Choosing a real phase loads item rows into chemicalsData, which
 * DataAdapter shows and edits in place. Submitting sends chemicalsData back and then reloads it
 * from the server. Generating an acknowledgement fetches a link, downloads it through
 * DownloadManager and, when the download finishes, tells the server the form was downloaded, which
 * locks the rows. The JSON requests share the Asyncdialog progress dialog and a session-id check,
 * and they read response codes the same way: 200 means success, and 205 sends the user to login
 * once the alert is dismissed.
 */
package com.ap.imms.cleaningChemicals;

import app.util.ViewHelper;

import support.ExceptionHelper;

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
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.CleaningChemicalsYearsRequest;
import com.ap.imms.beans.CleaningChemicalsYearsResponse;
import com.ap.imms.beans.YearsData;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.fileCreate2;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.RequestBuilder;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import base.BaseActivity;

public class CleaningToolsMEOActivity extends BaseActivity {

    /**
     * Id returned by DownloadManager.enqueue for the latest acknowledgement download. The
     * completion receiver looks up the status by this id, so a newer download replaces the one
     * being tracked.
     */
    private long enqueue;
    /**
     * Shared non-cancellable progress dialog for the server requests. Each request shows it, and
     * its callbacks dismiss it only while it is showing and the activity is not finishing.
     */
    ProgressDialog Asyncdialog;
    /**
     * Horizontal 0-100 progress dialog for file downloads. It is rebuilt for each download, and
     * the completion receiver or the task's onPostExecute dismisses it.
     */
    private ProgressDialog Asyncdialog1;
    /**
     * Supplier names in server order, kept parallel to supplierList; both are rebuilt on each data
     * response. phaseNameList holds the phase spinner labels, with "Select" at index 0.
     */
    private ArrayList<String> supplierNamesList = new ArrayList<>(), phaseNameList = new ArrayList<>();
    /**
     * Row tables addressed by column index. supplierList rows are [SupplierId, SupplierName].
     * phaseList rows are [PhaseId, PhaseName, IndentFlag], with a placeholder at index 0 so that
     * spinner positions match. chemicalsData rows have nine columns: ChemicalId, ChemicalName,
     * Quantity, Remarks, IndentValue, five-litre indent, one-litre indent, five-litre receipt,
     * one-litre receipt. The adapter edits these rows, and submit and validate read them by the
     * same indexes.
     */
    private ArrayList<ArrayList<String>> supplierList = new ArrayList<>(), phaseList = new ArrayList<>(),
            chemicalsData = new ArrayList<ArrayList<String>>();
    /**
     * Name of the file that DownloadFileFromURL writes into the public Downloads folder; it is
     * built once in initialisingViews.
     */
    private String fileName;

    private Spinner phaseSpinner;

    private DataAdapter adapter;

    /**
     * Receiver for completed downloads. At most one is registered at a time, and onDestroy
     * releases it.
     */
    private BroadcastReceiver receiver;
    Spinner yearsSpinner;
    private RecyclerView recyclerView;

    private Button submit;
    private TextView acknowledgement, acknowledgementStatus, supplierTv, moduleName, quantityText, hmHeader;
    private LinearLayout supplierLayout;
    private RelativeLayout relativeLayout;
    /**
     * fileCreate2 instance that DownloadFileFromURL creates anew for each copy.
     */
    private fileCreate2 cp;
    /**
     * Request state shared by all calls. cleaningChemicalId stays "NA" until the server returns a
     * saved record. acknowledgeFlag "Y" locks the rows and hides submit, while deoRejectedFlag "Y"
     * makes the row fields editable again. phaseId and yearId come from the spinners and are sent
     * in later requests; an empty yearId means no year is chosen.
     */
    private String itemType = "", cleaningChemicalId = "NA", acknowledgeFlag = "N", supplierId = "NA", phaseId = "NA", deoRejectedFlag = "N", yearId = "";
    /**
     * Running totals of litre quantities and of five-litre and one-litre cans. parseDataJson
     * recomputes them from the server rows, and the row text watchers adjust them as the user
     * types. spinnerPos holds one more than the index of the supplier whose id matches the saved
     * SupplierId.
     */
    private int ltrCansQuantityTotal = 0, spinnerPos = 0, ltr5CansTotal = 0, ltr1CansTotal = 0;
    /**
     * Supplier id sent on submit. parseDataJson sets it to the first SupplierList entry, and it
     * keeps its previous value when that list is missing or empty.
     */
    private String selectedSupplier = "NA";
    private LinearLayout phasesLayout;
    /**
     * Placeholder row ["-1", "Select"] built in initialisingViews. hitYearsService sets its first
     * element to "0" and reuses this same list as row 0 of yearsList.
     */
    ArrayList<String> selectList;
    private String phaseName = "";

    /**
     * Header and total views for the can layout; the phase listener shows or hides them as a
     * group.
     */
    private TextView qty5LtrCanIndentHeader, qty5LtrCanReceiptHeader, qty1LtrCanIndentHeader, qty1LtrCanReceiptHeader, quantityInLtrHeader,
            qty5LtrHeader, indentLtr5TotalTv, ltr5cansTotalText, quantity5ltrTotal, indent1LtrTotalTv, ltr1cansTotalText, quantity1ltrTotal;
    /**
     * IndentFlag of the chosen phase. "Y" together with itemType "Cleaning Chemicals" switches the
     * table, the totals and validation from a single quantity column to five-litre and one-litre
     * can columns.
     */
    private String selectedPhaseIndentFlag = "";
    private CommonViewModel viewModel;

    /**
     * The device check runs on every resume, not only on create, so it is repeated whenever the
     * user returns to the screen. Any status other than the three matched here lets the screen
     * continue.
     */
    @Override
    public void onResume() {
        super.onResume();

        String status = MyApplication.checkDeviceIntegrity(CleaningToolsMEOActivity.this);
        if (status.equalsIgnoreCase("Rooted")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(CleaningToolsMEOActivity.this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (status.equalsIgnoreCase("Tampered")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(CleaningToolsMEOActivity.this, "This app has been tampered. The application will not run");
        } else if (status.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(CleaningToolsMEOActivity.this, "Please disable Developer Options to use the app.");
        }
    }

    int selectedYear = 0;
    /**
     * Starting calendar year of the current April-to-March financial year, set in
     * initialisingViews.
     */
    String currentFY = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cleaning_tools_meo);

        // Views, itemType and Asyncdialog must be set up before hitYearsService, because that
        // method shows Asyncdialog at once and its callback fills yearsSpinner.
        initialisingViews();

        hitYearsService();

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The submit request goes out only when validate passes; validate already showed
                // an alert for the first bad row.
                if (validate()) {
                    hitSubmitService();
                }
            }
        });
        yearsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is a placeholder. It clears yearId and hides the phase section
                // instead of loading phases. Any other position reads the year id from column 0 of
                // the yearsList row at that position, which relies on the spinner labels being in
                // yearsList order.
                if (i != 0) {
                    yearId = yearsList.get(i).get(0);
                    hitPhasesService();
                } else {
                    yearId = "";
                    phasesLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                yearId = "";
            }
        });
        phaseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A real phase records its id and IndentFlag from phaseList, switches the headers
                // and totals between the can layout and the single-quantity layout, then loads
                // that phase's rows. The flag must be stored before hitDataService, because
                // parseDataJson and the adapter read it. Choosing the placeholder only hides the
                // data section.
                if (i != 0) {
                    phaseId = phaseList.get(i).get(0);
                    selectedPhaseIndentFlag = phaseList.get(i).get(2);
                    if (selectedPhaseIndentFlag.equalsIgnoreCase("Y") && itemType.equalsIgnoreCase("Cleaning Chemicals")) {
                        qty5LtrCanIndentHeader.setVisibility(View.VISIBLE);
                        qty5LtrCanReceiptHeader.setVisibility(View.VISIBLE);
                        qty5LtrHeader.setVisibility(View.VISIBLE);
                        qty1LtrCanIndentHeader.setVisibility(View.VISIBLE);
                        qty1LtrCanReceiptHeader.setVisibility(View.VISIBLE);
                        quantityInLtrHeader.setVisibility(View.VISIBLE);
                        indentLtr5TotalTv.setVisibility(View.VISIBLE);
                        indent1LtrTotalTv.setVisibility(View.VISIBLE);
                        indentLtr5TotalTv.setVisibility(View.VISIBLE);
                        ltr5cansTotalText.setVisibility(View.VISIBLE);
                        quantity5ltrTotal.setVisibility(View.VISIBLE);
                        indent1LtrTotalTv.setVisibility(View.VISIBLE);
                        ltr1cansTotalText.setVisibility(View.VISIBLE);
                        quantity1ltrTotal.setVisibility(View.VISIBLE);
                    } else {
                        qty5LtrCanIndentHeader.setVisibility(View.GONE);
                        qty5LtrCanReceiptHeader.setVisibility(View.GONE);
                        qty5LtrHeader.setVisibility(View.GONE);
                        qty1LtrCanIndentHeader.setVisibility(View.GONE);
                        qty1LtrCanReceiptHeader.setVisibility(View.GONE);
                        // In the single-quantity layout the quantity header is relabelled and
                        // quantity1ltrTotal stays visible, because it then shows the
                        // single-quantity total instead of the one-litre can total.
                        quantityInLtrHeader.setVisibility(View.VISIBLE);
                        quantityInLtrHeader.setText(R.string.quantity_in_no_s);
                        indentLtr5TotalTv.setVisibility(View.GONE);
                        indent1LtrTotalTv.setVisibility(View.GONE);
                        indentLtr5TotalTv.setVisibility(View.GONE);
                        ltr5cansTotalText.setVisibility(View.GONE);
                        quantity5ltrTotal.setVisibility(View.GONE);
                        indent1LtrTotalTv.setVisibility(View.GONE);
                        ltr1cansTotalText.setVisibility(View.GONE);
                        quantity1ltrTotal.setVisibility(View.VISIBLE);
                    }
                    hitDataService();
                } else {
                    relativeLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Tapping the acknowledgement link asks for confirmation before a form is generated or
        // regenerated.
        acknowledgement.setOnClickListener(view -> showAcknowledgmentDialog(view));


    }

    /**
     * This method initialises the views of this screen
     */
    private void initialisingViews() {
        yearsSpinner = findViewById(R.id.yearsSpinner);
        supplierTv = findViewById(R.id.supplierTv);
        phaseSpinner = findViewById(R.id.phaseSpinner);
        recyclerView = findViewById(R.id.recyclerView);
        ltr5cansTotalText = findViewById(R.id.ltr5cansTotal);
        submit = findViewById(R.id.submit);
        acknowledgement = findViewById(R.id.acknowledgement);
        acknowledgementStatus = findViewById(R.id.acknowledgementStatus);
        moduleName = findViewById(R.id.moduleName);
        supplierLayout = findViewById(R.id.supplierLayout);
        quantityText = findViewById(R.id.quantityInLtrHeader);
        hmHeader = findViewById(R.id.hmHeader);
        relativeLayout = findViewById(R.id.relativeLayout);
        relativeLayout.setVisibility(View.GONE);
        // Users whose designation is HM do not see the supplier row; every other designation does.
        if (Common.getDesignation().equalsIgnoreCase("HM")) {
            supplierLayout.setVisibility(View.GONE);
        } else {
            supplierLayout.setVisibility(View.VISIBLE);
        }
        // itemType comes from the launching intent. It goes into every request and into the form
        // file name, which joins the user name, the item type and the current milliseconds with
        // spaces and ends with " Acknowledgement Form.pdf".
        itemType = getIntent().getStringExtra("itemType");
        fileName = Common.getUserName() + " " + itemType + " " + Calendar.getInstance().getTimeInMillis() + " Acknowledgement Form.pdf";
        // A null itemType is guarded only here; later comparisons call methods on it directly.
        if (itemType != null && itemType.equalsIgnoreCase("Cleaning Chemicals")) {
            quantityText.setText(R.string.quantity_in_lts);
        }
        moduleName.setText(itemType);
        ImageView profile = findViewById(R.id.detailsButton);
        ImageView logout = findViewById(R.id.logoutButton);
        logout.setOnClickListener(view -> onLogoutClick(view));
        profile.setOnClickListener(view -> openDashboard(view));
        Asyncdialog = new ProgressDialog(CleaningToolsMEOActivity.this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        // Underlines the link text in place by spanning the whole string from 0 to its length.
        SpannableString string = new SpannableString(acknowledgement.getText().toString());
        string.setSpan(new UnderlineSpan(), 0, string.length(), 0);
        acknowledgement.setText(string);
        selectList = new ArrayList<>();
        selectList.add("-1");
        selectList.add("Select");
        phasesLayout = findViewById(R.id.phaseLayout);
        phasesLayout.setVisibility(View.GONE);
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to give 1 for January through 12 for
        // December. With the check below, month 3 yields year minus one and month 4 yields year.
        int month = calendar.get(Calendar.MONTH) + 1;
        // the financial year starts in April
        if (month >= 4 && month <= 12) {
            currentFY = String.valueOf(year);
        } else {
            currentFY = String.valueOf(year - 1);
        }
        qty5LtrCanIndentHeader = findViewById(R.id.qty5LtrCanIndentHeader);
        qty5LtrCanReceiptHeader = findViewById(R.id.qty5LtrCanReceiptHeader);
        qty1LtrCanIndentHeader = findViewById(R.id.qty1LtrCanIndentHeader);
        qty1LtrCanReceiptHeader = findViewById(R.id.qty1LtrCanReceiptHeader);
        quantityInLtrHeader = findViewById(R.id.quantityInLtrHeader);
        qty5LtrHeader = findViewById(R.id.qty5LtrHeader);
        indentLtr5TotalTv = findViewById(R.id.indentLtr5TotalTv);
        quantity5ltrTotal = findViewById(R.id.quantity5ltrTotal);
        indent1LtrTotalTv = findViewById(R.id.indent1LtrTotal);
        ltr1cansTotalText = findViewById(R.id.ltr1cansTotal);
        quantity1ltrTotal = findViewById(R.id.quantity1ltrTotal);
        // The view model is scoped to this activity and carries every JSON request in this class;
        // only the years call goes through Retrofit directly.
        viewModel = new ViewModelProvider(CleaningToolsMEOActivity.this).get(CommonViewModel.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a receiver registered by downloadAcknowledgement needs releasing; without this it
        // would outlive the activity.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * Posts a notification that opens the system downloads list when tapped. The channel is
     * created on every call, and creating a channel whose id already exists leaves it unchanged.
     * Because the notification id is fixed, each new notice replaces the previous one instead of
     * stacking.
     */
    private void displayNotification(String title, String message) {

        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        Intent intent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
        String channelID = "workManager";
        String channelName = "Work Manager";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;

        NotificationChannel channel = new NotificationChannel(channelID, channelName, importance);
        notificationManager.createNotificationChannel(channel);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), channelID);
        RequestBuilder.configure(notificationBuilder, title, message, Notification.FLAG_AUTO_CANCEL, true);
        notificationBuilder.setPriority(Notification.PRIORITY_HIGH).setSmallIcon(2131230943).setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary))
                .setAutoCancel(true).setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), 2131230943));

        notificationManager.notify(191, notificationBuilder.build());
    }

    private void downloadAcknowledgement(String fileUrl) {
        // Hands the form URL to the system DownloadManager, shows a horizontal progress dialog,
        // and registers a receiver that reacts when the download completes.
        final DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fileUrl));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setTitle(getResources().getString(R.string.app_name));
        request.setDescription("Cleaning Chemicals Acknowledgement downloading...");
        Random random = new Random();
        int randomno = random.nextInt(1000);

        // The saved name is a random number from 0 to 999 followed by "1". A draw of 42, for
        // example, saves "Voucher_421.pdf" in the public Downloads folder.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Voucher_" + randomno + "1.pdf");
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // This call replaces the visibility set on the previous line, so the system notification
        // stays visible after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        enqueue = dm.enqueue(request);
        // Nothing on this path updates the dialog's progress; it stays up until the receiver sees
        // a successful, failed or paused status.
        Asyncdialog1 = new ProgressDialog(CleaningToolsMEOActivity.this);
        Asyncdialog1.setMessage("Downloading file. Please wait...");
        Asyncdialog1.setIndeterminate(false);
        Asyncdialog1.setMax(100);
        Asyncdialog1.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        Asyncdialog1.setCancelable(false);
        Asyncdialog1.show();
        // Only one receiver is kept: the previous one is unregistered before it is replaced, so
        // onDestroy has a single receiver to release.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The status is read from DownloadManager using the stored enqueue id. A
                // successful download goes on to mark the acknowledgement on the server, while a
                // failed or paused one only closes the dialog and shows a toast. Any other status
                // leaves the dialog open.
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(enqueue);
                    Cursor c = dm.query(query);
                    if (c.moveToFirst()) {
                        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                            Asyncdialog1.dismiss();
                            Toast.makeText(context, "Download Completed", Toast.LENGTH_SHORT).show();
                            hitUpdateAcknowledgmentFlag();
                        } else if (DownloadManager.STATUS_FAILED == c.getInt(columnIndex)) {
                            Asyncdialog1.dismiss();
                            Toast.makeText(context, "Download Failed", Toast.LENGTH_SHORT).show();
                        } else if (DownloadManager.STATUS_PAUSED == c.getInt(columnIndex)) {
                            Asyncdialog1.dismiss();
                            Toast.makeText(context, "Download Paused", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // The cursor is closed whether or not it contained a row.
                    c.close();
                }

            }
        };
        ContextCompat.registerReceiver(this, receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED);
    }


    /**
     * Copies a URL into the Downloads folder under fileName on a background thread and reports
     * percent progress to Asyncdialog1. Back on the main thread it then either alerts on failure
     * or finishes the acknowledgement steps.
     */
    @SuppressLint("StaticFieldLeak")
    public class DownloadFileFromURL extends AsyncTask<String, Integer, String> {
        @Override
        public String doInBackground(String... f_url) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(f_url[0]);
                // This connection is opened only to read the content length; the bytes are read
                // through a second stream from FirebasePerfUrlConnection.openStream.
                URLConnection conection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                conection.connect();
                // this will be useful so that you can show a tipical 0-100%
                // progress bar
                int lenghtOfFile = conection.getContentLength();

                // download the file
                input = new BufferedInputStream(FirebasePerfUrlConnection.openStream(url), 8192);
                // fileCreate2.capture receives the activity and fileName before the output file is
                // opened.
                cp = new fileCreate2();
                cp.capture(CleaningToolsMEOActivity.this, fileName);
                // Output stream
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName);
                output = new FileOutputStream(file.getAbsolutePath());

                // Reads the file in chunks of 40960 bytes.
                byte data[] = new byte[40960];

                double total = 0;

                while ((count = input.read(data)) != -1) {
                    // The cast applies to total before the multiplication. After 40960 bytes of a
                    // 409600-byte file, the published value is 40960 * 100 / 409600 = 10 percent.
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress((int) total * 100 / lenghtOfFile);
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();
                // The path is returned only after both streams are closed. The finally block also
                // closes them on every path, including when an exception skips the explicit
                // closes.
                return file.getAbsolutePath();
            } catch (Exception e) {
            } finally {
                closeQuietly(output);
                closeQuietly(input);
            }

            // Any exception ends the copy; the null result makes onPostExecute tell the user.
            return null;
        }

        /**
         * Closes a stream that may be null and swallows its IOException, so cleanup cannot replace
         * the outcome of the copy.
         */
        private void closeQuietly(Closeable c) {
            if (c != null) {
                try {
                    c.close();
                } catch (IOException ignored) {
                }
            }
        }

        /**
         * Updating progress bar
         */
        @Override
        public void onProgressUpdate(Integer... progress) {
            // setting progress percentage
            super.onProgressUpdate(progress);
            // Progress values arrive as whole percentages, which match the dialog's maximum of
            // 100.
            Asyncdialog1.setProgress(progress[0]);
        }

        @Override
        public void onPostExecute(String file_url) {
            // dismiss the dialog after the file was downloaded
            Asyncdialog1.dismiss();
            // Nothing is shown once the activity is finishing. A null path means the copy failed.
            // With a path, an already acknowledged record only refreshes the locked view and posts
            // a notification; otherwise the server is told the form was downloaded.
            if (!isFinishing()) {
                if (file_url == null) {
                    AlertUser("Download failed. Please try again");
                    return;
                }
                if (acknowledgeFlag.equalsIgnoreCase("Y")) {
                    displayNotification("Cleaning Chemicals Acknowledgment form", "Acknowledgement Form downloaded successfully");
                    acknowledgementStatus.setVisibility(View.VISIBLE);
                    acknowledgeFlag = "Y";
                    SpannableString string = new SpannableString(getResources().getString(R.string.download_acknowledgement));
                    string.setSpan(new UnderlineSpan(), 0, string.length(), 0);
                    acknowledgement.setText(string);
                    submit.setVisibility(View.GONE);
                    adapter = new DataAdapter();
                    recyclerView.setLayoutManager(new LinearLayoutManager(CleaningToolsMEOActivity.this));
                    recyclerView.setAdapter(adapter);
                    Toast.makeText(CleaningToolsMEOActivity.this, "Downloaded Successfully", Toast.LENGTH_LONG).show();
                } else {
                    hitUpdateAcknowledgmentFlag();
                }
            }


        }

        /**
         * Builds a fresh download dialog on the main thread before doInBackground starts, so
         * onProgressUpdate and onPostExecute have a dialog to update and dismiss.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Toast.makeText(CleaningToolsMEOActivity.this, "Download initiated", Toast.LENGTH_SHORT).show();
            Asyncdialog1 = new ProgressDialog(CleaningToolsMEOActivity.this);
            Asyncdialog1.setMessage("Downloading file. Please wait...");
            Asyncdialog1.setIndeterminate(false);
            Asyncdialog1.setMax(100);
            Asyncdialog1.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            Asyncdialog1.setCancelable(false);
            Asyncdialog1.show();

        }
    }

    /**
     * Shows a message with a single button: the "yes" image is hidden and the "no" image dismisses
     * the dialog. Many error paths in this class build the same CustomAlert pattern inline instead
     * of calling this method.
     */
    final void AlertUser(String alert) {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog alertDialog = new CustomAlert().showAlertDialog(this, typeface, alert);
        ImageView yes = (ImageView) alertDialog.findViewById(R.id.yes);
        ImageView no = (ImageView) alertDialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * This method is used to Call API to generate the acknowledgement
     */
    private void hitAcknowledgmentService() {
        // Without a session id nothing is sent. The user sees a non-cancellable timeout dialog
        // whose button opens LoginActivity with FLAG_ACTIVITY_CLEAR_TOP. The other JSON requests
        // in this class start with the same guard.
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(CleaningToolsMEOActivity.this).create();
            dialog.setTitle(getResources().getString(R.string.app_name));
            dialog.setMessage(getResources().getString(R.string.session_timeout));
            dialog.setCancelable(false);
            dialog.setButton(Dialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
            dialog.show();
        } else {
            if (Common.isConnectedToInternet(this)) {
                String urls = Common.getUrl();
                Asyncdialog.show();
                try {
                    JSONObject json = new JSONObject();
                    json.put("UserID", Common.getUserName());
                    json.put("Module", "Cleaning Tools Acknowledge Generation");
                    json.put("Item", itemType);
                    json.put("Designation", Common.getDesignation());
                    json.put("Version", Common.getVersion());
                    json.put("SessionId", Common.getSessionId());
                    // The record id from the last data or submit response, together with the
                    // selected phase, identifies which form to generate; the phase id is sent
                    // under the key PhaseName.
                    json.put("CleaningChemicalId", cleaningChemicalId);
                    json.put("PhaseName", phaseId);
                    String request = json.toString();
                    // ServiceHit answers asynchronously. onError alerts and then logs the raw
                    // response through ErrorLogger, and onSuccess passes the body to the parser.
                    viewModel.ServiceHit("", request, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(@org.jetbrains.annotations.Nullable java.lang.String response) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(response, getApplicationContext(), 1);
                        }

                        @Override
                        public void onSuccess(@org.jetbrains.annotations.Nullable java.lang.String response) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            parseAcknowledgmentJson(response);
                        }
                    });
                } catch (JSONException e) {
                    AlertUser(ErrorMessageBuilder.buildErrorMessage(e, ExceptionHelper.describe(e), " Please try again later"));
                }
            } else {
                // No request went out on this path, so this only closes the progress dialog before
                // alerting.
                Asyncdialog.dismiss();
                AlertUser(getResources().getString(R.string.switch_on_internet));
            }
        }
    }

    /**
     * This method parses the response captured
     *
     * @param response response from API
     */
    private void parseAcknowledgmentJson(String response) {
        // Code 200 with a non-empty AcknowledgementLink starts the download. Any other code shows
        // the server's Status text, and only 205 goes on to the login screen when that alert is
        // dismissed. optString returns an empty string for a missing key, so a response without a
        // link reaches the invalid-URL alert.
        try {
            JSONObject jsonObject = new JSONObject(response);
            String responseCode = jsonObject.optString("Response_Code");
            String status = jsonObject.optString("Status");
            if (responseCode.equalsIgnoreCase("200")) {
                String acknowledegemntURL = jsonObject.optString("AcknowledgementLink");
                if (acknowledegemntURL != null && !acknowledegemntURL.equalsIgnoreCase("")) {
                    downloadAcknowledgement(acknowledegemntURL);
                } else {
                    AlertUser("Acknowledgement URL is not valid");
                }
            } else {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog1 = customAlert.showAlertDialog(this, typeface, status);
                ImageView yes1 = (ImageView) dialog1.findViewById(R.id.yes);
                ImageView no1 = (ImageView) dialog1.findViewById(R.id.no);
                yes1.setVisibility(View.GONE);
                no1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog1.dismiss();
                        if (responseCode.equalsIgnoreCase("205")) {
                            Intent intent = new Intent(CleaningToolsMEOActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                });
            }
        } catch (JSONException e) {
            // Malformed JSON is reported in a toast with the parser's message, and nothing on
            // screen changes.
            e.printStackTrace();
            Toast.makeText(CleaningToolsMEOActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * This method is used to Call API to display Data
     */
    private void hitDataService() {
        // Fetches the rows for the selected year and phase. It is called from the phase listener,
        // so yearId and phaseId are already set when it runs, and after a submit, where it reloads
        // the same selection.
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(CleaningToolsMEOActivity.this).create();
            dialog.setTitle(getResources().getString(R.string.app_name));
            dialog.setMessage(getResources().getString(R.string.session_timeout));
            dialog.setCancelable(false);
            dialog.setButton(Dialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
            dialog.show();
        } else {
            if (Common.isConnectedToInternet(this)) {
                String urls = Common.getUrl();
                Asyncdialog.show();
                try {
                    JSONObject json = new JSONObject();
                    json.put("UserID", Common.getUserName());
                    json.put("Module", "Cleaning Tools Data Fetching");
                    json.put("Item", itemType);
                    json.put("Designation", Common.getDesignation());
                    json.put("Version", Common.getVersion());
                    json.put("SessionId", Common.getSessionId());
                    json.put("PhaseName", phaseId);
                    json.put("Year", yearId);
                    String request = json.toString();
                    viewModel.ServiceHit("", request, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(@org.jetbrains.annotations.Nullable java.lang.String response) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(response, getApplicationContext(), 1);
                        }

                        @Override
                        public void onSuccess(@org.jetbrains.annotations.Nullable java.lang.String response) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            parseDataJson(response);

                        }
                    });
                } catch (JSONException e) {
                    AlertUser(ErrorMessageBuilder.buildErrorMessage(e, ExceptionHelper.describe(e), " Please try again later"));
                }
            } else {
                // Unlike the phases request, dismissing this offline alert keeps the screen open.
                Asyncdialog.dismiss();
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(CleaningToolsMEOActivity.this, typeface, getResources().getString(R.string.switch_on_internet));
                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * This method parses the response captured
     *
     * @param response response from API
     */
    private void parseDataJson(String response) {
        // Codes 200 and 203 both show the data section and rebuild the supplier and item rows; 203
        // also shows the server's Status once the data is applied. Any other code shows Status
        // alone and leaves the previous rows in chemicalsData. The supplier lists are emptied
        // before the code check, so they are empty after a failing response.
        try {
            JSONObject jsonObject = new JSONObject(response);
            String responseCode = jsonObject.optString("Response_Code");
            String status = jsonObject.optString("Status");
            supplierList = new ArrayList<ArrayList<String>>();
            supplierNamesList = new ArrayList<>();

            if (responseCode.equalsIgnoreCase("200") || responseCode.equalsIgnoreCase("203")) {
                relativeLayout.setVisibility(View.VISIBLE);
                // The record id decides between a first submission and an update: "NA" or an empty
                // string means no saved record.
                cleaningChemicalId = jsonObject.optString("CleaningChemicalId");
                JSONArray supplierArray = jsonObject.optJSONArray("SupplierList");
                JSONArray chemicalsDataArray = jsonObject.optJSONArray("ChemicalsData");
                acknowledgeFlag = jsonObject.optString("Acknowledgement_Flag");
                deoRejectedFlag = jsonObject.optString("DEO_Rejected_Flag");
                phaseName = jsonObject.optString("PhaseName");
                supplierId = jsonObject.optString("SupplierId");
                ArrayList<String> row;
                // Three states drive the buttons. An acknowledged record hides submit and offers
                // to download the form again. A saved but unacknowledged record shows Update and
                // the generate link, plus a cancellation note when deoRejectedFlag is "Y". With no
                // saved record, Submit shows and the link is hidden.
                if (acknowledgeFlag != null && acknowledgeFlag.equalsIgnoreCase("Y")) {
                    SpannableString string = new SpannableString(getResources().getString(R.string.download_acknowledgement));
                    string.setSpan(new UnderlineSpan(), 0, string.length(), 0);
                    acknowledgement.setText(string);
                    acknowledgement.setVisibility(View.VISIBLE);
                    submit.setVisibility(View.GONE);
                    acknowledgementStatus.setVisibility(View.VISIBLE);
                    acknowledgementStatus.setText(R.string.note_acknowledgment_already_generated_you_cannot_edit_the_data_now);
                } else {
                    submit.setVisibility(View.VISIBLE);
                    acknowledgementStatus.setVisibility(View.GONE);
                    if (!cleaningChemicalId.equalsIgnoreCase("NA") && !cleaningChemicalId.equalsIgnoreCase("")) {
                        submit.setText(getResources().getString(R.string.update));
                        submit.setVisibility(View.VISIBLE);
                        SpannableString string = new SpannableString(getResources().getString(R.string.generate_acknowledgement));
                        string.setSpan(new UnderlineSpan(), 0, string.length(), 0);
                        acknowledgement.setText(string);
                        acknowledgement.setVisibility(View.VISIBLE);
                        if (deoRejectedFlag.equalsIgnoreCase("Y")) {
                            acknowledgementStatus.setVisibility(View.VISIBLE);
                            acknowledgementStatus.setText(R.string.note_deo_cancelled);
                        } else {
                            acknowledgementStatus.setVisibility(View.GONE);
                        }
                    } else {
                        acknowledgement.setVisibility(View.GONE);
                        submit.setText(getResources().getString(R.string.submit));
                    }
                }

                // The supplier shown, and the one sent on submit, is always the first entry of
                // SupplierList.
                if (supplierArray != null && supplierArray.length() > 0) {
                    for (int i = 0; i < supplierArray.length(); i++) {
                        row = new ArrayList<>();
                        row.add(supplierArray.getJSONObject(i).optString("SupplierId"));
                        row.add(supplierArray.getJSONObject(i).optString("SupplierName"));
                        supplierNamesList.add(supplierArray.getJSONObject(i).optString("SupplierName"));
                        supplierList.add(row);
                        // With suppliers whose ids are A, B and C and a saved SupplierId of B,
                        // spinnerPos becomes 2, one more than B's index.
                        if (supplierId.equalsIgnoreCase(supplierArray.getJSONObject(i).optString("SupplierId"))) {
                            spinnerPos = i + 1;
                        }
                    }
                    supplierTv.setText(supplierNamesList.get(0));
                    selectedSupplier = supplierList.get(0).get(0);
                }

                // Totals restart from zero and the row table is rebuilt only when ChemicalsData is
                // present; if the array is missing, the previous rows and totals stay.
                if (chemicalsDataArray != null) {
                    ltrCansQuantityTotal = 0;
                    ltr5CansTotal = 0;
                    ltr1CansTotal = 0;
                    chemicalsData = new ArrayList<ArrayList<String>>();
                    for (int i = 0; i < chemicalsDataArray.length(); i++) {
                        row = new ArrayList<>();
                        row.add(chemicalsDataArray.getJSONObject(i).optString("ChemicalId"));
                        row.add(chemicalsDataArray.getJSONObject(i).optString("ChemicalName"));
                        String quantity = chemicalsDataArray.getJSONObject(i).optString("Quantity");
                        row.add(quantity);
                        row.add(chemicalsDataArray.getJSONObject(i).optString("Remarks"));
                        row.add(chemicalsDataArray.optJSONObject(i).optString("IndentValue"));
                        row.add(chemicalsDataArray.optJSONObject(i).optString("NoOfFiveLiterCansIndent"));
                        row.add(chemicalsDataArray.optJSONObject(i).optString("NoOfOneLiterCansIndent"));
                        String noOfFiveLiterCans = chemicalsDataArray.optJSONObject(i).optString("NoOfFiveLiterCansReceipt");
                        row.add(noOfFiveLiterCans);
                        String noOfOneLiterCans = chemicalsDataArray.optJSONObject(i).optString("NoOfOneLiterCansReceipt");
                        row.add(noOfOneLiterCans);
                        chemicalsData.add(row);
                        // Blank values are skipped rather than parsed. Rows with Quantity "3" and
                        // "" sum to 3, and five-litre receipts "2" and "4" give ltr5CansTotal 6,
                        // which the total line below shows as 30 litres.
                        if (quantity.trim().length() > 0) {
                            ltrCansQuantityTotal = ltrCansQuantityTotal + Integer.parseInt(quantity.trim());
                        }
                        if (!noOfFiveLiterCans.trim().isEmpty()) {
                            ltr5CansTotal = ltr5CansTotal + Integer.parseInt(noOfFiveLiterCans);
                        }
                        if (!noOfOneLiterCans.trim().isEmpty()) {
                            ltr1CansTotal = ltr1CansTotal + Integer.parseInt(noOfOneLiterCans);
                        }
                    }
                    ltr5cansTotalText.setText(String.valueOf(ltr5CansTotal));
                    ltr1cansTotalText.setText(String.valueOf(ltr1CansTotal));
                    quantity5ltrTotal.setText(String.valueOf(ltr5CansTotal * 5));
                    // quantity1ltrTotal does double duty: in the can layout it shows the one-litre
                    // can count, and otherwise the single-quantity total.
                    if (itemType.equalsIgnoreCase("Cleaning Chemicals") && selectedPhaseIndentFlag.equalsIgnoreCase("Y")) {
                        quantity1ltrTotal.setText(String.valueOf(ltr1CansTotal));
                    } else {
                        quantity1ltrTotal.setText(String.valueOf(ltrCansQuantityTotal));
                    }
                    // A new adapter is attached when there are rows. For an empty table, the
                    // existing adapter, if any, is notified instead; its getItemCount reads the
                    // new empty list, so the old rows disappear.
                    if (chemicalsData.size() > 0) {
                        adapter = new DataAdapter();
                        recyclerView.setLayoutManager(new LinearLayoutManager(CleaningToolsMEOActivity.this));
                        recyclerView.setAdapter(adapter);
                    } else if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }

                // For 203 the data above has already been applied; this only adds a message that
                // the user can dismiss.
                if (responseCode.equalsIgnoreCase("203")) {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    Dialog dialog1 = customAlert.showAlertDialog(this, typeface, status);
                    ImageView yes1 = (ImageView) dialog1.findViewById(R.id.yes);
                    ImageView no1 = (ImageView) dialog1.findViewById(R.id.no);
                    no1.setVisibility(View.GONE);
                    yes1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog1.dismiss();
                        }
                    });
                }
            } else {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog1 = customAlert.showAlertDialog(this, typeface, status);
                ImageView yes1 = (ImageView) dialog1.findViewById(R.id.yes);
                ImageView no1 = (ImageView) dialog1.findViewById(R.id.no);
                yes1.setVisibility(View.GONE);
                no1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog1.dismiss();
                        // Code 205 sends the user to LoginActivity after the alert; any other
                        // failing code only closes the alert.
                        if (responseCode.equalsIgnoreCase("205")) {
                            Intent intent = new Intent(CleaningToolsMEOActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(CleaningToolsMEOActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * This method is used to Call API to display Phases
     */
    private void hitPhasesService() {
        // Sends IsAnganwadi "N" and the chosen yearId to fetch that year's phases. When offline,
        // the activity closes once the alert is dismissed.
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(CleaningToolsMEOActivity.this).create();
            dialog.setTitle(getResources().getString(R.string.app_name));
            dialog.setMessage(getResources().getString(R.string.session_timeout));
            dialog.setCancelable(false);
            dialog.setButton(Dialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
            dialog.show();
        } else {
            if (Common.isConnectedToInternet(this)) {
                String urls = Common.getUrl();
                Asyncdialog.show();
                try {
                    JSONObject json = new JSONObject();
                    json.put("UserID", Common.getUserName());
                    json.put("Module", "Chemical Tools Phases Fetching");
                    json.put("Item", itemType);
                    json.put("Designation", Common.getDesignation());
                    json.put("Version", Common.getVersion());
                    json.put("SessionId", Common.getSessionId());
                    json.put("IsAnganwadi", "N");
                    json.put("Year", yearId);
                    String request = json.toString();
                    viewModel.ServiceHit("", request, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(@org.jetbrains.annotations.Nullable java.lang.String response) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(response, getApplicationContext(), 1);

                        }

                        @Override
                        public void onSuccess(@org.jetbrains.annotations.Nullable java.lang.String response) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            parsePhasesJson(response);

                        }
                    });
                } catch (JSONException e) {
                    AlertUser(ErrorMessageBuilder.buildErrorMessage(e, ExceptionHelper.describe(e), " Please try again later"));
                }
            } else {
                Asyncdialog.dismiss();
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(CleaningToolsMEOActivity.this, typeface, getResources().getString(R.string.switch_on_internet));
                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        finish();
                    }
                });
            }
        }
    }

    /**
     * This method parses the response captured
     *
     * @param response response from API
     */
    private void parsePhasesJson(String response) {
        // On 200 it rebuilds phaseList and phaseNameList with a "Select" placeholder first, so
        // spinner position i maps to phaseList.get(i). Phases P1 and P2, for example, give
        // positions 0 "Select", 1 "P1" and 2 "P2". The spinner adapter is replaced only when the
        // Phase array exists. Any other code shows Status, then goes to login on 205 or closes the
        // screen otherwise.
        try {
            JSONObject jsonObject = new JSONObject(response);
            String responseCode = jsonObject.optString("Response_Code");
            String status = jsonObject.optString("Status");

            if (responseCode.equalsIgnoreCase("200")) {
                JSONArray phaseArray = jsonObject.optJSONArray("Phase");
                phaseNameList = new ArrayList<>();
                phaseList = new ArrayList<>();
                ArrayList<String> row = new ArrayList<>();
                phaseNameList.add("Select");
                row.add("-1");
                row.add("Select");
                row.add("");
                phaseList.add(row);
                phasesLayout.setVisibility(View.VISIBLE);
                if (phaseArray != null) {
                    for (int i = 0; i < phaseArray.length(); i++) {
                        row = new ArrayList<>();
                        row.add(phaseArray.getJSONObject(i).optString("PhaseId"));
                        row.add(phaseArray.getJSONObject(i).optString("PhaseName"));
                        row.add(phaseArray.getJSONObject(i).optString("IndentFlag"));
                        phaseNameList.add(phaseArray.getJSONObject(i).optString("PhaseName"));
                        phaseList.add(row);
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(CleaningToolsMEOActivity.this,
                            android.R.layout.simple_list_item_1, phaseNameList);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    phaseSpinner.setAdapter(adapter);
                }

                if (responseCode.equalsIgnoreCase("203")) {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    Dialog dialog1 = customAlert.showAlertDialog(this, typeface, status);
                    ImageView yes1 = (ImageView) dialog1.findViewById(R.id.yes);
                    ImageView no1 = (ImageView) dialog1.findViewById(R.id.no);
                    no1.setVisibility(View.GONE);
                    yes1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog1.dismiss();
                            finish();
                        }
                    });
                }
            } else {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog1 = customAlert.showAlertDialog(this, typeface, status);
                ImageView yes1 = (ImageView) dialog1.findViewById(R.id.yes);
                ImageView no1 = (ImageView) dialog1.findViewById(R.id.no);
                yes1.setVisibility(View.GONE);
                no1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog1.dismiss();
                        if (responseCode.equalsIgnoreCase("205")) {
                            Intent intent = new Intent(CleaningToolsMEOActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else {
                            finish();
                        }

                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(CleaningToolsMEOActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * This method is used to Call API to save/submit data
     */
    private void hitSubmitService() {
        // Sends the current chemicalsData back with the record id, supplier, phase and year. A
        // record id of "NA" means the server gets a new record; a saved id turns the same request
        // into an update.
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(CleaningToolsMEOActivity.this).create();
            dialog.setTitle(getResources().getString(R.string.app_name));
            dialog.setMessage(getResources().getString(R.string.session_timeout));
            dialog.setCancelable(false);
            dialog.setButton(Dialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
            dialog.show();
        } else {
            if (Common.isConnectedToInternet(this)) {
                String urls = Common.getUrl();
                Asyncdialog.show();
                try {
                    JSONObject json = new JSONObject();
                    json.put("UserID", Common.getUserName());
                    json.put("Module", "Cleaning Tools Data Submission");
                    json.put("Item", itemType);
                    json.put("Designation", Common.getDesignation());
                    json.put("Version", Common.getVersion());
                    json.put("SessionId", Common.getSessionId());
                    json.put("CleaningChemicalId", cleaningChemicalId);
                    json.put("SupplierId", selectedSupplier);
                    json.put("PhaseName", phaseId);
                    json.put("Year", yearId);
                    JSONArray chemicalsDataArray = new JSONArray();
                    JSONObject ingredientsObject;
                    // Only columns 0, 2, 3, 7 and 8 of each row are sent: id, quantity, remarks
                    // and the two receipt counts. Names and indent values are not sent.
                    for (int i = 0; i < chemicalsData.size(); i++) {
                        ingredientsObject = new JSONObject();
                        ingredientsObject.put("ChemicalId", chemicalsData.get(i).get(0));
                        ingredientsObject.put("Quantity", chemicalsData.get(i).get(2));
                        ingredientsObject.put("Remarks", chemicalsData.get(i).get(3));
                        ingredientsObject.put("NoOfFiveLiterCansReceipt", chemicalsData.get(i).get(7));
                        ingredientsObject.put("NoOfOneLiterCansReceipt", chemicalsData.get(i).get(8));
                        chemicalsDataArray.put(ingredientsObject);
                    }
                    json.put("ChemicalsData", chemicalsDataArray);
                    String request = json.toString();
                    viewModel.ServiceHit("", request, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(@org.jetbrains.annotations.Nullable java.lang.String response) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(response, getApplicationContext(), 1);
                        }

                        @Override
                        public void onSuccess(@org.jetbrains.annotations.Nullable java.lang.String response) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            parseSubmitJson(response);
                        }
                    });
                } catch (JSONException e) {
                    AlertUser(ErrorMessageBuilder.buildErrorMessage(e, ExceptionHelper.describe(e), " Please try again later"));
                }
            } else {
                Asyncdialog.dismiss();
                AlertUser(getResources().getString(R.string.switch_on_internet));
            }
        }


    }

    /**
     * This method parses the response captured
     *
     * @param response response from API
     */
    private void parseSubmitJson(String response) {
        // On 200 it stores the returned record id, shows the acknowledgement link and relabels the
        // button Update. The Status alert appears for every code, and its confirm button always
        // reloads the data with hitDataService, so the rows and totals shown afterwards come from
        // the server. On 205 it also opens the login screen.
        try {
            JSONObject jsonObject = new JSONObject(response);
            String responseCode = jsonObject.optString("Response_Code");
            String status = jsonObject.optString("Status");
            if (responseCode.equalsIgnoreCase("200")) {
                cleaningChemicalId = jsonObject.optString("CleaningChemicalId");
                acknowledgement.setVisibility(View.VISIBLE);
                submit.setText(getResources().getString(R.string.update));
                // Reset here; the reload triggered from the alert recomputes it from the server
                // rows.
                ltrCansQuantityTotal = 0;
            }

            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            CustomAlert customAlert = new CustomAlert();
            Dialog dialog1 = customAlert.showAlertDialog(this, typeface, status);
            ImageView yes1 = (ImageView) dialog1.findViewById(R.id.yes);
            ImageView no1 = (ImageView) dialog1.findViewById(R.id.no);
            no1.setVisibility(View.GONE);
            yes1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog1.dismiss();
                    hitDataService();
                    if (responseCode.equalsIgnoreCase("205")) {
                        Intent intent = new Intent(CleaningToolsMEOActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(CleaningToolsMEOActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Rows of [YearId, YearName, YearDesc], preceded by two "Select" rows. The years spinner
     * listener reads column 0 of the row at the selected position.
     */
    ArrayList<ArrayList<String>> yearsList = new ArrayList<ArrayList<String>>();

    /**
     * This method is used to Call API to display Years
     */
    private void hitYearsService() {
        // Unlike the other requests, this one uses a typed Retrofit call with a request bean and
        // has no session-id guard. It fills the years spinner, or alerts when no years come back.
        if (Common.isConnectedToInternet(this)) {
            CleaningChemicalsYearsRequest request = new CleaningChemicalsYearsRequest();
            request.setUserName(Common.getUserName());
            request.setVersion(Common.getVersion());
            request.setSessionId(Common.getSessionId());
            request.setDesignation(Common.getDesignation());
            request.setModule("Chemical Tools Years Fetching");
            request.setIsAnganwadi("N");
            request.setItemName(itemType);

            Asyncdialog.show();
            new RestAdapter(CleaningToolsMEOActivity.this).createService(ApiCall.class)
                    .getCleaningChemicalsYears(request).enqueue(new Callback<CleaningChemicalsYearsResponse>() {
                        @Override
                        public void onResponse(Call<CleaningChemicalsYearsResponse> call, Response<CleaningChemicalsYearsResponse> response) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            // A null body, for example from an unsuccessful HTTP response, goes
                            // through Common.sessionOutAlert with the no-records message.
                            CleaningChemicalsYearsResponse cleaningChemicalsYearsResponse = response.body();
                            if (cleaningChemicalsYearsResponse != null) {
                                String responseCode = cleaningChemicalsYearsResponse.getResponseCode();
                                String status = cleaningChemicalsYearsResponse.getStatus();
                                ArrayList<String> row;
                                if (responseCode.equalsIgnoreCase("200")) {
                                    ArrayList<YearsData> yearsData = cleaningChemicalsYearsResponse.getYearsData();
                                    phaseNameList = new ArrayList<>();
                                    yearsList = new ArrayList<>();
                                    // selectList is a shared instance, so this also changes the
                                    // list built in initialisingViews. It becomes ["0", "Select"]
                                    // and sits at index 0.
                                    selectList.set(0, "0");
                                    yearsList.add(selectList);
                                    row = new ArrayList<>();
                                    row.add("0");
                                    row.add("Select");
                                    row.add("Select");
                                    yearsList.add(row);
                                    // The phase section stays hidden until a real year is picked.
                                    phasesLayout.setVisibility(View.GONE);
                                    if (yearsData != null && yearsData.size() > 0) {
                                        for (int i = 0; i < yearsData.size(); i++) {
                                            row = new ArrayList<>();
                                            row.add(yearsData.get(i).getYearId());
                                            row.add(yearsData.get(i).getYearName());
                                            row.add(yearsData.get(i).getYearDesc());
                                            yearsList.add(row);
                                        }
                                        ArrayAdapter<String> adapter = new ArrayAdapter<>(CleaningToolsMEOActivity.this,
                                                android.R.layout.simple_list_item_1, Common.getYearsList(yearsList));
                                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        yearsSpinner.setAdapter(adapter);
                                    } else {
                                        AlertUser(getResources().getString(R.string.no_records_found));
                                    }
                                } else if (responseCode.equalsIgnoreCase("203")) {
                                    AlertUser(status);
                                } else {
                                    // Any code other than 200 and 203 is handed to sessionOutAlert
                                    // together with the server's Status.
                                    new Common().sessionOutAlert(CleaningToolsMEOActivity.this, status);
                                }
                            } else {
                                new Common().sessionOutAlert(CleaningToolsMEOActivity.this, getResources().getString(R.string.no_records_found));
                            }
                        }

                        @Override
                        public void onFailure(Call<CleaningChemicalsYearsResponse> call, Throwable t) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            // Failures log the throwable's text and show the generic
                            // connection-error message.
                            ErrorLogger.log(t.toString(), getApplicationContext(), 1);
                        }
                    });
        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * This is Adapter class for Recycler View
     */
    public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

        @NonNull
        @Override
        public DataAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = ErrorMessageBuilder.inflate(parent, R.layout.cleaning_chemical_list_item, parent, false);

            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        /**
         * Binds one chemicalsData row. The first time a holder is bound, it also attaches watchers
         * that write edits back into that row and adjust the running totals. The row fields are
         * disabled when acknowledgeFlag is "Y", but the deoRejectedFlag check runs afterwards and
         * enables them again, so a DEO-cancelled record stays editable even when acknowledged.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull final DataAdapter.ViewHolder holder, final int position) {
            ViewHelper.setSerialNumber(position, 1, holder.sno);

            holder.description.setText(chemicalsData.get(position).get(1));
            holder.remarks.setText(chemicalsData.get(position).get(3));
            if (acknowledgeFlag.equalsIgnoreCase("Y")) {
                holder.ltr5CansReceipt.setEnabled(false);
                holder.ltr1CansReceipt.setEnabled(false);
                holder.quantityInLtrEt.setEnabled(false);
                holder.remarks.setEnabled(false);
            }
            if(deoRejectedFlag.equalsIgnoreCase("Y"))
            {
                holder.ltr5CansReceipt.setEnabled(true);
                holder.ltr1CansReceipt.setEnabled(true);
                holder.quantityInLtrEt.setEnabled(true);
                holder.remarks.setEnabled(true);
            }
            // The can layout shows the indent counts (columns 5 and 6) as text and the receipt
            // counts (columns 7 and 8) as editable fields; otherwise only the quantity field
            // (column 2) is shown.
            if (selectedPhaseIndentFlag.equalsIgnoreCase("Y") && itemType.equalsIgnoreCase("Cleaning Chemicals")) {
                holder.quantity5ltrIndentTv.setVisibility(View.VISIBLE);
                holder.quantity5ltrIndentTv.setText(chemicalsData.get(holder.getAbsoluteAdapterPosition()).get(5));
                holder.ltr5CansReceipt.setVisibility(View.VISIBLE);
                holder.ltr5CansReceipt.setText(chemicalsData.get(holder.getAbsoluteAdapterPosition()).get(7));
                holder.quantity5ltr.setVisibility(View.VISIBLE);
                holder.quantity1ltrIndentTv.setVisibility(View.VISIBLE);
                holder.quantity1ltrIndentTv.setText(chemicalsData.get(holder.getAbsoluteAdapterPosition()).get(6));
                holder.ltr1CansReceipt.setVisibility(View.VISIBLE);
                holder.ltr1CansReceipt.setText(chemicalsData.get(holder.getAbsoluteAdapterPosition()).get(8));
                holder.quantity1ltr.setVisibility(View.VISIBLE);
                holder.quantityInLtrEt.setVisibility(View.GONE);
            } else {
                holder.quantity5ltrIndentTv.setVisibility(View.GONE);
                holder.ltr5CansReceipt.setVisibility(View.GONE);
                holder.quantity5ltr.setVisibility(View.GONE);
                holder.quantity1ltrIndentTv.setVisibility(View.GONE);
                holder.ltr1CansReceipt.setVisibility(View.GONE);
                holder.quantity1ltr.setVisibility(View.GONE);
                holder.quantityInLtrEt.setVisibility(View.VISIBLE);
                holder.quantityInLtrEt.setText(chemicalsData.get(holder.getAbsoluteAdapterPosition()).get(2));
            }
            // The row's litre cells are derived: a five-litre receipt of "3" shows 15, and the
            // one-litre receipt is shown as the same number.
            if (chemicalsData.get(position).get(7).length() > 0) {
                holder.quantity5ltr.setText(String.valueOf(Integer.parseInt(chemicalsData.get(position).get(7)) * 5));
            }
            if (chemicalsData.get(position).get(8).length() > 0) {
                holder.quantity1ltr.setText(chemicalsData.get(position).get(8));
            }
            // Watchers are added once per holder. getItemViewType returns the position, so each
            // position has its own view type and RecyclerView reuses a holder only for that same
            // position; the position captured by the watchers below therefore stays correct. On a
            // rebind, the setText calls above fire these watchers, but subtracting the old text
            // and adding the same text back leaves the totals unchanged.
            if (holder.watchersAdded) {
                return;
            }
            holder.watchersAdded = true;
            holder.remarks.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Remarks are stored in column 3 on every keystroke; clearing the field stores
                    // an empty string.
                    if (charSequence.length() > 0) {
                        chemicalsData.get(position).set(3, charSequence.toString());
                    } else {
                        chemicalsData.get(position).set(3, "");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // the running totals subtract the old value before a change and add the new value after it
            holder.quantityInLtrEt.addTextChangedListener(new TextWatcher() {
                // Changing "12" to "15" runs three steps: beforeTextChanged removes 12,
                // onTextChanged stores "15" in column 2, and afterTextChanged adds 15, so the
                // total moves by 3.
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (charSequence.length() > 0) {
                        ltrCansQuantityTotal = ltrCansQuantityTotal - Integer.parseInt(holder.quantityInLtrEt.getText().toString());
                    }
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (charSequence.length() > 0) {
                        chemicalsData.get(position).set(2, charSequence.toString());
                    } else {
                        chemicalsData.get(position).set(2, "");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 0) {
                        ltrCansQuantityTotal = ltrCansQuantityTotal + Integer.parseInt(holder.quantityInLtrEt.getText().toString());
                    }
                    // The total label is refreshed on every edit, including when the field is
                    // cleared and nothing is added back.
                    quantity1ltrTotal.setText(String.valueOf(ltrCansQuantityTotal));
                }
            });
            // Uses the same subtract-then-add scheme for five-litre receipts. The row's litre cell
            // is five times the count, and both the can total and its litre equivalent are
            // redrawn. Clearing the field stores "" in column 7 and shows 0 litres for the row.
            holder.ltr5CansReceipt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (charSequence.length() > 0) {
                        ltr5CansTotal = ltr5CansTotal - Integer.parseInt(holder.ltr5CansReceipt.getText().toString());
                    }
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (charSequence.length() > 0) {
                        chemicalsData.get(position).set(7, charSequence.toString());
                        int quantity = Integer.parseInt(holder.ltr5CansReceipt.getText().toString()) * 5;
                        holder.quantity5ltr.setText(String.valueOf(quantity));
                    } else {
                        chemicalsData.get(position).set(7, "");
                        holder.quantity5ltr.setText("0");
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 0) {
                        ltr5CansTotal = ltr5CansTotal + Integer.parseInt(holder.ltr5CansReceipt.getText().toString());
                    }
                    ltr5cansTotalText.setText(String.valueOf(ltr5CansTotal));
                    quantity5ltrTotal.setText(String.valueOf(ltr5CansTotal * 5));

                }
            });

            // Uses the same scheme for one-litre receipts, stored in column 8. Here
            // quantity1ltrTotal shows the can total itself, since the code treats each can as one
            // litre.
            holder.ltr1CansReceipt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (charSequence.length() > 0) {
                        ltr1CansTotal = ltr1CansTotal - Integer.parseInt(holder.ltr1CansReceipt.getText().toString());
                    }
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (charSequence.length() > 0) {
                        chemicalsData.get(position).set(8, charSequence.toString());
                        int quantity = Integer.parseInt(holder.ltr1CansReceipt.getText().toString());
                        holder.quantity1ltr.setText(String.valueOf(quantity));
                    } else {
                        chemicalsData.get(position).set(8, "");
                        holder.quantity1ltr.setText("0");
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 0) {
                        ltr1CansTotal = ltr1CansTotal + Integer.parseInt(holder.ltr1CansReceipt.getText().toString());
                    }
                    ltr1cansTotalText.setText(String.valueOf(ltr1CansTotal));
                    quantity1ltrTotal.setText(String.valueOf(ltr1CansTotal));

                }
            });
        }

        @Override
        public int getItemCount() {
            // Reads the field on every call, so after chemicalsData is reassigned a notify call
            // shows the new list.
            return chemicalsData.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Gives each position its own view type; the binding logic above depends on this
            // one-to-one match between holder and row.
            return position;
        }


        /**
         * watchersAdded starts false and is set to true by the first bind, so the watchers are
         * attached only once per holder.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView sno, description, quantity5ltrIndentTv, quantity5ltr, quantity1ltrIndentTv, quantity1ltr;
            EditText ltr5CansReceipt, remarks, ltr1CansReceipt, quantityInLtrEt;
            LinearLayout linear;
            boolean watchersAdded;

            public ViewHolder(View view) {
                super(view);
                sno = view.findViewById(R.id.sno);
                description = view.findViewById(R.id.description);
                ltr5CansReceipt = view.findViewById(R.id.ltr5Cans);
                remarks = view.findViewById(R.id.remarks);
                linear = view.findViewById(R.id.linear);
                quantity5ltrIndentTv = view.findViewById(R.id.noOf5LtrsCansIndentValueTv);
                quantity5ltr = view.findViewById(R.id.quantity5ltr);
                quantity1ltrIndentTv = view.findViewById(R.id.noOf1LtrCanIndentValueTv);
                ltr1CansReceipt = view.findViewById(R.id.ltr1cans);
                quantity1ltr = view.findViewById(R.id.quantity1ltr);
                quantityInLtrEt = view.findViewById(R.id.quantityInLtrEt);
            }
        }
    }

    /**
     * Checks the rows in order and stops at the first problem with a single alert. Outside the can
     * layout only an empty quantity fails. In the can layout each row needs both receipt counts,
     * and neither may exceed its indent count: a five-litre receipt of "6" against an indent of
     * "4" is rejected. An empty table passes.
     */
    private boolean validate() {
        for (int i = 0; i < chemicalsData.size(); i++) {
            if ((!itemType.equalsIgnoreCase("Cleaning Chemicals") || !selectedPhaseIndentFlag.equalsIgnoreCase("Y")) && chemicalsData.get(i).get(2).isEmpty()) {
                AlertUser("Please enter the quantity of " + chemicalsData.get(i).get(1));
                return false;
            } else if (itemType.equalsIgnoreCase("Cleaning Chemicals") && selectedPhaseIndentFlag.equalsIgnoreCase("Y") && chemicalsData.get(i).get(7).isEmpty()) {
                AlertUser("Please enter the number of 5 liter bottles/cans for " + chemicalsData.get(i).get(1));
                return false;
            } else if (itemType.equalsIgnoreCase("Cleaning Chemicals") && selectedPhaseIndentFlag.equalsIgnoreCase("Y") && Integer.parseInt(chemicalsData.get(i).get(7)) > Integer.parseInt(chemicalsData.get(i).get(5))) {
                AlertUser("Received number of 5 liter bottles/cans for " + chemicalsData.get(i).get(1) + " should not be greater than Indent");
                return false;
            } else if (itemType.equalsIgnoreCase("Cleaning Chemicals") && selectedPhaseIndentFlag.equalsIgnoreCase("Y") && chemicalsData.get(i).get(8).isEmpty()) {
                AlertUser("Please enter the number of 1 liter bottles/cans for " + chemicalsData.get(i).get(1));
                return false;
            } else if (itemType.equalsIgnoreCase("Cleaning Chemicals") && selectedPhaseIndentFlag.equalsIgnoreCase("Y") && Integer.parseInt(chemicalsData.get(i).get(8)) > Integer.parseInt(chemicalsData.get(i).get(6))) {
                AlertUser("Received number of 1 liter bottles/cans for " + chemicalsData.get(i).get(1) + " should not be greater than Indent");
                return false;
            }
        }
        return true;
    }

    private void onLogoutClick(View view) {
        Common.logoutService(CleaningToolsMEOActivity.this);
    }

    /**
     * Opens the dashboard with FLAG_ACTIVITY_CLEAR_TOP, which closes any activities above an
     * existing DashBoard in the task.
     */
    private void openDashboard(View view) {
        Intent dashboard = new Intent(getApplicationContext(), DashBoard.class);
        dashboard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(dashboard);
    }

    // Shows the acknowledgement alert message
    private void showAcknowledgmentDialog(View view) {
        // The message differs when a form has already been generated. In both cases only the
        // confirm button starts generation; the other button just closes the dialog.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog alertDialog;
        if (acknowledgeFlag.equalsIgnoreCase("Y")) {
            alertDialog = new CustomAlert().showAlertDialog(CleaningToolsMEOActivity.this, typeface, getResources().getString(R.string.regenerate_acknowledgment_alert));
        } else {
            alertDialog = new CustomAlert().showAlertDialog(CleaningToolsMEOActivity.this, typeface, getResources().getString(R.string.acknowledgment_alert));
        }
        ImageView yes = (ImageView) alertDialog.findViewById(R.id.yes);
        ImageView no = (ImageView) alertDialog.findViewById(R.id.no);
        yes.setOnClickListener(v -> {
            alertDialog.dismiss();
            hitAcknowledgmentService();
        });
        no.setOnClickListener(v -> alertDialog.dismiss());
    }

    // Marks the acknowledgement as downloaded on the server
    private void hitUpdateAcknowledgmentFlag() {
        // Reached after a successful download. It sends Flag "Y" with the record id, the phase and
        // MandalId, and shows the progress dialog only while the activity is not finishing.
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(CleaningToolsMEOActivity.this).create();
            dialog.setTitle(getResources().getString(R.string.app_name));
            dialog.setMessage(getResources().getString(R.string.session_timeout));
            dialog.setCancelable(false);
            dialog.setButton(Dialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
            dialog.show();
        } else {
            if (Common.isConnectedToInternet(this)) {
                String urls = Common.getUrl();
                try {
                    JSONObject json = new JSONObject();
                    json.put("UserID", Common.getUserName());
                    json.put("Module", "Cleaning Tools Acknowledgment Flag");
                    json.put("Item", itemType);
                    json.put("Designation", Common.getDesignation());
                    json.put("Version", Common.getVersion());
                    json.put("Flag", "Y");
                    json.put("CleaningChemicalId", cleaningChemicalId);
                    json.put("SessionId", Common.getSessionId());
                    json.put("MandalId", Common.getMandalId());
                    json.put("PhaseName", phaseId);
                    if (!isFinishing()) {
                        if (Asyncdialog != null) {
                            Asyncdialog.show();
                        }
                    }
                    String request = json.toString();
                    viewModel.ServiceHit("", request, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(@org.jetbrains.annotations.Nullable java.lang.String response) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(response, getApplicationContext(), 1);
                        }

                        @Override
                        public void onSuccess(@org.jetbrains.annotations.Nullable java.lang.String response) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            parseAcknowledgmentFlagJson(response);
                        }
                    });
                } catch (JSONException e) {
                    AlertUser(ErrorMessageBuilder.buildErrorMessage(e, ExceptionHelper.describe(e), " Please try again later"));
                }

            } else {
                // No progress dialog was shown on this path, so only the alert is needed.
                AlertUser(getResources().getString(R.string.switch_on_internet));
            }
        }

    }

    private void parseAcknowledgmentFlagJson(String response) {
        // On 200 the record becomes acknowledged locally: a notification is posted, the lock note
        // appears, submit is hidden and a new adapter is attached. Other codes show Status, and
        // 205 also leads to login.
        try {
            JSONObject jsonObject = new JSONObject(response);
            String responseCode = jsonObject.optString("Response_Code");
            String status = jsonObject.optString("Status");
            if (responseCode.equalsIgnoreCase("200")) {
                displayNotification("Cleaning Chemicals Acknowledgment form", "Acknowledgement Form downloaded successfully");
                acknowledgementStatus.setVisibility(View.VISIBLE);
                acknowledgementStatus.setText(R.string.note_acknowledgment_already_generated_you_cannot_edit_the_data_now);
                acknowledgeFlag = "Y";
                SpannableString string = new SpannableString(getResources().getString(R.string.download_acknowledgement));
                string.setSpan(new UnderlineSpan(), 0, string.length(), 0);
                acknowledgement.setText(string);
                submit.setVisibility(View.GONE);
                // A new adapter makes every row bind again with acknowledgeFlag now "Y", which
                // disables the row fields unless deoRejectedFlag is "Y".
                adapter = new DataAdapter();
                recyclerView.setLayoutManager(new LinearLayoutManager(CleaningToolsMEOActivity.this));
                recyclerView.setAdapter(adapter);
                Toast.makeText(CleaningToolsMEOActivity.this, "Downloaded Successfully", Toast.LENGTH_LONG).show();
            } else {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog1 = customAlert.showAlertDialog(this, typeface, status);
                ImageView yes1 = (ImageView) dialog1.findViewById(R.id.yes);
                ImageView no1 = (ImageView) dialog1.findViewById(R.id.no);
                yes1.setVisibility(View.GONE);
                no1.setOnClickListener(view -> {
                    dialog1.dismiss();
                    if (responseCode.equalsIgnoreCase("205")) {
                        Intent intent = new Intent(CleaningToolsMEOActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(CleaningToolsMEOActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
