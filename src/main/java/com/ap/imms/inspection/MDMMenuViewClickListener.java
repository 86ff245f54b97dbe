/*
 * Forwards a click on an MDMMenuCapturingActivity dialog view, with the activity and the stored
 * dialog, to one of three static handlers chosen by kind.
 */
package com.ap.imms.inspection;

import android.app.Dialog;
import android.view.View;

public final class MDMMenuViewClickListener implements View.OnClickListener {
    public final int kind;

    public final MDMMenuCapturingActivity activity;

    public final Dialog dialog;

    public MDMMenuViewClickListener(MDMMenuCapturingActivity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 runs the parse-data finish handler, kind 1 the hit-data finish handler, and every
        // other value the load-data dismiss handler.
        switch (this.kind) {
            case 0:
                MDMMenuCapturingActivity.onParseDataFinishClick(
                        this.activity, this.dialog, view
                );
                break;
            case 1:
                MDMMenuCapturingActivity.onHitDataFinishClick(
                        this.activity, this.dialog, view
                );
                break;
            default:
               MDMMenuCapturingActivity.onLoadDataDismissClick(
                         this.activity, this.dialog, view
                );
        }
    }
}
