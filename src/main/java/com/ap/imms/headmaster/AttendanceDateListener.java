package com.ap.imms.headmaster;

import android.widget.DatePicker;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Date picker callback. i is the year, i2 the month counted from zero, and i3 the day, so March
 * arrives as 2.
 */
public final class AttendanceDateListener implements android.app.DatePickerDialog.OnDateSetListener {
    public final AppCompatActivity activity;
    public final int selector;

    public AttendanceDateListener(AppCompatActivity activity, int i) {
        this.selector = i;
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        // Selector 0 sets the attendance date, and any other value sets the chikki expiry date.
        switch (this.selector) {
            default:
                ChikkiIndentNewActivity.onExpiryDateSet((ChikkiIndentNewActivity) this.activity, datePicker, i, i2, i3);
                return;
        }
    }
}
