/*
 * Stores a kind and an untyped target. On a dialog button press, it casts the target to the class
 * that kind expects and passes the dialog and the pressed button to that class's static handler.
 * Kind 12 is handled here instead: it starts LoginActivity from the notice-board fragment's own
 * context.
 */
package com.ap.imms.ai;

import com.ap.imms.supplierModules.AWCDishPatch;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ap.imms.atrFinal.ATRFinalDataCaptureActivity;
import com.ap.imms.cleaningChemicals.CleaningChemicalsDEOHomeActivity;
import com.ap.imms.director.SendNotification;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.imms.ui.noticeboard.NoticeBoardFragment;
import com.ap.imms.supplierModules.StockAvailability;
import com.ap.imms.toiletCleanlinessMonitoringSystem.Reports;

// Routes dialog-button callbacks to the owning screen's handler, selected by kind.
public final class ConfirmDialogDispatcher implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ConfirmDialogDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final Object target = this.target;
        // Kinds 3, 7, 11, 12, 13 and 16 each have their own branch, and every other value falls to
        // default and goes to Reports. Placing the default label before case 13 does not change
        // matching, so 13 still reaches AWCDishPatch.
        switch (this.kind) {
            case 3:
                ATRFinalDataCaptureActivity.onSubmitLoginClick((ATRFinalDataCaptureActivity) target, dialog, which);
                return;
            case 7:
                CleaningChemicalsDEOHomeActivity.onSubmitSessionTimeoutClick((CleaningChemicalsDEOHomeActivity) target, dialog, which);
                return;
            case 11:
                SendNotification.forwardSubmitSessionExpiredClick((SendNotification) target, dialog, which);
                return;
            case 12:
                Fragment fragment = (NoticeBoardFragment) target;
                // If target is null, getClass() throws NullPointerException here, before any
                // intent is built.
                fragment.getClass();
                Intent intent = new Intent(fragment.getContext(), LoginActivity.class);
                // As in the other login redirects.
                // setFlags overwrites any flags set earlier.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.startActivity(intent);
                return;
            case 16:
                StockAvailability.forwardSessionTimeoutOk((StockAvailability) target, dialog, which);
                return;
            default:
                // The target must be a Reports instance for every unlisted kind, or the press
                // throws ClassCastException.
                Reports.openLoginOnTimeout((Reports) target, dialog, which);
                return;
            case 13:
                AWCDishPatch.dismissAndCloseServiceClick((AWCDishPatch) target, dialog, which);
                return;
        }
    }
}
