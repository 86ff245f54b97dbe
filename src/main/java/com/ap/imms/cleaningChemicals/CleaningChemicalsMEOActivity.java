/*
 * Runs one screen where the logged-in user records cleaning-chemical cans received, for a chosen
 * year and phase, and then produces an acknowledgement PDF. The calls run in a fixed chain.
 * onCreate asks for the years. Choosing a year loads the phases, and choosing a phase loads the
 * suppliers and chemical rows into a RecyclerView, where the user edits can counts and remarks in
 * place. Submit checks the rows in validate and posts them; the acknowledgement link then asks the
 * server for a PDF link, downloads it through DownloadManager, and reports the acknowledgement
 * flag, which locks the table. The table, the response handlers and the submit payload all share
 * the chemicalsData rows and the status strings cleaningChemicalId, acknowledgeFlag and
 * deoRejectedFlag.
 */
package com.ap.imms.cleaningChemicals;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.RequestBuilder;
import app.util.ViewHelper;

import support.ExceptionHelper;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DownloadManager;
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
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.CleaningChemicalsYearsRequest;
import com.ap.imms.beans.CleaningChemicalsYearsResponse;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CommonSharedPreference;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.app.NotificationCompat;

/**
 * Most fields are screen state that the response parsers write and the adapter, validate and the
 * request builders read. initialisingViews must run first, because it creates the progress dialog,
 * view model and shared preference that every service call uses.
 */
public class CleaningChemicalsMEOActivity extends AppCompatActivity {


    /**
     * Supplier names, kept parallel to supplierList; both lists are rebuilt from scratch each time
     * a data response is parsed.
     */
    private ArrayList<String> supplierNamesList = new ArrayList<>();
    private ArrayList<String> phaseNameList = new ArrayList<>();
    /**
     * Each row holds [SupplierId, SupplierName] as returned by the data service.
     */
    private ArrayList<ArrayList<String>> supplierList = new ArrayList<>();
    /**
     * Each row holds [PhaseId, PhaseName, IndentFlag]. A "Select" placeholder sits at index 0, so
     * a spinner position can be used directly as an index here.
     */
    private ArrayList<ArrayList<String>> phaseList = new ArrayList<>();
    /**
     * Each row holds [id, label] for one year. Once loaded, a "-1"/"Select" placeholder occupies
     * index 0, which keeps spinner positions and list indices aligned.
     */
    ArrayList<ArrayList<String>> yearsList = new ArrayList<>();
    /**
     * One row per chemical: 0 ChemicalId, 1 ChemicalName, 2 five-litre cans, 3 one-litre cans, 4
     * Remarks, 5 five-litre indent, 6 one-litre indent. The adapter's text watchers write columns
     * 2 to 4 in place, and validate and hitSubmitService read them back.
     */
    private ArrayList<ArrayList<String>> chemicalsData = new ArrayList<>();

    private TextView supplierTV, ltr5cansTotalText, ltr1cansTotalText, quantity5ltrTotal, quantity1ltrTotal, acknowledgement, acknowledgementStatus;
    private TextView qty5LtrCanIndentHeader,qty1LtrCanIndentHeader;
    private Button submit;
    private Spinner phaseSpinner;

    private RecyclerView recyclerView;
    private RelativeLayout relativeLayout;

    /**
     * Running sums of the can counts across all rows. parseDataJson rebuilds them from zero, and
     * the adapter's watchers adjust them as fields change.
     */
    private int ltr5cansTotal = 0;
    private int ltr1cansTotal = 0;
    private int spinnerPos = 0;

    /**
     * Its value decides whether the button reads Submit or Update and whether the
     * generate-acknowledgement link is shown. The data response and a successful submit both
     * overwrite it.
     */
    private String cleaningChemicalId = "NA"; // For Update case cleaning chemical id value will be there.
    /**
     * "Y" once the acknowledgement exists: the table becomes read-only, submit is hidden and the
     * link switches to download.
     */
    private String acknowledgeFlag = "N";
    /**
     * "Y" makes the rows editable again and relabels the button Update. The bind step checks it
     * last, so it overrides the acknowledgement lock.
     */
    private String deoRejectedFlag = "N";
    /**
     * phaseId and yearId are sent in the phase, data and submit requests; yearId goes back to ""
     * when the year placeholder is selected.
     */
    private String supplierId = "NA";
    private String phaseId = "NA";
    private String yearId = "";

    /**
     * Progress dialog shared by every service call; initialisingViews creates it as
     * non-cancelable.
     */
    ProgressDialog Asyncdialog;
    /**
     * Progress dialog for acknowledgement downloads; it is recreated for each download.
     */
    private ProgressDialog Asyncdialog1;
    /**
     * Id of the most recent DownloadManager job. The completion receiver looks up the status of
     * this job only.
     */
    private long enqueue;
    /**
     * At most one completion receiver is kept registered: downloadAcknowledgement unregisters the
     * old one before making a new one, and onDestroy unregisters the last.
     */
    private BroadcastReceiver receiver;
    private fileCreate2 cp;

    private TextView noOfClustersTV, noOfConfirmedClustersTv, noOfSchoolsTv, meoNoteTv;
    private LinearLayout noOfClustersLayout, noOfConfirmedClustersLayout, noOfSchoolsLayout;

    Spinner yearsSpinner;
    int selectedYear = 0;
    private LinearLayout phasesLayout;
    private String phaseName = "";
    /**
     * IndentFlag of the selected phase. When it is "Y", indent columns are shown and validate caps
     * each received count at its indent.
     */
    private String indentFlagForSelctedPhase = "";
    /**
     * Placeholder year row ["-1", "Select"] that hitYearsService inserts at the top of yearsList.
     */
    ArrayList<String> selectList;
    String currentFY = "";


    private CommonViewModel viewModel;
    private CommonSharedPreference sharedPreference;

    /**
     * Cluster and school counts as strings, read from the data response and sent back unchanged
     * with the submit request.
     */
    private String noOfClustersValue = "";
    private String noOfConfirmedClustersValue = "";
    private String noOfSchoolsValue = "";

    /**
     * Built once, when the activity instance is created, from the user name and the current time
     * in milliseconds. The user name is read at that moment, and both file-download paths reuse
     * the same name.
     */
    private final String fileName = Common.getUserName() + Calendar.getInstance().getTimeInMillis() + " Cleaning Chemicals Acknowledgement Form.pdf";

    /**
     * Shows a one-button message dialog: the yes image is hidden and the no image only dismisses
     * it. Most error paths and simple notices go through this method.
     */
    final void AlertUser(String messageStr) {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(CleaningChemicalsMEOActivity.this, typeface, messageStr);
        final ImageView yesButton = dialog.findViewById(R.id.yes);
        final ImageView noButton = dialog.findViewById(R.id.no);
        yesButton.setVisibility(View.GONE);
        noButton.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Posts a notification whose tap opens the system downloads view. The channel is created on
     * every call; creating a channel that already exists has no effect.
     */
    private void displayNotification(String Title, String Message) {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        Intent intent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // FLAG_IMMUTABLE gives the pending intent the explicit mutability flag that newer Android
        // versions require.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationChannel notificationChannel = new NotificationChannel("workManager", "Work Manager", NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(notificationChannel);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "workManager");
        RequestBuilder.setContent(builder, Title, Message, 16, true);
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
        builder.setSmallIcon(R.drawable.ic_stat_onesignal_default);
        builder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        builder.setColorized(true);
        builder.setContentIntent(pendingIntent);
        builder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.ic_stat_onesignal_default));
        // The id is fixed, so each posted notification replaces the previous one rather than
        // stacking.
        notificationManager.notify(171, builder.build());
    }

    /**
     * Queues the acknowledgement PDF with the system DownloadManager, shows a progress dialog and
     * registers a receiver for completion. When the receiver sees success it calls
     * hitUpdateAcknowledgmentFlag, so a successful download is what sets the acknowledgement flag
     * on the server.
     */
    private void downloadAcknowledgement(String link) {
        DownloadManager downloadManager;
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);//DOWNLOAD_SERVICE is a public String constants at a system level.

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(link));

        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setTitle(getResources().getString(R.string.app_name));
        request.setDescription("Cleaning Chemicals Acknowledgement downloading...");
        Random random = new Random();
        // The name is "Voucher_" followed by a random number from 0 to 999 and then "1". A draw of
        // 42, for example, gives "Voucher_421.pdf" in the public Downloads folder.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Voucher_" + random.nextInt(1000) + "1" + ".pdf");

        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // The second call replaces the first, so the system notification stays up during the
        // download and remains after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        enqueue = downloadManager.enqueue(request);

        // The dialog is closed only from the receiver, when the queried job reports success,
        // failure or pause.
        Asyncdialog1 = new ProgressDialog(CleaningChemicalsMEOActivity.this);
        Asyncdialog1.setMessage("Downloading file. Please wait...");
        Asyncdialog1.setIndeterminate(false);
        Asyncdialog1.setMax(100);
        Asyncdialog1.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        Asyncdialog1.setCancelable(false);
        Asyncdialog1.show();
        // Dropping the earlier receiver keeps a second download from leaving two listeners that
        // would both react to the completion broadcast.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The completion broadcast reaches every registered listener, so the job's status
                // is read from DownloadManager by the stored enqueue id rather than assumed from
                // the broadcast.
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(enqueue);
                    Cursor c = downloadManager.query(query);
                    // An empty cursor, or a status other than success, failure or pause, leaves
                    // the progress dialog showing.
                    if (c.moveToFirst()) {
                        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                            Asyncdialog1.dismiss();
                            Toast.makeText(context, "Download Completed", Toast.LENGTH_SHORT).show();
                            // Only a successful download goes on to record the acknowledgement
                            // flag with the server.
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
        // Receivers registered at runtime must state an export flag on newer Android versions;
        // ContextCompat passes it through on every version.
        ContextCompat.registerReceiver(this, receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED);

    }

    /**
     * Asks for confirmation before generating the acknowledgement. The text depends on
     * acknowledgeFlag ("Y" shows the regenerate wording), yes leads to confirmAcknowledgment and
     * no only closes the dialog.
     */
    private void showAcknowledgementDialog(View view) {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog;
        if (acknowledgeFlag.equalsIgnoreCase("Y")) {
            dialog = new CustomAlert().showAlertDialog(this, typeface, getResources().getString(R.string.regenerate_acknowledgment_alert));
        } else {
            dialog = new CustomAlert().showAlertDialog(this, typeface, getResources().getString(R.string.acknowledgment_alert));
        }
        final ImageView yesButton = dialog.findViewById(R.id.yes);
        final ImageView noButton = dialog.findViewById(R.id.no);
        yesButton.setOnClickListener(view1 -> confirmAcknowledgment(dialog, view1));
        noButton.setOnClickListener(view12 -> dismissDialogOnly(dialog, view12));
    }

    /**
     * Closes the confirmation dialog before the request starts so that the progress dialog is the
     * only thing on screen.
     */
    private void confirmAcknowledgment(Dialog dialog, View view) {
        dialog.dismiss();
        hitAcknowledgmentService();
    }

    private static void dismissDialogOnly(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Takes one of three paths. With no session id it shows a non-cancelable timeout alert whose
     * button opens login. When online it posts the acknowledgement-generation request for the
     * current record and phase and hands the reply to parseAcknowledgmentJson. When offline it
     * shows the switch-on-internet message.
     */
    private void hitAcknowledgmentService() {
        if (Common.getSessionId() == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(CleaningChemicalsMEOActivity.this);
            final AlertDialog alert = builder.create();
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setMessage(getResources().getString(R.string.session_timeout));
            alert.setCancelable(false);
            alert.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> redirectToLoginFromAcknowledgment(dialog, which));
            alert.show();
        } else if (Common.isConnectedToInternet(CleaningChemicalsMEOActivity.this)) {
            Common.getUrl();
            Asyncdialog.show();

            try {

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("UserID", Common.getUserName());
                jsonObject.put("Module", "Cleaning Chemicals Acknowledge Generation");
                jsonObject.put("Designation", Common.getDesignation());
                jsonObject.put("Version", Common.getVersion());
                jsonObject.put("SessionId", Common.getSessionId());
                jsonObject.put("CleaningChemicalId", cleaningChemicalId);
                // The key is PhaseName, but the value sent is the selected phase id.
                jsonObject.put("PhaseName", phaseId);
                jsonObject.put("IsClusterHM", sharedPreference.getKeyClusterHM());

                String jsonString = jsonObject.toString();
                viewModel.ServiceHit("", jsonString, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String errorMsg) {
                        // Closes the progress dialog only if it exists, is showing and the
                        // activity is not finishing; the same guard appears in every ServiceHit
                        // callback in this class.
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        // The user sees a generic connection message, while the raw error text
                        // goes to ErrorLogger.
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.showMessage(errorMsg, getApplicationContext(), 1);
                    }

                    @Override
                    public void onSuccess(String responseData) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        parseAcknowledgmentJson(responseData);
                    }
                });

            } catch (JSONException e) {
                AlertUser(ErrorMessageBuilder.buildMessage(e, ExceptionHelper.startMessage(e), " Please try again later"));
            }
        } else {
            Asyncdialog.dismiss();
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * CLEAR_TOP brings an existing LoginActivity in the task to the front and closes the
     * activities above it, this screen included; the other redirect methods work the same way.
     */
    private void redirectToLoginFromAcknowledgment(DialogInterface dialog, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Streams a file from a URL into public Downloads under fileName, showing percentage progress.
     * It returns the saved path, or null on any failure, and onPostExecute decides what happens
     * next.
     */
    @SuppressLint("StaticFieldLeak")
    public class DownloadFileFromURL extends AsyncTask<String, Integer, String> {

        /**
         * Receives the percentages published from doInBackground and moves the horizontal progress
         * bar.
         */
        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            Asyncdialog1.setProgress(values[0]);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Asyncdialog1 = new ProgressDialog(CleaningChemicalsMEOActivity.this);
            Asyncdialog1.setMessage("Acknowledgement download in progress. Please wait...");
            Asyncdialog1.setIndeterminate(false);
            Asyncdialog1.setMax(100);
            Asyncdialog1.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            Asyncdialog1.setCancelable(false);
            Asyncdialog1.show();
        }

        /**
         * Runs off the UI thread. It opens a connection to read the content length, opens a stream
         * from the same URL, and copies it chunk by chunk into the Downloads file, publishing
         * progress after each chunk.
         */
        @Override
        public String doInBackground(String... strings) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(strings[0]);
                // The connection is wrapped by Firebase Performance so that the request is
                // recorded. connect() fetches the headers, which include the length used for the
                // percentage.
                URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                connection.connect();

                // total size, used for the progress percentage
                int lengthOfFile = connection.getContentLength();

                // Input stream
                input = new BufferedInputStream(FirebasePerfUrlConnection.openStream(
                        url), 8192);

                // Output stream
                cp = new fileCreate2();
                cp.capture(CleaningChemicalsMEOActivity.this, fileName);

                // The target path is the public Downloads folder plus fileName, the same name
                // downloadFile uses with DownloadManager.
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName);
                output = new FileOutputStream(file.getAbsolutePath());

                byte[] data = new byte[40960];
                double total = 0;
                // After each read, total holds the bytes copied so far. Example: with a content
                // length of 40960, after the first 20480 bytes, 20480 * 100 / 40960 publishes 50.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress((int) total * 100 / lengthOfFile);

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();
                // The absolute path is returned as the success signal to onPostExecute.
                return file.getAbsolutePath();
            } catch (Exception e) {
                // download errors are reported to the user in onPostExecute
            } finally {
                // Runs after the explicit closes as well. closeQuietly skips nulls and swallows
                // IOException, so a stream that was never opened, or is already closed, cannot
                // replace the method's result with an exception.
                closeQuietly(output);
                closeQuietly(input);
            }
            // Reached only after an exception; null tells onPostExecute to report a failed
            // download.
            return null;
        }

        /**
         * Closes the stream if it is present, ignoring IOException; it is used only in
         * doInBackground's finally block.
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
         * Always closes the progress dialog, then does UI work only while the activity is not
         * finishing.
         */
        @Override
        public void onPostExecute(String isSuccess) {
            Asyncdialog1.dismiss();
            if (!isFinishing()) {
                if (isSuccess == null) {
                    AlertUser("Download failed. Please try again");
                    return;
                }
                // When the acknowledgement already existed, it locks the screen locally and
                // rebinds the table. Otherwise it asks the server to record the flag first, and
                // parseAcknowledgmentFlagJson applies the same lock.
                if (acknowledgeFlag.equalsIgnoreCase("Y")) {
                    displayNotification("Cleaning Chemicals Acknowledgment form", "Acknowledgement Form downloaded successfully");
                    acknowledgementStatus.setVisibility(View.VISIBLE);
                    acknowledgeFlag = "Y";
                    acknowledgement.setVisibility(View.VISIBLE);
                    submit.setVisibility(View.GONE);
                    adapter = new DataAdapter();
                    ExceptionHelper.setLinearLayout(LinearLayoutManager.VERTICAL, recyclerView);
                    recyclerView.setAdapter(adapter);
                    Toast.makeText(CleaningChemicalsMEOActivity.this, "Downloaded Successfully", Toast.LENGTH_LONG).show();
                } else {
                    hitUpdateAcknowledgmentFlag();
                }
            }
        }
    }

    /**
     * Tells the server the acknowledgement has been produced (Flag "Y") for this record, mandal
     * and phase. It uses the same session, online and offline handling as the other requests, and
     * the reply goes to parseAcknowledgmentFlagJson.
     */
    private void hitUpdateAcknowledgmentFlag() {

        if (Common.getSessionId() == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(CleaningChemicalsMEOActivity.this);
            final AlertDialog alert = builder.create();
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setMessage(getResources().getString(R.string.session_timeout));
            alert.setCancelable(false);
            alert.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> redirectToLoginFromFlag(dialog, which));
            alert.show();
        } else if (Common.isConnectedToInternet(CleaningChemicalsMEOActivity.this)) {
            Common.getUrl();
            Asyncdialog.show();

            try {

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("UserID", Common.getUserName());
                jsonObject.put("Module", "Cleaning Chemicals Acknowledge Flag");
                jsonObject.put("Designation", Common.getDesignation());
                jsonObject.put("Version", Common.getVersion());
                jsonObject.put("Flag", "Y");
                jsonObject.put("CleaningChemicalId", cleaningChemicalId);
                jsonObject.put("SessionId", Common.getSessionId());
                jsonObject.put("MandalId", Common.getMandalId());
                jsonObject.put("PhaseName", phaseId);
                jsonObject.put("IsClusterHM", sharedPreference.getKeyClusterHM());

                String jsonString = jsonObject.toString();
                viewModel.ServiceHit("", jsonString, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String errorMsg) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.showMessage(errorMsg, getApplicationContext(), 1);
                    }

                    @Override
                    public void onSuccess(String responseData) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        parseAcknowledgmentFlagJson(responseData);
                    }
                });

            } catch (JSONException e) {
                AlertUser(ErrorMessageBuilder.buildMessage(e, ExceptionHelper.startMessage(e), " Please try again later"));
            }
        } else {
            Asyncdialog.dismiss();
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    private void redirectToLoginFromFlag(DialogInterface dialog, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Loads the suppliers and chemical rows for the selected phase and year and passes them to
     * parseDataJson. Offline, it shows its own one-button dialog, which only dismisses.
     */
    private void hitDataService() {

        if (Common.getSessionId() == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final AlertDialog alert = builder.create();
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setMessage(getResources().getString(R.string.session_timeout));
            alert.setCancelable(false);
            alert.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> redirectToLoginFromData(dialog, which));
            alert.show();
        } else if (Common.isConnectedToInternet(this)) {
            Common.getUrl();
            Asyncdialog.show();

            try {

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("UserID", Common.getUserName());
                jsonObject.put("Module", "Cleaning Chemicals Data Fetching");
                jsonObject.put("Designation", Common.getDesignation());
                jsonObject.put("Version", Common.getVersion());
                jsonObject.put("SessionId", Common.getSessionId());
                jsonObject.put("PhaseName", phaseId);
                jsonObject.put("Year", yearId);
                jsonObject.put("IsClusterHM", sharedPreference.getKeyClusterHM());

                String jsonString = jsonObject.toString();
                viewModel.ServiceHit("", jsonString, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String errorMsg) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.showMessage(errorMsg, getApplicationContext(), 1);
                    }

                    @Override
                    public void onSuccess(String responseData) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        parseDataJson(responseData);
                    }
                });

            } catch (JSONException e) {
                AlertUser(ErrorMessageBuilder.buildMessage(e, ExceptionHelper.startMessage(e), " Please try again later"));
            }
        } else {
            Asyncdialog.dismiss();
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            Dialog dialog = new CustomAlert().showAlertDialog(this, typeface, getResources().getString(R.string.switch_on_internet));
            final ImageView yesButton = dialog.findViewById(R.id.yes);
            final ImageView noButton = dialog.findViewById(R.id.no);
            yesButton.setVisibility(View.GONE);
            noButton.setOnClickListener(view -> dismissDataAlert(dialog, view));
        }
    }

    private static void dismissDataAlert(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void redirectToLoginFromData(DialogInterface dialog, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Fetches the cleaning-chemical phases for the selected year (IsAnganwadi "N") and passes them
     * to parsePhasesJson. Offline, the dialog's button also finishes the activity.
     */
    private void hitPhasesService() {

        if (Common.getSessionId() == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(CleaningChemicalsMEOActivity.this);
            final AlertDialog alert = builder.create();
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setMessage(getResources().getString(R.string.session_timeout));
            alert.setCancelable(false);
            alert.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> redirectToLoginFromPhases(dialog, which));
            alert.show();
        } else if (Common.isConnectedToInternet(this)) {
            Common.getUrl();
            Asyncdialog.show();

            try {

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("UserID", Common.getUserName());
                jsonObject.put("Module", "Chemical Tools Phases Fetching");
                jsonObject.put("Item", "Cleaning Chemicals");
                jsonObject.put("Designation", Common.getDesignation());
                jsonObject.put("Version", Common.getVersion());
                jsonObject.put("SessionId", Common.getSessionId());
                jsonObject.put("IsAnganwadi", "N");
                jsonObject.put("Year", yearId);
                jsonObject.put("IsClusterHM", sharedPreference.getKeyClusterHM());

                String jsonString = jsonObject.toString();
                viewModel.ServiceHit("", jsonString, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String errorMsg) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.showMessage(errorMsg, getApplicationContext(), 1);
                    }

                    @Override
                    public void onSuccess(String responseData) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        parsePhasesJson(responseData);
                    }
                });

            } catch (JSONException e) {
                AlertUser(ErrorMessageBuilder.buildMessage(e, ExceptionHelper.startMessage(e), " Please try again later"));
            }
        } else {
            Asyncdialog.dismiss();
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            Dialog dialog = new CustomAlert().showAlertDialog(CleaningChemicalsMEOActivity.this, typeface, getResources().getString(R.string.switch_on_internet));
            final ImageView yesButton = dialog.findViewById(R.id.yes);
            final ImageView noButton = dialog.findViewById(R.id.no);
            yesButton.setVisibility(View.GONE);
            noButton.setOnClickListener(view -> dismissPhasesAndFinish(dialog, view));
        }
    }

    /**
     * Closes the offline dialog and leaves the screen, since nothing further can load without
     * phases.
     */
    private void dismissPhasesAndFinish(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    private void redirectToLoginFromPhases(DialogInterface dialog, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Fetches the selectable years. It is the only request here sent through Retrofit with a typed
     * request and response object; the others go through CommonViewModel.ServiceHit as raw JSON
     * strings. Unlike the others, it does not check the session first.
     */
    private void hitYearsService() {
        if (Common.isConnectedToInternet(this)) {
            CleaningChemicalsYearsRequest cleaningChemicalsYearsRequest = new CleaningChemicalsYearsRequest();
            cleaningChemicalsYearsRequest.setUserName(Common.getUserName());
            cleaningChemicalsYearsRequest.setVersion(Common.getVersion());
            cleaningChemicalsYearsRequest.setSessionId(Common.getSessionId());
            cleaningChemicalsYearsRequest.setDesignation(Common.getDesignation());
            cleaningChemicalsYearsRequest.setModule("Chemical Tools Years Fetching");
            cleaningChemicalsYearsRequest.setIsAnganwadi("N");
            cleaningChemicalsYearsRequest.setItemName("Cleaning Chemicals");
            cleaningChemicalsYearsRequest.setIsClusterHM(sharedPreference.getKeyClusterHM());

            Asyncdialog.show();
            RestAdapter adapter = new RestAdapter(this);
            ApiCall apiCall = adapter.createService(ApiCall.class);
            Call<CleaningChemicalsYearsResponse> call = apiCall.getCleaningChemicalsYears(cleaningChemicalsYearsRequest);

            call.enqueue(new Callback<CleaningChemicalsYearsResponse>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onResponse(Call<CleaningChemicalsYearsResponse> call, Response<CleaningChemicalsYearsResponse> response) {

                    if (Asyncdialog.isShowing()) {
                        Asyncdialog.dismiss();
                    }

                    String status = "", responseCode = "";
                    ArrayList<ArrayList<String>> yearsListFromService;
                    try {
                        CleaningChemicalsYearsResponse data = response.body();

                        status = data.getStatus();
                        responseCode = data.getResponseCode();

                        // Codes "200" and "203" both fill the spinner; "203" also shows the
                        // server's status text in a dialog. Any other code shows that text through
                        // AlertUser.
                        if (responseCode.equalsIgnoreCase("200") || responseCode.equalsIgnoreCase("203")) {
                            yearsListFromService = data.getYears();
                            yearsList = new ArrayList<>();

                            // Copies the first two columns of each server row. The placeholder is
                            // then inserted at index 0, so spinner position 1 maps to the first
                            // server year.
                            if (yearsListFromService != null) {
                                if (yearsListFromService.size() > 0) {
                                    for (int i = 0; i < yearsListFromService.size(); i++) {
                                        ArrayList<String> arrayList = new ArrayList<>();
                                        arrayList.add(yearsListFromService.get(i).get(0));
                                        arrayList.add(yearsListFromService.get(i).get(1));
                                        yearsList.add(arrayList);
                                    }

                                    selectList = new ArrayList<>();
                                    selectList.add("-1");
                                    selectList.add("Select");
                                    yearsList.add(0, selectList);
                                    // The spinner is rebuilt only when the server returns at least
                                    // one year; a null or empty list leaves the spinner without an
                                    // adapter.
                                    ArrayAdapter<ArrayList<String>> adapter = new ArrayAdapter(CleaningChemicalsMEOActivity.this, android.R.layout.simple_list_item_1, yearsList);
                                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    yearsSpinner.setAdapter(adapter);
                                }
                            }

                            if (responseCode.equalsIgnoreCase("203")) {
                                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                Dialog dialog = new CustomAlert().showAlertDialog(CleaningChemicalsMEOActivity.this, typeface, status);
                                final ImageView yesButton = dialog.findViewById(R.id.yes);
                                final ImageView noButton = dialog.findViewById(R.id.no);
                                yesButton.setVisibility(View.GONE);
                                noButton.setOnClickListener(view -> dismissDialogOnly(dialog, view));
                            }
                        } else {
                            AlertUser(status);
                        }

                    } catch (Exception e) {
                        AlertUser(ErrorMessageBuilder.buildMessage(e, ExceptionHelper.startMessage(e), " Please try again later"));
                    }

                }

                @Override
                public void onFailure(Call<CleaningChemicalsYearsResponse> call, Throwable t) {
                    if (Asyncdialog.isShowing()) {
                        Asyncdialog.dismiss();
                    }
                    AlertUser(getResources().getString(R.string.server_error));
                }
            });
        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Posts the edited rows together with the record id, supplier, phase, year and cluster counts,
     * and passes the reply to parseSubmitJson. It is called only after validate passes.
     */
    private void hitSubmitService() {
        if (Common.getSessionId() == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final AlertDialog alert = builder.create();
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setMessage(getResources().getString(R.string.session_timeout));
            alert.setCancelable(false);
            alert.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> redirectToLoginFromSubmit(dialog, which));
            alert.show();
        } else if (Common.isConnectedToInternet(CleaningChemicalsMEOActivity.this)) {
            Common.getUrl();
            Asyncdialog.show();

            try {

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("UserID", Common.getUserName());
                jsonObject.put("Module", "Cleaning Chemicals Data Submission");
                jsonObject.put("Designation", Common.getDesignation());
                jsonObject.put("Version", Common.getVersion());
                jsonObject.put("SessionId", Common.getSessionId());
                jsonObject.put("CleaningChemicalId", cleaningChemicalId);
                jsonObject.put("SupplierId", supplierId);
                jsonObject.put("PhaseName", phaseId);
                jsonObject.put("Year", yearId);
                jsonObject.put("IsClusterHM", sharedPreference.getKeyClusterHM());

                // These three values come unchanged from the last data response; the screen never
                // edits them.
                jsonObject.put("NoOfClusters", noOfClustersValue);
                jsonObject.put("NoOfCnfClusters", noOfConfirmedClustersValue);
                jsonObject.put("NoOfSchools", noOfSchoolsValue);


                // Each row sends columns 0, 2, 3 and 4 only; names and indent values stay local.
                // Example: ["7", "Soap", "2", "0", "ok", ...] becomes {ChemicalId "7",
                // NoOfFiveLiterCans "2", NoOfOneLiterCans "0", Remarks "ok"}.
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < chemicalsData.size(); i++) {
                    JSONObject object = new JSONObject();
                    object.put("ChemicalId", chemicalsData.get(i).get(0));
                    object.put("NoOfFiveLiterCans", chemicalsData.get(i).get(2));
                    object.put("NoOfOneLiterCans", chemicalsData.get(i).get(3));
                    object.put("Remarks", chemicalsData.get(i).get(4));
                    jsonArray.put(object);
                }
                jsonObject.put("ChemicalsData", jsonArray);

                String jsonString = jsonObject.toString();
                viewModel.ServiceHit("", jsonString, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String errorMsg) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.showMessage(errorMsg, getApplicationContext(), 1);
                    }

                    @Override
                    public void onSuccess(String responseData) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        parseSubmitJson(responseData);
                    }
                });

            } catch (JSONException e) {
                AlertUser(ErrorMessageBuilder.buildMessage(e, ExceptionHelper.startMessage(e), " Please try again later"));
            }
        } else {
            Asyncdialog.dismiss();
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    private void redirectToLoginFromSubmit(DialogInterface dialog, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Unregisters the download receiver so it does not outlive the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * Binds the views and creates the shared helpers: the progress dialog, CommonViewModel and
     * CommonSharedPreference. onCreate calls it before any request, because every hit* method uses
     * these objects.
     */
    private void initialisingViews() {


        yearsSpinner = findViewById(R.id.yearsSpinner);
        supplierTV = findViewById(R.id.supplierTv);
        phaseSpinner = findViewById(R.id.phaseSpinner);
        recyclerView = findViewById(R.id.recyclerView);
        ltr5cansTotalText = findViewById(R.id.ltr5cansTotal);
        quantity5ltrTotal = findViewById(R.id.quantity5ltrTotal);
        ltr1cansTotalText = findViewById(R.id.ltr1cansTotal);
        quantity1ltrTotal = findViewById(R.id.quantity1ltrTotal);
        submit = findViewById(R.id.submit);
        acknowledgement = findViewById(R.id.acknowledgement);
        acknowledgementStatus = findViewById(R.id.acknowledgementStatus);
        ImageView detailsButton = findViewById(R.id.detailsButton);
        relativeLayout = findViewById(R.id.relativeLayout);
        // The data area stays hidden until a phase is chosen and its data arrives.
        relativeLayout.setVisibility(View.GONE);

        ImageView logoutButton = findViewById(R.id.logoutButton);
        logoutButton.setOnClickListener(io -> logoutUser(io));
        detailsButton.setOnClickListener(iButton -> openDashboard(iButton));

        // A non-cancelable progress dialog keeps the user from touching the screen while a request
        // is in flight.
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        // Underlines the whole label so that it reads as a link.
        SpannableString spanString = new SpannableString(acknowledgement.getText().toString());
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        acknowledgement.setText(spanString);
        acknowledgement.setVisibility(TextView.GONE);
        selectList = new ArrayList<>();
        selectList.add("-1");
        selectList.add("Select");

        phasesLayout = findViewById(R.id.phaseLayout);
        // Phases stay hidden until parsePhasesJson has something to show.
        phasesLayout.setVisibility(View.GONE);

        final Calendar calendar;
        calendar = Calendar.getInstance(TimeZone.getDefault());
        int year = calendar.get(Calendar.YEAR);
        // The year counts as starting in April. For months 4 to 12, currentFY is the calendar
        // year; for months 1 to 3 it is the previous year. Month 2, for example, gives year - 1.
        int month = calendar.get(Calendar.MONTH) + 1; // Jan is 0
        if (month >= 4 && month <= 12) {
            currentFY = String.valueOf(year);
        } else {
            currentFY = String.valueOf(year - 1);
        }

        qty5LtrCanIndentHeader = findViewById(R.id.qty5LtrCanIndentHeader);
        qty1LtrCanIndentHeader = findViewById(R.id.qty1LtrCanIndentHeader);

        // The view model is scoped to this activity, so the request helper is shared for the
        // screen's lifetime.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        sharedPreference = new CommonSharedPreference(this);

        noOfClustersLayout = findViewById(R.id.noOfClustersLayout);
        noOfConfirmedClustersLayout = findViewById(R.id.noOfConfirmedClustersLayout);
        noOfSchoolsLayout = findViewById(R.id.noOfSchoolsLayout);

        noOfClustersTV = findViewById(R.id.noOfClustersTv);
        noOfConfirmedClustersTv = findViewById(R.id.noOfConfirmedClustersTv);
        noOfSchoolsTv = findViewById(R.id.noOfSchoolsTv);
        meoNoteTv = findViewById(R.id.meoNoteTv);
    }

    /**
     * Hands logout to Common.logoutService with this activity as context.
     */
    private void logoutUser(View view) {

        Common.logoutService(this);

    }


    /**
     * Goes to the dashboard and uses CLEAR_TOP to close any activities above it.
     */
    private void openDashboard(View view) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    /**
     * Order matters: the layout is inflated, initialisingViews creates the helpers, and only then
     * does hitYearsService start the chain. The spinner listeners set up below continue the chain
     * to phases and data.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cleaning_chemicals);

        initialisingViews();

        hitYearsService();

        yearsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 is the "Select" placeholder, which Spinner also reports when an
                // adapter is first set. It clears the year and hides the phases instead of sending
                // a request.
                if (position != 0) {
                    yearId = yearsList.get(position).get(0);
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
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A real phase stores its id and IndentFlag, shows or hides the indent headers to
                // match, then loads the rows. The placeholder only hides the data area.
                if (position != 0) {
                    phaseId = phaseList.get(position).get(0);
                    indentFlagForSelctedPhase = phaseList.get(position).get(2);

                    // The headers are toggled before the data request so that they agree with the
                    // indent columns onBindViewHolder will show.
                    if (indentFlagForSelctedPhase.equalsIgnoreCase("Y")) {
                        qty5LtrCanIndentHeader.setVisibility(View.VISIBLE);
                        qty1LtrCanIndentHeader.setVisibility(View.VISIBLE);
                    } else {
                        qty5LtrCanIndentHeader.setVisibility(View.GONE);
                        qty1LtrCanIndentHeader.setVisibility(View.GONE);
                    }
                    hitDataService();
                } else {
                    relativeLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Tapping the link confirms and generates the acknowledgement; submit runs validate before
        // sending anything.
        acknowledgement.setOnClickListener(io -> showAcknowledgementDialog(io));
        submit.setOnClickListener(io -> submitIfValid(io));
    }

    /**
     * Re-checks device integrity each time the screen comes forward, not only at creation. Each of
     * the three listed results passes its message to showAlertDialogToExit; any other result lets
     * the screen run.
     */
    @Override
    public void onResume() {
        super.onResume();
        String result = MyApplication.checkDeviceIntegrity(this);
        if (result.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (result.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (result.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }

    /**
     * Handles the reply to the flag update. On "200" it notifies, marks the record acknowledged,
     * clears the DEO rejection, switches the link to download, hides submit and rebinds the table
     * so the fields lock. On any other code it shows the status, and "205" then leads to login.
     */
    private void parseAcknowledgmentFlagJson(String responseData) {

        try {
            JSONObject jsonObject = new JSONObject(responseData);
            String responseCode = jsonObject.optString("Response_Code");
            String status = jsonObject.optString("Status");

            if (responseCode.equalsIgnoreCase("200")) {
                displayNotification("Cleaning Chemicals Acknowledgment form", "Acknowledgement Form downloaded successfully");
                acknowledgementStatus.setVisibility(View.VISIBLE);
                acknowledgementStatus.setText(R.string.note_acknowledgment_already_generated_you_cannot_edit_the_data_now);
                acknowledgeFlag = "Y";
                deoRejectedFlag = "N";
                SpannableString spanString = new SpannableString(getResources().getString(R.string.download_acknowledgement));
                spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
                acknowledgement.setText(spanString);
                acknowledgement.setVisibility(View.VISIBLE);
                submit.setVisibility(View.GONE);
                // A new adapter is used so that every row binds again and picks up the new
                // acknowledgeFlag.
                adapter = new DataAdapter();
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(adapter);
                Toast.makeText(CleaningChemicalsMEOActivity.this, "Downloaded Successfully", Toast.LENGTH_LONG).show();
            } else {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(this, typeface, status);
                final ImageView yesButton = dialog.findViewById(R.id.yes);
                final ImageView noButton = dialog.findViewById(R.id.no);
                yesButton.setVisibility(View.GONE);
                noButton.setOnClickListener(view -> dismissAcknowledgmentErrorAndLogin(dialog, responseCode, view));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(CleaningChemicalsMEOActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Closes the status dialog; only response code "205" also opens the login screen.
     */
    private void dismissAcknowledgmentErrorAndLogin(Dialog dialog, String responseCode, View view) {
        dialog.dismiss();
        if (responseCode.equalsIgnoreCase("205")) {
            Intent intent = new Intent(CleaningChemicalsMEOActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Reads the acknowledgement-generation reply. On "200" with a non-empty AcknowledgementLink it
     * starts the DownloadManager download; an empty link gets an alert, and other codes show the
     * status with the "205" login redirect.
     */
    private void parseAcknowledgmentJson(String responseData) {

        try {
            JSONObject jsonObject = new JSONObject(responseData);
            String responseCode = jsonObject.optString("Response_Code");
            String status = jsonObject.optString("Status");

            if (responseCode.equalsIgnoreCase("200")) {

                String AcknowledgeLink = jsonObject.optString("AcknowledgementLink");
                if (AcknowledgeLink != null && !AcknowledgeLink.equalsIgnoreCase("")) {
                    downloadAcknowledgement(AcknowledgeLink);
                } else {
                    AlertUser("Acknowledgement URL is not valid");
                }

            } else {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(this, typeface, status);
                final ImageView yesButton = dialog.findViewById(R.id.yes);
                final ImageView noButton = dialog.findViewById(R.id.no);
                yesButton.setVisibility(View.GONE);
                noButton.setOnClickListener(view -> dismissAcknowledgmentErrorAndLogin(dialog, responseCode, view));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(CleaningChemicalsMEOActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Applies a data reply. Codes "200" and "203" set the record id, flags and counts, decide
     * which of submit, the acknowledgement link and the notes are visible, fill the supplier
     * label, rebuild the chemical rows and totals, and bind the table. Other codes show the
     * status, and "205" then leads to login.
     */
    private void parseDataJson(String responseData) {

        try {
            JSONObject jsonObject = new JSONObject(responseData);
            String responseCode = jsonObject.optString("Response_Code");
            String status = jsonObject.optString("Status");

            // The supplier lists are cleared before the code is checked, so a failed reply leaves
            // them empty rather than stale.
            supplierList = new ArrayList<>();
            supplierNamesList = new ArrayList<>();

            if (responseCode.equalsIgnoreCase("200") || responseCode.equalsIgnoreCase("203")) {

                relativeLayout.setVisibility(View.VISIBLE);
                cleaningChemicalId = jsonObject.optString("CleaningChemicalId");

                JSONArray SupplierList = jsonObject.optJSONArray("SupplierList");
                JSONArray ChemicalsData = jsonObject.optJSONArray("ChemicalsData");
                acknowledgeFlag = jsonObject.optString("Acknowledgement_Flag");
                deoRejectedFlag = jsonObject.optString("DEO_Rejected_Flag");
                phaseName = "" + jsonObject.optString("PhaseName");

                noOfClustersValue = jsonObject.optString("NoOfClusters");
                noOfSchoolsValue = jsonObject.optString("NoOfSchools");
                noOfConfirmedClustersValue = jsonObject.optString("NoOfCnfClusters");

                // Only an MEO on phase id "15" sees the cluster counts and the note. Other MEO
                // phases hide all three counts, and every other designation sees only the school
                // count.
                if (Common.getDesignation().equalsIgnoreCase("MEO")) {
                    if (phaseId.equalsIgnoreCase("15")) {
                        noOfClustersLayout.setVisibility(View.VISIBLE);
                        noOfConfirmedClustersLayout.setVisibility(View.VISIBLE);
                        noOfSchoolsLayout.setVisibility(View.VISIBLE);

                        noOfClustersTV.setText(noOfClustersValue);
                        noOfConfirmedClustersTv.setText(noOfConfirmedClustersValue);
                        noOfSchoolsTv.setText(noOfSchoolsValue);

                        meoNoteTv.setVisibility(View.VISIBLE);
                    } else {
                        noOfClustersLayout.setVisibility(View.GONE);
                        noOfConfirmedClustersLayout.setVisibility(View.GONE);
                        noOfSchoolsLayout.setVisibility(View.GONE);
                        meoNoteTv.setVisibility(View.GONE);
                    }
                } else {
                    noOfClustersLayout.setVisibility(View.GONE);
                    noOfConfirmedClustersLayout.setVisibility(View.GONE);
                    noOfSchoolsLayout.setVisibility(View.VISIBLE);
                    noOfSchoolsTv.setText(noOfSchoolsValue);
                    meoNoteTv.setVisibility(View.GONE);
                }

                supplierId = jsonObject.optString("SupplierId");

                ArrayList<String> supplierItem = new ArrayList<>();

                // Acknowledged records show the download link and a note, and hide submit.
                // Otherwise submit is shown and the settings below decide its label and whether
                // the generate link appears.
                if (acknowledgeFlag != null && acknowledgeFlag.equalsIgnoreCase("Y")) {
                    SpannableString spanString = new SpannableString(getResources().getString(R.string.download_acknowledgement));
                    spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
                    acknowledgement.setText(spanString);
                    acknowledgement.setVisibility(View.VISIBLE);
                    submit.setVisibility(View.GONE);
                    acknowledgementStatus.setVisibility(View.VISIBLE);
                    acknowledgementStatus.setText(R.string.note_acknowledgment_already_generated_you_cannot_edit_the_data_now);
                } else {
                    submit.setVisibility(View.VISIBLE);
                    acknowledgementStatus.setVisibility(View.GONE);

                    // A DEO rejection relabels the button Update and shows the cancellation note.
                    // The check below can still change the label: with cleaningChemicalId "NA" it
                    // ends up reading Submit.
                    if (deoRejectedFlag.equalsIgnoreCase("Y")) {
                        submit.setText(getResources().getString(R.string.update));
                        submit.setVisibility(View.VISIBLE);
                        acknowledgementStatus.setVisibility(View.VISIBLE);
                        acknowledgementStatus.setText(R.string.note_deo_cancelled);
                    }

                    // "NA" means there is no saved record yet: the button reads Submit and there
                    // is nothing to acknowledge. A real id switches to Update and shows the
                    // generate link.
                    if (cleaningChemicalId.equalsIgnoreCase("NA")) {
                        acknowledgement.setVisibility(View.GONE);
                        submit.setText(getResources().getString(R.string.submit));
                    } else {
                        submit.setText(getResources().getString(R.string.update));
                        SpannableString spannableString = new SpannableString(getResources().getString(R.string.generate_acknowledgement));
                        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
                        acknowledgement.setText(spannableString);
                        acknowledgement.setVisibility(View.VISIBLE);
                    }

                    // For an MEO on phase id "15", submit is shown only when both counts match.
                    // For example, clusters "8" and confirmed "8" show it; "8" and "6" hide it.
                    if (Common.getDesignation().equalsIgnoreCase("MEO")) {
                        if (phaseId.equalsIgnoreCase("15")) {
                            if (Integer.parseInt(noOfClustersValue) == Integer.parseInt(noOfConfirmedClustersValue)) {
                                submit.setVisibility(View.VISIBLE);
                            } else {
                                submit.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                // Builds the supplier rows and names. The label and supplierId then take the first
                // supplier in the list, replacing the SupplierId read from the reply above.
                if (SupplierList != null) {
                    if (SupplierList.length() > 0) {
                        for (int j = 0; j < SupplierList.length(); j++) {
                            supplierItem = new ArrayList<>();
                            supplierItem.add(SupplierList.getJSONObject(j).optString("SupplierId"));
                            supplierItem.add(SupplierList.getJSONObject(j).optString("SupplierName"));
                            supplierNamesList.add(SupplierList.getJSONObject(j).optString("SupplierName"));
                            supplierList.add(supplierItem);
                            if (supplierId.equalsIgnoreCase(SupplierList.getJSONObject(j).optString("SupplierId"))) {
                                spinnerPos = j + 1;
                            }
                        }
                        supplierTV.setText(supplierNamesList.get(0));
                        supplierId = supplierList.get(0).get(0);
                    } else {
                        AlertUser("Suppliers data not found");
                    }
                } else {
                    AlertUser("Suppliers data not found");
                }

                ArrayList<String> chemicalItem = new ArrayList<>();

                if (ChemicalsData != null) {
                    if (ChemicalsData.length() > 0) {
                        // The rows and both totals are reset before the loop so that reloading a
                        // phase does not add onto the previous sums.
                        chemicalsData = new ArrayList<>();
                        ltr5cansTotal = 0;
                        ltr1cansTotal = 0;
                        for (int i = 0; i < ChemicalsData.length(); i++) {
                            chemicalItem = new ArrayList<>();
                            chemicalItem.add(ChemicalsData.getJSONObject(i).optString("ChemicalId"));
                            chemicalItem.add(ChemicalsData.getJSONObject(i).optString("ChemicalName"));
                            String ltr5cans = ChemicalsData.getJSONObject(i).optString("NoOfFiveLiterCans");
                            String ltr1cans = ChemicalsData.getJSONObject(i).optString("NoOfOneLiterCans");
                            chemicalItem.add(ltr5cans);
                            chemicalItem.add(ltr1cans);
                            chemicalItem.add(ChemicalsData.getJSONObject(i).optString("Remarks"));
                            chemicalItem.add(ChemicalsData.getJSONObject(i).optString("NoOfFiveLiterCansIndent"));
                            chemicalItem.add(ChemicalsData.getJSONObject(i).optString("NoOfOneLiterCansIndent"));
                            chemicalsData.add(chemicalItem);
                            // Blank counts are left out of the totals but kept as "" in the row,
                            // which is what validate looks for.
                            if (ltr5cans.trim().length() > 0) {
                                ltr5cansTotal = ltr5cansTotal + Integer.parseInt(ltr5cans.trim());
                            }
                            if (ltr1cans.trim().length() > 0) {
                                ltr1cansTotal = ltr1cansTotal + Integer.parseInt(ltr1cans.trim());
                            }
                            // The totals are rewritten on every pass and end with the full sums.
                            // Example: five-litre counts "2" and "3" give a total of 5 and a
                            // volume of 25; one-litre counts "4" and "1" give 5 and 5.
                            ltr5cansTotalText.setText(String.valueOf(ltr5cansTotal));
                            ltr1cansTotalText.setText(String.valueOf(ltr1cansTotal));
                            quantity5ltrTotal.setText(String.valueOf(ltr5cansTotal * 5));
                            quantity1ltrTotal.setText(String.valueOf(ltr1cansTotal));
                        }
                        // A fresh adapter is attached with a linear layout so that the table shows
                        // the rebuilt rows.
                        if (chemicalsData.size() > 0) {
                            adapter = new DataAdapter();
                            recyclerView.setLayoutManager(new LinearLayoutManager(this));
                            recyclerView.setAdapter(adapter);
                        }
                    } else {
                        AlertUser("Cleaning chemicals data not found");
                    }
                } else {
                    AlertUser("Cleaning chemicals data not found");
                }

                // A "203" reply still loads everything but also shows the status text in a dialog
                // with only the yes button.
                if (responseCode.equalsIgnoreCase("203")) {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    Dialog dialog = new CustomAlert().showAlertDialog(this, typeface, status);
                    final ImageView yesButton = dialog.findViewById(R.id.yes);
                    final ImageView noButton = dialog.findViewById(R.id.no);
                    noButton.setVisibility(View.GONE);
                    yesButton.setOnClickListener(view -> dismissParseDataAlert(dialog, view));
                }
            } else {
                // Non-success codes show only the status; the button's handler checks for "205" to
                // send the user to login.
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(this, typeface, status);
                final ImageView yesButton = dialog.findViewById(R.id.yes);
                final ImageView noButton = dialog.findViewById(R.id.no);
                yesButton.setVisibility(View.GONE);
                noButton.setOnClickListener(view -> dismissDataErrorAndLogin(dialog, responseCode, view));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(CleaningChemicalsMEOActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same handling as dismissAcknowledgmentErrorAndLogin: close the dialog, and go to login on
     * "205".
     */
    private void dismissDataErrorAndLogin(Dialog dialog, String responseCode, View view) {
        dialog.dismiss();
        if (responseCode.equalsIgnoreCase("205")) {
            Intent intent = new Intent(CleaningChemicalsMEOActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Builds the phase spinner from a "200" reply. A placeholder row with an empty IndentFlag
     * comes first, then one [PhaseId, PhaseName, IndentFlag] row per phase, and the phase section
     * is made visible. Other codes show the status, and the dialog either opens login or closes
     * the screen.
     */
    private void parsePhasesJson(String responseData) {
        try {
            JSONObject jsonObject = new JSONObject(responseData);
            String responseCode = jsonObject.optString("Response_Code");
            String status = jsonObject.optString("Status");

            if (responseCode.equalsIgnoreCase("200")) {
                JSONArray Data = jsonObject.optJSONArray("Phase");
                phaseNameList = new ArrayList<>();
                phaseList = new ArrayList<>();
                // The placeholder row has three columns, like the real rows, so code reading
                // column 2 gets "" instead of failing.
                ArrayList<String> item = new ArrayList<>();
                phaseNameList.add("Select");
                item.add("-1");
                item.add("Select");
                item.add("");
                phaseList.add(item);

                // With a null "Phase" array only the placeholder is kept, and the phase section
                // stays hidden.
                if (Data != null) {
                    ArrayList<String> phaseItem;
                    for (int i = 0; i < Data.length(); i++) {
                        phaseItem = new ArrayList<>();
                        phaseItem.add(Data.getJSONObject(i).optString("PhaseId"));
                        phaseItem.add(Data.getJSONObject(i).optString("PhaseName"));
                        phaseItem.add(Data.getJSONObject(i).optString("IndentFlag"));
                        phaseNameList.add(Data.getJSONObject(i).optString("PhaseName"));
                        phaseList.add(phaseItem);
                    }
                    phasesLayout.setVisibility(View.VISIBLE);
                    ArrayAdapter<String> adapterPhases = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, phaseNameList);
                    adapterPhases.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    phaseSpinner.setAdapter(adapterPhases);
                }

                if (responseCode.equalsIgnoreCase("203")) {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    Dialog dialog = new CustomAlert().showAlertDialog(this, typeface, status);
                    final ImageView yesButton = dialog.findViewById(R.id.yes);
                    final ImageView noButton = dialog.findViewById(R.id.no);
                    noButton.setVisibility(View.GONE);
                    yesButton.setOnClickListener(view -> dismissPhasesDismiss(dialog, view));
                }
            } else {
                // Any non-"200" reply ends the screen once the user dismisses it, because there
                // are no phases to work with.
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(this, typeface, status);
                final ImageView yesButton = dialog.findViewById(R.id.yes);
                final ImageView noButton = dialog.findViewById(R.id.no);
                yesButton.setVisibility(View.GONE);
                noButton.setOnClickListener(view -> dismissPhasesErrorAndLogin(dialog, responseCode, view));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(CleaningChemicalsMEOActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only closes the "203" status dialog raised by parseDataJson.
     */
    private static void dismissParseDataAlert(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Shows the submit reply's status for every code, but acts only when the user presses yes. On
     * "200" it stores the returned record id, shows the generate link and relabels the button
     * Update; on "205" it opens login; any other code just closes the dialog.
     */
    private void parseSubmitJson(String responseData) {

        try {
            JSONObject jsonObject = new JSONObject(responseData);
            String responseCode = jsonObject.optString("Response_Code");
            String status = jsonObject.optString("Status");

            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            Dialog dialog = new CustomAlert().showAlertDialog(this, typeface, status);
            final ImageView yesButton = dialog.findViewById(R.id.yes);
            final ImageView noButton = dialog.findViewById(R.id.no);
            noButton.setVisibility(View.GONE);
            yesButton.setOnClickListener(view -> {
                dialog.dismiss();
                if (responseCode.equalsIgnoreCase("200")) {
                    cleaningChemicalId = jsonObject.optString("CleaningChemicalId");
                    acknowledgement.setText(getResources().getString(R.string.generate_acknowledgement));
                    acknowledgement.setVisibility(View.VISIBLE);
                    submit.setText(getResources().getString(R.string.update));
                } else if (responseCode.equalsIgnoreCase("205")) {
                    Intent intent = new Intent(CleaningChemicalsMEOActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(CleaningChemicalsMEOActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Click handler for submit; nothing is sent unless validate passes.
     */
    private void submitIfValid(View view) {
        if (validate()) {
            hitSubmitService();
        }
    }

    /**
     * Checks the rows in order and stops at the first problem, naming the chemical in the alert. A
     * blank five-litre or one-litre count fails. When the phase's IndentFlag is "Y", a count above
     * its indent also fails. Remarks are never checked, and an empty row list passes.
     */
    private boolean validate() {

        for (int i = 0; i < chemicalsData.size(); i++) {
            if (chemicalsData.get(i).get(2).length() == 0) {
                AlertUser("Please enter the number of 5 liter bottles/cans for " + chemicalsData.get(i).get(1));
                return false;
            } else if (indentFlagForSelctedPhase.equalsIgnoreCase("Y")) {
                // Compares received against indent column 5. Example: received "6" with indent "5"
                // fails; "5" with "5" passes.
                if (Integer.parseInt(chemicalsData.get(i).get(2)) > Integer.parseInt(chemicalsData.get(i).get(5))) {
                    AlertUser("Received number of 5 liter bottles/cans for " + chemicalsData.get(i).get(1) + " should not be greater than Indent");
                    return false;
                }
            }

            if (chemicalsData.get(i).get(3).length() == 0) {
                AlertUser("Please enter the number of 1 liter bottles/cans for " + chemicalsData.get(i).get(1));
                return false;
            } else if (indentFlagForSelctedPhase.equalsIgnoreCase("Y")) {
                // Same comparison for one-litre cans, against indent column 6.
                if (Integer.parseInt(chemicalsData.get(i).get(3)) > Integer.parseInt(chemicalsData.get(i).get(6))) {
                    AlertUser("Received number of 1 liter bottles/cans for " + chemicalsData.get(i).get(1) + " should not be greater than Indent");
                    return false;
                }
            }

        }

        return true;
    }

    /**
     * Closes the phase error dialog. A "205" code goes to login; any other code finishes the
     * activity.
     */
    private void dismissPhasesErrorAndLogin(Dialog dialog, String responseCode, View view) {
        dialog.dismiss();
        if (responseCode.equalsIgnoreCase("205")) {
            Intent intent = new Intent(CleaningChemicalsMEOActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
        }
    }

    /**
     * Closes the phases "203" dialog and leaves the screen.
     */
    private void dismissPhasesDismiss(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    /**
     * Queues a DownloadManager job that saves the given URL as fileName in public Downloads and
     * shows the completion notification. Unlike downloadAcknowledgement, it registers no receiver,
     * so nothing happens here when the job finishes.
     */
    public void downloadFile(String url) {

        Toast.makeText(CleaningChemicalsMEOActivity.this, "Acknowledgement download started", Toast.LENGTH_LONG).show();

        Uri uri = Uri.parse(url); // URL of the file to download.

        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        DownloadManager.Request request = new DownloadManager.Request(uri);

        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        // Tell on which network you want to download file.(Wi-Fi or Mobile)

        request.setTitle("Cleaning Chemicals Acknowledgement"); // Title for notification.

        request.setDescription(""); // Description for notification

        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

        request.setMimeType("*/*");

        downloadManager.enqueue(request);// Enqueue file (File to download).
    }

    /**
     * Replaced by a new instance each time the rows are reloaded or the acknowledgement lock is
     * applied.
     */
    private DataAdapter adapter;

    /**
     * Binds chemicalsData rows to editable list items. Edits are written straight back into the
     * rows and into the screen totals, so submit always sends what the fields currently show.
     */
    public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

        @NonNull
        @Override
        public DataAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            @SuppressLint("InflateParams") View v = ErrorMessageBuilder.inflate(parent, R.layout.cleaning_chemical_list_item, parent, false);
            return new ViewHolder(v);
        }


        /**
         * Fills one row's fields and indent columns, then sets which fields are editable, with the
         * later checks taking priority. Text watchers are attached once per holder. Because
         * getItemViewType returns the position, a holder is only ever rebound to the same
         * position, so the p captured by its watchers stays correct.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final int p = position;

            ViewHelper.setNumberText(p, 1, holder.sno);
            holder.description.setText(chemicalsData.get(p).get(1));
            holder.ltr5Cans.setText(chemicalsData.get(p).get(2));
            holder.ltr1Cans.setText(chemicalsData.get(p).get(3));
            holder.remarks.setText(chemicalsData.get(p).get(4));

            if (indentFlagForSelctedPhase.equalsIgnoreCase("Y")) {
                holder.quantity5ltrIndentTv.setVisibility(View.VISIBLE);
                holder.quantity5ltrIndentTv.setText(chemicalsData.get(p).get(5));

                holder.quantity1ltrIndentTv.setVisibility(View.VISIBLE);
                holder.quantity1ltrIndentTv.setText(chemicalsData.get(p).get(6));
            } else {
                holder.quantity5ltrIndentTv.setVisibility(View.GONE);
                holder.quantity1ltrIndentTv.setVisibility(View.GONE);
            }

            // The five-litre volume is the can count times 5; "3" cans shows 15. A blank count
            // leaves the field as laid out.
            if (chemicalsData.get(p).get(2).length() > 0) {
                holder.quantity5ltr.setText(String.valueOf(Integer.parseInt(chemicalsData.get(p).get(2)) * 5));
            }

            if (chemicalsData.get(p).get(3).length() > 0) {
                holder.quantity1ltr.setText(chemicalsData.get(p).get(3));
            }

            // Editability is decided in layers. A cluster HM can edit everything; an MEO on phase
            // id "15" can edit remarks only; an acknowledged record then locks all three fields; a
            // DEO rejection, checked last, unlocks them again.
            if (Common.getDesignation().equalsIgnoreCase("HM") && sharedPreference.getKeyClusterHM().equalsIgnoreCase("Y")) {
                holder.ltr5Cans.setEnabled(true);
                holder.ltr1Cans.setEnabled(true);
                holder.remarks.setEnabled(true);
            } else if (Common.getDesignation().equalsIgnoreCase("MEO")) {
                if (phaseId.equalsIgnoreCase("15")) {
                    holder.ltr5Cans.setEnabled(false);
                    holder.ltr1Cans.setEnabled(false);
                    holder.remarks.setEnabled(true);
                }
            }

            if (acknowledgeFlag.equalsIgnoreCase("Y")) {
                holder.ltr5Cans.setEnabled(false);
                holder.ltr1Cans.setEnabled(false);
                holder.remarks.setEnabled(false);
            }

            if (deoRejectedFlag.equalsIgnoreCase("Y")) {
                holder.ltr5Cans.setEnabled(true);
                holder.ltr1Cans.setEnabled(true);
                holder.remarks.setEnabled(true);
            }

            // The watchers are added only on the first bind, so that rebinding the same holder
            // does not stack duplicate listeners that would each change the totals.
            if (holder.watchersAdded) {
                return;
            }
            holder.watchersAdded = true;

            //Add text change listener for remarks
            holder.remarks.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                // Copies the remarks text into column 4 of row p, storing "" when the field is
                // cleared.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0) {
                        chemicalsData.get(p).set(4, s.toString());
                    } else {
                        chemicalsData.get(p).set(4, "");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            //Add text change listener for 5 Ltr Cans
            holder.ltr5Cans.addTextChangedListener(new TextWatcher() {
                // The total is kept by subtracting the old number before the edit and adding the
                // new one after it. Example: editing "4" to "40" subtracts 4 here and adds 40 in
                // afterTextChanged, for a net +36.
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (s.length() > 0) {
                        ltr5cansTotal = ltr5cansTotal - Integer.parseInt(holder.ltr5Cans.getText().toString());
                    }
                }

                // Stores the new text in column 2 and shows the volume at 5 litres per can. A
                // cleared field stores "" and shows "0".
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0) {
                        chemicalsData.get(p).set(2, s.toString());
                        int qty = Integer.parseInt(holder.ltr5Cans.getText().toString()) * 5;
                        holder.quantity5ltr.setText(String.valueOf(qty));
                    } else {
                        chemicalsData.get(p).set(2, "");
                        holder.quantity5ltr.setText("0");
                    }
                }

                // Adds the new count (if any) and refreshes both screen totals. A cleared field
                // adds nothing, so its old value stays removed.
                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        ltr5cansTotal = ltr5cansTotal + Integer.parseInt(holder.ltr5Cans.getText().toString());
                    }
                    ltr5cansTotalText.setText(String.valueOf(ltr5cansTotal));
                    quantity5ltrTotal.setText(String.valueOf(ltr5cansTotal * 5));
                }
            });

            //Add text change listener for 1 ltr Cans
            holder.ltr1Cans.addTextChangedListener(new TextWatcher() {
                // Same subtract-before, add-after bookkeeping as the five-litre field, applied to
                // ltr1cansTotal.
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (s.length() > 0) {
                        ltr1cansTotal = ltr1cansTotal - Integer.parseInt(holder.ltr1Cans.getText().toString());
                    }
                }

                // Stores the new text in column 3. The quantity shown is the value read back from
                // the field, because one-litre cans count one litre each.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0) {
                        chemicalsData.get(p).set(3, s.toString());
                        int qty = ExceptionHelper.readInt(holder.ltr1Cans);
                        holder.quantity1ltr.setText(String.valueOf(qty));
                    } else {
                        chemicalsData.get(p).set(3, "");
                        holder.quantity1ltr.setText("0");
                    }
                }

                // For one-litre cans the total count and the total volume are the same figure, so
                // both labels get the same value.
                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        ltr1cansTotal = ltr1cansTotal + Integer.parseInt(holder.ltr1Cans.getText().toString());
                    }
                    ltr1cansTotalText.setText(String.valueOf(ltr1cansTotal));
                    quantity1ltrTotal.setText(String.valueOf(ltr1cansTotal));
                }
            });
        }

        /**
         * Returns 0 when the rows are null or empty, so the list shows nothing before data
         * arrives.
         */
        @Override
        public int getItemCount() {
            if (chemicalsData != null) {
                if (chemicalsData.size() > 0) {
                    return chemicalsData.size();
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each position is its own view type, so RecyclerView never reuses a holder across
         * positions; onBindViewHolder relies on this for the watchers' captured position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }


        /**
         * Holds one row's views. watchersAdded records whether the edit listeners are already
         * attached.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView sno, description, quantity5ltr, quantity1ltr;
            EditText ltr5Cans, ltr1Cans, remarks,quantityInLtrEt;
            LinearLayout linear;

            TextView quantity5ltrIndentTv, quantity1ltrIndentTv;
            boolean watchersAdded;

            public ViewHolder(View itemView) {
                super(itemView);

                sno = itemView.findViewById(R.id.sno);
                description = itemView.findViewById(R.id.description);
                ltr5Cans = itemView.findViewById(R.id.ltr5Cans);
                quantity5ltr = itemView.findViewById(R.id.quantity5ltr);
                ltr1Cans = itemView.findViewById(R.id.ltr1cans);
                quantity1ltr = itemView.findViewById(R.id.quantity1ltr);
                remarks = itemView.findViewById(R.id.remarks);
                linear = itemView.findViewById(R.id.linear);

                quantity5ltrIndentTv = itemView.findViewById(R.id.noOf5LtrsCansIndentValueTv);
                quantity1ltrIndentTv = itemView.findViewById(R.id.noOf1LtrCanIndentValueTv);

                // This field is hidden on every row; the table shows quantities through the
                // TextViews instead.
                quantityInLtrEt = itemView.findViewById(R.id.quantityInLtrEt);
                quantityInLtrEt.setVisibility(View.GONE);
            }
        }

    }
}
