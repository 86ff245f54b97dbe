package com.ap.imms.headmaster;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import com.google.android.gms.location.LocationSettingsResponse;

/**
 * Forwards result, failure, image and month-picker callbacks to the activity method selected by {@code kind}.
 */
public final class HeadmasterCallbackAdapter
        implements com.whiteelephant.monthpicker.MonthPickerDialog.OnDateSetListener, OnSuccessListener, OnFailureListener, ImageAnalysis.Analyzer {

    /**
     * Selects the handler in every kind-based callback below. The adapter never checks it against
     * the actual type of target.
     */
    public final int kind;
    public final AppCompatActivity target;

    public HeadmasterCallbackAdapter(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        // Only kind 1 is matched. Every other kind, including 4 used by onFailure, runs the
        // TMFRepairsActivity branch, so target must then be of that type or the cast throws
        // ClassCastException.
        switch (kind) {
            case 1:
                ChikkiIndentNewActivity.onLocationSettingsSatisfied((ChikkiIndentNewActivity) target, (LocationSettingsResponse) result);
                break;
            default:
                ((TMFRepairsActivity) target).onLocationSettingsSuccess((LocationSettingsResponse) result);
                break;
        }
    }

    @Override
    public void analyze(ImageProxy image) {
        // FineRiceQRCodeDetailActivity analyses frames in its own inline analyzer and no screen binds
        // this adapter as one, so a frame reaching here is only released.
        image.close();
    }

    @Override
    public void onDateSet(int month, int year) {
        ((AttendanceReportActivity) target).updateMonthYearText(month, year);
    }

    @Override
    public void onFailure(Exception e) {
        // Only kind 4 is matched. Any other kind does nothing.
        switch (kind) {
            case 4:
                RiceQualityInspectionActivity.onScanFailure((RiceQualityInspectionActivity) target, e);
                break;
        }
    }
}
