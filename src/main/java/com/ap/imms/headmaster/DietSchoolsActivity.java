/*
 * Runs a screen where a school user picks a date, loads that date's enrolment and meal, egg and
 * chikki counts from the server, edits them and submits them back. Picking a date stores it in the
 * shared date and cal fields and starts the fetch at once. The fetch response sets the three
 * flags, which decide which rows are shown, which fields are checked and which values are sent.
 * The submit button stays hidden until a fetch succeeds for a date that is not yet submitted. A
 * successful submit reloads the screen as a fresh instance.
 */
package com.ap.imms.headmaster;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.AyahDetailsSubmissionResponse;
import com.ap.imms.beans.DietSchoolDataFetchingRequest;
import com.ap.imms.beans.DietSchoolDataFetchingResponse;
import com.ap.imms.beans.DietSchoolDataSubmissionRequest;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.ViewHelper;
import support.ExceptionHelper;
import logging.RequestLogger;
import base.BaseActivity;

public class DietSchoolsActivity extends BaseActivity {
    private ImageView logoutBtn,homeImage;
    Button submit;
    EditText enrolment, meals, eggs, chikki;
    private LinearLayout dateLinear;
    LinearLayout enrolmentLinear, mealsLinear, eggsLinear, chikkiLinear;
    private TextView dateView;
    /**
     * Each flag starts as "N" and is replaced by the fetch response. Only "Y" (any case) shows a
     * row, checks its field and sends its typed value.
     */
    String mealsFlag = "N", eggsFlag = "N", chikkiFlag = "N";
    /**
     * Holds the last picked date, so the picker reopens on that date; it starts at today.
     */
    private Calendar cal;
    private SimpleDateFormat dateFormatter;
    /**
     * The last picked date as dd-MM-yyyy text, sent with both the fetch and the submit. It stays
     * empty until a date is picked.
     */
    private String date = "";
    ProgressDialog AsyncDialog;

    /**
     * Earliest date the picker allows, in epoch milliseconds; set in initialisingViews.
     */
    long millis;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_diet_schools);




        // Must run before the listeners below, because it assigns the views they are attached to.
        initialisingViews();
        logoutBtn.setOnClickListener(this::logoutUser);
        homeImage.setOnClickListener(h->openDashboard(dateView));
        // One listener instance serves every opening of the date picker.
        DietSchoolsDateSetListener dateSetListener = new DietSchoolsDateSetListener();
        dateView.setOnClickListener(v->showDatePicker(dateSetListener,dateView));
        submit.setOnClickListener(this::submitIfValid);

    }

    //for checking for mobile integrity
    @Override
    public void onResume() {
        super.onResume();

        // check for mobile tampering
        String value = MyApplication.checkDeviceIntegrity(this);

        // Runs on each return to the foreground. Any of these three results shows a dialog meant
        // to exit the app; any other result leaves the screen usable.
        if (value.equalsIgnoreCase("Rooted")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (value.equalsIgnoreCase("Tampered")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (value.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }

    }

    private void initialisingViews() {

        TextView hmHeader = findViewById(R.id.hmHeader);
        TextView hmIDHeader = (TextView) findViewById(R.id.schoolIDHMHeader);
        TextView hmNameHeader = (TextView) findViewById(R.id.sNameHMHeader);
        TextView hmDistrictHeader = (TextView) findViewById(R.id.districtHMHeader);

        // The header texts are filled only when bindHeader returns a positive number. The chain
        // reads the first row of school details and takes indices 0, 1 and 5 from the lists it
        // passes along, for the ID, name and district headers.
        if(ViewHelper.bindHeader(hmHeader)>0){

            hmDistrictHeader.setText((CharSequence) ((ArrayList) ErrorMessageBuilder.bindText(hmNameHeader, (CharSequence) ((ArrayList) ErrorMessageBuilder.bindText(hmIDHeader, (CharSequence) ((ArrayList) Common.getSchoolDetailsHM().get(0)).get(0), 0)).get(1), 0)).get(5));
        }
        logoutBtn = findViewById(R.id.logoutButton);

        homeImage = findViewById(R.id.detailsButton);
        // One progress dialog serves both requests. It cannot be cancelled, so the user waits
        // until a callback dismisses it.
        AsyncDialog = new ProgressDialog(this);
        AsyncDialog.setMessage("Please wait...");
        AsyncDialog.setCancelable(false);
        AsyncDialog.setCanceledOnTouchOutside(false);

        submit = findViewById(R.id.submit);
        dateLinear = findViewById(R.id.dateLayout);
        enrolmentLinear = findViewById(R.id.enrolmentLayout);
        eggsLinear = findViewById(R.id.eggsLayout);
        mealsLinear = findViewById(R.id.mealsLayout);
        chikkiLinear = findViewById(R.id.chikkiLayout);
        dateView = (TextView) findViewById(R.id.date);


        enrolment = (EditText) findViewById(R.id.enrolment);
        meals = (EditText) findViewById(R.id.meals);
        eggs = (EditText) findViewById(R.id.eggs);
        chikki = (EditText) findViewById(R.id.chikki);

        // The input rows and the submit button start hidden, so nothing can be entered or sent
        // before a date is picked and its data loaded.
        enrolmentLinear.setVisibility(View.GONE);
        mealsLinear.setVisibility(View.GONE);
        eggsLinear.setVisibility(View.GONE);
        chikkiLinear.setVisibility(View.GONE);

        submit.setVisibility(View.GONE);


        cal = Calendar.getInstance();


        // Locale.US keeps the digits ASCII whatever the device locale. The text is a two-digit day
        // and month and a four-digit year, joined by hyphens.
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        // This local calendar only builds the picker's lower bound; it does not touch the cal
        // field. Calendar months are zero-based, hence the minus one. The time of day stays the
        // current one.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, 2021);
        cal.set(Calendar.MONTH, 9 - 1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        millis = cal.getTimeInMillis();



    }


    /**
     * On Date selected from calendar
     */
    private class DietSchoolsDateSetListener implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
            onDateSelected(view,year,monthOfYear,dayOfMonth);
        }
    }

    /**
     * Fetches the stored counts for the date in the date field. With no session it sends the user
     * to login; offline, it shows a dialog whose close button ends the activity.
     */
    private void hitDataService() {
        if (Common.getSessionId() == null) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();

            // Setting Dialog Title
            alertDialog.setTitle(getResources().getString(R.string.app_name));

            // Setting Dialog Message
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));

            // Setting OK Button
            alertDialog.setCancelable(false);
            // -2 is DialogInterface.BUTTON_NEGATIVE, so the OK text sits in the negative button
            // slot.
            alertDialog.setButton(-2, getResources().getString(R.string.ok), this::openLoginFromDataFetch);

            // Showing Alert Message
            alertDialog.show();
        } else {
            if (Common.isConnectedToInternet(DietSchoolsActivity.this)) {
                AsyncDialog.show();
                // Fields are cleared and submit is hidden before the request, so a failed fetch
                // does not leave the previous date's values ready to resubmit.
                enrolment.setText("");
                meals.setText("");
                eggs.setText("");
                chikki.setText("");
                submit.setVisibility(View.GONE);
                DietSchoolDataFetchingRequest request = new DietSchoolDataFetchingRequest(Common.getUserName(), Common.getVersion(), Common.getSessionId(), Common.getSchoolId(), "Diet College Attendance Data Fetching", date);
                RequestLogger logger = new RequestLogger();
                logger.log(request);
                RestAdapter adapter = new RestAdapter(this);
                ApiCall service = adapter.createService(ApiCall.class);

                service.getDietSchoolData(request).enqueue(new Callback<DietSchoolDataFetchingResponse>() {
                    @Override
                    public void onResponse(Call<DietSchoolDataFetchingResponse> call, Response<DietSchoolDataFetchingResponse> response) {

                        AsyncDialog.dismiss();
                        // A body is needed before any field can be read. A body that is present
                        // but lacks a "200" code goes to AlertUser with the server's status text.
                        if (response.body() != null && response.isSuccessful()) {
                            if (response.body().getResponseCode().equalsIgnoreCase("200")) {
                                meals.setText(response.body().getMealsAvailed());
                                enrolment.setText(response.body().getEnrolment());
                                eggs.setText(response.body().getEggsAvailed());
                                chikki.setText(response.body().getChikkiAvailed());
                                // The flags are overwritten here and later drive validate and
                                // hitSubmitService. A flag of "N" hides its row even if a count
                                // came back for it.
                                mealsFlag=response.body().getMealsFlag();
                                eggsFlag = response.body().getEggsFlag();
                                chikkiFlag=response.body().getChikkiFlag();
                                // Enrolment is shown after every successful fetch, whatever the
                                // flags say.
                                enrolmentLinear.setVisibility(View.VISIBLE);
                                if (mealsFlag.equalsIgnoreCase("Y")) {
                                    mealsLinear.setVisibility(View.VISIBLE);
                                }else{
                                    mealsLinear.setVisibility(View.GONE);
                                }
                                if (eggsFlag.equalsIgnoreCase("Y")) {
                                    eggsLinear.setVisibility(View.VISIBLE);
                                }else{
                                    eggsLinear.setVisibility(View.GONE);
                                }
                                if (chikkiFlag.equalsIgnoreCase("Y")) {
                                    chikkiLinear.setVisibility(View.VISIBLE);
                                }else{
                                    chikkiLinear.setVisibility(View.GONE);
                                }
                                // "Y" means this date is already submitted: every field is locked
                                // and submit stays hidden. Any other value unlocks the fields and
                                // shows submit.
                                if(response.body().getSubmitStatus().equalsIgnoreCase("Y")){
                                    submit.setVisibility(View.GONE);
                                    enrolment.setEnabled(false);
                                    meals.setEnabled(false);
                                    eggs.setEnabled(false);
                                    chikki.setEnabled(false);
                                }else{
                                    enrolment.setEnabled(true);
                                    meals.setEnabled(true);
                                    eggs.setEnabled(true);
                                    chikki.setEnabled(true);
                                    submit.setVisibility(View.VISIBLE);
                                }

                            } else {
                                AlertUser(response.body().getStatus());
                            }
                        } else {
                            // A failed HTTP status or an empty body shows an error dialog with
                            // only the close button, which also ends the activity.
                            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert customAlert = new CustomAlert();
                            Dialog dialog = customAlert.showAlertDialog(DietSchoolsActivity.this, typeface, "Something Went Wrong");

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
                    public void onFailure(Call<DietSchoolDataFetchingResponse> call, Throwable t) {
                        AsyncDialog.dismiss();
                        // A network failure only dismisses the progress dialog and reports the
                        // error. No dialog is shown, and the cleared fields and hidden submit
                        // remain.
                        ErrorLogger.report(t, getApplicationContext(), 1);
                    }
                });
            } else {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(DietSchoolsActivity.this, typeface, getResources().getString(R.string.switch_on_internet));

                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);

                yes.setVisibility(View.GONE);
                no.setOnClickListener(v -> dismissAndFinish(dialog, v));

            }
        }
    }

    /**
     * Sends the entered counts for the picked date. Session and connectivity are checked the same
     * way as in hitDataService.
     */
    private void hitSubmitService() {
        if (Common.getSessionId() == null) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();

            // Setting Dialog Title
            alertDialog.setTitle(getResources().getString(R.string.app_name));

            // Setting Dialog Message
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));

            // Setting OK Button
            alertDialog.setCancelable(false);
            alertDialog.setButton(-2, getResources().getString(R.string.ok), this::openLoginFromSubmit);

            // Showing Alert Message
            alertDialog.show();
        } else {
            if (Common.isConnectedToInternet(DietSchoolsActivity.this)) {
                AsyncDialog.show();
                String meal, egg, chikkiAvailed;
                // Counts whose flag is not "Y" are sent as "0". For example, with eggsFlag "N" and
                // 12 typed in eggs, the request carries "0" for eggs.
                meal = "0";
                egg = "0";
                chikkiAvailed = "0";
                if (mealsFlag.equalsIgnoreCase("Y")) {
                    meal = meals.getText().toString();
                }
                if (eggsFlag.equalsIgnoreCase("Y")) {
                    egg = eggs.getText().toString();
                }
                if (chikkiFlag.equalsIgnoreCase("Y")) {
                    chikkiAvailed = chikki.getText().toString();
                }
                // Enrolment is always sent as typed, with no flag check.
                DietSchoolDataSubmissionRequest request = new DietSchoolDataSubmissionRequest(Common.getUserName(), Common.getVersion(), Common.getSessionId(), Common.getSchoolId(), "Diet College Attendance Data Submission", date, enrolment.getText().toString(), meal, egg, chikkiAvailed);
                RequestLogger logger = new RequestLogger();
                logger.log(request);
                RestAdapter adapter = new RestAdapter(this);
                ApiCall service = adapter.createService(ApiCall.class);

                service.submitDietSchoolData(request).enqueue(new Callback<AyahDetailsSubmissionResponse>() {
                    @Override
                    public void onResponse(Call<AyahDetailsSubmissionResponse> call, Response<AyahDetailsSubmissionResponse> response) {

                        AsyncDialog.dismiss();
                        // A status text is needed because it becomes the dialog message. Only the
                        // yes button is shown.
                        if (response.body() != null && response.isSuccessful() && response.body().getStatus() != null) {

                            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert customAlert = new CustomAlert();
                            Dialog dialog = customAlert.showAlertDialog(DietSchoolsActivity.this, typeface, response.body().getStatus());

                            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                            ImageView no = (ImageView) dialog.findViewById(R.id.no);

                            no.setVisibility(View.GONE);

                            // reload the screen once the submission is accepted
                            yes.setOnClickListener(v -> {
                                dialog.dismiss();
                                // The screen reloads as a new instance only for response code
                                // "200". Any other code just closes the dialog, and the typed
                                // values stay for another try.
                                if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                                    Intent intent = new Intent(DietSchoolsActivity.this, DietSchoolsActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });

                        } else {

                            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert customAlert = new CustomAlert();
                            // Shown for a failed HTTP status, an empty body or a missing status.
                            // Closing it leaves the activity open.
                            Dialog dialog = customAlert.showAlertDialog(DietSchoolsActivity.this, typeface, "Unable to submit data. Please try again");

                            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                            ImageView no = (ImageView) dialog.findViewById(R.id.no);

                            yes.setVisibility(View.GONE);
                            no.setOnClickListener(v -> dialog.dismiss());


                        }

                    }

                    @Override
                    public void onFailure(Call<AyahDetailsSubmissionResponse> call, Throwable t) {
                        AsyncDialog.dismiss();
                        // As in the fetch, a network failure only dismisses progress and reports
                        // the error, with no message to the user.
                        ErrorLogger.report(t, getApplicationContext(), 1);
                    }
                });
            } else {

                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(DietSchoolsActivity.this, typeface, getResources().getString(R.string.switch_on_internet));

                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);


                yes.setVisibility(View.GONE);
                // Unlike the offline case in the fetch, closing this dialog keeps the activity
                // open, so the entered values are not lost.
                no.setOnClickListener(v -> dismissSubmitAlert(dialog, v));
            }
        }
    }
    /**
     * Shows a message dialog with only the close button, which just dismisses it. Used for
     * validation messages and for server status text.
     */
    final void AlertUser(String countText) {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert customAlert = new CustomAlert();
        Dialog dialog = customAlert.showAlertDialog(DietSchoolsActivity.this, typeface, countText);

        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
        ImageView no = (ImageView) dialog.findViewById(R.id.no);

        yes.setVisibility(View.GONE);
        no.setOnClickListener(c->dismissAlertDialog(dialog,dateView));
    }

    private static void dismissAlertDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private static void dismissSubmitAlert(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Opens login with FLAG_ACTIVITY_CLEAR_TOP; this activity does not call finish itself here.
     */
    private void openLoginFromDataFetch(DialogInterface dialog, int id) {
        Intent i = new Intent(getApplicationContext(),
                LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Closes the dialog and ends the activity; used when there is no connection during a fetch.
     */
    private void dismissAndFinish(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    private void openLoginFromSubmit(DialogInterface dialog, int id) {
        Intent i = new Intent(getApplicationContext(),
                LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private void logoutUser(View view) {
        Common.logoutService(this);
    }
    /**
     * FLAG_ACTIVITY_CLEAR_TOP opens the dashboard and clears activities above it when an instance
     * is already on the back stack.
     */
    private void openDashboard(View view) {
        Intent dashboard = new Intent(getApplicationContext(),
                DashBoard.class);
        dashboard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(dashboard);
    }

    /**
     * Stores the pick in cal, so the next picker opens on it, and in date as formatted text for
     * both requests. Then it fetches at once, so every new pick reloads the form.
     */
    private void onDateSelected(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        cal.set(year, monthOfYear, dayOfMonth);
        String date1 = dateFormatter.format(cal.getTime());
        date=date1;
        dateView.setText(date1);
        hitDataService();

    }

    /**
     * The picker opens on cal's date and allows only dates from millis through the current moment.
     */
    private void showDatePicker(DatePickerDialog.OnDateSetListener dateSetListener, View view) {
        Calendar newCalendar = Calendar.getInstance();
        newCalendar.set(Calendar.YEAR, cal.get(Calendar.YEAR));
        newCalendar.set(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog dialog = new DatePickerDialog(this, dateSetListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle("Date");
        dialog.getDatePicker().setMinDate(millis);
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /**
     * hitSubmitService runs only when validate passes; each failure has already shown its own
     * message.
     */
    private void submitIfValid(View view) {
        if(validate())
            hitSubmitService();
    }

    /**
     * Checks run in order and stop at the first failure, so at most one message shows per tap.
     * Enrolment is always required; each other count is checked only when its flag is "Y".
     */
    private boolean validate() {
        if (enrolment.getText().toString().isEmpty()) {
            AlertUser("Please enter the enrolment");
            enrolment.requestFocus();
            return false;
        }
        if (mealsFlag.equalsIgnoreCase("Y")) {
            if (meals.getText().toString().isEmpty()) {
                AlertUser("Please enter Number of meals availed");
                meals.requestFocus();
                return false;
            }
        }
        if (mealsFlag.equalsIgnoreCase("Y")) {
            // Meals may equal enrolment but not exceed it. For example, enrolment 40 with meals 45
            // is rejected, while 40 and 40 pass.
            if (ExceptionHelper.readInt(enrolment) < ExceptionHelper.readInt(meals)) {
                AlertUser("Meals availed cannot be greater than enrollment");
                return false;
            }
        }

        if (eggsFlag.equalsIgnoreCase("Y")) {
            if (eggs.getText().toString().isEmpty()) {
                AlertUser("Please enter Number of eggs availed");
                eggs.requestFocus();
                return false;
            }
        }

        if (eggsFlag.equalsIgnoreCase("Y")) {
            // Eggs are limited by meals, not by enrolment. For example, meals 30 with eggs 31 is
            // rejected.
            if (ExceptionHelper.readInt(meals) < ExceptionHelper.readInt(eggs)) {
                AlertUser("Eggs availed cannot be greater than Meals availed");
                return false;
            }
        }

        if (chikkiFlag.equalsIgnoreCase("Y")) {
            if (chikki.getText().toString().isEmpty()) {
                AlertUser("Please enter Number of chikki availed");
                chikki.requestFocus();
                return false;
            }
        }
        if (chikkiFlag.equalsIgnoreCase("Y")) {
            // Chikki is also limited by meals: meals 30 with chikki 30 passes, and 31 is rejected.
            if (ExceptionHelper.readInt(meals) < ExceptionHelper.readInt(chikki)) {
                AlertUser("Chikki availed cannot be greater than meals availed");
                return false;
            }
        }
        return true;
    }
}
