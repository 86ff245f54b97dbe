package com.ap.imms.imms;


import ya.f_2;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Kind 0 expects a GeneralPhotoCaptureActivity and any other value a TMFTrainingActivity. A
 * mismatch makes the cast throw.
 */
public final class PhotoResponseCallback implements fb.e_2 {

    public final int _kind;
    public final AppCompatActivity _activity;

    public PhotoResponseCallback(AppCompatActivity activity, int kind) {
        _kind = kind;
        _activity = activity;
    }

    @Override
    public final void a(Object obj) {
        switch (_kind) {
            case 0: GeneralPhotoCaptureActivity.onLocationSettingsSuccess((GeneralPhotoCaptureActivity) _activity, (f_2) obj); break;
            default: TMFTrainingActivity.onLocationSettingsSuccess((TMFTrainingActivity) _activity, (f_2) obj); break;
        }
    }
}
