/*
 * Forwards a click to one of three static handlers, chosen by the type given at construction, with
 * the target cast to the class each handler needs. Type 0 takes
 * MDMMentorSelectionActivity.AnonymousClass2 and type 1 takes MDMMenteeRequestAcceptanceActivity.
 * Anything else takes MDMMentorSelectionActivity.
 */
package com.ap.imms.MentorShipModules;

import android.view.View;

public final class MentorActivityOnClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;


    /**
     * Argument order is type first, then target, unlike the dialog-carrying listeners, which take
     * the type last.
     */
    public MentorActivityOnClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                MDMMentorSelectionActivity.AnonymousClass2.dismissMainDialog((MDMMentorSelectionActivity.AnonymousClass2) obj, view);
                return;
            case 1:
                MDMMenteeRequestAcceptanceActivity.logoutUser((MDMMenteeRequestAcceptanceActivity) obj, view);
                return;
            default:
                MDMMentorSelectionActivity.onDashboardClicked((MDMMentorSelectionActivity) obj, view);
                return;
        }
    }
}
