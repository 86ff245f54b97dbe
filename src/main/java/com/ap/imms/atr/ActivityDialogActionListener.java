package com.ap.imms.atr;

import android.app.Dialog;
import android.view.View;

import com.ap.imms.atrFinal.ATRFinalTicketList;
import com.ap.imms.cleaningChemicals.CleaningChemicalsMandalListActivity;
import com.ap.imms.cleaningChemicals.CleaningToolsMEOActivity;
import com.ap.imms.director.SendNotification;
import com.ap.imms.headmaster.DalReceiptReportActivity;
import com.ap.imms.headmaster.DryRationActivity;
import com.ap.imms.headmaster.MDMRiceIndentActivity;
import com.ap.imms.headmaster.SanitaryNapkinReceiptActivity;
import com.ap.imms.headmaster.SanitaryNapkinSignedDocUploadActivity;
import com.ap.imms.headmaster.SanitaryWorkerDetails;
import com.ap.imms.headmaster.SanitaryWorkerRegistration;
import com.ap.imms.headmaster.StockReportActivity;
import com.ap.imms.headmaster.VOEWAActivity;
import com.ap.imms.inspection.InspectionMandalListActivity;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

/**
 * This is one click listener shared by the alert buttons of many screens. caseIndex selects the
 * screen's static handler, and target must be an instance of that screen's class. data must be a
 * String, except for cases 7 and 12, which need a JSONObject. A mismatch only fails with
 * ClassCastException when the button is clicked. Any index other than 0 to 13 goes to
 * InspectionMandalListActivity.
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
            case 0:
                ATRHMActivity.dismissAndHandleResponse((ATRHMActivity) this.target, this.dialog, (String) this.data,
                        view);
                break;
            case 1:
                ATRFinalTicketList.onParseErrorClick((ATRFinalTicketList) this.target, this.dialog, (String) this.data, view);
                break;
            case 2:
                CleaningChemicalsMandalListActivity.parseDataJsonDialogClick(
                        (CleaningChemicalsMandalListActivity) this.target, this.dialog, (String) this.data, view);
                break;
            case 3:
                CleaningToolsMEOActivity.handlePhasesError((CleaningToolsMEOActivity) this.target, this.dialog,
                        (String) this.data, view);
                break;
            case 4:
                SendNotification.onDesignationFailureOk((SendNotification) this.target, this.dialog, (String) this.data, view);
                break;
            case 5:
                DalReceiptReportActivity.dismissDialogAndHandleCode((DalReceiptReportActivity) this.target, this.dialog,
                        (String) this.data, view);
                break;
            case 6:
                DryRationActivity.onSubmitAlertClick((DryRationActivity) this.target, this.dialog, (String) this.data, view);
                break;
            case 7:
                MDMRiceIndentActivity.handleJsonAlertClick((MDMRiceIndentActivity) this.target, this.dialog,
                        (JSONObject) this.data, view);
                break;
            case 8:
                SanitaryNapkinReceiptActivity.handleAcknowledgmentFlagError((SanitaryNapkinReceiptActivity) this.target,
                        this.dialog, (String) this.data, view);
                break;
            case 9:
                SanitaryNapkinSignedDocUploadActivity.dismissThenLoginOrFinish(
                        (SanitaryNapkinSignedDocUploadActivity) this.target, this.dialog, (String) this.data, view);
                break;
            case 10:
                SanitaryWorkerDetails.onParseDataDialogClick((SanitaryWorkerDetails) this.target, this.dialog,
                        (String) this.data, view);
                break;
            case 11:
                SanitaryWorkerRegistration.onWatchMenParseDismiss((SanitaryWorkerRegistration) this.target, this.dialog,
                        (String) this.data, view);
                break;
            case 12:
                StockReportActivity.onParseJsonClick((StockReportActivity) this.target, this.dialog, (JSONObject) this.data, view);
                break;
            case 13:
                VOEWAActivity.submitAlertClicked((VOEWAActivity) this.target, this.dialog, (String) this.data, view);
                break;
            default:
                InspectionMandalListActivity.dismissAndRouteOnCode((InspectionMandalListActivity) this.target, this.dialog,
                        (String) this.data, view);
        }

    }
}
