package com.ap.imms.headmaster;

import android.content.DialogInterface;

/**
 * Dialog click listener that forwards to the handler of the target selected by {@code kind}.
 */
public final class HeadmasterDialogClickDispatcher implements DialogInterface.OnClickListener {

    /**
     * Chooses both the handler and the type that target is cast to, so the two must always be set
     * together.
     */
    public final int kind;
    public final Object target;

    /**
     * Argument order is kind then target, the reverse of HeadmasterCallbackAdapter and
     * ViewClickListener.
     */
    public HeadmasterDialogClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only kinds 3, 6, 9, 19, 21 and 22 are handled. Any other value does nothing. The cast
        // happens at click time, not at construction, so a mismatched target fails with
        // ClassCastException only when the button is pressed.
        switch (kind) {
            case 3:
                ((CooksTrainingDetails) target).onRetryAccuracyClickAction(dialog, which);
                break;
            case 6:
                DryRationActivity.onDataSessionLoginClick((DryRationActivity) target, dialog, which);
                break;
            case 9:
                ((InspectionFeedbackActivity) target).onCaptureConfirmed(dialog, which);
                break;
            case 19:
                StockDetailsActivity.finishAfterDialog((StockDetailsActivity) target, dialog, which);
                break;
            case 21:
                TMFActionTakenActivity.redirectToLoginFromCategory((TMFActionTakenActivity) target, dialog, which);
                break;
            case 22:
                // TMFRepairsActivity's session-timeout OK (an inline handler there): back to login.
                ((TMFRepairsActivity) target).startActivity(new android.content.Intent((TMFRepairsActivity) target, com.ap.imms.imms.LoginActivity.class).setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
        }
    }
}
