/*
 * Shows the school's staff of one type (the intent's "type" extra, such as Ayah or CCH) as a
 * checklist for one month and submits the entries the user newly confirms. onCreate wires the
 * views and then fetches the names. The fetch replaces the month label and rebuilds
 * recyclerAyahData, which DataAdapter both displays and updates as checkboxes toggle. The Submit
 * button runs validate, which copies rows checked now but not confirmed on the server into
 * updatedAyahData, and hitSubmitService then sends that list with formattedDate and type. Each
 * network method first checks for a session id and for connectivity, shares one progress dialog,
 * and reports results through CustomAlert dialogs.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import support.ExceptionHelper;
import logging.RequestLogger;
import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.ViewHelper;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.AyahAttendanceConfirmationSubmissionByTypeRequest;
import com.ap.imms.beans.AyahDetails;
import com.ap.imms.beans.AyahDetailsWithServerStatus;
import com.ap.imms.beans.AyahDetailsSubmissionResponse;
import com.ap.imms.beans.AyahNameDetailsResponse;
import com.ap.imms.beans.AyahNamesByTypeRequest;
import com.ap.imms.beans.GetMonthResponse;
import com.ap.imms.beans.GetMonthsRequest;
import com.ap.imms.beans.MonthDates;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("deprecation")
public class AyahAttendanceConfirmationNewActivity extends BaseActivity {

    /**
     * Progress dialog shared by all three network calls. It is created in initialisingViews, so
     * that method must run before any hit* method calls show() on it.
     */
    ProgressDialog AsyncDialog;
    RecyclerView recyclerView;
    Button submit;
    /**
     * Starts as the device's current month in "MM-yyyy" form. A successful name fetch overwrites
     * it with the server's formatted date, and whichever value is held at submit time is sent with
     * the request.
     */
    String formattedDate;
    TextView monthYear;
    /**
     * Raw rows from the last successful name fetch; the adapter does not read it directly.
     */
    List<AyahDetails> ayahData = new ArrayList<>();
    /**
     * Submission payload, rebuilt from scratch by every validate call, so it only holds rows
     * picked since the last server load.
     */
    private List<AyahDetails> updatedAyahData = new ArrayList<>();
    /**
     * Rows the adapter binds to. Each row carries two statuses: getIsSubmitted, which the checkbox
     * changes, and getIsSubmitted1, which keeps the server's original value as the baseline.
     */
    List<AyahDetailsWithServerStatus> recyclerAyahData = new ArrayList<>();
    /**
     * Filled by hitDateService with the placeholder "Select" first, followed by one entry per date
     * from the server.
     */
    ArrayList<String> datesList;
    List<MonthDates> monthDatesList;
    DataAdapter adapter;
    private ImageView logoutBtn, homeImage;
    /**
     * Replaced in initialisingViews by the intent extra. It picks the column headers, is sent in
     * both the fetch and submit requests, and appears in the validation message.
     */
    private String type = "";
    private TextView ayahIdTv,ayahNameTv;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ayah_attendance_confirmation_new);
        // Must come before the fetch because it creates AsyncDialog and reads type, and
        // hitAyahNamesService uses both.
        initialisingViews();

        logoutBtn.setOnClickListener(this::logoutFromHeader);
        homeImage.setOnClickListener(this::openDashboardFromHome);

        // The list starts empty and is filled asynchronously when this call's callback arrives.
        hitAyahNamesService();

        submit.setOnClickListener(this::submitFromButton);
    }




    /**
     * Loads the staff rows for type and decides whether Submit is shown. Any failure path that
     * shows a dialog ends by closing the screen, because there is nothing to edit without the
     * list.
     */
    private void hitAyahNamesService() {
        // With no session id, nothing is requested; a non-cancelable alert is shown instead, and
        // its OK button opens the login screen.
        if (Common.getSessionId() == null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,
                    getResources().getString(R.string.ok), this::redirectToLoginFromAyahNames);
            alertDialog.show();
        } else {
            if (Common.isConnectedToInternet(this)) {
                // Blocks the UI until the callback dismisses the dialog, since AsyncDialog is
                // non-cancelable.
                AsyncDialog.show();


                AyahNamesByTypeRequest ayahNamesRequest = new AyahNamesByTypeRequest("Ayah Names Fetching", Common.getSchoolId(), Common.getSessionId(),Common.getUserName(),Common.getVersion(),type);


                RestAdapter restAdapter = new RestAdapter(this);
                ApiCall apiInterface = restAdapter.createService(ApiCall.class);

                Call<AyahNameDetailsResponse> call = apiInterface.getAyahNamesData(ayahNamesRequest);
                // Retrofit runs the call in the background and delivers the callback on the
                // Android main thread, so the views can be updated directly inside it.
                call.enqueue(new Callback<AyahNameDetailsResponse>() {
                    @Override
                    public void onResponse(Call<AyahNameDetailsResponse> call, Response<AyahNameDetailsResponse> response) {


                        // Guarded dismiss, so the callback does not fail if the dialog is already
                        // gone.
                        if (AsyncDialog != null && AsyncDialog.isShowing()) {
                            AsyncDialog.dismiss();
                        }

                        // Needs a non-null body, an HTTP success and a response code of "200". If
                        // a 200 response has no name list, the spinner is simply dismissed and the
                        // screen stays empty with no message.
                        if (response.body() != null && response.isSuccessful()) {
                            if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                                if (response.body().getAyahNamesData() != null) {

                                    ayahData = response.body().getAyahNamesData();
                                    // The server's month replaces the locally computed one, so the
                                    // label and the later submission use the server's period.
                                    formattedDate = response.body().getFormattedDate();

                                    monthYear.setText(formattedDate);

                                    if (ayahData.size() > 0) {
                                        // Rebuilt fresh each time. Both status fields are seeded
                                        // with the same server value, which makes the second field
                                        // the fixed baseline that validate and the checkbox
                                        // enabling compare against.
                                        recyclerAyahData = new ArrayList<>();
                                        int checkAllCount = 0;
                                        for (AyahDetails ayahDetails : ayahData) {
                                            AyahDetailsWithServerStatus ayahDetails1 = new AyahDetailsWithServerStatus(ayahDetails.getAyahName(), ayahDetails.getAyahID(), ayahDetails.getIsSubmitted(),ayahDetails.getIsSubmitted());
                                            recyclerAyahData.add(ayahDetails1);
                                            if (ayahDetails.getIsSubmitted().equalsIgnoreCase("Y")) {
                                                checkAllCount++;
                                            }
                                        }
                                        // Nothing left to submit when every entry is already confirmed
                                        if (checkAllCount == recyclerAyahData.size()) {
                                            submit.setVisibility(View.GONE);
                                        } else {
                                            submit.setVisibility(View.VISIBLE);
                                        }
                                        // A new adapter is attached on every successful load
                                        // rather than notifying an old one, so the view always
                                        // binds the freshly built recyclerAyahData.
                                        adapter = new DataAdapter();
                                        ExceptionHelper.setupLayoutManager(1, recyclerView);
                                        recyclerView.setAdapter(adapter);
                                    } else {
                                        // An empty list shows the server's status text with only
                                        // the close button visible, and closing finishes the
                                        // activity.
                                        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                        Dialog dialog = new CustomAlert().showAlertDialog(AyahAttendanceConfirmationNewActivity.this, font, response.body().getStatus());

                                        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                                        ImageView no = (ImageView) dialog.findViewById(R.id.no);

                                        yes.setVisibility(View.GONE);

                                         no.setOnClickListener(v -> {
                                             dialog.dismiss();
                                             finish();
                                         });
                                    }
                                }
                            } else {
                                // A non-200 code shows the server's status message; the "" +
                                // prefix turns a null status into the text "null" instead of
                                // throwing. Closing the dialog leaves the screen.
                                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                Dialog dialog = new CustomAlert().showAlertDialog(AyahAttendanceConfirmationNewActivity.this, font, "" + response.body().getStatus());

                                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                                ImageView no = (ImageView) dialog.findViewById(R.id.no);

                                yes.setVisibility(View.GONE);
                                no.setOnClickListener(v -> {
                                    dialog.dismiss();
                                    finish();
                                });
                            }
                        } else {
                            // Covers an HTTP error or a missing body with a generic message, and
                            // again closes the screen on dismiss.
                            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            Dialog dialog = new CustomAlert().showAlertDialog(AyahAttendanceConfirmationNewActivity.this, font, "Something Went Wrong");

                            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                            ImageView no = (ImageView) dialog.findViewById(R.id.no);

                            yes.setVisibility(View.GONE);
                            no.setOnClickListener(v -> {
                                dialog.dismiss();
                                finish();
                            });
                        }

                    }

                    @Override
                    public void onFailure(Call<AyahNameDetailsResponse> call, Throwable t) {
                        // A transport failure only hides the spinner and logs the error. No dialog
                        // appears, so the screen stays open with an empty list.
                        AsyncDialog.dismiss();
                        ErrorLogger.logError(t,getApplicationContext(),1);

                    }

                });
            } else {
                // Offline: no request is made, and the alert's close button finishes the activity.
                Typeface font = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(AyahAttendanceConfirmationNewActivity.this, font, this.getResources().getString(R.string.switch_on_internet));

                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);


                yes.setVisibility(View.GONE);
                no.setOnClickListener(v -> dismissAyahNamesDialogAndFinish(dialog, v));
            }
        }
    }


    /**
     * Fetches the selectable dates into monthDatesList and datesList. It follows the same session,
     * connectivity and dialog pattern as the name fetch.
     */
    private void hitDateService() {
        if (Common.getSessionId() == null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,
                    getResources().getString(R.string.ok), this::redirectToLoginFromDates);
            alertDialog.show();
        } else {

            if (Common.isConnectedToInternet(this)) {
                AsyncDialog.show();


                GetMonthsRequest getMonthsRequest = new GetMonthsRequest(Common.getUserName(), "Get Date Details", Common.getSessionId(), Common.getVersion());


                RestAdapter restAdapter = new RestAdapter(this);
                ApiCall apiInterface = restAdapter.createService(ApiCall.class);

                Call<GetMonthResponse> call = apiInterface.getMonthDetails(getMonthsRequest);
                call.enqueue(new Callback<GetMonthResponse>() {
                    @Override
                    public void onResponse(Call<GetMonthResponse> call, Response<GetMonthResponse> response) {


                        if (AsyncDialog != null && AsyncDialog.isShowing()) {
                            AsyncDialog.dismiss();
                        }

                        if (response.body() != null && response.isSuccessful()) {
                            if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                                // If the list is null, datesList keeps its previous value
                                // (possibly null) and no message is shown.
                                monthDatesList = response.body().getDatesList();
                                if (monthDatesList != null) {
                                    datesList = new ArrayList<>();
                                    // The placeholder takes index 0, so server dates start at
                                    // index 1. For example, two dates from the server give a
                                    // datesList of size 3.
                                    datesList.add("Select");

                                    for (int i = 0; i < monthDatesList.size(); i++) {
                                        datesList.add(monthDatesList.get(i).getDate());
                                    }
                                }
                            } else {
                                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                // Non-200 response: shows the server status and closes the screen
                                // when the dialog is dismissed.
                                Dialog dialog = new CustomAlert().showAlertDialog(AyahAttendanceConfirmationNewActivity.this, font, "" + response.body().getStatus());

                                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                                ImageView no = (ImageView) dialog.findViewById(R.id.no);

                                yes.setVisibility(View.GONE);
                                no.setOnClickListener(v -> {
                                    dialog.dismiss();
                                    finish();
                                });
                            }
                        } else {
                            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            Dialog dialog = new CustomAlert().showAlertDialog(AyahAttendanceConfirmationNewActivity.this, font, "Something Went Wrong");

                            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                            ImageView no = (ImageView) dialog.findViewById(R.id.no);

                            yes.setVisibility(View.GONE);

                            no.setOnClickListener(v -> {
                                dialog.dismiss();
                                finish();
                            });
                        }

                    }

                    @Override
                    public void onFailure(Call<GetMonthResponse> call, Throwable t) {
                        // Transport failure only hides the spinner and logs; nothing is shown to
                        // the user.
                        AsyncDialog.dismiss();
                        ErrorLogger.logError(t,getApplicationContext(),1);

                    }

                });
            } else {
                Typeface font = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(AyahAttendanceConfirmationNewActivity.this, font, this.getResources().getString(R.string.switch_on_internet));

                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);

                yes.setVisibility(View.GONE);

                no.setOnClickListener(v -> dismissDatesDialogAndFinish(dialog, v));
            }
        }
    }





    /**
     * Sends updatedAyahData, so it must run only after validate has filled that list, which is
     * what submitFromButton ensures.
     */
    private void hitSubmitService() {
        if (Common.getSessionId() == null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,
                    getResources().getString(R.string.ok), this::redirectToLoginFromSubmit);
            alertDialog.show();
        } else {
            if (Common.isConnectedToInternet(this)) {
                AsyncDialog.show();




                // Carries formattedDate, which is the server's month if the fetch succeeded or the
                // device's current month otherwise, together with the type used for the fetch.
                AyahAttendanceConfirmationSubmissionByTypeRequest ayahAttendanceConfirmationSubmissionRequest = new AyahAttendanceConfirmationSubmissionByTypeRequest("Ayah Attendance Confirmation Submission New", Common.getSchoolId(), Common.getSessionId(),Common.getUserName(),Common.getVersion(),formattedDate,updatedAyahData,type);

                // The full request, including the session id, is passed to RequestLogger before it
                // is sent.
                new RequestLogger().log(ayahAttendanceConfirmationSubmissionRequest);
                RestAdapter restAdapter = new RestAdapter(this);
                ApiCall apiInterface = restAdapter.createService(ApiCall.class);

                Call<AyahDetailsSubmissionResponse> call = apiInterface.submitAyahConfirmationData(ayahAttendanceConfirmationSubmissionRequest);
                call.enqueue(new Callback<AyahDetailsSubmissionResponse>() {
                    @Override
                    public void onResponse(Call<AyahDetailsSubmissionResponse> call, Response<AyahDetailsSubmissionResponse> response) {

                        // Dismissed unconditionally here, unlike the guarded dismiss in the fetch
                        // callbacks.
                        AsyncDialog.dismiss();

                        // Any response that includes a status shows that text with only the
                        // confirm button visible. Only a "200" response code finishes the activity
                        // when it is pressed; other codes leave the list open so the user can try
                        // again.
                        if (response.body() != null && response.isSuccessful() && response.body().getStatus() != null) {
                            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            Dialog dialog = new CustomAlert().showAlertDialog(AyahAttendanceConfirmationNewActivity.this, font, response.body().getStatus());

                            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                            ImageView no = (ImageView) dialog.findViewById(R.id.no);

                            no.setVisibility(View.GONE);

                            yes.setOnClickListener(v -> {
                                dialog.dismiss();
                                if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                                    finish();
                                }
                            });
                        } else {
                            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            // No usable status: the dialog only closes, and the user's checkbox
                            // choices stay in place for another attempt.
                            Dialog dialog = new CustomAlert().showAlertDialog(AyahAttendanceConfirmationNewActivity.this, font, "Unable to submit data. Please try again");

                            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                            ImageView no = (ImageView) dialog.findViewById(R.id.no);
                            yes.setVisibility(View.GONE);
                            no.setOnClickListener(v -> dialog.dismiss());
                        }

                    }

                    @Override
                    public void onFailure(Call<AyahDetailsSubmissionResponse> call, Throwable t) {
                        // Logs the failure, then shows a retry message. Unlike the fetch, the
                        // activity is not finished here.
                        AsyncDialog.dismiss();
                        ErrorLogger.logError(t,getApplicationContext(),1);
                        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        Dialog dialog = new CustomAlert().showAlertDialog(AyahAttendanceConfirmationNewActivity.this, font, "Unable to submit data. Please try again");
                        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                        ImageView no = (ImageView) dialog.findViewById(R.id.no);
                        yes.setVisibility(View.GONE);
                        no.setOnClickListener(v -> dialog.dismiss());
                    }
                });
            } else {
                Typeface font = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(AyahAttendanceConfirmationNewActivity.this, font, this.getResources().getString(R.string.switch_on_internet));

                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);

                yes.setVisibility(View.GONE);
                // Offline at submit time only dismisses the alert, keeping the selections so the
                // user can reconnect and resubmit.
                no.setOnClickListener(v -> dismissSubmitDialog(dialog, v));
            }
        }
    }

    /**
     * Binds the views, builds the progress dialog, reads the type extra and shows a provisional
     * month label. The fetch methods depend on the state this sets up.
     */
    private void initialisingViews() {
        TextView hmHeader = findViewById(R.id.hmHeader);
        TextView hmSchoolBox = findViewById(R.id.schoolIDHMHeader);
        TextView sNameHMHeader = findViewById(R.id.sNameHMHeader);
        TextView districtHMHeader = findViewById(R.id.districtHMHeader);

        // The header fields are only filled when hmHeader already has text. The values come from
        // the first entry of Common.getSchoolDetailsHM() through ErrorMessageBuilder.getField.
        if (ViewHelper.textLength(hmHeader) > 0) {
            ArrayList<String> hmDetails;
            hmDetails = Common.getSchoolDetailsHM().get(0);

            ArrayList<String> schoolId = ErrorMessageBuilder.getField(hmSchoolBox, hmDetails.get(0),
                    0);
            String schoolName = ErrorMessageBuilder.getField(sNameHMHeader, schoolId.get(1),
                    0).get(5);
            districtHMHeader.setText(schoolName);
        }

        logoutBtn = findViewById(R.id.logoutButton);
        homeImage = findViewById(R.id.detailsButton);
        // The launching intent must supply a "type" extra, because type.equalsIgnoreCase is called
        // on it further down without a null check.
        type = getIntent().getStringExtra("type");
        AsyncDialog = new ProgressDialog(this);
        AsyncDialog.setMessage("Please wait...");
        AsyncDialog.setCancelable(false);
        AsyncDialog.setCanceledOnTouchOutside(false);
        recyclerView = findViewById(R.id.recyclerView);
        submit = findViewById(R.id.submit);
        monthYear = findViewById(R.id.monthYear);
        ayahIdTv = findViewById(R.id.ayahId);
        ayahNameTv = findViewById(R.id.ayahName);
        // Only "Ayah" and "CCH" (case-insensitive) change the column headers; any other type keeps
        // the layout's own header text.
        if(type.equalsIgnoreCase("Ayah")){
            ayahIdTv.setText(getResources().getString(R.string.ayah_id));
            ayahNameTv.setText(getResources().getString(R.string.ayahname));
        }else if(type.equalsIgnoreCase("CCH")){
            ayahIdTv.setText(getResources().getString(R.string.cch_id));
            ayahNameTv.setText(getResources().getString(R.string.cchName));
        }

        // Provisional label in two-digit month, hyphen, four-digit year form. Locale.US keeps the
        // digits in ASCII whatever the device locale is. The server's date usually replaces this
        // label once the fetch returns.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("MM-yyyy", Locale.US);
        formattedDate = df.format(cal.getTime());
        monthYear.setText(formattedDate);
    }


    /**
     * Reads and mutates the activity's recyclerAyahData directly, so checkbox changes land in the
     * same rows that validate later scans.
     */
    public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {



        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View v = ErrorMessageBuilder.inflate(parent, R.layout.ayah_confirmation_list_item_new, parent, false);

            ViewHolder myViewHolder = new ViewHolder(v);



            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.ayahId.setText(recyclerAyahData.get(position).getAyahID());
            holder.ayahName.setText(recyclerAyahData.get(position).getAyahName());
            // The old listener is removed first because a recycled holder may still carry a
            // listener bound to another position. Without this, setChecked below would write this
            // row's state into that other row.
            holder.checkBox.setOnCheckedChangeListener(null);
            // The checked state comes from the current, user-editable status, so selections
            // survive scrolling and view recycling.
            holder.checkBox.setChecked(recyclerAyahData.get(position).getIsSubmitted().equalsIgnoreCase("Y"));

            // Entries already confirmed on the server cannot be changed
            holder.checkBox.setEnabled(!recyclerAyahData.get(position).getIsSubmitted1().equalsIgnoreCase("Y"));

            // Captures the position it was bound for and records Y or N on that row. The listener
            // is replaced on every rebind, which keeps it pointing at the right row.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked)
                        recyclerAyahData.get(position).setIsSubmitted("Y");
                    else
                        recyclerAyahData.get(position).setIsSubmitted("N");
                }
            });


        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null or empty list, so the adapter is valid before any data has
            // loaded.
            if (recyclerAyahData != null && recyclerAyahData.size() > 0) {
                return recyclerAyahData.size();
            } else {
                return 0;
            }
        }


        /**
         * Caches the row's two labels and checkbox so each bind avoids repeated findViewById
         * calls.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView ayahId;
            TextView ayahName;
            CheckBox checkBox;


            public ViewHolder(View v) {
                super(v);
                ayahId = v.findViewById(R.id.ayahId);
                ayahName = v.findViewById(R.id.ayahName);
                checkBox = v.findViewById(R.id.checkBox);



            }

        }


    }


    private void dismissAyahNamesDialogAndFinish(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    /**
     * Opens the login screen with FLAG_ACTIVITY_CLEAR_TOP after a session timeout; this activity
     * is not finished here.
     */
    private void redirectToLoginFromAyahNames(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void dismissDatesDialogAndFinish(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    private void redirectToLoginFromDates(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Only closes the offline alert, so the current selections are kept for another submit.
     */
    private static void dismissSubmitDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void redirectToLoginFromSubmit(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Logging out is delegated entirely to Common.logoutService.
     */
    private void logoutFromHeader(View view) {
        Common.logoutService(this);
    }

    /**
     * Returns to the dashboard; FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing
     * dashboard instance.
     */
    private void openDashboardFromHome(View view) {
        Intent dashboard = new Intent(getApplicationContext(), DashBoard.class);
        dashboard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(dashboard);
    }

    /**
     * The network call is made only when validate has found at least one newly checked row.
     */
    private void submitFromButton(View view) {
        if (validate()) {
            hitSubmitService();
        }
    }

    private static void dismissValidationDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }


    // Collects entries newly checked by the user; shows an alert if there are none
    private boolean validate() {
        // A new list on every call, so rows from an earlier failed attempt are not sent twice. For
        // example, a row with current Y and baseline N is included, a row whose baseline is
        // already Y is skipped, and an unchecked row is skipped.
        updatedAyahData = new ArrayList<>();
        for (AyahDetailsWithServerStatus daysDetails1 : recyclerAyahData) {
            if(daysDetails1.getIsSubmitted().equalsIgnoreCase("Y") && !daysDetails1.getIsSubmitted1().equalsIgnoreCase("Y")){
                // Only the name, id and current status are copied into the plain request bean; the
                // baseline status is not sent.
                AyahDetails daysDetails = new AyahDetails(daysDetails1.getAyahName(),daysDetails1.getAyahID(),daysDetails1.getIsSubmitted());
                updatedAyahData.add(daysDetails);
            }
        }

        // When nothing new is selected, the alert names the type, for example "Please Select at
        // least one CCH", and no request is made.
        if(updatedAyahData.size() == 0) {
            Typeface font = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
            Dialog dialog = new CustomAlert().showAlertDialog(AyahAttendanceConfirmationNewActivity.this, font, "Please Select at least one "+type);

            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
            ImageView no = (ImageView) dialog.findViewById(R.id.no);

            yes.setVisibility(View.GONE);

            no.setOnClickListener(v -> dismissValidationDialog(dialog, v));
            return false;
        }

            return true;
    }

    /**
     * Runs the device integrity check each time the screen returns to the foreground, not just
     * when it is first created.
     */
    @Override
    public void onResume(){
        super.onResume();
        String result = MyApplication.checkDeviceIntegrity(this);
        // Each of the three recognised results shows a CustomAlert exit dialog with its own
        // message; any other result lets the screen continue normally.
        if (result.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (result.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (result.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }
}
