/*
 * Handles the reply to the request that fetches a rice quality inspection form for a scanned or
 * typed QR code. It always closes the activity's progress dialog first, then branches on HTTP
 * success, a non-null body and the body's response code. Those branches show the form, keep the
 * scan section on screen, or raise an alert. It reads and changes the activity's package-visible
 * state directly: the progress dialog, the three layout sections, the question and option lists,
 * and the camera. Each alert's close icon gets a listener object built from this callback and the
 * dialog. The static methods give such listener classes a way to reach the private handlers.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import com.ap.imms.R;
import com.ap.imms.beans.GetRiceQualityInspectionDetailsResponse;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.LibraryContentView;
import com.ap.imms.imms.LoginActivity;

import logging.RequestLogger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RiceQualityFormFetchCallback implements Callback<GetRiceQualityInspectionDetailsResponse> {
    /**
     * The activity every handler here reads or changes; it is held for as long as this callback
     * lives.
     */
    final RiceQualityInspectionActivity activity;

    public RiceQualityFormFetchCallback(RiceQualityInspectionActivity activity) {
        this.activity = activity;
    }

    /**
     * Static entry points so separate click-listener classes can call the private handlers below;
     * each one only forwards its dialog and view.
     */
    public static void onRestartCameraClick(RiceQualityFormFetchCallback listener, Dialog dialog, View view) {
        listener.restartCameraAfterDismiss(dialog, view);
    }

    public static void onResetScanClick(RiceQualityFormFetchCallback listener, Dialog dialog, View view) {
        listener.resetScanView(dialog, view);
    }

    public static void onFailureAlertClick(RiceQualityFormFetchCallback listener, Dialog dialog, View view) {
        listener.showScanViewAfterFailure(dialog, view);
    }

    public static void onLoginClick(RiceQualityFormFetchCallback listener, Dialog dialog, View view) {
        listener.openLoginScreen(dialog, view);
    }

    /**
     * Goes back to the scan section by showing it and hiding the note and the form, then closes
     * the dialog and rebinds the camera. startCamera does nothing until the camera provider has
     * been obtained.
     */
    private void showScanViewAfterFailure(Dialog dialog, View view) {
        activity.scan_linearLayout.setVisibility(View.VISIBLE);
        activity.note_tv.setVisibility(View.GONE);
        activity.rice_quality_inspection_linearLayout.setVisibility(View.GONE);
        dialog.dismiss();
        activity.startCamera();
    }

    /**
     * The dialog is dismissed before the new screen opens. FLAG_ACTIVITY_CLEAR_TOP finishes any
     * activities above an existing LoginActivity in the task, rather than stacking a new one on
     * top.
     */
    private void openLoginScreen(Dialog dialog, View view) {
        dialog.dismiss();
        Intent callloginactivity = new Intent(activity, LoginActivity.class);
        callloginactivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(callloginactivity);
    }

    /**
     * Only closes the dialog and rebinds the camera; layout visibility is left as it was.
     */
    private void restartCameraAfterDismiss(Dialog dialog, View view) {
        dialog.dismiss();
        activity.startCamera();
    }

    /**
     * Same steps as showScanViewAfterFailure: scan section shown, note and form hidden, dialog
     * closed, camera rebound.
     */
    private void resetScanView(Dialog dialog, View view) {
        activity.scan_linearLayout.setVisibility(View.VISIBLE);
        activity.note_tv.setVisibility(View.GONE);
        activity.rice_quality_inspection_linearLayout.setVisibility(View.GONE);
        dialog.dismiss();
        activity.startCamera();
    }

    @Override
    public void onFailure(Call<GetRiceQualityInspectionDetailsResponse> call, Throwable t) {
        // The progress dialog is touched only while the activity is not finishing and the dialog
        // is on screen, so a reply arriving after the screen closes skips it.
        if (!activity.isFinishing() && activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // Network or conversion failure shows the generic failure text with only the close icon;
        // the yes icon is hidden.
        Typeface myTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        Dialog dialog = alert.showAlertDialog(activity,
                myTypeface, activity.getResources().getString(R.string.failure_msg));
        ImageView imgInfo = dialog.findViewById(R.id.yes);
        ImageView imgClose = dialog.findViewById(R.id.no);
        imgInfo.setVisibility(View.GONE);
        imgClose.setOnClickListener(new CallbackClickRouter(this, dialog, 26));
    }

    @Override
    public void onResponse(Call<GetRiceQualityInspectionDetailsResponse> call, Response<GetRiceQualityInspectionDetailsResponse> response) {
        if (!activity.isFinishing() && activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // An unsuccessful HTTP status or an empty body goes to the generic failure alert at the
        // end.
        if (response.isSuccessful() && response.body() != null) {

            GetRiceQualityInspectionDetailsResponse getRiceQualityInspectionDetailsResponse = response.body();
            // The body's own code picks the branch, compared ignoring case. "200" loads the form
            // and "205" shows the server message over the scan section. Anything else, including a
            // null code, shows the message or a generic failure.
            if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {

                // The camera is unbound before the form appears; stopCamera also sets
                // isScanningPaused, so any frame still delivered is closed unread.
                activity.stopCamera();
                activity.dynamicQuestionsList.clear();
                activity.dynamicOptionsList.clear();

                // The activity's lists are replaced by the response's lists, not filled in place.
                activity.dynamicQuestionsList = getRiceQualityInspectionDetailsResponse.getDynamicQuestionsList();
                activity.dynamicOptionsList = getRiceQualityInspectionDetailsResponse.getOptionsList();
                activity.scan_linearLayout.setVisibility(View.GONE);
                activity.note_tv.setVisibility(View.GONE);
                activity.rice_quality_inspection_linearLayout.setVisibility(View.VISIBLE);

                // The whole response is serialized by RequestLogger, and that text is handed with
                // the ComposeView to LibraryContentView.setContent.
                LibraryContentView.Companion.setContent(activity.myComposable, new RequestLogger().serialize(getRiceQualityInspectionDetailsResponse), activity);

            } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
                // The scan section stays visible so another code can be tried once the alert is
                // closed.
                activity.scan_linearLayout.setVisibility(View.VISIBLE);
                activity.note_tv.setVisibility(View.GONE);
                activity.rice_quality_inspection_linearLayout.setVisibility(View.GONE);

                Typeface myTypeface1 = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");

                CustomAlert alert = new CustomAlert();

                Dialog dialog = alert.showAlertDialog(activity,
                        myTypeface1, response.body().getResponseMessage());

                ImageView imgInfo = dialog.findViewById(R.id.yes);
                ImageView imgClose = dialog.findViewById(R.id.no);
                imgInfo.setVisibility(View.GONE);

                imgClose.setOnClickListener(new DialogTargetClickListener(this, dialog, 20));
            } else {
                activity.scan_linearLayout.setVisibility(View.VISIBLE);
                activity.note_tv.setVisibility(View.GONE);
                activity.rice_quality_inspection_linearLayout.setVisibility(View.GONE);
                // A null message, or one equal to "" ignoring case, falls back to AlertUser with
                // the generic failure text.
                if (response.body().getResponseMessage() != null && !response.body().getResponseMessage().equalsIgnoreCase("")) {
                    Typeface myTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                    CustomAlert alert = new CustomAlert();
                    Dialog dialog = alert.showAlertDialog(activity,
                            myTypeface, response.body().getResponseMessage());
                    ImageView imgInfo = dialog.findViewById(R.id.yes);
                    ImageView imgClose = dialog.findViewById(R.id.no);
                    imgInfo.setVisibility(View.GONE);
                    imgClose.setOnClickListener(new DialogActionClickListener(this, dialog, 1));
                } else {
                    activity.AlertUser(activity.getResources().getString(R.string.failure_msg));
                }
            }
        } else {
            // An HTTP error status or a missing body.
            Typeface myTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
            CustomAlert alert = new CustomAlert();
            Dialog dialog = alert.showAlertDialog(activity,
                    myTypeface, activity.getResources().getString(R.string.failure_msg));
            ImageView imgInfo = dialog.findViewById(R.id.yes);
            ImageView imgClose = dialog.findViewById(R.id.no);
            imgInfo.setVisibility(View.GONE);
            imgClose.setOnClickListener(new ViewClickListener(this, dialog, 28));
        }
    }
}
