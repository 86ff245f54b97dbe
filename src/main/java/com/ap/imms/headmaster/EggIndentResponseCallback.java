/*
 * Handles the reply to an egg indent data request for the activity passed in at construction and
 * writes everything it learns straight into that activity's public fields and views. Both
 * callbacks first close the activity's progress dialog. A failed call is only logged. A successful
 * call with response code "200" fills the class 1-10 and class 11-12 egg figures. It then enables
 * or locks controls from the login type and the voucher-generated flags, builds the phase and date
 * labels, and may prompt about earlier phases that were not submitted. Any other reply shows a
 * one-button alert. The private dismiss handlers at the end are reached only through the public
 * static invoke wrappers, which the dialog listener classes call.
 */
package com.ap.imms.headmaster;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ErrorLogger;

import com.ap.imms.R;
import com.ap.imms.beans.EggIndentResponse;
import com.ap.imms.helper.CustomAlert;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit calls onFailure or onResponse for the enqueued request. Every read and write goes
 * through owner. The activity must therefore have bound its views and set sharedPreference and
 * phaseId before the reply arrives, because onResponse dereferences them without null checks.
 */
class EggIndentResponseCallback implements Callback<EggIndentResponse> {
    /**
     * The activity whose fields this callback fills; the dismiss-and-finish handlers also close it
     * through this reference.
     */
    final EggIndentNewActivity owner;

    /**
     * Keeps the activity reference only; no network or UI work happens until Retrofit delivers a
     * result.
     */
    public EggIndentResponseCallback(EggIndentNewActivity activity) {
        owner = activity;
    }

    /**
     * Transport-level failure path. It closes the progress dialog, logs the throwable and leaves
     * the screen as it was, with no message shown to the user.
     */
    @Override
    public void onFailure(Call<EggIndentResponse> call, Throwable t) {

        // The progress dialog is touched only while the activity is not finishing. It must be
        // non-null and showing before dismiss is called, so a request started without a dialog is
        // also handled.
        if (!owner.isFinishing()) {
            if (owner.Asyncdialog != null) {
                if (owner.Asyncdialog.isShowing())
                    owner.Asyncdialog.dismiss();
            }
        }

        // The application context is passed rather than the activity, so logging does not depend
        // on the activity window still being alive.
        ErrorLogger.logError(t, owner
                .getApplicationContext(), 1);

    }

    /**
     * Runs on a reply from the server. It has three outcomes: an HTTP success with code "200"
     * fills the screen, an HTTP success with any other code shows the body's status text, and a
     * non-2xx reply shows a generic retry message. In every case the progress dialog is closed
     * first.
     */
    @Override
    public void onResponse(Call<EggIndentResponse> call, final Response<EggIndentResponse> response) {
        // Same guarded dismissal as in onFailure, so the spinner disappears before any alert or
        // prompt below is shown.
        if (!owner.isFinishing()) {
            if (owner.Asyncdialog != null) {
                if (owner.Asyncdialog.isShowing())
                    owner.Asyncdialog.dismiss();
            }
        }

        // isSuccessful covers HTTP 2xx only. The application-level code inside the body is checked
        // separately on the next line.
        if (response.isSuccessful()) {
            // The code is compared as text, ignoring case. A null body or a null code falls
            // through to the alert built further down, whose message depends on whether the body
            // exists.
            if (response.body() != null
                    && response.body().getResponse_Code() != null
                    && response.body().getResponse_Code()
                    .equalsIgnoreCase("200")) {
                // The body is stored on the activity so that later steps here, and the activity's
                // own methods, read the same response object.
                owner.eggIndentResponse = response.body();
                if (owner.eggIndentResponse != null) {
                    // A null or "NA" received quantity skips the whole fill-in block. In that case
                    // the entry fields keep their current contents and submit is not enabled here.
                    if (owner.eggIndentResponse
                            .getQuantityReceivedNow() == null
                            || owner.eggIndentResponse
                            .getQuantityReceivedNow()
                            .equalsIgnoreCase(
                                    "NA")) {
                    } else {
                        // A real received quantity means saved figures exist. Submit is enabled
                        // and the class 1-10 counts and expiry date are copied as strings.
                        owner.submit.setEnabled(true);
                        owner.suppliedQty.setText(owner.eggIndentResponse.getQuantityReceivedNow());
                        owner.stampedEggs.setText(owner.eggIndentResponse.getColorStampEggs());
                        owner.smallEggs.setText(owner.eggIndentResponse.getSmallSizedEggs());
                        owner.totalEggCount.setText(owner.eggIndentResponse.getTotalEggsCount());
                        owner.replacedEggs.setText(owner.eggIndentResponse.getReplacedEggCount());
                        owner.expiryDateTv.setText(owner.eggIndentResponse.getExpiryDate());

                        // The matching class 11-12 counts come from their own response fields, so
                        // the two groups can hold different values.
                        owner.suppliedQty11to12.setText(owner.eggIndentResponse.getEggsReceived11to12());
                        owner.stampedEggs11to12.setText(owner.eggIndentResponse.getColorStampEggs11to12());
                        owner.smallEggs11to12.setText(owner.eggIndentResponse.getSmallSizeEggs11to12());
                        owner.rottenEggsRecieved11to12.setText(owner.eggIndentResponse.getSpoiledEggs11to12());
                        owner.replacedEggs11to12.setText(owner.eggIndentResponse.getReplacedEggs11to12());
                        owner.totalEggCount11to12.setText(owner.eggIndentResponse.getTotalEggs11to12());

                        // The radio pair follows the flag: "Y" checks Yes, "N" checks No, and any
                        // other value leaves both buttons as they were. The value is also kept on
                        // owner for later use.
                        owner.colorCodeMaintainedValue = owner.eggIndentResponse.getIsColorCodeMaintained();
                        if (!owner.colorCodeMaintainedValue.equalsIgnoreCase("") && owner.colorCodeMaintainedValue.equalsIgnoreCase("Y")) {
                            owner.colorCodeMaintainedYes.setChecked(true);
                            owner.colorCodeMaintainedNo.setChecked(false);
                        } else if (!owner.colorCodeMaintainedValue.equalsIgnoreCase("") && owner.colorCodeMaintainedValue.equalsIgnoreCase("N")) {
                            owner.colorCodeMaintainedYes.setChecked(false);
                            owner.colorCodeMaintainedNo.setChecked(true);
                        }

                        // Same rule for tray weight. The weight text is filled only for "Y", so an
                        // "N" reply leaves whatever was already in trayWeightEt.
                        owner.eggWeightMaintainedValue = owner.eggIndentResponse.getIsEggWeightMaintained();
                        if (!owner.eggWeightMaintainedValue.equalsIgnoreCase("") && owner.eggWeightMaintainedValue.equalsIgnoreCase("Y")) {
                            owner.trayWeightMaintainedYes.setChecked(true);
                            owner.trayWeightMaintainedNo.setChecked(false);
                            String trayWeight = owner.eggIndentResponse.getMaintainedWeight();
                            owner.trayWeightEt.setText(trayWeight);
                        } else if (!owner.eggWeightMaintainedValue.equalsIgnoreCase("") && owner.eggWeightMaintainedValue.equalsIgnoreCase("N")) {
                            owner.trayWeightMaintainedYes.setChecked(false);
                            owner.trayWeightMaintainedNo.setChecked(true);
                        }

                        // A non-empty image string is kept on owner and decoded through
                        // owner.StringToBitMap for the button. Latitude, longitude and accuracy
                        // are parsed only inside this branch, so without an image they keep their
                        // earlier values.
                        if (owner.eggIndentResponse.getImage() != null && !owner.eggIndentResponse.getImage().equalsIgnoreCase("")) {
                            owner.image = owner.eggIndentResponse.getImage();
                            owner.imageBtn.setImageBitmap(owner.StringToBitMap(owner.eggIndentResponse.getImage()));
                            owner.latitude = Double.parseDouble(owner.eggIndentResponse.getLatitude());
                            owner.longitude = Double.parseDouble(owner.eggIndentResponse.getLongitude());
                            owner.accuracy = Double.parseDouble(owner.eggIndentResponse.getAccuracy());
                        }

                        // Same handling for the class 11-12 photo and its own location fields,
                        // independent of the class 1-10 image.
                        if (owner.eggIndentResponse.getImageFor11to12() != null && !owner.eggIndentResponse.getImageFor11to12().equalsIgnoreCase("")) {
                            owner.imageFor11to12 = owner.eggIndentResponse.getImageFor11to12();
                            owner.imageBtn11to12.setImageBitmap(owner.StringToBitMap(owner.eggIndentResponse.getImageFor11to12()));
                            owner.latitude11to12 = Double.parseDouble(owner.eggIndentResponse.getLatitudeFor11to12());
                            owner.longitude11to12 = Double.parseDouble(owner.eggIndentResponse.getLongitudeFor11to12());
                            owner.accuracy11to12 = Double.parseDouble(owner.eggIndentResponse.getAccuracyFor11to12());
                        }
                        // Once saved data has been loaded, the scan control is hidden.
                        owner.scan.setVisibility(View.GONE);
                    }
                    // These three values are copied whatever the received quantity, so owner holds
                    // the last-phase details even when nothing was filled in above.
                    owner.lastPhaseSubmittedFlag = owner.eggIndentResponse.getLastPhaseSubmittedFlag();
                    owner.lastPhaseID = owner.eggIndentResponse.getLastPhaseID();
                    owner.vocherFlag = owner.eggIndentResponse.getVocher_Flag();

                    // The login type from shared preferences picks the layout. "Y" shows only the
                    // 11-12 voucher button, "N" shows only the 1-10 button, and "B" shows both.
                    // Any other value changes neither the voucher buttons nor the shared controls.
                    if (owner.sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("Y")) {
                        owner.voucherDownload.setVisibility(View.GONE);
                        if (owner.vocherFlag != null && owner.vocherFlag.equalsIgnoreCase("Y")) {
                            owner.voucherDownload11to12.setVisibility(View.VISIBLE);
                        } else {
                            owner.voucherDownload11to12.setVisibility(View.GONE);
                        }
                        // For "Y" logins, the expiry date, colour-code and tray-weight controls
                        // lock only when the class 11-12 voucher has been generated.
                        if (owner.eggIndentResponse.getGeneratedFlagFor11to12() != null && owner.eggIndentResponse.getGeneratedFlagFor11to12().equalsIgnoreCase("Y")) {
                            owner.expiryDateTv.setEnabled(false);
                            owner.colorCodeMaintainedRG.setEnabled(false);
                            owner.colorCodeMaintainedYes.setEnabled(false);
                            owner.colorCodeMaintainedNo.setEnabled(false);
                            owner.trayWeightMaintainedRG.setEnabled(false);
                            owner.trayWeightMaintainedYes.setEnabled(false);
                            owner.trayWeightMaintainedNo.setEnabled(false);
                            owner.trayWeightEt.setEnabled(false);
                        } else {
                            owner.expiryDateTv.setEnabled(true);
                            owner.colorCodeMaintainedRG.setEnabled(true);
                            owner.colorCodeMaintainedYes.setEnabled(true);
                            owner.colorCodeMaintainedNo.setEnabled(true);
                            owner.trayWeightMaintainedRG.setEnabled(true);
                            owner.trayWeightMaintainedYes.setEnabled(true);
                            owner.trayWeightMaintainedNo.setEnabled(true);
                            owner.trayWeightEt.setEnabled(true);
                        }
                    } else if (owner.sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("N")) {
                        // The "N" login mirrors the "Y" case with the class 1-10 button and the
                        // class 1-10 generated flag.
                        owner.voucherDownload11to12.setVisibility(View.GONE);
                        if (owner.vocherFlag != null && owner.vocherFlag.equalsIgnoreCase("Y")) {
                            owner.voucherDownload.setVisibility(View.VISIBLE);
                        } else {
                            owner.voucherDownload.setVisibility(View.GONE);
                        }
                        if (owner.eggIndentResponse.getGeneratedFlagFor1to10() != null && owner.eggIndentResponse.getGeneratedFlagFor1to10().equalsIgnoreCase("Y")) {
                            owner.expiryDateTv.setEnabled(false);
                            owner.colorCodeMaintainedRG.setEnabled(false);
                            owner.colorCodeMaintainedYes.setEnabled(false);
                            owner.colorCodeMaintainedNo.setEnabled(false);
                            owner.trayWeightMaintainedRG.setEnabled(false);
                            owner.trayWeightMaintainedYes.setEnabled(false);
                            owner.trayWeightMaintainedNo.setEnabled(false);
                            owner.trayWeightEt.setEnabled(false);
                        } else {
                            owner.expiryDateTv.setEnabled(true);
                            owner.colorCodeMaintainedRG.setEnabled(true);
                            owner.colorCodeMaintainedYes.setEnabled(true);
                            owner.colorCodeMaintainedNo.setEnabled(true);
                            owner.trayWeightMaintainedRG.setEnabled(true);
                            owner.trayWeightMaintainedYes.setEnabled(true);
                            owner.trayWeightMaintainedNo.setEnabled(true);
                            owner.trayWeightEt.setEnabled(true);
                        }
                    } else if (owner.sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B")) {
                        // For "B" logins, one voucher flag drives both download buttons together.
                        if (owner.vocherFlag != null && owner.vocherFlag.equalsIgnoreCase("Y")) {
                            owner.voucherDownload.setVisibility(View.VISIBLE);
                            owner.voucherDownload11to12.setVisibility(View.VISIBLE);
                        } else {
                            owner.voucherDownload.setVisibility(View.GONE);
                            owner.voucherDownload11to12.setVisibility(View.GONE);
                        }

                        // Either generated flag locks the shared controls. For example, 1-10 "Y"
                        // with 11-12 "N" still disables expiry, colour code and tray weight,
                        // because those fields belong to both groups.
                        if ((owner.eggIndentResponse.getGeneratedFlagFor1to10() != null && owner.eggIndentResponse.getGeneratedFlagFor1to10().equalsIgnoreCase("Y")) || (owner.eggIndentResponse.getGeneratedFlagFor11to12() != null && owner.eggIndentResponse.getGeneratedFlagFor11to12().equalsIgnoreCase("Y"))) {
                            owner.expiryDateTv.setEnabled(false);
                            owner.colorCodeMaintainedRG.setEnabled(false);
                            owner.colorCodeMaintainedYes.setEnabled(false);
                            owner.colorCodeMaintainedNo.setEnabled(false);
                            owner.trayWeightMaintainedRG.setEnabled(false);
                            owner.trayWeightMaintainedYes.setEnabled(false);
                            owner.trayWeightMaintainedNo.setEnabled(false);
                            owner.trayWeightEt.setEnabled(false);
                        } else {
                            owner.expiryDateTv.setEnabled(true);
                            owner.colorCodeMaintainedRG.setEnabled(true);
                            owner.colorCodeMaintainedYes.setEnabled(true);
                            owner.colorCodeMaintainedNo.setEnabled(true);
                            owner.trayWeightMaintainedRG.setEnabled(true);
                            owner.trayWeightMaintainedYes.setEnabled(true);
                            owner.trayWeightMaintainedNo.setEnabled(true);
                            owner.trayWeightEt.setEnabled(true);
                        }
                    }
                    // A submitted flag of "Y" shows the already-submitted notice and relabels the
                    // button to the update string. Anything else, null included, restores the
                    // submit label.
                    if (owner.eggIndentResponse.getSubmitted_Flag() != null && owner.eggIndentResponse.getSubmitted_Flag().equalsIgnoreCase("Y")) {
                        owner.alreadySubmitted.setVisibility(View.VISIBLE);
                        owner.submit.setText(owner.getResources().getString(R.string.update));
                    } else {
                        owner.alreadySubmitted.setVisibility(View.GONE);
                        owner.submit.setText(owner.getResources().getString(R.string.submit));
                    }
                    // Class 1-10 entry locks only when its voucher is generated and a real
                    // quantity exists. It unlocks only on an explicit "N". For example, generated
                    // "Y" with quantity "NA", or a null flag, matches neither branch, so the
                    // controls stay as they were.
                    if ((owner.eggIndentResponse.getGeneratedFlagFor1to10() != null && owner.eggIndentResponse.getGeneratedFlagFor1to10().equalsIgnoreCase("Y")) && (owner.eggIndentResponse.getQuantityReceivedNow() != null && !owner.eggIndentResponse.getQuantityReceivedNow().equalsIgnoreCase("NA"))) {
                        owner.voucherDownload.setText("Re-Download Voucher for Class 1-10");
                        owner.suppliedQty.setEnabled(false);
                        owner.stampedEggs.setEnabled(false);
                        owner.smallEggs.setEnabled(false);
                        owner.rotteneggs_recieved.setEnabled(false);
                        owner.replacedEggs.setEnabled(false);

                        owner.imageBtn.setClickable(false);
                        owner.imageBtn.setEnabled(false);
                        owner.scan.setEnabled(false);
                    } else if (owner.eggIndentResponse.getGeneratedFlagFor1to10() != null && owner.eggIndentResponse.getGeneratedFlagFor1to10().equalsIgnoreCase("N")) {
                        owner.voucherDownload.setText("Confirm & Generate Voucher for Class 1-10");
                        owner.suppliedQty.setEnabled(true);
                        owner.stampedEggs.setEnabled(true);
                        owner.smallEggs.setEnabled(true);
                        owner.rotteneggs_recieved.setEnabled(true);
                        owner.replacedEggs.setEnabled(true);

                        owner.imageBtn.setClickable(true);
                        owner.imageBtn.setEnabled(true);
                        owner.scan.setEnabled(true);
                    }

                    // Unlike the 1-10 group, any class 11-12 flag other than "Y", null included,
                    // takes the unlock branch.
                    if (owner.eggIndentResponse.getGeneratedFlagFor11to12() != null && owner.eggIndentResponse.getGeneratedFlagFor11to12().equalsIgnoreCase("Y")) {
                        owner.voucherDownload11to12.setText("Re-Download Voucher for Class 11-12");
                        owner.suppliedQty11to12.setEnabled(false);
                        owner.stampedEggs11to12.setEnabled(false);
                        owner.smallEggs11to12.setEnabled(false);
                        owner.rottenEggsRecieved11to12.setEnabled(false);
                        owner.replacedEggs11to12.setEnabled(false);

                        owner.imageBtn11to12.setEnabled(false);
                    } else {
                        owner.voucherDownload11to12.setText("Confirm & Generate Voucher for Class 11-12");
                        owner.suppliedQty11to12.setEnabled(true);
                        owner.stampedEggs11to12.setEnabled(true);
                        owner.smallEggs11to12.setEnabled(true);
                        owner.rottenEggsRecieved11to12.setEnabled(true);
                        owner.replacedEggs11to12.setEnabled(true);

                        owner.imageBtn11to12.setEnabled(true);
                    }

                    // Submit is hidden only when both vouchers are generated. Otherwise it is made
                    // visible, even when the quantity was "NA" and submit was never enabled above.
                    if ((owner.eggIndentResponse.getGeneratedFlagFor1to10() != null && owner.eggIndentResponse.getGeneratedFlagFor1to10().equalsIgnoreCase("Y")) && (owner.eggIndentResponse.getGeneratedFlagFor11to12() != null && owner.eggIndentResponse.getGeneratedFlagFor11to12().equalsIgnoreCase("Y"))) {
                        owner.submit.setVisibility(View.GONE);
                    } else {
                        owner.submit.setVisibility(View.VISIBLE);
                    }

                    // The summary figures are copied on every 200 reply, whether or not a received
                    // quantity exists.
                    owner.consumptionQty.setText(owner.eggIndentResponse
                            .getConsumption());
                    owner.closingBalance.setText(owner.eggIndentResponse
                            .getClosingBalance());
                    owner.supplierName.setText(owner.eggIndentResponse
                            .getSupplierName());
                    owner.workingDays.setText(owner.eggIndentResponse
                            .getWorkingDays());
                    owner.enrollment.setText(owner.eggIndentResponse
                            .getEnrollment());
                    owner.rotteneggs_recieved.setText(owner.eggIndentResponse
                            .getRottenEggs());
                }
                // An empty requirement string is shown as "0"; any other value, null included, is
                // passed through as it is.
                if (owner.eggIndentResponse.getCurrentWeekRequirement() != null
                        && owner.eggIndentResponse.getCurrentWeekRequirement().isEmpty()) {
                    owner.currentWeekRequirement
                            .setText("0");
                } else {
                    owner.currentWeekRequirement
                            .setText(owner.eggIndentResponse
                                    .getCurrentWeekRequirement());
                }
                // Phase ids "01" to "05" map to labels. Any other id leaves owner.phase at its
                // previous value, which every later check then uses.
                if (owner.phaseId.equalsIgnoreCase("01")) {
                    owner.phase = "Phase 1";
                } else if (owner.phaseId.equalsIgnoreCase("02")) {
                    owner.phase = "Phase 2";
                } else if (owner.phaseId.equalsIgnoreCase("03")) {
                    owner.phase = "Phase 3";
                } else if (owner.phaseId.equalsIgnoreCase("04")) {
                    owner.phase = "Phase 4";
                } else if (owner.phaseId.equalsIgnoreCase("05")) {
                    owner.phase = "Phase 5";
                }
                // Builds labels such as "Phase 2 (A to B)" from the current range, and the
                // localised last-week text with the previous range in the same form.
                String dateTextView = owner.phase + " (" + owner.eggIndentResponse.getCurrentFrom() + " to " + owner.eggIndentResponse.getCurrentTo() + ")";
                String lastWeek = owner.getResources().getString(R.string.last_week);
                String lastWeekTextView = lastWeek + " (" + owner.eggIndentResponse.getLastFrom() + " to " + owner.eggIndentResponse.getLastTo() + ")";
                // These two views are looked up by id on each reply rather than kept as owner
                // fields.
                TextView currentDaysText = (TextView) owner.findViewById(R.id.currentDaysText);
                TextView lastDaysText = (TextView) owner.findViewById(R.id.lastDaysText);
                currentDaysText.setText(dateTextView);
                lastDaysText.setText(lastWeekTextView);
                String monthFrom = owner.eggIndentResponse.getCurrentFrom();

                // The current-from value is split on dashes, and monthYear joins the second and
                // third parts. For example, a value shaped x-07-y yields "07y".
                String[] monthFromSplit = monthFrom.split("-");
                if (monthFromSplit.length > 1) {
                    owner.monthYear = monthFromSplit[1] + monthFromSplit[2];
                }

                // The constant is on the left, so a null quantity compares false and no prompt is
                // shown. Prompts about earlier phases appear only when nothing has been received
                // yet.
                if ("NA"
                        .equalsIgnoreCase(owner.eggIndentResponse
                                .getQuantityReceivedNow())) {
                    // Phase 2 has a single earlier phase, so it calls owner.phaseOneValidation
                    // instead of building a dialog here.
                    if ("Phase 2"
                            .equalsIgnoreCase(owner.phase)) {
                        owner.phaseOneValidation();
                    } else if ("Phase 3"
                            .equalsIgnoreCase(owner.phase)) {
                        // When at least one earlier flag is "Y", the prompt names the first
                        // missing phase, phase 1 before phase 2. When both are "Y", no prompt is
                        // shown. When neither is, the combined message below is used.
                        if ("Y"
                                .equalsIgnoreCase(owner.eggIndentResponse
                                        .getPhase1_Flag())
                                || "Y"
                                .equalsIgnoreCase(owner.eggIndentResponse
                                        .getPhase2_Flag())) {
                            if (!"Y"
                                    .equalsIgnoreCase(owner.eggIndentResponse
                                            .getPhase1_Flag())) {
                                // YES gets a listener built only from a selector number. NO gets a
                                // listener that also receives this callback, which can then reach
                                // the invoke wrappers below. Each message pairs its own selector
                                // values.
                                AlertDialog.Builder dialog = new AlertDialog.Builder(
                                        owner);
                                dialog.setTitle("Egg Indent");
                                dialog.setMessage(" Phase 1 data not submitted. Do you want to submit the Phase 3 data?");
                                dialog.setPositiveButton(
                                        "YES",
                                        new DialogButtonDispatcher(3));
                                dialog.setNegativeButton(
                                        "NO",
                                        new EggIndentResponseDismissListener(EggIndentResponseCallback.this, 2));
                                dialog.create().show();
                            } else if (!"Y"
                                    .equalsIgnoreCase(owner.eggIndentResponse
                                            .getPhase2_Flag())) {
                                AlertDialog.Builder dialog = new AlertDialog.Builder(
                                        owner);
                                dialog.setTitle("Egg Indent");
                                dialog.setMessage(" Phase 2 data not submitted. Do you want to submit the Phase 3 data?");
                                dialog.setPositiveButton(
                                        "YES",
                                        new DialogClickRouter(2));
                                dialog.setNegativeButton(
                                        "NO",
                                        new EggIndentDialogClickListener(EggIndentResponseCallback.this, 2));
                                dialog.create().show();
                            }
                        } else {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(
                                    owner);
                            dialog.setTitle("Egg Indent");
                            dialog.setMessage("Phase 1 and Phase 2 data not submitted. Do you want to submit the Phase 3 data?");
                            dialog.setPositiveButton(
                                    "YES",
                                    new DialogButtonDispatcher(1));
                            dialog.setNegativeButton(
                                    "NO",
                                    new EggIndentResponseDismissListener(EggIndentResponseCallback.this, 1));
                            dialog.create().show();
                        }
                    } else if (owner.phase
                            .equalsIgnoreCase("Phase 4")) {
                        // Phase 4 follows the Phase 3 pattern across three earlier flags. Only the
                        // first missing phase, in order 1, 2, 3, is named; if all three are "Y",
                        // nothing is shown.
                        if ("Y"
                                .equalsIgnoreCase(owner.eggIndentResponse
                                        .getPhase1_Flag())
                                || "Y"
                                .equalsIgnoreCase(owner.eggIndentResponse
                                        .getPhase2_Flag())
                                || "Y"
                                .equalsIgnoreCase(owner.eggIndentResponse
                                        .getPhase3_Flag())) {
                            if (!"Y"
                                    .equalsIgnoreCase(owner.eggIndentResponse
                                            .getPhase1_Flag())) {
                                AlertDialog.Builder dialog = new AlertDialog.Builder(
                                        owner);
                                dialog.setTitle("Egg Indent");
                                dialog.setMessage(" Phase 1 data not submitted. Do you want to submit the Phase 4 data?");
                                dialog.setPositiveButton(
                                        "YES",
                                        new MultiActionDialogListener(1));
                                dialog.setNegativeButton(
                                        "NO",
                                        new EggIndentCoordinatorDialogListener(EggIndentResponseCallback.this, 1));
                                dialog.create().show();
                            } else if (!"Y"
                                    .equalsIgnoreCase(owner.eggIndentResponse
                                            .getPhase2_Flag())) {
                                AlertDialog.Builder dialog = new AlertDialog.Builder(
                                        owner);
                                dialog.setTitle("Egg Indent");
                                dialog.setMessage(" Phase 2 data not submitted. Do you want to submit the Phase 4 data?");
                                dialog.setPositiveButton(
                                        "YES",
                                        new MultiActionDialogListener(0));
                                dialog.setNegativeButton(
                                        "NO",
                                        new EggIndentCoordinatorDialogListener(EggIndentResponseCallback.this, 0));
                                dialog.create().show();
                            } else if (!"Y"
                                    .equalsIgnoreCase(owner.eggIndentResponse
                                            .getPhase3_Flag())) {
                                AlertDialog.Builder dialog = new AlertDialog.Builder(
                                        owner);
                                dialog.setTitle("Egg Indent");
                                dialog.setMessage(" Phase 3 data not submitted. Do you want to submit the Phase 4 data?");
                                dialog.setPositiveButton(
                                        "YES",
                                        new MultiTaskDialogListener(2));
                                dialog.setNegativeButton(
                                        "NO",
                                        new MultiTargetDialogButtonListener(0, EggIndentResponseCallback.this));
                                dialog.create().show();
                            }

                        } else {
                            // Reached only when phases 1, 2 and 3 all lack a "Y" flag.
                            AlertDialog.Builder dialog = new AlertDialog.Builder(
                                    owner);
                            dialog.setTitle("Egg Indent");
                            dialog.setMessage(" Phase 1, Phase 2 and Phase 3 data not submitted. Do you want to submit the Phase 4 data?");
                            dialog.setPositiveButton(
                                    "YES",
                                    new DialogClickDispatcher(2));
                            dialog.setNegativeButton(
                                    "NO",
                                    new EggIndentNewDialogClickListener(EggIndentResponseCallback.this, 2));
                            dialog.create().show();
                        }

                    } else if (owner.phase.equalsIgnoreCase("Phase 5")) {
                        // Phase 5 extends the same rule to four earlier flags. The first phase
                        // without "Y" decides the message and its listener pair.
                        if ("Y".equalsIgnoreCase(owner.eggIndentResponse.getPhase1_Flag())
                                || "Y".equalsIgnoreCase(owner.eggIndentResponse.getPhase2_Flag())
                                || "Y".equalsIgnoreCase(owner.eggIndentResponse.getPhase3_Flag())
                                || "Y".equalsIgnoreCase(owner.eggIndentResponse.getPhase4_Flag())) {

                            if (!"Y".equalsIgnoreCase(owner.eggIndentResponse.getPhase1_Flag())) {
                                AlertDialog.Builder dialog = new AlertDialog.Builder(owner);
                                dialog.setTitle("Egg Indent");
                                dialog.setMessage(" Phase 1 data not submitted. Do you want to submit the Phase 5 data?");
                                dialog.setPositiveButton("YES", new DialogClickRouter(0));
                                dialog.setNegativeButton("NO", new EggIndentDialogClickListener(EggIndentResponseCallback.this, 0));
                                dialog.create().show();

                            } else if (!"Y".equalsIgnoreCase(owner.eggIndentResponse.getPhase2_Flag())) {
                                AlertDialog.Builder dialog = new AlertDialog.Builder(owner);
                                dialog.setTitle("Egg Indent");
                                dialog.setMessage(" Phase 2 data not submitted. Do you want to submit the Phase 5 data?");
                                dialog.setPositiveButton("YES", new DialogClickDispatcher(0));
                                dialog.setNegativeButton("NO", new EggIndentNewDialogClickListener(EggIndentResponseCallback.this, 0));
                                dialog.create().show();

                            } else if (!"Y".equalsIgnoreCase(owner.eggIndentResponse.getPhase3_Flag())) {
                                AlertDialog.Builder dialog = new AlertDialog.Builder(owner);
                                dialog.setTitle("Egg Indent");
                                dialog.setMessage(" Phase 3 data not submitted. Do you want to submit the Phase 5 data?");
                                dialog.setPositiveButton("YES", new DialogClickRouter(1));
                                dialog.setNegativeButton("NO", new EggIndentDialogClickListener(EggIndentResponseCallback.this, 1));
                                dialog.create().show();
                            } else if (!"Y".equalsIgnoreCase(owner.eggIndentResponse.getPhase4_Flag())) {
                                AlertDialog.Builder dialog = new AlertDialog.Builder(owner);
                                dialog.setTitle("Egg Indent");
                                dialog.setMessage(" Phase 4 data not submitted. Do you want to submit the Phase 5 data?");
                                dialog.setPositiveButton("YES", new DialogClickDispatcher(1));
                                dialog.setNegativeButton("NO", new EggIndentNewDialogClickListener(EggIndentResponseCallback.this, 1));
                                dialog.create().show();
                            }

                        } else {
                            // Reached only when none of phases 1 to 4 is flagged "Y".
                            AlertDialog.Builder dialog = new AlertDialog.Builder(owner);
                            dialog.setTitle("Egg Indent");
                            dialog.setMessage(" Phase 1, Phase 2, Phase 3 and Phase 4 data not submitted. Do you want to submit the Phase 5 data?");
                            dialog.setPositiveButton("YES", new DialogButtonDispatcher(2));
                            dialog.setNegativeButton("NO", new EggIndentResponseDismissListener(EggIndentResponseCallback.this, 0));
                            dialog.create().show();
                        }
                    }

                }
                // The open-date gate runs after, and independently of, the prompts above. For
                // Phase 2 the alert can therefore appear alongside whatever phaseOneValidation
                // shows, and it does not depend on the received quantity.
                if (owner.phase.equalsIgnoreCase("Phase 2")) {
                    if ("N"
                            .equalsIgnoreCase(response.body()
                                    .getOpenPhaseTwo())) {
                        // The alert font is loaded from the app's assets each time one of these
                        // alerts is built.
                        Typeface typeface = Typeface
                                .createFromAsset(owner.getAssets(),
                                        "fonts/times.ttf");

                        CustomAlert customAlert = new CustomAlert();
                        final Dialog dialog = customAlert
                                .showAlertDialog(
                                        owner, typeface,
                                        "Cannot open Phase 2 data before 11th of this month.");

                        // The custom alert's layout provides yes and no image buttons, looked up
                        // by id on the returned dialog.
                        final ImageView yesButton = (ImageView) dialog
                                .findViewById(R.id.yes);
                        final ImageView noButton = (ImageView) dialog
                                .findViewById(R.id.no);

                        // Hiding Yes leaves a single acknowledgement button. Its listener is built
                        // from this callback, the dialog and a selector number.
                        yesButton.setVisibility(View.GONE);

                        noButton.setOnClickListener(new CallbackClickRouter(EggIndentResponseCallback.this, dialog, 16));

                    }
                } else {
                    // Phase 3 gate, checked only when the phase is not Phase 2 and the body's open
                    // flag for phase three is "N".
                    if (owner.phase
                            .equalsIgnoreCase("Phase 3")) {
                        if ("N"
                                .equalsIgnoreCase(response.body()
                                        .getOpenPhaseThree())) {
                            Typeface typeface = Typeface
                                    .createFromAsset(owner.getAssets(),
                                            "fonts/times.ttf");

                            CustomAlert customAlert = new CustomAlert();
                            final Dialog dialog = customAlert
                                    .showAlertDialog(
                                            owner,
                                            typeface,
                                            "Cannot open Phase 3 data before 21th of this month.");

                            final ImageView yesButton = (ImageView) dialog
                                    .findViewById(R.id.yes);
                            final ImageView noButton = (ImageView) dialog
                                    .findViewById(R.id.no);

                            yesButton.setVisibility(View.GONE);

                            noButton.setOnClickListener(new MultiTargetDialogClickListener(EggIndentResponseCallback.this, dialog, 17));

                        }
                    }
                }
            } else {
                // An HTTP success with a missing or non-200 code shows the body's status text when
                // a body exists. Otherwise it shows the generic retry message.
                Typeface typeface = Typeface.createFromAsset(owner.getAssets(),
                        "fonts/times.ttf");

                CustomAlert customAlert = new CustomAlert();
                final Dialog dialog = customAlert.showAlertDialog(
                        owner, typeface, response.body() != null ? response.body().getStatus()
                                : "Unable to fetch data," + " try after some time.");

                final ImageView yesButton = (ImageView) dialog
                        .findViewById(R.id.yes);
                final ImageView noButton = (ImageView) dialog
                        .findViewById(R.id.no);

                yesButton.setVisibility(View.GONE);

                // The acknowledgement button of this alert uses selector 13 with this callback and
                // the dialog.
                noButton.setOnClickListener(new DialogTargetClickListener(EggIndentResponseCallback.this, dialog, 13));

            }
        } else {

            // A non-2xx HTTP reply never reads the body and always shows the generic retry
            // message.
            Typeface typeface = Typeface.createFromAsset(owner.getAssets(),
                    "fonts/times.ttf");

            CustomAlert customAlert = new CustomAlert();
            final Dialog dialog = customAlert.showAlertDialog(
                    owner, typeface,
                    "Unable to fetch data," + " try after some time.");

            final ImageView yesButton = (ImageView) dialog
                    .findViewById(R.id.yes);
            final ImageView noButton = (ImageView) dialog
                    .findViewById(R.id.no);

            yesButton.setVisibility(View.GONE);

            // Same one-button alert layout; the listener gets selector 20.
            noButton.setOnClickListener(new DialogButtonClickListener(EggIndentResponseCallback.this, dialog, 20));

        }
    }

    /**
     * The twelve dismissDialogN methods have identical bodies that only close the dialog. They
     * need no activity, so they are static and reached through the invokeDismissDialogN wrappers.
     */
    private static void dismissDialog1(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The twelve dismissAndFinishN methods have identical bodies. Each closes the dialog and then
     * finishes owner, so they need an instance, and their wrappers take the callback as an
     * argument.
     */
    private void dismissAndFinish1(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.finish();
    }

    /**
     * Same as dismissDialog1; the which argument is ignored in every variant.
     */
    private static void dismissDialog2(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void dismissAndFinish2(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.finish();
    }

    private static void dismissDialog3(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Dialog is dismissed before finish so that the window is closed while the activity still
     * exists.
     */
    private void dismissAndFinish3(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.finish();
    }

    private static void dismissDialog4(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void dismissAndFinish4(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.finish();
    }

    private static void dismissDialog5(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void dismissAndFinish5(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.finish();
    }

    private static void dismissDialog6(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void dismissAndFinish6(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.finish();
    }

    private static void dismissDialog7(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void dismissAndFinish7(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.finish();
    }

    private static void dismissDialog8(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void dismissAndFinish8(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.finish();
    }

    private static void dismissDialog9(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void dismissAndFinish9(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.finish();
    }

    private static void dismissDialog10(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void dismissAndFinish10(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.finish();
    }

    private static void dismissDialog11(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void dismissAndFinish11(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.finish();
    }

    private static void dismissDialog12(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void dismissAndFinish12(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.finish();
    }

    /**
     * These variants take a Dialog and the clicked View, matching the custom alerts' image-button
     * clicks instead of AlertDialog buttons. All four close the dialog and finish owner, and the
     * view is unused.
     */
    private void dismissDialogAndFinish1(Dialog dialog, View v) {
        dialog.dismiss();
        owner.finish();
    }

    private void dismissDialogAndFinish2(Dialog dialog, View v) {
        dialog.dismiss();
        owner.finish();
    }

    private void dismissDialogAndFinish3(Dialog dialog, View v) {
        dialog.dismiss();
        owner.finish();
    }

    /**
     * Body is identical to the other three dismissDialogAndFinish variants.
     */
    private void dismissDialogAndFinish4(Dialog dialog, View v) {
        dialog.dismiss();
        owner.finish();
    }

    // Static entry points through which the dialog click listeners reach the handlers above.
    public static void invokeDismissDialogAndFinish3(EggIndentResponseCallback callback, Dialog dialog, View v) {
        // A static method in the same class may call the private instance method on the callback
        // passed in. This lets listener classes without access to the private member trigger it.
        callback.dismissDialogAndFinish3(dialog, v);
    }

    /**
     * No callback parameter is needed, because the target only dismisses the dialog and does not
     * touch owner.
     */
    public static void invokeDismissDialog1(DialogInterface dialog, int which) {
        dismissDialog1(dialog, which);
    }

    /**
     * Callback-taking wrapper: dismisses and then finishes the activity held by that callback.
     */
    public static void invokeDismissAndFinish3(EggIndentResponseCallback callback, DialogInterface dialog, int which) {
        callback.dismissAndFinish3(dialog, which);
    }

    public static void invokeDismissAndFinish11(EggIndentResponseCallback callback, DialogInterface dialog, int which) {
        callback.dismissAndFinish11(dialog, which);
    }

    public static void invokeDismissDialogAndFinish2(EggIndentResponseCallback callback, Dialog dialog, View v) {
        callback.dismissDialogAndFinish2(dialog, v);
    }

    public static void invokeDismissAndFinish1(EggIndentResponseCallback callback, DialogInterface dialog, int which) {
        callback.dismissAndFinish1(dialog, which);
    }

    public static void invokeDismissAndFinish7(EggIndentResponseCallback callback, DialogInterface dialog, int which) {
        callback.dismissAndFinish7(dialog, which);
    }

    public static void invokeDismissAndFinish5(EggIndentResponseCallback callback, DialogInterface dialog, int which) {
        callback.dismissAndFinish5(dialog, which);
    }

    /**
     * The which value is forwarded unchanged and never read by the target.
     */
    public static void invokeDismissDialog8(DialogInterface dialog, int which) {
        dismissDialog8(dialog, which);
    }

    public static void invokeDismissDialog9(DialogInterface dialog, int which) {
        dismissDialog9(dialog, which);
    }

    public static void invokeDismissDialog7(DialogInterface dialog, int which) {
        dismissDialog7(dialog, which);
    }

    public static void invokeDismissDialog5(DialogInterface dialog, int which) {
        dismissDialog5(dialog, which);
    }

    public static void invokeDismissDialog12(DialogInterface dialog, int which) {
        dismissDialog12(dialog, which);
    }

    /**
     * Forwards a custom-alert click to the matching View-based handler on the given callback.
     */
    public static void invokeDismissDialogAndFinish4(EggIndentResponseCallback callback, Dialog dialog, View v) {
        callback.dismissDialogAndFinish4(dialog, v);
    }

    public static void invokeDismissAndFinish9(EggIndentResponseCallback callback, DialogInterface dialog, int which) {
        callback.dismissAndFinish9(dialog, which);
    }

    public static void invokeDismissAndFinish8(EggIndentResponseCallback callback, DialogInterface dialog, int which) {
        callback.dismissAndFinish8(dialog, which);
    }

    public static void invokeDismissDialog10(DialogInterface dialog, int which) {
        dismissDialog10(dialog, which);
    }

    public static void invokeDismissDialog6(DialogInterface dialog, int which) {
        dismissDialog6(dialog, which);
    }

    public static void invokeDismissAndFinish2(EggIndentResponseCallback callback, DialogInterface dialog, int which) {
        callback.dismissAndFinish2(dialog, which);
    }

    /**
     * Wrappers exist for each of the twelve dismissAndFinish variants, and each one forwards to
     * exactly one of them.
     */
    public static void invokeDismissAndFinish12(EggIndentResponseCallback callback, DialogInterface dialog, int which) {
        callback.dismissAndFinish12(dialog, which);
    }

    public static void invokeDismissDialog3(DialogInterface dialog, int which) {
        dismissDialog3(dialog, which);
    }

    public static void invokeDismissAndFinish6(EggIndentResponseCallback callback, DialogInterface dialog, int which) {
        callback.dismissAndFinish6(dialog, which);
    }

    public static void invokeDismissAndFinish4(EggIndentResponseCallback callback, DialogInterface dialog, int which) {
        callback.dismissAndFinish4(dialog, which);
    }

    /**
     * Dismiss-only wrapper, static like its target.
     */
    public static void invokeDismissDialog2(DialogInterface dialog, int which) {
        dismissDialog2(dialog, which);
    }

    public static void invokeDismissDialog4(DialogInterface dialog, int which) {
        dismissDialog4(dialog, which);
    }

    public static void invokeDismissDialog11(DialogInterface dialog, int which) {
        dismissDialog11(dialog, which);
    }

    public static void invokeDismissAndFinish10(EggIndentResponseCallback callback, DialogInterface dialog, int which) {
        callback.dismissAndFinish10(dialog, which);
    }

    /**
     * Last of the View-based wrappers; like the others, it dismisses the dialog and finishes the
     * callback's activity.
     */
    public static void invokeDismissDialogAndFinish1(EggIndentResponseCallback callback, Dialog dialog, View v) {
        callback.dismissDialogAndFinish1(dialog, v);
    }
}
