/*
 * Lets a user pick a date, fetch the schools due a memo for that date, generate a memo for one
 * school, download the memo PDF and report the acknowledgement back to the server. A date pick
 * calls hitService, which replaces dataList and installs a fresh DataAdapter1. Each row's generate
 * button calls hitGenerateMemoService, which stores the returned memo id and link in the row and
 * starts DownloadFileFromURL. When that task finishes, it shows a notification and calls
 * hitUpdateAcknowledgmentFlag. The adapter and the download task share state through the activity
 * fields pos, url, strDate and dataList, so the row at pos must be the one whose memo id is
 * acknowledged.
 */
package com.ap.imms.imms;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.AhyaPaymentDetailsSubmissionResponse;
import com.ap.imms.beans.GenerateSchoolMemoReq;
import com.ap.imms.beans.GenerateSchoolMemoResponse;
import com.ap.imms.beans.SchoolData;
import com.ap.imms.beans.SubmitSchoolMemoReq;
import com.ap.imms.beans.SubmitSchoolMemoResponse;
import com.ap.imms.beans.UpdateAckReq;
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
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenerateSchoolMemo extends AppCompatActivity {
    /**
     * Blocking, non-cancelable spinner shared by all three Retrofit calls; each callback dismisses
     * it in both onResponse and onFailure.
     */
    ProgressDialog Asyncdialog;
    private ImageView headerImage;
    private Calendar cal;
    private SimpleDateFormat dateFormatter;
    private TextView date;
    List<SchoolData> dataList = new ArrayList<>();
    DataAdapter1 adapter;
    RecyclerView recyclerView;
    private String dateStr;
    private String strDate;
    private ProgressDialog progressDialog;
    long downloadID;
    /**
     * Index in dataList of the row last acted on. It is written by hitGenerateMemoService and
     * downloadSelectedMemo, and read later by downloadFile and by
     * DownloadFileFromURL.onPostExecute, so it must be set before those run.
     */
    int pos;
    private AlertDialog alertDialog;
    String memoFlag,url;
    ProgressDialog Asyncdialog1;
    private fileCreate2 fileCreator;
    /**
     * Computed once when the activity instance is built, from the user name current at that
     * moment; every generated memo for this user is written to the same path in Downloads,
     * replacing the previous file.
     */
    private final String fileName = Common.getUserName() + "School Memo Acknowledgement Form.pdf";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_generate_school_memo);

        // initViews must run first: it binds date, recyclerView and the dialogs that the listeners
        // below and every service call use.
        initViews();

        headerImage = (ImageView) findViewById(R.id.detailsButton);
        ImageView logout = (ImageView) findViewById(R.id.logoutButton);
        // These listeners replace the ones initViews already set on the same two views, with the
        // same behaviour.
        logout.setOnClickListener(v -> logoutFromCreate(v));

        headerImage.setOnClickListener(v -> homeFromCreate(v));


        DatePickerDialog.OnDateSetListener dateSetListener =
                (view, year, month, dayOfMonth) -> onDatePicked(view, year, month, dayOfMonth);

        // The listener is built once and reused each time the picker opens, so every confirmed
        // pick goes through onDatePicked.
        date.setOnClickListener(v -> showDatePicker(dateSetListener, v));
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.imageRecyclerView);
        headerImage = (ImageView) findViewById(R.id.detailsButton);

        cal = Calendar.getInstance();
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        date = (TextView) findViewById(R.id.date);

        Asyncdialog = new ProgressDialog(GenerateSchoolMemo.this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        progressDialog = new ProgressDialog(this);

        alertDialog = new AlertDialog.Builder(GenerateSchoolMemo.this).create();

        ImageView logout = (ImageView) findViewById(R.id.logoutButton);

        logout.setOnClickListener(v -> Common.logoutService(GenerateSchoolMemo.this));

        headerImage.setOnClickListener(v -> {
            Intent i = new Intent(getApplicationContext(), DashBoard.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        });
    }

    private void logoutFromCreate(View v) {
        Common.logoutService(GenerateSchoolMemo.this);
    }

    private void homeFromCreate(View v) {
        Intent i = new Intent(getApplicationContext(), DashBoard.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private void showDatePicker(final DatePickerDialog.OnDateSetListener existing, View v) {
        // Earliest selectable date: 1 April of the previous year
        Calendar mindate = Calendar.getInstance();
        int coi = mindate.get(Calendar.DAY_OF_MONTH);
        // Moves back to day 1 of the current month, e.g. 17 Sep becomes 1 Sep, so only the month
        // shifts below have to be adjusted.
        mindate.add(Calendar.DAY_OF_MONTH, -(coi - 1));
        int monthOfYear = mindate.get(Calendar.MONTH);
        // Each branch moves the month to April of the current year: month index 0 (Jan) gets +3, 3
        // (Apr) gets 0, 8 (Sep) gets -5. The year subtraction further down then lands on 1 April
        // of the year before. For example, in September 2024 this gives 1 Apr 2024 and then 1 Apr
        // 2023.
        if (monthOfYear == 0) {
            mindate.add(Calendar.MONTH, 3);
        } else if (monthOfYear == 1) {
            mindate.add(Calendar.MONTH, 2);
        } else if (monthOfYear == 2) {
            mindate.add(Calendar.MONTH, 1);
        } else if (monthOfYear == 3) {
            mindate.add(Calendar.MONTH, 0);
        } else if (monthOfYear == 4) {
            mindate.add(Calendar.MONTH, -1);
        } else if (monthOfYear == 5) {
            mindate.add(Calendar.MONTH, -2);
        } else if (monthOfYear == 6) {
            mindate.add(Calendar.MONTH, -3);
        } else if (monthOfYear == 7) {
            mindate.add(Calendar.MONTH, -4);
        } else if (monthOfYear == 8) {
            mindate.add(Calendar.MONTH, -5);
        } else if (monthOfYear == 9) {
            mindate.add(Calendar.MONTH, -6);
        } else if (monthOfYear == 10) {
            mindate.add(Calendar.MONTH, -7);
        } else if (monthOfYear == 11) {
            mindate.add(Calendar.MONTH, -8);
        } else {
            mindate.add(Calendar.MONTH, -9);
        }
        // Opens on the date held in cal, which is today at first and the last picked date
        // afterwards, because onDatePicked writes the pick back into cal.
        DatePickerDialog mDatePicker = new DatePickerDialog(GenerateSchoolMemo.this, existing, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        // Applied after the month shift, so the result stays on day 1 of April.
        mindate.add(android.icu.util.Calendar.YEAR, -1);
        mDatePicker.setTitle("Date");
        mDatePicker.getDatePicker().setMinDate(mindate.getTimeInMillis());
        // No future dates can be picked.
        mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        mDatePicker.show();
    }
    private void onDatePicked(DatePicker view, int year, int month, int dayOfMonth) {
        // Keeps the pick in cal so the next picker opens on it.
        cal.set(year, month, dayOfMonth);
        dateStr = dateFormatter.format(cal.getTime());
        date.setText(dateStr);
        // strDate is the date later sent with each generate-memo request; hitService reads the
        // same text straight from the view.
        strDate = date.getText().toString();
        // Each pick reloads the whole school list for the new date.
        hitService();

    }

    /**
     * Sends a "Y" acknowledgement for the memo id stored in the row at position. It is called both
     * after a manual download is queued and after the background PDF download succeeds, so the
     * row's memo id must already be set.
     */
    private void hitUpdateAcknowledgmentFlag(int position) {
        if (Common.isConnectedToInternet(this)) {
            UpdateAckReq ottreq = new UpdateAckReq(Common.getUserName(), "MEMO GENERATION FLAG", Common.getSessionId(),
                    Common.getVersion(), dataList.get(position).getMemoId(), "Y");
            Call<AhyaPaymentDetailsSubmissionResponse> call = new RestAdapter(GenerateSchoolMemo.this).createService(ApiCall.class).submitAck(ottreq);
            call.enqueue(new Callback<AhyaPaymentDetailsSubmissionResponse>() {
                @Override
                public void onResponse(Call<AhyaPaymentDetailsSubmissionResponse> call, Response<AhyaPaymentDetailsSubmissionResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // A "200" code needs no UI action; any other code shows the server's
                            // status text.
                            if (response.body().getResponse_Code() != null && response.body().getResponse_Code().equalsIgnoreCase("200")) {

                            } else {
                                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                Dialog dialog = new CustomAlert().showAlertDialog(GenerateSchoolMemo.this, font, response.body().getStatus());
                                ImageView yesbt = (ImageView) dialog.findViewById(R.id.yes);
                                ImageView nobt = (ImageView) dialog.findViewById(R.id.no);
                                yesbt.setVisibility(View.GONE);

                                // Closing this error dialog also finishes the activity, unlike
                                // AlertUser, whose dialog only dismisses itself.
                                nobt.setOnClickListener(v -> {
                                    dialog.dismiss();
                                    finish();
                                });

                            }
                        } else {
                            // A successful HTTP reply with no body leaves the activity open and
                            // only shows a dismissable alert.
                            AlertUser("Something went wrong. Please try again");

                        }
                    } else {
                        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        Dialog dialog = new CustomAlert().showAlertDialog(GenerateSchoolMemo.this, font, "Something went wrong. Please try again");
                        ImageView yesbt = (ImageView) dialog.findViewById(R.id.yes);
                        ImageView nobt = (ImageView) dialog.findViewById(R.id.no);
                        yesbt.setVisibility(View.GONE);

                        nobt.setOnClickListener(v -> {
                            dialog.dismiss();
                            finish();
                        });
                    }
                }

                @Override
                public void onFailure(Call<AhyaPaymentDetailsSubmissionResponse> call, Throwable t) {
                    // Network failures only show the exception message; no retry is made and the
                    // screen stays as it is.
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();


                }
            });
        } else {
            Toast.makeText(GenerateSchoolMemo.this, "Please Check For Internet", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Loads the school rows for the date shown in the date view. On a "200" reply it replaces
     * dataList and builds a new adapter. Other codes and HTTP errors end in a dialog that finishes
     * the activity.
     */
    private void hitService() {
        if (Common.isConnectedToInternet(this)) {
            Asyncdialog.show();
            // The request takes the date as the dd-MM-yyyy text written by onDatePicked.
            GenerateSchoolMemoReq request = new GenerateSchoolMemoReq(Common.getUserName(), "Memo School Data", Common.getSessionId(),
                    Common.getVersion(), date.getText().toString());
            Call<GenerateSchoolMemoResponse> call = new RestAdapter(GenerateSchoolMemo.this).createService(ApiCall.class).generateSchoolMemo(request);
            call.enqueue(new Callback<GenerateSchoolMemoResponse>() {
                @Override
                public void onResponse(Call<GenerateSchoolMemoResponse> call, Response<GenerateSchoolMemoResponse> response) {
                    // Dismissed before any branch so the spinner never stays up, whatever the
                    // outcome.
                    Asyncdialog.dismiss();

                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().getResponse_Code() != null && response.body().getResponse_Code().equalsIgnoreCase("200")) {
                                GenerateSchoolMemoResponse generateMemoResponse = response.body();

                                if (generateMemoResponse != null) {
                                    // dataList is replaced, not filled in place, so rows, memo ids
                                    // and links from an earlier date are dropped. If getSchoolData
                                    // returns null, getItemCount reports 0 and the list shows
                                    // empty.
                                    dataList = generateMemoResponse.getSchoolData();
                                    // A new adapter is created on every load instead of notifying
                                    // the old one, so all rows are rebound from the new list.
                                    adapter = new DataAdapter1();
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(GenerateSchoolMemo.this, LinearLayoutManager.VERTICAL, false);
                                    recyclerView.setLayoutManager(layoutManager);
                                    recyclerView.setAdapter(adapter);

                                }
                            } else {
                                // A non-"200" code with a body shows the server's status message
                                // and closes the screen when dismissed.
                                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                Dialog dialog = new CustomAlert().showAlertDialog(GenerateSchoolMemo.this, font, response.body().getStatus());
                                ImageView yesbt = (ImageView) dialog.findViewById(R.id.yes);
                                ImageView nobt = (ImageView) dialog.findViewById(R.id.no);
                                yesbt.setVisibility(View.GONE);

                                nobt.setOnClickListener(v -> {
                                    dialog.dismiss();
                                    finish();
                                });

                            }
                        } else {
                            // A null body only shows an alert the user can dismiss and keeps the
                            // activity open.
                            AlertUser("Something went wrong. Please try again");
                        }

                    } else {
                        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        Dialog dialog = new CustomAlert().showAlertDialog(GenerateSchoolMemo.this, font, "Something went wrong. Please try again");
                        ImageView yesbt = (ImageView) dialog.findViewById(R.id.yes);
                        ImageView nobt = (ImageView) dialog.findViewById(R.id.no);
                        yesbt.setVisibility(View.GONE);

                        nobt.setOnClickListener(v -> {
                            dialog.dismiss();
                            finish();
                        });

                    }
                }

                @Override
                public void onFailure(Call<GenerateSchoolMemoResponse> call, Throwable t) {
                    Asyncdialog.dismiss();

                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();


                }
            });
        } else {
            Toast.makeText(GenerateSchoolMemo.this, "Please Check For Internet", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows a message dialog with only the "no" button visible. Pressing it dismisses the dialog
     * but, unlike the inline error dialogs, does not finish the activity.
     */
    final void AlertUser(final String alert) {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(this, font, alert);
        ImageView yesbt = (ImageView) dialog.findViewById(R.id.yes);
        ImageView nobt = (ImageView) dialog.findViewById(R.id.no);
        yesbt.setVisibility(View.GONE);

        nobt.setOnClickListener(v -> dismissAlertDialog(dialog, v));
    }


    private static void dismissAlertDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Queues the memo at url with the system DownloadManager, which fetches it outside this
     * activity. The acknowledgement is sent right after queuing, without waiting for the download
     * to finish.
     */
    public void downloadFile(String url, int position) {
        Uri uri = Uri.parse(url);

        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);

        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        // The title and the saved file name come from the row at pos; downloadSelectedMemo sets
        // pos to the same position before calling this.
        request.setTitle(dataList.get(pos).getSchoolName() + " Memo");
        request.setDescription("Download Complete");
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // This second call overrides the previous one, so the system notification stays visible
        // after the download completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saved under the public Downloads directory as "<school name> Memo".
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, dataList.get(pos).getSchoolName() + " Memo");
        request.setMimeType("*/*");
        downloadID = downloadManager.enqueue(request);
        hitUpdateAcknowledgmentFlag(position);
    }

    /**
     * Posts a notification that opens the system downloads screen when tapped.
     */
    private void displayNotification(String title, String task) {
        NotificationManager notificationManager = (NotificationManager)
                getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // FLAG_IMMUTABLE keeps the intent from being changed by the receiver, which newer Android
        // versions require to be stated explicitly.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                intent, PendingIntent.FLAG_IMMUTABLE);
        String CHANNEL_ID = "workManager";
        CharSequence name = "Work Manager";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        // The channel is created on every call with the same id, so all of these notifications
        // share one channel.
        NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);

        notificationManager.createNotificationChannel(mChannel);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(task)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setSmallIcon(2131230943)
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary))
                .setColorized(true)
                .setContentIntent(pendingIntent)
                .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),
                        2131230943));
        // A fixed id of 171, so each new download notification replaces the previous one instead
        // of stacking.
        notificationManager.notify(171, notification.build());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, not only on create, so a state that appears while the app is in
        // the background is caught on return. Any value other than the three handled below lets
        // the screen run normally.
        String mainString = MyApplication.checkDeviceIntegrity(GenerateSchoolMemo.this);
        if (mainString.equalsIgnoreCase("Rooted")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(GenerateSchoolMemo.this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (mainString.equalsIgnoreCase("Tampered")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(GenerateSchoolMemo.this, "This app has been tampered. The application will not run");
        } else if (mainString.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(GenerateSchoolMemo.this, "Please disable Developer Options to use the app.");
        }
    }

    /**
     * Binds dataList rows to list items. It reads the activity's dataList on every call, so it
     * always reflects the list set by the latest hitService.
     */
    public class DataAdapter1 extends RecyclerView.Adapter<DataAdapter1.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.school_memo_list_item, parent, false);
            return new ViewHolder(v);
        }

        /**
         * Each position gets its own view type, so a holder is only ever rebound to the same row.
         * State set on it earlier, such as a visible download link or a disabled button, stays in
         * place between binds.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public void onBindViewHolder(DataAdapter1.ViewHolder holder, final int position) {
            holder.schoolId.setText(dataList.get(position).getSchoolId());
            holder.sName.setText(dataList.get(position).getSchoolName());
            holder.hmName.setText(dataList.get(position).getHMName());
            // Memo flag "O" shows the row's explanation and disables generation. "N" disables
            // generation without touching the explanation. Any other value, including null,
            // enables the button and hides the explanation.
            if ("O".equalsIgnoreCase(dataList.get(position).getMemoFlag())) {
                holder.explanation.setVisibility(View.VISIBLE);
                holder.explanation.setText(dataList.get(position).getExplanationTxt());
                holder.generateMemo.setEnabled(false);
                holder.generateMemo.setBackgroundResource(R.drawable.disable_button_bg);
            } else if("N".equalsIgnoreCase(dataList.get(position).getMemoFlag())){
                holder.generateMemo.setEnabled(false);
                holder.generateMemo.setBackgroundResource(R.drawable.disable_button_bg);
            }else {
                holder.explanation.setVisibility(View.GONE);
                holder.generateMemo.setEnabled(true);
            }

            // The download link is only shown when the row has a non-empty memo link. It is never
            // hidden here, so it stays visible once shown.
            if(dataList.get(position).getMemoLink() !=null && !"".equalsIgnoreCase(dataList.get(position).getMemoLink())){
                holder.downloadMemo.setVisibility(View.VISIBLE);
            }
            holder.generateMemo.setOnClickListener(v -> {
                // Rows flagged "O" ignore clicks even if the button is somehow enabled.
                if (!"O".equalsIgnoreCase(dataList.get(position).getMemoFlag())) {
                    // The link text is set to the underlined generate_memo string before the
                    // request goes out, although the link only becomes visible once a memo link
                    // comes back.
                    SpannableString content = new SpannableString(getResources().getString(R.string.generate_memo));
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    holder.downloadMemo.setText(content);
                    hitGenerateMemoService(dataList.get(position).getSchoolId(), holder.downloadMemo,position,holder.generateMemo);
                }
            });

            holder.downloadMemo.setOnClickListener(v -> downloadSelectedMemo(position, v));
        }

        /**
         * Asks the server to generate a memo for schoolId on the picked date. On success it
         * updates the row and the passed views directly and starts the PDF download. The views are
         * passed in so the clicked row can be updated without rebinding.
         */
        private void hitGenerateMemoService(String schoolId, TextView downloadMemo, int position,Button generateMemo) {
            if (Common.isConnectedToInternet(GenerateSchoolMemo.this)) {
                Asyncdialog.show();
                // strDate is the date chosen in the picker; it is null if no date has been picked
                // yet.
                SubmitSchoolMemoReq request = new SubmitSchoolMemoReq(Common.getUserName(), "Generate School Memo", Common.getSessionId(),
                        Common.getVersion(), strDate, schoolId);
                Call<SubmitSchoolMemoResponse> call = new RestAdapter(GenerateSchoolMemo.this).createService(ApiCall.class).submitSchoolMemo(request);
                call.enqueue(new Callback<SubmitSchoolMemoResponse>() {
                    @Override
                    public void onResponse(Call<SubmitSchoolMemoResponse> call, Response<SubmitSchoolMemoResponse> response) {
                        Asyncdialog.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (response.body().getResponse_Code() != null && response.body().getResponse_Code().equalsIgnoreCase("200")) {
                                    // A "200" reply with an empty or missing link changes nothing
                                    // and shows no message.
                                    if(response.body().getMemoGenerationLink() !=null && !"".equalsIgnoreCase(response.body().getMemoGenerationLink())) {
                                        // The memo id is stored before the download starts because
                                        // onPostExecute acknowledges using the memo id of the row
                                        // at pos.
                                        dataList.get(position).setMemoId(response.body().getMemoId());
                                        downloadMemo.setVisibility(View.VISIBLE);
                                        generateMemo.setEnabled(false);
                                        generateMemo.setBackgroundResource(R.drawable.disable_button_bg);
                                        url = response.body().getMemoGenerationLink();
                                        // pos and url are activity fields, so the task and the
                                        // acknowledgement both act on this row.
                                        pos = position;
                                        // The PDF is fetched in the background to a fixed file
                                        // name; see DownloadFileFromURL.
                                        new DownloadFileFromURL().execute(url);
                                        memoFlag = "Y";
                                        // Storing the link in the row lets later clicks on the
                                        // download link use downloadSelectedMemo with the same
                                        // URL.
                                        dataList.get(position).setMemoLink(url);
                                    }
                                } else {
                                    // A non-"200" code shows the server's status text, and
                                    // dismissing it finishes the activity.
                                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                    Dialog dialog = new CustomAlert().showAlertDialog(GenerateSchoolMemo.this, font, response.body().getStatus());
                                    ImageView yesbt = (ImageView) dialog.findViewById(R.id.yes);
                                    ImageView nobt = (ImageView) dialog.findViewById(R.id.no);
                                    yesbt.setVisibility(View.GONE);

                                    nobt.setOnClickListener(v -> {
                                        dialog.dismiss();
                                        finish();
                                    });

                                }
                            } else {
                                AlertUser("Something went wrong. Please try again");

                            }
                        } else {
                            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            Dialog dialog = new CustomAlert().showAlertDialog(GenerateSchoolMemo.this, font, "Something went wrong. Please try again");
                            ImageView yesbt = (ImageView) dialog.findViewById(R.id.yes);
                            ImageView nobt = (ImageView) dialog.findViewById(R.id.no);
                            yesbt.setVisibility(View.GONE);

                            nobt.setOnClickListener(v -> {
                                dialog.dismiss();
                                finish();
                            });


                        }
                    }

                    @Override
                    public void onFailure(Call<SubmitSchoolMemoResponse> call, Throwable t) {
                        Asyncdialog.dismiss();
                        Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();

                    }
                });
            } else {
                Toast.makeText(GenerateSchoolMemo.this, "Please Check For Internet", Toast.LENGTH_LONG).show();

            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            // A null or empty list both give zero rows.
            return (dataList != null && dataList.size() > 0) ? dataList.size() : 0;
        }

        /**
         * Holds the views of one list item, looked up once when the holder is created.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView schoolId, sName, hmName,explanation,downloadMemo;
            Button generateMemo;

            public ViewHolder(View v) {
                super(v);
                 schoolId = v.findViewById(R.id.schoolId);
                 sName = v.findViewById(R.id.schoolname);
                 hmName = v.findViewById(R.id.hm_name);
                 explanation = v.findViewById(R.id.explanation_txt);
                 generateMemo = v.findViewById(R.id.generate_memo);
                 downloadMemo = v.findViewById(R.id.memo);
            }
        }
        /**
         * Sets pos first because downloadFile names the download after the row at pos, then queues
         * the row's stored memo link.
         */
        private void downloadSelectedMemo(int position, View v) {
            pos = position;
            downloadFile(dataList.get(position).getMemoLink(), position);
        }

    }

    /**
     * Downloads the memo PDF from the URL given to execute into Downloads/fileName while showing a
     * percentage dialog. It returns the file path on success or null on any exception, and
     * onPostExecute uses that result to pick success or an alert.
     */
    @SuppressLint("StaticFieldLeak")
    public class DownloadFileFromURL extends AsyncTask<String, Integer, String> {

        @Override
        public String doInBackground(String... f_url) {
            int count;
            InputStream inputStream = null;
            OutputStream output = null;
            try {
                URL url = new URL(f_url[0]);
                // This connection, wrapped for Firebase Performance monitoring, is used only to
                // read the content length for progress.
                URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

                connection.connect();
                int lenghtOfFile = connection.getContentLength();

                // The bytes come from a second, separately opened stream on the same URL, buffered
                // 8 KB at a time.
                inputStream = new BufferedInputStream(FirebasePerfUrlConnection.openStream(url), 8192);

                fileCreator = new fileCreate2();
                fileCreator.capture(GenerateSchoolMemo.this, fileName);
                // The path is built from the shared fileName, so each download overwrites the
                // previous memo file.
                File pdfFile = new File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                                + "/" + fileName);
                output = new FileOutputStream(pdfFile.getAbsolutePath());

                // Reads in chunks of up to 40 KB.
                byte[] data = new byte[1024 * 40];

                double total = 0;
                while ((count = inputStream.read(data)) != -1) {
                    total += count;
                    // The percentage is the bytes read so far times 100 divided by the reported
                    // length. For example, 81920 of 163840 bytes gives 8192000 / 163840 = 50.
                    publishProgress((int) total * 100 / lenghtOfFile);
                    output.write(data, 0, count);
                }
                output.flush();

                output.close();
                inputStream.close();
                // The path is the success signal for onPostExecute.
                return pdfFile.getAbsolutePath();
            } catch (Exception e) {
            } finally {
                // Runs on both paths, so the streams are also closed when an exception skipped the
                // explicit closes above.
                closeQuietly(output);
                closeQuietly(inputStream);
            }
            // Reached only when the try block threw, since its success path already returned. The
            // null result makes onPostExecute show the failure alert.
            return null;
        }

        /**
         * Closes c if it is present and swallows any IOException, so cleanup in finally cannot
         * raise a new exception.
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
         * Runs on the UI thread after doInBackground. The dialog is always dismissed, but alerts,
         * notifications and the acknowledgement are skipped when the activity is finishing.
         */
        @Override
        public void onPostExecute(String file_url) {
            Asyncdialog1.dismiss();
            if (!isFinishing()) {
                if (file_url == null) {
                    AlertUser("Download failed. Please try again");
                    return;
                }
                displayNotification("School Memo form", "Memo Form downloaded successfully");
                // Acknowledges the memo of the row at pos, whose memo id hitGenerateMemoService
                // set before starting this task.
                hitUpdateAcknowledgmentFlag(pos);
            }
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // Receives the percentage computed in doInBackground; the dialog's maximum is 100.
            Asyncdialog1.setProgress(progress[0]);
        }

        /**
         * Builds the dialog here, on the UI thread, before doInBackground starts, so Asyncdialog1
         * exists when progress updates and onPostExecute use it.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Asyncdialog1 = new ProgressDialog(GenerateSchoolMemo.this);
            Asyncdialog1.setMessage("Downloading file. Please wait...");
            Asyncdialog1.setIndeterminate(false);
            // Matches the 0 to 100 percentage that doInBackground publishes.
            Asyncdialog1.setMax(100);
            Asyncdialog1.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            Asyncdialog1.setCancelable(false);

           Asyncdialog1.show();
        }
    }

}
