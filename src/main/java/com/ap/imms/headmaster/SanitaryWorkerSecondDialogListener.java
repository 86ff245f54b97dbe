/*
 * Adapts an alert button press to a static SanitaryWorkerDetails handler, forwarding the owner,
 * the DialogInterface and the button index.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

/**
 * Mode 0 calls onSavePositiveClick; any other mode calls onSaveNegativeClick.
 */
public final class SanitaryWorkerSecondDialogListener implements DialogInterface.OnClickListener { public final SanitaryWorkerDetails owner; public final int mode; public SanitaryWorkerSecondDialogListener(SanitaryWorkerDetails details, int mode){this.mode=mode;owner=details;} @Override public final void onClick(DialogInterface d, int w){ switch(mode){ case 0: SanitaryWorkerDetails.onSavePositiveClick(owner, d, w); break; default: SanitaryWorkerDetails.onSaveNegativeClick(owner, d, w); break; } } }
