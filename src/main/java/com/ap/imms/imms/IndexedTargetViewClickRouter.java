/*
 * Sends a row click to Youtube.DataAdapter.onLinkClick with the adapter and the row index captured
 * at construction.
 */
package com.ap.imms.imms;

import android.view.View;

public final class IndexedTargetViewClickRouter implements View.OnClickListener {

    public final int selector;
    public final Object target;
    public final int index;

    /**
     * Takes index before selector, and both are ints, so swapping the two arguments compiles
     * silently but passes the wrong row.
     */
    public IndexedTargetViewClickRouter(int index, int selector, Object target) {
        this.selector = selector;
        this.target = target;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        Object target = this.target;
        int index = this.index;
        // Only a default branch exists, so the selector is ignored and target must always be a
        // Youtube.DataAdapter, or the cast throws ClassCastException.
        switch (selector) {
            default: {
                Youtube.DataAdapter.onLinkClick((Youtube.DataAdapter) target, index, v);
                return;
            }
        }
    }
}
