/*
 * Carries a kind, an untyped context, a dialog and a payload, and on each click casts the context
 * and payload as the kind requires. Kinds 1, 2 and 5 hand the dialog and a String payload to a
 * screen's static handler. Kinds 10 and 11 dismiss the dialog themselves and send the user to
 * login only when the response code is 205.
 */
package com.ap.imms.ai;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ap.imms.atrFinal.ATRFinalDataCaptureActivity;
import com.ap.imms.atrFinal.ATRFinalSchoolList;
import com.ap.imms.cleaningChemicals.CleaningChemicalsDEOHomeActivity;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.imms.ui.dashboard.DashboardFragment;
import com.ap.imms.imms.ui.youtube.YoutubeFragment;

import org.json.JSONObject;

// Routes view clicks on dialog buttons to the owning screen's handler, selected by kind.
public final class ViewClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object context;
    public final Dialog dialog;
    /**
     * The payload is cast by kind: String for 1, 2, 5 and 11, and JSONObject for 10.
     */
    public final Object data;

    public ViewClickDispatcher(Object context, Dialog dialog, Object data, int kind) {
        this.kind = kind;
        this.context = context;
        this.dialog = dialog;
        this.data = data;
    }

    /**
     * This constructor fixes kind to 1, the branch that reads the payload as the String submitted
     * to ATRFinalDataCaptureActivity. It takes the dialog last, unlike the general constructor.
     */
    public ViewClickDispatcher(ATRFinalDataCaptureActivity context, String submittedData, Dialog dialog) {
        this.kind = 1;
        this.context = context;
        this.data = submittedData;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final Dialog dialog = this.dialog;
        final Object data = this.data;
        // Kinds with no case, such as 3, do nothing, so the dialog stays open.
        switch (this.kind) {
            case 1:
                ATRFinalDataCaptureActivity.onSubmitDialogClick(dialog, view, (ATRFinalDataCaptureActivity) this.context, (String) data);
                return;
            case 2:
                ATRFinalSchoolList.handleParseErrorClose((ATRFinalSchoolList) this.context, dialog, (String) data, view);
                return;
            case 5:
                CleaningChemicalsDEOHomeActivity.onSubmitAlertClick((CleaningChemicalsDEOHomeActivity) this.context, dialog, (String) data, view);
                return;
            case 10:
                DashboardFragment fragment = (DashboardFragment) this.context;
                JSONObject jsonObject = (JSONObject) data;
                fragment.getClass();
                // Dismissing first closes the dialog whatever the response code turns out to be.
                dialog.dismiss();
                // If Response_Code is absent, optString gives text with no match, so there is no
                // redirect. Because contains matches anywhere in the text, a code such as ERR205
                // also redirects.
                if (jsonObject.optString("Response_Code").toLowerCase().contains("205")) {
                    Intent intent = new Intent(fragment.root.getContext(), LoginActivity.class);
                    // setFlags replaces any flags
                    // already on the intent.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    fragment.startActivity(intent);
                    return;
                }
                return;
            case 11:
                YoutubeFragment youtubeFragment = (YoutubeFragment) this.context;
                String responseCode = (String) data;
                youtubeFragment.getClass();
                dialog.dismiss();
                // Unlike kind 10, the code here must equal 205 exactly, ignoring case. Any other
                // value just leaves the dialog dismissed.
                if (responseCode.equalsIgnoreCase("205")) {
                    Intent intent2 = new Intent(youtubeFragment.rootView.getContext(), LoginActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    youtubeFragment.startActivity(intent2);
                    return;
                }
                return;
        }
    }
}
