/*
 * Passes an MDMMenuCapturingActivity dialog button click to one of two static handlers on it.
 * Route code 0 shows the capture dialog; every other code opens the memory-card settings.
 */
package com.ap.imms.inspection;

import android.content.DialogInterface;

public final class MdmMenuDialogRouter
implements DialogInterface.OnClickListener {
    public final int routeCode;
    public final MDMMenuCapturingActivity target;

    public MdmMenuDialogRouter(MDMMenuCapturingActivity activity, int routeCode) {
        this.routeCode = routeCode;
        this.target = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.routeCode) {
            default: {
                MDMMenuCapturingActivity.openMemoryCardSettingsClick(this.target, dialogInterface, i);
                return;
            }
            // Code 0 exits the switch and reaches the capture-dialog call below.
            case 0: 
        }
        MDMMenuCapturingActivity.onShowDialogCaptureClick(this.target, dialogInterface, i);
    }
}
