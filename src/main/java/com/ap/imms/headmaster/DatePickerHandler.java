package com.ap.imms.headmaster;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class DatePickerHandler implements DatePickerDialog.OnDateSetListener {
    public final i.BaseActivity host;

    public DatePickerHandler(i.BaseActivity host) {
        this.host = host;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        DietSchoolsActivity.bridgeDateSet((DietSchoolsActivity) host, view, year, month, dayOfMonth);
    }
}
