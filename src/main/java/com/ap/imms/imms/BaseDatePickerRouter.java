package com.ap.imms.imms;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import base.BaseActivity;

/**
 * base is cast according to the selector, so it must be a GenerateSchoolMemo for 0 and a
 * TMFTrainingActivity otherwise.
 */
public final class BaseDatePickerRouter implements DatePickerDialog.OnDateSetListener {

    public final int selector;
    public final BaseActivity base;

    public BaseDatePickerRouter(BaseActivity activity, int i) {
        this.selector = i;
        this.base = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        BaseActivity base = this.base;
        switch (selector) {
            case 0: {
                GenerateSchoolMemo.j((GenerateSchoolMemo) base, view, year, monthOfYear, dayOfMonth);
                return;
            }
            default: {
                TMFTrainingActivity.x((TMFTrainingActivity) base, view, year, monthOfYear, dayOfMonth);
                return;
            }
        }
    }
}
