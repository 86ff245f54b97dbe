/*
 * Forwards a RadioGroup check change to SubhadinBojanDetails.onBojanOptionSelected, together with
 * the donation record and the layouts, edit fields and label captured at construction. Unlike the
 * selector-based listeners it has a single target, so every change goes to that one handler with
 * the same nine references plus the group and the checked id.
 */
package com.ap.imms.headmaster;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ap.imms.beans.Donatation_Details;

public final class SubhadinBojanRadioListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    public final SubhadinBojanDetails activity;
    public final LinearLayout data;
    public final LinearLayout data1;
    public final LinearLayout data2;
    public final EditText data3;
    public final Donatation_Details details;
    public final TextView type;
    public final EditText unit;
    public final LinearLayout wheat;

    /**
     * Constructor order is wheat, data, data1, data2, data3, type, unit, and the handler receives
     * them in that same order after the activity and details.
     */
    public SubhadinBojanRadioListener(SubhadinBojanDetails activity, Donatation_Details details, LinearLayout wheat, LinearLayout data, LinearLayout data1, LinearLayout data2, EditText data3, TextView type, EditText unit) {
        this.activity = activity;
        this.details = details;
        this.wheat = wheat;
        this.data = data;
        this.data1 = data1;
        this.data2 = data2;
        this.data3 = data3;
        this.type = type;
        this.unit = unit;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        SubhadinBojanDetails.onBojanOptionSelected(this.activity, this.details, this.wheat, this.data, this.data1, this.data2, this.data3, this.type, this.unit, radioGroup, i);
    }
}
