/*
 * Links one row's radio group to the adapter's third radio-group handler, capturing the adapter,
 * the row's view holder and its position at construction so the handler knows which row changed.
 */
package com.ap.imms.inspection;

import android.widget.RadioGroup;

public final class ViewHolderCheckChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final InspectionHomeActivity.DataAdapter1 adapter;

    public final InspectionHomeActivity.DataAdapter1.ViewHolder holder;

    public final int position;

    public ViewHolderCheckChangeListener(InspectionHomeActivity.DataAdapter1 dataAdapter, int position, InspectionHomeActivity.DataAdapter1.ViewHolder viewHolder1) {
        this.adapter = dataAdapter;
        this.holder = viewHolder1;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // checkedId is the id of the newly checked button, or -1 when the group's selection is
        // cleared.
        InspectionHomeActivity.DataAdapter1.onRadioGroup3Changed(
                this.adapter, this.holder, this.position, radioGroup, checkedId
        );
    }
}
