/*
 * Sends a dialog view click to a handler chosen by index, holding the target as a plain Object and
 * casting it to the type the chosen handler needs.
 */
package com.ap.imms.Anganwadi;

import android.app.Dialog;
import android.view.View;

public final class ObjectDialogClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;
    public final Dialog dialog;

    public ObjectDialogClickListener( Object object ,Dialog dialog,int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = object;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 2 cast the target to CleaningChemicalsAnganwadiActivity, while any other
        // index casts it to CleaningChemicalsAnganwadiActivity.async; a target of the wrong type
        // for its index throws ClassCastException on click.
        switch (caseIndex) {
            case 0:
                CleaningChemicalsAnganwadiActivity.forwardPhasesSessionFinishClick((CleaningChemicalsAnganwadiActivity) target, dialog, view);
                break;
            case 1:
                CleaningChemicalsAnganwadiActivity.forwardPhasesDismissClick((CleaningChemicalsAnganwadiActivity) target, dialog, view);
                break;
            case 2:
                CleaningChemicalsAnganwadiActivity.forwardSubmitRetryClick((CleaningChemicalsAnganwadiActivity) target, dialog, view);
                break;
            default:
                CleaningChemicalsAnganwadiActivity.async.confirmAcknowledgment((CleaningChemicalsAnganwadiActivity.async) target, dialog, view);
                break;
        }
    }
}
