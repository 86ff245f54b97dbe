package com.ap.imms.ai;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ap.imms.atr.ATRDataCaptureActivity;
import com.ap.imms.atr.ATRHMActivity;
import com.ap.imms.atrFinal.ATRFinalDataCaptureActivity;
import com.ap.imms.atrFinal.ATRFinalMandalList;
import com.ap.imms.atrReports.ATRReportsActivity;
import com.ap.imms.atrReports.ATRReportsSchoolList;
import com.ap.imms.cleaningChemicals.CleaningChemicalsDEOHomeActivity;
import com.ap.imms.cleaningChemicals.CleaningChemicalsMEOActivity;
import com.ap.imms.cleaningChemicals.CleaningToolsGlovesMEOActivity;
import com.ap.imms.cleaningChemicals.CleaningToolsMEOActivity;
import com.ap.imms.director.SendNotification;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.imms.ui.noticeboard.NoticeBoardFragment;
import com.ap.imms.supplierModules.AWCDishPatch;
import com.ap.imms.supplierModules.AWCDishPatchForm;
import com.ap.imms.supplierModules.GodownActivity;
import com.ap.imms.supplierModules.StockAvailability;
import com.ap.imms.toiletCleanlinessMonitoringSystem.DataCaptureActivity;
import com.ap.imms.toiletCleanlinessMonitoringSystem.Reports;

// Routes dialog-button callbacks to the owning screen's handler, selected by kind.
public final class ConfirmDialogDispatcher implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * This uses the same kind-then-target order as DialogButtonDispatcher. The kind numbers here
     * form a separate table, so a value used there routes to a different screen here.
     */
    public ConfirmDialogDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final Object target = this.target;
        // Kinds 0 to 17 are listed. 18 and any other value go to the Reports handler and need a
        // Reports target.
        switch (this.kind) {
            case 0:
                AISchoolListActivity.openLoginAfterTimeout((AISchoolListActivity) target, dialog, which);
                return;
            case 1:
                ATRDataCaptureActivity.openLoginFromImageFetch((ATRDataCaptureActivity) target, dialog, which);
                return;
            case 2:
                ATRHMActivity.captureLocationAndOpenCamera((ATRHMActivity) target, dialog, which);
                return;
            case 3:
                ATRFinalDataCaptureActivity.onSubmitLoginClick((ATRFinalDataCaptureActivity) target, dialog, which);
                return;
            case 4:
                ATRFinalMandalList.onSessionTimeoutOk((ATRFinalMandalList) target, dialog, which);
                return;
            case 5:
                ATRReportsActivity.redirectToLogin((ATRReportsActivity) target, dialog, which);
                return;
            case 6:
                ATRReportsSchoolList.onSessionTimeoutOk((ATRReportsSchoolList) target, dialog, which);
                return;
            case 7:
                CleaningChemicalsDEOHomeActivity.submitLoginRedirectBridge((CleaningChemicalsDEOHomeActivity) target, dialog, which);
                return;
            case 8:
                CleaningChemicalsMEOActivity.onPhasesSessionLogin((CleaningChemicalsMEOActivity) target, dialog, which);
                return;
            case 9:
                CleaningToolsGlovesMEOActivity.redirectToLoginFromDataService((CleaningToolsGlovesMEOActivity) target, dialog, which);
                return;
            case 10:
                CleaningToolsMEOActivity.goToLoginFromSubmit((CleaningToolsMEOActivity) target, dialog, which);
                return;
            case 11:
                SendNotification.onSubmitSessionExpiredOk((SendNotification) target, dialog, which);
                return;
            case 12:
                // Only this kind builds the intent from getContext() rather than rootView.
                // getContext() is null once the fragment is detached, and startActivity then
                // throws IllegalStateException.
                Fragment fragment = (NoticeBoardFragment) target;
                int i = NoticeBoardFragment.instanceCount;
                // getClass() throws NullPointerException on a null target before the intent is
                // built.
                fragment.getClass();
                Intent intent = new Intent(fragment.getContext(), LoginActivity.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, as in the other login redirects.
                // setFlags overwrites any flags set earlier.
                intent.setFlags(67108864);
                fragment.startActivity(intent);
                return;
            case 13:
                AWCDishPatch.dismissAndCloseServiceClick((AWCDishPatch) target, dialog, which);
                return;
            case 14:
                AWCDishPatchForm.goToLoginFromService((AWCDishPatchForm) target, dialog, which);
                return;
            case 15:
                GodownActivity.onSubmitSessionExpiredClick((GodownActivity) target, dialog, which);
                return;
            case 16:
                StockAvailability.forwardSessionTimeoutOk((StockAvailability) target, dialog, which);
                return;
            case 17:
                DataCaptureActivity.openLoginOnSessionTimeout((DataCaptureActivity) target, dialog, which);
                return;
            default:
                Reports.openLoginOnTimeout((Reports) target, dialog, which);
                return;
        }
    }
}
