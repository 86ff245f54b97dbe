package com.ap.imms.headmaster;

import androidx.appcompat.app.AppCompatActivity;

// Success, failure and image-analysis callback shared by several activities;
// each callback dispatches on mode to the matching activity handler.
public final class ActivityCallbackRouter
        implements fb.d_2, fb.e_2, androidx.camera.core.e_2.a_2 {

    public final int mode;
    public final AppCompatActivity target;

    /**
     * Mode and target must match: every handler casts target to its own activity class, so a
     * mismatched pair throws ClassCastException when the callback fires.
     */
    public ActivityCallbackRouter(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Ignores mode, so target must be a RiceQualityInspectionActivity whenever this method is
     * called.
     */
    @Override
    public void b(z.r0_2 image) {
        RiceQualityInspectionActivity.invokeImageAnalysis((RiceQualityInspectionActivity) target, image);
    }

    @Override
    public void a(Object result) {
        // Only mode 3 reaches KitchenGardenNewActivity; every other value goes to MegaPTMActivity.
        // The result is cast to ya.f_2.
        switch (mode) {
            case 3:
                KitchenGardenNewActivity.onLocationSettingsSuccess((KitchenGardenNewActivity) target, (ya.f_2) result);
                break;
            default:
                MegaPTMActivity.onLocationSettingsSuccess((MegaPTMActivity) target, (ya.f_2) result);
                break;
        }
    }

    @Override
    public void j(Exception exception) {
        // Modes 3, 4, 5 and any value outside 0..7 go to TMFActionTakenActivity.
        switch (mode) {
            case 0:
                DalReceiptActivity.handleLocationSettingsError((DalReceiptActivity) target, exception);
                break;
            case 1:
                FineRiceQRCodeDetailActivity.handleBindPreviewError((FineRiceQRCodeDetailActivity) target, exception);
                break;
            case 2:
                InspectionFeedbackActivity.handleLocationFailure((InspectionFeedbackActivity) target, exception);
                break;
            case 6:
                SanitaryNapkinsDistributionActivity.onLocationSettingsFailure((SanitaryNapkinsDistributionActivity) target, exception);
                break;
            case 7:
                StudentsAttendanceCaptureActivity.onLocationSettingsFailure((StudentsAttendanceCaptureActivity) target, exception);
                break;
            default:
                TMFActionTakenActivity.onLocationSettingsFailed((TMFActionTakenActivity) target, exception);
                break;
        }
    }
}
