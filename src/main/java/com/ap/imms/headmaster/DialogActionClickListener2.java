/*
 * Runs the handler for a button inside a custom Dialog on one of seven screens, chosen by the type
 * fixed at construction. Each handler receives the stored target, the dialog, a payload and the
 * clicked view. The payload is a String for most types but a retrofit2 Response for types 1 and 2,
 * so the constructor's Object arguments must match the casts for the chosen type.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

import retrofit2.Response;

public final class DialogActionClickListener2 implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Dialog dialog;
    public final Object payload;

    /**
     * The constructor checks nothing, so a target or payload of the wrong class for the type only
     * shows up as a ClassCastException when the button is clicked.
     */
    public DialogActionClickListener2(Object target, Dialog dialog, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.dialog = dialog;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Dialog dialog = this.dialog;
        Object payload = this.payload;
        Object target = this.target;
        switch (type) {
            case 0:
                AttendanceConfirmationActivity.AnonymousClass1.lambda$onResponse$1((AttendanceConfirmationActivity.AnonymousClass1) target, dialog, (String) payload, view);
                return;
            case 1:
                AyahAttendanceConfirmationNewActivity.AnonymousClass1.lambda$saveResultCallBackObject$4((AyahAttendanceConfirmationNewActivity.AnonymousClass1) target, dialog, (Response) payload, view);
                return;
            case 2:
                DietSchoolsActivity.AnonymousClass1.lambda$onResponse$1((DietSchoolsActivity.AnonymousClass1) target, dialog, (Response) payload, view);
                return;
            case 3:
                DalReceiptActivity.lambda$dataSaved$10((DalReceiptActivity) target, dialog, (String) payload, view);
                return;
            case 4:
                SanitaryWorkerDetails.lambda$onParseWatchmenArraySuccess_$3((SanitaryWorkerDetails) target, dialog, (String) payload, view);
                return;
            case 5:
                StainlessSteelTumblerActivity.lambda$showAckFlagDialog$9((StainlessSteelTumblerActivity) target, dialog, (String) payload, view);
                return;
            // Every type from 6 upward, and any negative value, reaches this handler.
            default:
                VendingMachineStatus.lambda$showErrorPopup$5((VendingMachineStatus) target, dialog, (String) payload, view);
                return;
        }
    }
}
