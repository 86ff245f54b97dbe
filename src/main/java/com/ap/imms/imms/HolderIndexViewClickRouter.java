/*
 * Ties a clicked view in a list row to that row's position. It forwards both, with the adapter, to
 * a static handler on GenerateSchoolMemo.DataAdapter1 or TMFTrainingActivity.DataAdapter1, chosen
 * by the selector.
 */
package com.ap.imms.imms;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HolderIndexViewClickRouter implements View.OnClickListener {

    public final int selector;
    public final RecyclerView.Adapter<?> holder;
    /**
     * Captured when the listener is built, so it holds the row index at that moment; if items
     * shift without a rebind, the handler receives the old index.
     */
    public final int index;

    public HolderIndexViewClickRouter(RecyclerView.Adapter<?> holder, int index, int selector) {
        this.selector = selector;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        RecyclerView.Adapter<?> holder = this.holder;
        int index = this.index;
        // Selector 0 requires the GenerateSchoolMemo adapter and any other value the
        // TMFTrainingActivity one; the wrong adapter type throws ClassCastException.
        switch (selector) {
            case 0: {
                GenerateSchoolMemo.DataAdapter1.b((GenerateSchoolMemo.DataAdapter1) holder, index, v);
                return;
            }
            default: {
                TMFTrainingActivity.DataAdapter1.d((TMFTrainingActivity.DataAdapter1) holder, index, v);
                return;
            }
        }
    }
}
