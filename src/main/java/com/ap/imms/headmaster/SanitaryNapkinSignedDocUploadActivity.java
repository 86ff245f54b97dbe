/*
 * Lets the user pick an indent from a spinner that is filled by a server request. For that indent,
 * the user can either choose a PDF to upload as the signed acknowledgement or download the
 * document already on record. onCreate calls initViews, which builds the shared progress dialog
 * and view model, before getIndentsData, whose JSON response parseJson turns into indentsData
 * rows. Choosing a spinner entry copies that row's id, submitted flag and URL into fields. The
 * document picker fills pdfInBytes and docName, which validate and hitPdfUploadService then read.
 * onResume closes the screen through an exit dialog when the device integrity check reports a
 * problem.
 */
package com.ap.imms.headmaster;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.adapters.CustomAdapter;
import com.ap.imms.beans.SanitaryDocUploadResponse;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.fileCreate2;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SanitaryNapkinSignedDocUploadActivity extends AppCompatActivity {

    /**
     * Display name of the picked PDF. It is empty until a file is picked, and it is cleared again
     * when the selection changes or an upload succeeds; validate refuses to upload while it is
     * empty.
     */
    String docName = "";
    private TextView hmHeader;
    private TextView sNameHMHeader;
    private Button uploadBtn;
    private LinearLayout uploadLayout;
    LinearLayout downloadLayout;
    private ImageView uploadPdf, downloadPdf;
    TextView showPdfText;
    /**
     * URI returned by the document picker for the most recent pick.
     */
    private Uri uri;
    /**
     * Whole contents of the picked file held in memory. hitPdfUploadService sends them as the
     * request body.
     */
    private byte[] pdfInBytes;
    /**
     * Column 0 of the selected indentsData row. It is empty while the placeholder row is selected,
     * and validate checks it first.
     */
    private String indentId = "";
    private CommonViewModel viewModel;
    ProgressDialog progressDialog;
    private ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Column 6 of the selected row. "Y" shows the download layout and "N" shows the upload layout.
     */
    private String isSubmitted = "";
    private Spinner indentsSpinner;
    /**
     * Rows built by parseJson. Index 0 is the "Select" placeholder, and every later row keeps the
     * server fields in the fixed order that onItemSelected reads by position.
     */
    private ArrayList<ArrayList<String>> indentsData;
    /**
     * Target name used by DownloadFileFromURL for the file it writes under the public Downloads
     * directory.
     */
    private String fileName = "";
    /**
     * Column 10 of the selected row (UploadedUrl). The download button passes it to downloadFile.
     */
    private String downloadUrl = "";
    private fileCreate2 cp;
    /**
     * Horizontal percentage dialog owned by DownloadFileFromURL, kept apart from progressDialog,
     * which service calls use.
     */
    private ProgressDialog progressDialog1;

    /**
     * Streams a URL into a file under public Downloads on a background thread, reports percentages
     * to progressDialog1 and ends with a notification or an alert. It is an inner class so it can
     * reach the activity's fileName, cp and progressDialog1 fields.
     */
    @SuppressLint("StaticFieldLeak")
    public class DownloadFileFromURL extends AsyncTask<String, Integer, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Toast.makeText(SanitaryNapkinSignedDocUploadActivity.this, "Download initiated", Toast.LENGTH_SHORT).show();
            progressDialog1 = new ProgressDialog(SanitaryNapkinSignedDocUploadActivity.this);
            progressDialog1.setMessage("Downloading file. Please wait...");
            progressDialog1.setIndeterminate(false);
            progressDialog1.setMax(100);
            progressDialog1.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog1.setCancelable(false);
            progressDialog1.show();
        }

        @Override
        public String doInBackground(String... f_url) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(f_url[0]);
                // The connection is made first only to read the content length, which serves as
                // the denominator for progress.
                URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                connection.connect();
                int lengthOfFile = connection.getContentLength();
                // The bytes are read through a second stream opened on the same URL, buffered in 8
                // KB.
                input = new BufferedInputStream(FirebasePerfUrlConnection.openStream(url), 8192);
                cp = new fileCreate2();
                cp.capture(SanitaryNapkinSignedDocUploadActivity.this, fileName);
                // FileOutputStream truncates an existing file of the same name, so a repeated
                // download overwrites the earlier copy.
                File output_file = new File(android.os.Environment.getExternalStoragePublicDirectory(
                        android.os.Environment.DIRECTORY_DOWNLOADS) + "/" + fileName);

                output = new FileOutputStream(output_file.getAbsolutePath());

                // Copies in 40 KB chunks, publishing progress after each chunk and before writing
                // it.
                byte[] data = new byte[40960];
                double total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // The cast applies to total before the multiply. For example, 20480 bytes read
                    // of 81920 gives 20480 * 100 / 81920 = 25.
                    int downloadProgress = (int) total * 100 / lengthOfFile;
                    publishProgress(downloadProgress);
                    output.write(data, 0, count);
                }

                // Flushes and closes before the path is returned so the file is complete. The
                // finally block closes again to cover the exception path.
                output.flush();
                output.close();
                input.close();
                return output_file.getAbsolutePath();
            } catch (Exception e) {
            } finally {
                closeQuietly(output);
                closeQuietly(input);
            }
            // Reached only after an exception was caught, so null tells onPostExecute that the
            // download failed.
            return null;
        }

        /**
         * Closes a stream while swallowing IOException, so cleanup in finally never replaces the
         * method's result with an exception.
         */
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
            progressDialog1.setProgress(progress[0]);

        }


        @Override
        public void onPostExecute(String file_url) {
            progressDialog1.dismiss();

            if (!isFinishing()) {
                if (file_url == null) {
                    AlertUser("Download failed. Please try again");
                    return;
                }
                displayNotification("Sanitary Napkins Signed Acknowledgment form", "Acknowledgement Form downloaded successfully");
            }
        }
    }

    /**
     * Shows a one-button alert in the bundled Times font. The "no" image is hidden and "yes" only
     * dismisses, so the user stays on this screen, unlike the alerts elsewhere that finish it.
     */
    final void AlertUser(String msg) {
        Typeface typeface1 = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog mDialog = new CustomAlert().showAlertDialog(SanitaryNapkinSignedDocUploadActivity.this, typeface1, msg);
        ImageView yes = mDialog.findViewById(R.id.yes);
        ImageView no = mDialog.findViewById(R.id.no);
        no.setVisibility(View.GONE);
        yes.setOnClickListener(v -> mDialog.dismiss());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sanitary_napkin_signed_doc_upload);
        initViews();
        getIndentsData();
        indentsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, View view, int i, long id) {
                // Position 0 is the placeholder row that parseJson adds, so only later positions
                // carry real indent data.
                if (i != 0) {
                    uploadBtn.setVisibility(View.VISIBLE);
                    // Reads row columns by index: 0 is Indent_Id, 6 is IsSubmitted and 10 is
                    // UploadedUrl, in the order parseJson fills them.
                    indentId = indentsData.get(i).get(0);
                    isSubmitted = indentsData.get(i).get(6);
                    downloadUrl = indentsData.get(i).get(10);
                    // Clearing the picked file name means a PDF chosen for one indent cannot be
                    // uploaded under another; validate then demands a new pick.
                    docName = "";
                    showPdfText.setVisibility(View.GONE);
                    // For "Y" the indent is already submitted, so upload is hidden and download
                    // offered. For "N" it is the reverse. Any other value leaves the layouts as
                    // they were, with uploadBtn visible from above.
                    if (isSubmitted != null && isSubmitted.equalsIgnoreCase("Y")) {
                        uploadBtn.setVisibility(View.GONE);
                        downloadLayout.setVisibility(View.VISIBLE);
                        uploadLayout.setVisibility(View.GONE);
                    } else if (isSubmitted != null && isSubmitted.equalsIgnoreCase("N")) {
                        uploadBtn.setVisibility(View.VISIBLE);
                        downloadLayout.setVisibility(View.GONE);
                        uploadLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The placeholder was chosen, so state is reset and validate will stop at
                    // "Please select indent value".
                    uploadBtn.setVisibility(View.GONE);
                    indentId = "";
                    uploadLayout.setVisibility(View.GONE);
                    docName = "";
                    showPdfText.setVisibility(View.GONE);
                    downloadUrl = "";
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
                uploadBtn.setVisibility(View.GONE);
                indentId = "";
                uploadLayout.setVisibility(View.GONE);
                docName = "";
                showPdfText.setVisibility(View.GONE);
                downloadUrl = "";
            }
        });

        // The Activity Result API requires registration before the activity is started, which is
        // why this happens in onCreate rather than in the click handler.
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // A cancelled picker returns a code other than RESULT_OK, so the previous
                        // pick, if any, stays in place.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            if (data != null) {
                                uri = data.getData();

                                // Get the File path from the Uri
                                InputStream inputStream = null;
                                try {
                                    // openInputStream can throw FileNotFoundException, which is
                                    // caught below and leaves docName and pdfInBytes as they were.
                                    inputStream = getContentResolver().openInputStream(uri);
                                    // The stream is read to its end. These bytes become the
                                    // upload body in hitPdfUploadService.
                                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                                    // Copies in 8 KB chunks until read returns -1.
                                    byte[] chunk = new byte[8192];
                                    int n;
                                    while ((n = inputStream.read(chunk)) != -1) {
                                        buffer.write(chunk, 0, n);
                                    }
                                    pdfInBytes = buffer.toByteArray();

                                    String path = uri.toString();
                                    File file = new File(path);
                                    // Size in whole KiB by integer division; for example, 250000
                                    // bytes gives 244.
                                    int file_size = pdfInBytes.length / 1024;
                                    file.getAbsolutePath();
                                    // A content URI gets its display name from the provider's
                                    // OpenableColumns.DISPLAY_NAME column, and a file URI uses its
                                    // last path segment. Other schemes leave docName unchanged.
                                    if (path.startsWith("content://")) {

                                        Cursor cursor = null;
                                        try {
                                            cursor = getContentResolver().query(uri, null, null, null, null);
                                            // moveToFirst is false for an empty result, in which
                                            // case docName keeps its earlier value.
                                            if (cursor != null && cursor.moveToFirst()) {
                                                docName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                            }
                                        } finally {
                                            cursor.close();
                                        }
                                    } else if (path.startsWith("file://")) {
                                        docName = file.getName();
                                    }

                                    // Echoes the chosen name so the user can see which file will
                                    // be sent.
                                    showPdfText.setText(docName);
                                    showPdfText.setVisibility(View.VISIBLE);

                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                } catch (IOException ioException) {
                                    ioException.printStackTrace();
                                } finally {
                                    // Closing in finally covers both the success and exception
                                    // paths; a failure on close is ignored.
                                    if (inputStream != null) {
                                        try {
                                            inputStream.close();
                                        } catch (IOException ignored) {
                                        }
                                    }
                                }
                            }
                        }
                    }
                });

        uploadPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits the picker to documents that
                // can be opened as streams, and the MIME type narrows it to PDFs.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/pdf");
                activityResultLauncher.launch(intent);
            }
        });

        uploadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upload starts only when validate finds both an indent and a file.
                if (validate()) {
                    hitPdfUploadService();
                }
            }
        });

        downloadPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // downloadUrl is empty while the placeholder is selected or when the server sent
                // an empty UploadedUrl, so the user is alerted instead.
                if (downloadUrl != null && !downloadUrl.equalsIgnoreCase("")) {
                    downloadFile(downloadUrl);
                } else {
                    AlertUser("Acknowledgement URL is not valid");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        String rootedStatus = MyApplication.checkDeviceIntegrity(this);
        if (rootedStatus.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this,
                    "The device has been rooted. The application won't run on rooted devices.");
        } else if (rootedStatus.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this,
                    "This app has been tampered. The application will not run");
        } else if (rootedStatus.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this,
                    "Please disable Developer Options to use the app.");
        }
    }

    /**
     * Posts a notification whose tap opens the system downloads list. The PendingIntent is created
     * with FLAG_IMMUTABLE, which Android requires from API 31 for pending intents.
     */
    private void displayNotification(String title, String body) {

        NotificationManager notificationManager =
                (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        Intent notificationIntent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent pendingIntent =
                PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);


        // Registers the "workManager" channel every time. Android allows the same channel id to be
        // registered again, and notifications from API 26 need a channel.
        notificationManager.createNotificationChannel(new NotificationChannel("workManager",
                "Work Manager", NotificationManager.IMPORTANCE_DEFAULT));

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "workManager");
        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setSmallIcon(2131230943);
        builder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        builder.setColorized(true);
        builder.setContentIntent(pendingIntent);
        builder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), 2131230943));
        // A fixed id means each new notification replaces the previous one instead of adding
        // another.
        int notificationId = 191;


        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * Hands the download to the system DownloadManager, which runs outside this activity and posts
     * its own notifications. The file is always saved as "Sanitary Napkins Acknowledgement.pdf" in
     * public Downloads, over Wi-Fi or mobile data.
     */
    private void downloadFile(String url) {
        Toast.makeText(this, "Download initated, please wait...", Toast.LENGTH_SHORT).show();
        Uri uri = Uri.parse(url);
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setTitle(getResources().getString(R.string.app_name));
        request.setDescription("Sanitary Napkins Acknowledgement downloaded successfully.");
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // This second call replaces the visibility set just above, so the system notification
        // shows during the download and remains after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Sanitary Napkins Acknowledgement.pdf");

        request.setMimeType("*/*");
        downloadManager.enqueue(request);
    }

    /**
     * Follows one of three paths. With no session, a dialog sends the user to LoginActivity. With
     * no connection, a dialog closes the screen. Otherwise a JSON request naming the module and
     * submodule is sent, with the progress dialog shown until a callback arrives.
     */
    private void getIndentsData() {
        if (Common.getSessionId() == null) {
            AlertDialog alertDialog = new AlertDialog.Builder(SanitaryNapkinSignedDocUploadActivity.this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });
            alertDialog.show();
        } else {
            if (Common.isConnectedToInternet(this)) {
                Common.getUrl();
                progressDialog.show();
                JSONObject params = new JSONObject();
                try {
                    params.put("UserID", Common.getUserName());
                    params.put("Module", "GET SANITARY NAPKIN RECEIPT");
                    params.put("Version", Common.getVersion());
                    params.put("SessionId", Common.getSessionId());
                    params.put("SubModule", "ACKNOWLEDGEMENT");
                    String requestData = params.toString();
                    // Errors show a connection alert plus the raw error text in a toast. A
                    // successful response is handed to parseJson.
                    viewModel.ServiceHit("", requestData, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String error) {
                            // Dismissing is done only while the dialog is showing and the activity
                            // is alive, so the call is not made on a window that is going away.
                            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                                progressDialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onSuccess(String response) {
                            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                                progressDialog.dismiss();
                            }
                            parseJson(response);
                        }
                    });
                } catch (JSONException ex) {
                    AlertUser(ex.getMessage() + " Please try again later");
                }
            } else {
                Typeface typeface1 = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog mDialog = new CustomAlert().showAlertDialog(SanitaryNapkinSignedDocUploadActivity.this, typeface1,
                        getResources().getString(R.string.switch_on_internet));
                ImageView yes = (ImageView) mDialog.findViewById(R.id.yes);
                ImageView no = (ImageView) mDialog.findViewById(R.id.no);
                // Unlike AlertUser, this hides "yes" and wires "no", so the only visible button
                // closes the screen.
                yes.setVisibility(View.GONE);
                no.setOnClickListener(v -> {
                    mDialog.dismiss();
                    finish();
                });
            }
        }
    }

    /**
     * Sends the picked bytes as a multipart part named "stream", with docName as its filename,
     * along with user, version, session and indentId. A body code of "200" clears the pick, shows
     * the download layout and leaves the screen when the dialog is confirmed. Other outcomes show
     * the server status or a generic failure message.
     */
    private void hitPdfUploadService() {
        if (Common.isConnectedToInternet(this)) {
            RequestBody request = RequestBody.create(MediaType.parse("multipart/form.data"), pdfInBytes);
            MultipartBody.Part multiPart = MultipartBody.Part.createFormData("stream", docName, request);
            new RestAdapter(this);
            ApiCall apiInterface = RestAdapter.signedDocUploadService(ApiCall.class);
            progressDialog.show();
            Call<SanitaryDocUploadResponse> call = apiInterface.uploadPdfFile(Common.getUserName(), Common.getVersion(), Common.getSessionId(), indentId, multiPart);
            call.enqueue(new Callback<SanitaryDocUploadResponse>() {
                @Override
                public void onFailure(Call<SanitaryDocUploadResponse> call, Throwable t) {
                    // Retrofit calls onFailure for network errors or when the request or response
                    // cannot be processed.
                    progressDialog.dismiss();
                    AlertUser(getResources().getString(R.string.failure_msg));
                }

                @Override
                public void onResponse(Call<SanitaryDocUploadResponse> call, Response<SanitaryDocUploadResponse> response) {
                    progressDialog.dismiss();
                    // isSuccessful means an HTTP 2xx status. The body's own ResponseCode is
                    // checked separately below.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                                docName = "";
                                showPdfText.setVisibility(View.GONE);
                                downloadLayout.setVisibility(View.VISIBLE);
                                Typeface typeface1 = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                Dialog mDialog = new CustomAlert().showAlertDialog(SanitaryNapkinSignedDocUploadActivity.this,
                                        typeface1, response.body().getStatus());
                                ImageView yes = (ImageView) mDialog.findViewById(R.id.yes);
                                ImageView no = (ImageView) mDialog.findViewById(R.id.no);
                                no.setVisibility(View.GONE);
                                // Confirming finishes the activity, so the updated indent list is
                                // fetched again only when the screen is reopened through onCreate.
                                yes.setOnClickListener(v -> finish());
                            } else {
                                if (response.body().getStatus() != null) {
                                    AlertUser(response.body().getStatus());
                                } else {
                                    AlertUser(getResources().getString(R.string.failure_msg));
                                }
                            }
                        } else {
                            AlertUser(getResources().getString(R.string.failure_msg));
                        }
                    } else {
                        AlertUser(getResources().getString(R.string.failure_msg));
                    }
                }
            });
        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Binds the views and sets up the shared non-cancelable progress dialog, the logout and
     * dashboard buttons and the header texts. It also obtains a view model scoped to this
     * activity, which keeps it across configuration changes.
     */
    private void initViews() {
        indentsSpinner = findViewById(R.id.indentsSpinner);
        uploadLayout = findViewById(R.id.uploadLayout);
        downloadLayout = findViewById(R.id.downloadLayout);
        uploadPdf = findViewById(R.id.uploadPdf);
        downloadPdf = findViewById(R.id.downloadPdf);
        showPdfText = findViewById(R.id.showPdfText);
        uploadBtn = findViewById(R.id.uploadBtn);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        hmHeader = findViewById(R.id.hmHeader);
        ImageView logoutButton = (ImageView) findViewById(R.id.logoutButton);
        logoutButton.setOnClickListener(v -> Common.logoutService(SanitaryNapkinSignedDocUploadActivity.this));
        final ImageView detailsButton = (ImageView) findViewById(R.id.detailsButton);
        detailsButton.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), DashBoard.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 1);
        SimpleDateFormat sdf = new SimpleDateFormat("MMM-yyyy", Locale.US);
        sdf.format(cal.getTime());
        String moduleName = Common.getModuleName();
        hmHeader.setText(moduleName);
        sNameHMHeader = (TextView) findViewById(R.id.sNameHMHeader);
        // The school name is read from column 1 of the first school-details row, and only when
        // that list has at least one row.
        if (Common.getSchoolDetailsHM().size() > 0) {
            String schoolName = Common.getSchoolDetailsHM().get(0).get(1);
            sNameHMHeader.setText(schoolName);
        }
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    /**
     * A "200" code rebuilds indentsData and the spinner adapter. Another code with a status shows
     * that status in a dialog, which leads to login on "205" and closes the screen otherwise.
     */
    private void parseJson(String result) {
        progressDialog.dismiss();
        try {
            JSONObject reader = new JSONObject(result);
            String responseCode = reader.optString("Response_Code");
            String statusMessage = reader.optString("Status");

            if (responseCode != null && responseCode.equalsIgnoreCase("200")) {
                // Each successful parse replaces the previous list rather than appending to it.
                indentsData = new ArrayList<>();
                JSONArray indentsArray = reader.optJSONArray("IndentValues");
                // Without an IndentValues array no adapter is set, so the spinner stays as it was.
                if (indentsArray != null) {
                    // placeholder row shown first in the spinner
                    ArrayList<String> indentData = new ArrayList<>();
                    // The id "-1" and label "Select" mark the row that onItemSelected skips at
                    // position 0.
                    indentData.add("-1");
                    indentData.add("Select");
                    indentData.add("");
                    indentData.add("");
                    indentData.add("");
                    indentData.add("");
                    indentData.add("");
                    indentData.add("");
                    indentData.add("");
                    indentData.add("");
                    indentData.add("");
                    indentData.add("");
                    indentsData.add(indentData);
                    // Each server object is flattened into the same field order. Reordering these
                    // adds would break the index-based reads in onItemSelected.
                    for (int i = 0; i < indentsArray.length(); i++) {
                        ArrayList<String> indentsDataChild = new ArrayList<>();
                        indentsDataChild.add(indentsArray.getJSONObject(i).optString("Indent_Id"));
                        indentsDataChild.add(indentsArray.getJSONObject(i).optString("Month_Year"));
                        indentsDataChild.add(indentsArray.getJSONObject(i).optString("Large_Napkins_Required_Count"));
                        indentsDataChild.add(indentsArray.getJSONObject(i).optString("Regular_Napkins_Required_Count"));
                        indentsDataChild.add(indentsArray.getJSONObject(i).optString("Total_Napkins_Required_Count"));
                        indentsDataChild.add(indentsArray.getJSONObject(i).optString("AcknowledgmentFlag"));
                        indentsDataChild.add(indentsArray.getJSONObject(i).optString("IsSubmitted"));
                        indentsDataChild.add(indentsArray.getJSONObject(i).optString("Large_Napkins_Received_Count"));
                        indentsDataChild.add(indentsArray.getJSONObject(i).optString("Regular_Napkins_Received_Count"));
                        indentsDataChild.add(indentsArray.getJSONObject(i).optString("Total_Napkins_Received_Count"));
                        indentsDataChild.add(indentsArray.getJSONObject(i).optString("UploadedUrl"));
                        indentsData.add(indentsDataChild);
                    }
                    CustomAdapter adapter = new CustomAdapter(this, indentsData);
                    indentsSpinner.setAdapter(adapter);
                }
            } else if (responseCode != null && statusMessage != null) {
                Typeface typeface1 = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog mDialog = new CustomAlert().showAlertDialog(SanitaryNapkinSignedDocUploadActivity.this, typeface1, statusMessage);
                ImageView yes = (ImageView) mDialog.findViewById(R.id.yes);
                ImageView no = (ImageView) mDialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(v -> {
                    mDialog.dismiss();
                    // Code "205" sends the user to login, clearing activities above it; any other
                    // code simply closes this screen.
                    if (responseCode.equalsIgnoreCase("205")) {
                        Intent intent = new Intent(this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else {
                        finish();
                    }
                });
            } else {
                Typeface typeface1 = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog mDialog = new CustomAlert().showAlertDialog(SanitaryNapkinSignedDocUploadActivity.this, typeface1,
                        "Unable to fetch data. Please try again");
                ImageView yes = (ImageView) mDialog.findViewById(R.id.yes);
                ImageView no = (ImageView) mDialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(v -> {
                    mDialog.dismiss();
                    finish();
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when both an indent and a PDF are chosen, checking the indent first. For
     * example, with an indent selected but no file, it alerts "Please select a pdf" and returns
     * false.
     */
    private boolean validate() {
        boolean status = false;
        if (indentId.equalsIgnoreCase("")) {
            AlertUser("Please select indent value");
        } else if (docName.equalsIgnoreCase("")) {
            AlertUser("Please select a pdf");
        } else {
            status = true;
        }
        return status;
    }

}
