package com.ap.imms.supplierModules;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener for the yes/no buttons of the supplier screens' alert dialogs: forwards to the
 * static handler of the screen selected by {@code kind}.
 */
public final class SupplierDialogClickDispatcher implements View.OnClickListener {

    public final Object target;
    public final Dialog dialog;
    public final int kind;

    public SupplierDialogClickDispatcher(Object target, Dialog dialog, int kind) {
        this.target = target;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 1: AWCDishPatch.dismissAndRelogin((AWCDishPatch) target, dialog, v); break;
            case 2: AWCDishPatch.dismissAndExit((AWCDishPatch) target, dialog, v); break;
            case 3: AWCDishPatch.dismissAndLogin((AWCDishPatch) target, dialog, v); break;
            case 4: AWCDishPatch.dismissAndFinish((AWCDishPatch) target, dialog, v); break;
            case 5: StockAvailability.forwardLoginRedirect((StockAvailability) target, dialog, v); break;
            default: StockAvailability.forwardDismissAndFinish((StockAvailability) target, dialog, v); break;
        }
    }
}
