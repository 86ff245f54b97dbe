package com.ap.imms.Anganwadi;

import android.content.Intent;
import android.view.View;

import com.ap.imms.ai.AIBlockListActivity;
import com.ap.imms.ai.AIMandalListActivity;
import com.ap.imms.atr.ATRHMActivity;
import com.ap.imms.atr.ATRMandalList;
import com.ap.imms.atr.ATRSchoolList;
import com.ap.imms.atrFinal.ATRFinalDataCaptureActivity;
import com.ap.imms.atrFinal.ATRFinalMandalList;
import com.ap.imms.atrFinal.ATRFinalSchoolList;
import com.ap.imms.atrReports.ATRReportsMandalList;
import com.ap.imms.cleaningChemicals.CleaningChemicalsMEOActivity;
import com.ap.imms.cleaningChemicals.CleaningChemicalsMEODashBoardActivity;
import com.ap.imms.cleaningChemicals.CleaningToolsGlovesMEOActivity;
import com.ap.imms.cleaningChemicals.CleaningToolsMEOActivity;
import com.ap.imms.dashboard.GraphDashBoard;
import com.ap.imms.director.ContactDetails;
import com.ap.imms.helper.Common;
import com.ap.imms.imms.NewDashboard;
import com.ap.imms.imms.ui.dashboard.DashboardFragment;
import com.ap.imms.imms.ui.home.HomeFragment;
import com.ap.imms.meodeo.CaptureActivity;
import com.ap.imms.meodeo.SchoolsListActivity;
import com.ap.imms.meodeo.SchoolsListActivityNew;
import com.ap.imms.supplierModules.AWCDishPatch;
import com.ap.imms.supplierModules.AWCDishPatchForm;
import com.ap.imms.supplierModules.StockAvailability;

/**
 * This dispatches to each screen's secondary click handler. Its numbering is independent of
 * AnganwadiOnClickDispatcher: selector 2 here is AIBlockListActivity, but there it is
 * PDReportsActivity. Selector values must never be carried from one class to the other.
 */
public final class AnganwadiMenuClickDispatcher implements View.OnClickListener {
    public final int selector;
    /**
     * The target is typed Object because cases 17 and 18 receive fragments rather than activities.
     */
    public final Object target;

    public AnganwadiMenuClickDispatcher(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        Object target = this.target;
        // As in the other dispatchers, the selector must match the target's runtime type, or the
        // cast in its case throws.
        switch (selector) {
            case 0:
                CleaningChemicalsAnganwadiActivity.handleSecondaryClick((CleaningChemicalsAnganwadiActivity) target, view);
                return;
            case 1:
                CleaningChemicalsAnganwadiDashboard.handleSecondaryClick((CleaningChemicalsAnganwadiDashboard) target, view);
                return;
            case 2:
                AIBlockListActivity.handleSecondaryClick((AIBlockListActivity) target, view);
                return;
            case 3:
                AIMandalListActivity.handleSecondaryClick((AIMandalListActivity) target, view);
                return;
            case 4:
                ATRHMActivity.handleSecondaryClick((ATRHMActivity) target, view);
                return;
            case 5:
                ATRMandalList.handleSecondaryClick((ATRMandalList) target, view);
                return;
            case 6:
                ATRSchoolList.handleSecondaryClick((ATRSchoolList) target, view);
                return;
            case 7:
                ATRFinalDataCaptureActivity.handleSecondaryClick((ATRFinalDataCaptureActivity) target, view);
                return;
            case 8:
                ATRFinalMandalList.handleSecondaryClick((ATRFinalMandalList) target, view);
                return;
            case 9:
                ATRFinalSchoolList.handleSecondaryClick((ATRFinalSchoolList) target, view);
                return;
            case 10:
                ATRReportsMandalList.handleSecondaryClick((ATRReportsMandalList) target, view);
                return;
            case 11:
                CleaningChemicalsMEOActivity.handleSecondaryClick((CleaningChemicalsMEOActivity) target, view);
                return;
            case 12:
                CleaningChemicalsMEODashBoardActivity.handleSecondaryClick((CleaningChemicalsMEODashBoardActivity) target, view);
                return;
            case 13:
                CleaningToolsGlovesMEOActivity.handleSecondaryClick((CleaningToolsGlovesMEOActivity) target, view);
                return;
            case 14:
                CleaningToolsMEOActivity.handleSecondaryClick((CleaningToolsMEOActivity) target, view);
                return;
            case 15:
                GraphDashBoard.handleSecondaryClick((GraphDashBoard) target, view);
                return;
            case 16:
                ContactDetails.handleSecondaryClick((ContactDetails) target, view);
                return;
            case 17:
                DashboardFragment dashboardFragment = (DashboardFragment) target;
                int dashboardDefault = DashboardFragment.DEFAULT_VALUE;
                dashboardFragment.getClass();
                // The Intent's context comes from the fragment's rootView, so rootView must be set
                // before this click arrives, or this line throws NullPointerException.
                Intent intent = new Intent(dashboardFragment.rootView.getContext(), NewDashboard.class);
                // This is FLAG_ACTIVITY_CLEAR_TOP, so an existing NewDashboard in the stack is
                // reused rather than duplicated.
                intent.setFlags(67108864);
                dashboardFragment.startActivity(intent);
                return;
            case 18:
                HomeFragment homeFragment = (HomeFragment) target;
                int homeDefault = HomeFragment.DEFAULT_VALUE;
                homeFragment.getClass();
                // The module is set before startActivity, so it is already in place when
                // NewDashboard is launched. Case 17 opens the same screen without setting a
                // module, so that screen keeps whatever module was set last.
                Common.setModule("MDM");
                Intent intent2 = new Intent(homeFragment.rootView.getContext(), NewDashboard.class);
                intent2.setFlags(67108864);
                homeFragment.startActivity(intent2);
                return;
            case 19:
                CaptureActivity.handleSecondaryClick((CaptureActivity) target, view);
                return;
            case 20:
                SchoolsListActivity.handleSecondaryClick((SchoolsListActivity) target, view);
                return;
            case 21:
                SchoolsListActivityNew.handleSecondaryClick((SchoolsListActivityNew) target, view);
                return;
            case 22:
                AWCDishPatch.openDashboardClick((AWCDishPatch) target, view);
                return;
            case 23:
                AWCDishPatchForm.handleSecondaryClick((AWCDishPatchForm) target, view);
                return;
            // Selectors 24 and above all reach StockAvailability.
            default:
                StockAvailability.forwardDashboardClick((StockAvailability) target, view);
                return;
        }
    }
}
