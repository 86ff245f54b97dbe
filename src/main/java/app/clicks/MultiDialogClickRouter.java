package app.clicks;

import android.content.DialogInterface;
import android.content.Intent;

import com.ap.imms.PreDispatchGodownInspectionActivity;
import com.ap.imms.ai.AIBlockListActivity;
import com.ap.imms.atr.ATRDataCaptureActivity;
import com.ap.imms.atr.ATRHMActivity;
import com.ap.imms.atr.ATRMandalList;
import com.ap.imms.atr.ATRSchoolList;
import com.ap.imms.atrFinal.ATRFinalDataCaptureActivity;
import com.ap.imms.atrFinal.ATRFinalSchoolList;
import com.ap.imms.cleaningChemicals.CleaningChemicalsDEOHomeActivity;
import com.ap.imms.cleaningChemicals.CleaningChemicalsMEOActivity;
import com.ap.imms.cleaningChemicals.CleaningToolsGlovesMEOActivity;
import com.ap.imms.director.ContactDetails;
import com.ap.imms.director.DirectorSchoolInformation;
import com.ap.imms.director.SendNotification;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.VideoCaptureActivity;
import com.ap.imms.imms.GeneralPhotoCaptureActivity;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.imms.MainActivity;
import com.ap.imms.imms.TMFTrainingActivity;
import com.ap.imms.imms.ui.home.HomeFragment;
import com.ap.imms.imms.ui.notification.NotificationFragment;
import com.ap.imms.jrCollegeModules.JrCollegeDashboard;
import com.ap.imms.supplierModules.AWCDishPatchForm;
import com.ap.imms.supplierModules.StockAvailability;
import com.ap.imms.toiletCleanlinessMonitoringSystem.ToiletMonitoringCaptureActivity;
import com.ap.imms.toiletCleanlinessMonitoringSystem.ToiletMonitoringListsActivity;
import com.ap.imms.toiletCleanlinessMonitoringSystem.ToiletMonitoringTypesActivity;

// Routes a dialog button click to the handler chosen by selector, passing the stored target.
public final class MultiDialogClickRouter implements DialogInterface.OnClickListener {
    /**
     * The meaning of target depends on this value: an activity for most cases, a
     * CaptureDialogHandler for 1, and a fragment for 19 and 20.
     */
    public final int selector;
    /**
     * A wrong target type throws ClassCastException only when the dialog button is pressed.
     */
    public final Object target;

    public MultiDialogClickRouter(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (selector) {
            case 0:
                ((PreDispatchGodownInspectionActivity) target).startActivityForResult(new Intent("android.settings.MEMORY_CARD_SETTINGS"), 0);
                break;
            case 1: {
                // Case 1 reaches the activity through the handler's activity field, not through
                // target directly.
                PreDispatchGodownInspectionActivity activity = ((PreDispatchGodownInspectionActivity.CaptureDialogHandler) target).activity;
                // statusFlag is set before the permission check, so it stays "N" even when
                // permissions are missing.
                activity.statusFlag = "N";
                activity.progressDialog.show();
                activity.progressDialog.setMessage("please wait .. ");
                // The progress dialog cannot be cancelled by the user while the location request
                // runs.
                activity.progressDialog.setCancelable(false);
                // Only with permissions granted are the capture type set and the location request
                // started. Otherwise progress is closed and permissions are requested.
                if (Common.arePermissionGranted(activity.getApplicationContext())) {
                    activity.captureType = "Photo";
                    activity.startLocationButtonClick();
                } else {
                    activity.progressDialog.dismiss();
                    Common.requestPermissions(activity);
                }
                break;
            }
            case 2: AIBlockListActivity.onDialogClick((AIBlockListActivity) target, dialog, which); break;
            case 3: ATRDataCaptureActivity.onRedirectToLoginClick((ATRDataCaptureActivity) target, dialog, which); break;
            case 4: ATRHMActivity.onActivateGpsClick((ATRHMActivity) target, dialog, which); break;
            case 5: ATRMandalList.onRedirectToLoginClick((ATRMandalList) target, dialog, which); break;
            case 6: ATRSchoolList.onBackPressedDialogClick((ATRSchoolList) target, dialog, which); break;
            case 7: ATRFinalDataCaptureActivity.onRedirectToLoginClick((ATRFinalDataCaptureActivity) target, dialog, which); break;
            case 8: ATRFinalSchoolList.onDialogClick((ATRFinalSchoolList) target, dialog, which); break;
            case 9: CleaningChemicalsDEOHomeActivity.onRedirectToLoginClick((CleaningChemicalsDEOHomeActivity) target, dialog, which); break;
            case 10: CleaningChemicalsMEOActivity.onRedirectToLoginClick((CleaningChemicalsMEOActivity) target, dialog, which); break;
            case 11: CleaningToolsGlovesMEOActivity.onRedirectToLoginClick((CleaningToolsGlovesMEOActivity) target, dialog, which); break;
            case 12: ContactDetails.onNestedDialogClick((ContactDetails) target, dialog, which); break;
            case 13: DirectorSchoolInformation.onRedirectToLoginClick((DirectorSchoolInformation) target, dialog, which); break;
            case 14: SendNotification.onRedirectToLoginClick((SendNotification) target, dialog, which); break;
            case 15: VideoCaptureActivity.onBackPressedDialogClick((VideoCaptureActivity) target, dialog, which); break;
            case 16: GeneralPhotoCaptureActivity.onAlertUserDialogClick((GeneralPhotoCaptureActivity) target, dialog, which); break;
            case 17: MainActivity.onDialogClick((MainActivity) target, dialog, which); break;
            case 18: TMFTrainingActivity.onInnerDialogClick((TMFTrainingActivity) target, dialog, which); break;
            case 19: {
                HomeFragment fragment = (HomeFragment) target;
                // rootView must already exist, so this case only works after the fragment's view
                // is created.
                Intent intent = new Intent(fragment.rootView.getContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Fragment.startActivity throws IllegalStateException if the fragment is no longer
                // attached to its host.
                fragment.startActivity(intent);
                break;
            }
            case 20: {
                NotificationFragment fragment = (NotificationFragment) target;
                Intent intent = new Intent(fragment.rootView.getContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.startActivity(intent);
                break;
            }
            case 21: JrCollegeDashboard.onNestedDialogClick((JrCollegeDashboard) target, dialog, which); break;
            case 22: AWCDishPatchForm.onNestedDialogClick((AWCDishPatchForm) target, dialog, which); break;
            case 23: StockAvailability.forwardDialogDismissFinish((StockAvailability) target, dialog, which); break;
            case 24: ToiletMonitoringCaptureActivity.onImageServiceErrorClick((ToiletMonitoringCaptureActivity) target, dialog, which); break;
            case 25: ToiletMonitoringListsActivity.onCreateDialogClick((ToiletMonitoringListsActivity) target, dialog, which); break;
            // The default catches every selector beyond 25 and any negative value.
            default: ToiletMonitoringTypesActivity.onDisabledServiceErrorClick((ToiletMonitoringTypesActivity) target, dialog, which); break;
        }
    }
}
