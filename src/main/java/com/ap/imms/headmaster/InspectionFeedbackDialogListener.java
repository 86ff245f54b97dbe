/*
 * Adapts an alert button press to a static InspectionFeedbackActivity handler, forwarding the
 * DialogInterface and button index unchanged.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

/**
 * Mode 0 calls onAlertPositiveClick; any other mode calls onAlertNegativeClick.
 */
public final class InspectionFeedbackDialogListener implements DialogInterface.OnClickListener { public final InspectionFeedbackActivity owner; public final int mode; public InspectionFeedbackDialogListener(InspectionFeedbackActivity activity, int mode){this.mode=mode;owner=activity;} @Override public final void onClick(DialogInterface d, int w){ switch(mode){ case 0: InspectionFeedbackActivity.onAlertPositiveClick(owner, d, w); break; default: InspectionFeedbackActivity.onAlertNegativeClick(owner, d, w); break; } } }
