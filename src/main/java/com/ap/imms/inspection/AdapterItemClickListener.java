/*
 * Routes a list-row click to one of two static adapter handlers, picked by kind, passing along the
 * row position fixed at construction and the clicked view.
 */
package com.ap.imms.inspection;

import android.view.View;

public final class AdapterItemClickListener implements View.OnClickListener {
    /**
     * 0 selects the InspectionListActivity adapter; every other value falls through to the
     * MDMMenuCapturingActivity adapter.
     */
    public final int kind;

    /**
     * Typed as Object so one class serves both adapters; it must be the type that kind selects, or
     * the cast in onClick throws ClassCastException.
     */
    public final Object adapter;

    public final int position;

    public AdapterItemClickListener(int position, int kind, Object dataAdapter) {
        this.kind = kind;
        this.adapter = dataAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
               InspectionListActivity.DataAdapter.handleItemClick(
                        (InspectionListActivity.DataAdapter) this.adapter, this.position, view
                );
                break;
            default:
               MDMMenuCapturingActivity.DataAdapter1.imageClicked(
                         (MDMMenuCapturingActivity.DataAdapter1) this.adapter, this.position, view
                );
        }
    }
}
