/*
 * Holds no activity and maps a dialog button press, by mode alone, to a static handler on one of
 * several classes.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

/**
 * Modes 0 and 1 call EggIndentResponseCallback and mode 3 calls
 * ChikkiIndentNewActivity.onPhaseOneAccepted. A mode outside 0 to 3 has no case, so the press does
 * nothing here.
 */
public final class MultiActionDialogListener implements DialogInterface.OnClickListener { public final int mode; public MultiActionDialogListener(int mode){this.mode=mode;} @Override public final void onClick(DialogInterface d, int w){ switch(mode){ case 0: EggIndentResponseCallback.invokeDismissDialog7(d, w); break; case 1: EggIndentResponseCallback.invokeDismissDialog8(d, w); break; case 2: d.dismiss(); break; /* TMFActionTakenActivity: its handler here only closes the dialog */ case 3: ChikkiIndentNewActivity.onPhaseOneAccepted(d, w); break; } } }
