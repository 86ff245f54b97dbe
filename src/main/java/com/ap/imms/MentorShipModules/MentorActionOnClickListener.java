/*
 * Dispatches a click to one of three static handlers, chosen by the type fixed at construction,
 * and casts the target to the class that handler expects. Type 0 expects
 * MDMMentorSelectionActivity.AnonymousClass6 and type 1 expects
 * MDMMenteeRequestAcceptanceActivity. Every other value expects MDMMentorSelectionActivity.
 */
package com.ap.imms.MentorShipModules;

import android.view.View;

public final class MentorActionOnClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Held as Object, so a mismatch with type only shows up as a ClassCastException when clicked.
     */
    public final Object target;


    public MentorActionOnClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                MDMMentorSelectionActivity.AnonymousClass6.refreshRequestsAndDismiss((MDMMentorSelectionActivity.AnonymousClass6) obj, view);
                return;
            case 1:
                MDMMenteeRequestAcceptanceActivity.submitRequests((MDMMenteeRequestAcceptanceActivity) obj, view);
                return;
            default:
                MDMMentorSelectionActivity.onSuccessDismissed((MDMMentorSelectionActivity) obj, view);
                return;
        }
    }
}
