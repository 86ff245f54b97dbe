/*
 * Routes a click on StudentsAttendanceCaptureActivity to one of its two static handlers, passing
 * the activity and the clicked view; mode 0 calls onSubmitClick and any other mode calls
 * onDashboardClick.
 */
package com.ap.imms.headmaster;

import android.view.View;

// Click listener for StudentsAttendanceCaptureActivity; dispatches on mode.
public final class AttendanceCaptureClickListener implements View.OnClickListener {

    /**
     * Final, so one instance always takes the same branch; the screen needs a separate instance
     * for each button.
     */
    public final int mode;
    public final StudentsAttendanceCaptureActivity activity;

    public AttendanceCaptureClickListener(StudentsAttendanceCaptureActivity activity, int mode) {
        this.mode = mode; this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: StudentsAttendanceCaptureActivity.onSubmitClick(activity, v); break;
            default: StudentsAttendanceCaptureActivity.onDashboardClick(activity, v); break;
        }
    }
}
