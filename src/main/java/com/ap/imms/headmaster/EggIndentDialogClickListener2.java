/*
 * Handles an alert-dialog button press for the egg indent screen: type 0 runs the GPS-required
 * alert's handler and every other type runs the mock-location alert's handler, each getting the
 * activity, the dialog and the pressed button index.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

public final class EggIndentDialogClickListener2 implements DialogInterface.OnClickListener {
    public final int type;
    public final EggIndentNewActivity activity;

    public EggIndentDialogClickListener2(EggIndentNewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int type = this.type;
        EggIndentNewActivity activity = this.activity;
        switch (type) {
            case 0:
                EggIndentNewActivity.lambda$showGpsRequiredAlert$11(activity, dialog, which);
                return;
            default:
                EggIndentNewActivity.lambda$showMockLocationAlert$21(activity, dialog, which);
                return;
        }
    }
}
