/*
 * Routes a dialog button tap by kind. Kinds 0, 7 and 22 cast target to their type and pass it, the
 * dialog and the button index to a static method there. Kind 26 only dismisses the dialog, and any
 * other kind does nothing.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

public final class MultiTargetDialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiTargetDialogButtonListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // target must match the type its kind casts to, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                EggIndentResponseCallback.invokeDismissAndFinish9((EggIndentResponseCallback) target, dialogInterface, i);
                return;
            case 7:
                ChikkiIndentNewActivity.onStorageSettingsClicked((ChikkiIndentNewActivity) target, dialogInterface, i);
                return;
            case 22:
                StockDetailsActivity.openLoginFromDialog((StockDetailsActivity) target, dialogInterface, i);
                return;
            case 26:
                dialogInterface.dismiss(); // TMFRepairsActivity: the screen closes this dialog in an inline handler
                return;
        }
    }
}
