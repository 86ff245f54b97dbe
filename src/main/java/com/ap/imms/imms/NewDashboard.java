/*
 * Builds a home screen of module cards for the signed-in user and sends each card tap to its
 * screen. Which cards show depends on the designation and the active module ("MDM" or "SSMS") read
 * from Common, plus flags stored in CommonSharedPreference. onCreate first calls
 * initialisingViews, which binds the cards, creates the progress dialog, MasterDB and view model,
 * and sets visibility; the click listeners are attached only after that. For an HM, the toilet
 * data and image cards run a server fetch: getDetails loads block details, parseDataJson expands
 * them into per-item rows in MasterDB, and, when moduleFlag is "Image", getSubmittedData and
 * parseSubmittedDataJson pick the monitoring screen. Failures reach the user through AlertUser or
 * a CustomAlert dialog that can send them back to login.
 */
package com.ap.imms.imms;

import app.util.RequestBuilder;
import app.util.ErrorLogger;
import app.util.ViewStateUtils;
import support.ExceptionHelper;
import base.BaseActivity;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.PreDispatchGodownInspectionActivity;
import com.ap.imms.R;
import com.ap.imms.ai.AIBlockListActivity;
import com.ap.imms.ai.AIMandalListActivity;
import com.ap.imms.ai.AIReportActivity;
import com.ap.imms.ai.AISchoolListActivity;
import com.ap.imms.atr.ATRHMActivity;
import com.ap.imms.atr.ATRMandalList;
import com.ap.imms.atr.ATRSchoolList;
import com.ap.imms.atrFinal.ATRFinalMandalList;
import com.ap.imms.atrFinal.ATRFinalSchoolList;
import com.ap.imms.atrReports.ATRReportsActivity;
import com.ap.imms.atrReports.ATRReportsDistrictList;
import com.ap.imms.atrReports.ATRReportsMandalList;
import com.ap.imms.atrReports.ATRReportsSchoolList;
import com.ap.imms.cleaningChemicals.CleaningChemicalsMEODashBoardActivity;
import com.ap.imms.cleaningChemicals.CleaningChemicalsMandalListActivity;
import com.ap.imms.db.MasterDB;
import com.ap.imms.director.ContactDetails;
import com.ap.imms.director.DirectorSchoolInformation;
import com.ap.imms.headmaster.AyahAttendanceActivity;
import com.ap.imms.headmaster.CooksTrainingDetails;
import com.ap.imms.headmaster.FineRiceQRCodeDetailActivity;
import com.ap.imms.headmaster.HMDashboardNewActivity;
import com.ap.imms.headmaster.InspectionFeedbackActivity;
import com.ap.imms.headmaster.KitchenUtensilsAvailabilityActivity;
import com.ap.imms.headmaster.KitchenUtensilsReceiptActivity;
import com.ap.imms.headmaster.StainlessSteelTumblerActivity;
import com.ap.imms.headmaster.TMFActionTakenActivity;
import com.ap.imms.headmaster.TMFRepairsActivity;
import com.ap.imms.headmaster.VendorRegistrationActivity;
import com.ap.imms.headmaster.YogandhraBreakfastActivity;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CommonSharedPreference;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.inspection.InspectionDistrictListActivity;
import com.ap.imms.inspection.InspectionHomeActivity;
import com.ap.imms.inspection.InspectionListActivity;
import com.ap.imms.inspection.InspectionMandalListActivity;
import com.ap.imms.inspection.MDMMenuCapturingActivity;
import com.ap.imms.meodeo.MandalListActivity;
import com.ap.imms.meodeo.SchoolsListActivityNew;
import com.ap.imms.school_dropout.SchoolDropoutStudentsActivity;
import com.ap.imms.toiletCleanlinessMonitoringSystem.TCMSBlocksEntryActivity;
import com.ap.imms.toiletCleanlinessMonitoringSystem.ToiletMonitoringDashboardActivity;
import com.ap.imms.toiletCleanlinessMonitoringSystem.ToiletMonitoringPhotosHomeActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every screen opened from here is started with FLAG_ACTIVITY_CLEAR_TOP. If that screen is already
 * in the task, the activities above it are closed instead of a second copy being stacked on top.
 */
public class NewDashboard extends BaseActivity {
    private ScrollView scrollView;
    /**
     * All cards are looked up in initialisingViews. setVisibility and setOnClickListener are later
     * called on each one without a null check, so the layout must contain every id used there.
     */
    private CardView dataCapture, imageCapture, imageVerification, ParentCommitteeChildrenMeeting;
    private CardView hmModule, mdmInspectionModule, ssmsInspectionModule;
    private CardView raiseTickets, closeTicketsHm, finalTicketClosing, atrReportsModule;
    private CardView aiModule;
    private CardView schoolInformation, contactDetails, tmfTraining, cleaningChemicals, cleaningChemicalsDEO;
    private CardView generalPhotoCapture, clusterHMCleaningChemicals, hmMemo, meoMemo, tmfRepairs, tmfRepairsActionTaken;
    private ImageView  headerImage;
    /**
     * Copied from Common.getDesignation() once, in initialisingViews, and read by most click
     * handlers. openToiletPhotos and the visibility checks read Common directly instead of this
     * copy.
     */
    private String designation;
    private MasterDB masterDB;
    private String districtIdValue;
    /**
     * Built non-cancelable in initialisingViews. getSubmittedData shows it. Both response
     * callbacks dismiss it, and each parse method dismisses it again; every dismiss is guarded by
     * isShowing, so the repeats do nothing.
     */
    private ProgressDialog Asyncdialog;
    private android.app.AlertDialog alert;
    /**
     * Filled from MasterDB only when an MEO taps imageVerification. Index 0 is passed on as the
     * mandal id and index 1 as the district id, so the list needs at least two entries.
     */
    private ArrayList<String> mandalAndDistrictListID;
    /**
     * Obtained in initialisingViews. Both fetch methods call ServiceHit on it, so they must not
     * run before that method has finished.
     */
    private CommonViewModel viewModel;
    ObjectAnimator colorAnim = null;
    /**
     * Created in initialisingViews. Its Y/N flags decide several cards. The two cleaning chemicals
     * handlers also write the module key here just before launching the same dashboard screen.
     */
    private CommonSharedPreference sharedPreference;

    private String x, y;
    /**
     * Shared between the tap handlers and parseDataJson. It is "Data" after a dataCapture tap and
     * "Image" after an HM imageCapture tap, and it selects what happens once block details are
     * stored. While it is still "NA", a successful fetch stores the rows but opens nothing.
     */
    private String moduleFlag = "NA";
    /**
     * Also bound in initialisingViews. preDispatchGodownInspection is given a visibility only in
     * the MEO MDM branch, and schoolDropoutStudents only in the EWA branch. For every other role
     * these two keep the visibility set in the layout.
     */
    private CardView vendorReg, ayahAttendance, ayahAttendanceCapture, watchmenAttendance, cooksTraining, preDispatchGodownInspection, stainlessSteelTumbler,
            kitchenUtensilsAvailability, kitchenUtensilsReceipt, mdmFineRice, yogandhraBreakfast, mdmMenuCapturing, schoolDropoutStudents;

    /**
     * Fetches the school's toilet block layout. With no session id it shows a non-cancelable
     * timeout dialog whose OK opens login. When online it posts a "Blocks Data Fetching" request
     * and passes the reply to parseDataJson. When offline it falls back to what MasterDB already
     * holds.
     */
    private void getDetails() {
        if (Common.getSessionId() == null ) {
            androidx.appcompat.app.AlertDialog dialog;
            androidx.appcompat.app.AlertDialog.Builder alertBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
            dialog = alertBuilder.create();
            dialog.setTitle(getResources().getString(R.string.app_name));
            dialog.setMessage(getResources().getString(R.string.session_timeout));
            dialog.setCancelable(false);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), this::openLoginScreen);
            dialog.show();
        } else {
            if (Common.isConnectedToInternet(this)) {

                Common.getUrl();

                // The request starts from RequestBuilder.createRequest given the progress dialog,
                // and the user, session, module, version and school fields are added to it. If any
                // put throws JSONException, the ExceptionHelper description plus the exception
                // text is shown through AlertUser.
                JSONObject params = RequestBuilder.createRequest(Asyncdialog);

                try {
                    params.put("UserID", Common.getUserName());
                    params.put("SessionId", Common.getSessionId());
                    params.put("Module", "Blocks Data Fetching");
                    params.put("Version", Common.getVersion());
                    params.put("SchoolId", Common.getSchoolId());

                    String request = params.toString();

                    // The reply arrives later through the listener, not as a return value. Each
                    // branch dismisses the progress dialog only while the activity is not
                    // finishing, and then either alerts the user or parses.
                    viewModel.ServiceHit("", request, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String message) {
                            if (Asyncdialog != null && Asyncdialog.isShowing()&& !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            // The user sees only the generic server connection message. The raw
                            // error text goes to ErrorLogger with level 1.
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(message, getApplicationContext(), 1);
                        }

                        @Override
                        public void onSuccess(String data) {
                            if (Asyncdialog != null && Asyncdialog.isShowing()&& !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            parseDataJson(data);
                        }
                    });
                } catch (JSONException e) {
                    AlertUser(ExceptionHelper.describe(e).append(e.toString()).append(" Please try again later").toString());
                }
            } else {
                // With no connection, the blocks entry screen opens only when MasterDB already has
                // wash-basin rows and a positive toilet total for this school. For example, count
                // 12 with blocksCount 3 opens it, while a 0 in either shows the turn-on-internet
                // dialog. This branch does not read moduleFlag, so an offline HM image tap also
                // lands on the entry screen.
                long count = masterDB.getToiletWashBasinDetails(Common.getSchoolId());
                int blocksCount = masterDB.getTotalToiletsCount(Common.getSchoolId());
                if (count > 0 && blocksCount > 0) {
                    Intent intent = new Intent(NewDashboard.this, TCMSBlocksEntryActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    if (Asyncdialog != null && Asyncdialog.isShowing()) {
                        Asyncdialog.dismiss();
                    }
                    // The dialog cannot be cancelled by back or an outside touch. Its only button
                    // just dismisses it and leaves the user on the dashboard.
                    new AlertDialog.Builder(NewDashboard.this).setCancelable(false)
                            .setTitle(getResources().getString(R.string.app_name))
                            .setMessage("Please Turn On Internet and try again")
                            .setNegativeButton("OK", NewDashboard::dismissDialogInterface).show();
                }
            }
        }
    }

    /**
     * Second step of the HM image flow, called from parseDataJson after the block details are
     * stored. It makes the same session and connectivity checks as getDetails, requests "Submitted
     * Blocks Data Fetching" for the same school and passes the reply to parseSubmittedDataJson.
     */
    private void getSubmittedData() {
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog dialog;
            androidx.appcompat.app.AlertDialog.Builder alertBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
            dialog = alertBuilder.create();
            dialog.setTitle(getResources().getString(R.string.app_name));
            dialog.setMessage(getResources().getString(R.string.session_timeout));
            dialog.setCancelable(false);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), this::openLoginAfterSubmitFailure);
            dialog.show();
        } else {
            if (Common.isConnectedToInternet(this)) {

                Common.getUrl();

                // The progress dialog is shown only while the activity is not finishing, because
                // showing a dialog on the window of a finishing activity can throw.
                if (!isFinishing()) {
                    Asyncdialog.show();
                }

                // This request is a plain JSONObject holding only the five fields, whereas
                // getDetails starts from RequestBuilder.createRequest.
                JSONObject params = new JSONObject();

                try {
                    params.put("UserID", Common.getUserName());
                    params.put("SessionId", Common.getSessionId());
                    params.put("Module", "Submitted Blocks Data Fetching");
                    params.put("Version", Common.getVersion());
                    params.put("SchoolId", Common.getSchoolId());

                    String request = params.toString();

                    viewModel.ServiceHit("", request, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String message) {
                            if (Asyncdialog != null && Asyncdialog.isShowing()&& !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(message, getApplicationContext(), 1);
                        }

                        @Override
                        public void onSuccess(String data) {
                            if (Asyncdialog != null && Asyncdialog.isShowing()&& !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            parseSubmittedDataJson(data);
                        }
                    });
                } catch (JSONException e) {
                    AlertUser(ExceptionHelper.describe(e).append(e.toString()).append(" Please try again later").toString());
                }
            } else {
                // Offline there is no local fallback in this step, unlike getDetails. The user
                // only gets the turn-on-internet dialog.
                if (Asyncdialog != null && Asyncdialog.isShowing()) {
                    Asyncdialog.dismiss();
                }
                new AlertDialog.Builder(NewDashboard.this).setCancelable(false)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage("Please Turn On Internet and try again")
                        .setNegativeButton("OK", NewDashboard::dismissSubmittedDialog).show();
            }
        }
    }

    /**
     * Sets card visibility in layers, and a later layer overrides an earlier one. First come
     * defaults, then one designation branch, then SSMS preference overrides for every role, then a
     * fixed list of hides that applies to everyone. The VO, Collector and JC branches are empty,
     * so those roles keep the defaults. Listeners for mdmFineRice, yogandhraBreakfast and
     * clusterHMCleaningChemicals are attached here; the rest are attached in onCreate.
     */
    private void initialisingViews() {
        dataCapture = findViewById(R.id.module1);
        imageCapture = findViewById(R.id.module2);
        imageVerification = findViewById(R.id.module3);
        hmModule = findViewById(R.id.hmModule);
        mdmInspectionModule = findViewById(R.id.mdmInspection);
        ssmsInspectionModule = findViewById(R.id.ssmsInspection);
        raiseTickets = findViewById(R.id.ATRModule);
        closeTicketsHm = findViewById(R.id.ATRHMModule);
        finalTicketClosing = findViewById(R.id.ATRFinalTicketClosing);
        atrReportsModule = findViewById(R.id.ATRReports);
        aiModule = findViewById(R.id.AIReports);
        schoolInformation = findViewById(R.id.schoolInformation);
        contactDetails = findViewById(R.id.contactDetails);
        tmfTraining = findViewById(R.id.tmfTraining);
        cleaningChemicals = findViewById(R.id.cleaningChemicals);
        cleaningChemicalsDEO = findViewById(R.id.cleaningChemicalsDEO);
        generalPhotoCapture = findViewById(R.id.generalPhotoCapture);
        tmfRepairs = findViewById(R.id.tmfRepairs);
        tmfRepairsActionTaken = findViewById(R.id.tmfRepairsActionTaken);
        hmMemo = findViewById(R.id.hmMemo);
        meoMemo = findViewById(R.id.meoMemo);
        headerImage = (ImageView) findViewById(R.id.detailsButton);
        scrollView =  findViewById(R.id.scrollView);
        vendorReg = findViewById(R.id.vendorRegistration);
        ayahAttendance = findViewById(R.id.ayahAttendance);
        cooksTraining = findViewById(R.id.cooksTraining);
        preDispatchGodownInspection = findViewById(R.id.preDispatchGodown);
        ParentCommitteeChildrenMeeting = findViewById(R.id.ParentCommitteeChildrenMeeting);
        stainlessSteelTumbler = findViewById(R.id.stainlessSteelBtn);
        kitchenUtensilsAvailability = findViewById(R.id.kitchenUtensilsBtn);
        mdmFineRice = findViewById(R.id.mdmFineRice);
        yogandhraBreakfast = findViewById(R.id.yogandhraBreakfast);
        mdmMenuCapturing = findViewById(R.id.mdmMenuCapturing);

        // mdmMenuCapturing starts hidden. Only the HM branch with module MDM turns it back on.
        mdmMenuCapturing.setVisibility(View.GONE);

        kitchenUtensilsReceipt = findViewById(R.id.kitchenUtensilsReceipt);

        ayahAttendanceCapture = findViewById(R.id.ayahAttendanceCapture);
        watchmenAttendance =  findViewById(R.id.watchmenAttendance);
        schoolDropoutStudents =  findViewById(R.id.schoolDropoutStudents);

        clusterHMCleaningChemicals = findViewById(R.id.clusterHMCleaningChemicals);
        sharedPreference = new CommonSharedPreference(this);

        // kitchenUtensilsReceipt needs an HM in MDM with the kitchen utensils flag "Y"; a null
        // flag counts as not set. The fixed hide list later in this method sets this card to GONE
        // again for every role.
        if (Common.getDesignation().equalsIgnoreCase("HM") && Common.getModule().equalsIgnoreCase("MDM")) {
            if (sharedPreference.getKeyKitchenUtensilsFlag() != null && sharedPreference.getKeyKitchenUtensilsFlag().equalsIgnoreCase("Y")) {
                kitchenUtensilsReceipt.setVisibility(View.VISIBLE);
            } else {
                kitchenUtensilsReceipt.setVisibility(View.GONE);
            }
        } else {
            kitchenUtensilsReceipt.setVisibility(View.GONE);
        }
        LinearLayout linear1 =  findViewById(R.id.linear1);
        // MasterDB, the progress dialog and, further down, the view model are created here.
        // getDetails, getSubmittedData and the parse methods all use them.
        masterDB = new MasterDB(this);
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        // The designation is cached before the branches below. Six cards are hidden first, so that
        // each role branch only has to turn on what it needs.
        designation = Common.getDesignation();
        dataCapture.setVisibility(View.GONE);
        imageCapture.setVisibility(View.GONE);
        imageVerification.setVisibility(View.GONE);
        hmModule.setVisibility(View.GONE);
        tmfRepairs.setVisibility(View.GONE);
        tmfRepairsActionTaken.setVisibility(View.GONE);

        // generalPhotoCapture becomes visible for both modules. The memo cards and the parent
        // committee card are hidden outside MDM, and the MDM inspection card shows only in MDM.
        // Role branches can still change all of these.
        if (Common.getModule().equalsIgnoreCase("MDM")) {
            mdmInspectionModule.setVisibility(View.VISIBLE);
            generalPhotoCapture.setVisibility(View.VISIBLE);
            ParentCommitteeChildrenMeeting.setVisibility(View.VISIBLE);
        } else {
            mdmInspectionModule.setVisibility(View.GONE);
            generalPhotoCapture.setVisibility(View.VISIBLE);
            hmMemo.setVisibility(View.GONE);
            meoMemo.setVisibility(View.GONE);
            ParentCommitteeChildrenMeeting.setVisibility(View.GONE);
        }
        ssmsInspectionModule.setVisibility(View.GONE);
        raiseTickets.setVisibility(View.GONE);
        closeTicketsHm.setVisibility(View.GONE);
        finalTicketClosing.setVisibility(View.GONE);
        atrReportsModule.setVisibility(View.VISIBLE);
        aiModule.setVisibility(View.GONE);
        schoolInformation.setVisibility(View.GONE);
        contactDetails.setVisibility(View.GONE);
        tmfTraining.setVisibility(View.GONE);
        cleaningChemicals.setVisibility(View.GONE);
        cleaningChemicalsDEO.setVisibility(View.GONE);
        ayahAttendance.setVisibility(View.GONE);
        stainlessSteelTumbler.setVisibility(View.GONE);
        kitchenUtensilsAvailability.setVisibility(View.GONE);
        ayahAttendanceCapture.setVisibility(View.GONE);
        watchmenAttendance.setVisibility(View.GONE);
        // Worked case, HM in MDM. This branch shows hmModule, generalPhotoCapture, hmMemo,
        // vendorReg, ParentCommitteeChildrenMeeting, stainlessSteelTumbler and mdmMenuCapturing,
        // and hides mdmInspectionModule. The fixed hide list later removes hmMemo, vendorReg,
        // stainlessSteelTumbler, closeTicketsHm, aiModule and kitchenUtensilsAvailability. The
        // cards left visible are hmModule, generalPhotoCapture, ParentCommitteeChildrenMeeting,
        // mdmMenuCapturing, mdmFineRice and yogandhraBreakfast.
        if (designation.equalsIgnoreCase("HM")) {
            closeTicketsHm.setVisibility(View.VISIBLE);
            aiModule.setVisibility(View.VISIBLE);
            kitchenUtensilsAvailability.setVisibility(View.VISIBLE);
            if (Common.getModule().equalsIgnoreCase("MDM")) {
                hmModule.setVisibility(View.VISIBLE);
                generalPhotoCapture.setVisibility(View.VISIBLE);
                hmMemo.setVisibility(View.VISIBLE);

                vendorReg.setVisibility(View.VISIBLE);
                ayahAttendance.setVisibility(View.GONE);
                ParentCommitteeChildrenMeeting.setVisibility(View.VISIBLE);
                stainlessSteelTumbler.setVisibility(View.VISIBLE);
                mdmInspectionModule.setVisibility(View.GONE);
                mdmMenuCapturing.setVisibility(View.VISIBLE);
                ayahAttendanceCapture.setVisibility(View.GONE);
                watchmenAttendance.setVisibility(View.GONE);
            } else {
                // HM outside MDM gets the data and image capture cards, cleaning chemicals, both
                // TMF repair cards and ayah attendance capture. The fixed hide list later removes
                // the TMF repair cards, atrReportsModule and closeTicketsHm again.
                hmModule.setVisibility(View.VISIBLE);
                dataCapture.setVisibility(View.VISIBLE);
                imageCapture.setVisibility(View.VISIBLE);
                cleaningChemicals.setVisibility(View.VISIBLE);
                tmfRepairs.setVisibility(View.VISIBLE);
                tmfRepairsActionTaken.setVisibility(View.VISIBLE);
                ayahAttendance.setVisibility(View.GONE);
                stainlessSteelTumbler.setVisibility(View.GONE);
                atrReportsModule.setVisibility(View.VISIBLE);
                closeTicketsHm.setVisibility(View.VISIBLE);
                ssmsInspectionModule.setVisibility(View.GONE);
                kitchenUtensilsAvailability.setVisibility(View.GONE);
                ayahAttendanceCapture.setVisibility(View.VISIBLE);
                // The watchmen card needs the stored flag to equal "Y", ignoring case. A null flag
                // or any other value hides it.
                if (sharedPreference.getKeyWatchmenFlag() != null && sharedPreference.getKeyWatchmenFlag().equalsIgnoreCase("Y")) {
                    watchmenAttendance.setVisibility(View.VISIBLE);
                } else {
                    watchmenAttendance.setVisibility(View.GONE);
                }
                // tmfTraining follows Common.isMdmFlag here, but the fixed hide list later sets it
                // to GONE for every role.
                if (!Common.isMdmFlag()) {
                    tmfTraining.setVisibility(View.GONE);
                } else {
                    tmfTraining.setVisibility(View.VISIBLE);
                }
            }
        } else if (designation.equalsIgnoreCase("PC")) {
            // PC adds cards only outside MDM. In MDM it keeps the defaults.
            if (!Common.getModule().equalsIgnoreCase("MDM")) {
                ssmsInspectionModule.setVisibility(View.VISIBLE);
                generalPhotoCapture.setVisibility(View.VISIBLE);
            }
        } else if (designation.equalsIgnoreCase("EWA")) {
            // EWA swaps two cards by module: image capture outside MDM, and the school dropout
            // card in MDM.
            if (!Common.getModule().equalsIgnoreCase("MDM")) {
                ssmsInspectionModule.setVisibility(View.VISIBLE);
                generalPhotoCapture.setVisibility(View.VISIBLE);
                imageCapture.setVisibility(View.VISIBLE);
                schoolDropoutStudents.setVisibility(View.GONE);
            }
            else{
                imageCapture.setVisibility(View.GONE);
                schoolDropoutStudents.setVisibility(View.VISIBLE);
            }
        } else if (designation.equalsIgnoreCase("VO")) {

        } else if (designation.equalsIgnoreCase("SW")) {
            // SW gets the photo and parent committee cards in MDM, and the data and image capture
            // cards otherwise.
            if (Common.getModule().equalsIgnoreCase("MDM")) {
                generalPhotoCapture.setVisibility(View.VISIBLE);
                ParentCommitteeChildrenMeeting.setVisibility(View.VISIBLE);
            } else {
                dataCapture.setVisibility(View.VISIBLE);
                imageCapture.setVisibility(View.VISIBLE);
            }
        } else if (designation.equalsIgnoreCase("MEO")) {
            // Worked case, MEO in SSMS with the image-capture preference "Y" and the TMF
            // inspection preference "N". This branch shows ssmsInspectionModule, tmfTraining and
            // cleaningChemicals. The SSMS override then hides ssmsInspectionModule and shows
            // imageCapture, and the fixed hide list removes tmfTraining, raiseTickets,
            // finalTicketClosing and aiModule. The visible cards left are imageCapture,
            // cleaningChemicals and generalPhotoCapture.
            raiseTickets.setVisibility(View.VISIBLE);
            finalTicketClosing.setVisibility(View.VISIBLE);
            aiModule.setVisibility(View.VISIBLE);
            if (Common.getModule().equalsIgnoreCase("MDM")) {
                contactDetails.setVisibility(View.VISIBLE);
                generalPhotoCapture.setVisibility(View.VISIBLE);
                meoMemo.setVisibility(View.VISIBLE);
                cooksTraining.setVisibility(View.VISIBLE);
                preDispatchGodownInspection.setVisibility(View.VISIBLE);
                ayahAttendance.setVisibility(View.GONE);
                ParentCommitteeChildrenMeeting.setVisibility(View.VISIBLE);
                stainlessSteelTumbler.setVisibility(View.VISIBLE);
                mdmInspectionModule.setVisibility(View.VISIBLE);
            } else {
                ssmsInspectionModule.setVisibility(View.VISIBLE);
                tmfTraining.setVisibility(View.VISIBLE);
                cleaningChemicals.setVisibility(View.VISIBLE);
                ayahAttendance.setVisibility(View.GONE);
                stainlessSteelTumbler.setVisibility(View.GONE);
                // For SSMS, the preference check after the role branches sets imageCapture again,
                // so the value chosen from isSsmsFlag here is replaced.
                if (Common.isSsmsFlag()) {
                    imageCapture.setVisibility(View.VISIBLE);
                } else {
                    imageCapture.setVisibility(View.GONE);
                }

            }
        } else if (designation.equalsIgnoreCase("DEO")) {
            // DEO gets the AI card plus module-specific cards. aiModule is later hidden by the
            // fixed hide list.
            aiModule.setVisibility(View.VISIBLE);
            if (Common.getModule().equalsIgnoreCase("MDM")) {
                contactDetails.setVisibility(View.VISIBLE);
                generalPhotoCapture.setVisibility(View.VISIBLE);
                ayahAttendance.setVisibility(View.GONE);
                ParentCommitteeChildrenMeeting.setVisibility(View.VISIBLE);
                mdmInspectionModule.setVisibility(View.VISIBLE);
            } else {
                ssmsInspectionModule.setVisibility(View.VISIBLE);
                ayahAttendance.setVisibility(View.GONE);
                if (Common.isSsmsFlag()) {
                    imageCapture.setVisibility(View.VISIBLE);
                } else {
                    imageCapture.setVisibility(View.GONE);
                }
            }
        } else if (designation.equalsIgnoreCase("Collector") || designation.equalsIgnoreCase("JC")) {

        } else if (designation.equalsIgnoreCase("DYEO")) {
            // DYEO mirrors MEO for tickets and AI, with a smaller set of module cards.
            raiseTickets.setVisibility(View.VISIBLE);
            finalTicketClosing.setVisibility(View.VISIBLE);
            aiModule.setVisibility(View.VISIBLE);
            if (Common.getModule().equalsIgnoreCase("MDM")) {
                contactDetails.setVisibility(View.VISIBLE);
                generalPhotoCapture.setVisibility(View.VISIBLE);
                ParentCommitteeChildrenMeeting.setVisibility(View.VISIBLE);
            } else {
                if (Common.isSsmsFlag()) {
                    imageCapture.setVisibility(View.VISIBLE);
                } else {
                    imageCapture.setVisibility(View.GONE);
                }
            }
        } else if (designation.equalsIgnoreCase("ADS(MDM)")) {
            // ADS(MDM) changes module cards only when the module is SSMS. In MDM only the ticket
            // cards are touched, and the fixed hide list later hides those too.
            raiseTickets.setVisibility(View.VISIBLE);
            finalTicketClosing.setVisibility(View.VISIBLE);
            if (Common.getModule().equalsIgnoreCase("SSMS")) {
                tmfTraining.setVisibility(View.VISIBLE);
                if (Common.isSsmsFlag()) {
                    imageCapture.setVisibility(View.VISIBLE);
                } else {
                    imageCapture.setVisibility(View.GONE);
                }


            }
        } else if (designation.equalsIgnoreCase("RJD")) {
            // RJD, ADD DIR and DIR act only in MDM. RJD gets contact, photo and parent committee
            // cards; ADD DIR and DIR also get school information.
            if (Common.getModule().equalsIgnoreCase("MDM")) {
                contactDetails.setVisibility(View.VISIBLE);
                generalPhotoCapture.setVisibility(View.VISIBLE);
                ParentCommitteeChildrenMeeting.setVisibility(View.VISIBLE);
            }
        } else if (designation.equalsIgnoreCase("ADD DIR")) {
            if (Common.getModule().equalsIgnoreCase("MDM")) {
                schoolInformation.setVisibility(View.VISIBLE);
                contactDetails.setVisibility(View.VISIBLE);
                generalPhotoCapture.setVisibility(View.VISIBLE);
                ParentCommitteeChildrenMeeting.setVisibility(View.VISIBLE);
            }
        } else if (designation.equalsIgnoreCase("DIR")) {
            if (Common.getModule().equalsIgnoreCase("MDM")) {
                schoolInformation.setVisibility(View.VISIBLE);
                contactDetails.setVisibility(View.VISIBLE);
                generalPhotoCapture.setVisibility(View.VISIBLE);
                ParentCommitteeChildrenMeeting.setVisibility(View.VISIBLE);
            }
        } else if (designation.equalsIgnoreCase("MPDO")||designation.equalsIgnoreCase("MRO")) {
            // MPDO and MRO first hide nearly every card, then show only the inspection card for
            // the active module. In SSMS they also get imageCapture gated by isSsmsFlag, which the
            // SSMS override below replaces anyway.
            ssmsInspectionModule.setVisibility(View.GONE);
            mdmInspectionModule.setVisibility(View.GONE);
            raiseTickets.setVisibility(View.GONE);
            closeTicketsHm.setVisibility(View.GONE);
            finalTicketClosing.setVisibility(View.GONE);
            atrReportsModule.setVisibility(View.GONE);
            aiModule.setVisibility(View.GONE);
            schoolInformation.setVisibility(View.GONE);
            contactDetails.setVisibility(View.GONE);
            tmfTraining.setVisibility(View.GONE);
            cleaningChemicals.setVisibility(View.GONE);
            cleaningChemicalsDEO.setVisibility(View.GONE);
            generalPhotoCapture.setVisibility(View.GONE);
            stainlessSteelTumbler.setVisibility(View.GONE);
            kitchenUtensilsAvailability.setVisibility(View.GONE);
            mdmInspectionModule.setVisibility(View.GONE);
            generalPhotoCapture.setVisibility(View.GONE);
            hmMemo.setVisibility(View.GONE);
            meoMemo.setVisibility(View.GONE);
            if (Common.getModule().equalsIgnoreCase("MDM")) {
                mdmInspectionModule.setVisibility(View.VISIBLE);
                ParentCommitteeChildrenMeeting.setVisibility(View.VISIBLE);
            } else {
                ssmsInspectionModule.setVisibility(View.VISIBLE);
                ParentCommitteeChildrenMeeting.setVisibility(View.GONE);
                if (Common.isSsmsFlag()) {
                    imageCapture.setVisibility(View.VISIBLE);
                } else {
                    imageCapture.setVisibility(View.GONE);

                }

            }
        } else if (designation.equalsIgnoreCase("APM")) {
            // APM picks its inspection card by module first, then hides the rest. This includes
            // generalPhotoCapture, which the module defaults had made visible.
            if (Common.getModule().equalsIgnoreCase("MDM")) {
                mdmInspectionModule.setVisibility(View.VISIBLE);
                ParentCommitteeChildrenMeeting.setVisibility(View.VISIBLE);

            } else {
                ssmsInspectionModule.setVisibility(View.VISIBLE);
                ParentCommitteeChildrenMeeting.setVisibility(View.GONE);
                if (Common.isSsmsFlag()) {
                    imageCapture.setVisibility(View.VISIBLE);
                } else {
                    imageCapture.setVisibility(View.GONE);

                }
            }
            raiseTickets.setVisibility(View.GONE);
            closeTicketsHm.setVisibility(View.GONE);
            finalTicketClosing.setVisibility(View.GONE);
            atrReportsModule.setVisibility(View.GONE);
            aiModule.setVisibility(View.GONE);
            schoolInformation.setVisibility(View.GONE);
            contactDetails.setVisibility(View.GONE);
            tmfTraining.setVisibility(View.GONE);
            cleaningChemicals.setVisibility(View.GONE);
            cleaningChemicalsDEO.setVisibility(View.GONE);
            generalPhotoCapture.setVisibility(View.GONE);
            stainlessSteelTumbler.setVisibility(View.GONE);
            kitchenUtensilsAvailability.setVisibility(View.GONE);
            hmMemo.setVisibility(View.GONE);
            meoMemo.setVisibility(View.GONE);
        }
        // The SSMS overrides apply to every designation and replace the role branches' choices.
        // imageCapture and ssmsInspectionModule are visible only when their stored preference
        // equals "Y"; a null or any other value hides them.
        if (Common.getModule() != null && Common.getModule().equalsIgnoreCase("SSMS")) {
            if (sharedPreference.getKeyImageCaptureModule() != null && sharedPreference.getKeyImageCaptureModule().equalsIgnoreCase("Y")) {
                imageCapture.setVisibility(View.VISIBLE);
            } else {
                imageCapture.setVisibility(View.GONE);
            }
            if (sharedPreference.getKeyTmfInspectionFormModule() != null && sharedPreference.getKeyTmfInspectionFormModule().equalsIgnoreCase("Y")) {
                ssmsInspectionModule.setVisibility(View.VISIBLE);
            } else {
                ssmsInspectionModule.setVisibility(View.GONE);
            }
        }
        alert = new android.app.AlertDialog.Builder(this).create();
        // The view model is scoped to this activity through ViewModelProvider. It is created only
        // here, after the visibility setup.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);

        // These hides run after every earlier branch, so for every role these cards end up GONE
        // whatever was chosen above.
        hmMemo.setVisibility(View.GONE);
        meoMemo.setVisibility(View.GONE);
        tmfTraining.setVisibility(View.GONE);
        tmfRepairs.setVisibility(View.GONE);
        tmfRepairsActionTaken.setVisibility(View.GONE);
        cooksTraining.setVisibility(View.GONE);
        atrReportsModule.setVisibility(View.GONE);
        closeTicketsHm.setVisibility(View.GONE);
        finalTicketClosing.setVisibility(View.GONE);
        raiseTickets.setVisibility(View.GONE);
        aiModule.setVisibility(View.GONE);
        vendorReg.setVisibility(View.GONE);
        stainlessSteelTumbler.setVisibility(View.GONE);
        kitchenUtensilsReceipt.setVisibility(View.GONE);
        kitchenUtensilsAvailability.setVisibility(View.GONE);
        // The fine rice QR card follows the module alone: visible in MDM and hidden otherwise, for
        // every designation.
        if (Common.getModule().equalsIgnoreCase("MDM")) {
            mdmFineRice.setVisibility(View.VISIBLE);
        } else {
            mdmFineRice.setVisibility(View.GONE);
        }
        mdmFineRice.setOnClickListener(this::openFineRiceQrCode);
        // The breakfast card is shown only to an HM in MDM.
        if (Common.getDesignation().equalsIgnoreCase("HM") && Common.getModule().equalsIgnoreCase("MDM")) {
            yogandhraBreakfast.setVisibility(View.VISIBLE);
        } else {
            yogandhraBreakfast.setVisibility(View.GONE);
        }
        yogandhraBreakfast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewDashboard.this, YogandhraBreakfastActivity.class);
                // The module name is stored in Common before the breakfast screen starts.
                Common.setModuleName("Yogandhra Breakfast");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });
        // The cluster HM cleaning chemicals card needs an HM in SSMS whose stored cluster flag
        // equals "Y". All other users have it hidden.
        if (Common.getDesignation().equalsIgnoreCase("HM") && Common.getModule().equalsIgnoreCase("SSMS")) {
            if (sharedPreference.getKeyClusterHM().equalsIgnoreCase("Y")) {
                clusterHMCleaningChemicals.setVisibility(View.VISIBLE);
            } else {
                clusterHMCleaningChemicals.setVisibility(View.GONE);
            }
        } else {
            clusterHMCleaningChemicals.setVisibility(View.GONE);
        }

        clusterHMCleaningChemicals.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(NewDashboard.this, CleaningChemicalsMEODashBoardActivity.class);
                // Writes "ClusterHM" as the cleaning chemicals module before opening the same
                // dashboard screen that the cleaningChemicals card opens with "HM/MEO". The stored
                // value is the only thing that differs between the two launches.
                sharedPreference.setKeyCleaningChemicalsModule("ClusterHM");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });

    }

    /**
     * Returns true only the first time it runs for this activity's private preferences, and
     * records that in the same call. For example, the first call reads false, writes true and
     * returns true; every later call reads true and returns false. apply writes asynchronously,
     * but the in-memory preferences already hold the new value.
     */
    private boolean isAyahAttendanceFirstTime() {
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        boolean ranBefore = preferences.getBoolean("RanBeforeAyahAttendance", false);
        if (!ranBefore) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("RanBeforeAyahAttendance", true);
            editor.apply();
        }
        return !ranBefore;
    }

    /**
     * Same one-shot check as isAyahAttendanceFirstTime, kept under its own key so the two flags
     * are independent.
     */
    private boolean isAyahAttendanceMEOFirstTime() {
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        boolean ranBefore = preferences.getBoolean("RanBeforeAyahAttendanceMEO", false);
        if (!ranBefore) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("RanBeforeAyahAttendanceMEO", true);
            editor.apply();
        }
        return !ranBefore;
    }

    /**
     * One-shot check for the cleaning chemicals key. It returns true once, then false on every
     * later call.
     */
    private boolean isFirstTime() {
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        boolean ranBefore = preferences.getBoolean("RanBeforeCleaningChemicalServices", false);
        if (!ranBefore) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("RanBeforeCleaningChemicalServices", true);
            editor.apply();
        }
        return !ranBefore;
    }

    /**
     * One-shot check for the MEO cleaning chemicals key, independent of the other three flags.
     */
    private boolean isMEOFirstTime() {
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        boolean ranBefore = preferences.getBoolean("RanBeforeCleaningChemicalMEOServices", false);
        if (!ranBefore) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("RanBeforeCleaningChemicalMEOServices", true);
            editor.apply();
        }
        return !ranBefore;
    }

    /**
     * The View argument exists only so this method fits the done-button lambda in AlertUser. The
     * dialog is just dismissed.
     */
    private static void dismissDialog(Dialog updateIntegrityDialog, View v) {
        updateIntegrityDialog.dismiss();
    }

    /**
     * Its signature matches DialogInterface.OnClickListener, so it can serve as the
     * session-timeout button in getDetails and open login.
     */
    private void openLoginScreen(DialogInterface alertDialog, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Button callback for the offline dialog in getDetails; it only closes that dialog.
     */
    private static void dismissDialogInterface(DialogInterface alertDialog, int which) {
        alertDialog.dismiss();
    }

    /**
     * Session-timeout button for getSubmittedData. It opens login the same way as openLoginScreen.
     */
    private void openLoginAfterSubmitFailure(DialogInterface alertDialog, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Button callback for the offline dialog in getSubmittedData; it only closes that dialog.
     */
    private static void dismissSubmittedDialog(DialogInterface alertDialog, int which) {
        alertDialog.dismiss();
    }

    /**
     * Bound to mdmFineRice in initialisingViews and opens the fine rice QR screen.
     */
    private void openFineRiceQrCode(View view) {
        Intent intent = new Intent(NewDashboard.this, FineRiceQRCodeDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Logout is fully delegated to Common.logoutService with this activity as the context.
     */
    private void logout(View view) {
        Common.logoutService(NewDashboard.this);
    }

    /**
     * Bound to the header image; it returns to DashBoard, which is also the back-press target.
     */
    private void openDashBoard(View view) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void openHmDashboard(View view) {
        Intent intent = new Intent(getApplicationContext(), HMDashboardNewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * MEO goes to the final-closing school list. Every other designation goes to the mandal list.
     */
    private void openAtrFinal(View view) {
        if (designation.equalsIgnoreCase("MEO")) {
            Intent intent = new Intent(getApplicationContext(), ATRFinalSchoolList.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), ATRFinalMandalList.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Destination by designation: HM to the reports screen, EWA, SW or MEO to the school list, DEO
     * to the mandal list, and any other role to the district list.
     */
    private void openAtrReports(View view) {
        Intent intent;
        if (designation.equalsIgnoreCase("HM")) {
            intent = new Intent(getApplicationContext(), ATRReportsActivity.class);
        } else if (designation.equalsIgnoreCase("EWA") || designation.equalsIgnoreCase("SW") || designation.equalsIgnoreCase("MEO")) {
            intent = new Intent(getApplicationContext(), ATRReportsSchoolList.class);
        } else if (designation.equalsIgnoreCase("DEO")) {
            intent = new Intent(getApplicationContext(), ATRReportsMandalList.class);
        } else {
            intent = new Intent(getApplicationContext(), ATRReportsDistrictList.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * DEO and DYEO open the mandal list and MEO the school list. Other roles go by module: MDM
     * opens the report directly with blockType "NA", and any other module opens the block list
     * first.
     */
    private void openAiReports(View view) {
        Intent intent;
        if (designation.equalsIgnoreCase("DEO") || designation.equalsIgnoreCase("DYEO")) {
            intent = new Intent(getApplicationContext(), AIMandalListActivity.class);
        } else if (designation.equalsIgnoreCase("MEO")) {
            intent = new Intent(getApplicationContext(), AISchoolListActivity.class);
        } else {
            if (Common.getModule().equalsIgnoreCase("MDM")) {
                intent = new Intent(getApplicationContext(), AIReportActivity.class);

                intent.putExtra("blockType", "NA");
            } else {
                intent = new Intent(getApplicationContext(), AIBlockListActivity.class);
            }
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void openDirectorSchoolInfo(View view) {
        Intent intent = new Intent(getApplicationContext(), DirectorSchoolInformation.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void openContactDetails(View view) {
        Intent intent = new Intent(getApplicationContext(), ContactDetails.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Stores "HM/MEO" as the cleaning chemicals module before launching, so the dashboard screen
     * opens in that mode rather than the cluster HM one.
     */
    private void openCleaningChemicalsMeo(View view) {
        Intent intent = new Intent(getApplicationContext(), CleaningChemicalsMEODashBoardActivity.class);
        sharedPreference.setKeyCleaningChemicalsModule("HM/MEO");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void openCleaningChemicalsMandalList(View view) {
        Intent intent = new Intent(getApplicationContext(), CleaningChemicalsMandalListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void openStainlessSteelTumbler(View view) {
        Intent intent = new Intent(getApplicationContext(), StainlessSteelTumblerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void openTmfTraining(View view) {
        Intent intent = new Intent(getApplicationContext(), TMFTrainingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Marks the fetch as the data flow, so parseDataJson opens the blocks entry screen once
     * details are stored.
     */
    private void startDataDetailsFetch(View view) {
        moduleFlag = "Data";
        getDetails();
    }

    private void openGeneralPhotoCapture(View view) {
        Intent intent = new Intent(getApplicationContext(), GeneralPhotoCaptureActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void openDisplaySchoolMemo(View view) {
        Intent intent = new Intent(getApplicationContext(), DisplaySchoolMemo.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void openGenerateSchoolMemo(View view) {
        Intent intent = new Intent(getApplicationContext(), GenerateSchoolMemo.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void openTmfRepairs(View view) {
        Intent intent = new Intent(getApplicationContext(), TMFRepairsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void openTmfActionTaken(View view) {
        Intent intent = new Intent(getApplicationContext(), TMFActionTakenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void openVendorRegistration(View view) {
        Intent intent = new Intent(getApplicationContext(), VendorRegistrationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void openAyahAttendance(View view) {
        Intent intent = new Intent(getApplicationContext(), AyahAttendanceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("SchoolId", Common.getSchoolId());
        startActivity(intent);
    }

    private void openCooksTraining(View view) {
        Intent intent = new Intent(getApplicationContext(), CooksTrainingDetails.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * An HM goes through the two-step fetch with moduleFlag "Image". Other designations open the
     * photos home screen directly, with no fetch.
     */
    private void openToiletPhotos(View view) {
        if (Common.getDesignation().equalsIgnoreCase("HM")) {
            moduleFlag = "Image";
            getDetails();
        } else {
            Intent intent = new Intent(NewDashboard.this, ToiletMonitoringPhotosHomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * MEO passes the mandal and district ids from MasterDB. DEO passes its district id with mandal
     * "NA". HM opens the schools list. For any other designation the tap does nothing.
     */
    private void openMandalOrSchoolList(View view) {
        if (designation.equalsIgnoreCase("MEO")) {
            mandalAndDistrictListID = masterDB.getMandalAndDistrictId();
            Intent intent = new Intent(getApplicationContext(), MandalListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("districtId", mandalAndDistrictListID.get(1));
            intent.putExtra("mandalId", mandalAndDistrictListID.get(0));
            startActivity(intent);
        } else if (designation.equalsIgnoreCase("DEO")) {
            districtIdValue = masterDB.getdDistrictId();
            Intent intent = new Intent(getApplicationContext(), MandalListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("districtId", districtIdValue);
            intent.putExtra("mandalId", "NA");
            startActivity(intent);
        } else if(designation.equalsIgnoreCase("HM")) {
            Intent intent = new Intent(getApplicationContext(), SchoolsListActivityNew.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * HM details are read from the first row of Common.getSchoolDetailsHM(). Column 0 is used as
     * the school id, and columns 14, 15 and 16 are stored as latitude, longitude and distance;
     * that row must have at least 17 entries. Other roles set the inspection module to
     * "InspectionForm" and open a list screen matched to their level.
     */
    private void openInspectionHomeOrList(View view) {
        Intent paramIntent;

        if (designation.equalsIgnoreCase("HM")) {
            ArrayList<ArrayList<String>> hmDetails = Common.getSchoolDetailsHM();
            paramIntent = new Intent(getApplicationContext(), InspectionHomeActivity.class);
            paramIntent.putExtra("SchoolId", hmDetails.get(0).get(0));
            Common.setSchoolId(hmDetails.get(0).get(0));
            Common.setSchoolLat(hmDetails.get(0).get(14));
            Common.setSchoolLong(hmDetails.get(0).get(15));
            Common.setSchoolDistance(hmDetails.get(0).get(16));
        } else if (designation.equalsIgnoreCase("MEO") || designation.equalsIgnoreCase("MPDO") || designation.equalsIgnoreCase("MRO") || designation.equalsIgnoreCase("EWA") || designation.equalsIgnoreCase("VO") || designation.equalsIgnoreCase("PC") || designation.equalsIgnoreCase("APM")) {
            paramIntent = new Intent(getApplicationContext(), InspectionListActivity.class);
            Common.setInspectionModule("InspectionForm");
        } else if (designation.equalsIgnoreCase("DEO") || designation.equalsIgnoreCase("JC") || designation.equalsIgnoreCase("Collector")) {
            paramIntent = new Intent(getApplicationContext(), InspectionMandalListActivity.class);
            Common.setInspectionModule("InspectionForm");
        } else {
            paramIntent = new Intent(getApplicationContext(), InspectionDistrictListActivity.class);
            Common.setInspectionModule("InspectionForm");
        }
        paramIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(paramIntent);
    }

    /**
     * Same routing as openInspectionHomeOrList with different role lists. Here SW goes to the list
     * screen, while VO, PC, JC and Collector fall through to the district list.
     */
    private void openInspectionFromHm(View view) {
        Intent paramIntent;

        if (designation.equalsIgnoreCase("HM")) {
            ArrayList<ArrayList<String>> hmDetails = Common.getSchoolDetailsHM();
            paramIntent = new Intent(getApplicationContext(), InspectionHomeActivity.class);
            paramIntent.putExtra("SchoolId", hmDetails.get(0).get(0));
            Common.setSchoolId(hmDetails.get(0).get(0));
            Common.setSchoolLat(hmDetails.get(0).get(14));
            Common.setSchoolLong(hmDetails.get(0).get(15));
            Common.setSchoolDistance(hmDetails.get(0).get(16));
        } else if (designation.equalsIgnoreCase("MEO") || designation.equalsIgnoreCase("MPDO") || designation.equalsIgnoreCase("MRO") || designation.equalsIgnoreCase("SW") || designation.equalsIgnoreCase("EWA") || designation.equalsIgnoreCase("APM")) {
            paramIntent = new Intent(getApplicationContext(), InspectionListActivity.class);
            Common.setInspectionModule("InspectionForm");
        } else if (designation.equalsIgnoreCase("DEO")) {
            paramIntent = new Intent(getApplicationContext(), InspectionMandalListActivity.class);
            Common.setInspectionModule("InspectionForm");
        } else {
            paramIntent = new Intent(getApplicationContext(), InspectionDistrictListActivity.class);
            Common.setInspectionModule("InspectionForm");
        }
        paramIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(paramIntent);
    }

    /**
     * Raising tickets opens the school list for MEO and the mandal list for every other
     * designation.
     */
    private void openAtrList(View view) {
        if (designation.equalsIgnoreCase("MEO")) {
            Intent intent = new Intent(getApplicationContext(), ATRSchoolList.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), ATRMandalList.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    private void openAtrHm(View view) {
        Intent intent = new Intent(getApplicationContext(), ATRHMActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void openKitchenUtensilsAvailability(View view) {
        Intent intent = new Intent(getApplicationContext(), KitchenUtensilsAvailabilityActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * The dialog always closes. Login opens only when the response code equals "205"; any other
     * code leaves the user on the dashboard.
     */
    private void dismissAndLoginOnDataError(Dialog alertDialog1, String responseCode, View v) {
        alertDialog1.dismiss();
        if (responseCode.equalsIgnoreCase("205")) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Same behaviour as dismissAndLoginOnDataError, used for the submitted-data reply.
     */
    private void dismissAndLoginOnSubmitError(Dialog alertDialog1, String responseCode, View v) {
        alertDialog1.dismiss();
        if (responseCode.equalsIgnoreCase("205")) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Handles the block details reply. On code "200" it turns each block into one row per toilet,
     * wash basin and urinal plus one block photo row, stores those rows and the block list in
     * MasterDB, then continues according to moduleFlag. Any other code shows the server's Status
     * text.
     */
    private void parseDataJson(String data) {
        if (!isFinishing()) {
            if (Asyncdialog != null && Asyncdialog.isShowing()) {
                Asyncdialog.dismiss();
            }
        }
        try {
            JSONObject response = new JSONObject(data);
            String responseCode = response.optString("Response_Code");
            String Status = response.optString("Status");
            // Both statuses start true. A "200" reply with no block details therefore inserts
            // nothing and still moves on to the next step.
            boolean washBasinsStatus = true, blocksStatus = true;
            ArrayList<ArrayList<String>> blockDetails = new ArrayList<>();
            if (responseCode.equalsIgnoreCase("200")) {
                JSONArray detailsJasonArray = response.optJSONArray("BlockDetails");
                if (detailsJasonArray != null) {
                    for (int i = 0; i < detailsJasonArray.length(); i++) {
                        ArrayList<String> details = new ArrayList<>();
                        JSONObject detailsJson = detailsJasonArray.getJSONObject(i);
                        // Each block row holds 13 entries. The trailing comments give each one's
                        // position, and the expansion loop below reads positions 0 to 5. The
                        // current user name is stored at position 6 instead of a value from the
                        // reply.
                        details.add(detailsJson.optString("SchoolID"));//0
                        details.add(detailsJson.optString("StudentType"));//1
                        details.add(detailsJson.optString("Block"));//2
                        details.add(detailsJson.optString("NoOfToilets"));//3
                        details.add(detailsJson.optString("NoOfUrinals"));//4
                        details.add(detailsJson.optString("NoOfWashBasins"));//5
                        details.add(Common.getUserName());//6
                        details.add(detailsJson.optString("ExistingWestNoOfToilets"));//7
                        details.add(detailsJson.optString("ExistingLongHNoOfUrinals"));//8
                        details.add(detailsJson.optString("ExistingCeraNoOfWashBasins"));//9
                        details.add(detailsJson.optString("ExistingIndNoOfToilets"));//10
                        details.add(detailsJson.optString("ExistingShortPNoOfUrinals"));//11
                        details.add(detailsJson.optString("ExistingCemNoOfWashBasins"));//12
                        blockDetails.add(details);

                    }
                }
                if (blockDetails.size() > 0) {
                    ArrayList<ArrayList<String>> individualToiletsList = new ArrayList<>();

                    // Worked case: a block with NoOfToilets "2", NoOfWashBasins "1" and
                    // NoOfUrinals "" yields Toilet1, Toilet2, WashBasin1 and BlockPhoto, in that
                    // order. Each generated row has 15 entries: school id, medium, block, item
                    // name, six "NA", one empty string, then four more "NA".
                    for (int totalArrayLength = 0; totalArrayLength < blockDetails.size(); totalArrayLength++) {
                        String block = blockDetails.get(totalArrayLength).get(2);
                        String mediumValue = blockDetails.get(totalArrayLength).get(1);
                        // An empty count string skips its loop, so the block still gets its
                        // BlockPhoto row. A count that is not a number makes Integer.parseInt
                        // throw NumberFormatException, which the handler below reports to the
                        // user.
                        if (blockDetails.get(totalArrayLength).get(3).length() > 0) {
                            // The loop runs from 1 up to and including the count, so the item
                            // names start at 1. A count of "0" or a negative number adds no rows.
                            for (int i = 1; i < Integer.parseInt(blockDetails.get(totalArrayLength).get(3)) + 1; i++) {
                                ArrayList<String> individualToiletList = new ArrayList<>();
                                individualToiletList.add(blockDetails.get(totalArrayLength).get(0));
                                individualToiletList.add(mediumValue);
                                individualToiletList.add(block);

                                individualToiletList.add("Toilet" + i);
                                individualToiletList.add("NA");
                                individualToiletList.add("NA");
                                individualToiletList.add("NA");
                                individualToiletList.add("NA");
                                individualToiletList.add("NA");
                                individualToiletList.add("NA");
                                individualToiletList.add("");
                                individualToiletList.add("NA");
                                individualToiletList.add("NA");
                                individualToiletList.add("NA");
                                individualToiletList.add("NA");
                                individualToiletsList.add(individualToiletList);
                            }
                        }
                        if (blockDetails.get(totalArrayLength).get(5).length() > 0) {
                            for (int i = 1; i < Integer.parseInt(blockDetails.get(totalArrayLength).get(5)) + 1; i++) {
                                ArrayList<String> individualToiletList = new ArrayList<>();
                                individualToiletList.add(blockDetails.get(totalArrayLength).get(0));
                                individualToiletList.add(mediumValue);
                                individualToiletList.add(block);
                                individualToiletList.add("WashBasin" + i);
                                individualToiletList.add("NA");
                                individualToiletList.add("NA");
                                individualToiletList.add("NA");
                                individualToiletList.add("NA");
                                individualToiletList.add("NA");
                                individualToiletList.add("NA");
                                individualToiletList.add("");
                                individualToiletList.add("NA");
                                individualToiletList.add("NA");
                                individualToiletList.add("NA");
                                individualToiletList.add("NA");
                                individualToiletsList.add(individualToiletList);
                            }
                        }
                        if (blockDetails.get(totalArrayLength).get(4).length() > 0) {
                            for (int i = 1; i < Integer.parseInt(blockDetails.get(totalArrayLength).get(4)) + 1; i++) {
                                ArrayList<String> individualToiletList = new ArrayList<>();
                                individualToiletList.add(blockDetails.get(totalArrayLength).get(0));
                                individualToiletList.add(mediumValue);
                                individualToiletList.add(block);
                                individualToiletList.add("Urinals" + i);
                                individualToiletList.add("NA");
                                individualToiletList.add("NA");
                                individualToiletList.add("NA");
                                individualToiletList.add("NA");
                                individualToiletList.add("NA");
                                individualToiletList.add("NA");
                                individualToiletList.add("");
                                individualToiletList.add("NA");
                                individualToiletList.add("NA");
                                individualToiletList.add("NA");
                                individualToiletList.add("NA");
                                individualToiletsList.add(individualToiletList);
                            }
                        }

                        // Every block gets exactly one BlockPhoto row, even when all three counts
                        // are empty.
                        ArrayList<String> individualToiletList1 = new ArrayList<>();
                        individualToiletList1.add(blockDetails.get(totalArrayLength).get(0));
                        individualToiletList1.add(mediumValue);
                        individualToiletList1.add(block);
                        individualToiletList1.add("BlockPhoto");
                        individualToiletList1.add("NA");
                        individualToiletList1.add("NA");
                        individualToiletList1.add("NA");
                        individualToiletList1.add("NA");
                        individualToiletList1.add("NA");
                        individualToiletList1.add("NA");
                        individualToiletList1.add("");
                        individualToiletList1.add("NA");
                        individualToiletList1.add("NA");
                        individualToiletList1.add("NA");
                        individualToiletList1.add("NA");
                        individualToiletsList.add(individualToiletList1);
                    }
                    // The per-item rows are inserted before the block list. The next step runs
                    // only if both inserts report true.
                    washBasinsStatus = masterDB.insertToiletWashBasinDetails(individualToiletsList);
                    blocksStatus = masterDB.insertBlockDetails(blockDetails);
                }
                // "Image" chains straight into the second fetch. Because that fetch is started
                // from inside this reply handler, the two requests never overlap.
                if (washBasinsStatus && blocksStatus) {
                    if (moduleFlag.equalsIgnoreCase("Data")) {
                        Intent intent = new Intent(NewDashboard.this, TCMSBlocksEntryActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else if (moduleFlag.equalsIgnoreCase("Image")) {
                        getSubmittedData();
                    }
                } else {
                    AlertUser("Blocks Data not inserted properly");
                }

            } else {
                // The font is loaded from assets on every error. The cancel button is hidden, so
                // the only way out is the done button, whose handler checks for code "205".
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog alertDialog = new CustomAlert().showAlertDialog(NewDashboard.this, font, Status);

                ImageView done = (ImageView) alertDialog.findViewById(R.id.yes);
                ImageView cancel = (ImageView) alertDialog.findViewById(R.id.no);
                cancel.setVisibility(View.GONE);

                done.setOnClickListener(v -> dismissAndLoginOnDataError(alertDialog, responseCode, v));
            }
        } catch (JSONException | NumberFormatException j) {
            // Both a malformed JSON reply and a non-numeric count end up here with the same
            // message.
            j.printStackTrace();
            AlertUser("Blocks Data not received properly. Please try again later");
        }
    }

    /**
     * Handles the submitted-blocks reply. Codes "200" and "203" store the submitted rows first;
     * "203" then opens the monitoring dashboard, while "200" only tells the user. Code "202" opens
     * the dashboard without storing anything, and any other code shows the Status text.
     */
    private void parseSubmittedDataJson(String data) {
        if (!isFinishing()) {
            if (Asyncdialog != null && Asyncdialog.isShowing()) {
                Asyncdialog.dismiss();
            }
        }
        try {
            JSONObject response = new JSONObject(data);
            String responseCode = response.optString("Response_Code");
            String Status = response.optString("Status");
            boolean toiletStatus = true;
            ArrayList<ArrayList<String>> submittedTcmsDetails = new ArrayList<>();
            ArrayList<ArrayList<String>> SubmittedBlocksTcmsDetails = new ArrayList<>();
            // Today's date is formatted day-month-year with a fixed locale. MasterDB uses it to
            // look up which blocks are enabled for today.
            DateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            Date date = new Date();
            if (responseCode.equalsIgnoreCase("200") || responseCode.equalsIgnoreCase("203")) {
                String enabledBlocksOfToilets = "";
                String enabledBlocksOfIndToilets = "";
                JSONArray detailsJasonArray = response.optJSONArray("SubmittedBlockDetails");
                if (detailsJasonArray != null) {
                    for (int i = 0; i < detailsJasonArray.length(); i++) {
                        JSONObject detailsJson = detailsJasonArray.getJSONObject(i);
                        // Each submitted row keeps just four values: school, student type, block
                        // and toilet type.
                        ArrayList<String> details = new ArrayList<>();
                        details.add(detailsJson.optString("SchoolID"));//0
                        details.add(detailsJson.optString("StudentType"));//1
                        details.add(detailsJson.optString("Block"));//2
                        details.add(detailsJson.optString("ToiletType"));//3
                        submittedTcmsDetails.add(details);


                    }
                }
                // The insert runs even when the reply has no details array, in which case an empty
                // list is passed.
                toiletStatus = masterDB.insertSubmittedToiletWashBasinDetails(submittedTcmsDetails);
                if (toiletStatus) {
                    masterDB.getCountOfToilets(Common.getSchoolId(), Common.getUserName());
                    masterDB.getCountFromTCMSsStore(Common.getSchoolId(), Common.getUserName());
                    if (responseCode.equalsIgnoreCase("203")) {
                        // getUdiseListDetails must return at least five entries. Entries 0 and 1
                        // become the boys' and girls' block extras, and entries 2 to 4 become the
                        // school latitude, longitude and distance in Common.
                        ArrayList<String> enableBlocks = masterDB.getUdiseListDetails(df.format(date), Common.getSchoolId());
                        enabledBlocksOfToilets = enableBlocks.get(0);
                        enabledBlocksOfIndToilets = enableBlocks.get(1);
                        Common.setSchoolLat(enableBlocks.get(2));
                        Common.setSchoolLong(enableBlocks.get(3));
                        Common.setSchoolDistance(enableBlocks.get(4));
                        Intent intent = new Intent(getApplicationContext(), ToiletMonitoringDashboardActivity.class);
                        intent.putExtra("schoolId", Common.getSchoolId());
                        intent.putExtra("boysBlocks", enabledBlocksOfToilets);
                        intent.putExtra("girlsBlocks", enabledBlocksOfIndToilets);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else {
                        // For "200" a Status containing "success", ignoring case, is replaced by
                        // the already-submitted message. Any other Status is shown as received.
                        if (Status.toLowerCase().contains("success")) {
                            AlertUser("Data Already Submitted for today");
                        } else {
                            AlertUser(Status);
                        }
                    }

                } else {
                    AlertUser("Blocks Data not inserted properly");
                }

            } else if (responseCode.equalsIgnoreCase("202")) {
                // Code "202" takes the same dashboard path as "203" but skips the submitted-rows
                // insert.
                String enabledBlocksOfToilets = "";
                String enabledBlocksOfIndToilets = "";
                ArrayList<String> enableBlocks = masterDB.getUdiseListDetails(df.format(date), Common.getSchoolId());
                enabledBlocksOfToilets = enableBlocks.get(0);
                enabledBlocksOfIndToilets = enableBlocks.get(1);
                Common.setSchoolLat(enableBlocks.get(2));
                Common.setSchoolLong(enableBlocks.get(3));
                Common.setSchoolDistance(enableBlocks.get(4));
                Intent intent = new Intent(getApplicationContext(), ToiletMonitoringDashboardActivity.class);
                intent.putExtra("schoolId", Common.getSchoolId());
                intent.putExtra("boysBlocks", enabledBlocksOfToilets);
                intent.putExtra("girlsBlocks", enabledBlocksOfIndToilets);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                // Unrecognised codes show Status with only the done button. Tapping it opens login
                // when the code is "205".
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog alertDialog = new CustomAlert().showAlertDialog(NewDashboard.this, font, Status);

                ImageView done = (ImageView) alertDialog.findViewById(R.id.yes);
                ImageView cancel = (ImageView) alertDialog.findViewById(R.id.no);
                cancel.setVisibility(View.GONE);

                done.setOnClickListener(v -> dismissAndLoginOnSubmitError(alertDialog, responseCode, v));
            }
        } catch (JSONException j) {
            j.printStackTrace();
            AlertUser("Submitted Blocks Data not received properly. Please try again later");
        }
    }

    /**
     * Shared message dialog. It uses the CustomAlert layout with its cancel button hidden, and the
     * done button just closes it without navigating anywhere.
     */
    public void AlertUser(String string) {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog alertDialog = new CustomAlert().showAlertDialog(NewDashboard.this, font, string);

        ImageView done = (ImageView) alertDialog.findViewById(R.id.yes);
        ImageView cancel = (ImageView) alertDialog.findViewById(R.id.no);
        cancel.setVisibility(View.GONE);

        done.setOnClickListener(v -> dismissDialog(alertDialog, v));
    }


    /**
     * Back does not finish this screen; it starts DashBoard with CLEAR_TOP instead.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * The layout must be set before initialisingViews looks up the cards. initialisingViews in
     * turn must run before any listener below is attached, because every card field it assigns is
     * null until then.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_dashboard);
        initialisingViews();
        ImageView logout = (ImageView) findViewById(R.id.logoutButton);
        logout.setOnClickListener(this::logout);
        headerImage.setOnClickListener(this::openDashBoard);
        dataCapture.setOnClickListener(this::startDataDetailsFetch);
        imageCapture.setOnClickListener(this::openToiletPhotos);
        imageVerification.setOnClickListener(this::openMandalOrSchoolList);
        mdmInspectionModule.setOnClickListener(this::openInspectionHomeOrList);
        ssmsInspectionModule.setOnClickListener(this::openInspectionFromHm);
        // The menu capture tap reads the same HM school row as the inspection handlers. It stores
        // the school id, latitude, longitude and distance in Common, passes the id as an extra,
        // then opens the capture screen.
        mdmMenuCapturing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> getSchoolDetails = new ArrayList<>();
                ArrayList<ArrayList<String>> getHM = Common.getSchoolDetailsHM();
                Intent intent = new Intent(NewDashboard.this, MDMMenuCapturingActivity.class);
                intent.putExtra("SchoolId", getHM.get(0).get(0));
                Common.setSchoolId(getHM.get(0).get(0));
                Common.setSchoolLat(getHM.get(0).get(14));
                Common.setSchoolLong(getHM.get(0).get(15));
                Common.setSchoolDistance(getHM.get(0).get(16));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        raiseTickets.setOnClickListener(this::openAtrList);
        closeTicketsHm.setOnClickListener(this::openAtrHm);
        kitchenUtensilsAvailability.setOnClickListener(this::openKitchenUtensilsAvailability);
        hmModule.setOnClickListener(this::openHmDashboard);
        finalTicketClosing.setOnClickListener(this::openAtrFinal);
        atrReportsModule.setOnClickListener(this::openAtrReports);
        aiModule.setOnClickListener(this::openAiReports);
        schoolInformation.setOnClickListener(this::openDirectorSchoolInfo);
        contactDetails.setOnClickListener(this::openContactDetails);
        cleaningChemicals.setOnClickListener(this::openCleaningChemicalsMeo);
        cleaningChemicalsDEO.setOnClickListener(this::openCleaningChemicalsMandalList);
        stainlessSteelTumbler.setOnClickListener(this::openStainlessSteelTumbler);
        tmfTraining.setOnClickListener(this::openTmfTraining);
        generalPhotoCapture.setOnClickListener(this::openGeneralPhotoCapture);
        hmMemo.setOnClickListener(this::openDisplaySchoolMemo);
        meoMemo.setOnClickListener(this::openGenerateSchoolMemo);
        tmfRepairs.setOnClickListener(this::openTmfRepairs);
        tmfRepairsActionTaken.setOnClickListener(this::openTmfActionTaken);
        vendorReg.setOnClickListener(this::openVendorRegistration);
        ayahAttendance.setOnClickListener(this::openAyahAttendance);
        cooksTraining.setOnClickListener(this::openCooksTraining);
       preDispatchGodownInspection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), PreDispatchGodownInspectionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        // Reuses the inspection list screens with the inspection module set to
        // "InspectionFeedback" instead of "InspectionForm". An HM instead stores the school id and
        // the name (column 1) from the first HM row and opens the feedback screen directly.
        ParentCommitteeChildrenMeeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (designation.equalsIgnoreCase("HM")) {
                    ArrayList<ArrayList<String>> hmDetails = Common.getSchoolDetailsHM();
                    Common.setSchoolId(hmDetails.get(0).get(0));
                    Common.setSchoolName(hmDetails.get(0).get(1));
                    intent = new Intent(getApplicationContext(), InspectionFeedbackActivity.class);

                } else if (designation.equalsIgnoreCase("MEO") || designation.equalsIgnoreCase("MPDO") || designation.equalsIgnoreCase("MRO") || designation.equalsIgnoreCase("SW") || designation.equalsIgnoreCase("EWA")) {
                    intent = new Intent(getApplicationContext(), InspectionListActivity.class);
                    Common.setInspectionModule("InspectionFeedback");
                } else if (designation.equalsIgnoreCase("DEO")) {
                    intent = new Intent(getApplicationContext(), InspectionMandalListActivity.class);
                    Common.setInspectionModule("InspectionFeedback");
                } else {
                    intent = new Intent(getApplicationContext(), InspectionDistrictListActivity.class);
                    Common.setInspectionModule("InspectionFeedback");
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        kitchenUtensilsReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewDashboard.this, KitchenUtensilsReceiptActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });

        // The ayah and watchmen cards open the same attendance screen with the same school id.
        // Only the global IsWatchMen value, "N" here and "Y" below, set before the launch, tells
        // the two launches apart.
        ayahAttendanceCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), AyahAttendanceActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("SchoolId", Common.getSchoolId());
                Common.setIsWatchMen("N");
                startActivity(intent);
            }
        });
        watchmenAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), AyahAttendanceActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("SchoolId", Common.getSchoolId());
                Common.setIsWatchMen("Y");
                startActivity(intent);
            }
        });
        schoolDropoutStudents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SchoolDropoutStudentsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });



    }

    /**
     * After a restore, a null session id or a zero stored length from ViewStateUtils sends the
     * user to login instead of showing a dashboard that has no session.
     */
    @Override
    public void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * The integrity check runs on every resume, not just at creation. Each of the three results
     * "Rooted", "Tampered" and "DeveloperOptions" shows its own CustomAlert exit dialog; any other
     * result lets the screen stay.
     */
    @Override
    public void onResume() {
        super.onResume();

        String isDeviceRootedOrTampered = MyApplication.checkDeviceIntegrity(NewDashboard.this);
        if (isDeviceRootedOrTampered.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(NewDashboard.this,"The device has been rooted. The application won't run on rooted devices.");
        }
        else if(isDeviceRootedOrTampered.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(NewDashboard.this,"This app has been tampered. The application will not run");
        }
        else if(isDeviceRootedOrTampered.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(NewDashboard.this,"Please disable Developer Options to use the app.");
        }
    }

    /**
     * Only the superclass state is saved. Fields such as moduleFlag are not stored, so after the
     * activity is recreated moduleFlag starts again as "NA".
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
