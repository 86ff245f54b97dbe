package com.ap.imms.headmaster;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;

// Click listener shared by several activities; mode selects the activity handler,
// which gets either a Dialog or a date-set listener as extra argument.
public final class MultiScreenDialogClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * Host is cast to the activity class the mode names, so host, extra and mode must all match.
     */
    public final AppCompatActivity host;
    /**
     * Extra is cast per mode: modes 2, 3 and 12 need a DatePickerDialog.OnDateSetListener and all
     * others a Dialog. The wrong kind throws ClassCastException on click.
     */
    public final Object extra;

    public MultiScreenDialogClickListener(AppCompatActivity host, Object extra, int mode) {
        this.mode = mode; this.host = host; this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        // Modes 0..16 are explicit; 17 and every other value reach VendingMachineStatus. An
        // out-of-range mode with any other host therefore fails at the cast.
        switch (mode) {
            case 1: ChikkiIndentActivity.onSubmitConfirmed((ChikkiIndentActivity) host, (Dialog) extra, v); break;
            // Here extra is the date-set callback, not a dialog.
            case 2: ((CooksTrainingDetails) host).onTrainingDateClickAction((DatePickerDialog.OnDateSetListener) extra, v); break;
            case 6: JointAccountActivity.dismissAndGoToLogin((JointAccountActivity) host, (Dialog) extra, v); break;
            case 10: RiceQualityInspectionActivity.onInvalidCodeAlertClick((RiceQualityInspectionActivity) host, (Dialog) extra, v); break;
            case 15: TMFActionTakenActivity.redirectToLoginFromSubCategoryDialog((TMFActionTakenActivity) host, (Dialog) extra, v); break;
            case 16: ((Dialog) extra).dismiss(); ((TMFRepairsActivity) host).startActivity(new android.content.Intent((TMFRepairsActivity) host, com.ap.imms.imms.LoginActivity.class).setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP)); break; // back to login, as TMFRepairsActivity's inline handler does
        }
    }
}
