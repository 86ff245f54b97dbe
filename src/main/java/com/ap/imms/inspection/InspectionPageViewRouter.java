/*
 * Dispatches a view click by route code to one of three handlers: the district list's logout, the
 * home screen's submit, or the inspection list's home handler. The stored activity is cast to the
 * class each route needs.
 */
package com.ap.imms.inspection;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class InspectionPageViewRouter
implements View.OnClickListener {
    public final int routeCode;
    public final AppCompatActivity activity;

    public InspectionPageViewRouter(AppCompatActivity inspectionScreen, int routeCode) {
        this.routeCode = routeCode;
        this.activity = inspectionScreen;
    }

    @Override
    public final void onClick(View view) {
        // Code 1 leaves the switch for the submit call below. Any code other than 0 and 1 needs an
        // InspectionListActivity.
        switch (this.routeCode) {
            default: {
                InspectionListActivity.handleHomeClick((InspectionListActivity)this.activity, view);
                return;
            }
            case 0: {
                ((InspectionDistrictListActivity)this.activity).logout(view);
                return;
            }
            case 1: 
        }
        ((InspectionHomeActivity)this.activity).onSubmitClicked(view);
    }
}
