/*
 * Routes a menu or toolbar click to a handler chosen by the selector, casting the untyped target
 * to the class that handler expects. Most selectors call a static method on that class with the
 * clicked view. Selectors 17 and 18 build a NewDashboard intent inline, and 18 first sets the
 * module to "MDM". Selectors that are not listed go to the default branch.
 */
package com.ap.imms.Anganwadi;

import android.content.Intent;
import android.view.View;

import com.ap.imms.ai.AIBlockListActivity;
import com.ap.imms.ai.AIMandalListActivity;
import com.ap.imms.atr.ATRMandalList;
import com.ap.imms.atrFinal.ATRFinalDataCaptureActivity;
import com.ap.imms.atrFinal.ATRFinalSchoolList;
import com.ap.imms.cleaningChemicals.CleaningChemicalsMEODashBoardActivity;
import com.ap.imms.helper.Common;
import com.ap.imms.imms.NewDashboard;
import com.ap.imms.imms.ui.dashboard.DashboardFragment;
import com.ap.imms.imms.ui.home.HomeFragment;
import com.ap.imms.supplierModules.AWCDishPatch;
import com.ap.imms.supplierModules.StockAvailability;

public final class AnganwadiMenuClickDispatcher implements View.OnClickListener {
    public final int selector;
    /**
     * The target is kept as Object because it can be an activity or a fragment; its real type has
     * to match the class the selector casts to.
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
        // Any selector without its own case, such as 4 or 10, reaches the default branch, so for
        // those the target must be a StockAvailability or the cast throws.
        switch (selector) {
            case 1:
                CleaningChemicalsAnganwadiDashboard.openDashboard((CleaningChemicalsAnganwadiDashboard) target, view);
                return;
            case 3:
                AIMandalListActivity.onHomeClick((AIMandalListActivity) target, view);
                return;
            case 5:
                ATRMandalList.onDashboardClick((ATRMandalList) target, view);
                return;
            case 7:
                ATRFinalDataCaptureActivity.onDashboardClick((ATRFinalDataCaptureActivity) target, view);
                return;
            case 9:
                ATRFinalSchoolList.handleLogoutClick((ATRFinalSchoolList) target, view);
                return;
            case 12:
                CleaningChemicalsMEODashBoardActivity.onLogoutClick((CleaningChemicalsMEODashBoardActivity) target, view);
                return;
            case 17:
                DashboardFragment dashboardFragment = (DashboardFragment) target;
                Intent intent = new Intent(view.getContext(), NewDashboard.class);
                // With CLEAR_TOP, an existing NewDashboard in the back stack is brought forward
                // and the screens above it are finished.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                dashboardFragment.startActivity(intent);
                return;
            case 18:
                HomeFragment homeFragment = (HomeFragment) target;
                homeFragment.getClass();
                // The module is set through Common.setModule before the dashboard is launched, so
                // it is already in place when NewDashboard starts.
                Common.setModule("MDM");
                // The fragment's rootView provides the context here, where selector 17 uses the
                // clicked view's context.
                Intent intent2 = new Intent(homeFragment.rootView.getContext(), NewDashboard.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                homeFragment.startActivity(intent2);
                return;
            case 22:
                AWCDishPatch.openDashboardClick((AWCDishPatch) target, view);
                return;
            default:
                StockAvailability.forwardDashboardClick((StockAvailability) target, view);
                return;
            case 2:
                AIBlockListActivity.openDashboard((AIBlockListActivity) target, view);
                return;
        }
    }
}
