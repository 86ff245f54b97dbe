/*
 * Forwards a click inside a Dialog to one of two ToiletMaintenanceCommitteeActivity methods. It
 * passes the Dialog captured at construction together with the clicked view.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

/**
 * It calls instance methods on the owner rather than static ones: mode 0 calls
 * dismissDataDialogAndFinish, and any other value calls dismissDataDialogAndOpenLogin.
 */
public final class ToiletCommitteeDialogClickListener implements View.OnClickListener { public final ToiletMaintenanceCommitteeActivity owner; public final Dialog dialog; public final int mode; public ToiletCommitteeDialogClickListener(ToiletMaintenanceCommitteeActivity activity, Dialog dialog, int mode){this.mode=mode;owner=activity;this.dialog=dialog;} @Override public final void onClick(View v){ switch(mode){ case 0: owner.dismissDataDialogAndFinish(dialog, v); break; default: owner.dismissDataDialogAndOpenLogin(dialog, v); break; } } }
