package com.ap.imms.headmaster;

import callbacks.ApiResult;
import callbacks.ResultCallback;

public final class MultiTargetFeedbackCallback implements ResultCallback {
    public final int kind;

    public MultiTargetFeedbackCallback(int i) {
        this.kind = i;
    }

    @Override // callbacks.ResultCallback
    public final void onResult(ApiResult apiResult) {
        switch (this.kind) {
            case 0:
                InspectionFeedbackActivity.handleResult(apiResult);
                return;
            case 1:
                KitchenGardenNewActivity.handleResult(apiResult);
                return;
            case 2:
                MegaPTMActivity.handleResult(apiResult);
                return;
            default:
                SanitaryWorkerRegistration.handleResult(apiResult);
                return;
        }
    }
}
