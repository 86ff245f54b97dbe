package com.ap.imms.atr;

import com.ap.imms.headmaster.DryRationActivity;
import com.ap.imms.headmaster.VOEWAActivity;
import android.app.Dialog;
import android.view.View;

import com.ap.imms.atrFinal.ATRFinalTicketList;
import com.ap.imms.cleaningChemicals.CleaningChemicalsMandalListActivity;
import com.ap.imms.director.SendNotification;
import com.ap.imms.inspection.InspectionMandalListActivity;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

/**
 * This is one click listener shared by the alert buttons of many screens. caseIndex selects the
 * screen's static handler, and target must be an instance of that screen's class. data must be a
 * String. A mismatch only fails with ClassCastException when the button is clicked. Any index
 * without its own case does nothing.
 */
public final class ActivityDialogActionListener implements View.OnClickListener {
    public final int caseIndex;
    public final AppCompatActivity target;
    public final Dialog dialog;
    public final Object data;

    public ActivityDialogActionListener(AppCompatActivity target, Dialog dialog, Object data, int case_count) {
        // The constructor argument case_count is stored as caseIndex and is used only to choose
        // the branch in onClick.
        this.caseIndex = case_count;
        this.target = target;
        this.dialog = dialog;
        this.data = data;
    }


    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 1:
                ATRFinalTicketList.onParseErrorClick((ATRFinalTicketList) this.target, this.dialog, (String) this.data, view);
                break;
            case 2:
                CleaningChemicalsMandalListActivity.parseDataJsonDialogClickBridge(
                        (CleaningChemicalsMandalListActivity) this.target, this.dialog, (String) this.data, view);
                break;
            case 4:
                SendNotification.forwardDesignationFailureClick((SendNotification) this.target, this.dialog, (String) this.data, view);
                break;
            case 6:
                DryRationActivity.onSubmitAlertClick((DryRationActivity) this.target, this.dialog, (String) this.data, view);
                break;
            case 13:
                VOEWAActivity.submitAlertClicked((VOEWAActivity) this.target, this.dialog, (String) this.data, view);
                break;
        }

    }
}
