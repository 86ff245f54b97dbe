package com.ap.imms.headmaster;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

// Success, failure and image-analysis callback shared by several activities;
// each callback dispatches on mode to the matching activity handler.
public final class ActivityCallbackRouter
        implements OnFailureListener, OnSuccessListener, androidx.camera.core.ImageAnalysis.Analyzer {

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
    public void analyze(androidx.camera.core.ImageProxy image) {
        RiceQualityInspectionActivity.onFrameAvailable((RiceQualityInspectionActivity) target, image);
    }

    @Override
    public void onSuccess(Object result) {
        // Only mode 3 reaches KitchenGardenNewActivity; every other value goes to MegaPTMActivity.
        // The result is cast to LocationSettingsResponse.
        switch (mode) {
            case 3:
                // The screen requests the updates in an inline handler once the settings check passes.
                ((KitchenGardenNewActivity) target).startLocationUpdates();
                break;
            default:
                ((MegaPTMActivity) target).onLocationSettingsOk((LocationSettingsResponse) result);
                break;
        }
    }

    @Override
    public void onFailure(Exception exception) {
        // Modes 3, 4, 5 and any value outside 0..7 go to TMFActionTakenActivity.
        switch (mode) {
            case 2:
                ((InspectionFeedbackActivity) target).handleLocationFailure(exception);
                break;
            case 6:
                ((SanitaryNapkinsDistributionActivity) target).onLocationSettingsFailure(exception);
                break;
            default:
                TMFActionTakenActivity.onLocationSettingsFailed((TMFActionTakenActivity) target, exception);
                break;
        }
    }
}
