/*
 * Forwards a click inside a dialog to a static handler, passing the stored target, the dialog and
 * the view. Kind picks both the handler and the class the untyped target is cast to, so a
 * mismatched target throws ClassCastException when clicked.
 */
package com.ap.imms.imms;

import android.app.Dialog;
import android.view.View;

public final class DialogClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Dialog dialog;

    public DialogClickRouter(Object target, Dialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        Object target = this.target;
        switch (kind) {
            case 0:
                GeneralPhotoCaptureActivity$5.onAlertClosed((GeneralPhotoCaptureActivity$5)target, dialog, view);
                return;
            case 1:
                GenerateSchoolMemo$1.dismissAndFinish((GenerateSchoolMemo$1)target, dialog, view);
                return;
            default:
                DashBoard.dismissAndLogout((DashBoard)target, dialog, view);
        }
    }
}
