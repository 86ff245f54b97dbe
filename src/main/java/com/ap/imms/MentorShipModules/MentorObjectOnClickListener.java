/*
 * Dispatches a click to one of three static handlers selected by type, casting the target for
 * each. Type 0 needs MDMMenteeRequestAcceptanceActivity.AnonymousClass3 and type 1 needs
 * MDMMenteeRequestAcceptanceActivity. All other values need MDMMentorSelectionActivity, whose
 * onLogoutClicked receives the click.
 */
package com.ap.imms.MentorShipModules;

import android.view.View;

public final class MentorObjectOnClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Cast only inside onClick, so a wrong pairing of type and target fails at click time.
     */
    public final Object target;


    public MentorObjectOnClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                MDMMenteeRequestAcceptanceActivity.AnonymousClass3.refreshAfterApproval((MDMMenteeRequestAcceptanceActivity.AnonymousClass3) obj, view);
                return;
            case 1:
                MDMMenteeRequestAcceptanceActivity.dismissAlertDialog((MDMMenteeRequestAcceptanceActivity) obj, view);
                return;
            default:
                MDMMentorSelectionActivity.onLogoutClicked((MDMMentorSelectionActivity) obj, view);
                return;
        }
    }
}
