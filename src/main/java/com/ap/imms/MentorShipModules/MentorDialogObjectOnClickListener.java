/*
 * Passes a click, with the stored dialog, to one of two static helpers on
 * MDMMentorSelectionActivity or its AnonymousClass9, depending on type. Type 0 casts the target to
 * AnonymousClass9. Any other type casts the target to the activity and the dialog to
 * BottomSheetDialog for validateAndSubmit.
 */
package com.ap.imms.MentorShipModules;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class MentorDialogObjectOnClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    /**
     * For non-zero types this must be a BottomSheetDialog (or null), because onClick narrows it
     * with a cast.
     */
    public final Dialog dialog;


    public MentorDialogObjectOnClickListener(Object obj, Dialog dialog, int i) {
        this.type = i;
        this.target = obj;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Dialog dialog = this.dialog;
        Object obj = this.target;
        switch (i) {
            case 0:
                MDMMentorSelectionActivity.AnonymousClass9.goToLoginFromDialog((MDMMentorSelectionActivity.AnonymousClass9) obj, dialog, view);
                return;
            default:
                MDMMentorSelectionActivity.validateAndSubmit((MDMMentorSelectionActivity) obj, (BottomSheetDialog) dialog, view);
                return;
        }
    }
}
