/*
 * Forwards a picked date to one of two activities' handlers, casting the stored owner to the
 * activity its kind expects.
 */
package com.ap.imms.headmaster;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import androidx.appcompat.app.AppCompatActivity;


/** Routes DatePicker#onDateSet to a method chosen by kind, passing the captured owner. */
public final class DatePickerRouter implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final AppCompatActivity owner;

    public DatePickerRouter(AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Only kinds 1 and 2 act, and any other kind drops the date silently. The month arrives
        // zero-based from DatePicker and is passed on unchanged. An owner of the wrong class
        // throws ClassCastException here, not at construction.
        switch (kind) {
            case 1:
                ((CooksTrainingDetails) owner).onTrainingDateSetAction(view, year, month, dayOfMonth);
                break;
            case 2:
                ((EggIndentNewActivity) owner).setExpiryDate(view, year, month, dayOfMonth);
                break;
        }
    }
}
