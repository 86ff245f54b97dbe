/*
 * Passes a date chosen in a platform DatePickerDialog to DietSchoolsActivity's handler. The month
 * stays zero-based as the platform supplies it, so January arrives as 0. A host of another class
 * throws ClassCastException.
 */
package com.ap.imms.headmaster;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class DatePickerHandler implements DatePickerDialog.OnDateSetListener {
    public final androidx.appcompat.app.AppCompatActivity host;

    public DatePickerHandler(androidx.appcompat.app.AppCompatActivity host) {
        this.host = host;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        DietSchoolsActivity.bridgeDateSet((DietSchoolsActivity) host, view, year, month, dayOfMonth);
    }
}
