/*
 * Keeps an Activity and a kind. When a date is picked, it passes the picker and the chosen year,
 * month and day to that Activity's static handler: kind 0 goes to the AI report screen, and any
 * other kind to the ATR reports to-date handler.
 */
package com.ap.imms.ai;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ap.imms.atrReports.ATRReportsActivity;
import androidx.appcompat.app.AppCompatActivity;


// Routes date-picker callbacks that only need the owning Activity.
public final class DateSetDispatcher implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final AppCompatActivity target;

    public DateSetDispatcher(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.kind) {
            case 0:
                // DatePickerDialog gives month zero-based, from 0 to 11, and it is passed on
                // unchanged.
                AIReportActivity.forwardDateSet((AIReportActivity) this.target, datePicker, year, month, dayOfMonth);
                return;
            default:
                ATRReportsActivity.onToDateSet((ATRReportsActivity) this.target, datePicker, year, month, dayOfMonth);
                return;
        }
    }
}
