/*
 * Dispatches a click on an alert dialog's button to a static handler on the screen that created
 * the dialog. The numeric action picks both the handler and how target and payload are cast. It
 * keeps no state beyond the four final fields set in the constructor.
 */
package com.ap.imms.atr;

import com.ap.imms.inspection.MDMMenuCapturingActivity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ap.imms.atrFinal.ATRFinalDataCaptureActivity;
import com.ap.imms.cleaningChemicals.CleaningChemicalsDEOHomeActivity;
import com.ap.imms.director.SendNotification;

import org.json.JSONObject;

// Routes an alert dialog click to the screen that created the dialog, selected by action.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Only the values 0, 1, 3, 7 and 11 lead to a handler. Any other value makes a click do
     * nothing.
     */
    public final int action;
    public final Object target;
    public final Dialog dialog;
    public final Object payload;

    public ActionClickListener(Object target, Dialog dialog, Object payload, int action) {
        this.action = action;
        this.target = target;
        this.dialog = dialog;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        // For actions 0, 1, 3 and 7 the payload must be a String, and for 11 it must be a
        // JSONObject. The target must be the matching activity type, or the cast throws
        // ClassCastException when the button is clicked.
        switch (action) {
            case 0:
                ATRMandalList.onParseJsonDialogClick((ATRMandalList) target, dialog, (String) payload, v);
                break;
            case 1:
                ATRFinalDataCaptureActivity.onParseJsonDialogClick(dialog, v, (ATRFinalDataCaptureActivity) target, (String) payload);
                break;
            case 3:
                CleaningChemicalsDEOHomeActivity.onDataAlertClick((CleaningChemicalsDEOHomeActivity) target, dialog, (String) payload, v);
                break;
            case 7:
                SendNotification.forwardSubmitFailureClick((SendNotification) target, dialog, (String) payload, v);
                break;
            case 11:
                MDMMenuCapturingActivity.onParseJsonWarningClick((MDMMenuCapturingActivity) target, dialog, (JSONObject) payload, v);
                break;
        }
    }
}
