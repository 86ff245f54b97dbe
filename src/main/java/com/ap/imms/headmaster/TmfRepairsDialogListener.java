/*
 * Adapts an alert button press to a static TMFRepairsActivity handler, forwarding the
 * DialogInterface and button index unchanged.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

/**
 * Mode 0 calls onAlertPositiveClick; any other mode calls onAlertNegativeClick.
 */
public final class TmfRepairsDialogListener implements DialogInterface.OnClickListener { public final TMFRepairsActivity owner; public final int mode; public TmfRepairsDialogListener(TMFRepairsActivity activity, int mode){this.mode=mode;owner=activity;} @Override public final void onClick(DialogInterface d, int w){ switch(mode){ case 0: TMFRepairsActivity.onAlertPositiveClick(owner, d, w); break; default: TMFRepairsActivity.onAlertNegativeClick(owner, d, w); break; } } }
