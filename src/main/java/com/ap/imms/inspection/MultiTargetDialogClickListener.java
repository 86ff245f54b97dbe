/*
 * One dialog-button callback shared by three screens, with kind choosing both the cast applied to
 * owner and the static handler that receives it along with the dialog and the pressed button.
 */
package com.ap.imms.inspection;

import android.content.DialogInterface;

public final class MultiTargetDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    /**
     * Must be an InspectionHomeActivity.DialogPositiveClickListener for kind 0, an
     * MDMMenuCapturingActivity.SubmitDialogListener for kind 1 and an InspectionMandalListActivity
     * for any other value; otherwise the cast throws ClassCastException when the button is
     * pressed.
     */
    public final Object owner;

    public MultiTargetDialogClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                InspectionHomeActivity.DialogPositiveClickListener.onDialogPositiveClick(
                        (InspectionHomeActivity.DialogPositiveClickListener) this.owner, dialogInterface, which
                );
                break;
            case 1:
               MDMMenuCapturingActivity.SubmitDialogListener.submitForegroundUnformatted(
                        (MDMMenuCapturingActivity.SubmitDialogListener) this.owner, dialogInterface, which
                );
                break;
            default:
                InspectionMandalListActivity.openLoginOnConfirm(
                        (InspectionMandalListActivity) this.owner, dialogInterface, which
                );
        }
    }
}
