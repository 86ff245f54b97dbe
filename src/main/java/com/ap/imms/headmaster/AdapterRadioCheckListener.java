/*
 * Relays a RadioGroup check change inside a RecyclerView row to a handler on one of three
 * adapters. Each listener binds one adapter, view holder and row position at construction, so the
 * handler learns which row changed along with the group and the checked id.
 */
package com.ap.imms.headmaster;

import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterRadioCheckListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int position;
    public final int selector;

    /**
     * Argument order differs from field order: i is the row position and i2 is the selector.
     */
    public AdapterRadioCheckListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int i, int i2) {
        this.selector = i2;
        this.adapter = adapter;
        this.holder = holder;
        this.position = i;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.selector) {
            case 0:
                AhyaPaymentDetails.DataAdapter.onPaymentModeSelected((AhyaPaymentDetails.DataAdapter) this.adapter, (AhyaPaymentDetails.DataAdapter.ViewHolder) this.holder, this.position, radioGroup, i);
                return;
            case 1:
                AyahAttendanceActivity.DataAdapter.forwardWatchMenCheckChanged((AyahAttendanceActivity.DataAdapter) this.adapter, (AyahAttendanceActivity.DataAdapter.ViewHolder) this.holder, this.position, radioGroup, i);
                return;
            // Every selector other than 0 or 1 goes to the HealthcareAdapter handler, so adapter
            // and holder must then be of those types.
            default:
                HealthCareServicesActivity.HealthcareAdapter.onRadioChecked((HealthCareServicesActivity.HealthcareAdapter) this.adapter, (HealthCareServicesActivity.HealthcareAdapter.ViewHolder) this.holder, this.position, radioGroup, i);
                return;
        }
    }
}
