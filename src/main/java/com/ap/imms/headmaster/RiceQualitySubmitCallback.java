/*
 * Handles the response to a form submission, deciding both the screen layout and the alert that
 * follows. Each path first closes the activity's progress dialog if it is still showing. It then
 * shows a one-button alert for "200", "205" or a non-blank status, or falls back to the generic
 * failure text. Every path except "200" puts the same seven views into one arrangement: the form
 * visible and the six scan-related views hidden. The static methods forward to private ones that
 * dismiss an alert and then restore the scan layout or open login, and none of them reads its view
 * argument.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import com.ap.imms.R;
import com.ap.imms.beans.CommonResponse;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Response handler for form submission. Outside a success, the form layout stays visible and the
 * scan controls are hidden.
 */
class RiceQualitySubmitCallback implements Callback<CommonResponse> {
    /**
     * The activity whose view fields and progress dialog every handler reads and changes. It is
     * set once in the constructor, so all responses and clicks act on that same screen instance.
     */
    final RiceQualityInspectionActivity activity;

    public RiceQualitySubmitCallback(RiceQualityInspectionActivity activity) {
        this.activity = activity;
    }

    /**
     * Public static wrapper around the private method. It takes the callback explicitly, so code
     * holding only this object and the alert can trigger it. The view argument is passed along,
     * but the target never reads it.
     */
    public static void onLoginClick(RiceQualitySubmitCallback listener, Dialog dialog, View view) {
        listener.openLoginActivity(dialog, view);
    }

    public static void onShowScanClick(RiceQualitySubmitCallback listener, Dialog dialog, View view) {
        listener.showScanLayout(dialog, view);
    }

    /**
     * Needs no callback, because it only closes the given dialog.
     */
    public static void onDismissClick(Dialog dialog, View view) {
        dismissOnly(dialog, view);
    }

    public static void onResetScanClick(RiceQualitySubmitCallback listener, Dialog dialog, View view) {
        listener.resetScanLayout(dialog, view);
    }

    /**
     * Closes the dialog and returns to the entry layout with the scanner hidden. The camera is not
     * rebound here.
     */
    private void showScanLayout(Dialog dialog, View view) {
        dialog.dismiss();
        // Shows the four scan entry views and hides the scanner, the note and the form. For five
        // of the seven views this is the reverse of the failure layout; scanner_ll and note_tv are
        // hidden in both.
        activity.scan_linearLayout.setVisibility(View.VISIBLE);
        activity.scan_ll.setVisibility(View.VISIBLE);
        activity.or_tv.setVisibility(View.VISIBLE);
        activity.qr_code_count_ll.setVisibility(View.VISIBLE);
        activity.scanner_ll.setVisibility(View.GONE);
        activity.note_tv.setVisibility(View.GONE);
        activity.rice_quality_inspection_linearLayout.setVisibility(View.GONE);
    }

    private void openLoginActivity(Dialog dialog, View view) {
        dialog.dismiss();
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities stacked above an existing LoginActivity
        // and brings it forward. This method does not finish the current activity itself, so with
        // no login instance in the task the current activity stays beneath the new one.
        Intent callloginactivity = new Intent(activity, LoginActivity.class);
        callloginactivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(callloginactivity);
    }

    /**
     * Same layout reset as showScanLayout, run from a different dialog.
     */
    private void resetScanLayout(Dialog dialog, View view) {
        // Repeats showScanLayout step for step. A change to the scan layout has to be made in both
        // methods for the two dialogs to leave the screen alike.
        dialog.dismiss();
        activity.scan_linearLayout.setVisibility(View.VISIBLE);
        activity.scan_ll.setVisibility(View.VISIBLE);
        activity.or_tv.setVisibility(View.VISIBLE);
        activity.qr_code_count_ll.setVisibility(View.VISIBLE);
        activity.scanner_ll.setVisibility(View.GONE);
        activity.note_tv.setVisibility(View.GONE);
        activity.rice_quality_inspection_linearLayout.setVisibility(View.GONE);

    }

    private static void dismissOnly(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Transport failure keeps the form layout showing and the scan controls hidden, then shows the
     * generic failure message.
     */
    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        // The layout is switched before the progress dialog closes and the failure message
        // appears, so the form is what sits behind the alert.
        activity.scan_linearLayout.setVisibility(View.GONE);
        activity.scan_ll.setVisibility(View.GONE);
        activity.or_tv.setVisibility(View.GONE);
        activity.qr_code_count_ll.setVisibility(View.GONE);
        activity.scanner_ll.setVisibility(View.GONE);
        activity.note_tv.setVisibility(View.GONE);
        activity.rice_quality_inspection_linearLayout.setVisibility(View.VISIBLE);
        // isFinishing skips the dismiss on an activity that is going away. The null and isShowing
        // checks turn the call into a no-op when no progress dialog exists or it is already
        // closed.
        if (!activity.isFinishing() && activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        activity.AlertUser(activity.getResources().getString(R.string.failure_msg));
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        // Closed before any branch, so every outcome, including those that open a new alert,
        // starts with the progress dialog gone.
        if (!activity.isFinishing() && activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // Both conditions are needed. A 2xx reply with no body, or any non-2xx reply, goes to the
        // final branch, which checks the body again.
        if (response.isSuccessful() && response.body() != null) {

            // Response codes are compared as text, ignoring case. A null code falls to the last
            // branch.
            if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {

                // On success the status is shown with only the yes icon. That icon's handler
                // decides where the screen goes next.
                activity.stopCamera();
                // The font is loaded from assets on each response and handed to CustomAlert
                // together with the server's status text.
                Typeface myTypeface1 = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog dialog = alert.showAlertDialog(activity,
                        myTypeface1, response.body().getStatus());
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                // Unlike every other outcome, this path does not switch the layout here, so the
                // screen stays as it was until the yes icon is tapped.
                no.setVisibility(View.GONE);
                yes.setOnClickListener(new MultiTargetDialogClickListener(this, dialog, 27));
            } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
                // Code 205 keeps the form visible and shows the server status.
                activity.scan_linearLayout.setVisibility(View.GONE);
                activity.scan_ll.setVisibility(View.GONE);
                activity.or_tv.setVisibility(View.GONE);
                activity.qr_code_count_ll.setVisibility(View.GONE);
                activity.scanner_ll.setVisibility(View.GONE);
                activity.note_tv.setVisibility(View.GONE);
                activity.rice_quality_inspection_linearLayout.setVisibility(View.VISIBLE);
                Typeface myTypeface1 = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog dialog = alert.showAlertDialog(activity,
                        myTypeface1, response.body().getStatus());
                ImageView imgInfo = dialog.findViewById(R.id.yes);
                ImageView imgClose = dialog.findViewById(R.id.no);
                // With the yes icon hidden, the no icon is the only button. Its listener receives
                // this callback and the alert.
                imgInfo.setVisibility(View.GONE);
                imgClose.setOnClickListener(new DialogTargetClickListener(this, dialog, 21));
            } else {
                // Other codes show the server status, or the generic failure text when the status
                // is null or empty.
                activity.scan_linearLayout.setVisibility(View.GONE);
                // Reached for any code other than "200" or "205", for example "201", or "200 "
                // with a trailing space, because equalsIgnoreCase compares the whole string.
                activity.scan_ll.setVisibility(View.GONE);
                activity.or_tv.setVisibility(View.GONE);
                activity.qr_code_count_ll.setVisibility(View.GONE);
                activity.scanner_ll.setVisibility(View.GONE);
                activity.note_tv.setVisibility(View.GONE);
                activity.rice_quality_inspection_linearLayout.setVisibility(View.VISIBLE);
                if (response.body().getStatus() != null && !response.body().getStatus().equalsIgnoreCase("")) {
                    Typeface myTypeface = Typeface.createFromAsset(activity.getAssets(),
                            "fonts/times.ttf");
                    CustomAlert alert = new CustomAlert();
                    Dialog dialog = alert.showAlertDialog(activity,
                            myTypeface, response.body().getStatus());
                    ImageView imgInfo = dialog.findViewById(R.id.yes);
                    ImageView imgClose = dialog.findViewById(R.id.no);
                    imgInfo.setVisibility(View.GONE);
                    // The listener type here differs from the one in the "205" branch, though both
                    // receive this callback and the alert.
                    imgClose.setOnClickListener(new DialogActionClickListener(this, dialog, 2));
                } else {
                    activity.AlertUser(activity.getResources().getString(R.string.failure_msg));
                }
            }
        } else {
            // On an HTTP error the body may be null, so it is checked again before reading the
            // status.
            activity.scan_linearLayout.setVisibility(View.GONE);
            activity.scan_ll.setVisibility(View.GONE);
            activity.or_tv.setVisibility(View.GONE);
            activity.qr_code_count_ll.setVisibility(View.GONE);
            activity.scanner_ll.setVisibility(View.GONE);
            activity.note_tv.setVisibility(View.GONE);
            activity.rice_quality_inspection_linearLayout.setVisibility(View.VISIBLE);
            // The body is read only when present. An HTTP 500 with no body shows the generic
            // failure text, while one whose body carries a non-blank status shows that status.
            if (response.body() != null && response.body().getStatus() != null && !response.body().getStatus().equalsIgnoreCase("")) {
                Typeface myTypeface = Typeface.createFromAsset(activity.getAssets(),
                        "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog dialog = alert.showAlertDialog(activity,
                        myTypeface, response.body().getStatus());
                ImageView imgInfo = dialog.findViewById(R.id.yes);
                ImageView imgClose = dialog.findViewById(R.id.no);
                imgInfo.setVisibility(View.GONE);
                // Unlike the other alerts, this listener receives only the dialog, not this
                // callback.
                imgClose.setOnClickListener(new DialogViewClickRouter(dialog, 2));
            } else {
                activity.AlertUser(activity.getResources().getString(R.string.failure_msg));
            }
        }
    }
}
