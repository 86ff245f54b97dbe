package com.ap.imms.headmaster;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Click listener for an adapter row that forwards the position to a handler, chosen by {@code kind}. */
public final class RecyclerViewClickListener implements View.OnClickListener {
    /**
     * Captured when the listener is built. If rows are inserted or removed later without
     * rebinding, the handler receives the old index.
     */
    public final int     position;
    public final RecyclerView.Adapter adapter;
    public final int kind;

    public RecyclerViewClickListener(RecyclerView.Adapter adapter, int pos, int kind) {
        this.kind  = kind;
        this.adapter   = adapter;
        this.position  = pos;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 runs the image handler, and any other value runs the delete handler.
        switch (kind) {
            case 0: ((CooksTrainingDetails.DataAdapter1) adapter).onImageClickAction(
                        position, v); break;
            default: ((TMFRepairsActivity.DataAdapter1) adapter).onDeleteClicked(
                        position, v);
        }
    }
}
