/*
 * Routes a dialog button press, by mode alone, to a static dismiss or retry handler on one of
 * several classes.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

/**
 * Modes 0 to 2 and 4 to 6 each pass the DialogInterface and button index to a different class's
 * static handler. Any value outside 0 to 6, negatives included, reaches the default dismiss.
 */
public final class MultiTaskDialogListener implements DialogInterface.OnClickListener { public final int mode; public MultiTaskDialogListener(int mode){this.mode=mode;} @Override public final void onClick(DialogInterface d, int w){ switch(mode){ case 0: ChikkiIndentCaptureResultCallback.onRetryDismissed(d, w); break; case 1: EggIndentImageResultCallback.dismissDialog(d, w); break; case 2: EggIndentResponseCallback.invokeDismissDialog9(d, w); break; case 3: d.dismiss(); break; /* InspectionFeedbackActivity: its handler here only closes the dialog */ case 4: ChikkiIndentActivity.dismissRetryDialogWrapper(d, w); break; case 5: ChikkiIndentNewActivity.onCoordinatesAlertDismissed(d, w); break; case 6: CooksTrainingDetails.onRetryDismissAction(d, w); break; default: d.dismiss(); break; /* TMFActionTakenActivity: its handler here only closes the dialog */ } } }
