/*
 * Sends a click to one of three static handlers, selected by the type fixed in the constructor,
 * with the target cast to what each needs. Type 0 needs MDMMentorSelectionActivity.AnonymousClass9
 * and type 1 needs MDMMenteeRequestAcceptanceActivity. Any other value needs
 * MDMMentorSelectionActivity for onAddMentorClicked.
 */
package com.ap.imms.MentorShipModules;

import android.view.View;

public final class MentorPrimaryOnClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;


    public MentorPrimaryOnClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        // Any type other than 0 or 1, including negatives, takes the default branch.
        switch (i) {
            case 0:
                MDMMentorSelectionActivity.AnonymousClass9.refreshRequestsAndDismiss((MDMMentorSelectionActivity.AnonymousClass9) obj, view);
                return;
            case 1:
                MDMMenteeRequestAcceptanceActivity.navigateToDashboard((MDMMenteeRequestAcceptanceActivity) obj, view);
                return;
            default:
                MDMMentorSelectionActivity.onAddMentorClicked((MDMMentorSelectionActivity) obj, view);
                return;
        }
    }
}
