/*
 * Forwards a click on a list row's view to its adapter's handler, together with the row index
 * captured at construction. Type 0 targets the school memo adapter, and any other type targets the
 * action-taken adapter's image capture handler.
 */
package com.ap.imms.headmaster;

import android.view.View;

public final class IndexedViewClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final int index;

    /**
     * The index comes first and the type second, and since both are int, swapping them still
     * compiles.
     */
    public IndexedViewClickListener(int index, int type, Object target) {
        this.type = type;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        int index = this.index;
        Object target = this.target;
        switch (type) {
            case 0:
                HmSchoolMemo.DataAdapter1.lambda$onBindViewHolder$0((HmSchoolMemo.DataAdapter1) target, index, view);
                return;
            default:
                TMFActionTakenActivity.DataAdapter.captureResolvedImage((TMFActionTakenActivity.DataAdapter) target, index, view);
                return;
        }
    }
}
