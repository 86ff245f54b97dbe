package com.ap.imms.headmaster;

import android.content.DialogInterface;

/**
 * Kinds 0 and 1 are matched. Any other value goes to the status alert handler, so only three
 * distinct behaviours exist for this owner.
 */
public final class EggIndentDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final EggIndentNewActivity$23 owner;

    public EggIndentDialogClickListener(EggIndentNewActivity$23 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                EggIndentNewActivity$23.onIndentAlertClick(owner, dialog, which);
                break;
            case 1:
                EggIndentNewActivity$23.onSubmitAlertClick(owner, dialog, which);
                break;
            default:
                EggIndentNewActivity$23.onStatusAlertClick(owner, dialog, which);
                break;
        }
    }
}
