/*
 * Forwards a click on one list row to the adapter's delete-image action. It passes the row
 * position captured when the listener was built. Only mode 0 is handled, and any other mode
 * ignores the click.
 */
package com.ap.imms.headmaster;

import android.view.View;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final int mode;
    public final Object adapter;
    public final int position;

    public AdapterItemClickListener(int position, int mode, Object adapter) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                ((CooksTrainingDetails.DataAdapter1) adapter).onDeleteImageClickAction(position, v);
                break;
        }
    }
}
