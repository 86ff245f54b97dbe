package com.ap.imms.imms;


import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Adapts a Play services task success to one of two activity handlers. The result object is cast
 * to LocationSettingsResponse, and the activity is cast to GeneralPhotoCaptureActivity for kind 0
 * or to TMFTrainingActivity otherwise.
 */
public final class PhotoResponseCallback implements OnSuccessListener {

    public final int _kind;
    public final AppCompatActivity _activity;

    /**
     * The activity must match the class its kind selects, or the cast in onSuccess throws
     * ClassCastException.
     */
    public PhotoResponseCallback(AppCompatActivity activity, int kind) {
        _kind = kind;
        _activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (_kind) {
            case 0: GeneralPhotoCaptureActivity.onLocationSettingsSuccess((GeneralPhotoCaptureActivity) _activity, (LocationSettingsResponse) obj); break;
            default: TMFTrainingActivity.onLocationSettingsSuccess((TMFTrainingActivity) _activity, (LocationSettingsResponse) obj); break;
        }
    }
}
