/*
 * Receives the date chosen in a DatePickerDialog and forwards the picker and its year, month and
 * day to GenerateSchoolMemo.j or TMFTrainingActivity.x. The selector given at construction decides
 * which one.
 */
package com.ap.imms.imms;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;

public final class BaseDatePickerRouter implements DatePickerDialog.OnDateSetListener {

    public final int selector;
    /**
     * Typed as the common AppCompatActivity so one class can serve both screens; the real type
     * must match the selector or the cast in onDateSet fails.
     */
    public final AppCompatActivity base;

    public BaseDatePickerRouter(AppCompatActivity activity, int i) {
        this.selector = i;
        this.base = activity;
    }

    /**
     * monthOfYear is passed on as the platform reports it, zero-based, so January arrives as 0 and
     * December as 11.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        AppCompatActivity base = this.base;
        // Selector 0 needs a GenerateSchoolMemo and any other value needs a TMFTrainingActivity; a
        // mismatch throws ClassCastException.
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
