/*
 * Dispatches a view click to a per-screen action chosen by the selector given at construction,
 * casting the stored target to the class that selector expects. Selectors 0 and 1 call
 * Common.logoutService directly; the others forward the target and the clicked view to a static
 * method on the target's class. A target of the wrong class makes onClick throw
 * ClassCastException.
 */
package app.clicks;

import android.view.View;

import com.ap.imms.PDReportsActivity;
import com.ap.imms.PreDispatchGodownInspectionActivity;
import com.ap.imms.ai.AISchoolListActivity;
import com.ap.imms.atrFinal.ATRFinalTicketList;
import com.ap.imms.cleaningChemicals.CleaningChemicalsMEODashBoardActivity;
import com.ap.imms.cleaningChemicals.CleaningChemicalsMandalListActivity;
import com.ap.imms.helper.Common;
import com.ap.imms.imms.NotificationListActivity;
import com.ap.imms.imms.SplashScreen;
import com.ap.imms.toiletCleanlinessMonitoringSystem.Reports;

// Routes a view click to the handler chosen by selector, passing the stored target.
public final class ViewClickRouter implements View.OnClickListener {
    /**
     * Selector numbers are positional; a number no case lists does nothing.
     */
    public final int selector;
    /**
     * Held as Object so one listener class serves many screens; it must match the class cast in
     * the case for this selector.
     */
    public final Object target;

    public ViewClickRouter(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            // Cases 0 and 1 run the same logout call, differing only in the activity type passed.
            case 0: Common.logoutService((PDReportsActivity) target); break;
            case 1: Common.logoutService((PreDispatchGodownInspectionActivity) target); break;
            case 4: AISchoolListActivity.openDashboardClicked((AISchoolListActivity) target, v); break;
            case 6: ATRFinalTicketList.onDashboardClick((ATRFinalTicketList) target, v); break;
            case 10: CleaningChemicalsMEODashBoardActivity.onCleaningToolsClick((CleaningChemicalsMEODashBoardActivity) target, v); break;
            case 11: CleaningChemicalsMandalListActivity.logoutClickBridge((CleaningChemicalsMandalListActivity) target, v); break;
            case 18: NotificationListActivity.onLogoutButtonClick((NotificationListActivity) target, v); break;
            case 19: SplashScreen.openLoginFromAlert((SplashScreen) target, v); break;
            case 25: Reports.openDashboard((Reports) target, v); break;
        }
    }
}
