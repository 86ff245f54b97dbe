/*
 * Routes a click to the home or logout handler of one of three screens, chosen by the route code.
 * The activity is held as an AppCompatActivity and cast per route, so its runtime class must match
 * the handler for its code.
 */
package com.ap.imms.inspection;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class InspectionMandalViewRouter
implements View.OnClickListener {
    public final int routeCode;
    public final AppCompatActivity activity;

    public InspectionMandalViewRouter(AppCompatActivity inspectionScreen, int i) {
        this.routeCode = i;
        this.activity = inspectionScreen;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 expects an InspectionDistrictListActivity, code 1 an InspectionHomeActivity, and
        // any other code an InspectionMandalListActivity.
        switch (this.routeCode) {
            default: {
                InspectionMandalListActivity.logout((InspectionMandalListActivity)this.activity, view);
                return;
            }
            case 0: {
                InspectionDistrictListActivity.onHomeClicked((InspectionDistrictListActivity)this.activity, view);
                return;
            }
            case 1: 
        }
        InspectionHomeActivity.onLogoutClicked((InspectionHomeActivity)this.activity, view);
    }
}
