package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

/**
 * Routes a click to a handler given an owner and an extra, both held as Object and cast per case.
 * The owner's class and the extra's type must match the case that action picks.
 */
public final class MultiTargetClickDispatcher implements View.OnClickListener {

    // Selects which handler the click is routed to.
    public final int action;
    public final Object activity;
    public final Object extra;

    /**
     * Argument order matches DialogDateClickDispatcher: owner, then action, then extra. Its action
     * numbers map to different handlers, though, so the two classes are not interchangeable.
     */
    public MultiTargetClickDispatcher(Object activity, int action, Object extra) {
        this.action = action;
        this.activity = activity;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0 to 4 expect callback types, such as YogandhraBreakfastSubmitCallback, as the
        // owner. Cases 5 onward expect the activity itself.
        switch (action) {
            case 4:
                YogandhraBreakfastSubmitCallback.goToDashboard((YogandhraBreakfastSubmitCallback) activity, (Dialog) extra, view);
                break;
            case 16:
                KitchenUtensilsReceiptActivity.openLoginFromAcknowledgmentDialog((KitchenUtensilsReceiptActivity) activity, (Dialog) extra, view);
                break;
            case 18:
                RiceQualityInspectionActivity.onOfflineAlertClick((RiceQualityInspectionActivity) activity, (Dialog) extra, view);
                break;
            case 21:
                // Back to login, as TMFRepairsActivity's inline handler does.
                ((Dialog) extra).dismiss();
                ((TMFRepairsActivity) activity).startActivity(new android.content.Intent((TMFRepairsActivity) activity, com.ap.imms.imms.LoginActivity.class).setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            // Every action not listed lands here and needs a VendorRegistrationActivity owner
            // with a Dialog extra.
            default:
                VendorRegistrationActivity.finishAfterDismiss((VendorRegistrationActivity) activity, (Dialog) extra, view);
                break;
        }
    }
}
