/*
 * Screen where a user picks a year, then a phase, then an anganwadi, loads that anganwadi's
 * cleaning item quantities into an editable list, submits them, and then fetches an
 * acknowledgement that makes the form read-only. Each spinner choice sends the next server
 * request, and each response parser fills the next spinner or the list, so the choices must be
 * made in that order. The chosen ids, cleaningChemicalId, acknowledgeFlag, chemicalsData and the
 * running total cansTotal are fields shared by the requests, the parsers and the list adapter.
 * When an acknowledgement download completes, a flag update request follows, and its success locks
 * the screen.
 */
package com.ap.imms.Anganwadi;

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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.adapters.CustomAdapter;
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
import androidx.appcompat.app.AlertDialog;

/**
 * Activity that holds all the selection and form state in its fields. The list adapter and the
 * download task are inner, non-static classes, so they read and write these fields directly
 * instead of receiving copies.
 */
public class CleaningChemicalsAnganwadiActivity extends AppCompatActivity {
    private TextView moduleName;
    private TextView quantityText;
    private Button submit;
    private Spinner phasesSpinner;
    private Spinner anganwadiSpinner;
    private RecyclerView chemicalsDataRV;
    private LinearLayout anganwadiLayout;
    private TextView totalText;
    /**
     * itemType is read from the ItemType intent extra and sent as Item with every request.
     * cleaningChemicalId stays "NA" until a data response supplies the saved record id, which is
     * empty when nothing has been stored yet. fileName is the name DownloadFileFromURL saves
     * under.
     */
    private String itemType = "", cleaningChemicalId = "NA", fileName;
    /**
     * Becomes "Y" when the server reports the acknowledgement as done. The adapter then disables
     * every field and the submit button is hidden. Any other value keeps the form editable.
     */
    String acknowledgeFlag = "N";
    /**
     * Each row is a list of strings. phasesList and anganwadiList rows hold the id at index 0 and
     * the name at index 1, with a "-1"/"Select" placeholder row first, so a spinner position is
     * also a list index. chemicalsData rows hold ChemicalId, ChemicalName, Quantity and Remarks at
     * indexes 0 to 3. The adapter edits indexes 2 and 3 in place, and the submit request reads
     * them back.
     */
    private ArrayList<ArrayList<String>> phasesList,chemicalsData,
            anganwadiList;
    private DataAdapter adapter;
    private TextView acknowledgement;
    private TextView acknowledgementStatus;
    private BroadcastReceiver receiver;
    /**
     * Id returned by DownloadManager.enqueue. The completion receiver looks up only this id, so
     * starting a second download changes which download the receiver checks.
     */
    private long enqueue;
    /**
     * An empty string means nothing is chosen. validate and the anganwadi listener both test for
     * this value.
     */
    private String phaseId = "", anganwadiId = "";
    private ProgressDialog progressDialog1;
    private RelativeLayout relativeLayout;
    /**
     * Running sum of all quantity fields, shown in totalText. parseDataJson adds to its current
     * value rather than replacing it, so it is reset to zero before each data load and after a
     * successful submit.
     */
    private int  cansTotal = 0;
    private int spinnerPos = 0;
    private fileCreate2 fileCapture;
    private LinearLayout phasesLayout;
    /**
     * Placeholder row, id "-1" and label "Select", inserted at index 0 of yearsList.
     */
    ArrayList<String> selectList;
    /**
     * Rows from the years response, with the id at index 0 and the display label at index 1.
     */
    ArrayList<ArrayList<String>> yearsList;
    Spinner yearsSpinner;
    ProgressDialog progressDialog;
    /**
     * Index of the year to preselect in the years spinner. It stays 0, the placeholder, when no
     * label matches currentFY.
     */
    int selectedYear = 0;
    /**
     * Start year of the current financial year as text, for example "2024". It is compared with
     * the part before the first hyphen of each year label.
     */
    String currentFY = "";
    /**
     * Id of the chosen year, sent as Year with phase requests and submissions. It is empty while
     * the placeholder is selected.
     */
    private String yearId = "";

    /**
     * Supplies ServiceHit, the JSON request call used by every request except the years request.
     */
    private CommonViewModel viewModel;

    /**
     * Shows a message dialog in the app font with only one button. The yes button is hidden and
     * the no button just closes the dialog, so the user stays on this screen.
     */
    final void AlertUser(String msg) {
        Typeface myfont = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
        CustomAlert customAlert = new CustomAlert();
        Dialog dialog = customAlert.showAlertDialog(CleaningChemicalsAnganwadiActivity.this, myfont, msg);
        ImageView dialogButton = dialog.findViewById(R.id.yes);
        ImageView discardButton = dialog.findViewById(R.id.no);
        dialogButton.setVisibility(View.GONE);
        discardButton.setOnClickListener(view -> dismissAlertClick(dialog, view));
    }

    /**
     * Posts a notification that opens the system downloads list when tapped. The pending intent is
     * immutable, as newer Android versions require. The notification id is fixed, so a later call
     * replaces an earlier notification instead of adding another one.
     */
    private void displayNotification(String task, String message) {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        Intent intent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent,
                PendingIntent.FLAG_IMMUTABLE);

        // Create a notification channel (required from API 26)
        NotificationChannel channel = new NotificationChannel("workManager", "Work Manager", NotificationManager.IMPORTANCE_DEFAULT);
        // Creating a channel that already exists has no further effect, so this runs on every call
        // without building up duplicate channels.
        notificationManager.createNotificationChannel(channel);

        // Build the notification using the channel ID
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "workManager");
        // Title, text and the other builder settings go through RequestBuilder. Sound, icon,
        // colour and tap action are then set directly on the builder.
        RequestBuilder.setContent(builder, task, message, 16, true);
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
        builder.setSmallIcon(2131230943);
        builder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        builder.setColorized(true);
        builder.setContentIntent(pendingIntent);
        builder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), 2131230943));
        notificationManager.notify(191, builder.build());
    }

    /**
     * Downloads the acknowledgement PDF at url into the public Downloads folder through the system
     * DownloadManager and shows a progress dialog that cannot be cancelled. It then registers a
     * receiver for the completion broadcast. Only a successful status goes on to
     * hitUpdateAcknowledgmentFlag, which records the acknowledgement on the server. A failed or
     * paused download only closes the dialog and shows a toast.
     */
    private void downloadAcknowledgement(String url) {
        //set downloadmanager
        DownloadManager dm;
        dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // The download may use either Wi-Fi or mobile data.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI |
                DownloadManager.Request.NETWORK_MOBILE);

        request.setTitle(getResources().getString(R.string.app_name));
        request.setDescription("Cleaning Chemicals Acknowledgement downloading...");

        Random rand = new Random();
        String fileN = "Voucher_" + rand.nextInt(1000) + 1 + ".pdf";
        //set destination
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileN);

        request.allowScanningByMediaScanner();

        //Notify client once download is completed!
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // This later call replaces the visibility set just above. The system notification
        // therefore shows during the download and remains after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        //add download manager to queue
        enqueue = dm.enqueue(request);

        // The dialog cannot be cancelled, so it stays on screen until the receiver below dismisses
        // it on a final status.
        progressDialog1 = new ProgressDialog(this);
        progressDialog1.setMessage("Downloading file. Please wait...");
        progressDialog1.setIndeterminate(false);
        progressDialog1.setMax(100);
        progressDialog1.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog1.setCancelable(false);
        //start downloading
        progressDialog1.show();

        // Only one receiver is kept at a time. Any earlier receiver is unregistered before it is
        // replaced, and onDestroy unregisters the last one.
        if (receiver != null)
            unregisterReceiver(receiver);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Every completed download on the device sends this action, so the stored enqueue
                // id decides which download is looked up, not the broadcast itself.
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(enqueue);
                    Cursor c = dm.query(query);
                    // If no row matches the id, the dialog is just closed. A status other than
                    // successful, failed or paused, such as still running, leaves the dialog
                    // showing until a later broadcast.
                    if (c.moveToFirst()) {
                        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                            progressDialog1.dismiss();
                            Toast.makeText(context, "Download Completed", Toast.LENGTH_SHORT).show();
                            // The server is told about the acknowledgement only after a successful
                            // download. Its reply is what locks the form.
                            hitUpdateAcknowledgmentFlag();
                        } else if (DownloadManager.STATUS_FAILED == c.getInt(columnIndex)) {
                            progressDialog1.dismiss();
                            Toast.makeText(context, "Download Failed", Toast.LENGTH_SHORT).show();
                        } else if (DownloadManager.STATUS_PAUSED == c.getInt(columnIndex)) {
                            progressDialog1.dismiss();
                            Toast.makeText(context, "Download Paused", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        progressDialog1.dismiss();
                    }
                    // The cursor is closed after the status check, whichever branch ran.
                    c.close();
                }
            }
        };
        //register receiver for when the download is complete
        ContextCompat.registerReceiver(this, receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED);
    }

    /**
     * Asks the server to generate the acknowledgement for the loaded record, using
     * cleaningChemicalId, phaseId and anganwadiId. It needs a live session: without a session id,
     * the user is only offered the way back to login. A reply goes to parseAcknowledgmentJson,
     * which starts the download when the reply carries a link.
     */
    final void hitAcknowledgmentService() {
        if (Common.getSessionId() == null) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            AlertDialog alertDialog = builder1.create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), this::forwardAcknowledgmentSessionClick);
            alertDialog.show();
            return;
        }
        if (Common.isConnectedToInternet(this)) {
            Common.getUrl();
            // The shared dialog is shown here and dismissed in both callbacks. The isFinishing
            // check keeps a closing activity from touching its dialog.
            progressDialog.show();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("UserId", Common.getUserName());
                // Each request sent through ServiceHit carries its own Module string. The user,
                // designation, version and session fields repeat in every request.
                jsonObject.put("Module", "ANGANWADI CLEANING TOOLS ACKNOWLEDGEMENT GENERATION");
                jsonObject.put("Item", itemType);
                jsonObject.put("Designation", Common.getDesignation());
                jsonObject.put("Version", Common.getVersion());
                jsonObject.put("SessionId", Common.getSessionId());
                jsonObject.put("CleaningChemicalId", cleaningChemicalId);
                jsonObject.put("PhaseId", phaseId);
                jsonObject.put("AnganwadiId", anganwadiId);
                String json = jsonObject.toString();
                viewModel.ServiceHit("", json, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String message) {
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                            progressDialog.dismiss();
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.log(message, getApplicationContext(), 1);
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                            progressDialog.dismiss();
                        parseAcknowledgmentJson(response);
                    }
                });
            } catch (JSONException jsonException) {
                // Only building the JSON can throw here. When it does, nothing is sent and the
                // error text is shown instead.
                AlertUser(ErrorMessageBuilder.build(jsonException, ExceptionHelper.describe(jsonException), " Please try again later"));
            }
        } else {
            // Offline, no request is sent and the user is asked to turn on the internet. The
            // screen stays open.
            progressDialog.dismiss();
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Fetches the anganwadis for the chosen phaseId, and parseAnganwadisJson fills the anganwadi
     * spinner from the reply. When offline, closing the alert also finishes the activity, unlike
     * the acknowledgement request.
     */
    private void hitAnganwadisService() {
        if (Common.getSessionId() == null) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            AlertDialog alertDialog = builder1.create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), this::forwardAnganwadisSessionClick);
            alertDialog.show();
            return;
        }
        if (Common.isConnectedToInternet(this)) {
            Common.getUrl();
            progressDialog.show();
            try {
                JSONObject jsonObject = new JSONObject();
                // This request spells the user key UserID, while the submit, acknowledgement and
                // flag requests use UserId. Each key is sent exactly as written.
                jsonObject.put("UserID", Common.getUserName());
                jsonObject.put("Module", "GET CLEANING TOOLS ANGNAWADIS");
                jsonObject.put("Item", itemType);
                jsonObject.put("Designation", Common.getDesignation());
                jsonObject.put("Version", Common.getVersion());
                jsonObject.put("SessionId", Common.getSessionId());
                jsonObject.put("PhaseId", phaseId);
                String json = jsonObject.toString();
                viewModel.ServiceHit("", json, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String message) {
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                            progressDialog.dismiss();
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.log(message, getApplicationContext(), 1);
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                            progressDialog.dismiss();
                        parseAnganwadisJson(response);
                    }
                });
            } catch (JSONException jsonException) {
                AlertUser(ErrorMessageBuilder.build(jsonException, ExceptionHelper.describe(jsonException), " Please try again later"));
            }
        } else {
            progressDialog.dismiss();
            Typeface myfont = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
            CustomAlert customAlert = new CustomAlert();
            Dialog dialog = customAlert.showAlertDialog(CleaningChemicalsAnganwadiActivity.this, myfont, getResources().getString(R.string.switch_on_internet));
            ImageView dialogButton = dialog.findViewById(R.id.yes);
            ImageView discardButton = dialog.findViewById(R.id.no);
            dialogButton.setVisibility(View.GONE);
            discardButton.setOnClickListener(view -> forwardAnganwadisFinishClick(dialog, view));
        }
    }

    /**
     * Loads the stored quantities, record id and acknowledgement state for the chosen phase and
     * anganwadi. parseDataJson adds these to the list and to cansTotal, so callers zero cansTotal
     * first. It also runs again after a successful submit to show the stored values. When offline,
     * the alert only closes and the screen stays open.
     */
    private void hitDataService() {
        if (Common.getSessionId() == null) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            AlertDialog alertDialog = builder1.create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), this::forwardDataSessionClick);
            alertDialog.show();
            return;
        }
        if (Common.isConnectedToInternet(this)) {
            Common.getUrl();
            progressDialog.show();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("UserID", Common.getUserName());
                jsonObject.put("Module", "GET ANANWADI CLEANING TOOLS DATA");
                jsonObject.put("Item", itemType);
                jsonObject.put("Designation", Common.getDesignation());
                jsonObject.put("Version", Common.getVersion());
                jsonObject.put("SessionId", Common.getSessionId());
                jsonObject.put("PhaseId", phaseId);
                jsonObject.put("AnganwadiId", anganwadiId);
                String json = jsonObject.toString();
                viewModel.ServiceHit("", json, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String message) {
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                            progressDialog.dismiss();
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.log(message, getApplicationContext(), 1);
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                            progressDialog.dismiss();
                        parseDataJson(response);
                    }
                });
            } catch (JSONException jsonException) {
                AlertUser(ErrorMessageBuilder.build(jsonException, ExceptionHelper.describe(jsonException), " Please try again later"));
            }
        } else {
            progressDialog.dismiss();
            Typeface myfont = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
            CustomAlert customAlert = new CustomAlert();
            Dialog dialog = customAlert.showAlertDialog(CleaningChemicalsAnganwadiActivity.this, myfont, getResources().getString(R.string.switch_on_internet));
            ImageView dialogButton = dialog.findViewById(R.id.yes);
            ImageView discardButton = dialog.findViewById(R.id.no);
            dialogButton.setVisibility(View.GONE);
            discardButton.setOnClickListener(view -> dismissDataRetryClick(dialog, view));
        }
    }

    /**
     * Fetches the phases for yearId with IsAnganwadi set to "Y". parsePhasesJson fills the phase
     * spinner and shows its layout. When offline, closing the alert finishes the activity.
     */
    private void hitPhasesService() {
        if (Common.getSessionId() == null) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            AlertDialog alertDialog = builder1.create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), this::forwardPhasesSessionClick);
            alertDialog.show();
            return;
        }
        if (Common.isConnectedToInternet(this)) {
            Common.getUrl();
            progressDialog.show();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("UserID", Common.getUserName());
                jsonObject.put("Module", "Chemical Tools Phases Fetching");
                jsonObject.put("Item", itemType);
                jsonObject.put("Designation", Common.getDesignation());
                jsonObject.put("Version", Common.getVersion());
                jsonObject.put("SessionId", Common.getSessionId());
                jsonObject.put("IsAnganwadi", "Y");
                jsonObject.put("Year", yearId);
                String json = jsonObject.toString();
                viewModel.ServiceHit("", json, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String message) {
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                            progressDialog.dismiss();
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.log(message, getApplicationContext(), 1);
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                            progressDialog.dismiss();
                        parsePhasesJson(response);
                    }
                });

            } catch (JSONException jsonException) {
                AlertUser(ErrorMessageBuilder.build(jsonException, ExceptionHelper.describe(jsonException), " Please try again later"));
            }
        } else {
            progressDialog.dismiss();
            Typeface myfont = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
            CustomAlert customAlert = new CustomAlert();
            Dialog dialog = customAlert.showAlertDialog(
                    CleaningChemicalsAnganwadiActivity.this, myfont, getResources().getString(R.string.switch_on_internet));
            ImageView dialogButton = dialog.findViewById(R.id.yes);
            ImageView discardButton = dialog.findViewById(R.id.no);
            dialogButton.setVisibility(View.GONE);
            discardButton.setOnClickListener(view -> forwardPhasesSessionFinishClick(dialog, view));
        }
    }

    /**
     * Sends every chemicalsData row in ChemicalsData, taking the id, quantity and remarks from
     * indexes 0, 2 and 3. The record id, phase, anganwadi and year go with it. The only caller
     * runs validate first, so every quantity is non-empty. The session-timeout button opens login
     * through an inline listener.
     */
    private void hitSubmitService() {
        if (Common.getSessionId() == null) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            AlertDialog alertDialog = builder1.create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });
            alertDialog.show();
            return;
        }
        if (Common.isConnectedToInternet(this)) {
            Common.getUrl();
            progressDialog.show();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("UserId", Common.getUserName());
                jsonObject.put("Module", "ANGANWADI CLEANING TOOLS DATA SUBMISSION");
                jsonObject.put("Item", itemType);
                jsonObject.put("Designation", Common.getDesignation());
                jsonObject.put("Version", Common.getVersion());
                jsonObject.put("SessionId", Common.getSessionId());
                jsonObject.put("CleaningChemicalId", cleaningChemicalId);
                jsonObject.put("PhaseId", phaseId);
                jsonObject.put("AnganwadiId", anganwadiId);
                JSONArray jsonArray = new JSONArray();
                JSONObject object;
                // Example: rows [C1, Item A, 5, ok] and [C2, Item B, 3, ""] become
                // [{ChemicalId:C1, Quantity:5, Remarks:ok}, {ChemicalId:C2, Quantity:3,
                // Remarks:""}]. The quantities are sent as the strings the user typed.
                for (int m = 0; m < chemicalsData.size(); m++) {
                    object = new JSONObject();
                    object.put("ChemicalId", chemicalsData.get(m).get(0));
                    object.put("Quantity", chemicalsData.get(m).get(2));
                    object.put("Remarks", chemicalsData.get(m).get(3));

                    jsonArray.put(object);
                }
                jsonObject.put("ChemicalsData", jsonArray);
                jsonObject.put("Year", yearId);
                String json = jsonObject.toString();
                viewModel.ServiceHit("", json, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String message) {
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                            progressDialog.dismiss();
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.log(message, getApplicationContext(), 1);
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                            progressDialog.dismiss();
                        parseSubmitJson(response);
                    }
                });

            } catch (JSONException jsonException) {
                AlertUser(ErrorMessageBuilder.build(jsonException, ExceptionHelper.describe(jsonException), " Please try again later"));
            }
        } else {
            progressDialog.dismiss();
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Tells the server the acknowledgement has been downloaded, naming the record, phase and
     * anganwadi. It runs after a successful DownloadManager completion, or after
     * DownloadFileFromURL finishes while the flag is not yet "Y". parseAcknowledgmentFlagJson then
     * locks the form.
     */
    private void hitUpdateAcknowledgmentFlag() {
        if (Common.getSessionId() == null) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            AlertDialog alertDialog = builder1.create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), this::forwardFlagSessionClick);
            alertDialog.show();
            return;
        }
        if (Common.isConnectedToInternet(this)) {
            Common.getUrl();
            progressDialog.show();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("UserId", Common.getUserName());
                jsonObject.put("Module", "ANGANWADI CLEANING TOOLS ACKNOWLEDGEMENT FLAG");
                jsonObject.put("Item", itemType);
                jsonObject.put("Designation", Common.getDesignation());
                jsonObject.put("Version", Common.getVersion());
                jsonObject.put("CleaningChemicalId", cleaningChemicalId);
                jsonObject.put("SessionId", Common.getSessionId());
                jsonObject.put("PhaseId", phaseId);
                jsonObject.put("AnganwadiId", anganwadiId);

                String json = jsonObject.toString();
                viewModel.ServiceHit("", json, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String message) {
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                            progressDialog.dismiss();
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.log(message, getApplicationContext(), 1);
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                            progressDialog.dismiss();
                        parseAcknowledgmentFlagJson(response);
                    }
                });
            } catch (JSONException jsonException) {
                AlertUser(ErrorMessageBuilder.build(jsonException, ExceptionHelper.describe(jsonException), " Please try again later"));
            }
        } else {
            progressDialog.dismiss();
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Fetches the selectable years through a Retrofit call instead of ServiceHit, builds the
     * display labels, and preselects the current financial year. It checks connectivity but not
     * the session id. An expired session comes back as response code 205 and leads to login.
     */
    private void hitYearsService() {
        if (Common.isConnectedToInternet(this)) {
            CleaningChemicalsYearsRequest ss = new CleaningChemicalsYearsRequest();
            ss.setUserName(Common.getUserName());
            ss.setVersion(Common.getVersion());
            ss.setSessionId(Common.getSessionId());
            ss.setDesignation(Common.getDesignation());
            ss.setModule("Chemical Tools Years Fetching");
            ss.setIsAnganwadi("Y");
            ss.setItemName(itemType);
            progressDialog.show();
            // enqueue returns at once, and its callback runs later on the main thread. The years
            // spinner listener that onCreate attaches after this call is therefore in place before
            // the adapter is filled.
            Call<CleaningChemicalsYearsResponse> call = new RestAdapter(CleaningChemicalsAnganwadiActivity.this).createService(ApiCall.class).getCleaningChemicalsYears(ss);
            call.enqueue(new Callback<CleaningChemicalsYearsResponse>() {
                @Override
                public void onResponse(@NonNull Call<CleaningChemicalsYearsResponse> call, @NonNull Response<CleaningChemicalsYearsResponse> response) {
                    if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                        progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        CleaningChemicalsYearsResponse yearsResponse = response.body();
                        assert yearsResponse != null;
                        String statusCode = yearsResponse.getResponseCode();

                        if (statusCode != null && statusCode.equalsIgnoreCase("200")) {
                            // The placeholder goes in at index 0, so a spinner position and a
                            // yearsList index always refer to the same row.
                            yearsList = yearsResponse.getYears();
                            yearsList.add(0, selectList);
                            selectedYear = 0;
                            ArrayList<String> getYearList = new ArrayList<>();
                            ArrayList<String> addYearList = new ArrayList<>();
                            for (int i = 0; i < yearsList.size(); i++) {
                                getYearList.add(yearsList.get(i).get(1));

                                // A label whose part before the first hyphen equals currentFY
                                // becomes the preselected index. The placeholder "Select" never
                                // matches a year. If several labels match, the last one wins.
                                if (currentFY.equalsIgnoreCase(getYearList.get(i).split("-")[0])) {
                                    selectedYear = i;
                                }
                                // Index 0 keeps "Select". Every other label is rebuilt from its
                                // part before the first hyphen, then a hyphen, then characters 2
                                // and 3 of that same part. That part must have at least four
                                // characters, or substring throws.
                                addYearList.add(i == 0 ? getYearList.get(i) : getYearList.get(i).split("-")[0] + "-" + getYearList.get(i).split("-")[0].substring(2, 4));
                            }

                            if (yearsList != null && yearsList.size() > 0) {

                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>
                                        (CleaningChemicalsAnganwadiActivity.this,
                                                android.R.layout.simple_spinner_dropdown_item,
                                                addYearList);
                                yearsSpinner.setAdapter(dataAdapter);
                                // A selection change is passed to the listener set in onCreate.
                                // With a non-zero index, that listener stores yearId and requests
                                // the phases.
                                yearsSpinner.setSelection(selectedYear);
                            } else {
                                AlertUser("No Data found");

                            }

                        } else if (statusCode != null && statusCode.equalsIgnoreCase("205")) {
                            // The dialog shows the session timeout text, and its button goes to
                            // login.
                            Typeface myfont = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert customAlert = new CustomAlert();
                            Dialog dialog = customAlert.showAlertDialog(CleaningChemicalsAnganwadiActivity.this, myfont, getResources().getString(R.string.session_timeout));
                            ImageView dialogButton = dialog.findViewById(R.id.yes);
                            ImageView discardButton = dialog.findViewById(R.id.no);
                            dialogButton.setVisibility(View.GONE);
                            discardButton.setOnClickListener(view -> forwardSubmitLoginClick(dialog, view));
                        } else {
                            AlertUser(getResources().getString(R.string.failure_msg));
                        }
                    } else {
                        AlertUser(getResources().getString(R.string.failure_msg));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CleaningChemicalsYearsResponse> call, @NonNull Throwable t) {
                    if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                        progressDialog.dismiss();
                    AlertUser(getResources().getString(R.string.server_connection_error));
                    ErrorLogger.log(t.getMessage(), getApplicationContext(), 1);
                }
            });
        } else {
            AlertUser(this.getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Binds the views, builds the shared progress dialog, reads ItemType from the intent and works
     * out currentFY. It must run before hitYearsService and before the listeners in onCreate,
     * because they all use these fields.
     */
    private void initViews() {
        moduleName = findViewById(R.id.moduleName);
        quantityText = findViewById(R.id.quantityText);
        phasesSpinner = findViewById(R.id.phaseSpinner);
        anganwadiSpinner = findViewById(R.id.anganwadiSpinner);
        chemicalsDataRV = findViewById(R.id.recyclerView);
        totalText = findViewById(R.id.ltr5cansTotal);
        submit = findViewById(R.id.submit);
        anganwadiLayout = findViewById(R.id.anganwadiLayout);
        relativeLayout = findViewById(R.id.relativeLayout);
        // The list area stays hidden until a data response arrives.
        relativeLayout.setVisibility(View.GONE);
        acknowledgement = findViewById(R.id.acknowledgement);
        acknowledgementStatus = findViewById(R.id.acknowledgementStatus);
        // One dialog serves every ServiceHit and years request. Touching outside it or pressing
        // back does not close it, so only the request callbacks dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        ImageView menuButton = findViewById(R.id.detailsButton);
        ImageView logoutLink = findViewById(R.id.logoutButton);
        logoutLink.setOnClickListener(this::forwardLogoutClick);
        menuButton.setOnClickListener(this::forwardDashboardClick);
        if (getIntent() != null) {
            itemType = getIntent().getStringExtra("ItemType");
            // Name used by DownloadFileFromURL. The millisecond timestamp makes the name differ
            // each time the screen is opened.
            fileName = Common.getUserName() + " " + itemType + " " + Calendar.getInstance().getTimeInMillis() + " Acknowledgement Form.pdf";
            // Only the "Cleaning Chemicals" item type, matched ignoring case, relabels the
            // quantity column. Other types keep the layout's label.
            if (itemType != null && itemType.equalsIgnoreCase("Cleaning Chemicals"))
                quantityText.setText(R.string.quantity_in_lts);
            moduleName.setText(itemType);
        }

        selectList = new ArrayList<>();
        selectList.add("-1");
        selectList.add("Select");
        yearsSpinner = findViewById(R.id.yearsSpinner);
        phasesLayout = findViewById(R.id.phaseLayout);
        // The phase section stays hidden until a year is chosen and its phases arrive.
        phasesLayout.setVisibility(View.GONE);

        Calendar mcurrentTime = Calendar.getInstance(TimeZone.getDefault());
        int year = mcurrentTime.get(Calendar.YEAR);
        // Calendar months count from 0, so one is added to get 1 for January through 12 for
        // December.
        int month = mcurrentTime.get(Calendar.MONTH) + 1;

        // April to December belongs to the financial year starting this year, January to March to the previous one
        if (month >= 4 && month <= 12) {
            currentFY = String.valueOf(year);
        } else {
            currentFY = String.valueOf(year - 1);
        }
        // The view model belongs to this activity and provides ServiceHit to all the request
        // methods.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);


    }

    /**
     * Opens the dashboard with CLEAR_TOP, so activities above an existing dashboard are closed.
     */
    private void forwardDashboardClick(View view) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void forwardLogoutClick(View view) {
        Common.logoutService(CleaningChemicalsAnganwadiActivity.this);
    }

    /**
     * Session-timeout button for the acknowledgement request. It opens login with CLEAR_TOP, and
     * the same handler pattern repeats below for the other requests.
     */
    private void forwardAcknowledgmentSessionClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private static void dismissAlertClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Offline handler for the anganwadi request. It closes the alert and then this screen.
     */
    private void forwardAnganwadisFinishClick(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    private void forwardAnganwadisSessionClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void forwardDataSessionClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private static void dismissDataRetryClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void forwardPhasesSessionClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void forwardPhasesSessionFinishClick(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    private void forwardFlagSessionClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Closes the dialog. Only code 205 then opens login; any other code leaves the user on this
     * screen.
     */
    private void forwardAcknowledgmentFlagDialogClick(Dialog dialog, String responseCode, View view) {
        dialog.dismiss();
        if (responseCode.equalsIgnoreCase("205")) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    private void forwardAcknowledgmentDialogClick(Dialog dialog, String responseCode, View view) {
        dialog.dismiss();
        if (responseCode.equalsIgnoreCase("205")) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    private void forwardAnganwadisDismissClick(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    /**
     * Unlike the data handler, any code other than 205 finishes the activity after the dialog
     * closes.
     */
    private void forwardAnganwadisResponseClick(Dialog dialog, String responseCode, View view) {
        dialog.dismiss();
        if (responseCode.equalsIgnoreCase("205")) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
        }
    }

    private static void dismissDataDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Code 205 opens login. Other failures leave the screen open, so another anganwadi can be
     * chosen.
     */
    private void forwardDataResponseClick(Dialog dialog, String responseCode, View view) {
        dialog.dismiss();
        if (responseCode.equalsIgnoreCase("205")) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * All the phase-response handlers except the 205 one finish the activity, so a failed phase
     * load ends the screen.
     */
    private void forwardPhasesDismissClick(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    private void forwardPhasesFinishSecondClick(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    private void forwardPhasesFinishClick(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    private void forwardPhasesRetryClick(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    /**
     * Handler for a 205 phase response. It closes the dialog and opens login.
     */
    private void forwardPhasesLoginClick(Dialog dialog, View view) {
        dialog.dismiss();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * After a successful submit, this button reloads the data so the list, total and
     * acknowledgement link show what was stored. cansTotal was already zeroed before the dialog
     * appeared.
     */
    private void forwardSubmitRetryClick(Dialog dialog, View view) {
        dialog.dismiss();
        hitDataService();
    }

    /**
     * Used when either the years call or the submit call gets code 205 back.
     */
    private void forwardSubmitLoginClick(Dialog dialog, View view) {
        dialog.dismiss();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private static void dismissSubmitClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Shows one row for each chemicalsData entry and writes edits straight back into that entry.
     * It keeps cansTotal and totalText in step with the quantity fields. It holds no data of its
     * own, and a new adapter is set after each data load and after acknowledgement.
     */
    public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView sno;
            TextView description;
            EditText ltr5Cans;
            EditText remarks;
            /**
             * Both watchers are kept on the holder, so the next bind can remove them before adding
             * new ones. Otherwise earlier watchers would keep writing to the row and the total.
             */
            TextWatcher remarksWatcher;
            TextWatcher ltr5CansWatcher;

            LinearLayout linear;

            public ViewHolder(View view) {
                super(view);

                sno = view.findViewById(R.id.sno);
                description = view.findViewById(R.id.description);
                ltr5Cans = view.findViewById(R.id.ltr5Cans);
                remarks = view.findViewById(R.id.remarks);
                linear = view.findViewById(R.id.linear);
            }
        }

        @NonNull
        @Override
        public DataAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = ErrorMessageBuilder.inflate(parent, R.layout.cleaning_tools_list_item, parent,
                    false);
            return new ViewHolder(view);
        }

        /**
         * Returning the position as the view type gives every row its own type, so a holder is
         * never rebound to a different position. The watchers below capture position and depend on
         * this.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public void onBindViewHolder(@NonNull DataAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            ViewHelper.setNumber(position, 1, holder.sno);
            holder.description.setText(chemicalsData.get(position).get(1));
            // The watchers are removed before setText, so filling the fields from chemicalsData
            // neither rewrites the row nor changes cansTotal.
            if (holder.remarksWatcher != null)
                holder.remarks.removeTextChangedListener(holder.remarksWatcher);
            if (holder.ltr5CansWatcher != null)
                holder.ltr5Cans.removeTextChangedListener(holder.ltr5CansWatcher);

            holder.ltr5Cans.setText(chemicalsData.get(position).get(2));
            holder.remarks.setText(chemicalsData.get(position).get(3));

            // Fields are disabled here but never enabled again. Once the flag is "Y" the rows stay
            // read-only, which is why a fresh adapter is set after acknowledgement.
            if (acknowledgeFlag.equalsIgnoreCase("Y")) {
                holder.ltr5Cans.setEnabled(false);
                holder.remarks.setEnabled(false);
            }

            holder.remarksWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Remarks are stored as typed, and clearing the field stores an empty string
                    // at index 3.
                    if (s.length() > 0) {
                        chemicalsData.get(position).set(3, s.toString());
                    } else {
                        chemicalsData.get(position).set(3, "");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            holder.remarks.addTextChangedListener(holder.remarksWatcher);
            holder.ltr5CansWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Before a change, the old quantity is taken out of the total, and after the
                    // change the new one is added. Example: with a total of 12 and this field at
                    // 5, typing 0 to make 50 first subtracts 5 (giving 7), then adds 50 (giving
                    // 57). Both steps parse the field as an int.
                    if (s.length() > 0) {
                        cansTotal = cansTotal - Integer.parseInt(
                                holder.ltr5Cans.getText().toString());
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // An empty field stores "" at index 2, which validateChemicalsData rejects on
                    // submit.
                    if (s.length() > 0) {
                        chemicalsData.get(position).set(2, s.toString());
                    } else {
                        chemicalsData.get(position).set(2, "");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        cansTotal = cansTotal + Integer.parseInt(
                                holder.ltr5Cans.getText().toString());
                    }
                    // The total is redrawn after every edit. Emptying the field only subtracts, so
                    // the total drops by the old value.
                    totalText.setText(String.valueOf(cansTotal));
                }
            };
            holder.ltr5Cans.addTextChangedListener(holder.ltr5CansWatcher);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            // Adapters are created only after parseDataJson has filled chemicalsData, so the list
            // is never null while one is attached.
            return chemicalsData.size();
        }


    }

    /**
     * On a background thread, downloads a file over a direct connection into the public Downloads
     * folder under fileName, reporting percent progress to progressDialog1. It returns the saved
     * path, or null if anything fails. onPostExecute then either locks the form or asks the server
     * to set the acknowledgement flag.
     */
    @SuppressLint("StaticFieldLeak")
    public class DownloadFileFromURL extends AsyncTask<String, Integer, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Toast.makeText(CleaningChemicalsAnganwadiActivity.this, "Download initiated", Toast.LENGTH_SHORT).show();
            progressDialog1 = new ProgressDialog(CleaningChemicalsAnganwadiActivity.this);
            progressDialog1.setMessage("Downloading file. Please wait...");
            progressDialog1.setIndeterminate(false);
            progressDialog1.setMax(100);
            progressDialog1.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog1.setCancelable(false);
            progressDialog1.show();
        }

        @Override
        public String doInBackground(String... file_url) {
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(file_url[0]);

                // This connection is opened only to read the content length. The data itself comes
                // from a second stream opened on the same URL below.
                URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

                connection.connect();
                // this will be useful so that you can show a typical 0-100% progress bar
                int fileLength = connection.getContentLength();

                // download the file
                input = new BufferedInputStream(FirebasePerfUrlConnection.openStream(url),
                        8192);
                // fileCreate2.capture runs with fileName before the output file is opened under
                // that same name in Downloads.
                fileCapture = new fileCreate2();
                fileCapture.capture(CleaningChemicalsAnganwadiActivity.this, fileName);
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName);

                // Output stream
                output = new FileOutputStream(file.getAbsolutePath());

                // Reads up to 40 KiB at a time. Progress is the share of bytes read so far: with a
                // length of 200000, the first 40960 bytes give 40960*100/200000 = 20.
                byte[] data = new byte[40 * 1024];
                double total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress((int) total * 100 / fileLength);
                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();
                return file.getAbsolutePath();
            } catch (Exception ignored) {
            } finally {
                // On success the streams are already closed here. After an exception this is the
                // only close, and any error from closing is ignored.
                closeQuietly(output);
                closeQuietly(input);
            }

            // Any exception ends up here, so null tells onPostExecute the download failed.
            return null;
        }

        private void closeQuietly(Closeable c) {
            if (c != null) {
                try {
                    c.close();
                } catch (IOException ignored) {
                }
            }
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // setting progress percentage
            progressDialog1.setProgress(progress[0]);
        }

        @Override
        public void onPostExecute(String file_url) {
            // The dialog is dismissed first, even while the activity is finishing. The rest runs
            // only while the activity is still open.
            progressDialog1.dismiss();
            if (!isFinishing()) {
                if (file_url == null) {
                    AlertUser("Download failed. Please try again");
                    return;
                }
                // If the flag is already "Y", the form is locked here without another server call.
                // Otherwise hitUpdateAcknowledgmentFlag sets the flag, and its parser locks the
                // form.
                if (acknowledgeFlag.equalsIgnoreCase("Y")) {
                    displayNotification("Cleaning Chemicals Acknowledgment form",
                            "Acknowledgement Form downloaded successfully");
                    acknowledgementStatus.setVisibility(View.VISIBLE);
                    acknowledgeFlag = "Y";
                    SpannableString content = new SpannableString(
                            getResources().getString(R.string.download_acknowledgement));
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    acknowledgement.setText(content);
                    submit.setVisibility(View.GONE);
                    adapter = new DataAdapter();
                    ExceptionHelper.setLinearLayoutManager(1, chemicalsDataRV);
                    chemicalsDataRV.setAdapter(adapter);
                    Toast.makeText(CleaningChemicalsAnganwadiActivity.this, "Downloaded Successfully", Toast.LENGTH_LONG).show();
                } else {
                    hitUpdateAcknowledgmentFlag();
                }
            }
        }
    }

    /**
     * On code 200, notifies the user, sets acknowledgeFlag to "Y", turns the link into a download
     * link, hides submit, and sets a fresh adapter so every row binds disabled. Any other code
     * shows the server's status text, and code 205 then leads to login.
     */
    private void parseAcknowledgmentFlagJson(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optString returns an empty string for a missing key, so statusCode is never null
            // here. A missing code falls into the else branch.
            String statusCode = jsonObject.optString("Response_Code");
            String statusDesc = jsonObject.optString("Status");
            if (statusCode.equalsIgnoreCase("200")) {
                displayNotification("Cleaning Chemicals Acknowledgment form", "Acknowledgement Form downloaded successfully");
                acknowledgementStatus.setVisibility(View.VISIBLE);
                acknowledgeFlag = "Y";
                SpannableString content = new SpannableString(getResources().getString(R.string.download_acknowledgement));
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                acknowledgement.setText(content);
                submit.setVisibility(View.GONE);
                adapter = new DataAdapter();
                chemicalsDataRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                chemicalsDataRV.setAdapter(adapter);
                Toast.makeText(this, "Downloaded Successfully", Toast.LENGTH_LONG).show();
            } else {
                Typeface myfont = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(CleaningChemicalsAnganwadiActivity.this, myfont, statusDesc);
                ImageView dialogButton = dialog.findViewById(R.id.yes);
                ImageView discardButton = dialog.findViewById(R.id.no);
                dialogButton.setVisibility(View.GONE);
                discardButton.setOnClickListener(view -> forwardAcknowledgmentFlagDialogClick(dialog, statusCode, view));
            }
        } catch (JSONException jsonException) {
            // A reply that is not valid JSON only produces a toast, and the form state stays as it
            // was.
            jsonException.printStackTrace();
            Toast.makeText(this, jsonException.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * On code 200, reads AcknowledgementLink and starts the DownloadManager download. An empty
     * link only shows an alert. Other codes show the status text, and code 205 leads to login.
     */
    private void parseAcknowledgmentJson(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String statusCode = jsonObject.optString("Response_Code");
            String statusDesc = jsonObject.optString("Status");
            if (statusCode.equalsIgnoreCase("200")) {
                String link = jsonObject.optString("AcknowledgementLink");
                if(link != null && !link.equalsIgnoreCase("")) {
                    downloadAcknowledgement(link);
                } else {
                    AlertUser("Acknowledgement URL is not valid");
                }
            } else {
                Typeface myfont = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(CleaningChemicalsAnganwadiActivity.this, myfont, statusDesc);
                ImageView dialogButton = dialog.findViewById(R.id.yes);
                ImageView discardButton = dialog.findViewById(R.id.no);
                dialogButton.setVisibility(View.GONE);
                discardButton.setOnClickListener(view -> forwardAcknowledgmentDialogClick(dialog, statusCode, view));
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            Toast.makeText(this, jsonException.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * On 200, rebuilds anganwadiList with the placeholder first and shows the anganwadi spinner.
     * If AnganwadisList is missing, only the placeholder list is built and the spinner layout
     * stays hidden. Code 203 shows the message with the yes button, which finishes the screen.
     * Other codes finish the screen too, except 205, which goes to login.
     */
    private void parseAnganwadisJson(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String statusCode = jsonObject.optString("Response_Code");
            String statusDesc = jsonObject.optString("Status");
            if (statusCode != null && statusCode.equalsIgnoreCase("200")) {
                JSONArray phaseArray = jsonObject.optJSONArray("AnganwadisList");
                anganwadiList = new ArrayList<>();
                ArrayList<String> inner = new ArrayList<>();
                inner.add("-1");
                inner.add("Select");
                anganwadiList.add(inner);
                if (phaseArray != null) {
                    for (int m = 0; m < phaseArray.length(); m++) {
                        inner = new ArrayList<>();
                        inner.add(phaseArray.getJSONObject(m).optString("AnganwadiId"));
                        inner.add(phaseArray.getJSONObject(m).optString("AnganwadiName"));
                        anganwadiList.add(inner);
                    }
                    if (anganwadiList != null && anganwadiList.size() > 0) {
                        CustomAdapter adapter = new CustomAdapter(this, anganwadiList);
                        // Position 0 of the new list is the placeholder, which the anganwadi
                        // listener treats as no choice.
                        anganwadiSpinner.setAdapter(adapter);
                        anganwadiLayout.setVisibility(View.VISIBLE);
                    } else {
                        AlertUser("No Data found");
                        anganwadiLayout.setVisibility(View.GONE);

                    }
                }
            } else if (statusCode != null && statusCode.equalsIgnoreCase("203")) {
                Typeface myfont = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(CleaningChemicalsAnganwadiActivity.this, myfont, statusDesc);
                ImageView dialogButton = dialog.findViewById(R.id.yes);
                ImageView discardButton = dialog.findViewById(R.id.no);
                discardButton.setVisibility(View.GONE);
                dialogButton.setOnClickListener(view -> forwardAnganwadisDismissClick(dialog, view));
            } else {
                Typeface myfont = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(CleaningChemicalsAnganwadiActivity.this, myfont, statusDesc);
                ImageView dialogButton = dialog.findViewById(R.id.yes);
                ImageView discardButton = dialog.findViewById(R.id.no);
                dialogButton.setVisibility(View.GONE);
                discardButton.setOnClickListener(view -> forwardAnganwadisResponseClick(dialog, statusCode, view));
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            Toast.makeText(this, jsonException.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * On 200, shows the list area, stores the record id and acknowledgement flag, sets the submit
     * and acknowledgement views for that state, then builds chemicalsData and adds each quantity
     * to cansTotal. Code 203 shows a message that only closes. Other codes close the dialog, and
     * code 205 also leads to login.
     */
    private void parseDataJson(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String statusCode = jsonObject.optString("Response_Code");
            String statusDesc = jsonObject.optString("Status");
            if (statusCode.equalsIgnoreCase("200")) {
                relativeLayout.setVisibility(View.VISIBLE);
                cleaningChemicalId = jsonObject.optString("CleaningChemicalId");
                JSONArray detailsArray = jsonObject.optJSONArray("ChemicalsData");
                acknowledgeFlag = jsonObject.optString("Acknowledgement_Flag");
                // There are three states. With the flag "Y", only the download link and status
                // show, and the form is read-only. With no saved record (empty id), Submit shows
                // and the link is hidden. With a saved record not yet acknowledged, Update and the
                // generate link show.
                if (acknowledgeFlag != null && acknowledgeFlag.equalsIgnoreCase("Y")) {
                    SpannableString content = new SpannableString(
                            getResources().getString(R.string.download_acknowledgement));
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    acknowledgement.setText(content);
                    acknowledgement.setVisibility(View.VISIBLE);
                    submit.setVisibility(View.GONE);
                    acknowledgementStatus.setVisibility(View.VISIBLE);
                } else {
                    submit.setVisibility(View.VISIBLE);
                    acknowledgementStatus.setVisibility(View.GONE);
                    if (cleaningChemicalId.equalsIgnoreCase("")) {
                        acknowledgement.setVisibility(View.GONE);
                        submit.setText(getResources().getString(R.string.submit));
                    } else {
                        submit.setText(getResources().getString(R.string.update));
                        SpannableString content = new SpannableString(
                                getResources().getString(R.string.generate_acknowledgement));
                        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                        acknowledgement.setText(content);
                        acknowledgement.setVisibility(View.VISIBLE);
                    }
                }
                if (detailsArray != null) {
                    chemicalsData = new ArrayList<>();
                    for (int m = 0; m < detailsArray.length(); m++) {
                        ArrayList<String> inner = new ArrayList<>();
                        inner.add(detailsArray.getJSONObject(m).optString("ChemicalId"));
                        inner.add(detailsArray.getJSONObject(m).optString("ChemicalName"));
                        String quantity = detailsArray.getJSONObject(m).optString("Quantity");
                        inner.add(quantity);
                        inner.add(detailsArray.getJSONObject(m).optString("Remarks"));
                        chemicalsData.add(inner);
                        // A blank quantity adds nothing. A non-blank one is parsed as an int.
                        // Example: starting from 0, quantities 5, blank and 3 give a total of 8.
                        if(quantity.trim().length() > 0) {
                            cansTotal = cansTotal + Integer.parseInt(quantity.trim());
                        }
                        // The label is updated inside the loop, so after the last row it shows the
                        // full sum. With an empty array it keeps its previous text.
                        totalText.setText(String.valueOf(cansTotal));
                    }
                    // An empty array sets no new adapter.
                    if (chemicalsData != null && chemicalsData.size() > 0) {
                        adapter = new DataAdapter();
                        chemicalsDataRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                        chemicalsDataRV.setAdapter(adapter);
                    }
                }
            } else if (statusCode.equalsIgnoreCase("203")) {
                Typeface myfont = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(CleaningChemicalsAnganwadiActivity.this, myfont, statusDesc);
                ImageView dialogButton = dialog.findViewById(R.id.yes);
                ImageView discardButton = dialog.findViewById(R.id.no);
                discardButton.setVisibility(View.GONE);
                dialogButton.setOnClickListener(view -> dismissDataDialogClick(dialog, view));
            } else {
                Typeface myfont = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(CleaningChemicalsAnganwadiActivity.this, myfont, statusDesc);
                ImageView dialogButton = dialog.findViewById(R.id.yes);
                ImageView discardButton = dialog.findViewById(R.id.no);
                dialogButton.setVisibility(View.GONE);
                discardButton.setOnClickListener(view -> forwardDataResponseClick(dialog, statusCode, view));
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            Toast.makeText(this, jsonException.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * On 200, rebuilds phasesList with the placeholder first and shows the phase spinner. Codes
     * 203, 205 and any other code each show a dialog. Code 205 goes to login, and the others
     * finish the activity.
     */
    private void parsePhasesJson(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String statusCode = jsonObject.optString("Response_Code");
            String statusDesc = jsonObject.optString("Status");
            if (statusCode != null && statusCode.equalsIgnoreCase("200")) {
                JSONArray phaseArray = jsonObject.optJSONArray("Phase");
                phasesList = new ArrayList<>();
                ArrayList<String> inner = new ArrayList<>();
                inner.add("-1");
                inner.add("Select");
                phasesList.add(inner);
                if (phaseArray != null) {
                    for (int m = 0; m < phaseArray.length(); m++) {
                        inner = new ArrayList<>();
                        inner.add(phaseArray.getJSONObject(m).optString("PhaseId"));
                        inner.add(phaseArray.getJSONObject(m).optString("PhaseName"));
                        phasesList.add(inner);
                    }
                    if (phasesList != null && phasesList.size() > 0) {
                        CustomAdapter adapter = new CustomAdapter(this, phasesList);
                        phasesSpinner.setAdapter(adapter);
                        phasesLayout.setVisibility(View.VISIBLE);
                    } else {
                        Typeface myfont = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                        CustomAlert customAlert = new CustomAlert();
                        Dialog dialog = customAlert.showAlertDialog(CleaningChemicalsAnganwadiActivity.this, myfont, "No Data Found");
                        ImageView dialogButton = dialog.findViewById(R.id.yes);
                        ImageView discardButton = dialog.findViewById(R.id.no);
                        discardButton.setVisibility(View.GONE);
                        dialogButton.setOnClickListener(view -> forwardPhasesDismissClick(dialog, view));
                    }
                }
            } else if (statusCode != null && statusCode.equalsIgnoreCase("203")) {
                Typeface myfont = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(CleaningChemicalsAnganwadiActivity.this, myfont, statusDesc);
                ImageView dialogButton = dialog.findViewById(R.id.yes);
                ImageView discardButton = dialog.findViewById(R.id.no);
                discardButton.setVisibility(View.GONE);
                dialogButton.setOnClickListener(view -> forwardPhasesFinishSecondClick(dialog, view));
            } else if (statusCode != null && statusCode.equalsIgnoreCase("205")) {
                Typeface myfont = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(CleaningChemicalsAnganwadiActivity.this, myfont, statusDesc);
                ImageView dialogButton = dialog.findViewById(R.id.yes);
                ImageView discardButton = dialog.findViewById(R.id.no);
                dialogButton.setVisibility(View.GONE);
                discardButton.setOnClickListener(view -> forwardPhasesLoginClick(dialog, view));
            } else if (statusDesc != null) {
                Typeface myfont = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(CleaningChemicalsAnganwadiActivity.this, myfont, statusDesc);
                ImageView dialogButton = dialog.findViewById(R.id.yes);
                ImageView discardButton = dialog.findViewById(R.id.no);
                dialogButton.setVisibility(View.GONE);
                discardButton.setOnClickListener(view -> forwardPhasesFinishClick(dialog, view));
            } else {
                Typeface myfont = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(
                        CleaningChemicalsAnganwadiActivity.this,
                        myfont, getResources().getString(R.string.failure_msg));
                ImageView dialogButton = dialog.findViewById(R.id.yes);
                ImageView discardButton = dialog.findViewById(R.id.no);
                dialogButton.setVisibility(View.GONE);
                discardButton.setOnClickListener(view -> forwardPhasesRetryClick(dialog, view));
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            Toast.makeText(this, jsonException.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * On 200, stores the record id the server returns, shows the acknowledgement link, relabels
     * submit as Update and zeroes cansTotal, so the reload started from the dialog sums from
     * scratch. Code 205 leads to login. Any other code only shows the status text.
     */
    private void parseSubmitJson(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String statusCode = jsonObject.optString("Response_Code");
            String statusDesc = jsonObject.optString("Status");
            if (statusCode != null && statusCode.equalsIgnoreCase("200")) {
                cleaningChemicalId = jsonObject.optString("CleaningChemicalId");
                // The link's text is not set here. The reload through hitDataService gives it the
                // generate text, because the record id is now non-empty.
                acknowledgement.setVisibility(View.VISIBLE);
                submit.setText(getResources().getString(R.string.update));
                cansTotal = 0;
                Typeface myfont = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(CleaningChemicalsAnganwadiActivity.this, myfont, statusDesc);
                ImageView dialogButton = dialog.findViewById(R.id.yes);
                ImageView discardButton = dialog.findViewById(R.id.no);
                discardButton.setVisibility(View.GONE);
                dialogButton.setOnClickListener(view -> forwardSubmitRetryClick(dialog, view));
            } else if (statusCode != null && statusCode.equalsIgnoreCase("205")) {
                Typeface myfont = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(CleaningChemicalsAnganwadiActivity.this, myfont, statusDesc);
                ImageView dialogButton = dialog.findViewById(R.id.yes);
                ImageView discardButton = dialog.findViewById(R.id.no);
                dialogButton.setVisibility(View.GONE);
                discardButton.setOnClickListener(view -> forwardSubmitLoginClick(dialog, view));
            } else {
                Typeface myfont = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(CleaningChemicalsAnganwadiActivity.this, myfont, statusDesc);
                ImageView dialogButton = dialog.findViewById(R.id.yes);
                ImageView discardButton = dialog.findViewById(R.id.no);
                dialogButton.setVisibility(View.GONE);
                discardButton.setOnClickListener(view -> dismissSubmitClick(dialog, view));
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            Toast.makeText(this, jsonException.getMessage(), Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Checks the phase, then the anganwadi, then every quantity, in that order, and shows an alert
     * for the first failure only. Remarks may be empty.
     */
    private boolean validate() {
        if (phaseId.equalsIgnoreCase("")) {
            AlertUser("Please select Phase");
            return false;
        }
        if (anganwadiId.equalsIgnoreCase("")) {
            AlertUser("Please select Anganwadi");
            return false;
        } else if (!validateChemicalsData()) {
            return false;
        }
        return true;
    }

    /**
     * Example: with quantities 5, "" and 3, the check stops at the second row and names that row's
     * chemical in the alert.
     */
    private boolean validateChemicalsData() {
        for (int m = 0; m < chemicalsData.size(); m++) {
            if (chemicalsData.get(m).get(2).length() == 0) {
                AlertUser("Please enter the quantity of " + chemicalsData.get(m).get(1));
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the views and starts the years request, then wires the chain of steps: year to
     * phases, phase to anganwadis, anganwadi to data. It also sets the submit and acknowledgement
     * clicks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cleaning_chemicals_anganwadi);
        initViews();
        hitYearsService();

        yearsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder. Choosing it clears yearId and phaseId and hides
                // the phases, the anganwadis and the list.
                if (position != 0) {
                    yearId = yearsList.get(position).get(0);
                    hitPhasesService();
                } else {
                    yearId = "";
                    phaseId = "";
                    phasesLayout.setVisibility(View.GONE);
                    relativeLayout.setVisibility(View.GONE);
                    anganwadiLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                yearId = "";
            }
        });

        phasesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    // A new phase clears the anganwadi choice and hides the list before the
                    // anganwadis are fetched, so no data from the previous choice stays on screen.
                    phaseId = phasesList.get(position).get(0);
                    anganwadiLayout.setVisibility(View.GONE);
                    anganwadiId = "";
                    relativeLayout.setVisibility(View.GONE);
                    hitAnganwadisService();
                } else {
                    phaseId = "";
                    anganwadiLayout.setVisibility(View.GONE);
                    anganwadiId = "";
                    relativeLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                phaseId = "";
                anganwadiLayout.setVisibility(View.GONE);
                anganwadiId = "";
                relativeLayout.setVisibility(View.GONE);
            }
        });
        anganwadiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    anganwadiId = anganwadiList.get(position).get(0);
                    // cansTotal is zeroed before the load because parseDataJson adds to it. The
                    // phase check stops a data request when no phase is set.
                    if (!phaseId.equalsIgnoreCase("")) {
                        cansTotal = 0;
                        hitDataService();
                    } else {
                        AlertUser("Please select Phase");
                    }
                } else {
                    anganwadiId = "";
                    relativeLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                anganwadiId = "";
                relativeLayout.setVisibility(View.GONE);
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless validate passes.
                if (validate()) {
                    hitSubmitService();
                }
            }
        });
        acknowledgement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link always sends the generate request, including when the flag is "Y" and
                // the link text offers a download.
                hitAcknowledgmentService();
            }
        });
    }

    /**
     * Unregisters the download receiver, if one was registered, so it does not outlive the
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null)
            unregisterReceiver(receiver);
    }

    /**
     * Runs the device integrity check every time the screen comes to the front. A Rooted, Tampered
     * or DeveloperOptions result shows the matching message through showAlertDialogToExit. Any
     * other result lets the screen continue.
     */
    @Override
    public void onResume() {
        super.onResume();
        String message = MyApplication.checkDeviceIntegrity(CleaningChemicalsAnganwadiActivity.this);
        if (message.equalsIgnoreCase("Rooted")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(CleaningChemicalsAnganwadiActivity.this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (message.equalsIgnoreCase("Tampered")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(CleaningChemicalsAnganwadiActivity.this, "This app has been tampered. The application will not run");
        } else if (message.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(CleaningChemicalsAnganwadiActivity.this, "Please disable Developer Options to use the app.");
        }
    }
}
