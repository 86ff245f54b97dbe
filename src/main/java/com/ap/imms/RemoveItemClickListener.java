/*
 * Click handler for one NameAdapter row: it removes the entry at its fixed position from the
 * activity's names list and tells the adapter to redraw.
 */
package com.ap.imms;

import android.view.View;

public final class RemoveItemClickListener implements View.OnClickListener {

    public final PreDispatchGodownInspectionActivity.NameAdapter adapter;
    public final int position;

    public RemoveItemClickListener (PreDispatchGodownInspectionActivity.NameAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.activity.names.remove(this.position);
        this.adapter.notifyDataSetChanged();
    }
}
