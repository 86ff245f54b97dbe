package com.ap.imms.headmaster;

import android.widget.DatePicker;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Date picker callback. The month is counted from zero, so March arrives as 2.
 */
public final class AttendanceDateListener implements android.app.DatePickerDialog.OnDateSetListener {
    public final AppCompatActivity activity;
    public final int selector;

    public AttendanceDateListener(AppCompatActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Every selector sets the chikki expiry date.
        switch (this.selector) {
            default:
                ChikkiIndentNewActivity.onExpiryDateSet((ChikkiIndentNewActivity) this.activity, datePicker, year, month, dayOfMonth);
                return;
        }
    }
}
