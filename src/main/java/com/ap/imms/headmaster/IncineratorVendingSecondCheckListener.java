package com.ap.imms.headmaster;

import android.widget.RadioGroup;

/**
 * Selection 0 casts host to IncineratorActivity, other values to VendingMachineStatus; a
 * mismatched host throws ClassCastException at click time.
 */
public final class IncineratorVendingSecondCheckListener implements RadioGroup.OnCheckedChangeListener { public final i.c_2 host; public final int selection; public IncineratorVendingSecondCheckListener(i.c_2 host, int selection){this.selection=selection;this.host=host;} @Override public final void onCheckedChanged(RadioGroup g, int id){ switch(selection){ case 0: IncineratorActivity.onUsageStatusChanged((IncineratorActivity)host, g, id); break; default: VendingMachineStatus.onUsageStatusChanged((VendingMachineStatus)host, g, id); break; } } }
