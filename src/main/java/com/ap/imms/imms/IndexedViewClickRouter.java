/*
 * Forwards a row click, with the index captured at construction, either to
 * NoticeBoard.DataAdapter1.onDownloadClick or to Youtube.DataAdapter1.onLinkClick, depending on
 * the selector.
 */
package com.ap.imms.imms;

import android.view.View;

public final class IndexedViewClickRouter implements View.OnClickListener {

    public final int selector;
    public final Object target;
    public final int index;

    /**
     * index comes before selector and both are ints, so swapping them compiles yet routes the
     * wrong row or handler.
     */
    public IndexedViewClickRouter(int index, int selector, Object target) {
        this.selector = selector;
        this.target = target;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        Object target = this.target;
        int index = this.index;
        // Only 1 reaches the NoticeBoard adapter; 0 and every other value reach the Youtube one,
        // and target must match or the cast fails.
        switch (selector) {
            case 1: {
                NoticeBoard.DataAdapter1.onDownloadClick((NoticeBoard.DataAdapter1) target, index, v);
                return;
            }
            default: {
                Youtube.DataAdapter1.onLinkClick((Youtube.DataAdapter1) target, index, v);
                return;
            }
        }
    }
}
