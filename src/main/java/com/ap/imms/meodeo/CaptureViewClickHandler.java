/*
 * Forwards plain View clicks to one of two static CaptureActivity callbacks, which take only the
 * activity and the view.
 */
package com.ap.imms.meodeo;

import android.view.View;

// Dispatches a view click to a CaptureActivity handler chosen by action.
public final class CaptureViewClickHandler implements View.OnClickListener {
    public final int action;
    public final CaptureActivity activity;

    public CaptureViewClickHandler(CaptureActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 calls onLogoutClick. Every other value calls onLocationButtonClick.
        switch (action) {
            case 0:  CaptureActivity.onLogoutClick(activity, v); return;
            default: CaptureActivity.onLocationButtonClick(activity, v); return;
        }
    }
}
