/*
 * Routes a view click inside a dialog to one of three actions chosen by the route code. The
 * untyped target is cast per route, so the object passed at construction must have the type its
 * code expects.
 */
package com.ap.imms.inspection;

import android.app.Dialog;
import android.view.View;

public final class DialogViewRouter
implements View.OnClickListener {
    public final int routeCode;
    public final Object target;
    public final Dialog dialog;

    public DialogViewRouter(Object object, Dialog dialog, int i) {
        this.routeCode = i;
        this.target = object;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.routeCode) {
            // Codes other than 0 and 1 expect a MenuSaveClickListener. The dialog is dismissed
            // first, then the capturing activity that listener holds is finished.
            default: {
                MenuSaveClickListener listener = (MenuSaveClickListener)this.target;
                this.dialog.dismiss();
                listener.activity.finish();
                return;
            }
            case 0: {
                InspectionHomeActivity.onJsonLoginRedirectClicked((InspectionHomeActivity)this.target, this.dialog, view);
                return;
            }
            // Code 1 leaves the switch and reaches the data-session login handler below.
            case 1: 
        }
        InspectionHomeActivity.onDataSessionLoginClicked((InspectionHomeActivity)this.target, this.dialog, view);
    }
}
