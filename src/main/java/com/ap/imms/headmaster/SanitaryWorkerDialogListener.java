/*
 * Adapts an alert button press to a static SanitaryWorkerDetails handler, forwarding the owner,
 * the DialogInterface and the button index.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

/**
 * Mode 0 calls onDeletePositiveClick; any other mode calls onDeleteNegativeClick.
 */
public final class SanitaryWorkerDialogListener implements DialogInterface.OnClickListener { public final SanitaryWorkerDetails owner; public final int mode; public SanitaryWorkerDialogListener(SanitaryWorkerDetails details, int mode){this.mode=mode;owner=details;} @Override public final void onClick(DialogInterface d, int w){ switch(mode){ case 0: SanitaryWorkerDetails.onDeletePositiveClick(owner, d, w); break; default: SanitaryWorkerDetails.onDeleteNegativeClick(owner, d, w); break; } } }
