/*
 * A screen for choosing a donation item from a server-supplied list, entering a required quantity
 * and sending both to the server. onCreate builds the views and header, asks for the item list
 * through hitItemDetailsFetchService, and wires the submit button so that validate must pass
 * before hitDonationsReqSubmitService runs. The two callback classes in this package read and
 * write donationItemDetails, spinnerList, itemSpinner and AsyncDialog directly, so those fields
 * stay package-visible and initViews must create them before any request is sent. The spinner
 * listener keeps itemName and itemId matched to the chosen entry, and both go out with the
 * quantity text.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.util.ErrorMessageBuilder;
import app.util.ViewHelper;

import base.BaseActivity;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.DonationItemDetails;
import com.ap.imms.beans.DonationItemDetailsResponse;
import com.ap.imms.beans.DonationItemsDetailsRequest;
import com.ap.imms.beans.DonationsRequiredSubmissionRequest;
import com.ap.imms.beans.DonationsRequiredSubmissionResponse;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;

public class DonationsRequiredActivity extends BaseActivity  {
    private ImageView logoutBtn;
    private ImageView homeImage;
    private Button submitBtn;
    /**
     * Filled by DonationItemsFetchCallback; list index i matches spinner position i + 1 because of
     * the leading "Select" entry.
     */
    List<DonationItemDetails> donationItemDetails = new ArrayList<>();
    Spinner itemSpinner;
    private TextInputLayout itemQuantReq;
    ArrayList<String> spinnerList = new ArrayList<>();
    /**
     * Shared with both callbacks, which dismiss it when a reply or failure arrives; it is shown
     * just before each request is enqueued.
     */
    ProgressDialog AsyncDialog;
    /**
     * Both start empty and change only when a real item is picked, so they keep the last pick
     * until another one is made.
     */
    private String itemName = "";
    private String itemId = "";
    private void initViews() {
        TextView hmHeaderView = (TextView) findViewById(R.id.hmHeader);
        TextView schoolId = (TextView) findViewById(R.id.schoolIDHMHeader);
        TextView schoolNameView = (TextView) findViewById(R.id.sNameHMHeader);
        TextView districtView = (TextView) findViewById(R.id.districtHMHeader);
        // Runs only when bindHeader returns a positive value. Read from the inside out: element 0
        // of the first school-details row goes to schoolId, element 1 of the list returned by that
        // call goes to schoolNameView, and element 5 of the next returned list goes to
        // districtView.
        if(ViewHelper.bindHeader(hmHeaderView) > 0) {
            districtView.setText((CharSequence) ((ArrayList) ErrorMessageBuilder.setTextAndGetRow(schoolNameView,
                    (CharSequence) ((ArrayList) ErrorMessageBuilder.setTextAndGetRow(schoolId,
                    (CharSequence) ((ArrayList) Common.getSchoolDetailsHM().get(0)).get(0), 0)).get(1), 0)).get(5));
        }

        AsyncDialog = new ProgressDialog(this);
        AsyncDialog.setMessage("Please wait...");
        // Neither the back button nor an outside touch closes the progress dialog, so only the
        // callbacks' dismiss calls end it.
        AsyncDialog.setCancelable(false);
        AsyncDialog.setCanceledOnTouchOutside(false);
        logoutBtn = (ImageView) findViewById(R.id.logoutButton);
        homeImage = (ImageView) findViewById(R.id.detailsButton);
        itemSpinner = (Spinner) findViewById(R.id.itemsSpinner);
        itemQuantReq = (TextInputLayout) findViewById(R.id.quantReq);
        submitBtn = (Button) findViewById(R.id.donationReqSubmit);
        itemSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 holds the "Select" text and is skipped. Any other position p maps to
                // donationItemDetails index p - 1, so position 2 reads the second item. The
                // case-insensitive text check also skips a real item whose name equals "Select".
                if(!adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("Select")) {
                     itemName= DonationsRequiredActivity.this.donationItemDetails.get(position-1).getItemName();
                     itemId = donationItemDetails.get(position - 1).getItemId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Shows text in an alert where only the no button remains, and that button just closes the
     * alert and leaves the screen open, unlike the network alerts that also finish the activity.
     */
    private void AlertUser(String text)
    {

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");

        Dialog alertDialog =  new CustomAlert().showAlertDialog(this,font,text);
        ImageView yes_btn_alert = (ImageView) alertDialog.findViewById(R.id.yes);
        ImageView no_btn_alert = (ImageView) alertDialog.findViewById(R.id.no);
        yes_btn_alert.setVisibility(View.GONE);

        no_btn_alert.setOnClickListener(v -> dismissAlertDialogAction(alertDialog, v));
    }
    private static void dismissAlertDialogAction(Dialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donations_required);
        initViews();
        logoutBtn.setOnClickListener(v -> logoutClickAction(v));
        homeImage.setOnClickListener(v -> openDashboardClickAction(v));
        // Starts the item list request; its reply arrives later through DonationItemsFetchCallback
        // and fills the spinner.
        hitItemDetailsFetchService();
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A request is sent only when every validation check passes; a failed check has
                // already shown its own alert.
                if(validate())
                {
                    hitDonationsReqSubmitService();
                }
            }
        });
    }
    private void openDashboardClickAction(View v) {
        Intent intent = new Intent(this.getApplicationContext() , DashBoard.class);
        // FLAG_ACTIVITY_CLEAR_TOP returns to a DashBoard already in the task by closing the
        // activities above it, this one included.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    /**
     * The checks run in order: item chosen, quantity not empty, quantity a whole number that fits
     * in an int, quantity above zero. The empty
     * check comes before Integer.parseInt because parseInt throws on an empty string. Only the
     * first failing check shows a message.
     */
    private boolean validate()
    {
        // Examples: "12a" fails the parse check, "3000000000" exceeds Integer.MAX_VALUE and fails
        // it too, "0" and "-4" parse but fail the last check, and "5" returns true.
        // Objects.requireNonNull throws a NullPointerException if the layout has no EditText.
        if(itemSpinner.getSelectedItemPosition()==0)
        {
            AlertUser("Please Select an item");
            return false;

        }
        else if(Objects.requireNonNull(itemQuantReq.getEditText()).getText().toString().length() <= 0)
        {
            AlertUser("Please enter the quantity required");
            return false;
        }
        else if(!isParsableInt(itemQuantReq.getEditText().getText().toString()))
        {
            AlertUser("Please enter a valid quantity");
            return false;
        }
        else if(Integer.parseInt(itemQuantReq.getEditText().getText().toString())<=0)
        {
            AlertUser("Quantity Required can't be 0 or negative");
            return false;
        }
        return true;
    }

    /**
     * Returns false for any text Integer.parseInt rejects, such as empty text, a decimal like
     * "2.5" or a value beyond int range; a leading + or - sign is accepted.
     */
    private static boolean isParsableInt(String text) {
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void logoutClickAction(View v) {
        Common.logoutService(DonationsRequiredActivity.this);
    }







    private void hitItemDetailsFetchService() {
        // With no session id, no request is made; a non-cancelable alert appears whose only button
        // opens LoginActivity.
        if (Common.getSessionId() == null)
         {
            AlertDialog alert = new AlertDialog.Builder(this).create();
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setMessage(getResources().getString(R.string.session_timeout));
            alert.setCancelable(false);
            alert.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> loginAfterFetchSessionTimeoutAction(dialog, which));
            alert.show();
        } else if (Common.isConnectedToInternet(DonationsRequiredActivity.this)) {
            // Shown before enqueueing; DonationItemsFetchCallback dismisses it in both onResponse
            // and onFailure.
            AsyncDialog.show();
            DonationItemsDetailsRequest donationItemsDetailsRequest = new DonationItemsDetailsRequest("Donations Required Data Fetching", Common.getSchoolId(), Common.getSessionId(), Common.getUserName(), Common.getVersion());
            RestAdapter restAdapter = new RestAdapter(DonationsRequiredActivity.this);
            ApiCall challengesApiCall = restAdapter.createService(ApiCall.class);
            Call<DonationItemDetailsResponse> call = challengesApiCall.getDonationItemData(donationItemsDetailsRequest);
                call.enqueue(new DonationItemsFetchCallback(this));

        } else {
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            // Without a connection, the alert's button finishes this activity, so the screen is
            // left instead of staying with only the "Select" entry in the spinner.
            Dialog alertDialog = new CustomAlert().showAlertDialog(DonationsRequiredActivity.this, font, getResources().getString(R.string.switch_on_internet));
            ImageView yes_btn = (ImageView) alertDialog.findViewById(R.id.yes);
            ImageView no_btn = (ImageView) alertDialog.findViewById(R.id.no);
            yes_btn.setVisibility(View.GONE);
            no_btn.setOnClickListener(v -> dismissFetchNoInternetAndFinishAction(alertDialog, v));
        }
    }
    private void loginAfterFetchSessionTimeoutAction(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.getApplicationContext(), LoginActivity.class);
        // Only starts LoginActivity. This activity is not finished here, and CLEAR_TOP closes it
        // only if a LoginActivity is already below it in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void dismissFetchNoInternetAndFinishAction(Dialog alertDialog, View v) {
        alertDialog.dismiss();
        finish();
    }



    /**
     * Follows the same order as hitItemDetailsFetchService: session check first, then
     * connectivity, then an enqueued request with the progress dialog showing.
     */
    private void hitDonationsReqSubmitService() {

        if (Common.getSessionId() == null) {
            AlertDialog alert = new AlertDialog.Builder(this).create();
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setMessage(getResources().getString(R.string.session_timeout));
            alert.setCancelable(false);
            alert.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> loginAfterSubmitSessionTimeoutAction(dialog, which));
            alert.show();
        } else if (Common.isConnectedToInternet(DonationsRequiredActivity.this)) {
            AsyncDialog.show();
            // itemId and itemName come from the spinner listener, and the quantity is sent as the
            // raw text that validate accepted, not as the parsed int.
            DonationsRequiredSubmissionRequest donationsReq = new DonationsRequiredSubmissionRequest("Donations Required Data Submission", Common.getSchoolId(), Common.getSessionId(), Common.getUserName(), Common.getVersion(), itemId, itemName, itemQuantReq.getEditText().getText().toString());
            RestAdapter restAdapter = new RestAdapter(DonationsRequiredActivity.this);
            ApiCall apiCall = restAdapter.createService(ApiCall.class);
            Call<DonationsRequiredSubmissionResponse> call = apiCall.submitDonationsRequiredData(donationsReq);
                call.enqueue(new DonationsSubmitCallback(this));
        } else {
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            Dialog alertDialog = new CustomAlert().showAlertDialog(DonationsRequiredActivity.this, font, getResources().getString(R.string.switch_on_internet));
            ImageView yes_btn = (ImageView) alertDialog.findViewById(R.id.yes);
            ImageView no_btn = (ImageView) alertDialog.findViewById(R.id.no);
            yes_btn.setVisibility(View.GONE);
            // Here too, the alert's button finishes the activity, and the entered quantity is
            // dropped.
            no_btn.setOnClickListener(v -> dismissSubmitNoInternetAndFinishAction(alertDialog, v));
        }
    }
    private void dismissSubmitNoInternetAndFinishAction(Dialog alertDialog, View v) {
        alertDialog.dismiss();
        finish();
    }
    private void loginAfterSubmitSessionTimeoutAction(DialogInterface dialog, int which) {
        // Same behaviour as the fetch-side session timeout: LoginActivity is started and this
        // activity is not finished here.
        Intent intent = new Intent(this.getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so the check repeats each time the screen
        // comes back to the front. Each of the three named results shows an exit alert, and any
        // other result lets the screen run.
        String res = MyApplication.checkDeviceIntegrity(this);
        if(res.equalsIgnoreCase("Rooted"))
            new CustomAlert().showAlertDialogToExit(this,"The device has been rooted. The application won't run on rooted devices.");
        else if(res.equalsIgnoreCase("Tampered"))
            new CustomAlert().showAlertDialogToExit(this,"This app has been tampered. The application will not run");
        else if(res.equalsIgnoreCase("DeveloperOptions"))
            new CustomAlert().showAlertDialogToExit(this,"Please disable Developer Options to use the app.");
    }
}
