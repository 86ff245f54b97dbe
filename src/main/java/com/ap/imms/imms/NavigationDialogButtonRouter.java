package com.ap.imms.imms;

import android.content.DialogInterface;

import com.ap.imms.toiletCleanlinessMonitoringSystem.Reports;

/**
 * Carries no target, so each handler works only from the dialog and which. The handlers span
 * several packages.
 */
public final class NavigationDialogButtonRouter implements DialogInterface.OnClickListener {

    public final int selector;

    public NavigationDialogButtonRouter(int selector) {
        this.selector = selector;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only Reports builds this router (selector 6); its OK button closes the dialog.
        Reports.dismissParseDialog(dialog, which);
    }
}
