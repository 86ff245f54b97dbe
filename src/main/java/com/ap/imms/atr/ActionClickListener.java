package com.ap.imms.atr;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ap.imms.atrFinal.ATRFinalDataCaptureActivity;
import com.ap.imms.atrFinal.ATRFinalMandalList;
import com.ap.imms.cleaningChemicals.CleaningChemicalsDEOHomeActivity;
import com.ap.imms.cleaningChemicals.CleaningChemicalsMEOActivity;
import com.ap.imms.cleaningChemicals.CleaningToolsMEOActivity;
import com.ap.imms.director.DirectorSchoolInformation;
import com.ap.imms.director.SendNotification;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.imms.NewDashboard;
import com.ap.imms.imms.ui.noticeboard.NoticeBoardFragment;
import com.ap.imms.imms.ui.notification.NotificationFragment;
import com.ap.imms.inspection.MDMMenuCapturingActivity;
import com.ap.imms.jrCollegeModules.JrCollegeDashboard;
import com.ap.imms.supplierModules.SupplierDashboard;
import com.ap.imms.toiletCleanlinessMonitoringSystem.ToiletMonitoringPhotosHomeActivity;

import org.json.JSONObject;

// Routes an alert dialog click to the screen that created the dialog, selected by action.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 13 have their own case, and any other value,
     * negative ones included, falls to the toilet monitoring handler. Each case casts target and
     * payload to its own types, so a pair that does not match the action throws ClassCastException
     * only when the button is clicked.
     */
    public final int action;
    public final Object target;
    public final Dialog dialog;
    public final Object payload;

    /**
     * Action comes last here, so callers pass target, dialog, payload and then the action code.
     */
    public ActionClickListener(Object target, Dialog dialog, Object payload, int action) {
        this.action = action;
        this.target = target;
        this.dialog = dialog;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        // Every case hands on the same dialog and view; only the owning screen and the payload
        // type differ.
        switch (action) {
            case 0:
                ATRMandalList.onParseJsonDialogClick((ATRMandalList) target, dialog, (String) payload, v);
                break;
            case 1:
                ATRFinalDataCaptureActivity.onParseJsonDialogClick(dialog, v, (ATRFinalDataCaptureActivity) target, (String) payload);
                break;
            case 2:
                ATRFinalMandalList.onJsonErrorDismiss((ATRFinalMandalList) target, dialog, (String) payload, v);
                break;
            case 3:
                CleaningChemicalsDEOHomeActivity.dataAlertClickBridge((CleaningChemicalsDEOHomeActivity) target, dialog, (String) payload, v);
                break;
            case 4:
                CleaningChemicalsMEOActivity.onDataErrorClick((CleaningChemicalsMEOActivity) target, dialog, (String) payload, v);
                break;
            case 5:
                CleaningToolsMEOActivity.handleAcknowledgmentError((CleaningToolsMEOActivity) target, dialog, (String) payload, v);
                break;
            case 6:
                DirectorSchoolInformation.dismissDistrictAlert((DirectorSchoolInformation) target, dialog, (String) payload, v);
                break;
            case 7:
                SendNotification.onSubmitFailureOk((SendNotification) target, dialog, (String) payload, v);
                break;
            case 8:
                NewDashboard.dismissAndLoginOnSubmitError((NewDashboard) target, dialog, (String) payload, v);
                break;
            case 9:
                NoticeBoardFragment fragment = (NoticeBoardFragment) target;
                String response = (String) payload;

                // The dialog is dismissed before the code check, so it closes whether or not the
                // login screen opens.
                dialog.dismiss();
                // Code "205" is compared ignoring case and reopens LoginActivity with CLEAR_TOP;
                // any other code only closes the dialog and leaves the fragment as it is.
                if (response.equalsIgnoreCase("205")) {
                    // The context comes from the fragment's rootView, so that view must already
                    // exist when the button is clicked.
                    Intent i = new Intent(fragment.rootView.getContext(), LoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    fragment.startActivity(i);
                }
                break;
            case 10:
                NotificationFragment fragment1 = (NotificationFragment) target;
                String response1 = (String) payload;

                dialog.dismiss();
                if (response1.equalsIgnoreCase("205")) {
                    Intent i = new Intent(fragment1.rootView.getContext(), LoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    fragment1.startActivity(i);
                }
                break;
            case 11:
                // This is the only case whose payload is a JSONObject rather than a String.
                MDMMenuCapturingActivity.onParseJsonWarningClick((MDMMenuCapturingActivity) target, dialog, (JSONObject) payload, v);
                break;
            case 12:
                JrCollegeDashboard.dismissAndRelogin((JrCollegeDashboard) target, dialog, (String) payload, v);
                break;
            case 13:
                SupplierDashboard.onLogoutResponseClicked((SupplierDashboard) target, dialog, (String) payload, v);
                break;
            default:
                ToiletMonitoringPhotosHomeActivity.onDataErrorClick((ToiletMonitoringPhotosHomeActivity) target, dialog, (String) payload, v);
                break;
        }
    }
}
