package com.ap.imms.Anganwadi;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ap.imms.atr.ATRSchoolList;
import com.ap.imms.atrReports.ATRReportsSchoolList;
import com.ap.imms.cleaningChemicals.CleaningToolsGlovesMEOActivity;
import com.ap.imms.director.ContactDetails;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.imms.ui.home.HomeFragment;
import com.ap.imms.inspection.InspectionHomeActivity;
import com.ap.imms.supplierModules.AWCDishPatchForm;
import com.ap.imms.supplierModules.GodownActivity;
import com.ap.imms.supplierModules.StockAvailabilityForm;

import org.json.JSONObject;

/**
 * Passes an extra argument to the handler along with the dialog. The argument is cast to String in
 * every case except 6, where it must be a JSONObject. A wrong pairing throws ClassCastException on
 * click.
 */
public final class AnganwadiDialogArgListener implements View.OnClickListener {
    public final Object argument;
    public final Dialog dialog;
    public final int selector;
    public final Object target;

    public AnganwadiDialogArgListener(Object target, Dialog dialog, Object argument, int selector) {
        this.selector = selector;
        this.target = target;
        this.dialog = dialog;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        Dialog dialog = this.dialog;
        Object argument = this.argument;
        Object target = this.target;
        switch (selector) {
            case 0:
                CleaningChemicalsAnganwadiActivity.handleAlertButtonClick((CleaningChemicalsAnganwadiActivity) target, dialog, (String) argument, view);
                return;
            case 1:
                ATRSchoolList.handleAlertButtonClick((ATRSchoolList) target, dialog, (String) argument, view);
                return;
            case 2:
                ATRReportsSchoolList.handleAlertButtonClick((ATRReportsSchoolList) target, dialog, (String) argument, view);
                return;
            case 3:
                CleaningToolsGlovesMEOActivity.handleAlertButtonClick((CleaningToolsGlovesMEOActivity) target, dialog, (String) argument, view);
                return;
            case 4:
                ContactDetails.handleAlertButtonClick((ContactDetails) target, dialog, (String) argument, view);
                return;
            case 5:
                HomeFragment homeFragment = (HomeFragment) target;
                String code = (String) argument;
                int homeDefault = HomeFragment.DEFAULT_VALUE;
                homeFragment.getClass();
                dialog.dismiss();
                // Only code "205" leads to LoginActivity, with FLAG_ACTIVITY_CLEAR_TOP. Any other
                // code just closes the dialog. The code must be non-null, or equalsIgnoreCase
                // throws.
                if (code.equalsIgnoreCase("205")) {
                    Intent intent = new Intent(homeFragment.rootView.getContext(), LoginActivity.class);
                    intent.setFlags(67108864);
                    homeFragment.startActivity(intent);
                    return;
                }
                return;
            case 6:
                InspectionHomeActivity.handleAlertButtonClick((InspectionHomeActivity) target, dialog, (JSONObject) argument, view);
                return;
            case 7:
                AWCDishPatchForm.handleAlertButtonClick((AWCDishPatchForm) target, dialog, (String) argument, view);
                return;
            case 8:
                GodownActivity.handleAlertButtonClick((GodownActivity) target, dialog, (String) argument, view);
                return;
            // Selectors 9 and above all reach StockAvailabilityForm.
            default:
                StockAvailabilityForm.handleAlertButtonClick((StockAvailabilityForm) target, dialog, (String) argument, view);
                return;
        }
    }
}
