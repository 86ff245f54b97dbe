/*
 * Forwards an alert button press to one of two static EggIndentResponseCallback handlers. It
 * passes the callback object held here along with the DialogInterface and button index.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

/**
 * Mode 0 calls invokeDismissAndFinish7; any other value calls invokeDismissAndFinish8.
 */
public final class EggIndentCoordinatorDialogListener implements DialogInterface.OnClickListener { public final EggIndentResponseCallback owner; public final int mode; public EggIndentCoordinatorDialogListener(EggIndentResponseCallback callback, int mode){this.mode=mode;owner=callback;} @Override public final void onClick(DialogInterface d, int w){ switch(mode){ case 0: EggIndentResponseCallback.invokeDismissAndFinish7(owner, d, w); break; default: EggIndentResponseCallback.invokeDismissAndFinish8(owner, d, w); break; } } }
