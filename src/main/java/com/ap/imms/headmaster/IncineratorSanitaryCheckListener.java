/*
 * Routes a RadioGroup checked-change to IncineratorActivity or SanitaryWorkerRegistration. The
 * selection field chooses both the handler and the cast applied to the stored host.
 */
package com.ap.imms.headmaster;

import android.widget.RadioGroup;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Selection 0 requires an IncineratorActivity host and any other value a
 * SanitaryWorkerRegistration; a mismatched pair throws ClassCastException on the first change.
 */
public final class IncineratorSanitaryCheckListener implements RadioGroup.OnCheckedChangeListener { public final AppCompatActivity host; public final int selection; public IncineratorSanitaryCheckListener(AppCompatActivity host, int selection){this.selection=selection;this.host=host;} @Override public final void onCheckedChanged(RadioGroup g, int id){ switch(selection){ case 0: IncineratorActivity.onMaintenanceStatusChanged((IncineratorActivity)host, g, id); break; default: SanitaryWorkerRegistration.onOptionChanged((SanitaryWorkerRegistration)host, g, id); break; } } }
