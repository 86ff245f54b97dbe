/*
 * Lists memos for the logged-in headmaster's school, fetched from a web service, and lets the user
 * download each memo's file or submit a written explanation for it. onCreate reads the memo type
 * from the launching intent and calls hitService. On success, hitService's callback stores the
 * returned list in dataList and attaches a DataAdapter1 that renders rows straight from that
 * shared list. A row's download link records its position in selectedPos before downloadFile runs,
 * because downloadFile reads that entry's file name. A row's submit button posts its explanation
 * and memo id, and most result dialogs dismiss and finish the activity.
 */
package com.ap.imms.headmaster;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import base.BaseActivity;
import app.util.ErrorLogger;
import app.util.ViewStateUtils;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.AhyaPaymentDetailsSubmissionResponse;
import com.ap.imms.beans.HmSchoolMemoRequest;
import com.ap.imms.beans.HmSchoolMemoResponse;
import com.ap.imms.beans.MemoList;
import com.ap.imms.beans.SubmitHmSchoolMemoRequest;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.fileCreate2;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HmSchoolMemo extends BaseActivity {

    ListView listView;
    /**
     * Shared by the adapter and downloadFile; it stays null until the list request succeeds with
     * code "200", and the adapter treats null as zero rows.
     */
    List<MemoList> dataList;
    /**
     * Non-cancelable progress dialog shown while either request is in flight (the list fetch or an
     * explanation submission); every callback dismisses it first.
     */
    ProgressDialog Asyncdialog;
    fileCreate2 cp;

    // position of the memo whose file is being downloaded
    private int selectedPos=0;
    private TextView schoolId;
    /**
     * Value of the "MemoType" extra; it is sent with the list request and compared with "Previous"
     * to decide whether rows are read-only. It stays null when the intent has no extras.
     */
    private String memoType;

    /**
     * Shows a message in the custom alert with only the "no" button, which closes the dialog and
     * keeps the activity open, unlike the callback dialogs that finish it.
     */
    final void AlertUser(String mesg) {
        Dialog d;
        Typeface myfont = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert customAlert = new CustomAlert();
        d = customAlert.showAlertDialog(this, myfont, mesg);
        final ImageView yes = (ImageView) d.findViewById(R.id.yes);
        final ImageView no = (ImageView) d.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(view -> dismissDialog(d, view));

    }



    private ProgressDialog Asyncdialog1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hm_school_memo);
        listView = findViewById(R.id.listView);
        schoolId = findViewById(R.id.schoolId);
        schoolId.setText(Common.getSchoolId());

        // With no extras, memoType stays null: the request carries null, and rows are editable
        // because "Previous".equalsIgnoreCase(null) is false.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            memoType = extras.getString("MemoType");
        }

        final ImageView DashboardButton = findViewById(R.id.detailsButton);
        final ImageView logoutButton = findViewById(R.id.logoutButton);
        logoutButton.setOnClickListener(
                view -> logout(HmSchoolMemo.this, view));
        DashboardButton.setOnClickListener(
                view -> openDashboard(HmSchoolMemo.this, view));

        // The dialog must exist before hitService runs, since hitService shows it immediately.
        Asyncdialog = new ProgressDialog(HmSchoolMemo.this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        hitService();

    }

    public static void logout(com.ap.imms.headmaster.HmSchoolMemo activity, final View view) {
        Common.logoutService(activity);
    }

    private void hitService() {
        // Without a connection nothing is requested and no dialog appears; the list stays empty
        // because getCount returns 0 while dataList is null.
        if (Common.isConnectedToInternet(this)) {
            Asyncdialog.show();
            HmSchoolMemoRequest hmSchoolMemoRequest = new HmSchoolMemoRequest(Common.getUserName(), "HM School Memo", Common.getSessionId(), Common.getVersion(), memoType);

            RestAdapter restAdapter = new RestAdapter(HmSchoolMemo.this);
            ApiCall api = restAdapter.createService(ApiCall.class);
            Call<HmSchoolMemoResponse> call = api.hmSchoolMemo(hmSchoolMemoRequest);

            call.enqueue(new Callback<HmSchoolMemoResponse>() {
                @Override
                public void onResponse(@NonNull Call<HmSchoolMemoResponse> call, @NonNull Response<HmSchoolMemoResponse> response) {
                    Asyncdialog.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // Any response code other than "200" (compared ignoring case) displays
                            // the body's status text, and dismissing that alert finishes the
                            // activity.
                            if (response.body().getResponse_Code() != null && response.body().getResponse_Code().equalsIgnoreCase("200")) {
                                final HmSchoolMemoResponse data = response.body();
                                if (data != null) {
                                    dataList = data.getMemoLists();
                                    // The adapter stores no items of its own; getCount and getView
                                    // read dataList directly, so dataList has to be assigned
                                    // before the adapter is attached.
                                    DataAdapter1 adapter1 = new DataAdapter1(HmSchoolMemo.this, 0);
                                    listView.setAdapter(adapter1);
                                }
                            } else {
                                Dialog d;
                                Typeface myfont = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                CustomAlert customAlert = new CustomAlert();
                                d = customAlert.showAlertDialog(HmSchoolMemo.this, myfont, response.body().getStatus());
                                final ImageView yes = (ImageView) d.findViewById(R.id.yes);
                                final ImageView no = (ImageView) d.findViewById(R.id.no);
                                yes.setVisibility(View.GONE);
                                no.setOnClickListener(
                                        view1 -> dismissAndFinish(d, view1));
                            }
                        } else {
                            // A successful HTTP reply with an empty body only shows an alert; the
                            // activity stays open with no rows.
                            AlertUser("Something went wrong. Please try again");
                        }
                    } else {
                        // For an HTTP error status, a generic message is shown, and closing it
                        // finishes the activity.
                        Dialog d;
                        Typeface myfont = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        CustomAlert customAlert = new CustomAlert();
                        d = customAlert.showAlertDialog(HmSchoolMemo.this, myfont, "Something went wrong. Please try again");
                        final ImageView yes = (ImageView) d.findViewById(R.id.yes);
                        final ImageView no = (ImageView) d.findViewById(R.id.no);
                        yes.setVisibility(View.GONE);
                        no.setOnClickListener(
                                view -> dismissAndFinish(d, view));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<HmSchoolMemoResponse> call, @NonNull Throwable t) {
                    // On a network failure, the error is reported and no alert is shown; the
                    // screen keeps whatever list it already had.
                    Asyncdialog.dismiss();
                    ErrorLogger.report(t, getApplicationContext(), 1);
                }
            });
        }
    }

    /**
     * Renders one row per entry of the outer dataList. The ViewHolder type parameter is only
     * nominal, because items come from dataList and not from the adapter's own storage.
     */
    public class DataAdapter1 extends ArrayAdapter<DataAdapter1.ViewHolder> {
        LayoutInflater layoutInflater;

        public DataAdapter1(Context context, int textViewResourceId) {

            super(context, textViewResourceId);
            layoutInflater = LayoutInflater.from(HmSchoolMemo.this);

        }

        @Override
        public int getCount() {
            // Returns 0 for a null or empty list; for example, a list of 3 memos gives 3 rows.
            int len = 0;
            if (dataList != null) {
                if (dataList.size() > 0) {
                    len = dataList.size();
                }
            }
            return len;
        }

        @SuppressLint({"ResourceAsColor", "SetTextI18n"})
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Using 'layoutInflater' here
            convertView = layoutInflater.inflate(R.layout.memo_list_item, null);
            // A new row is inflated on every call and convertView is ignored, so each row gets
            // fresh views whose listeners capture that row's own position.
            final ViewHolder holder = new ViewHolder();
            holder.hm_name = convertView.findViewById(R.id.hm_name);
            holder.submit = convertView.findViewById(R.id.submit_exp);
            holder.explanation = convertView.findViewById(R.id.explanation);
            holder.download = convertView.findViewById(R.id.downloadFile);

            // For the "Previous" memo type, the explanation cannot be edited and the submit button
            // is hidden; any other value, including null, enables both.
            if ("Previous".equalsIgnoreCase(memoType)) {
                holder.explanation.setEnabled(false);
                holder.explanation.setClickable(false);
                holder.submit.setVisibility(View.GONE);
            } else {
                holder.explanation.setEnabled(true);
                holder.explanation.setClickable(true);
                holder.submit.setVisibility(View.VISIBLE);
            }
            convertView.setTag(holder);

            // The file name is underlined over its whole length (span from 0 to length) so it
            // reads as a link, while the upload date fills the name field.
            SpannableString mystring = new SpannableString(dataList.get(position).getFileName());
            mystring.setSpan(new UnderlineSpan(), 0, mystring.length(), 0);
            holder.hm_name.setText(dataList.get(position).getUploadDate());
            holder.explanation.setText(dataList.get(position).getExplanationTxt());
            holder.download.setText(mystring);
            holder.download.setOnClickListener(
                    view -> DataAdapter1.this.onDownloadClick(position, view));


            // Submit is rejected when the explanation is blank after trimming (for example, "   "
            // trims to length 0); otherwise the untrimmed text is sent with this row's memo id.
            holder.submit.setOnClickListener((view) -> {
                if (holder.explanation.getText().toString().trim().length() == 0) {
                    AlertUser("Please Enter The Explanation");
                } else {

                    hitSubmitService(holder.explanation.getText().toString(), dataList.get(position).getMemoId());

                }
            });

            return convertView;
        }

        public class ViewHolder {
            TextView hm_name, explanation;
            TextView download;
            Button submit;
        }

        public void onDownloadClick(int position, View v) {
            startDownload(position, v);
        }

        private void startDownload(int position, View v) {

            // This must be set before downloadFile runs, because downloadFile takes the title and
            // destination file name from dataList at selectedPos, not from its argument.
            selectedPos=position;

            Toast.makeText(HmSchoolMemo.this, "Download Started", Toast.LENGTH_LONG).show();
            downloadFile(dataList.get(position).getDownloadLink());


        }

        /**
         * Posts the explanation for one memo with the same user, session and version fields as the
         * list request. Code "200" shows the status text with only the "yes" button, and pressing
         * it finishes the activity. Another code or an HTTP error also finishes the activity once
         * dismissed, while an empty body only shows an alert.
         */
        private void hitSubmitService(String explanation, String memoId) {
            if (Common.isConnectedToInternet(HmSchoolMemo.this)) {
                Asyncdialog.show();
                SubmitHmSchoolMemoRequest hmSchoolMemoRequest = new SubmitHmSchoolMemoRequest(Common.getUserName(), "HM School Memo Submission", Common.getSessionId(), Common.getVersion(), explanation, memoId);
                RestAdapter restAdapter = new RestAdapter(HmSchoolMemo.this);
                ApiCall api = restAdapter.createService(ApiCall.class);
                Call<AhyaPaymentDetailsSubmissionResponse> call = api.submitExplanation(hmSchoolMemoRequest);

                call.enqueue(new Callback<AhyaPaymentDetailsSubmissionResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<AhyaPaymentDetailsSubmissionResponse> call, @NonNull Response<AhyaPaymentDetailsSubmissionResponse> response) {
                        Asyncdialog.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (response.body().getResponse_Code() != null && response.body().getResponse_Code().equalsIgnoreCase("200")) {
                                    Dialog d;
                                    Typeface myfont = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                    CustomAlert customAlert = new CustomAlert();
                                    d = customAlert.showAlertDialog(HmSchoolMemo.this, myfont, response.body().getStatus());
                                    final ImageView yes = (ImageView) d.findViewById(R.id.yes);
                                    final ImageView no = (ImageView) d.findViewById(R.id.no);
                                    no.setVisibility(View.GONE);
                                    yes.setOnClickListener(view -> dismissAndLeave(d, view));
                                } else {
                                    Dialog d;
                                    Typeface myfont = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                    CustomAlert customAlert = new CustomAlert();
                                    d = customAlert.showAlertDialog(HmSchoolMemo.this, myfont, response.body().getStatus());
                                    final ImageView yes = (ImageView) d.findViewById(R.id.yes);
                                    final ImageView no = (ImageView) d.findViewById(R.id.no);
                                    yes.setVisibility(View.GONE);
                                    no.setOnClickListener(
                                            view -> dismissAndExit(d, view));
                                }
                            } else {
                                AlertUser("Something went wrong. Please try again");
                            }
                        } else {
                            Dialog d;
                            Typeface myfont = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert customAlert = new CustomAlert();
                            d = customAlert.showAlertDialog(HmSchoolMemo.this, myfont, "Something went wrong. Please try again");
                            final ImageView yes = (ImageView) d.findViewById(R.id.yes);
                            final ImageView no = (ImageView) d.findViewById(R.id.no);
                            yes.setVisibility(View.GONE);
                            no.setOnClickListener(
                                    view -> dismissAndFinish(d, view));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AhyaPaymentDetailsSubmissionResponse> call, @NonNull Throwable t) {
                        // A network failure is reported without an alert, and the typed
                        // explanation stays in its row.
                        Asyncdialog.dismiss();
                        ErrorLogger.report(t, getApplicationContext(), 1);
                    }
                });
            }
        }

        private boolean validate(TextView view) {
            boolean valid = true;


            String erro = view.getText().toString();

            if (erro.trim().length() >= 0) {

            } else {

                valid = false;
            }

            return valid;

        }


    }

    /**
     * Closes only the dialog and leaves the activity running.
     */
    public static void dismissDialog(Dialog d, View v) {
        d.dismiss();
    }

    /**
     * This and the next two handlers behave identically: each dismisses the dialog, then finishes
     * the activity.
     */
    public void dismissAndExit(Dialog d, View v) {
        d.dismiss();
        finish();
    }

    public void dismissAndFinish(Dialog d, View v) {
        d.dismiss();
        finish();

    }

    public void dismissAndLeave(Dialog d, View v) {
        d.dismiss();
        finish();

    }


    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, an existing DashBoard instance in the task is brought forward
     * and the activities above it, including this one, are closed.
     */
    public static void openDashboard(com.ap.imms.headmaster.HmSchoolMemo activity, final View view) {

        Intent i = new Intent(activity.getApplicationContext(), DashBoard.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(i);
    }


    // download File

    public void downloadFile(String link) {
        // Hands the download to the system DownloadManager, which runs it over Wi-Fi or mobile
        // data, shows a notification, and saves into the public Downloads directory. The saved
        // file is named after the memo at selectedPos, so an entry with a null file name cannot
        // supply a title or path.
        Uri downloadUri = Uri.parse(link);
        DownloadManager mgr = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request =
                new DownloadManager.Request(downloadUri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                | DownloadManager.Request.NETWORK_MOBILE)
                .setTitle(dataList.get(selectedPos).getFileName())
                .allowScanningByMediaScanner();

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, dataList.get(selectedPos).getFileName());
        request.setMimeType("*/*");
        mgr.enqueue(request);
    }


    /**
     * if some times activity is restarted due to any reason then we should navigate to login page
     *
     * @param inState
     **/
    @Override
    public void onRestoreInstanceState(Bundle inState) {
        super.onRestoreInstanceState(inState);
        // After the activity is recreated, a missing session id, or a stored session id of length
        // 0, sends the user to the login screen instead of continuing.
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent i = new Intent(getApplicationContext(), LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the integrity check repeats whenever the user returns. Each
        // result "Rooted", "Tampered" or "DeveloperOptions" raises an exit alert with its own
        // message; any other result lets the screen continue.
        String tamper = MyApplication.checkDeviceIntegrity(this);
        if (tamper.equalsIgnoreCase("Rooted")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (tamper.equalsIgnoreCase("Tampered")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (tamper.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }
}
