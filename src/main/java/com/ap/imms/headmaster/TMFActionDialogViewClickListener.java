/*
 * Handles a view click inside a dialog by forwarding the owning TMFActionTakenActivity, the dialog
 * held at construction and the clicked view to one of two static handlers. The dialog is stored in
 * the constructor because a view click callback supplies only the view.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

public final class TMFActionDialogViewClickListener implements View.OnClickListener {

    // Selects which handler the click is routed to.
    public final int action;
    public final TMFActionTakenActivity activity;
    public final Dialog dialog;

    public TMFActionDialogViewClickListener(TMFActionTakenActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Dialog dialog = this.dialog;
        TMFActionTakenActivity activity = this.activity;
        switch (i) {
            case 0:
                TMFActionTakenActivity.redirectToLoginFromCategoryDialog(activity, dialog, view);
                break;
            // Any action other than 0 reaches redirectToLoginFromSubmitDialog.
            default:
                TMFActionTakenActivity.redirectToLoginFromSubmitDialog(activity, dialog, view);
                break;
        }
    }
}
