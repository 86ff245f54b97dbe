/*
 * Forwards a click, together with the stored dialog and view, to one of three static helpers,
 * chosen by type. Type 0 casts the target to MDMMenteeRequestAcceptanceActivity.AnonymousClass2
 * and type 1 casts it to MDMMentorSelectionActivity.AnonymousClass6. Every other value casts it to
 * MDMMenteeRequestAcceptanceActivity for dismissAndGoBack.
 */
package com.ap.imms.MentorShipModules;

import android.app.Dialog;
import android.view.View;

public final class MentorDialogOnClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Dialog dialog;


    public MentorDialogOnClickListener(Object obj, Dialog dialog, int i) {
        this.type = i;
        this.target = obj;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Dialog dialog = this.dialog;
        Object obj = this.target;
        // Negative values and values above 1 all land in the default branch, so they need an
        // MDMMenteeRequestAcceptanceActivity target.
        switch (i) {
            case 0:
                MDMMenteeRequestAcceptanceActivity.AnonymousClass2.dismissAndOpenLogin((MDMMenteeRequestAcceptanceActivity.AnonymousClass2) obj, dialog, view);
                return;
            case 1:
                MDMMentorSelectionActivity.AnonymousClass6.goToLoginFromDialog((MDMMentorSelectionActivity.AnonymousClass6) obj, dialog, view);
                return;
            default:
                MDMMenteeRequestAcceptanceActivity.dismissAndGoBack((MDMMenteeRequestAcceptanceActivity) obj, dialog, view);
                return;
        }
    }
}
