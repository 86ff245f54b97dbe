/*
 * Shows a headmaster's chikki indent phases for the previous, current and next month, opens an
 * enabled phase for entry, and generates and downloads the month's voucher PDF. onCreate builds
 * the views and month strings, then hitPhaseService fetches the phase list and two flags into
 * fields that the click handlers read later. A phase button opens ChikkiIndentNewActivity with a
 * phase id, phase name and month string, and does so only when the server marked that phase with
 * flag Y. The voucher path runs voucherClick, optionally alert, then hitVoucherCall,
 * DownloadFileFromURL and finally hitUpdateAcknowledgmentFlag, and each step starts the next one
 * from its own callback.
 */
package com.ap.imms.headmaster;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.AhyaPaymentDetailsSubmissionResponse;
import com.ap.imms.beans.EggIndentPhaseRequest;
import com.ap.imms.beans.EggPhasesResponse;
import com.ap.imms.beans.GenerateVoucherRequest;
import com.ap.imms.beans.Phase;
import com.ap.imms.beans.UpdateVoucherFlagReq;
import com.ap.imms.beans.VoucherResponse;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.fileCreate2;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChikkiIndentPhasesActivity extends AppCompatActivity {
    /**
     * Buttons for phaseList entries 0 to 4: entries 0 and 1 belong to the current month, entry 2
     * to the next month, and entries 3 and 4 to the previous month.
     */
    Button phase1, phase2, phase3, phase4, phase5;
    private TextView currentMonth, nextMonth, previousMonth, voucher;
    /**
     * Asyncdialog is the shared wait dialog for every network call and is created in
     * initialisingViews, so that method must run before any request. Asyncdialog1 is rebuilt by
     * each download task to show its percentage.
     */
    ProgressDialog Asyncdialog, Asyncdialog1;
    /**
     * Starts empty so the click handlers show their alerts until the phase service answers. A
     * successful answer replaces the whole list, never merges into it.
     */
    List<Phase> phaseList = new ArrayList<>();
    /**
     * Month strings in "month-year" form, built once in initialisingViews and passed to the entry
     * screen as the "Month" extra.
     */
    private String prevMonthStr, nextMonthStr, currentMonthStr;
    /**
     * Stays empty until the phase service sends a value, and only "Y" (any case) lets voucherClick
     * go on.
     */
    String voucherFlag = "";
    /**
     * Filled by hitVoucherCall from the server reply and sent back by hitUpdateAcknowledgmentFlag,
     * so the acknowledgment names the voucher that was just downloaded.
     */
    String voucherID = "";
    String voucherLink = "";
    /**
     * A value of "N" makes voucherClick ask for confirmation before generating the voucher.
     */
    String submittedPahseFlag = "";


    /**
     * One-button information dialog: the yes image is hidden and the no image only dismisses, so
     * the activity stays open, unlike the error dialogs in the network callbacks, which also
     * finish it.
     */
    private void AlertUser(String s) {
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(ChikkiIndentPhasesActivity.this, custom_font, s);
        ImageView yesButton = dialog.findViewById(R.id.yes);
        ImageView noButton = dialog.findViewById(R.id.no);
        yesButton.setVisibility(View.GONE);
        noButton.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Confirmation shown when a phase is still unsubmitted. YES continues to hitVoucherCall, and
     * NO closes the whole activity rather than just the dialog.
     */
    private void alert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ChikkiIndentPhasesActivity.this);
        builder.setTitle("Egg Indent");
        builder.setMessage("Phase 2 data is not submitted. Do you want to Generate Voucher");
        builder.setPositiveButton("YES", (dialog, which) -> {
            hitVoucherCall();
            dialog.dismiss();
        });

        builder.setNegativeButton("NO", (dialog, which) -> {
            dialog.dismiss();
            finish();

        });

        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Inner, non-static class so it can read the activity's fileName, cp and Asyncdialog1 and call
     * its methods. hitVoucherCall starts it with the voucher link as the only argument.
     */
    @SuppressLint("StaticFieldLeak")
    public class DownloadFileFromURL extends AsyncTask<String, Integer, String> {

        /**
         * Before starting background thread Show Progress Bar Dialog
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A fresh dialog for each run, set to a horizontal 0 to 100 bar to match the
            // percentages from doInBackground. It cannot be cancelled, so the user waits until
            // onPostExecute dismisses it.
            Asyncdialog1 = new ProgressDialog(ChikkiIndentPhasesActivity.this);
            Asyncdialog1.setMessage("Downloading file. Please wait...");
            Asyncdialog1.setIndeterminate(false);
            Asyncdialog1.setMax(100);
            Asyncdialog1.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            Asyncdialog1.setCancelable(false);
            Asyncdialog1.show();

        }

        /**
         * Downloading file in background thread
         */
        @Override
        public String doInBackground(String... f_url) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                // Only the first argument is read. Any further URLs passed to execute are ignored.
                URL url = new URL(f_url[0]);
                URLConnection conection = url.openConnection();
                // This connection is used only to read the content length. The body is read
                // through a separate stream from url.openStream below.
                conection.connect();
                // this will be useful so that you can show a tipical 0-100% progress bar
                int lenghtOfFile = conection.getContentLength();

                // download the file
                input = new BufferedInputStream(url.openStream(), 8192);

                // Output stream
                cp = new fileCreate2();
                // cp.capture is called with the same fileName before the output file is opened, so
                // it runs first on every download.
                cp.capture(ChikkiIndentPhasesActivity.this, fileName);
                // The file goes straight into the public Downloads folder under fileName.
                // FileOutputStream overwrites an existing file of that name rather than appending
                // to it.
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName);

                output = new FileOutputStream(file.getAbsolutePath());
                // Copies in 40960-byte chunks until read returns -1 at end of stream, writing only
                // the count bytes actually read each time.
                byte data[] = new byte[40960];
                double total = 0;
                // Progress example: the int cast applies to total before the multiplication, so
                // after 20480 of 40960 bytes the value is 20480 * 100 / 40960 = 50.
                while ((count = input.read(data)) != -1) {
                    total += count;

                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress((int) total * 100 / lenghtOfFile);

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                // Either stream may still be null if the failure came before it was opened, which
                // closeQuietly tolerates. Returning null sends onPostExecute down its failure
                // path.
                closeQuietly(output);
                closeQuietly(input);
                return null;
            }

            // A non-null result tells onPostExecute that the file was written.
            return fileName;
        }

        /**
         * Updating progress bar
         */
        @Override
        public void onProgressUpdate(Integer... progress) {
            // setting progress percentage
            super.onProgressUpdate(progress);
            // Runs on the UI thread with each value passed to publishProgress, so touching the
            // dialog here is allowed.
            Asyncdialog1.setProgress(progress[0]);
        }

        /**
         * After completing background task Dismiss the progress dialog
         */
        @Override
        public void onPostExecute(String file_url) {
            // dismiss the dialog after the file was downloaded
            Asyncdialog1.dismiss();

            // When the activity is already closing, the alert, notification and acknowledgment are
            // all skipped.
            if (!isFinishing()) {
                if (file_url == null) {
                    AlertUser("Unable to download voucher, try after some time.");
                    return;
                }
                displayNotification("Chikki Indent Voucher", "Chikki Indent Voucher downloaded successfully");
                // The server is told about the voucher only after the file was fully written,
                // never after a failed download.
                hitUpdateAcknowledgmentFlag();
            }
        }
    }

    /**
     * Closes a stream while ignoring a null value and any exception from close, so cleanup in a
     * catch block cannot throw over the original failure.
     */
    private void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Posts a local notification that opens the system downloads list when tapped.
     */
    private void displayNotification(String title, String task) {
        String NOTIFICATION_CHANNEL_ID = "workManager";
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        Intent intent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_IMMUTABLE. The intent points at the system downloads view, not
        // at this activity.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        // The channel is created on every call, and the platform does not duplicate a channel
        // whose id already exists.
        NotificationChannel channel = new NotificationChannel("workManager", "Work Manager", importance);
        notificationManager.createNotificationChannel(channel);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(task);
        mBuilder.setAutoCancel(true);
        mBuilder.setDefaults(Notification.DEFAULT_SOUND);
        mBuilder.setSmallIcon(R.drawable.headermaster);
        mBuilder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        mBuilder.setColorized(true);
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),
                R.drawable.headermaster));
        // A fixed notification id, so a later voucher notification replaces the earlier one
        // instead of stacking.
        notificationManager.notify(171, mBuilder.build());

    }

    /**
     * Alternative download path that hands the URL to the system DownloadManager instead of
     * DownloadFileFromURL. It saves into Downloads as "Voucher Generation". The acknowledgment is
     * sent right after the request is queued, before the download itself finishes.
     */
    private void downloadFile(String url) {
        Uri uri = Uri.parse(url);
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setTitle("Voucher Generation");
        request.setDescription("Download Complete");
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // The second setNotificationVisibility call replaces the first, so the system notification
        // shows while downloading and stays after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Voucher Generation");
        request.setMimeType("*/*");
        downloadManager.enqueue(request);
        hitUpdateAcknowledgmentFlag();
    }

    /**
     * Loads the phase list and the voucher and submitted-phase flags. It checks the session and
     * connectivity before sending anything.
     */
    private void hitPhaseService() {
        // With no session, no request is sent. The dialog cannot be cancelled and its OK button
        // opens LoginActivity with CLEAR_TOP.
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(
                    ChikkiIndentPhasesActivity.this).create();
            // Setting Dialog Title
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            // Setting Dialog Message
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            // Setting OK Button
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });
            // Showing Alert Message
            alertDialog.show();

        } else {
            if (Common.isConnectedToInternet(ChikkiIndentPhasesActivity.this)) {


                // Needs Asyncdialog from initialisingViews. It is dismissed first in both
                // onResponse and onFailure.
                Asyncdialog.show();
                EggIndentPhaseRequest eggIndentPhaseRequest =
                        new EggIndentPhaseRequest(Common.getUserName(), "CHIKKI INDENT PHASE LIST",
                                Common.getVersion(), Common.getSessionId());
                ApiCall holder = new RestAdapter(ChikkiIndentPhasesActivity.this).createService(ApiCall.class);
                Call<EggPhasesResponse> call = holder.getPhases(eggIndentPhaseRequest);
                call.enqueue(new Callback<EggPhasesResponse>() {
                    @Override
                    public void onResponse(Call<EggPhasesResponse> call, Response<EggPhasesResponse> response) {
                        Asyncdialog.dismiss();

                        if (response.isSuccessful()) {
                            if (response.body() != null && response.body().getStatus() != null) {

                                if (response.body() != null && response.body().getResponse_Code() != null && response.body().getResponse_Code().equalsIgnoreCase("200")) {

                                    // A null list from the server becomes an empty list, so the
                                    // size checks here and in the click handlers never meet null.
                                    phaseList = response.body().getPhaseList() != null ? response.body().getPhaseList() : new ArrayList<>();

                                    // Labels follow the list size: two entries label phase1 and
                                    // phase2, three also label phase3, and phase4 and phase5 are
                                    // labelled together only from five entries. With four entries,
                                    // phase4 keeps its layout text.
                                    if (phaseList != null && phaseList.size() > 1) {
                                        String p1 = "Phase 1(" + phaseList.get(0).getPhaseName() + ")";
                                        String p2 = "Phase 2(" + phaseList.get(1).getPhaseName() + ")";
                                        phase1.setText(p1);
                                        phase2.setText(p2);
                                    }
                                    if (phaseList != null && phaseList.size() > 2) {
                                        String p3 = "Phase 1(" + phaseList.get(2).getPhaseName() + ")";
                                        phase3.setText(p3);
                                    }
                                    if (phaseList != null && phaseList.size() > 4) {
                                        String p4 = "Phase 1(" + phaseList.get(3).getPhaseName() + ")";
                                        String p5 = "Phase 2(" + phaseList.get(4).getPhaseName() + ")";
                                        phase4.setText(p4);
                                        phase5.setText(p5);
                                    }

                                    // Each flag is overwritten only when the reply carries it, so
                                    // a missing field leaves the earlier value, which starts out
                                    // empty.
                                    if (response.body().getVocher_Flag() != null) {
                                        voucherFlag = response.body().getVocher_Flag();
                                    }
                                    if (response.body().getPhaseSubmittedFlag() != null) {
                                        submittedPahseFlag = response.body().getPhaseSubmittedFlag();
                                    }


                                } else {
                                    Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                    // For a reply code other than 200, the server's own status
                                    // text is shown, and closing the dialog finishes the activity.
                                    Dialog dialog = new CustomAlert().showAlertDialog(ChikkiIndentPhasesActivity.this, custom_font, response.body().getStatus());
                                    ImageView yesbtn = dialog.findViewById(R.id.yes);
                                    ImageView noBtn = dialog.findViewById(R.id.no);
                                    yesbtn.setVisibility(View.GONE);
                                    noBtn.setOnClickListener(view -> {
                                        dialog.dismiss();
                                        finish();


                                    });


                                }

                            } else {
                                Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                Dialog dialog = new CustomAlert().showAlertDialog(ChikkiIndentPhasesActivity.this, custom_font, "Unable to fetch data, try after some time.");
                                ImageView yesbtn = dialog.findViewById(R.id.yes);
                                ImageView noBtn = dialog.findViewById(R.id.no);
                                yesbtn.setVisibility(View.GONE);
                                noBtn.setOnClickListener(view -> {
                                    dialog.dismiss();
                                    finish();

                                });

                            }

                        } else {
                            Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            Dialog dialog = new CustomAlert().showAlertDialog(ChikkiIndentPhasesActivity.this, custom_font, "Unable to fetch data, try after some time.");
                            ImageView yesbtn = dialog.findViewById(R.id.yes);
                            ImageView noBtn = dialog.findViewById(R.id.no);
                            yesbtn.setVisibility(View.GONE);
                            noBtn.setOnClickListener(view -> {
                                dialog.dismiss();
                                finish();


                            });
                        }

                    }

                    @Override
                    public void onFailure(Call<EggPhasesResponse> call, Throwable t) {
                        Asyncdialog.dismiss();
                        Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });


            } else {
                // Without internet, the screen is useless, so closing this alert finishes the
                // activity.
                Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(ChikkiIndentPhasesActivity.this, custom_font, getResources().getString(R.string.switch_on_internet));
                ImageView yesbtn = dialog.findViewById(R.id.yes);
                ImageView noBtn = dialog.findViewById(R.id.no);
                yesbtn.setVisibility(View.GONE);
                noBtn.setOnClickListener(view -> {
                    dialog.dismiss();
                    finish();

                });

            }
        }
    }


    /**
     * Reports to the server that the voucher in voucherID was downloaded by sending flag "Y". It
     * is called only after a download, from onPostExecute or downloadFile.
     */
    private void hitUpdateAcknowledgmentFlag() {
        if (Common.isConnectedToInternet(ChikkiIndentPhasesActivity.this)) {
            Asyncdialog.show();
            UpdateVoucherFlagReq updateVoucherFlagReq = new UpdateVoucherFlagReq(Common.getUserName(), "VOUCHER GENERATION FLAG", "Chikki",
                    Common.getVersion(),voucherID, "Y");
            ApiCall holder = new RestAdapter(ChikkiIndentPhasesActivity.this).createService(ApiCall.class);
            Call<AhyaPaymentDetailsSubmissionResponse> call = holder.generateVoucherFlag(updateVoucherFlagReq);
            call.enqueue(new Callback<AhyaPaymentDetailsSubmissionResponse>() {
                @Override
                public void onResponse(Call<AhyaPaymentDetailsSubmissionResponse> call, Response<AhyaPaymentDetailsSubmissionResponse> response) {
                    Asyncdialog.dismiss();

                    if (response.isSuccessful()) {
                        // A 200 reply needs no further action. Any other code, or an unsuccessful
                        // HTTP reply, shows an error whose close button finishes the activity.
                        if (response.body() != null && response.body().getResponse_Code() != null && response.body().getResponse_Code().equalsIgnoreCase("200")) {

                        } else {

                            Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            Dialog dialog = new CustomAlert().showAlertDialog(ChikkiIndentPhasesActivity.this, custom_font, "Unable to fetch data, try after some time.");
                            ImageView yesbtn = dialog.findViewById(R.id.yes);
                            ImageView noBtn = dialog.findViewById(R.id.no);
                            yesbtn.setVisibility(View.GONE);
                            noBtn.setOnClickListener(view -> {
                                dialog.dismiss();
                                finish();

                            });
                        }

                    } else {
                        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        Dialog dialog = new CustomAlert().showAlertDialog(ChikkiIndentPhasesActivity.this, custom_font, "Unable to fetch data, try after some time.");
                        ImageView yesbtn = dialog.findViewById(R.id.yes);
                        ImageView noBtn = dialog.findViewById(R.id.no);
                        yesbtn.setVisibility(View.GONE);
                        noBtn.setOnClickListener(view -> {
                            dialog.dismiss();
                            finish();

                        });
                    }

                }

                @Override
                public void onFailure(Call<AhyaPaymentDetailsSubmissionResponse> call, Throwable t) {
                    Asyncdialog.dismiss();
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();

                }
            });


        } else {
            // Offline, only a toast is shown. The acknowledgment is not queued or retried later.
            Toast.makeText(ChikkiIndentPhasesActivity.this, "Please Check For Internet", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Evaluated when the activity object is constructed, using the user name at that moment. The
     * download task uses it both for cp.capture and for the output file path.
     */
    final private String fileName = Common.getUserName() + "Chikki Indent Voucher.pdf";
    private fileCreate2 cp;

    /**
     * Asks the server to generate the current month's voucher and, on success, starts the download
     * task with the returned link.
     */
    private void hitVoucherCall() {
        if (Common.isConnectedToInternet(ChikkiIndentPhasesActivity.this)) {
            Asyncdialog.show();
            // Relies on currentMonthStr from initialisingViews. For example, "03-" plus the year
            // splits into month "03" at index 0 and the year at index 1.
            String monthStr[] = currentMonthStr.split("-");
            GenerateVoucherRequest eggCancellationRequest = new GenerateVoucherRequest(Common.getUserName(),
                    "GENERATE VOUCHER", "Chikki", Common.getVersion(), Common.getSessionId(), monthStr[0], monthStr[1], "");
            ApiCall holder = new RestAdapter(ChikkiIndentPhasesActivity.this).createService(ApiCall.class);
            Call<VoucherResponse> call = holder.generateVoucher(eggCancellationRequest);
            call.enqueue(new Callback<VoucherResponse>() {
                @Override
                public void onResponse(Call<VoucherResponse> call, Response<VoucherResponse> response) {

                    Asyncdialog.dismiss();

                    if (response.isSuccessful()) {
                        if (response.body() != null && response.body().getStatus() != null) {

                            if (response.body() != null && response.body().getResponse_Code() != null && response.body().getResponse_Code().equalsIgnoreCase("200")) {
                                // A 200 reply with a null or empty link does nothing more. The
                                // wait dialog is already gone and no message is shown.
                                if (response.body().getVoucherGenerationLink() != null && !"".equalsIgnoreCase(response.body().getVoucherGenerationLink())) {
                                    // voucherID is stored before the download starts so that the
                                    // acknowledgment sent after the download carries it.
                                    voucherID = response.body().getVoucherId();
                                    voucherLink = response.body().getVoucherGenerationLink();

                                    // A new task object on each call, because an AsyncTask
                                    // instance can be executed only once.
                                    new DownloadFileFromURL().execute(voucherLink);

                                }
                            } else {
                                Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                Dialog dialog = new CustomAlert().showAlertDialog(ChikkiIndentPhasesActivity.this, custom_font, response.body().getStatus());
                                ImageView yesbtn = dialog.findViewById(R.id.yes);
                                ImageView noBtn = dialog.findViewById(R.id.no);
                                yesbtn.setVisibility(View.GONE);
                                noBtn.setOnClickListener(view -> {
                                    dialog.dismiss();
                                    finish();

                                });

                            }

                        } else {
                            Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            Dialog dialog = new CustomAlert().showAlertDialog(ChikkiIndentPhasesActivity.this, custom_font, "Unable to fetch data, try after some time.");
                            ImageView yesbtn = dialog.findViewById(R.id.yes);
                            ImageView noBtn = dialog.findViewById(R.id.no);
                            yesbtn.setVisibility(View.GONE);
                            noBtn.setOnClickListener(view -> {
                                dialog.dismiss();

                                finish();

                            });

                        }
                    } else {
                        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        Dialog dialog = new CustomAlert().showAlertDialog(ChikkiIndentPhasesActivity.this, custom_font, "Unable to fetch data, try after some time.");
                        ImageView yesbtn = dialog.findViewById(R.id.yes);
                        ImageView noBtn = dialog.findViewById(R.id.no);
                        yesbtn.setVisibility(View.GONE);
                        noBtn.setOnClickListener(view -> {
                            dialog.dismiss();
                            finish();


                        });
                    }

                }

                @Override
                public void onFailure(Call<VoucherResponse> call, Throwable t) {
                    Asyncdialog.dismiss();
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();

                }
            });


        } else {
            Toast.makeText(ChikkiIndentPhasesActivity.this, "Please Check For Internet", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Wires the header buttons, creates the wait dialog, finds the phase and month views, and
     * builds the three month labels and month strings from today's date.
     */
    private void initialisingViews() {
        ImageView logoutButton, detailsButton;

        detailsButton = (ImageView) findViewById(R.id.detailsButton);
        logoutButton = (ImageView) findViewById(R.id.logoutButton);
        logoutButton.setOnClickListener(v -> {
            Common.logoutService(ChikkiIndentPhasesActivity.this);
        });

        detailsButton.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), DashBoard.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        });
        // Not cancellable by back or outside touch, so the user cannot start another action while
        // a request is pending.
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        phase1 = findViewById(R.id.phase1);
        phase2 = findViewById(R.id.phase2);

        phase3 = findViewById(R.id.phase3);

        phase4 = findViewById(R.id.phase4);
        phase5 = findViewById(R.id.phase5);

        voucher = findViewById(R.id.voucher);
        currentMonth = findViewById(R.id.currentMonth);

        nextMonth = findViewById(R.id.nextMonth);

        previousMonth = findViewById(R.id.previousMonth);

        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based (0 for January, 11 for December), the same indexing that
        // getMonths uses, so months[month] is the current month's name.
        int month = calendar.get(Calendar.MONTH);

        String currentMnth = months[month] + " " + calendar
                .get(Calendar.YEAR);
        // Adds 1 to get the 1-based month number. For example, index 2 gives "3-" followed by the
        // year.
        currentMonthStr = (month + 1) + "-" + calendar
                .get(Calendar.YEAR);
        String nextMnth = "";
        // December wraps to January of the next year: index 11 gives the first month name and "1-"
        // followed by year + 1.
        if (month != 11) {
            nextMnth = months[month + 1] + " " + calendar
                    .get(Calendar.YEAR);
            nextMonthStr = (month + 2) + "-" + calendar
                    .get(Calendar.YEAR);
        } else {
            nextMnth = months[0] + " " + (calendar.get(Calendar.YEAR) + 1);
            nextMonthStr = "1" + "-" + (calendar.get(Calendar.YEAR) + 1);
        }
        String prevMnth = "";

        // January wraps back to December of the previous year. For any other month, the zero-based
        // index itself equals the previous month's 1-based number, e.g. index 2 gives prevMonthStr
        // "2-" followed by the year.
        if (month != 0) {
            prevMnth = months[month - 1] + " " + calendar
                    .get(Calendar.YEAR);
            prevMonthStr = (month) + "-" + calendar
                    .get(Calendar.YEAR);
        } else {
            prevMnth = months[11] + " " + (calendar.get(Calendar.YEAR) - (1));
            prevMonthStr = "12" + "-" + (calendar.get(Calendar.YEAR) - (1));
        }


        currentMonth.setText(currentMnth);
        nextMonth.setText(nextMnth);
        previousMonth.setText(prevMnth);

        // pad single-digit months to the "MM-yyyy" form
        if (currentMonthStr.length() < 7) {
            // With a four-digit year, a length under 7 means a one-digit month. For example, "3-"
            // plus the year is 6 characters and becomes "03-" plus the year, which hitVoucherCall
            // later splits.
            currentMonthStr = "0" + currentMonthStr;
        }
        // nextMonthStr gets the same padding, so December's wrap to "1-" plus the next year
        // becomes "01-" plus that year.
        if (nextMonthStr.length() < 7) {
            nextMonthStr = "0" + nextMonthStr;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from ChikkiIndentNewActivity. Only the three
        // listed results show the exit dialog, and any other value lets the screen continue.
        String isDeviceIntegrity = MyApplication.checkDeviceIntegrity(this);
        if (isDeviceIntegrity.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (isDeviceIntegrity.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (isDeviceIntegrity.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }


    }

    /**
     * Opens entry for phaseList index 0 with the server's phase id and the current month. The
     * outer size check already ensures index 0 exists.
     */
    private void phase1Click(View view) {

        // An empty list, either before the service answers or after a failed call, gets the same
        // message as a phase whose flag is not Y.
        if (phaseList.size() > 0) {
            if (phaseList.get(0).getFlag() != null && phaseList.get(0).getFlag().equalsIgnoreCase("Y")) {
                Intent in = new Intent(ChikkiIndentPhasesActivity.this, ChikkiIndentNewActivity.class);
                if (phaseList != null && phaseList.size() > 0) {

                    in.putExtra("PhaseId", phaseList.get(0).getPhaseId());
                    in.putExtra("PhaseNmae", phaseList.get(0).getPhaseName());
                    in.putExtra("Quantity", "0");
                    in.putExtra("Month", currentMonthStr);
                }
                else {
                    in.putExtra("PhaseId", "");
                    in.putExtra("PhaseNmae", "");
                    in.putExtra("Quantity", "0");
                    in.putExtra("Month", currentMonthStr);
                }
                startActivity(in);
            } else {
                AlertUser("Phase 1 will be enabled only 5 days before the phase dates");
            }

        } else {
            AlertUser("Phase 1 will be enabled only 5 days before the phase dates");
        }
    }

    /**
     * Same as phase1Click for index 1, again with the server's phase id and the current month.
     */
    private void phase2Click(View view) {

        if (phaseList.size() > 1) {
            if (phaseList.get(1).getFlag() != null && phaseList.get(1).getFlag().equalsIgnoreCase("Y")) {
                Intent in = new Intent(ChikkiIndentPhasesActivity.this, ChikkiIndentNewActivity.class);
                if (phaseList != null && phaseList.size() > 1) {

                    in.putExtra("PhaseId", phaseList.get(1).getPhaseId());
                    in.putExtra("PhaseNmae", phaseList.get(1).getPhaseName());
                    in.putExtra("Quantity", "0");
                    in.putExtra("Month", currentMonthStr);
                }
                else {
                    in.putExtra("PhaseId", "");
                    in.putExtra("PhaseNmae", "");
                    in.putExtra("Quantity", "0");
                    in.putExtra("Month", currentMonthStr);
                }
                startActivity(in);
            } else {
                AlertUser("Phase 2 will be enabled only 5 days before the phase dates");
            }
        } else {
            AlertUser("Phase 2 will be enabled only 5 days before the phase dates");
        }
    }


    /**
     * Opens index 4 for the previous month, sending the fixed PhaseId "02" instead of the server's
     * phase id.
     */
    private void phase5Click(View view) {
        if (phaseList.size() > 4) {
            if (phaseList.get(4).getFlag() != null && phaseList.get(4).getFlag().equalsIgnoreCase("Y")) {
                Intent in = new Intent(ChikkiIndentPhasesActivity.this, ChikkiIndentNewActivity.class);
                if (phaseList != null && phaseList.size() > 4) {

                    in.putExtra("PhaseId", "02");
                    in.putExtra("PhaseNmae", phaseList.get(4).getPhaseName());
                    in.putExtra("Quantity", "0");
                    in.putExtra("Month", prevMonthStr);
                }
                else {
                    in.putExtra("PhaseId", "");
                    in.putExtra("PhaseNmae", "");
                    in.putExtra("Quantity", "0");
                    in.putExtra("Month", prevMonthStr);
                }
                startActivity(in);
            } else {
                AlertUser("Phase 2 of previous month will be enabled only 5 days before the given dates");

            }
        } else {
            AlertUser("Phase 2 of previous month will be enabled only 5 days before the given dates");

        }


    }


    /**
     * Opens index 2 for the next month with the fixed PhaseId "01" and nextMonthStr.
     */
    private void phase3Click(View view) {

        if (phaseList.size() > 2) {
            if (phaseList.get(2).getFlag() != null && phaseList.get(2).getFlag().equalsIgnoreCase("Y")) {
                Intent in = new Intent(ChikkiIndentPhasesActivity.this, ChikkiIndentNewActivity.class);
                if (phaseList != null && phaseList.size() > 2) {

                    in.putExtra("PhaseId", "01");
                    in.putExtra("PhaseNmae", phaseList.get(2).getPhaseName());
                    in.putExtra("Quantity", "0");
                    in.putExtra("Month", nextMonthStr);
                }
                else {
                    in.putExtra("PhaseId", "");
                    in.putExtra("PhaseNmae", "");
                    in.putExtra("Quantity", "0");
                    in.putExtra("Month", nextMonthStr);
                }
                startActivity(in);
            } else {
                AlertUser("Phase 1 of next month will be enabled only 5 days before the given dates");
            }
        } else {
            AlertUser("Phase 1 of next month will be enabled only 5 days before the given dates");
        }


    }

    /**
     * Opens index 3 for the previous month with the fixed PhaseId "01" and prevMonthStr.
     */
    private void phase4Click(View view) {
        if (phaseList.size() > 3) {
            if (phaseList.get(3).getFlag() != null && phaseList.get(3).getFlag().equalsIgnoreCase("Y")) {
                Intent in = new Intent(ChikkiIndentPhasesActivity.this, ChikkiIndentNewActivity.class);
                if (phaseList != null && phaseList.size() > 3) {

                    in.putExtra("PhaseId", "01");
                    in.putExtra("PhaseNmae", phaseList.get(3).getPhaseName());
                    in.putExtra("Quantity", "0");
                    in.putExtra("Month", prevMonthStr);
                }
                else {
                    in.putExtra("PhaseId", "");
                    in.putExtra("PhaseNmae", "");
                    in.putExtra("Quantity", "0");
                    in.putExtra("Month", prevMonthStr);
                }
                startActivity(in);
            } else {
                AlertUser("Phase 1 of previous month will be enabled only 5 days before the given dates");
            }
        } else {
            AlertUser("Phase 1 of previous month will be enabled only 5 days before the given dates");
        }


    }


    /**
     * Decision table: voucherFlag Y with submitted flag N asks for confirmation through alert,
     * voucherFlag Y with any other submitted flag generates directly, and any other voucherFlag
     * value only shows the date message.
     */
    private void voucherClick(View view) {
        if ("Y".equalsIgnoreCase(voucherFlag)) {
            if ("N".equalsIgnoreCase(submittedPahseFlag)) {
                alert();
            } else {
                hitVoucherCall();
            }
        } else {
            AlertUser("Could Not Generate Voucher Before 25th Of This Month");
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chikki_indent_phases);
        // Must follow setContentView, which supplies the views, and come before hitPhaseService,
        // which shows Asyncdialog. The listeners below are set before any reply can arrive because
        // the service call is asynchronous.
        initialisingViews();
        hitPhaseService();
        phase1.setOnClickListener(this::phase1Click);
        phase2.setOnClickListener(this::phase2Click);
        phase3.setOnClickListener(this::phase3Click);
        phase4.setOnClickListener(this::phase4Click);
        phase5.setOnClickListener(this::phase5Click);
        voucher.setOnClickListener(this::voucherClick);
    }

}
