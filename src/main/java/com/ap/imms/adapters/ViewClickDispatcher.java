/*
 * Routes a View click to a static handler on one of several screens, choosing the handler by the
 * action number fixed at construction and casting the stored target to that screen's type. Most
 * cases pass the clicked view on to the screen's own static method, while case 14 builds and
 * starts its intent inline.
 */
package com.ap.imms.adapters;

import com.ap.imms.ai.AIBlockListActivity;
import com.ap.imms.ai.AIReportActivity;
import android.content.Intent;
import android.view.View;

import com.ap.imms.ai.AISchoolListActivity;
import com.ap.imms.atrFinal.ATRFinalTicketList;
import com.ap.imms.cleaningChemicals.CleaningChemicalsMEODashBoardActivity;
import com.ap.imms.director.SendNotification;
import com.ap.imms.imms.CallCenterListActivity;
import com.ap.imms.imms.ui.home.HomeFragment;
import com.ap.imms.supplierModules.GodownActivity;
import com.ap.imms.supplierModules.StockAvailabilityForm;

// Shared click listener; the action number selects which screen's handler runs.
public final class ViewClickDispatcher implements View.OnClickListener {

    /**
     * Must be an instance of the type that the action's case casts to; a mismatch throws
     * ClassCastException only when the click arrives, not when the listener is built.
     */
    public final Object target;
    public final int action;

    public ViewClickDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Adding a screen means adding a case. Any number without its own case, including
        // negatives, does nothing.
        switch (action) {
            case 3:
                AISchoolListActivity.logoutClicked((AISchoolListActivity) target, v);
                break;
            case 5:
                ATRFinalTicketList.onLogoutClick((ATRFinalTicketList) target, v);
                break;
            case 8:
                CleaningChemicalsMEODashBoardActivity.onCleaningChemicalsClick((CleaningChemicalsMEODashBoardActivity) target, v);
                break;
            case 13:
                SendNotification.forwardSubmitClick((SendNotification) target, v);
                break;
            // HomeFragment has no static handler here, so the intent is built on the spot from the
            // fragment's rootView context and started through the fragment; CLEAR_TOP reuses
            // CallCenterListActivity if it is already in the task.
            case 14: {
                HomeFragment fragment = (HomeFragment) target;
                Intent intent = new Intent(fragment.rootView.getContext(), CallCenterListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.startActivity(intent);
                break;
            }
            case 16:
                GodownActivity.handleClick((GodownActivity) target, v);
                break;
            case 17:
                StockAvailabilityForm.handleClick((StockAvailabilityForm) target, v);
                break;
            // Used by AIBlockListActivity's girls button, which passes action 1 with itself as
            // target; case order in the switch has no effect on which case is chosen.
            case 1:
                AIBlockListActivity.openGirlsBlocksReport((AIBlockListActivity) target, v);
                break;
        }
    }
}
