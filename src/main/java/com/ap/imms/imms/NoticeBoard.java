/*
 * Screen that fetches notice board entries from the server with Retrofit and lists them in a
 * ListView, with a download icon and a file link on each row. The fetch sends the user name,
 * version and session id held in Common; a missing session, a non-"200" response code, a network
 * failure or no connectivity each shows an alert instead. The download icon's handler is given the
 * row position and the adapter, and startDownload hands the row's link to the system
 * DownloadManager. The file link streams the file into the public Downloads folder on a background
 * task and then opens it through a FileProvider. Both paths first store the clicked row in
 * selectedPos, and later steps read the file name from dataList at that index.
 */
package com.ap.imms.imms;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import app.clicks.DialogActionListener;
import app.clicks.DialogChoiceListener;
import base.BaseActivity;
import app.util.ErrorLogger;
import app.util.ViewStateUtils;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.NoticeBoardDatum;
import com.ap.imms.beans.NoticeBoardRequest;
import com.ap.imms.beans.NoticeBoardResponse;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.fileCreate2;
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
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeBoard extends BaseActivity {

    /**
     * Replaced by the server's list on a "200" response and shared by reference with the adapter,
     * so a row position is also a valid index here.
     */
    List<NoticeBoardDatum> dataList = new ArrayList<>();
    ListView listView;
    private ImageView headerImage;
    /**
     * Progress dialog for the notice board request, created in initializeViews; it must exist
     * before hitDataService runs.
     */
    ProgressDialog Asyncdialog;
    /**
     * Assigned afresh on each file-link download, just before the output file is opened.
     */
    fileCreate2 fileCreator;
    /**
     * Recreated in each download task's onPreExecute and read by that task's progress and
     * completion callbacks.
     */
    private ProgressDialog Asyncdialog1;
    /**
     * Index into dataList of the row last clicked for download; each download step reads the file
     * name and description through it rather than taking them as arguments.
     */
    private int selectedPos = 0;

    /**
     * Shows an error alert that only offers a close button
     */

    final void AlertUser(String message) {

        // The font is loaded from assets on every call; the yes button is hidden so the alert
        // keeps only its close button.
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
        Dialog alert = new CustomAlert().showAlertDialog(this, typeface, message);

        ImageView yearm_yes = alert.findViewById(R.id.yes);
        ImageView yearm_no = alert.findViewById(R.id.no);
        yearm_yes.setVisibility(View.GONE);

        // When No button is clicked, dialog box is closed....
        yearm_no.setOnClickListener(new DialogActionListener(alert, 15));

    }

    /**
     * The view argument is unused; the method only dismisses the dialog.
     */
    private static void dismissAlert(Dialog alert, View view) {
        alert.dismiss();
    }


    /**
     * Forwards to the private redirect so code outside this class can trigger it; dialog and which
     * are passed through but unused.
     */
    public static void onSessionTimeoutOk(NoticeBoard noticeBoard, DialogInterface dialog, int which) {
        noticeBoard.redirectToLogin(dialog, which);
    }

    /**
     * Redirects to LoginActivity if session id is expired
     */

    private void redirectToLogin(DialogInterface dialog, int which) {
        // With FLAG_ACTIVITY_CLEAR_TOP, if LoginActivity is already in the task, the activities
        // above it are removed instead of a second copy being stacked.
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    public static void dismissDialog(Dialog dialog, View view) {
        dismissAlert(dialog, view);
    }

    /**
     * Hits Notice Board Service and parses the JSON
     */

    private void hitDataService() {
        // With no session id, no request is sent: a non-cancellable dialog with a single OK button
        // handled by DialogChoiceListener is shown.
        if (Common.getSessionId() == null) {
            AlertDialog dialogBuilder = new AlertDialog.Builder(this).create();
            dialogBuilder.setTitle(getResources().getString(R.string.app_name));
            dialogBuilder.setMessage(getResources().getString(R.string.session_timeout));
            dialogBuilder.setCancelable(false);
            dialogBuilder.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), new DialogChoiceListener(11, this));
            dialogBuilder.show();
        } else {
            // Asyncdialog.show() relies on initializeViews having run, which onCreate ensures by
            // calling it first.
            if (Common.isConnectedToInternet(this)) {
                Asyncdialog.show();

                // The request carries the user name, a fixed module label, the app version and the
                // session id, all read from Common's current state.
                NoticeBoardRequest request = new NoticeBoardRequest();
                request.setUserID(Common.getUserName());
                request.setModule("Notice Board");
                request.setVersion(Common.getVersion());
                request.setSessionId(Common.getSessionId());

                RestAdapter adapter = new RestAdapter(this);
                ApiCall pathService = adapter.createService(ApiCall.class);
                Call<NoticeBoardResponse> call = pathService.noticeBoardData(request);
                // enqueue returns at once; Retrofit on Android delivers both callbacks on the main
                // thread, so they may touch views directly.
                call.enqueue(new Callback<NoticeBoardResponse>() {
                    @Override
                    public void onResponse(Call<NoticeBoardResponse> call, final Response<NoticeBoardResponse> response) {
                        // The progress dialog is dismissed before any branch, so every outcome
                        // clears it.
                        Asyncdialog.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // Success is decided by the body's string response code, not the
                                // HTTP status: only "200" (case-insensitive) fills the list; any
                                // other code, including null, shows the server's status text.
                                if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                                    NoticeBoardResponse response1 = response.body();
                                    if (response1 != null) {
                                        // A new adapter wraps the same list object, so later
                                        // dataList.get(selectedPos) matches the row the user
                                        // tapped.
                                        dataList = response1.getNoticeBoardData();
                                        DataAdapter1 adapter = new DataAdapter1(NoticeBoard.this, 0, dataList);
                                        listView.setAdapter(adapter);
                                    }
                                } else {
                                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                    // The string concatenation turns a null status into the text
                                    // "null" rather than throwing.
                                    Dialog alert = new CustomAlert().showAlertDialog(NoticeBoard.this, typeface, "" + response.body().getStatus());

                                    ImageView yearm_yes = alert.findViewById(R.id.yes);
                                    ImageView yearm_no = alert.findViewById(R.id.no);
                                    yearm_yes.setVisibility(View.GONE);

                                    // When No button is clicked, dialog box is closed....
                                    yearm_no.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            alert.dismiss();
                                            // On close, response code "205" sends the user to the
                                            // login screen; every other non-200 code just finishes
                                            // this screen.
                                            if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
                                                Intent intent = new Intent(NoticeBoard.this, LoginActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                            } else {
                                                finish();
                                            }

                                        }
                                    });
                                }
                            } else {
                                // HTTP success with an empty body falls back to a generic retry
                                // message.
                                AlertUser("Something went wrong. Please try again");
                            }

                        } else {
                            // A non-2xx HTTP status only shows a toast of the raw response; the
                            // list stays as it was.
                            Toast.makeText(NoticeBoard.this, "Success1" + response.toString(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<NoticeBoardResponse> call, Throwable t) {
                        Asyncdialog.dismiss();
                        AlertUser(getResources().getString(R.string.server_error));
                        // The failure is shown to the user and also handed to ErrorLogger with the
                        // throwable and application context.
                        ErrorLogger.report(t, NoticeBoard.this.getApplicationContext(), 1);
                    }
                });
            } else {
                // Dismissing here is harmless: the dialog was never shown on the offline path.
                Asyncdialog.dismiss();
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog alert = new CustomAlert().showAlertDialog(NoticeBoard.this, typeface, getResources().getString(R.string.switch_on_internet));
                ImageView yearm_yes = alert.findViewById(R.id.yes);
                ImageView yearm_no = alert.findViewById(R.id.no);
                yearm_yes.setVisibility(View.GONE);

                // When No button is clicked, dialog box is closed....
                yearm_no.setOnClickListener(new MultiTargetViewClickRouter(this, alert, 5));
            }
        }
    }

    /**
     * Sets Adapter Contents to the ListView
     */

    public class DataAdapter1 extends ArrayAdapter<NoticeBoardDatum> {

        /**
         * The list is kept in this field instead of being passed to ArrayAdapter's constructor, so
         * getCount and getView read from it while the superclass's own list stays empty.
         */
        List<NoticeBoardDatum> list;
        LayoutInflater layoutInflater;

        public DataAdapter1(Context context, int resource, List<NoticeBoardDatum> list) {
            super(context, resource);
            // The inflater comes from the enclosing activity, not the context argument, and the
            // resource id is never used because getView inflates its own row layout.
            this.layoutInflater = LayoutInflater.from(NoticeBoard.this);
            this.list = list;
        }

        /**
         * Static entry point that forwards a download-icon click for row i to startDownload.
         */
        public static void onDownloadClick(DataAdapter1 DataAdapter1, int i, View view) {
            DataAdapter1.startDownload(i, view);
        }

        @Override
        public int getCount() {

            // A null or empty list yields zero rows instead of throwing.
            if (list != null && list.size() > 0) {
                return list.size();
            } else {
                return 0;
            }

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A new row is inflated on every call and the recycled convertView is never used.
            View view = layoutInflater.inflate(R.layout.noticeboard_list_item, null);
            final ViewHolder viewHolder = new ViewHolder();
            viewHolder.sno = view.findViewById(R.id.sno);
            viewHolder.uploadDate = view.findViewById(R.id.uploadDate);
            viewHolder.description = view.findViewById(R.id.description);
            viewHolder.downloadFile = view.findViewById(R.id.downloadFile);
            viewHolder.download = view.findViewById(R.id.download);
            view.setTag(viewHolder);
            // The file name is underlined over its full length so it reads as a tappable link.
            SpannableString mSpannableString = new SpannableString(list.get(position).getFileName());
            mSpannableString.setSpan(new UnderlineSpan(), 0, mSpannableString.length(), 0);

            // Serial numbers are one-based: position 0 shows "1".
            viewHolder.sno.setText("" + (position + 1));
            viewHolder.uploadDate.setText(list.get(position).getUploadDate());
            viewHolder.description.setText(list.get(position).getDescription());
            viewHolder.downloadFile.setText(mSpannableString);

            // The download icon's handler receives the row position and this adapter rather than a
            // lambda.
            viewHolder.download.setOnClickListener(new IndexedViewClickRouter(position, 1, this));
            viewHolder.downloadFile.setOnClickListener(v -> {
                // selectedPos must be set before the task starts, because the task passes only the
                // URL and looks up the file name through selectedPos.
                selectedPos = position;
                new DownloadFileFromURL().execute(list.get(position).getDownloadLink());
            });

            return view;
        }

        private void startDownload(int position, View view) {
            // downloadFile reads the title, description and file name from dataList at
            // selectedPos, so the position is stored first.
            selectedPos = position;
            Toast.makeText(NoticeBoard.this, "Download Started", Toast.LENGTH_LONG).show();
            downloadFile(list.get(position).getDownloadLink());
        }


        public class ViewHolder {
            TextView sno, uploadDate, description, downloadFile;
            ImageView download;
        }

    }

    /*
    * Initializing views
    * */
    private void initializeViews() {
        listView = findViewById(R.id.listView);
        headerImage = findViewById(R.id.detailsButton);

        // The dialog cannot be cancelled by back or an outside touch, so it stays up until a
        // callback dismisses it.
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Null is skipped and close failures are swallowed, so cleanup in a finally block cannot
     * replace the original outcome.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The name is joined to the public Downloads folder and both paths are canonicalised; the
     * result must start with the folder path plus a separator. For example "report.pdf" resolves
     * inside the folder and passes, while "../report.pdf" resolves to its parent and throws. The
     * trailing separator stops a sibling folder whose name merely begins with the same text from
     * passing.
     */
    private static File resolveInDownloads(String fileName) throws IOException {
        File base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(base, fileName);
        String basePath = base.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Invalid file name: " + fileName);
        }
        return file;
    }

    public void downloadFile(String url) {

        try {
            // The resolved file is discarded; the call only validates the name, and an invalid one
            // ends the method without queuing anything.
            resolveInDownloads(dataList.get(selectedPos).getFileName());
        } catch (IOException e) {
            return;
        }

        Uri uri = Uri.parse(url);

        DownloadManager mgr = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        DownloadManager.Request request = new DownloadManager.Request(uri);

        // Mobile and Wi-Fi networks
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);

        request.setTitle(dataList.get(selectedPos).getFileName());
        request.setDescription(dataList.get(selectedPos).getDescription());
        // Lets the media scanner index the finished file.
        request.allowScanningByMediaScanner();

        // Visibility of download
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

        // This second call replaces the visibility set just above, so the notification shows
        // during the download and stays after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);


        // The file is saved under the same name validated at the top of the method.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, dataList.get(selectedPos).getFileName());
        request.setMimeType("*/*");

        // The returned download id is not kept; progress and completion are reported only by the
        // system notification.
        mgr.enqueue(request);
    }

    public static void onCloseDialogClick(NoticeBoard noticeBoard, Dialog dialog, View view) {
        noticeBoard.dismissAndFinish(dialog, view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_board);

        // Views and the progress dialog must be set up before hitDataService, which shows that
        // dialog and later fills listView.
        initializeViews();

        hitDataService();

        ImageView logout = findViewById(R.id.logoutButton);
        logout.setOnClickListener(new ActivityClickRouter(this, 5));

        headerImage.setOnClickListener(new ActivityViewClickRouter(this, 4));
    }

    /**
     * Dismisses the alert and finish the current activity
     */
    private void dismissAndFinish(Dialog alert, View view) {
        // Dismissing before finish() keeps the dialog from outliving its window.
        alert.dismiss();
        this.finish();
    }


    public static void onLogoutClick(NoticeBoard noticeBoard, View view) {
        noticeBoard.logout(view);
    }

    /**
     * Calls Logout Service
     */

    private void logout(View view) {
        // Logging out is delegated entirely to Common.logoutService with this activity.
        Common.logoutService(this);
    }


    /**
     * On header image click redirects to Dash Board Page
     */

    private void openDashboard(View view) {
        Intent i = new Intent(getApplicationContext(), DashBoard.class);
        // Clearing the top returns to an existing DashBoard in the task instead of stacking
        // another.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);

    }


    public static void onDashboardClick(NoticeBoard noticeBoard, View view) {
        noticeBoard.openDashboard(view);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // When state is restored, a missing session id or a zero session length sends the user
        // back to login.
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {
            //time out so go back to login screen
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checking device is rooted, tampered or has developer options on
        String status = MyApplication.checkDeviceIntegrity(this);

        // Each of the three status strings, compared case-insensitively, shows an exit dialog; any
        // other status lets the screen continue.
        if (status.equalsIgnoreCase("Rooted")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");

        } else if (status.equalsIgnoreCase("Tampered")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (status.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }


    /**
     * Background download for the file link: onPreExecute shows a horizontal progress dialog,
     * doInBackground streams the URL into the Downloads folder and returns null on success or
     * "error" on any exception, and onPostExecute either alerts or opens the saved file.
     */
    @SuppressLint("StaticFieldLeak")
    public class DownloadFileFromURL extends AsyncTask<String, Integer, String> {
        @Override
        public String doInBackground(String... f_url) {
            int count;
            URLConnection connection = null;
            InputStream input = null;
            OutputStream output = null;

            try {

                // Only the first argument is used, as the download URL.
                URL url = new URL(f_url[0]);
                // This Firebase-instrumented connection is used only for the content length; the
                // bytes come from a separate stream opened on the same URL.
                connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                connection.connect();

                // getting file length
                int lengthOfFile = connection.getContentLength();

                input = new BufferedInputStream(FirebasePerfUrlConnection.openStream(url), 8192);

                Objects.toString(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
                dataList.get(selectedPos).getFileName();

                // An invalid name throws here and the catch turns it into an "error" result before
                // any file is written.
                File filelocation = resolveInDownloads(dataList.get(selectedPos).getFileName());

                fileCreator = new fileCreate2();
                fileCreator.capture(NoticeBoard.this, dataList.get(selectedPos).getFileName());

                // Output stream to write file
                output = new FileOutputStream(filelocation.getAbsolutePath());


                // Reads go through a 40,960-byte buffer, and each read count is written out as it
                // arrives.
                byte data[] = new byte[40960];
                // total is a double so total * 100 cannot overflow; as an int it would pass
                // Integer.MAX_VALUE past about 21.4 MB. For example, 20,480 of 81,920 bytes gives
                // 25. If the server sends no length, lengthOfFile is -1 and the percentages come
                // out negative.
                double total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    int percentageProgress = (int) (total * 100 / lengthOfFile);

                    publishProgress(percentageProgress);

                    // writing data to file
                    output.write(data, 0, count);

                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                // These closes cover the normal path; the finally block closes again for the
                // exception paths.
                input.close();

            } catch (Exception e) {
                // download errors are reported to the user in onPostExecute
                return "error";
            } finally {
                closeQuietly(output);
                closeQuietly(input);
                // Only HTTP connections, including HTTPS ones, are disconnected; other connection
                // types are just dropped.
                if (connection instanceof HttpURLConnection) {
                    ((HttpURLConnection) connection).disconnect();
                }
            }

            // A null result means success; onPostExecute treats any non-null value as failure.
            return null;
        }

        /**
         * Updating progress bar
         **/
        @Override
        public void onProgressUpdate(Integer... progress) {

            // setting progress percentage
            super.onProgressUpdate(progress);
            // progress[0] is the percentage computed in doInBackground, matching the dialog's
            // maximum of 100.
            Asyncdialog1.setProgress(progress[0]);
        }

        @Override
        public void onPostExecute(String result) {
            // dismiss the dialog after the file was downloaded
            Asyncdialog1.dismiss();
            // Nothing is shown if the activity is already finishing, since an alert or a new
            // activity would then have no live screen.
            if (!isFinishing()) {
                if (result != null) {
                    AlertUser("Something went wrong. Please try again");
                    return;
                }
                Intent intent = new Intent();

                intent.setAction(Intent.ACTION_VIEW);

                File file;
                try {
                    // The path is resolved again from selectedPos; if the name no longer
                    // validates, nothing is opened.
                    file = resolveInDownloads(dataList.get(selectedPos).getFileName());
                } catch (IOException e) {
                    return;
                }
                // The authority "com.ap.imms.provider" must match a FileProvider declared in the
                // manifest, or getUriForFile throws.
                Uri fileUri = FileProvider.getUriForFile(NoticeBoard.this, "com.ap.imms.provider", file);

                // The wildcard type leaves the choice of app to the system, which offers any
                // viewer that accepts the content URI.
                intent.setDataAndType(fileUri, "*/*");

                // The receiving app gets read access to the content URI only through this grant.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


                startActivity(intent);
            }


        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A new dialog is made for each run and stored in the shared field, so its progress
            // and completion callbacks reach it; its range of 100 matches the percentage scale.
            Asyncdialog1 = new ProgressDialog(NoticeBoard.this);
            Asyncdialog1.setMessage("Downloading file. Please wait...");
            Asyncdialog1.setIndeterminate(false);
            Asyncdialog1.setMax(100);
            Asyncdialog1.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            Asyncdialog1.setCancelable(false);
            Asyncdialog1.show();


        }
    }
}
