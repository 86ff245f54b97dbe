package com.ap.imms.headmaster;

import android.widget.CompoundButton;

// Checked-change listener for a row of AhyaPaymentDetails.DataAdapter;
// forwards the row position and holder to the adapter's handler.
public final class DataAdapterCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final AhyaPaymentDetails.DataAdapter adapter;
    /**
     * Position is fixed when the listener is made. A recycled holder keeps reporting its old row
     * unless a new listener is set when it is rebound.
     */
    public final int position;
    public final AhyaPaymentDetails.DataAdapter.ViewHolder holder;

    public DataAdapterCheckedChangeListener(AhyaPaymentDetails.DataAdapter adapter, AhyaPaymentDetails.DataAdapter.ViewHolder holder, int position) {
        this.adapter = adapter; this.position = position; this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AhyaPaymentDetails.DataAdapter.onAyahCheckChanged(adapter, position, holder, buttonView, isChecked);
    }
}
