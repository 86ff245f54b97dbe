/*
 * Routes clicks on activity buttons to a handler chosen by the selector, casting the stored
 * activity to the type that handler expects. Most selectors call a static method on that activity
 * class with the clicked view, such as logout, edit or details handlers. Selectors 2 and 3 open
 * DashBoard directly with a clear-top intent built from the application context. Any selector
 * without a case does nothing.
 */
package com.ap.imms.Anganwadi;

import com.ap.imms.ai.AIBlockListActivity;
import android.content.Intent;
import android.view.View;

import com.ap.imms.PDReportsActivity;
import com.ap.imms.PreDispatchGodownInspectionActivity;
import com.ap.imms.ai.AIMandalListActivity;
import com.ap.imms.atr.ATRMandalList;
import com.ap.imms.atrFinal.ATRFinalDataCaptureActivity;
import com.ap.imms.cleaningChemicals.CleaningChemicalsDEOHomeActivity;
import com.ap.imms.cleaningChemicals.CleaningChemicalsMEODashBoardActivity;
import com.ap.imms.cleaningChemicals.CleaningChemicalsMandalListActivity;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.NotificationListActivity;
import com.ap.imms.supplierModules.AWCDishPatch;
import com.ap.imms.supplierModules.StockAvailability;
import androidx.appcompat.app.AppCompatActivity;


public final class AnganwadiOnClickDispatcher implements View.OnClickListener {
    public final int selector;
    /**
     * For each selector the stored activity must be of the type its case casts to, or the click
     * throws ClassCastException.
     */
    public final AppCompatActivity target;

    public AnganwadiOnClickDispatcher(AppCompatActivity baseActivity, int selector) {
        this.selector = selector;
        this.target = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        AppCompatActivity baseActivity = this.target;
        // There is no default branch, so selectors without a case, such as 6 or 8, make the click
        // do nothing.
        switch (selector) {
            case 1:
                CleaningChemicalsAnganwadiDashboard.logout((CleaningChemicalsAnganwadiDashboard) baseActivity, view);
                return;
            case 2:
                // The intent is built from the application context but started from the activity
                // itself.
                PDReportsActivity pDReportsActivity = (PDReportsActivity) baseActivity;
                Intent intent = new Intent(pDReportsActivity.getApplicationContext(), DashBoard.class);
                // If DashBoard is already
                // in the back stack, the activities above it are finished and that instance comes
                // forward instead of a second DashBoard being pushed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                pDReportsActivity.startActivity(intent);
                return;
            case 3:
                // Selector 3 does the same as selector 2, starting from
                // PreDispatchGodownInspectionActivity instead of PDReportsActivity.
                PreDispatchGodownInspectionActivity preDispatchGodownInspectionActivity = (PreDispatchGodownInspectionActivity) baseActivity;
                Intent intent2 = new Intent(preDispatchGodownInspectionActivity.getApplicationContext(), DashBoard.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                preDispatchGodownInspectionActivity.startActivity(intent2);
                return;
            case 5:
                AIMandalListActivity.onLogoutClick((AIMandalListActivity) baseActivity, view);
                return;
            case 7:
                ATRMandalList.onLogoutClick((ATRMandalList) baseActivity, view);
                return;
            case 9:
                ATRFinalDataCaptureActivity.onLogoutClick((ATRFinalDataCaptureActivity) baseActivity, view);
                return;
            case 12:
                CleaningChemicalsDEOHomeActivity.onEditClick((CleaningChemicalsDEOHomeActivity) baseActivity, view);
                return;
            case 13:
                CleaningChemicalsMEODashBoardActivity.onPlasticAccessoriesClick((CleaningChemicalsMEODashBoardActivity) baseActivity, view);
                return;
            case 14:
                // The handler and view are passed through to the mandal list activity's own
                // dashboard method.
                CleaningChemicalsMandalListActivity.openDashboardClickBridge((CleaningChemicalsMandalListActivity) baseActivity, view);
                return;
            case 22:
                NotificationListActivity.onDetailsButtonClick((NotificationListActivity) baseActivity, view);
                return;
            case 26:
                AWCDishPatch.logoutClick((AWCDishPatch) baseActivity, view);
                return;
            case 28:
                StockAvailability.forwardLogoutClick((StockAvailability) baseActivity, view);
                return;
            case 4:
                // Selector 4 sits after the other cases, but switch order does not matter, so it
                // runs only when the selector is exactly 4.
                AIBlockListActivity.logout((AIBlockListActivity) baseActivity, view);
                return;
        }
    }
}
