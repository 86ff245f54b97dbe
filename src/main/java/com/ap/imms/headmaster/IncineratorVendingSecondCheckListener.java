/*
 * Routes a RadioGroup checked-change to the onUsageStatusChanged handler of IncineratorActivity or
 * VendingMachineStatus. The selection field picks both the handler and the host cast.
 */
package com.ap.imms.headmaster;

import android.widget.RadioGroup;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Selection 0 requires an IncineratorActivity host and any other value a VendingMachineStatus; a
 * mismatched pair throws ClassCastException when the group changes.
 */
public final class IncineratorVendingSecondCheckListener implements RadioGroup.OnCheckedChangeListener { public final AppCompatActivity host; public final int selection; public IncineratorVendingSecondCheckListener(AppCompatActivity host, int selection){this.selection=selection;this.host=host;} @Override public final void onCheckedChanged(RadioGroup g, int id){ switch(selection){ case 0: IncineratorActivity.onUsageStatusChanged((IncineratorActivity)host, g, id); break; default: VendingMachineStatus.onUsageStatusChanged((VendingMachineStatus)host, g, id); break; } } }
