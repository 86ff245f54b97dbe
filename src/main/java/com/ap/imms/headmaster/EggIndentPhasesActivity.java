/*
 * Shows the user the egg indent phases for the previous, current and next month, and lets them
 * download the monthly egg voucher. On every resume it runs a device check and then fetches the
 * phase list. That list fills the seven phase buttons and two flags that control the voucher
 * button. A phase button opens EggIndentNewActivity with that phase's id and month string, and
 * only does so when the server set the phase's flag to "Y". The voucher path makes three steps in
 * a fixed order: the generate-voucher call, an AsyncTask download of the PDF it links to, and an
 * acknowledgement call that reuses the voucher id stored by the first step.
 */
package com.ap.imms.headmaster;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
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

import androidx.annotation.NonNull;

import app.util.ErrorLogger;
import app.util.RequestBuilder;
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
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import logging.RequestLogger;
import base.BaseActivity;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormatSymbols;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All network callbacks and AsyncTask callbacks touch the views and fields below on the main
 * thread, except doInBackground. The fields here are the only state the requests share.
 */
public class EggIndentPhasesActivity extends BaseActivity {
    private TextView currentMonth, nextMonth, previousMonth;
    /**
     * Holds the server's phase order: indices 0 to 2 are the current month's phases 1 to 3, index
     * 3 is phase 1 of next month, and indices 4 to 6 are phases 1 to 3 of the previous month. It
     * starts empty, so the size checks in the click handlers fail and show an alert until a
     * response arrives.
     */
    List<Phase> phaseList = new ArrayList<>();
    /**
     * Buttons phase1 to phase7 read phaseList indices 0 to 6 in that order.
     */
    Button phase1, phase2, phase3, phase4, phase5, phase6, phase7;
    private TextView voucher;
    /**
     * Set from the phase response. Only "Y", compared without case, lets the voucher button start
     * generation; null or any other value shows the before-25th alert.
     */
    String voucherFlag;
    String voucherLink;
    /**
     * Written by the generate-voucher response and later sent in the acknowledgement request, so
     * the download must finish before hitUpdateAcknowledgmentFlag runs.
     */
    String voucherID;
    private LocalDate currentDate;
    private String currentMonthStr, nextMonthStr, prevMonthStr;
    /**
     * "N" from the phase response makes the voucher button ask for confirmation first. Any other
     * value, including null, goes straight to generation.
     */
    String submittedPahseFlag;
    /**
     * One spinner shared by all three Retrofit calls. Each call shows it before enqueueing and
     * dismisses it in both onResponse and onFailure.
     */
    ProgressDialog Asyncdialog;
    /**
     * Recreated for each download in onPreExecute, so it is null until the first
     * DownloadFileFromURL runs.
     */
    private ProgressDialog Asyncdialog1;
    private fileCreate2 cp;
    /**
     * Built once when the activity object is constructed, so it uses the user name Common holds at
     * that moment. The same name is used each time, so each download overwrites the previous
     * voucher file in Downloads.
     */
    private final String fileName = Common.getUserName() + "Egg Indent Voucher" + ".pdf";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_egg_indent_phases);
        // Must run before hitPhaseService, because that method shows Asyncdialog and its response
        // writes to the buttons, and both are created here. This call also builds the month
        // strings that the click handlers send.
        initialisingViews();
        hitPhaseService();

        // Phases 1 to 3 of the current month pass the server's own phase id and currentMonthStr.
        // The list size is checked before get() so that a short or empty list shows the alert
        // instead of throwing.
        phase1.setOnClickListener(view -> {

            // A null flag or any value other than "Y" counts as disabled.
            if (phaseList.size() > 0 && phaseList.get(0).getFlag() != null && phaseList.get(0).getFlag().equalsIgnoreCase("Y")) {
                Intent intent = new Intent(EggIndentPhasesActivity.this, EggIndentNewActivity.class);
                if (phaseList.size() > 0) {
                    intent.putExtra("PhaseId", phaseList.get(0).getPhaseId());
                    intent.putExtra("PhaseNmae", phaseList.get(0).getPhaseName());
                    intent.putExtra("Quantity", "0");
                    intent.putExtra("Month", currentMonthStr);
                } else {
                    intent.putExtra("PhaseId", "");
                    intent.putExtra("PhaseNmae", "");
                    intent.putExtra("Quantity", "0");
                    intent.putExtra("Month", currentMonthStr);
                }
                startActivity(intent);
            } else {
                AlertUser("Phase 1 will be enabled only 5 days before the phase dates");
            }
        });
        phase2.setOnClickListener(view -> {

            if (phaseList.size() > 1 && phaseList.get(1).getFlag() != null && phaseList.get(1).getFlag().equalsIgnoreCase("Y")) {
                Intent intent = new Intent(EggIndentPhasesActivity.this, EggIndentNewActivity.class);
                if (phaseList.size() > 1) {
                    intent.putExtra("PhaseId", phaseList.get(1).getPhaseId());
                    intent.putExtra("PhaseNmae", phaseList.get(1).getPhaseName());
                    intent.putExtra("Quantity", "0");
                    intent.putExtra("Month", currentMonthStr);
                } else {
                    intent.putExtra("PhaseId", "");
                    intent.putExtra("PhaseNmae", "");
                    intent.putExtra("Quantity", "0");
                    intent.putExtra("Month", currentMonthStr);
                }
                startActivity(intent);
            } else {
                AlertUser("Phase 2 will be enabled only 5 days before the phase dates");
            }
        });
        phase3.setOnClickListener(view -> {

            if (phaseList.size() > 2 && phaseList.get(2).getFlag() != null && phaseList.get(2).getFlag().equalsIgnoreCase("Y")) {
                Intent intent = new Intent(EggIndentPhasesActivity.this, EggIndentNewActivity.class);
                if (phaseList.size() > 2) {
                    intent.putExtra("PhaseId", phaseList.get(2).getPhaseId());
                    intent.putExtra("PhaseNmae", phaseList.get(2).getPhaseName());
                    intent.putExtra("Quantity", "0");
                    intent.putExtra("Month", currentMonthStr);
                } else {
                    intent.putExtra("PhaseId", "");
                    intent.putExtra("PhaseNmae", "");
                    intent.putExtra("Quantity", "0");
                    intent.putExtra("Month", currentMonthStr);
                }
                startActivity(intent);
            } else {
                AlertUser("Phase 3 will be enabled only 5 days before the given dates");
            }
        });
        // Phase 1 of next month sends the fixed id "01" instead of the list entry's id, and sends
        // nextMonthStr as the month.
        phase4.setOnClickListener(view -> {

            if (phaseList.size() > 3 && phaseList.get(3).getFlag() != null && phaseList.get(3).getFlag().equalsIgnoreCase("Y")) {
                Intent intent = new Intent(EggIndentPhasesActivity.this, EggIndentNewActivity.class);
                if (phaseList.size() > 3) {
                    intent.putExtra("PhaseId", "01");
                    intent.putExtra("PhaseNmae", phaseList.get(3).getPhaseName());
                    intent.putExtra("Quantity", "0");
                    intent.putExtra("Month", nextMonthStr);
                } else {
                    intent.putExtra("PhaseId", "");
                    intent.putExtra("PhaseNmae", "");
                    intent.putExtra("Quantity", "0");
                    intent.putExtra("Month", nextMonthStr);
                }
                startActivity(intent);
            } else {
                AlertUser("Phase 1 of next month will be enabled only 5 days before the given dates");
            }
        });
        // The previous month's phases 1 to 3 send the fixed ids "01", "02" and "03" with
        // prevMonthStr. Each button is gated separately on indices 4, 5 and 6.
        phase5.setOnClickListener(view -> {

            if (phaseList.size() > 4 && phaseList.get(4).getFlag() != null && phaseList.get(4).getFlag().equalsIgnoreCase("Y")) {
                Intent intent = new Intent(EggIndentPhasesActivity.this, EggIndentNewActivity.class);
                if (phaseList.size() > 4) {
                    intent.putExtra("PhaseId", "01");
                    intent.putExtra("PhaseNmae", phaseList.get(4).getPhaseName());
                    intent.putExtra("Quantity", "0");
                    intent.putExtra("Month", prevMonthStr);
                } else {
                    intent.putExtra("PhaseId", "");
                    intent.putExtra("PhaseNmae", "");
                    intent.putExtra("Quantity", "0");
                    intent.putExtra("Month", prevMonthStr);
                }
                startActivity(intent);
            } else {
                AlertUser("Phase 1 of previous month will be enabled only 5 days before the given dates");
            }
        });
        phase6.setOnClickListener(view -> {

            if (phaseList.size() > 5 && phaseList.get(5).getFlag() != null && phaseList.get(5).getFlag().equalsIgnoreCase("Y")) {
                Intent intent = new Intent(EggIndentPhasesActivity.this, EggIndentNewActivity.class);
                if (phaseList.size() > 5) {
                    intent.putExtra("PhaseId", "02");
                    intent.putExtra("PhaseNmae", phaseList.get(5).getPhaseName());
                    intent.putExtra("Quantity", "0");
                    intent.putExtra("Month", prevMonthStr);
                } else {
                    intent.putExtra("PhaseId", "");
                    intent.putExtra("PhaseNmae", "");
                    intent.putExtra("Quantity", "0");
                    intent.putExtra("Month", prevMonthStr);
                }
                startActivity(intent);
            } else {
                AlertUser("Phase 2 of previous month will be enabled only 5 days before the given dates");
            }
        });
        phase7.setOnClickListener(view -> {

            if (phaseList.size() > 6 && phaseList.get(6).getFlag() != null && phaseList.get(6).getFlag().equalsIgnoreCase("Y")) {
                Intent intent = new Intent(EggIndentPhasesActivity.this, EggIndentNewActivity.class);
                if (phaseList.size() > 6) {
                    intent.putExtra("PhaseId", "03");
                    intent.putExtra("PhaseNmae", phaseList.get(6).getPhaseName());
                    intent.putExtra("Quantity", "0");
                    intent.putExtra("Month", prevMonthStr);
                } else {
                    intent.putExtra("PhaseId", "");
                    intent.putExtra("PhaseNmae", "");
                    intent.putExtra("Quantity", "0");
                    intent.putExtra("Month", prevMonthStr);
                }
                startActivity(intent);
            } else {
                AlertUser("Phase 3 of previous month will be enabled only 5 days before the given dates");
            }
        });
        // "Y".equalsIgnoreCase is written with the constant first, so a flag still null before the
        // phase response arrives takes the alert branch instead of throwing.
        voucher.setOnClickListener(view -> {

            if ("Y".equalsIgnoreCase(voucherFlag)) {
                // "N" means phase 3 has not been submitted yet. The user must confirm before a
                // voucher is generated.
                if ("N".equalsIgnoreCase(submittedPahseFlag)) {
                    alert();
                } else {
                    hitVoucherFlag();
                }

            } else {
                AlertUser("Could Not Generate Voucher Before 25th Of This Month");
            }


        });

    }

    /**
     * Runs on first start and on every return, for example after EggIndentNewActivity closes. This
     * lets the phase flags and labels reflect any submission made there.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Every result other than the three named strings is treated as a pass and reloads the
        // phase list. Each of the three named results instead shows an exit dialog and skips the
        // request.
        String result = MyApplication.checkDeviceIntegrity(EggIndentPhasesActivity.this);
        if (result.equalsIgnoreCase("Rooted")) {

            new CustomAlert().showAlertDialogToExit(EggIndentPhasesActivity.this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (result.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(EggIndentPhasesActivity.this, "This app has been tampered. The application will not run");
        } else if (result.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(EggIndentPhasesActivity.this,"Please disable Developer Options to use the app.");
        } else {
            hitPhaseService();
        }
    }

    /**
     * YES starts generation and closes the dialog. NO closes the whole activity, not just the
     * dialog.
     */
    private void alert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(EggIndentPhasesActivity.this);
        builder.setTitle("Egg Indent");
        builder.setMessage("Phase 3 data is not submitted. Do you want to Generate Voucher");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                hitVoucherFlag();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Builds an information-only CustomAlert: the "no" image is hidden and the "yes" image just
     * dismisses. Because of that, the user stays on this screen, unlike the error dialogs below,
     * which call finish().
     */
    private void AlertUser(String s) {
        //Customalert
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(EggIndentPhasesActivity.this, typeface, s);
        ImageView yesText = dialog.findViewById(R.id.yes);
        ImageView noText = dialog.findViewById(R.id.no);
        noText.setVisibility(View.GONE);
        yesText.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    /**
     * Binds views, wires navigation and builds the month labels. It also builds the month strings
     * in "MM-YYYY" form, which the phase buttons and hitVoucherFlag depend on.
     */
    private void initialisingViews() {
        ImageView backButton = findViewById(R.id.detailsButton);
        ImageView logoutButton = findViewById(R.id.logoutButton);
        logoutButton.setOnClickListener(view -> {
            Common.logoutService(EggIndentPhasesActivity.this);
        });

        backButton.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), DashBoard.class);
            // FLAG_ACTIVITY_CLEAR_TOP returns to an existing DashBoard instance in the task and
            // removes the activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
        // Not cancelable by back press or outside touch, so it closes only when a callback
        // dismisses it.
        Asyncdialog = new ProgressDialog(EggIndentPhasesActivity.this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        phase1 = findViewById(R.id.phase1);
        phase2 = findViewById(R.id.phase2);
        phase3 = findViewById(R.id.phase3);
        phase4 = findViewById(R.id.phase4);
        phase5 = findViewById(R.id.phase5);
        phase6 = findViewById(R.id.phase6);
        phase7 = findViewById(R.id.phase7);
        voucher = findViewById(R.id.voucher);
        currentMonth = findViewById(R.id.currentMonth);
        nextMonth = findViewById(R.id.nextMonth);
        previousMonth = findViewById(R.id.previousMonth);

        DateFormatSymbols dfs = new DateFormatSymbols();
        // getMonths() returns full month names indexed 0 to 11, which matches Calendar.MONTH.
        String[] months = dfs.getMonths();


        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based: month 3 of the year gives monthId 2.
        int monthId = calendar.get(Calendar.MONTH);
        String curMonth = months[monthId] + " " + calendar.get(Calendar.YEAR);
        // The expression is evaluated left to right, so monthId + 1 is integer addition before "-"
        // is concatenated. For monthId 2 this gives "3-" plus the year.
        currentMonthStr = monthId + 1 + "-" + calendar.get(Calendar.YEAR);

        String nextMonthName;
        // Index 11 is the last month. Its next month wraps to index 0 of the following year, with
        // the string "1-" plus year + 1.
        if (monthId != 11) {
            nextMonthName = months[monthId + 1] + " " + calendar.get(Calendar.YEAR);
            // For monthId 9 this gives "11-" plus the year, since both additions happen before the
            // string join.
            nextMonthStr = monthId + 1 + 1 + "-" + calendar.get(Calendar.YEAR);
        } else {
            nextMonthName = months[0] + " " + (calendar.get(Calendar.YEAR) + 1);
            nextMonthStr = 1 + "-" + (calendar.get(Calendar.YEAR) + 1);
        }
        String pvsMonthName;
        // Index 0 is the first month. Its previous month wraps to index 11 of the year before,
        // giving "12-" plus year − 1.
        if (monthId != 0) {
            pvsMonthName = months[monthId - 1] + " " + calendar.get(Calendar.YEAR);
            // The zero-based current index is already the one-based number of the previous month:
            // monthId 4 gives "4-" plus the year.
            prevMonthStr = monthId + "-" + calendar.get(Calendar.YEAR);
        } else {
            pvsMonthName = months[11] + " " + (calendar.get(Calendar.YEAR) - 1);
            prevMonthStr = 12 + "-" + (calendar.get(Calendar.YEAR) - 1);
        }


        currentMonth.setText(curMonth);
        nextMonth.setText(nextMonthName);
        previousMonth.setText(pvsMonthName);
        // This assumes a four-digit year. A one-digit month such as "3-YYYY" is 6 characters and
        // becomes "03-YYYY", while "12-YYYY" is already 7 and is left as is.
        if (currentMonthStr.length() < 7) {
            currentMonthStr = "0" + currentMonthStr;
        }
        if (nextMonthStr.length() < 7) {
            nextMonthStr = "0" + nextMonthStr;
        }
        if (prevMonthStr.length() < 7) {
            prevMonthStr = "0" + prevMonthStr;
        }
    }

    /**
     * Fetches the phase list and flags. If the session id is null it sends no request and routes
     * to login. Offline, it shows a dialog that closes the screen.
     */
    private void hitPhaseService() {
        // A null session id is treated as a timed-out session. The dialog cannot be cancelled and
        // its only button opens LoginActivity.
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog alert = new androidx.appcompat.app.AlertDialog.Builder(EggIndentPhasesActivity.this).create();
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setMessage(getResources().getString(R.string.session_timeout));
            alert.setCancelable(false);
            alert.setButton(
                    DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok),
                    (dialog, which) -> {
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    });


            alert.show();
        } else {
            if (Common.isConnectedToInternet(EggIndentPhasesActivity.this)) {
                Asyncdialog.show();
                // The second argument names the server operation. It travels with the user name,
                // app version and session id taken from Common.
                EggIndentPhaseRequest phaseRequest = new EggIndentPhaseRequest(Common.getUserName(), "EGG INDENT PHASE LIST", Common.getVersion(), Common.getSessionId());
                new RequestLogger().toJson(phaseRequest);
                Call<EggPhasesResponse> call = new RestAdapter(EggIndentPhasesActivity.this).createService(ApiCall.class).getPhases(phaseRequest);
                call.enqueue(new Callback<EggPhasesResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<EggPhasesResponse> call, @NonNull Response<EggPhasesResponse> response) {
                        // Dismissed before any branch runs, so the spinner never stays up over a
                        // result dialog.
                        Asyncdialog.dismiss();
                        if (response.isSuccessful()) {
                            // parse the response body …
                            if ((response.body() != null) && (response.body().getStatus() != null)) {
                                // Success needs both a non-null status and a Response_Code equal
                                // to "200", compared without case. A body with a null status goes
                                // to the generic error below.
                                if ((response.body() != null) && (response.body().getResponse_Code() != null) && response.body().getResponse_Code().equalsIgnoreCase("200")) {

                                    // A null list keeps the previous phaseList, so a refresh
                                    // without a list leaves the buttons and their flags unchanged.
                                    if (response.body().getPhaseList() != null) {
                                        phaseList = response.body().getPhaseList();
                                    }
                                    // All three current-month labels are set only when at least
                                    // three phases exist, with text such as "Phase 1(" + name +
                                    // ")".
                                    if (phaseList != null && phaseList.size() > 2) {
                                        String phase01 = "Phase 1(" + phaseList.get(0).getPhaseName() + ")";
                                        String phase02 = "Phase 2(" + phaseList.get(1).getPhaseName() + ")";
                                        String phase03 = "Phase 3(" + phaseList.get(2).getPhaseName() + ")";
                                        phase1.setText(phase01);
                                        phase2.setText(phase02);
                                        phase3.setText(phase03);

                                    }
                                    // The next-month button reuses the "Phase 1" prefix because it
                                    // is the first phase of that month.
                                    if (phaseList != null && phaseList.size() > 3) {
                                        String phase04 = "Phase 1(" + phaseList.get(3).getPhaseName() + ")";
                                        phase4.setText(phase04);


                                    }
                                    // The three previous-month labels need at least seven entries.
                                    // With five or six entries these labels keep their old text,
                                    // even though phase5 and phase6 can still be opened.
                                    if (phaseList != null && phaseList.size() > 6) {

                                        String phase01Pvs = "Phase 1(" + phaseList.get(4).getPhaseName() + ")";
                                        String phase02Pvs = "Phase 2(" + phaseList.get(5).getPhaseName() + ")";
                                        String phase03Pvs = "Phase 3(" + phaseList.get(6).getPhaseName() + ")";
                                        phase5.setText(phase01Pvs);
                                        phase6.setText(phase02Pvs);
                                        phase7.setText(phase03Pvs);


                                    }
                                    // Null flags in a later response keep the values from the
                                    // earlier one instead of clearing them.
                                    if (response.body().getVocher_Flag() != null) {
                                        voucherFlag = response.body().getVocher_Flag();
                                    }
                                    if (response.body().getPhaseSubmittedFlag() != null) {
                                        submittedPahseFlag = response.body().getPhaseSubmittedFlag();
                                    }

                                } else {
                                    // The server's status text is shown. This dialog hides "yes",
                                    // and its "no" button closes both the dialog and the activity.
                                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                    Dialog dialog = new CustomAlert().showAlertDialog(EggIndentPhasesActivity.this, typeface, response.body().getStatus());
                                    ImageView yesText = dialog.findViewById(R.id.yes);
                                    ImageView noText = dialog.findViewById(R.id.no);
                                    yesText.setVisibility(View.GONE);
                                    noText.setOnClickListener(view -> {
                                        dialog.dismiss();
                                        finish();
                                    });
                                }
                            } else {
                                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                Dialog dialog = new CustomAlert().showAlertDialog(EggIndentPhasesActivity.this, typeface, "Unable to fetch data, try after some time.");
                                ImageView yesText = dialog.findViewById(R.id.yes);
                                ImageView noText = dialog.findViewById(R.id.no);
                                yesText.setVisibility(View.GONE);
                                noText.setOnClickListener(view -> {
                                    dialog.dismiss();
                                    finish();
                                });
                            }
                        } else {
                            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            Dialog dialog = new CustomAlert().showAlertDialog(EggIndentPhasesActivity.this, typeface, "Unable to fetch data, try after some time.");
                            ImageView yesText = dialog.findViewById(R.id.yes);
                            ImageView noText = dialog.findViewById(R.id.no);
                            yesText.setVisibility(View.GONE);
                            noText.setOnClickListener(view -> {
                                dialog.dismiss();
                                finish();
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<EggPhasesResponse> call, Throwable t) {
                        Asyncdialog.dismiss();
                        ErrorLogger.report(t, getApplicationContext(), 1);
                    }
                });

            } else {
                // With no connection the screen cannot work, so dismissing this dialog also
                // finishes the activity.
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(EggIndentPhasesActivity.this, typeface, getResources().getString(R.string.switch_on_internet));
                ImageView yesText = dialog.findViewById(R.id.yes);
                ImageView noText = dialog.findViewById(R.id.no);
                yesText.setVisibility(View.GONE);
                noText.setOnClickListener(view -> {
                    dialog.dismiss();
                    finish();
                });

            }
        }
    }

    /**
     * Asks the server to generate the egg voucher for the current month. A non-empty link in the
     * reply starts the file download, which in turn triggers the acknowledgement call.
     */
    void hitVoucherFlag() {
        if (Common.isConnectedToInternet(EggIndentPhasesActivity.this)) {
            Asyncdialog.show();
            // currentMonthStr is already zero-padded, so for the third month parts[0] is "03" and
            // parts[1] is the four-digit year.
            String[] parts = currentMonthStr.split("-");
            String month = parts[0]; // Month
            String year = parts[1]; // year
            // The type "EGG" and the month and year pick the voucher. The last argument is sent as
            // an empty string.
            GenerateVoucherRequest generateVoucherRequest = new GenerateVoucherRequest(Common.getUserName(), "GENERATE VOUCHER", "EGG", Common.getVersion(), Common.getSessionId(), month, year, "");
            Call<VoucherResponse> call = new RestAdapter(EggIndentPhasesActivity.this).createService(ApiCall.class).generateVoucher(generateVoucherRequest);
            call.enqueue(new Callback<VoucherResponse>() {
                @Override
                public void onResponse(@NonNull Call<VoucherResponse> call, @NonNull Response<VoucherResponse> response) {
                    Asyncdialog.dismiss();
                    if (response.isSuccessful()) {
                        // parse the response body …
                        if ((response.body() != null) && (response.body().getStatus() != null)) {
                            if ((response.body() != null) && (response.body().getResponse_Code() != null) && response.body().getResponse_Code().equalsIgnoreCase("200")) {

                                // A null or empty link ends the flow quietly: voucherID is not
                                // stored and nothing is downloaded.
                                if (response.body().getVoucherGenerationLink() != null && !"".equalsIgnoreCase(response.body().getVoucherGenerationLink())) {
                                    voucherID = response.body().getVoucherId();
                                    voucherLink = response.body().getVoucherGenerationLink();
                                    // Downloads on a background thread. Its completion, not this
                                    // line, leads to the acknowledgement, so the flag is sent only
                                    // after a successful save.
                                    new DownloadFileFromURL().execute(voucherLink);
                                }

                            } else {
                                // On a non-200 code the server status is shown and the activity
                                // closes when the dialog is dismissed.
                                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                Dialog dialog = new CustomAlert().showAlertDialog(EggIndentPhasesActivity.this, typeface, response.body().getStatus());
                                ImageView yesText = dialog.findViewById(R.id.yes);
                                ImageView noText = dialog.findViewById(R.id.no);
                                yesText.setVisibility(View.GONE);
                                noText.setOnClickListener(view -> {
                                    dialog.dismiss();
                                    finish();
                                });
                            }
                        } else {
                            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            Dialog dialog = new CustomAlert().showAlertDialog(EggIndentPhasesActivity.this, typeface, "Unable to fetch data, try after some time.");
                            ImageView yesText = dialog.findViewById(R.id.yes);
                            ImageView noText = dialog.findViewById(R.id.no);
                            yesText.setVisibility(View.GONE);
                            noText.setOnClickListener(view -> {
                                dialog.dismiss();
                                finish();
                            });
                        }
                    } else {
                        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        Dialog dialog = new CustomAlert().showAlertDialog(EggIndentPhasesActivity.this, typeface, "Unable to fetch data, try after some time.");
                        ImageView yesText = dialog.findViewById(R.id.yes);
                        ImageView noText = dialog.findViewById(R.id.no);
                        yesText.setVisibility(View.GONE);
                        noText.setOnClickListener(view -> {
                            dialog.dismiss();
                            finish();
                        });
                    }
                }

                @Override
                public void onFailure(@NonNull Call<VoucherResponse> call, Throwable t) {
                    Asyncdialog.dismiss();
                    ErrorLogger.report(t, getApplicationContext(), 1);
                }
            });

        } else {
            Toast.makeText(EggIndentPhasesActivity.this, "Please Check For Internet", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inner (non-static) task, so it can reach the activity's fields, dialogs and methods. Its
     * result is the saved file path, or null if the copy failed.
     */
    @SuppressLint("StaticFieldLeak")
    public class DownloadFileFromURL extends AsyncTask<String, Integer, String> {

        /**
         * Copies the bytes at f_url[0] into the public Downloads folder under fileName, and
         * publishes percent progress as it goes.
         */
        @Override
        public String doInBackground(String... f_url) {
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(f_url[0]);
                URLConnection conection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                conection.connect();
                // this will be useful so that you can show a tipical 0-100% progress bar
                int lenghtOfFile = conection.getContentLength();
                // download the file
                input = new BufferedInputStream(FirebasePerfUrlConnection.openStream(url), 8192);

                // The helper's capture is called with the same fileName right before the
                // destination file is opened for writing.
                cp = new fileCreate2();
                cp.capture(EggIndentPhasesActivity.this, fileName);
                // The file goes in the shared public Downloads directory. An existing file with
                // the same name is truncated by FileOutputStream.
                File dest = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName);

                // Output stream
                output = new FileOutputStream(dest.getAbsolutePath());

                // Reads in 40960-byte chunks from a stream already buffered in 8192-byte blocks.
                byte data[] = new byte[40960];
                double total = 0;
                double bytewritten;

                // read returns -1 only at end of stream, so the loop writes each chunk, including
                // a short final one, until the body is exhausted.
                while ((bytewritten = input.read(data)) != -1) {
                    total += bytewritten;
                    // The cast applies to total before the multiplication, and the division is
                    // integer division. For example, 20480 bytes of a 40960-byte file gives 20480
                    // * 100 / 40960 = 50.
                    publishProgress((int) total * 100 / lenghtOfFile);
                    output.write(data, 0, (int) bytewritten);
                }
                // The streams are closed here on success. The finally block closes them again,
                // which has no effect on a stream that is already closed.
                output.flush();
                // closing streams
                output.close();
                input.close();
                // A non-null path is what onPostExecute treats as success.
                return dest.getAbsolutePath();

            } catch (Exception e) {
                // Failures leave the result null; onPostExecute still runs
            } finally {
                // Runs on both success and failure, so a stream opened before an exception is
                // still released. Null streams are skipped.
                closeQuietly(output);
                closeQuietly(input);
            }
            // A null result tells onPostExecute that the copy failed.
            return null;
        }

        /**
         * After completing background task Dismiss the progress dialog *
         **/
        @Override
        public void onPostExecute(String file_url) {
            // Closes the progress dialog before anything else, so it is not left open on either
            // the success or the failure path.
            Asyncdialog1.dismiss();
            // If the activity is finishing, no notification, request or dialog follows the
            // download.
            if (!isFinishing()) {
                if (file_url != null) {
                    displayNotification("Egg Indent Voucher", "Egg Indent Voucher downloaded successfully");
                    // Acknowledging only after a confirmed save ties the server flag to a file the
                    // user actually has.
                    hitUpdateAcknowledgmentFlag();
                } else {
                    AlertUser("Unable to download the voucher, try after some time.");
                }

            }

        }

        /*
         * Updating progress bar
         */
        @Override
        public void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // The dialog's max is 100, so the value from publishProgress is taken directly as a
            // percent.
            Asyncdialog1.setProgress(progress[0]);
        }

        /*
         * Before starting background thread Show Progress Bar Dialog *
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A new dialog is built for each task and assigned to the shared field that
            // onProgressUpdate and onPostExecute read.
            Asyncdialog1 = new ProgressDialog(EggIndentPhasesActivity.this);
            Asyncdialog1.setMessage("Downloading file. Please wait...");
            Asyncdialog1.setIndeterminate(false);
            Asyncdialog1.setMax(100);
            Asyncdialog1.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            Asyncdialog1.setCancelable(false);
            Asyncdialog1.show();
        }
    }

    /**
     * Closes c if it is non-null and ignores any IOException, so cleanup in finally cannot hide
     * the real result or throw again.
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
     * Posts a notification that opens the system downloads list when tapped. The fileName
     * parameter here is the title text, not the activity's fileName field.
     */
    private void displayNotification(String fileName, String message) {
        NotificationManager dm = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // ACTION_VIEW_DOWNLOADS opens the downloads list instead of a single file, so no file URI
        // is needed.
        Intent intent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // FLAG_IMMUTABLE is required for PendingIntents on newer Android targets. It is fine here
        // because the intent never needs to be filled in later.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);

        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        // Creating a channel whose id already exists does not make a duplicate, so calling this on
        // every download is harmless.
        NotificationChannel channel = new NotificationChannel("workManager", "Work Manager", importance);
        dm.createNotificationChannel(channel);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "workManager");
        RequestBuilder.setContent(builder, fileName, message, 16, true);
        builder.setPriority(1);
        builder.setSmallIcon(2131230943);
        builder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        builder.setColorized(true);
        builder.setContentIntent(pendingIntent);
        builder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), 2131230943));
        // A fixed notification id means a later voucher notification replaces the earlier one
        // instead of adding a new entry.
        dm.notify(171, builder.build());
    }

    private void downloadFile(String vouchureURL) {
        Uri uri = Uri.parse(vouchureURL);
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        //Restrict the types of networks over which this download may proceed.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        //Set the title of this download, to be displayed in notifications (if enabled).
        request.setTitle("Voucher Generation");
        //Set a description of this download, to be displayed in notifications (if enabled)
        request.setDescription("Download Complete");
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Voucher Generation");
        request.setMimeType("*/*");
        downloadManager.enqueue(request);
        hitUpdateAcknowledgmentFlag();
    }

    /**
     * Tells the server that the voucher stored in voucherID has been received, by sending the flag
     * "Y". Success shows nothing, while any failure response closes the screen through its dialog.
     */
    private void hitUpdateAcknowledgmentFlag() {
        if (Common.isConnectedToInternet(EggIndentPhasesActivity.this)) {
            Asyncdialog.show();
            // Unlike the other two requests, this one carries the voucher id and the "Y" flag
            // instead of a session id.
            UpdateVoucherFlagReq voucherFlagReq = new UpdateVoucherFlagReq(Common.getUserName(), "VOUCHER GENERATION FLAG", "EGG", Common.getVersion(), voucherID, "Y");
            Call<AhyaPaymentDetailsSubmissionResponse> call = new RestAdapter(EggIndentPhasesActivity.this).createService(ApiCall.class).generateVoucherFlag(voucherFlagReq);
            call.enqueue(new Callback<AhyaPaymentDetailsSubmissionResponse>() {
                @Override
                public void onResponse(@NonNull Call<AhyaPaymentDetailsSubmissionResponse> call, @NonNull Response<AhyaPaymentDetailsSubmissionResponse> response) {
                    Asyncdialog.dismiss();
                    // A 200 response code is treated as success and leaves the screen as it is.
                    if (response.isSuccessful()) {
                        // parse the response body …
                        if ((response.body() != null) && (response.body().getResponse_Code() != null) && response.body().getResponse_Code().equalsIgnoreCase("200")) {

                        } else {
                            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            // If the body is missing, a fixed message is shown instead of calling
                            // getStatus on null.
                            Dialog dialog = new CustomAlert().showAlertDialog(EggIndentPhasesActivity.this, typeface, response.body() != null ? response.body().getStatus() : "Unable to get data. Please try again");
                            ImageView yesText = dialog.findViewById(R.id.yes);
                            ImageView noText = dialog.findViewById(R.id.no);
                            yesText.setVisibility(View.GONE);
                            noText.setOnClickListener(view -> {
                                dialog.dismiss();
                                finish();
                            });
                        }
                    } else {
                        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        Dialog dialog = new CustomAlert().showAlertDialog(EggIndentPhasesActivity.this, typeface, "Unable to get data. Please try again");
                        ImageView yesText = dialog.findViewById(R.id.yes);
                        ImageView noText = dialog.findViewById(R.id.no);
                        yesText.setVisibility(View.GONE);
                        noText.setOnClickListener(view -> {
                            dialog.dismiss();
                            finish();
                        });
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AhyaPaymentDetailsSubmissionResponse> call, Throwable t) {
                    // A transport failure only closes the spinner and reports the error, so the
                    // user sees no message here either.
                    Asyncdialog.dismiss();
                    ErrorLogger.report(t, getApplicationContext(), 1);
                }
            });
        } else {
            Toast.makeText(EggIndentPhasesActivity.this, "Please Check For Internet", Toast.LENGTH_LONG).show();
        }

    }
}
