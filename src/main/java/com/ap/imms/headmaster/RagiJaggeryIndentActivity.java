/*
 * Shows the head master's ragi and jaggery indent for the coming month and computes net allocation
 * from server-supplied gross figures and user-entered closing balances, then submits both.
 * onCreate builds the views and the progress dialog, then sends the same indent request twice: one
 * reply goes to ServiceFetchCallback and one to DataFetchCallback. Each callback writes the
 * per-group allotments and the gross and net totals into the package-visible TextViews declared
 * here. Two TextWatchers recompute net as gross minus closing balance on every keystroke using
 * BigDecimal. Submit checks that both balances are filled, asks for confirmation and posts the
 * balances and nets, and SubmitResponseCallback handles the reply.
 */
package com.ap.imms.headmaster;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ap.imms.R;
import com.ap.imms.beans.RagiJaggeryIndentRequest;
import com.ap.imms.beans.RagiJaggeryIndentResponse;
import com.ap.imms.beans.RagiJaggerySubmissionRequest;
import com.ap.imms.beans.RagiJaggerySubmissionResponse;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import base.BaseActivity;
import com.ap.imms.Anganwadi.UiHelper;

import retrofit2.Call;

public class RagiJaggeryIndentActivity extends BaseActivity {

    private Button submit;
    private TextView sNameHMHeader, schoolIDHMHeader, districtHMHeader, hmHeader, monthYear;
    private ImageView headerImage;
    /**
     * Advanced to next month in initViews for the header label, then replaced with the current
     * date in hitSubmitService.
     */
    private Calendar calendar;
    /**
     * Package-visible so the three callback classes can dismiss it. It is created in initViews, so
     * it is null until that method has run.
     */
    ProgressDialog Asyncdialog;
    /**
     * The two inputs the user types. Their text is parsed by the watchers below and sent unchanged
     * on submit.
     */
    private EditText ragiClosingBalance, jaggeryClosingBalance;
    /**
     * Package-visible so the callbacks can write server figures into them. The gross and net texts
     * are also parsed back as numbers by the watchers.
     */
    TextView ragiAllotted1to5, ragiAllotted6to8, ragiAllotted9to10, ragiGrossAllocation,
            ragiNetAllocation, jaggeryAllotted1to5, jaggeryAllotted6to8, jaggeryAllotted9to10,
            jaggeryGrossAllocation, jaggeryNetAllocation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ragi_jaggery_indent);
        // initViews must run before either request, since both requests show Asyncdialog and their
        // callbacks write into the views it looks up.
        initViews();
        // Both calls send an identical request. Whichever reply arrives last leaves its values in
        // the fields, and each callback closes the shared progress dialog.
        hitServiceData();
        hitDataService();

        ImageView logoutButton = findViewById(R.id.logoutButton);
        logoutButton.setOnClickListener(v -> logout(v));


        headerImage.setOnClickListener(v -> {
                    openDashboard(v);
        });

        ragiClosingBalance.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each setText on ragiClosingBalance below fires this listener again with the new
                // text before the outer call continues, so one keystroke can run this body twice.
                try {
                    if (ragiClosingBalance.getText().toString().trim().length() > 0) {

                        // A lone "-" or "." would make parseDouble throw and wipe the field, so it
                        // is let through untouched until more is typed.
                        if (ragiClosingBalance.getText().toString().length() == 1 && (ragiClosingBalance.getText().toString().equalsIgnoreCase("-") || ragiClosingBalance.getText().toString().equalsIgnoreCase("."))) {
                            ragiNetAllocation.setText(ragiGrossAllocation.getText().toString());/* Set Net as Gross if only '-' or '.' is entered */
                        } else if (ragiClosingBalance.getText().toString().equalsIgnoreCase("-.") || ragiClosingBalance.getText().toString().equalsIgnoreCase(".-")) {
                            // The new "-0." text re-enters the listener and parses as -0.0.
                            // BigDecimal has no negative zero, so net stays equal to gross.
                            ragiClosingBalance.setText("-0.");
                        } else {
                            if (ragiClosingBalance.getText().toString().startsWith(".")) {  /* Insert '0' Before The '.' If '.' Entered Directly Ex : .10.34 ---->>> 0.10.34 */
                                // The inner run set off by this setText already computes net for
                                // the "0…" text; the outer run then parses the same text again and
                                // sets the same value.
                                ragiClosingBalance.setText("0" + ragiClosingBalance.getText().toString());
                            }

                            // An empty gross counts as 0, so a balance of 2 typed before gross is
                            // filled gives a net of "-2.0".
                            double ragiGross = ragiGrossAllocation.getText().toString().trim().length() > 0 ? Double.parseDouble(ragiGrossAllocation.getText().toString()) : 0;
                            double ragiClosing = ragiClosingBalance.getText().toString().trim().length() > 0 ? Double.parseDouble(ragiClosingBalance.getText().toString()) : 0;

                            // Going through String.valueOf keeps the short decimal form, so 3.23 -
                            // 1.1 yields exactly 2.13. A negative balance adds to gross, e.g. 10.0
                            // - (-2.0) = 12.0.
                            BigDecimal netAllocation = new BigDecimal(String.valueOf(ragiGross)).subtract(new BigDecimal(String.valueOf(ragiClosing)));
                            ragiNetAllocation.setText(netAllocation.toPlainString());
                        }
                        // setText puts the cursor at the start, so it is moved back to the end for
                        // continued typing.
                        ragiClosingBalance.setSelection(ragiClosingBalance.getText().length());
                    } else {
                        ragiNetAllocation.setText(ragiGrossAllocation.getText().toString());/* If There is no Text in ragi_closing_balance editText */
                    }
                } catch (NumberFormatException nfe) {
                    // Clearing re-enters the listener with empty text, which takes the else branch
                    // and resets net there as well.
                    ragiClosingBalance.setText("");
                    ragiNetAllocation.setText(ragiGrossAllocation.getText().toString());/* Clear the input and set Net Allocation as Gross Allocation on an invalid number */
                }
            }
        });

        jaggeryClosingBalance.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rules as the ragi watcher, applied to the jaggery closing balance, gross
                // and net fields, including the re-entry through setText.
                try {
                    if (jaggeryClosingBalance.getText().toString().trim().length() > 0) {

                        if (jaggeryClosingBalance.getText().toString().length() == 1 && (jaggeryClosingBalance.getText().toString().equalsIgnoreCase("-") || jaggeryClosingBalance.getText().toString().equalsIgnoreCase("."))) {
                            jaggeryNetAllocation.setText(jaggeryGrossAllocation.getText().toString());/* Set Net as Gross if only '-' or '.' is entered */
                        } else if (jaggeryClosingBalance.getText().toString().equalsIgnoreCase("-.") || jaggeryClosingBalance.getText().toString().equalsIgnoreCase(".-")) {
                            // As with ragi, the new "-0." text re-enters this listener and parses
                            // as zero, leaving net equal to gross.
                            jaggeryClosingBalance.setText("-0.");
                        } else {
                            if (jaggeryClosingBalance.getText().toString().startsWith(".")) {  /* Insert '0' Before The '.' If '.' Entered Directly Ex : .10.34 ---->>> 0.10.34 */
                                jaggeryClosingBalance.setText("0" + jaggeryClosingBalance.getText().toString());
                            }

                            double jaggeryGross = jaggeryGrossAllocation.getText().toString().trim().length() > 0 ? Double.parseDouble(jaggeryGrossAllocation.getText().toString()) : 0;
                            double jaggeryClosing = jaggeryClosingBalance.getText().toString().trim().length() > 0 ? Double.parseDouble(jaggeryClosingBalance.getText().toString()) : 0;

                            // Exact decimal subtraction, e.g. gross 4.75 and a balance of 0.5 give
                            // "4.25".
                            BigDecimal netAllocation = new BigDecimal(String.valueOf(jaggeryGross)).subtract(new BigDecimal(String.valueOf(jaggeryClosing)));
                            jaggeryNetAllocation.setText(netAllocation.toPlainString());
                        }
                        jaggeryClosingBalance.setSelection(jaggeryClosingBalance.getText().length());
                    } else {
                        jaggeryNetAllocation.setText(jaggeryGrossAllocation.getText().toString());/* If There is no Text in jaggery_closing_balance editText */
                    }
                } catch (NumberFormatException nfe) {
                    jaggeryClosingBalance.setText("");
                    jaggeryNetAllocation.setText(jaggeryGrossAllocation.getText().toString());/* Clear the input and set Net Allocation as Gross Allocation on an invalid number */
                }
            }
        });

        // The handler only sends data once validation passes and the user confirms.
        submit.setOnClickListener(v -> onSubmitClicked(v));
    }

    private void initViews() {
        hmHeader = (TextView) findViewById(R.id.hmHeader);
        schoolIDHMHeader = (TextView) findViewById(R.id.schoolIDHMHeader);
        sNameHMHeader = (TextView) findViewById(R.id.sNameHMHeader);
        districtHMHeader = (TextView) findViewById(R.id.districtHMHeader);

        // Header details come from the first entry of Common.getSchoolDetailsHM(), at positions 0,
        // 1 and 5. The check reads hmHeader before this method sets its text at the end, so it
        // depends on the text hmHeader already holds from the layout.
        if (UiHelper.getTextLength(hmHeader) > 0) {
            schoolIDHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(0));
            sNameHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(1));
            districtHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(5));
        }
        // Not cancelable by back press or outside touch, so only the callbacks or the dismiss
        // calls in this class close it.
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        headerImage = findViewById(R.id.detailsButton);
        ragiAllotted1to5 = findViewById(R.id.ragi_Consumption1to5);
        ragiAllotted6to8 = findViewById(R.id.ragi_Consumption6to8);
        ragiAllotted9to10 = findViewById(R.id.ragi_Consumption9to10);
        ragiGrossAllocation = findViewById(R.id.ragi_grossAllocation);
        ragiNetAllocation = findViewById(R.id.ragi_netAllocation);
        jaggeryAllotted1to5 = findViewById(R.id.jaggery_Consumption1to5);
        jaggeryAllotted6to8 = findViewById(R.id.jaggery_Consumption6to8);
        jaggeryAllotted9to10 = findViewById(R.id.jaggery_Consumption9to10);
        jaggeryGrossAllocation = findViewById(R.id.jaggery_grossAllocation);
        jaggeryNetAllocation = findViewById(R.id.jaggery_netAllocation);
        monthYear = findViewById(R.id.monthYear);
        ragiClosingBalance = findViewById(R.id.ragi_closingBalance);
        jaggeryClosingBalance = findViewById(R.id.jaggery_closingBalance);
        submit = findViewById(R.id.ragi_submit);

        calendar = Calendar.getInstance();
        // Moves to the following month; add rolls December into January of the next year.
        // Locale.US keeps the "MMM" abbreviation in English whatever the device locale.
        calendar.add(Calendar.MONTH, 1);
        @SuppressLint("SimpleDateFormat")
        String monthYearS = new SimpleDateFormat("MMM-yyyy", Locale.US).format(calendar.getTime());
        monthYear.setText(monthYearS);
        // The header text joins the module name with the same next-month label shown in monthYear.
        String hmHeader_text = Common.getModuleName() + " for the month " + monthYearS;
        hmHeader.setText(hmHeader_text);
    }

    /**
     * If a DashBoard is already in the task, CLEAR_TOP closes the activities above it, this one
     * included; otherwise the new dashboard opens on top of this screen.
     */
    private void openDashboard(View v) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void logout(View v) {
        Common.logoutService(this);
    }

    /**
     * Checks run in order. A missing session id shows a timeout alert whose OK button opens
     * LoginActivity, and no connection shows a message. Only after both checks is the request
     * built and enqueued for ServiceFetchCallback.
     */
    private void hitServiceData() {
        if (Common.getSessionId() == null) {
            final androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> redirectToLoginAfterService(dialog, which));
            alertDialog.show();
        } else if (!isConnectedToInternet()) {
            // The progress dialog has not been shown yet on this path, and nothing here retries
            // the request.
            Asyncdialog.dismiss();
            AlertUser("Please Turn On Internet and try again");
        } else {
            Common.getUrl();
            Asyncdialog.show();
            try {
                RagiJaggeryIndentRequest request = new RagiJaggeryIndentRequest();
                request.setUserId(Common.getUserName());
                request.setModule("Ragi Jaggery Indent");
                request.setVersion(Common.getVersion());
                request.setSessionId(Common.getSessionId());

                RestAdapter adapter = new RestAdapter(this);
                ApiCall apiService = adapter.createService(ApiCall.class);
                // The request carries only user, module, version and session id; the reply
                // supplies the per-group gross figures.
                Call<RagiJaggeryIndentResponse> call = apiService.getRagiJaggeryData(request);
                call.enqueue(new ServiceFetchCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
                // An exception while building or enqueueing is shown to the user together with its
                // text.
                AlertUser(e + " Please try again later");
            }
        }
    }


    /**
     * Same checks and the same request as hitServiceData, but the reply goes to DataFetchCallback
     * and an exception is only logged.
     */
    private void hitDataService() {
        if (Common.getSessionId() == null) {
            final androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> redirectToLoginAfterData(dialog, which));

            alertDialog.show();
        } else if (!isConnectedToInternet()) {
            Asyncdialog.dismiss();
            AlertUser("Please Turn On Internet and try again");
        } else {
            Common.getUrl();
            Asyncdialog.show();
            try {
                RagiJaggeryIndentRequest request = new RagiJaggeryIndentRequest();
                request.setUserId(Common.getUserName());
                request.setModule("Ragi Jaggery Indent");
                request.setVersion(Common.getVersion());
                request.setSessionId(Common.getSessionId());

                RestAdapter adapter = new RestAdapter(this);
                ApiCall apiService = adapter.createService(ApiCall.class);
                Call<RagiJaggeryIndentResponse> call = apiService.getRagiJaggeryData(request);
                call.enqueue(new DataFetchCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Nothing is sent until the confirmation's yes button is pressed; its no button only closes
     * the dialog.
     */
    private void onSubmitClicked(View v) {
        if (validate()) {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + "times" + ".ttf");
            CustomAlert customAlert = new CustomAlert();
            Dialog dialog = customAlert.showAlertDialog(this, typeface, "Do you want to submit?");
            ImageView ok_btn = dialog.findViewById(R.id.yes);
            ImageView cancelBtn = dialog.findViewById(R.id.no);
            cancelBtn.setOnClickListener(v1 -> dismissConfirm(dialog, v1));
            ok_btn.setOnClickListener(v1 -> confirmSubmit(dialog, v1));
        }
    }

    private static void dismissConfirm(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private void confirmSubmit(Dialog dialog, View v) {
        dialog.dismiss();
        hitSubmitService();
    }

    /**
     * Checks session and connection again when submitting, with the same alerts as the fetch
     * methods; the timeout alert's OK button opens LoginActivity.
     */
    private void hitSubmitService() {
        if (Common.getSessionId() == null) {
            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> redirectToLoginAfterSubmit(dialog, which));

            alertDialog.show();
        } else if (!isConnectedToInternet()) {
            Asyncdialog.dismiss();
            AlertUser("Please Turn On Internet and try again");
        } else {
            Asyncdialog.show();
            // Replaces the calendar that initViews advanced. The month sent comes from the current
            // date in MMyyyy form (two-digit month, then four-digit year), not from the next-month
            // label in the header.
            calendar = Calendar.getInstance();
            @SuppressLint("SimpleDateFormat")
            String monthYear = new SimpleDateFormat("MMyyyy", Locale.US).format(calendar.getTime());
            try {
                RagiJaggerySubmissionRequest request = new RagiJaggerySubmissionRequest();
                request.setUserId(Common.getUserName());
                request.setModule("Ragi Jaggery Indent Submission");
                request.setVersion(Common.getVersion());
                request.setSessionId(Common.getSessionId());
                request.setMonthYear(monthYear);
                // Values are sent as the field texts, so a balance such as "-0." or a net such as
                // "12.0" goes exactly as displayed.
                request.setRagiClosingBalance(ragiClosingBalance.getText().toString());
                request.setRagiNetAllocation(ragiNetAllocation.getText().toString());
                request.setJaggeryClosingBalance(jaggeryClosingBalance.getText().toString());
                request.setJaaggeryNetAllocation(jaggeryNetAllocation.getText().toString());

                RestAdapter adapter = new RestAdapter(this);
                ApiCall apiService = adapter.createService(ApiCall.class);
                Call<RagiJaggerySubmissionResponse> call = apiService.getRagiJaggerySubmissionData(request);
                // SubmitResponseCallback closes Asyncdialog and finishes this screen after any
                // server reply.
                call.enqueue(new SubmitResponseCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only checks that each balance field holds text, and a single alert covers either field being
     * blank.
     */
    private boolean validate() {
        boolean flag = true;
        if (ragiClosingBalance.getText().length() == 0 || jaggeryClosingBalance.getText().length() == 0) {
            flag = false;
            AlertUser("Please Enter Closing Balance");
        }
        return flag;
    }

    /**
     * Shows a one-button message: the no button is hidden and yes only closes the dialog, leaving
     * the screen as it is.
     */
    private void AlertUser(String s) {
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/" + "times" + ".ttf");
        CustomAlert customAlert = new CustomAlert();
        Dialog dialog = customAlert.showAlertDialog(this, typeface, s);
        ImageView ok_btn = dialog.findViewById(R.id.yes);
        ImageView cancel_btn = dialog.findViewById(R.id.no);
        cancel_btn.setVisibility(View.GONE);
        ok_btn.setOnClickListener(v -> dismissAlert(dialog, v));
    }

    /**
     * False when there is no active network; otherwise true while that network is connected or
     * connecting.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivity.getActiveNetworkInfo();
        return activeNetInfo != null && activeNetInfo.isConnectedOrConnecting();
    }

    /**
     * Opens LoginActivity without finishing this screen. The three redirect methods are identical
     * and serve the timeout alerts of the three request methods.
     */
    private void redirectToLoginAfterService(DialogInterface dialog, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void redirectToLoginAfterSubmit(DialogInterface dialog, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void redirectToLoginAfterData(DialogInterface dialog, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private static void dismissAlert(Dialog dialog, View v) {
        dialog.dismiss();
    }
}
