/*
 * Routes a dialog button click to one of two static helpers, chosen by the type fixed at
 * construction, and passes along the stored Dialog and the clicked View. Type 0 goes to the
 * MDMMenteeRequestAcceptanceActivity.AnonymousClass4 helper. Any other value, negatives included,
 * goes to the MDMMentorSelectionActivity.AnonymousClass3 helper.
 */
package com.ap.imms.MentorShipModules;

import android.app.Dialog;
import android.view.View;

import retrofit2.Callback;

public final class MenteeCallbackDialogOnClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Kept as the raw Callback type and cast only in onClick, so a callback of the wrong class for
     * its type throws ClassCastException at click time, not at construction.
     */
    public final Callback callback;
    public final Dialog dialog;


    public MenteeCallbackDialogOnClickListener(Callback callback, Dialog dialog, int i) {
        this.type = i;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Dialog dialog = this.dialog;
        Callback callback = this.callback;
        switch (i) {
            case 0:
                MDMMenteeRequestAcceptanceActivity.AnonymousClass4.dismissAndOpenLogin((MDMMenteeRequestAcceptanceActivity.AnonymousClass4) callback, dialog, view);
                return;
            default:
                MDMMentorSelectionActivity.AnonymousClass3.goToLoginFromDialog((MDMMentorSelectionActivity.AnonymousClass3) callback, dialog, view);
                return;
        }
    }
}
