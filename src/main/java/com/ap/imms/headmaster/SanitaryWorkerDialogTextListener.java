/*
 * Carries a Dialog and a String, both fixed at construction, into one of two static
 * SanitaryWorkerDetails handlers. It passes them together with the owning object and the clicked
 * view.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

/**
 * Mode 0 calls onEditDialogConfirmClick; any other value calls onEditDialogCancelClick.
 */
public final class SanitaryWorkerDialogTextListener implements View.OnClickListener { public final SanitaryWorkerDetails owner; public final String text; public final Dialog dialog; public final int mode; public SanitaryWorkerDialogTextListener(SanitaryWorkerDetails details, Dialog dialog, String text, int mode){this.mode=mode;owner=details;this.dialog=dialog;this.text=text;} @Override public final void onClick(View v){ switch(mode){ case 0: SanitaryWorkerDetails.onEditDialogConfirmClick(owner, dialog, text, v); break; default: SanitaryWorkerDetails.onEditDialogCancelClick(owner, dialog, text, v); break; } } }
