package com.ap.imms.school_dropout;

import com.ap.imms.supplierModules.GodownActivity;

import app.results.ApiResult;
import app.results.ResultCallback;

public final class ActionDispatcher implements ResultCallback {
    public final int actionType;

    public ActionDispatcher(int i) {
        this.actionType = i;
    }

    // Hands the result to the activity selected by actionType
    @Override
    public final void onResult(ApiResult apiResult) {
        // A value of 0 sends the result to the school dropout screen, and any other value sends it
        // to the godown screen.
        switch (this.actionType) {
            case 0:
                SchoolDropoutStudentsActivity.onStopLocationComplete(apiResult);
                return;
            default:
                GodownActivity.onLocationUpdatesRemoved(apiResult);
                return;
        }
    }
}
