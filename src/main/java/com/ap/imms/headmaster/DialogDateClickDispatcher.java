package com.ap.imms.headmaster;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Routes a click to a handler that takes an owning object plus one extra value. Both are held as
 * Object and cast per case, so type mismatches surface only when the view is clicked.
 */
public final class DialogDateClickDispatcher implements View.OnClickListener {

    // Selects which handler the click is routed to.
    public final int action;
    public final Object activity;
    public final Object extra;

    /**
     * Argument order is owner, action, extra. Swapping owner and extra still compiles, but the
     * casts then fail at click time.
     */
    public DialogDateClickDispatcher(Object activity, int action, Object extra) {
        this.action = action;
        this.activity = activity;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 2:
                YogandhraBreakfastSubmitCallback.goToLogin((YogandhraBreakfastSubmitCallback) activity, (Dialog) extra, view);
                break;
            // Cases 3 and 6 take a DatePickerDialog.OnDateSetListener as the extra rather than a
            // Dialog.
            case 6:
                ChikkiIndentNewActivity.onExpiryDateClicked((ChikkiIndentNewActivity) activity, (DatePickerDialog.OnDateSetListener) extra, view);
                break;
            case 7:
                ChikkiIndentPhasesNewActivity.forwardHitPhasesListener((ChikkiIndentPhasesNewActivity) activity, (Dialog) extra, view);
                break;
            // Case 13 casts the extra to BottomSheetDialog, not to
            // Dialog.
            // Any action other than 0 to 16 ends here and needs a VOEWAActivity owner with a
            // Dialog extra.
            default:
                VOEWAActivity.sessionExitClicked((VOEWAActivity) activity, (Dialog) extra, view);
                break;
        }
    }
}
