/*
 * Records a school's sanitary napkin stock for each supplier: quantity supplied, month of supply,
 * quantity distributed and the balance left. onCreate builds the views, starts an asynchronous
 * fetch whose callback replaces dataList with the stored records, and then wires the listeners.
 * Picking a supplier in the spinner, and for the second entry a brand radio button, sets
 * supplierId, supplierName and napkinName. loadData then prefills the form from the dataList entry
 * with the matching supplier id. The two quantity watchers keep the balance at supplied minus
 * distributed, and submit runs validate before posting one datum built from the current fields.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.SanitaryNapkinsDataFetchingRequest;
import com.ap.imms.beans.SanitaryNapkinsDataFetchingResponse;
import com.ap.imms.beans.SanitaryNapkinsDataSubmissionRequest;
import com.ap.imms.beans.SanitaryNapkinsDataSubmissionResponse;
import com.ap.imms.beans.SanitaryNapkinsDatum;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import app.util.ErrorMessageBuilder;
import app.util.ViewHelper;
import base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

public class SanitaryNapkinsActivity extends BaseActivity {
    private TextView suppliedQtyTv, month, distributedQtyTv, balanceTv, balance;
    private EditText suppliedQty, distributedQty;
    private Spinner supplierSpinner;
    private ArrayList<String> spinnerList = new ArrayList<>();
    private Button submit;
    private ImageView imageView;
    /**
     * These hold "NA" until a supplier is chosen. They feed the field labels and the submitted
     * datum: spinner position 1 sets id "01" and position 2 sets "02".
     */
    private String supplierId = "NA", supplierName = "NA", napkinName = "NA";
    private RadioButton proctorRadio, niineRadio;
    private RadioGroup radioGroup;
    private LinearLayout supplierRadioLayout, linear2;
    /**
     * Package-visible so the fetch callback can dismiss it. It is shown before each request and is
     * not cancelable, so the user cannot work the form while a request runs.
     */
    ProgressDialog AsyncDialog;
    /**
     * Empty until the fetch callback swaps in the server list. If a supplier is chosen before the
     * response arrives, loadData finds no entries to prefill from.
     */
    List<SanitaryNapkinsDatum> dataList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sanitary_napkins);
        initialisingViews();
        // The request is asynchronous, so the listeners registered below can fire before dataList
        // is filled.
        hitService();


        submit.setOnClickListener(view -> {
            if (validate()) {
                hitSubmitService();
            }
        });
        suppliedQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Balance is supplied minus distributed: supplied "50" with distributed "20" shows
                // "30". When distributed is empty, the supplied text is shown as is.
                // Integer.parseInt throws NumberFormatException for any text that is not a plain
                // int.
                if (s.length() > 0) {
                    if (distributedQty.getText().toString().trim().length() > 0) {
                        int i1 = Integer.parseInt(s.toString()) - Integer.parseInt(distributedQty.getText().toString().trim());
                        balance.setText(String.valueOf(i1));
                    } else
                        balance.setText(s.toString());
                } else
                    balance.setText("0");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        distributedQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same subtraction seen from the distributed field. If supplied is empty, the
                // balance shows "0". Clearing distributed copies the supplied text, which may
                // itself be empty.
                if (s.length() > 0) {
                    if (suppliedQty.getText().toString().trim().length() > 0) {
                        int i2 = Integer.parseInt(s.toString());
                        int i1 = Integer.parseInt(suppliedQty.getText().toString().trim());
                        int i = i1 - i2;
                        balance.setText(String.valueOf(i));
                    } else
                        balance.setText("0");
                } else
                    balance.setText(suppliedQty.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        supplierSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "Select" placeholder and falls to the reset branch. Position 1
                // is a single supplier, so its name comes straight from spinnerList and the brand
                // radios are hidden and cleared.
                if (position == 1) {
                    supplierId = "01";
                    supplierName = spinnerList.get(1);
                    napkinName = spinnerList.get(1);
                    supplierRadioLayout.setVisibility(View.GONE);
                    radioGroup.clearCheck();
                    loadData();
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.hll);
                } else if (position == 2) {
                    // Position 2 covers two brands, so the names stay "NA" until a radio is
                    // checked.
                    supplierId = "02";
                    supplierName = "NA";
                    napkinName = "NA";
                    supplierRadioLayout.setVisibility(View.VISIBLE);
                    linear2.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                    // Takes the first stored record with id "02". Checking its radio fires the
                    // radio listener, which sets the names and calls loadData. A stored name other
                    // than "Procter and Gamble" selects Niine. With no such record, the form stays
                    // hidden until the user picks a brand.
                    for (int h = 0; h < dataList.size(); h++) {
                        if (supplierId.equalsIgnoreCase(dataList.get(h).getSupplierId())) {
                            if (dataList.get(h).getSupplierName().equalsIgnoreCase("Procter and Gamble")) {
                                proctorRadio.setChecked(true);
                                imageView.setVisibility(View.VISIBLE);
                                imageView.setImageResource(R.drawable.whisper);
                            } else {
                                niineRadio.setChecked(true);
                                imageView.setVisibility(View.VISIBLE);
                                imageView.setImageResource(R.drawable.niine);
                            }
                            break;
                        }
                    }
                } else {
                    // Placeholder selection: resets all supplier state and hides the brand choice,
                    // the form and the image.
                    supplierId = "NA";
                    supplierName = "NA";
                    napkinName = "NA";
                    radioGroup.clearCheck();
                    supplierRadioLayout.setVisibility(View.GONE);
                    linear2.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Fires both on a user tap and on setChecked from the spinner listener. After clearCheck
        // neither radio is checked, so neither branch runs and no state changes.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (proctorRadio.isChecked()) {
                    supplierName = "Procter and Gamble";
                    napkinName = "Whisper choice sanitary pads";
                    linear2.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.whisper);
                    loadData();

                } else if (niineRadio.isChecked()) {
                    supplierName = "Niine";
                    napkinName = "Niine sanitary pad";
                    linear2.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.niine);
                    loadData();
                }

            }
        });
        /*
        This is used to get the Month and Year from the Calendar and formatting it and display it on UI.
        */
        month.setOnClickListener(view -> {
            // The picker opens on the current month and year. Choices run from January 2020 (min
            // month 0) up to the current year.
            Calendar c = Calendar.getInstance();
            int month = c.get(Calendar.MONTH);
            int year = c.get(Calendar.YEAR);
            MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(this, this::setSelectedMonth, year, month);
            builder.setActivatedMonth(month);
            builder.setActivatedYear(year);
            builder.setMinYear(2020);
            builder.setMinMonth(0);
            builder.setMaxYear(year);
            builder.setTitle("Select Month and Year");
            builder.build().show();
        });
    }

    /**
     * selectedMonth is zero-based like Calendar.MONTH, and the day is fixed to 1. Month 0 formats
     * as "Jan-" followed by the four-digit year, and this string is what gets submitted.
     */
    void setSelectedMonth(int selectedMonth, int selectedYear) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(selectedYear, selectedMonth, 1);
        SimpleDateFormat format = new SimpleDateFormat("MMM-yyyy", Locale.US);
        String currentMonth = format.format(calendar.getTime());
        SanitaryNapkinsActivity.this.month.setText(currentMonth);
    }

    /*
    This method is used to load the data from the data coming from server
     */
    private void loadData() {
        // Setting the quantity texts below fires the watchers, so the balance is recomputed from
        // the loaded values. Entries before the match clear the fields, and the first match fills
        // them and stops. With no match the fields end up cleared. With an empty dataList the loop
        // never runs and the previous values stay.
        linear2.setVisibility(View.VISIBLE);
        suppliedQtyTv.setText("No. of " + napkinName + " supplied");
        distributedQtyTv.setText("No of " + napkinName + " distributed to children");
        balanceTv.setText("Balance No. of " + napkinName + " available in schools");
        for (int j = 0; j < dataList.size(); j++) {
            if (supplierId.equalsIgnoreCase(dataList.get(j).getSupplierId())) {
                suppliedQty.setText(dataList.get(j).getSuppliedQuantity());
                month.setText(dataList.get(j).getSuppliedMonth());
                distributedQty.setText(dataList.get(j).getDistributedQuantity());
                break;
            } else {
                suppliedQty.setText("");
                month.setText("");
                distributedQty.setText("");
            }
        }
    }

    /**
     * Info-only dialog: the yes icon dismisses it and the no icon is hidden.
     */
    final void AlertUser(String message) {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(this, font, message);
        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);
        yes.setOnClickListener(view -> dialog.dismiss());
        no.setVisibility(View.GONE);
    }

    /**
     * Checks run in order: supplied, month, distributed, then distributed not above supplied. The
     * first failure alerts and returns false. Supplied 10 with distributed 12 fails, and equal
     * values pass.
     */
    private boolean validate() {
        if (ErrorMessageBuilder.textLength(suppliedQty) == 0) {
            AlertUser("Please enter the supplied quantity");
            suppliedQty.requestFocus();
            return false;
        } else if (month.getText().toString().length() == 0) {
            AlertUser("Please select the month and year");
            return false;
        } else if (ErrorMessageBuilder.textLength(distributedQty) == 0) {
            AlertUser("Please enter the distributed quantity");
            distributedQty.requestFocus();
            return false;
        } else if (ViewHelper.getIntValue(distributedQty) > ViewHelper.getIntValue(suppliedQty)) {
            AlertUser("Distributed quantity cannot be morethan supplied quantity");
            return false;
        }

        return true;
    }

    private void initialisingViews() {
        TextView headerText = findViewById(R.id.hmHeader);
        TextView schoolIdHeader = findViewById(R.id.schoolIDHMHeader);
        TextView schoolNameHeader = findViewById(R.id.sNameHMHeader);
        TextView districtHeader = findViewById(R.id.districtHMHeader);
        AsyncDialog = new ProgressDialog(SanitaryNapkinsActivity.this);
        AsyncDialog.setCancelable(false);
        AsyncDialog.setMessage("Please wait");
        AsyncDialog.setCanceledOnTouchOutside(false);

        suppliedQtyTv = findViewById(R.id.suppliedQtyTv);
        month = findViewById(R.id.month);
        distributedQtyTv = findViewById(R.id.distributedQtyTv);
        balanceTv = findViewById(R.id.balanceTv);
        balance = findViewById(R.id.balance);

        suppliedQty = findViewById(R.id.suppliedQty);
        distributedQty = findViewById(R.id.distributedQty);

        radioGroup = findViewById(R.id.radioGroup);
        proctorRadio = findViewById(R.id.proctorRadio);
        niineRadio = findViewById(R.id.niineRadio);

        supplierSpinner = findViewById(R.id.supplierSpinner);
        supplierRadioLayout = findViewById(R.id.supplierRadioLayout);
        linear2 = findViewById(R.id.linear2);
        submit = findViewById(R.id.submit);
        imageView = findViewById(R.id.imageView);
        imageView.setVisibility(View.GONE);

        //initialising the spinner values
        spinnerList = new ArrayList<>();
        spinnerList.add("Select");
        spinnerList.add("HLL Sanitary Pads");
        spinnerList.add("Procter and Gamble/Niine");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item, spinnerList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        supplierSpinner.setAdapter(adapter);
        headerText.setText(R.string.sanitary_napkins);
        // The header comes from the first row of the school details: indexes 0, 1 and 5 are shown
        // as id, name and district. It is skipped when that list is empty.
        if (Common.getSchoolDetailsHM().size() > 0) {
            schoolIdHeader.setText((CharSequence) ((ArrayList<?>) Common.getSchoolDetailsHM().get(0)).get(0));
            schoolNameHeader.setText((CharSequence) ((ArrayList<?>) Common.getSchoolDetailsHM().get(0)).get(1));
            districtHeader.setText((CharSequence) ((ArrayList<?>) Common.getSchoolDetailsHM().get(0)).get(5));
        }

    }

    /**
     * With no connection, nothing is sent and no message is shown, so dataList stays empty. The
     * reply is handled by SanitaryNapkinsFetchCallback, which updates this activity's dataList.
     */
    private void hitService() {
        if (Common.isConnectedToInternet(SanitaryNapkinsActivity.this)) {
            AsyncDialog.show();
            SanitaryNapkinsDataFetchingRequest request = new SanitaryNapkinsDataFetchingRequest(Common.getUserName(),
                    "Sanitary Napkins Data Fetching", Common.getSchoolId(), Common.getSessionId(), Common.getVersion());
            Call<SanitaryNapkinsDataFetchingResponse> call = new RestAdapter(this).createService(ApiCall.class).getSanitaryNapkinsData(request);
            call.enqueue(new SanitaryNapkinsFetchCallback(this));
        }
    }

    /**
     * Sends one datum for the selected supplier only, built from the raw field texts. The reply
     * goes to SanitaryNapkinsSubmitCallback. With no connection, nothing is sent.
     */
    private void hitSubmitService() {
        if (Common.isConnectedToInternet(SanitaryNapkinsActivity.this)) {
            AsyncDialog.show();
            ArrayList<SanitaryNapkinsDatum> datumList = new ArrayList<>();
            datumList.add(new SanitaryNapkinsDatum(supplierId, supplierName, suppliedQty.getText().toString(), month.getText().toString(), distributedQty.getText().toString()));

            SanitaryNapkinsDataSubmissionRequest request = new SanitaryNapkinsDataSubmissionRequest(Common.getUserName(),
                    "Sanitary Napkins Data Submission", Common.getSchoolId(), Common.getSessionId(), Common.getVersion(), datumList);
            Call<SanitaryNapkinsDataSubmissionResponse> call = new RestAdapter(this).createService(ApiCall.class).submitSanitaryNapkinsData(request);
            call.enqueue(new SanitaryNapkinsSubmitCallback(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume. Each of the three listed statuses shows an exit dialog, and any
        // other status lets the screen continue.
        String status = MyApplication.checkDeviceIntegrity(SanitaryNapkinsActivity.this);
        if (status.equalsIgnoreCase("Rooted")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(SanitaryNapkinsActivity.this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (status.equalsIgnoreCase("Tampered")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(SanitaryNapkinsActivity.this, "This app has been tampered. The application will not run");
        } else if (status.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(SanitaryNapkinsActivity.this, "Please disable Developer Options to use the app.");
        }

    }

}
