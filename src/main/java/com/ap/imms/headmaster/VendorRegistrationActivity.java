/*
 * Lets a school enter or edit its vendor's registration details and sends them to the server.
 * onCreate binds the views and the shared progress dialog, then enqueues a fetch whose callback
 * prefills the form and picks the submit or update button. Both buttons run validate, which copies
 * every field into the s_ strings and stops at the first bad one; submitVendorRegistration then
 * builds one request from those strings and the session values in Common. The Aadhaar field shows
 * only masked text, so a TextWatcher keeps the real digits in adhaarNumInstance and s_aadharNo;
 * the number is encrypted before sending and decrypted after fetching.
 */
package com.ap.imms.headmaster;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ErrorMessageBuilder;
import app.util.ViewHelper;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.VendorRegDataFetchRequest;
import com.ap.imms.beans.VendorRegDataFetchResponse;
import com.ap.imms.beans.VendorRegDataSubRequest;
import com.ap.imms.beans.VendorRegDataSubResponse;
import com.ap.imms.helper.AESEncryption;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.Verhoeff;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;

import logging.RequestLogger;
import base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Pattern;

import retrofit2.Call;

public class VendorRegistrationActivity extends BaseActivity {

    /**
     * Form inputs, written directly by VendorDetailsFetchCallback from the same package.
     */
    EditText vendorName, fatherHusbandName, panNo, aadharNo, tanNo, tinNo, serviceTaxNo,
            address1, address2, address3, city, state,
            country, district, pincode, mobile, phone, email,
            bankname, ifsccode, accountNumber;
    /**
     * Date of birth, set by the date picker as d-M-yyyy or by the fetch callback; keyboard input
     * is turned off for it.
     */
    TextView date;
    Button btn_submit, btn_update;

    /**
     * Trimmed copies taken by validate and read by submitVendorRegistration, so a submit sends the
     * values just checked. s_aadharNo is kept by the Aadhaar TextWatcher instead, because the
     * field itself holds mask characters.
     */
    String s_vendorName, s_FatherHusbandName, s_dob, s_panNo, s_aadharNo, s_tanNo, s_tinNo, s_serviceTaxNo,
            s_address1, s_address2, s_address3, s_city, s_country, s_state, s_district, s_pincode,
            s_mobile, s_phone, s_email, s_bankname, s_ifsccode, s_accountNumber;
    SimpleDateFormat obj;
    /**
     * Start date for the picker, refreshed to today on each click.
     */
    private int mYear, mMonth, mDay;
    String toDay;
    /**
     * Non-cancelable progress dialog shown before each request; the callbacks dismiss it on every
     * reply or failure, and submitVendorRegistration dismisses it itself when encryption fails.
     */
    ProgressDialog AsyncDialog;
    /**
     * Decrypted Aadhaar number from the last fetch, used to seed both digit builders.
     */
    String resposneAadhaar;
    /**
     * Real Aadhaar digits behind the masked field; the watcher edits both builders at the same
     * indexes and the fetch callback replaces both.
     */
    StringBuilder adhaarNumInstance = new StringBuilder(), responseAdhaarNumInstance = new StringBuilder();

    /**
     * Message alert used by validate, the submit path and both callbacks; the yes and no buttons
     * go to ViewHelper.bindAlertButtons together with View.GONE.
     */
    final void AlertUser(String message) {

        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
        CustomAlert customAlert = new CustomAlert();
        Dialog dialog = customAlert.showAlertDialog(VendorRegistrationActivity.this, typeface, message);

        ImageView yes = dialog.findViewById(R.id.yes);
        ViewHelper.bindAlertButtons(yes, View.GONE, dialog, 22, dialog.findViewById(R.id.no));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_registration);

        // initialisingViews must run first because checkVendorReg shows the AsyncDialog created
        // there. The fetch reply is delivered later on the main thread, after onCreate returns, so
        // the Aadhaar watcher added below is in place when the callback sets the masked number.
        initialisingViews();
        checkVendorReg();

        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today and cannot go past now, so no future birth date can be
                // chosen.
                final Calendar c = Calendar.getInstance();
                Calendar startTime = Calendar.getInstance();
                mYear = startTime.get(Calendar.YEAR);
                mMonth = startTime.get(Calendar.MONTH);
                mDay = startTime.get(Calendar.DAY_OF_MONTH);
                obj = new SimpleDateFormat("yyyy-MM-dd");
                toDay = obj.format(Calendar.getInstance().getTime());
                c.add(Calendar.DATE, 0);

                DatePickerDialog dialog = new DatePickerDialog(VendorRegistrationActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                                // monthOfYear is zero-based, hence +1; there is no zero padding,
                                // so 5 March 1990 becomes 5-3-1990, the text validate copies into
                                // s_dob.
                                date.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);

                            }
                        }, mYear, mMonth, mDay);
                dialog.show();

                dialog.getDatePicker().setMaxDate(c.getTimeInMillis());

            }
        });

        // Keeps the real digits in adhaarNumInstance while the field shows the first eight as X
        aadharNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    // Cursor index after the edit, used to locate the characters that were added
                    // or removed.
                    int position = aadharNo.getSelectionStart();
                    // Removed while the text is rewritten so the setText below does not re-enter
                    // this method; added back at the end.
                    aadharNo.removeTextChangedListener(this);
                    String value = s.toString();
                    // If a single character is left as the first digit typed, both builders
                    // restart from it; after a deletion they keep the remaining real digit.
                    if (value.length() == 1) {
                        if (value.length() < adhaarNumInstance.length()) {
                            adhaarNumInstance.deleteCharAt(position);
                            responseAdhaarNumInstance.deleteCharAt(position);
                        } else {
                            adhaarNumInstance = new StringBuilder(value);
                            responseAdhaarNumInstance = new StringBuilder(value);
                        }
                    } else if (value.length() > adhaarNumInstance.length()) {

                        // Added characters sit just left of the cursor and are still the typed or
                        // pasted digits, because only the older characters show as X. Example:
                        // builder 1234 with field XXXX; typing 5 at the end gives position 5 and
                        // inserts "5" at index 4.
                        int added = value.length() - adhaarNumInstance.length();
                        adhaarNumInstance.insert(position - added, value.substring(position - added, position));
                        responseAdhaarNumInstance.insert(position - added, value.substring(position - added, position));
                    } else if (value.length() < adhaarNumInstance.length()) {
                        // A shorter field means a deletion, and the removed character sat at the
                        // cursor index. Example: builder 123456789 showing XXXXXXXX9, backspace at
                        // the end leaves position 8, and deleteCharAt(8) gives 12345678.
                        adhaarNumInstance.deleteCharAt(position);
                        responseAdhaarNumInstance.deleteCharAt(position);
                    }

                    // s_aadharNo is the value validate checks and submitVendorRegistration
                    // encrypts.
                    s_aadharNo = String.valueOf(adhaarNumInstance);

                    StringBuilder output = new StringBuilder();
                    // The first eight characters show as X and the rest as typed, so 123456789012
                    // shows as XXXXXXXX9012 and five digits show as XXXXX.
                    if (s_aadharNo.length() <= 8) {
                        for (int i = 0; i < s_aadharNo.length(); i++) {
                            output.append("X");
                        }
                    } else {
                        for (int i = 0; i < 8; i++) {
                            output.append("X");
                        }
                        output.append(s_aadharNo.substring(8));
                    }

                    aadharNo.setText(output.toString());
                    aadharNo.setSelection(output.length());

                    // The final cursor is where the edit left it, not the end set just above.
                    aadharNo.setSelection(position);
                    aadharNo.addTextChangedListener(this);
                } else {
                    // Clearing the field resets both builders and s_aadharNo, so validate reports
                    // the Aadhaar number as missing.
                    adhaarNumInstance = new StringBuilder();
                    responseAdhaarNumInstance = new StringBuilder();
                    s_aadharNo = "";

                }
            }

        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a rooted, tampered or developer-options device gets an exit
        // alert even when returning from another screen; any other result lets the screen run.
        String conditon = MyApplication.checkDeviceIntegrity(this);
        if (conditon.equalsIgnoreCase("Rooted")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(VendorRegistrationActivity.this,
                    "The device has been rooted. The application won't run on rooted devices.");
        } else if (conditon.equalsIgnoreCase("Tampered")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this,
                    "This app has been tampered. The application will not run");
        } else if (conditon.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this,
                    "Please disable Developer Options to use the app.");
        }
    }

    /**
     * Fetches the school's saved vendor details. VendorDetailsFetchCallback prefills the form
     * and picks which button shows. Without a connection, only an alert with the no button
     * appears.
     */
    private void checkVendorReg(){
        if (Common.isConnectedToInternet(VendorRegistrationActivity.this)) {
            // Shown before enqueue; VendorDetailsFetchCallback dismisses it in both onResponse and
            // onFailure.
            AsyncDialog.show();
            VendorRegDataFetchRequest vendorRegDataFetchRequest = new VendorRegDataFetchRequest();
            vendorRegDataFetchRequest.setModule("Vendor Registration Data Fetching");
            vendorRegDataFetchRequest.setSchoolId(Common.getSchoolId());
            vendorRegDataFetchRequest.setSessionId(Common.getSessionId());
            vendorRegDataFetchRequest.setUserID(Common.getUserName());
            vendorRegDataFetchRequest.setVersion(Common.getVersion());


            new RequestLogger().logRequest(vendorRegDataFetchRequest);
            RestAdapter adapter = new RestAdapter(VendorRegistrationActivity.this);
            ApiCall apiCall = adapter.createService(ApiCall.class);
            Call<VendorRegDataFetchResponse> call = apiCall.getVendorRegDetails(vendorRegDataFetchRequest);
            // The callback holds this activity and fills its fields directly.
            call.enqueue(new VendorDetailsFetchCallback(this));
        } else {
            Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
            CustomAlert customAlert = new CustomAlert();
            Dialog dialog = customAlert.showAlertDialog(VendorRegistrationActivity.this, typeface, getResources().getString(R.string.switch_on_internet));

            ImageView yes = dialog.findViewById(R.id.yes);

            ImageView no = dialog.findViewById(R.id.no);
            yes.setVisibility(View.GONE);
            // Tapping no dismisses the alert and finishes this screen instead of leaving the form
            // unfetched.
            no.setOnClickListener(v -> finishAfterDismiss(this, dialog, v));
        }

    }

    private void initialisingViews() {

        TextView hmHeader, schoolId, sName, districtHeader;
        hmHeader = findViewById(R.id.hmHeader);
        schoolId = (TextView) findViewById(R.id.schoolIDHMHeader);
        sName = (TextView) findViewById(R.id.sNameHMHeader);
        districtHeader = (TextView) findViewById(R.id.districtHMHeader);
        hmHeader.setText(R.string.vendor_registration);

            // Header values come from the first entry of Common.getSchoolDetailsHM(); with an
            // empty list the header fields are not set.
            if (Common.getSchoolDetailsHM().size() > 0) {
                ArrayList schoolRow = (ArrayList) ErrorMessageBuilder.setTextAndGetRow(schoolId,
                        (CharSequence) ((ArrayList) Common.getSchoolDetailsHM().get(0)).get(0), 0);
                schoolRow = (ArrayList) ErrorMessageBuilder.setTextAndGetRow(sName, (CharSequence) schoolRow.get(1), 0);
                districtHeader.setText((CharSequence) schoolRow.get(5));

            }
        vendorName = (EditText) findViewById(R.id.vendor_name);
        fatherHusbandName = (EditText) findViewById(R.id.father_husband_name);
        panNo = (EditText) findViewById(R.id.pannumber);
        aadharNo = (EditText) findViewById(R.id.aadharnumber);
        tanNo = (EditText) findViewById(R.id.tannumber);
        tinNo = (EditText) findViewById(R.id.tinnumber);
        serviceTaxNo = (EditText) findViewById(R.id.servicetaxnumber);
        address1 = (EditText) findViewById(R.id.address1);
        address2 = (EditText) findViewById(R.id.address2);
        address3 = (EditText) findViewById(R.id.address3);
        city = (EditText) findViewById(R.id.city);
        country = (EditText) findViewById(R.id.country);
        state = (EditText) findViewById(R.id.state);
        district = (EditText) findViewById(R.id.district);
        pincode = (EditText) findViewById(R.id.pincode);
        mobile = (EditText) findViewById(R.id.mobile);
        phone = (EditText) findViewById(R.id.phone);
        email = (EditText) findViewById(R.id.email);
        bankname = (EditText) findViewById(R.id.bankname);
        ifsccode = (EditText) findViewById(R.id.ifsccode);
        accountNumber = (EditText) findViewById(R.id.accountnumber);
        btn_submit = findViewById(R.id.submit);
        btn_update = findViewById(R.id.update);
        // Created here, before checkVendorReg shows it; back and touch-outside cancelling are off,
        // so only code dismisses it.
        AsyncDialog = new ProgressDialog(VendorRegistrationActivity.this);
        AsyncDialog.setMessage("Please wait...");
        AsyncDialog.setCancelable(false);
        AsyncDialog.setCanceledOnTouchOutside(false);
        // Update and submit share one path: both validate and send the same submission request,
        // and no update flag is set here.
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validate()) {
                    submitVendorRegistration();
                }
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validate()) {
                    submitVendorRegistration();
                }
            }
        });
        // TYPE_NULL keeps the soft keyboard away, so the date changes only through the picker set
        // up in onCreate or the fetch callback.
        date = (TextView) findViewById(R.id.dateofbirth);
        date.setClickable(true);
        date.setFocusable(true);
        date.setInputType(InputType.TYPE_NULL);
        ImageView details= findViewById(R.id.detailsButton);
        // Opens DashBoard with FLAG_ACTIVITY_CLEAR_TOP through the static openDashboard.
        details.setOnClickListener(v -> openDashboard(this, v));
        ImageView logout = findViewById(R.id.logoutButton);
        logout.setOnClickListener(v -> logout(this, v));
    }

    /**
     * Reads the s_ fields, so it must run only after validate returned true.
     */
    private void submitVendorRegistration() {
        if (Common.isConnectedToInternet(VendorRegistrationActivity.this)) {
            // From here on, VendorDetailsSubmitCallback or the encryption failure below dismisses
            // the progress dialog.
            AsyncDialog.show();
            VendorRegDataSubRequest vendorRegDataSubRequest = new VendorRegDataSubRequest();
            vendorRegDataSubRequest.setModule("Vendor Registration Data Submission");
            vendorRegDataSubRequest.setSchoolId(Common.getSchoolId());
            vendorRegDataSubRequest.setSessionId(Common.getSessionId());
            vendorRegDataSubRequest.setUserID(Common.getUserName());
            vendorRegDataSubRequest.setVersion(Common.getVersion());
            vendorRegDataSubRequest.setVendorName(s_vendorName);
            vendorRegDataSubRequest.setFatherHusbandName(s_FatherHusbandName);
            vendorRegDataSubRequest.setPANNumber(s_panNo);
            vendorRegDataSubRequest.setTANNumber(s_tanNo);
            vendorRegDataSubRequest.setTINNumber(s_tinNo);
            vendorRegDataSubRequest.setServiceTaxNo(s_serviceTaxNo);
            vendorRegDataSubRequest.setAddress1(s_address1);
            vendorRegDataSubRequest.setAddress2(s_address2);
            vendorRegDataSubRequest.setAddress3(s_address3);
            vendorRegDataSubRequest.setCity(s_city);
            vendorRegDataSubRequest.setCountry(s_country);
            vendorRegDataSubRequest.setState(s_state);
            vendorRegDataSubRequest.setDistrict(s_district);
            vendorRegDataSubRequest.setPincode(s_pincode);
            vendorRegDataSubRequest.setMobile(s_mobile);
            vendorRegDataSubRequest.setPhone(s_phone);
            vendorRegDataSubRequest.setEmail(s_email);
            vendorRegDataSubRequest.setBankName(s_bankname);
            vendorRegDataSubRequest.setIFSCCode(s_ifsccode);
            vendorRegDataSubRequest.setAccountNumber(s_accountNumber);

            try {
                // If encryption throws, no call is made and no callback will run, so the progress
                // dialog is dismissed here before the alert.
                vendorRegDataSubRequest.setAadhaarNumber(AESEncryption.encrypt(s_aadharNo));
            } catch (Exception e) {
                AsyncDialog.dismiss();
                AlertUser("Something went wrong. Please try again");
                return;
            }

            vendorRegDataSubRequest.setDob(s_dob);

            RestAdapter adapter = new RestAdapter(VendorRegistrationActivity.this);
            ApiCall apiCall = adapter.createService(ApiCall.class);
            Call<VendorRegDataSubResponse> call = apiCall.submitVendorRegDetails(vendorRegDataSubRequest);

            // Logged after the call is created and before it is enqueued; creating the call sends
            // nothing.
            new RequestLogger().logRequest(vendorRegDataSubRequest);
            call.enqueue(new VendorDetailsSubmitCallback(this));
        } else {
            Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
            CustomAlert customAlert = new CustomAlert();
            Dialog dialog = customAlert.showAlertDialog(VendorRegistrationActivity.this, typeface, getResources().getString(R.string.switch_on_internet));

            ImageView yes = dialog.findViewById(R.id.yes);

            ImageView no = dialog.findViewById(R.id.no);
            yes.setVisibility(View.GONE);
            // Unlike the fetch path, tapping no only dismisses the alert and keeps the entered
            // form.
            no.setOnClickListener(v -> dismissDialog(dialog, v));
        }
    }

    /**
     * Copies every field into the s_ strings, then checks them in form order; the first failure
     * shows its alert, usually moves focus to that field, and returns false. Most length checks
     * are minimums only.
     */
    private boolean validate() {
        s_vendorName = ViewHelper.trimmedText(vendorName);
        s_FatherHusbandName = ViewHelper.trimmedText(fatherHusbandName);
        s_dob = date.getText().toString().trim();
        s_panNo = ViewHelper.trimmedText(panNo);
        s_tanNo = ViewHelper.trimmedText(tanNo);
        s_tinNo = ViewHelper.trimmedText(tinNo);
        s_serviceTaxNo = ViewHelper.trimmedText(serviceTaxNo);
        s_address1 = ViewHelper.trimmedText(address1);
        s_address2 = ViewHelper.trimmedText(address2);
        s_address3 = ViewHelper.trimmedText(address3);
        s_city = ViewHelper.trimmedText(city);
        s_country = ViewHelper.trimmedText(country);
        s_state = ViewHelper.trimmedText(state);
        s_district = ViewHelper.trimmedText(district);
        s_pincode = ViewHelper.trimmedText(pincode);
        s_mobile = ViewHelper.trimmedText(mobile);
        s_phone = ViewHelper.trimmedText(phone);
        s_email = ViewHelper.trimmedText(email);
        s_bankname = ViewHelper.trimmedText(bankname);
        s_ifsccode = ViewHelper.trimmedText(ifsccode);
        s_accountNumber = ViewHelper.trimmedText(accountNumber);

        // Five letters, four digits, one letter, matched against the whole string, e.g.
        // ABCDE1234F; with the length check below, a passing PAN has exactly ten characters.
        String panValidation = "[A-Za-z]{5}[0-9]{4}[A-Za-z]{1}";
        Pattern panPattern = Pattern.compile(panValidation);

        // Accepts any text with an @ that has at least one character on each side.
        String emailValidation = "^(.+)@(.+)$";
        Pattern emailPattern = Pattern.compile(emailValidation);

        if (s_vendorName.isEmpty()) {
            AlertUser("Please Enter Vendor Name");
            vendorName.requestFocus();
            return false;
        } else if (s_FatherHusbandName.isEmpty()) {
            AlertUser("Please Enter Father/Husband Name");
            fatherHusbandName.requestFocus();
            return false;
        } else if (s_dob.isEmpty()) {
            AlertUser("Please select Date of Birth");
            date.requestFocus();
            return false;
        } else if (s_panNo.isEmpty()) {
            AlertUser("Please Enter PAN Number");
            panNo.requestFocus();
            return false;
        } else if (s_panNo.length() < 10) {
            AlertUser("Please Enter PAN Number");
            panNo.requestFocus();
            return false;
        } else if (!panPattern.matcher(s_panNo).matches()) {
            AlertUser("Enter valid pan number");
            return false;
        }else if (s_aadharNo == null || s_aadharNo.isEmpty()) {
            AlertUser("Please enter Aadhaar Number");
            aadharNo.requestFocus();
            return false;
        } else if(s_aadharNo.length()<12){
            AlertUser("Please enter valid Aadhaar Number");
            aadharNo.requestFocus();
            return false;
        }else if(!Verhoeff.validateVerhoeff(s_aadharNo)){
            AlertUser("Please enter valid Aadhaar Number");
            return false;
        }else if (s_tanNo.isEmpty()) {
            AlertUser("Please Enter TAN Number");
            tanNo.requestFocus();
            return false;
        } else if (s_tinNo.isEmpty()) {
            AlertUser("Please Enter TIN Number");
            tinNo.requestFocus();
            return false;
        } else if (s_serviceTaxNo.isEmpty()) {
            AlertUser("Please Enter Service Tax Number");
            serviceTaxNo.requestFocus();
            return false;
        } else if (s_address1.isEmpty()) {
            AlertUser("Please Enter address 1 ");
            address1.requestFocus();
            return false;
        } else if (s_city.isEmpty()) {
            AlertUser("Please Enter City");
            city.requestFocus();
            return false;
        } else if (s_country.isEmpty()) {
            AlertUser("Please Enter Country");
            country.requestFocus();
            return false;
        } else if (s_state.isEmpty()) {
            AlertUser("Please Enter State");
            state.requestFocus();
            return false;
        } else if (s_district.isEmpty()) {
            AlertUser("Please Enter District");
            district.requestFocus();
            return false;
        } else if (s_pincode.isEmpty()) {
            AlertUser("Please Enter Pincode");
            pincode.requestFocus();
            return false;
        }else if (s_pincode.length() <6) {
            AlertUser("Please Enter valid Pincode");
            pincode.requestFocus();
            return false;
        }else if (Integer.parseInt(s_pincode.substring(0,1)) == 0 || Integer.parseInt(s_pincode.substring(0,1)) == 7
                || Integer.parseInt(s_pincode.substring(0,1)) == 8|| Integer.parseInt(s_pincode.substring(0,1)) == 9) {
            AlertUser("Pincode should start with 1-6");
            pincode.requestFocus();
            return false;
        }  else if (s_mobile.isEmpty()) {
            AlertUser("Please Enter Mobile Number");
            return false;
        } else if (s_mobile.length() <10) {
            AlertUser("Please Enter valid Mobile Number");
            return false;
        }else if (Long.parseLong(s_mobile) == 6666666666l
                || Long.parseLong(s_mobile) == 7777777777l
                || Long.parseLong(s_mobile) == 8888888888l
                || Long.parseLong(s_mobile) == 9999999999l) {
            AlertUser("Invalid Mobile Number");
            mobile.requestFocus();
            return false;
        }
        else if (Integer.parseInt(s_mobile.substring(0,1)) == 0 || Integer.parseInt(s_mobile.substring(0,1)) == 1
                || Integer.parseInt(s_mobile.substring(0,1)) == 2|| Integer.parseInt(s_mobile.substring(0,1)) == 3 || Integer.parseInt(s_mobile.substring(0,1)) == 4|| Integer.parseInt(s_mobile.substring(0,1)) == 5) {
            AlertUser("Mobile Number start with 9 or 8 or 7 or 6");
            mobile.requestFocus();
            return false;
        } else if (s_phone.isEmpty()) {
            AlertUser("Please Enter Phone Number");
            phone.requestFocus();
            return false;
        } else if (s_phone.length() < 10) {
            AlertUser("Please Enter valid Phone Number");
            phone.requestFocus();
            return false;
        } else if (Long.parseLong(s_phone) == 6666666666l
                || Long.parseLong(s_phone) == 7777777777l
                || Long.parseLong(s_phone) == 8888888888l
                || Long.parseLong(s_phone) == 9999999999l) {
            AlertUser("Invalid Mobile Number");
            phone.requestFocus();
            return false;
        }
        else if (Integer.parseInt(s_phone.substring(0,1)) == 0 || Integer.parseInt(s_phone.substring(0,1)) == 1
                || Integer.parseInt(s_phone.substring(0,1)) == 2|| Integer.parseInt(s_phone.substring(0,1)) == 3 || Integer.parseInt(s_phone.substring(0,1)) == 4|| Integer.parseInt(s_phone.substring(0,1)) == 5) {
            AlertUser("Mobile Number start with 9 or 8 or 7 or 6");
            phone.requestFocus();
            return false;
        }else if (s_email.isEmpty()) {
            AlertUser("Please Enter email");
            email.requestFocus();
            return false;
        } else if (!emailPattern.matcher(s_email).matches()) {
            AlertUser("Enter valid mail id");
            return false;
        } else if (s_bankname.isEmpty()) {
            AlertUser("Please Enter bank name");
            bankname.requestFocus();
            return false;
        } else if (s_ifsccode.isEmpty()) {
            AlertUser("Please Enter IFSC code");
            ifsccode.requestFocus();
            return false;
        } else if(s_ifsccode.length()<11){
            AlertUser("Please Enter valid IFSC code");
            ifsccode.requestFocus();
            return false;
        }else if (s_accountNumber.isEmpty()) {
            AlertUser("Please Enter account Number");
            accountNumber.requestFocus();
            return false;
        }else if (s_accountNumber.length()<11) {
            AlertUser("Please Enter account Number");
            accountNumber.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * The static methods below let lambdas reach private methods by passing the activity or
     * dialog; none of them reads the View argument.
     */
    public static void dismissDialog(Dialog dialog, View view){
        dismissAlertDialog(dialog,view);
    }

    public static void logout(VendorRegistrationActivity vendorRegistrationActivity, View view) {

        vendorRegistrationActivity.logoutUser(view);
    }

    public static void dismissSubmitDialog(Dialog dialog, View view) {
        dismissSubmitAlert(dialog,view);
    }

    public static void finishAfterDismiss(VendorRegistrationActivity vendorRegistrationActivity, Dialog dialog, View view) {
        vendorRegistrationActivity.dismissAndFinishActivity(dialog,view);
    }

    public static void openDashboard(VendorRegistrationActivity vendorRegistrationActivity, View view) {
        vendorRegistrationActivity.openDashboardScreen(view);
    }

    private static void dismissAlertDialog(Dialog dialog, View view) {
        dialog.dismiss();

    }

    /**
     * Used by the offline fetch alert and the fetch callback's failure alert; the screen closes
     * without sending anything.
     */
    private void dismissAndFinishActivity(Dialog dialog, View view) {
        dialog.dismiss();
        finish();

    }

    /**
     * This activity is not finished, so it stays in the back stack unless FLAG_ACTIVITY_CLEAR_TOP
     * removes it because DashBoard already sits below it.
     */
    private void openDashboardScreen(View view) {
        Intent intent = new Intent(this.getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Logout is passed to Common.logoutService with this activity.
     */
    private void logoutUser(View view) {
        Common.logoutService(VendorRegistrationActivity.this);
    }

    private static void dismissSubmitAlert(Dialog dialog, View view) {
        dialog.dismiss();

    }
}
