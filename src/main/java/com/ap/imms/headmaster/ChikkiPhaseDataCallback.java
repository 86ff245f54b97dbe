/*
 * Applies the phase-data response to ChikkiIndentNewActivity. A body with code 200 is stored as
 * chikkiIndentResponse. It then drives the screen's text, which inputs stay editable, which
 * voucher links show and whether submit is offered. The visibility rules combine the jr-college
 * login flag (Y, N or B) with the generated flags of the two class groups, and later blocks
 * override earlier ones, so their order matters. The same pass derives monthYear and the fortnight
 * labels, and may raise the phase 1 prompt or the phase 2 not-open notice. Any other outcome shows
 * a single-button message dialog, and each static onFetch handler dismisses its dialog and
 * finishes the activity.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ErrorLogger;

import com.ap.imms.R;
import com.ap.imms.beans.ChikkiIndentResponse;
import com.ap.imms.helper.CustomAlert;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChikkiPhaseDataCallback implements Callback<ChikkiIndentResponse>
{
    /**
     * Screen whose fields and views this callback writes directly.
     */
    final ChikkiIndentNewActivity activity;

    public ChikkiPhaseDataCallback(ChikkiIndentNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ChikkiIndentResponse> call, Response<ChikkiIndentResponse> response) {
        // The progress dialog is only touched while the activity is not finishing.
        if (!activity.isFinishing()&&activity.Asyncdialog != null && activity.Asyncdialog.isShowing()) activity.Asyncdialog.dismiss();
        if (response.isSuccessful()) {
            // Only Response_Code 200 counts as success. A successful HTTP reply with any other
            // code shows the body's status text instead.
            if (response.body() != null && response.body().getResponse_Code() != null && response.body().getResponse_Code().equalsIgnoreCase("200")) {
                activity.chikkiIndentResponse = response.body();

                // A received quantity other than NA shows submit, hides scan, and copies the
                // last-phase and voucher flags. With null or NA, voucherFlag keeps its earlier
                // value, empty at first, so the voucher links below stay hidden.
                if (activity.chikkiIndentResponse.getQuantityReceivedNow()!=null && !activity.chikkiIndentResponse.getQuantityReceivedNow().equalsIgnoreCase("NA")) {
                    activity.submit.setVisibility(View.VISIBLE);
                    activity.scan.setVisibility(View.GONE);
                    activity.lastPhaseSubmittedFlag=activity.chikkiIndentResponse.getLastPhaseSubmittedFlag();
                    activity.lastPhaseID=activity.chikkiIndentResponse.getLastPhaseID();
                    activity.voucherFlag=activity.chikkiIndentResponse.getVocher_Flag();
                }

                activity.supplierName.setText((CharSequence)activity.chikkiIndentResponse.getSupplierName());
                activity.workingDays.setText((CharSequence)activity.chikkiIndentResponse.getWorkingDays());
                activity.enrollment.setText((CharSequence)activity.chikkiIndentResponse.getEnrollment());

                activity.totalEggs.setText((CharSequence)activity.chikkiIndentResponse.getTotalChikki());


                activity.expiryDateTv.setText((CharSequence)activity.chikkiIndentResponse.getExpiryDate());

                // An empty requirement shows 0. A null one is passed to setText, which shows empty
                // text.
                if(activity.chikkiIndentResponse.getCurrentWeekRequirement()!=null &&
                        activity.chikkiIndentResponse.getCurrentWeekRequirement().isEmpty()){
                    activity.currentWeekRequirement.setText((CharSequence)"0");
                }else{
                    activity.currentWeekRequirement.setText((CharSequence)activity.chikkiIndentResponse.getCurrentWeekRequirement());
                }
                activity.allottedQty.setText((CharSequence)activity.chikkiIndentResponse.getAlloted());
                activity.consumptionQty.setText((CharSequence)activity.chikkiIndentResponse.getConsumption());
                activity.closingBalance.setText((CharSequence)activity.chikkiIndentResponse.getClosingBalance());
                activity.suppliedQty11to12.setText((CharSequence)activity.chikkiIndentResponse.getSuppliedQuantityFor11to12());
                activity.enrollmentFor11to12=activity.chikkiIndentResponse.getEnrollmentFor11to12();

                // Only 01 and 02 name the phase. Any other id keeps phase as it was, empty at
                // first, which also leaves the label prefix empty and skips both phase 2 checks
                // below.
                if (activity.phaseId.equalsIgnoreCase("01")) {
                    activity.phase = "Phase 1";
                } else if (activity.phaseId.equalsIgnoreCase("02")) {
                    activity.phase = "Phase 2";
                }

                // For each login type, the matching voucher link shows only when voucherFlag is Y.
                // The expiry date stays editable until that group's voucher is generated; for B,
                // generating either group locks it.
                if(activity.sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("Y")){
                    activity.voucherDownload.setVisibility(View.GONE);
                    if(activity.voucherFlag!=null  && activity.voucherFlag.equalsIgnoreCase("Y")){
                        activity.voucherDownload11To12.setVisibility(View.VISIBLE);
                    }else{
                        activity.voucherDownload11To12.setVisibility(View.GONE);
                    }

                    if(activity.chikkiIndentResponse.getGeneratedFlagFor11to12()!=null &&
                            activity.chikkiIndentResponse.getGeneratedFlagFor11to12().equalsIgnoreCase("Y")){

                        activity.expiryDateTv.setEnabled(false);
                    }else{
                        activity.expiryDateTv.setEnabled(true);
                    }
                }else if(activity.sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("N")) {
                    activity.voucherDownload11To12.setVisibility(View.GONE);
                    if(activity.voucherFlag!=null  && activity.voucherFlag.equalsIgnoreCase("Y")){
                        activity.voucherDownload.setVisibility(View.VISIBLE);
                    }else{
                        activity.voucherDownload.setVisibility(View.GONE);
                    }

                    if(activity.chikkiIndentResponse.getGeneratedFlagFor1to10()!=null &&
                            activity.chikkiIndentResponse.getGeneratedFlagFor1to10().equalsIgnoreCase("Y")){
                        activity.expiryDateTv.setEnabled(false);
                    }else{
                        activity.expiryDateTv.setEnabled(true);
                    }
                }else if(activity.sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B")) {

                    if(activity.voucherFlag!=null  && activity.voucherFlag.equalsIgnoreCase("Y")){
                        activity.voucherDownload.setVisibility(View.VISIBLE);
                        activity.voucherDownload11To12.setVisibility(View.VISIBLE);
                    }else{
                        activity.voucherDownload.setVisibility(View.GONE);
                        activity.voucherDownload11To12.setVisibility(View.GONE);
                    }

                    // && binds tighter than ||, so each null check guards only its own equals.
                    if(activity.chikkiIndentResponse.getGeneratedFlagFor1to10()!=null &&
                            activity.chikkiIndentResponse.getGeneratedFlagFor1to10().equalsIgnoreCase("Y")
                    || activity.chikkiIndentResponse.getGeneratedFlagFor11to12()!=null &&
                            activity.chikkiIndentResponse.getGeneratedFlagFor11to12().equalsIgnoreCase("Y")){

                        activity.expiryDateTv.setEnabled(false);
                    }else{
                        activity.expiryDateTv.setEnabled(true);
                    }
                }

                // An earlier submission switches the button to the update label and shows the
                // already-submitted note.
                if (activity.chikkiIndentResponse.getSubmitted_Flag()!=null &&
                        activity.chikkiIndentResponse.getSubmitted_Flag().equalsIgnoreCase("Y")) {
                    activity.alreadySubmitted.setVisibility(View.VISIBLE);
                    activity.submit.setText((CharSequence)activity.getResources().getString(R.string.update));
                } else {
                    activity.alreadySubmitted.setVisibility(View.GONE);
                    activity.submit.setText((CharSequence)activity.getResources().getString(R.string.submit));
                }



                // For Class 1-10, a generated voucher with a real quantity locks the quantity and
                // photo and offers a re-download. N unlocks them and offers generation, and any
                // other combination leaves them as set above.
                if (activity.chikkiIndentResponse.getGeneratedFlagFor1to10()!=null && activity.chikkiIndentResponse.getGeneratedFlagFor1to10().equalsIgnoreCase("Y") &&
                        activity.chikkiIndentResponse.getQuantityReceivedNow()!=null && !activity.chikkiIndentResponse.getQuantityReceivedNow().equalsIgnoreCase("NA")) {
                    activity.suppliedQty.setText((CharSequence)activity.chikkiIndentResponse.getQuantityReceivedNow());
                    activity.suppliedQty.setEnabled(false);
                    activity.imageBtn.setClickable(false);
                    activity.scan.setVisibility(View.GONE);
                    activity.voucherDownload.setText((CharSequence)"Re-Download Voucher for Class 1-10");
                }else if (activity.chikkiIndentResponse.getGeneratedFlagFor1to10()!=null &&
                        activity.chikkiIndentResponse.getGeneratedFlagFor1to10().equalsIgnoreCase("N")) {
                    activity.suppliedQty.setText((CharSequence)activity.chikkiIndentResponse.getQuantityReceivedNow());
                    activity.suppliedQty.setEnabled(true);
                    activity.imageBtn.setClickable(true);
                    activity.scan.setVisibility(View.GONE);
                    activity.voucherDownload.setText((CharSequence)"Confirm & Generate Voucher for Class 1-10");
                }

                // This block runs after the 1-10 block, so its imageBtn and scan settings win. Any
                // flag other than Y, null included, unlocks the 11-12 field, and both branches
                // write the received quantity into the Class 1-10 box.
                if (activity.chikkiIndentResponse.getGeneratedFlagFor11to12()!=null && activity.chikkiIndentResponse.getGeneratedFlagFor11to12().equalsIgnoreCase("Y")
                       ) {
                    activity.suppliedQty.setText((CharSequence)activity.chikkiIndentResponse.getQuantityReceivedNow());
                    activity.suppliedQty11to12.setEnabled(false);
                    activity.imageBtn.setClickable(false);
                    activity.scan.setVisibility(View.GONE);
                    activity.voucherDownload11To12.setText((CharSequence)"Re-Download Voucher for Class 11-12");
                }else  {
                    activity.suppliedQty.setText((CharSequence)activity.chikkiIndentResponse.getQuantityReceivedNow());
                    activity.suppliedQty11to12.setEnabled(true);
                    activity.imageBtn.setClickable(true);
                    activity.scan.setVisibility(View.GONE);
                    activity.voucherDownload11To12.setText((CharSequence)"Confirm & Generate Voucher for Class 11-12");
                }

                // Submit is hidden only when both groups have generated vouchers; this overrides
                // the visibility set earlier.
                if(activity.chikkiIndentResponse.getGeneratedFlagFor1to10()!=null &&
                        activity.chikkiIndentResponse.getGeneratedFlagFor1to10().equalsIgnoreCase("Y") &&
                        activity.chikkiIndentResponse.getGeneratedFlagFor11to12()!=null &&
                        activity.chikkiIndentResponse.getGeneratedFlagFor11to12().equalsIgnoreCase("Y")){
                    activity.submit.setVisibility(View.GONE);
                }else{
                    activity.submit.setVisibility(View.VISIBLE);
                }

                final String string = activity.phase + " (" + activity.chikkiIndentResponse.getCurrentFrom() + " to " + activity.chikkiIndentResponse.getCurrentTo() + ")";
                final String string2 = activity.getResources().getString(R.string.last_week) + " (" + activity.chikkiIndentResponse.getLastFrom() + " to " + activity.chikkiIndentResponse.getLastTo() + ")";
                final TextView textView = (TextView) activity.findViewById(R.id.current_fortnight);
                final TextView textView2 = (TextView) activity.findViewById(R.id.last_fortnight);
                textView.setText((CharSequence)string);
                textView2.setText((CharSequence)string2);
                // A start date of three dash-separated parts d, m, y gives monthYear as m followed
                // by y with no separator. Fewer parts leave monthYear unchanged.
                final String[] split2 = activity.chikkiIndentResponse.getCurrentFrom().split("-");
                if (split2.length > 2) {
                    activity.monthYear = split2[1] + split2[2];
                }
                // phaseOneValidation then prompts only if phase 1 is not marked Y.
                if ("NA".equalsIgnoreCase(activity.chikkiIndentResponse.getQuantityReceivedNow()) && "Phase 2".equalsIgnoreCase(activity.phase)) {
                    activity.phaseOneValidation();
                }

                // An OpenPhaseTwo of N shows a notice whose only visible button is the no button.
                if (activity.phase.equalsIgnoreCase("Phase 2")
                        && "N".equalsIgnoreCase(response.body().getOpenPhaseTwo())) {

                    final Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                    final Dialog alertDialog = new CustomAlert().showAlertDialog(activity, font, "Cannot open Phase 2 data before 16th of this month.");
                    final ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
                    final ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
                    yesButton.setVisibility(View.GONE);
                    noButton.setOnClickListener(new MultiTargetDialogClickListener(this, alertDialog, 11));
                }
            } else {

                final Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                // A non-200 body still has its status shown; a null body falls back to the generic
                // text.
                final Dialog alertDialog = new CustomAlert().showAlertDialog(activity, font, response.body() != null ? response.body().getStatus() : "Unable to fetch data, try after some time.");
                final ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
                final ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
                yesButton.setVisibility(View.GONE);
                noButton.setOnClickListener(new DialogTargetClickListener(this, alertDialog, 7));
            }
        }
        else {
            // An HTTP error status gets the generic text, since its body is not parsed here.
            final Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
            final Dialog alertDialog = new CustomAlert().showAlertDialog(activity, font, "Unable to fetch data, try after some time.");
            final ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
            final ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
            yesButton.setVisibility(View.GONE);
            noButton.setOnClickListener(new DialogButtonClickListener(this, alertDialog, 12));
        }
    }

    @Override
    public void onFailure(final Call<ChikkiIndentResponse> call, final Throwable t) {
        // Failures are logged and a generic message is shown; dismissing it finishes the
        // activity.
        if (!activity.isFinishing()&&activity.Asyncdialog != null && activity.Asyncdialog.isShowing()) activity.Asyncdialog.dismiss();
        // The throwable is reported through ErrorLogger before the message appears.
        ErrorLogger.report(t, activity.getApplicationContext(), 1);
        final Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
        final Dialog alertDialog = new CustomAlert().showAlertDialog(activity, font, "Unable to fetch data, try after some time.");
        final ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
        final ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
        yesButton.setVisibility(View.GONE);
        noButton.setOnClickListener(new DialogButtonClickListener(this, alertDialog, 12));
    }

    /**
     * Each of the three onFetch handlers closes the dialog and finishes the activity.
     */
    public static void onFetchDialogDismiss(ChikkiPhaseDataCallback callback, Dialog dialog, View view) {
        dialog.dismiss();
        callback.activity.finish();
    }

    public static void onFetchDialogClose(ChikkiPhaseDataCallback callback, Dialog dialog, View view) {
        dialog.dismiss();
        callback.activity.finish();
    }
    public static void onFetchDialogConfirm(ChikkiPhaseDataCallback callback, Dialog dialog, View view) {
        dialog.dismiss();
        callback.activity.finish();
    }
}
