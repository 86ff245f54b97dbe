/*
 * Adapts the TimePickerDialog time-set callback to the form. It holds the question, view model and
 * form listener given at construction and forwards them, with the picker and the chosen time, to
 * TimePickerWidgetKt.onTimeSet.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.tcs.dyamicfromlib.INFRA_Module.data.Questions;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;

public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    public final Questions questions;
    public final DynamicFormViewModelInfra viewModel;
    public final FormListenerInfra listener;

    public TimePickerListener(DynamicFormViewModelInfra dynamicFormViewModelInfra, Questions questions, FormListenerInfra formListenerInfra) {
        this.questions = questions;
        this.viewModel = dynamicFormViewModelInfra;
        this.listener = formListenerInfra;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        TimePickerWidgetKt.onTimeSet(this.questions, this.viewModel, this.listener, timePicker, hourOfDay, minute);
    }
}
