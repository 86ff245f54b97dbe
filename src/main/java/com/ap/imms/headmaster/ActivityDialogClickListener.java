/*
 * Routes a button click on a dialog to one screen's handler, chosen by the integer type given at
 * construction, and passes that handler the stored target, the stored dialog and the clicked view.
 */
package com.ap.imms.headmaster;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;

public final class ActivityDialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object dialog;

    public ActivityDialogClickListener(Object target, int type, Object dialog) {
        this.type = type;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object dialog = this.dialog;
        Object target = this.target;
        // Target and dialog are held as Object and cast in each case, so pairing a type with the
        // wrong target class fails with a ClassCastException at click time, not at construction.
        switch (type) {
            case 10:
                YogandhraBreakfastFetchCallback.goToLogin((YogandhraBreakfastFetchCallback) target, (Dialog) dialog, view);
                return;
            case 14:
                ChikkiIndentActivity.onSubmitDialogOk((ChikkiIndentActivity) target, (Dialog) dialog, view);
                return;
            case 15:
                ((CooksTrainingDetails) target).onNoInternetCloseAction((Dialog) dialog, view);
                return;
            // Any type not listed does nothing.
        }
    }
}
