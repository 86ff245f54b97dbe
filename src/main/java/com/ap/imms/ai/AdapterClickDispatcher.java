/*
 * Holds an adapter, a row position and a kind, all fixed at construction. Each click passes them
 * and the clicked view to one static handler: kind 0 goes to the block-list report, and any other
 * kind goes to the school-list handler.
 */
package com.ap.imms.ai;

import android.view.View;
import android.widget.ArrayAdapter;

// Routes view clicks from list adapters to the adapter's handler, selected by kind.
public final class AdapterClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final ArrayAdapter adapter;
    public final int position;

    public AdapterClickDispatcher(ArrayAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // The adapter must be the DataAdapter type that this branch casts to, or the click
            // throws ClassCastException.
            default:
                AISchoolListActivity.DataAdapter.openSchoolClicked((AISchoolListActivity.DataAdapter) this.adapter, this.position, view);
                return;
            case 0:
                AIBlockListActivity.openReport((AIBlockListActivity.DataAdapter) this.adapter, this.position, view);
                return;
        }
    }
}
