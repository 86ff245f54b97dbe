/*
 * Forwards a dialog button press to a static EggIndentNewActivity handler, picked by the action
 * value given to the constructor, passing the activity, dialog and which index along unchanged.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

public final class EggIndentDialogClickListener3 implements DialogInterface.OnClickListener {

    // Selects which handler the click is routed to.
    public final int action;
    public final EggIndentNewActivity activity;

    public EggIndentDialogClickListener3(EggIndentNewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.action;
        EggIndentNewActivity activity = this.activity;
        switch (i) {
            case 0:
                EggIndentNewActivity.onPhotoPermission1to10Click(activity, dialog, which);
                break;
            // Action 0 alone reaches onPhotoPermission1to10Click; any other value, for example 1,
            // reaches onGallery11to12Click.
            default:
                EggIndentNewActivity.onGallery11to12Click(activity, dialog, which);
                break;
        }
    }
}
