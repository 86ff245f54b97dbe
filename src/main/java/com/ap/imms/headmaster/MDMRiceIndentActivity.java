/*
 * Loads, shows and submits a school's monthly rice indent. On creation the views are bound, the
 * header shows the following month, and a "Rice Indent" request fetches per-class allocations,
 * received and consumed quantities and an editability flag. parseJson fills the views from that
 * reply and stores month, year and ACTUAL_CB in fields. While the user types a closing balance, a
 * text watcher keeps net allocation equal to gross allocation minus the entered whole number.
 * Submit validates and asks for confirmation, then posts a "Rice Indent Submission" built from
 * those view texts and fields; parseSubmitJson turns the reply into navigation. Both requests use
 * the progress dialog and view model created in initializeViews, so that method must run first.
 */
package com.ap.imms.headmaster;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseActivity;

import support.ExceptionHelper;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.RequestBuilder;
import app.util.ViewHelper;
import app.util.ViewStateUtils;

import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CommonSharedPreference;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.jrCollegeModules.JrCollegeDashboard;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Month;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MDMRiceIndentActivity extends BaseActivity {

    private EditText closingBalance;
    private TextView hmHeader, schoolIDHMHeader, sNameHMHeader, districtHMHeader;
    private TextView grossAllocation, netAllocation;
    private TextView allotted1to5, allotted6to8, allotted9to10, allotted11to12;
    private Button submit;

    private Calendar calendar;
    /**
     * Month and year strings copied from the load reply by parseJson. They stay empty until a
     * successful load, and handleSubmit joins them with no separator into the MonthYear field.
     */
    private String month = "", year = "";


    /**
     * ACTUAL_CB value from the load reply, sent back unchanged in the submission request.
     */
    private String actualCBValue = "";

    private ImageView headerImage;
    private CommonViewModel viewModel;
    /**
     * Progress dialog shared by the load and submit requests. It is dismissed in each response
     * callback, and again in parseJson.
     */
    private ProgressDialog Asyncdialog;
    private TextView monthYear;

    private TextView currentMonthReceivedLabel;
    private TextView currentMonthReceivedValueTv;
    private TextView currentMonthConsumedLabel;
    private TextView currentMonthConsumedValueTv;

    private CommonSharedPreference sharedPreference;
    private LinearLayout riceConsump1to5Layout, riceConsump6to8Layout, riceConsump9to10Layout, riceConsump11to12Layout;

    /**
     * Shows a one-button message dialog: the cancel image is hidden and OK only dismisses it, so
     * the user stays on this screen.
     */
    private void AlertUser(final String msg) {

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        final Dialog dialog1 = new CustomAlert().showAlertDialog(MDMRiceIndentActivity.this, typeface, msg);
        ImageView ok = (ImageView) dialog1.findViewById(R.id.yes);
        ImageView cancel = (ImageView) dialog1.findViewById(R.id.no);
        cancel.setVisibility(View.GONE);
        ok.setOnClickListener(v -> {
            dialog1.dismiss();
        });
    }

    /**
     * Sends the closing balance for the month the server named. With no session it sends nothing
     * and points the user to login; with no network it shows a message instead. The server's reply
     * goes to parseSubmitJson, and a failure goes to a connection-error alert plus the error
     * logger.
     */
    private void handleSubmit() {
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            // A non-empty PendingIndentValue extra picks the "login to submit" text; otherwise the
            // session-timeout text is shown. Both lead to the same login redirect.
            if (getIntent().getStringExtra("PendingIndentValue") != null && !getIntent().getStringExtra("PendingIndentValue").equalsIgnoreCase(""))
                alertDialog.setMessage(getResources().getString(R.string.login_to_submit));
            else
                alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                // CLEAR_TOP reuses an existing login activity in the task. This activity is not
                // finished here, unlike the no-session path in hitService.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });
            alertDialog.show();
        } else if (isConnectedToInternet()) {
            Common.getUrl();
            // The progress dialog is shown explicitly before the request, and both callbacks
            // dismiss it only while it is showing and the activity is not finishing.
            Asyncdialog.show();
            calendar = Calendar.getInstance();
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("MMyyyy", Locale.US);
            String date = sdf.format(calendar.getTime());
            // Example: month "3" and year string Y give "3" followed by Y. Both come from the load
            // reply, not from the device clock.
            String monthYear = month + year;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("UserID", Common.getUserName());
                jsonObject.put("Module", "Rice Indent Submission");
                jsonObject.put("Version", Common.getVersion());
                jsonObject.put("MonthYear", monthYear);
                // Quantities are sent as the raw text in the views, so the payload carries
                // whatever parseJson and the text watcher last wrote there.
                jsonObject.put("ClosingBalance", closingBalance.getText().toString());
                jsonObject.put("NetAllocation", netAllocation.getText().toString());
                jsonObject.put("SessionId", Common.getSessionId());
                jsonObject.put("ReceivedQuantity", currentMonthReceivedValueTv.getText().toString());
                jsonObject.put("Consumed", currentMonthConsumedValueTv.getText().toString());
                jsonObject.put("ACTUAL_CB", actualCBValue);

                String myStrings = jsonObject.toString();
                viewModel.ServiceHit("", myStrings, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String error) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.report(error, getApplicationContext(), Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        parseSubmitJson(response);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // No request was started on this path, so the dismiss only ensures no stale progress
            // dialog stays up before the alert.
            Asyncdialog.dismiss();
            AlertUser("Please Turn On Internet and try again");
        }
    }

    /**
     * Binds every view, prepares the progress dialog, the view model and shared preferences, and
     * sets the default header and class-row visibility. onCreate calls it before hitService, which
     * needs these objects.
     */
    private void initializeViews() {
        hmHeader = findViewById(R.id.hmHeader);
        schoolIDHMHeader = findViewById(R.id.schoolIDHMHeader);
        sNameHMHeader = findViewById(R.id.sNameHMHeader);
        districtHMHeader = findViewById(R.id.districtHMHeader);

        // School header text comes from the first row of the stored school details, using entries
        // 0, 1 and 5. It is set only when the helper reports at least one row, so an empty list
        // never gets indexed.
        if (ViewHelper.schoolDetailsCount(hmHeader) > 0) {
            schoolIDHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(0));
            sNameHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(1));
            districtHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(5));
        }
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        allotted1to5 = findViewById(R.id.riceConsumption1to5);
        allotted6to8 = findViewById(R.id.riceConsumption6to8);
        allotted9to10 = findViewById(R.id.riceConsumption9to10);
        allotted11to12 = findViewById(R.id.riceConsumption11to12);
        grossAllocation = findViewById(R.id.grossAllocation);
        netAllocation = findViewById(R.id.netAllocation);

        closingBalance = findViewById(R.id.closingBalance);
        monthYear = findViewById(R.id.monthYear);
        headerImage = findViewById(R.id.detailsButton);
        currentMonthReceivedLabel = findViewById(R.id.currentMonthReceivedLabel);
        currentMonthReceivedValueTv = findViewById(R.id.currentMonthReceivedValueTv);
        currentMonthConsumedLabel = findViewById(R.id.currentMonthConsumedLabel);
        currentMonthConsumedValueTv = findViewById(R.id.currentMonthConsumedValueTv);

        LocalDate currentDate = LocalDate.now();
        Month month = currentDate.getMonth();
        // Labels use the current device month's enum name in upper case, for example "MARCH month
        // received quantity", while the header below names the following month.
        currentMonthReceivedLabel.setText(month.name() + " month received quantity");
        currentMonthConsumedLabel.setText("Approximate " + month.name() + " month consumed quantity");

        submit = findViewById(R.id.submit);

        // header shows the next month
        calendar = Calendar.getInstance();
        // Calendar is lenient by default, so in December MONTH 11 + 1 becomes 12 and rolls over to
        // January of the next year. The header then reads "Jan-" followed by the next year.
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat myFormat = new SimpleDateFormat("MMM-yyyy", Locale.US);
        String date = myFormat.format(calendar.getTime());
        monthYear.setText(date);
        // A placeholder header only. parseJson overwrites it with the month and year the server
        // returns.
        hmHeader.setText(Common.getModuleName() + " for the month " + date);

        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        sharedPreference = new CommonSharedPreference(MDMRiceIndentActivity.this);
        riceConsump1to5Layout = findViewById(R.id.riceConsump1to5Layout);
        riceConsump6to8Layout = findViewById(R.id.riceConsump6to8Layout);
        riceConsump9to10Layout = findViewById(R.id.riceConsump9to10Layout);
        riceConsump11to12Layout = findViewById(R.id.riceConsump11to12Layout);

        String isJrCollegeLogin = sharedPreference.getKeyIsJrCollegeLogin();
        // "Y" shows only the class 11-12 row, "B" shows all four rows, and any other value shows
        // classes 1-5, 6-8 and 9-10. This changes visibility only: parseJson still sums all four
        // values.
        if (isJrCollegeLogin.equalsIgnoreCase("Y")) {
            riceConsump1to5Layout.setVisibility(View.GONE);
            riceConsump6to8Layout.setVisibility(View.GONE);
            riceConsump9to10Layout.setVisibility(View.GONE);
            riceConsump11to12Layout.setVisibility(View.VISIBLE);
        } else if (isJrCollegeLogin.equalsIgnoreCase("B")) {
            riceConsump1to5Layout.setVisibility(View.VISIBLE);
            riceConsump6to8Layout.setVisibility(View.VISIBLE);
            riceConsump9to10Layout.setVisibility(View.VISIBLE);
            riceConsump11to12Layout.setVisibility(View.VISIBLE);
        } else {
            riceConsump1to5Layout.setVisibility(View.VISIBLE);
            riceConsump6to8Layout.setVisibility(View.VISIBLE);
            riceConsump9to10Layout.setVisibility(View.VISIBLE);
            riceConsump11to12Layout.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the load reply. For code 200 it fills the views, computes totals, sets editability
     * and records month, year and ACTUAL_CB. For other codes it shows the Status text, then on OK
     * goes to login for a 205-type code or closes the screen. Malformed JSON is shown as an alert
     * with the exception text.
     */
    private void parseJson(String myStrings) {
        Asyncdialog.dismiss();
        try {
            JSONObject jb = new JSONObject(myStrings);
            final String AlertMsg = jb.optString("Status");
            if (jb.optString("Response_Code").equalsIgnoreCase("200")) {
                // Each empty or missing key becomes "0", so the Integer.parseInt calls below never
                // see an empty string.
                if (jb.optString("Gross_Allocation_1_5").length() == 0) {
                    allotted1to5.setText("0");
                } else {
                    allotted1to5.setText((jb.optString("Gross_Allocation_1_5")));
                }
                if (jb.optString("Gross_Allocation_6_7").length() == 0) {
                    allotted6to8.setText("0");
                } else {
                    allotted6to8.setText((jb.optString("Gross_Allocation_6_7")));
                }
                if (jb.optString("Gross_Allocation_8_10").length() == 0) {
                    allotted9to10.setText("0");
                } else {
                    allotted9to10.setText(jb.optString("Gross_Allocation_8_10"));
                }
                if (jb.optString("Gross_Allocation_11_12").length() == 0) {
                    allotted11to12.setText("0");
                } else {
                    allotted11to12.setText(jb.optString("Gross_Allocation_11_12"));
                }

                if (jb.optString("ReceivedQuantity").length() == 0) {
                    currentMonthReceivedValueTv.setText("0");
                } else {
                    currentMonthReceivedValueTv.setText((jb.optString("ReceivedQuantity")));
                }

                if (jb.optString("Consumed").length() == 0) {
                    currentMonthConsumedValueTv.setText("0");
                } else {
                    currentMonthConsumedValueTv.setText((jb.optString("Consumed")));
                }

                actualCBValue = jb.optString("ACTUAL_CB");

                // Gross and net both start as the sum of the four class allocations. Example: 120,
                // 80, 0 and 0 give 200, so both views show 200 until a closing balance is typed.
                int total = ErrorMessageBuilder.sum(Integer.parseInt(allotted1to5.getText().toString()),
                        Integer.parseInt(allotted6to8.getText().toString())
                        , Integer.parseInt(allotted9to10.getText().toString()),
                        Integer.parseInt(allotted11to12.getText().toString()));
                grossAllocation.setText(String.valueOf(total));
                netAllocation.setText(String.valueOf(total));
                String isEditable = jb.optString("IsEditable");
                // "E" allows editing with an Update button, "N" allows editing with a Submit
                // button, and "Y" locks the field and hides the button. Any other value leaves the
                // button and field as the layout defined them.
                if (isEditable.equalsIgnoreCase("E")) {
                    closingBalance.setEnabled(true);
                    submit.setText(getResources().getString(R.string.update));
                    submit.setVisibility(View.VISIBLE);
                } else if (isEditable.equalsIgnoreCase("N")) {
                    closingBalance.setEnabled(true);
                    submit.setText(getResources().getString(R.string.submit));
                    submit.setVisibility(View.VISIBLE);
                } else if (isEditable.equalsIgnoreCase("Y")) {
                    closingBalance.setEnabled(false);
                    submit.setVisibility(View.GONE);
                }


                month = jb.optString("Month");
                year = jb.optString("Year");
                String monthName;
                // Month is a 1-based number used as an index into the default-locale month names.
                // Example: "3" selects index 2, "March" in English, giving "March-" plus the year.
                // An empty month or year leaves only the module name and " for the month ".
                if (month != null && year != null && !month.isEmpty() && !year.isEmpty()) {
                    DateFormatSymbols symbols = new DateFormatSymbols();
                    String[] monthNames = symbols.getMonths();
                    monthName = monthNames[Integer.parseInt(month) - 1];
                    monthName = monthName + "-" + year;
                } else {
                    monthName = "";
                }
                hmHeader.setText(Common.getModuleName() + " for the month " + monthName);
                String closingBalanceValue = jb.optString("ClosingBalance");
                // "NA" means no balance yet, so the field is left blank and validate requires the
                // user to enter one. Setting the text also fires the text watcher, which
                // recomputes net allocation from it.
                if (closingBalanceValue.equalsIgnoreCase("NA"))
                    closingBalance.setText("");
                else
                    closingBalance.setText(closingBalanceValue);

            } else {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog dialog1 = new CustomAlert().showAlertDialog(MDMRiceIndentActivity.this, typeface, AlertMsg);
                ImageView ok = (ImageView) dialog1.findViewById(R.id.yes);
                ImageView cancel = (ImageView) dialog1.findViewById(R.id.no);
                cancel.setVisibility(View.GONE);
                ok.setOnClickListener(v -> {
                    dialog1.dismiss();
                    // Response codes are matched with contains, so any code text holding "205"
                    // goes to login; every other non-200 reply closes this screen.
                    if (jb.optString("Response_Code").toLowerCase().contains("205")) {
                        Intent intent = new Intent(this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else {
                        finish();
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(e.toString());
        }
    }

    /**
     * Shows the submission reply's Status text in a one-button dialog and acts only when OK is
     * pressed. A code containing "200" goes to the junior-college or HM dashboard depending on the
     * stored login flag, one containing "205" goes to login, and any other code only closes the
     * dialog so the user can retry.
     */
    private void parseSubmitJson(String myStrings) {
        try {
            JSONObject jb = new JSONObject(myStrings);
            final String AlertMsg = jb.optString("Status");
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            final Dialog dialog1 = new CustomAlert().showAlertDialog(MDMRiceIndentActivity.this, typeface, AlertMsg);
            ImageView ok = (ImageView) dialog1.findViewById(R.id.yes);
            ImageView cancel = (ImageView) dialog1.findViewById(R.id.no);
            cancel.setVisibility(View.GONE);
            ok.setOnClickListener(v -> {
                dialog1.dismiss();
                if (jb.optString("Response_Code").toLowerCase().contains("200")) {
                    Intent intent;
                    if (sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("Y")) {
                        intent = new Intent(MDMRiceIndentActivity.this, JrCollegeDashboard.class);
                    } else {
                        intent = new Intent(this, HMDashboardNewActivity.class);
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (jb.optString("Response_Code").toLowerCase().contains("205")) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(e.toString());
        }
    }

    /**
     * Checks only that something was typed; the number's format is handled by the text watcher.
     */
    private boolean validate() {
        if (closingBalance.getText().length() == 0) {
            AlertUser("Please Enter Closing Balance");
            return false;
        }
        return true;
    }

    /**
     * Requests the current indent data under module "Rice Indent" and hands a success reply to
     * parseJson. With no session the dialog sends the user to login and finishes this screen. With
     * no network it shows a dialog whose OK also finishes the screen, because there is nothing to
     * display without the data.
     */
    public void hitService() {
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            if (getIntent().getStringExtra("PendingIndentValue") != null && !getIntent().getStringExtra("PendingIndentValue").equalsIgnoreCase(""))
                alertDialog.setMessage(getResources().getString(R.string.login_to_submit));
            else
                alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
                finish();
            });
            alertDialog.show();
        } else if (isConnectedToInternet()) {
            Common.getUrl();
            // The request object comes from RequestBuilder, which receives the progress dialog.
            // The fields below are added to whatever it returns.
            JSONObject jsonObject = RequestBuilder.createRequest(Asyncdialog);

            try {
                jsonObject.put("UserID", Common.getUserName());
                jsonObject.put("Module", "Rice Indent");
                jsonObject.put("Version", Common.getVersion());
                jsonObject.put("SessionId", Common.getSessionId());
                String myStrings = jsonObject.toString();
                viewModel.ServiceHit("", myStrings, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String error) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.report(error, getApplicationContext(), Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        parseJson(response);
                    }
                });
            } catch (JSONException e) {
                // JSON errors while building the request become a user-facing message that ends
                // with a retry hint, and no request is sent.
                String msg = ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later");
                AlertUser(msg);
            }
        } else {
            Asyncdialog.dismiss();
            new AlertDialog.Builder(this).setCancelable(false).setTitle(getResources().getString(R.string.app_name))
                    .setMessage("Please Turn On Internet and try again")
                    .setNegativeButton("OK", (dialog, which) -> {
                        dialog.dismiss();
                        finish();
                    })
                    .show();
        }
    }

    /**
     * Treats both connected and connecting networks as online. A null active network, for example
     * in airplane mode, returns false.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null &&
                networkInfo.isConnectedOrConnecting();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdmrice_indent);

        // Views must exist before hitService, because its callbacks dismiss the progress dialog
        // and parseJson writes into these views.
        initializeViews();
        hitService();

        ImageView logoutButton = findViewById(R.id.logoutButton);
        logoutButton.setOnClickListener(view -> Common.logoutService(MDMRiceIndentActivity.this));

        // The header image leaves for the dashboard with CLEAR_TOP and does not finish this
        // activity.
        headerImage.setOnClickListener(view -> {
            Intent intent;
            intent = new Intent(getApplicationContext(), DashBoard.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        closingBalance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (closingBalance.getText().toString().trim().length() > 0) {
                        if (closingBalance.getText().toString().length() == 1
                                && ((closingBalance.getText().toString().equalsIgnoreCase("-"))
                                || (closingBalance.getText().toString().equalsIgnoreCase(".")))) {
                            netAllocation.setText(grossAllocation.getText().toString());
                        } else if (closingBalance.getText().toString().equalsIgnoreCase("-.")
                                || closingBalance.getText().toString().equalsIgnoreCase(".-")) {
                            // Replacing the text fires this listener again with the new value, so
                            // this branch does no arithmetic of its own.
                            closingBalance.setText("-0.");
                        } else {

                            if (closingBalance.getText().toString().startsWith(".")) {
                                // Prepending "0" also re-enters the listener with the new text
                                // before the calculation below runs.
                                closingBalance.setText("0" + closingBalance.getText().toString());
                            }

                            int grossAllocationAsInt = 0;
                            if (grossAllocation.getText().toString().trim().length() > 0) {
                                grossAllocationAsInt = Integer.parseInt(grossAllocation.getText().toString());
                            }
                            int closingBalanceAsInt = 0;
                            if (closingBalance.getText().toString().trim().length() > 0) {
                                // Only whole numbers parse here. Any text Integer.parseInt rejects
                                // lands in the catch below.
                                closingBalanceAsInt = Integer.parseInt(closingBalance.getText().toString());
                            }
                            int difference = grossAllocationAsInt - closingBalanceAsInt;
                            netAllocation.setText(String.valueOf(difference));
                        }
                        closingBalance.requestFocus(closingBalance.getText().toString().length() - 1);
                    } else {
                        netAllocation.setText(grossAllocation.getText().toString());
                    }
                } catch (NumberFormatException e) {
                    // A rejected entry is erased and net allocation goes back to gross, so the
                    // field never keeps a value the arithmetic could not use.
                    closingBalance.setText("");
                    netAllocation.setText(grossAllocation.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Submitting needs two steps, a non-empty balance and a yes in the confirmation dialog,
        // before handleSubmit sends anything.
        submit.setOnClickListener(view -> {
            if (validate()) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog dialog1 = new CustomAlert().showAlertDialog(MDMRiceIndentActivity.this, typeface, "Do you want to submit?");
                ImageView ok = (ImageView) dialog1.findViewById(R.id.yes);
                ImageView cancel = (ImageView) dialog1.findViewById(R.id.no);
                cancel.setOnClickListener(view1 -> dialog1.dismiss());
                ok.setOnClickListener(view12 -> {
                    dialog1.dismiss();
                    handleSubmit();
                });
            }
        });
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // After the system restores the activity, a missing session, or a zero length reported by
        // ViewStateUtils, sends the user to login instead of showing restored data.
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The integrity check runs on every resume. Each of the three listed statuses opens an
        // exit dialog with its own message; any other status lets the screen carry on.
        String device_status = MyApplication.checkDeviceIntegrity(MDMRiceIndentActivity.this);
        if (device_status.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this,"The device has been rooted. The application won't run on rooted devices.");
        } else if (device_status.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this,"This app has been tampered. The application will not run");
        } else if (device_status.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this,"Please disable Developer Options to use the app.");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
