/*
 * Lets a headmaster view and submit the current month's closing balance for the module named in
 * the launching intent, either Eggs or Chikki. onCreate builds the views and the progress dialog,
 * and shows or hides the chikki questions by module. It then asks the server for any saved balance
 * through hitDataService, and EggCBDataFetchCallback fills the form from the reply. Pressing
 * submit runs validate and, when online, sends an EggCBSubmissionRequest that
 * EggCBSubmissionCallback handles. Both callbacks use this activity's package-private fields,
 * above all Asyncdialog, which each request shows and each callback dismisses.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.util.MiscHelpers;
import app.util.ErrorMessageBuilder;
import app.util.ViewHelper;
import base.BaseActivity;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.EggCBDataFetchingRequest;
import com.ap.imms.beans.EggCBSubmissionRequest;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class EggCBActivity extends BaseActivity {
    /**
     * Stays empty when the intent carries no module extra; then neither visibility branch in
     * onCreate runs and validate skips every chikki check.
     */
    private String module = "";
    private TextView chikkiTv;
    private RadioGroup radioGroupChikki;
    RadioButton chikkiNo, chikkiYes;
    private LinearLayout chikkiRadioLayout;

    private TextView closingBalanceText;
    /**
     * Package-private, like the radio buttons, count field and Asyncdialog, because both callbacks
     * read and write them directly.
     */
    EditText closingBalance;
    private Button submit;

    ProgressDialog Asyncdialog;
    private TextView chikkiCountTv;
    private LinearLayout chikkiCountLayout;
    EditText chikkiCountEt;
    private String chikkiCount;
    /**
     * Sent as the expiry answer: empty until a chikki radio button becomes checked, then "Y" or
     * "N" as set by the group listener in onCreate.
     */
    private String chikkiRadio = "";
    private TextView monthYear;

    private static void closeErrorAlert(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Shows the message in a custom dialog set in the times font from assets; the helper gets the
     * yes image with View.GONE and the no image to bind, leaving one way to close it.
     */
    private void AlertUser(String message) {
        Typeface tf = Typeface.createFromAsset(getAssets(),
                "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(EggCBActivity.this,
                tf, message);
        ImageView yes = dialog.findViewById(com.ap.imms.R.id.yes);
        ImageView no = dialog
                .findViewById(com.ap.imms.R.id.no);
        MiscHelpers.setVisibilityAndBindClick(yes, View.GONE, dialog, 16, no);
    }

    private void logout(View view) {
        Common.logoutService(this);
    }

    private void openDashBoard(View view) {
        final Intent i = new Intent(getApplicationContext(), DashBoard.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * A request is built only after validate passes and a connection is present; when offline
     * nothing is sent and no alert is raised here. The count is read with getTextOrEmpty, so an
     * Eggs submission still passes a value for it.
     */
    private void submitIfValid(View view) {
        if (validate()) {
            if (Common.isConnectedToInternet(EggCBActivity.this)) {
                EggCBSubmissionRequest eggCBSubmissionRequest = new EggCBSubmissionRequest(
                        Common.getUserName(), "Closing Balance", module,
                        closingBalance.getText().toString(), Common.getSchoolId(), Common.getSessionId(), Common.getVersion(), chikkiRadio, MiscHelpers.getTextOrEmpty(chikkiCountEt));
                hitSubmissionService(eggCBSubmissionRequest);
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, focusing the field concerned. The order
     * is balance present, then the '-' check, then for Chikki an expiry choice, then a count when
     * Yes is chosen. For example, Chikki with balance 40, Yes checked and an empty count fails
     * only at the last check.
     */
    private boolean validate() {
        if (ViewHelper.textLength(closingBalance) == 0) {
            AlertUser("Please enter closing balance quantity");
            closingBalance.requestFocus();
            return false;
        }
        if (ErrorMessageBuilder.hasInvalidCharacter(closingBalance, "-")) {
            AlertUser("Please enter valid cosing balance");
            closingBalance.requestFocus();
            return false;
        }
        if (module.equalsIgnoreCase("Chikki")) {
            if (radioGroupChikki.getCheckedRadioButtonId() == -1) {
                AlertUser("Please select Is chikki expired?");
                return false;
            }
        }
        if (module.equalsIgnoreCase("Chikki")) {
                if (chikkiYes.isChecked()) {
                    if (chikkiCountEt.getText().toString().equalsIgnoreCase("")) {
                        AlertUser("Please enter expired chikki count");
                        chikkiCountEt.requestFocus();
                        return false;
                    }
                }
        }
        return true;
    }

    /**
     * The Retrofit call runs asynchronously, and EggCBSubmissionCallback dismisses the dialog
     * shown here on both response and failure.
     */
    private void hitSubmissionService(EggCBSubmissionRequest eggCBSubmissionRequest) {
        Asyncdialog.show();
        ApiCall apiInterface = new RestAdapter(this).createService(ApiCall.class);
        apiInterface.submitCBData(eggCBSubmissionRequest).enqueue(new EggCBSubmissionCallback(this));
    }

    /**
     * Fetches any balance already stored for this module; unlike submission, it shows the
     * switch-on-internet alert when offline.
     */
    private void hitDataService() {
        if (Common.isConnectedToInternet(EggCBActivity.this)) {
            Asyncdialog.show();
            EggCBDataFetchingRequest eggCBDataFetchingRequest = new EggCBDataFetchingRequest(
                    Common.getUserName(), "Closing Balance Data Fetching", module, Common.getSchoolId(), Common.getSessionId(), Common.getVersion());

            ApiCall apiInterface = new RestAdapter(this).createService(ApiCall.class);
            apiInterface.getCBData(eggCBDataFetchingRequest).enqueue(new EggCBDataFetchCallback(this));
        } else {
            AlertUser(getResources().getString(com.ap.imms.R.string.switch_on_internet));

        }
    }

    private void initialisingViews() {
        TextView hmHeader = findViewById(R.id.hmHeader);
        TextView schoolIDHmHeader = findViewById(R.id.schoolIDHMHeader);
        TextView sNameHmHeader = findViewById(R.id.sNameHMHeader);
        TextView districtHmHeader = findViewById(R.id.districtHMHeader);
        // The casts assume the first school-details row and each row returned by setTextAndGetRow
        // are ArrayLists holding text at indexes 0, 1 and 5.
        if (MiscHelpers.getCountValue(hmHeader) > 0) {
            // School id, school name and district header texts
            districtHmHeader.setText((CharSequence) ((ArrayList) ErrorMessageBuilder.setTextAndGetRow(sNameHmHeader,
                    (CharSequence) ((ArrayList) ErrorMessageBuilder.setTextAndGetRow(schoolIDHmHeader,
                    (CharSequence) ((ArrayList) Common.getSchoolDetailsHM().get(0)).get(0), 0)).get(1), 0)).get(5));
        }

        // Read before the views are set up because the heading text below, and the visibility and
        // fetch steps in onCreate, depend on module.
        if (getIntent().getStringExtra("module") != null) {
            module = getIntent().getStringExtra("module");

        }
        closingBalanceText = findViewById(R.id.closingBalanceText);
        closingBalance = findViewById(R.id.closingBalance);
        submit = findViewById(R.id.submit);
        chikkiNo = findViewById(R.id.chikkiNo);
        chikkiYes = findViewById(R.id.chikkiYes);
        radioGroupChikki = findViewById(R.id.chikkiRadioGroup);
        chikkiTv = findViewById(R.id.chikkiTv);
        chikkiRadioLayout = findViewById(R.id.radioChikkiLayout);
        chikkiCountLayout = findViewById(R.id.chikkiEtLyt);
        chikkiCountEt = findViewById(R.id.chikkiCountEt);
        chikkiCountTv = findViewById(R.id.chikkiCountTV);
        monthYear = findViewById(R.id.monthYear);

        // For module Eggs this reads "Eggs " followed by the closing balance string resource.
        String cbSubmissionText = module + " " + getString(com.ap.imms.R.string.closing_balance);
        closingBalanceText.setText(cbSubmissionText);

        Calendar calendar = Calendar.getInstance();
        // Shows the current month as a three-letter month, a hyphen and a four-digit year;
        // Locale.US keeps the month name in English on any device.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM-yyyy", Locale.US);
        String formattedDate = dateFormat.format(calendar.getTime());
        monthYear.setText(formattedDate);

        // Created here so it exists before onCreate calls hitDataService, which shows it; back and
        // outside touches cannot cancel it, so only the callbacks close it.
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_egg_cbactivity);
        initialisingViews();
        // Any other module value leaves both chikki layouts as the layout file defines them.
        if (module != null && module.equalsIgnoreCase("Eggs")) {
            chikkiRadioLayout.setVisibility(View.GONE);
            chikkiCountLayout.setVisibility(View.GONE);
        } else if (module != null && module.equalsIgnoreCase("Chikki")) {
            chikkiRadioLayout.setVisibility(View.VISIBLE);
            chikkiCountLayout.setVisibility(View.VISIBLE);
        }
        // Runs after initialisingViews so module and Asyncdialog are set; the reply is delivered
        // later on the main thread, after the radio listener below is registered.
        hitDataService();
        ImageView logout = findViewById(R.id.logoutButton);
        logout.setOnClickListener(view -> logout(view));
        ImageView details = findViewById(R.id.detailsButton);
        details.setOnClickListener(view -> openDashBoard(view));
        // Yes records "Y" and shows the count field. No records "N", clears any typed count and
        // hides the field, so a stale count is not sent with No.
        radioGroupChikki.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (chikkiYes.isChecked()) {
                    chikkiRadio = "Y";
                    chikkiCountLayout.setVisibility(View.VISIBLE);
                } else if (chikkiNo.isChecked()) {
                    chikkiRadio = "N";
                    chikkiCountEt.setText("");
                    chikkiCountLayout.setVisibility(View.GONE);
                }
            }
        });
        submit.setOnClickListener(this::submitIfValid);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not only at launch, so returning to the screen repeats the rooted,
        // tampered and developer-options checks; each match shows the exit dialog.
        String integrityStatus = MyApplication.checkDeviceIntegrity(this);
        if (integrityStatus.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (integrityStatus.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        }else if (integrityStatus.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }
}
