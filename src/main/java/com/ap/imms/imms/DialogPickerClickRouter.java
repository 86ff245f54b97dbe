/*
 * Forwards a view click to one of seven static handlers picked by kind, passing the stored target
 * and a second stored argument with the view. The argument's type depends on kind: for 0, 1, 2, 4
 * and 5 it is the Dialog the handler closes, while for 3 and any unlisted value it is the
 * DatePickerDialog.OnDateSetListener that a date picker reports to.
 */
package com.ap.imms.imms;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;

public final class DialogPickerClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DialogPickerClickRouter(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // Both target and argument are cast inside each branch, so a wrong pairing of kind and
        // objects fails only at click time, not at construction.
        switch (kind) {
            case 0:
                GeneralPhotoCaptureActivity$6.onAlertClosed((GeneralPhotoCaptureActivity$6)target, (Dialog)argument, view);
                return;
            case 1:
                GenerateSchoolMemo$1.dismissAndExit((GenerateSchoolMemo$1)target, (Dialog)argument, view);
                return;
            case 2:
                GenerateSchoolMemo$DataAdapter1$1.dismissAndExit((GenerateSchoolMemo$DataAdapter1$1)target, (Dialog)argument, view);
                return;
            case 3:
                GenerateSchoolMemo.showDatePickerClick((GenerateSchoolMemo)target, (DatePickerDialog.OnDateSetListener)argument, view);
                return;
            case 4:
                LoginActivity.onAlertNegativeClick((LoginActivity)target, (Dialog)argument, view);
                return;
            case 5:
                TMFTrainingActivity.closeDialogAndFinish((TMFTrainingActivity)target, (Dialog)argument, view);
                return;
            default:
                TMFTrainingActivity.showDatePicker((TMFTrainingActivity)target, (DatePickerDialog.OnDateSetListener)argument, view);
        }
    }
}
