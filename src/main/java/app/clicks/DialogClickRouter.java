/*
 * Dispatches a dialog button click by an integer selector fixed at construction: selectors 0 and 1
 * just dismiss the dialog, 8 hands the click to MDMMenuCapturingActivity, and every other value
 * falls through to the Reports handler.
 */
package app.clicks;

import android.content.DialogInterface;

import com.ap.imms.inspection.MDMMenuCapturingActivity;
import com.ap.imms.toiletCleanlinessMonitoringSystem.Reports;

// Routes a dialog button click to the static handler chosen by selector.
public final class DialogClickRouter implements DialogInterface.OnClickListener {
    public final int selector;

    public DialogClickRouter(int selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (selector) {
            case 0: dialog.dismiss(); break;
            case 1: dialog.dismiss(); break;
            case 8: MDMMenuCapturingActivity.dismissDialog(dialog, which); break;
            // Any selector not listed above, including negative ones, ends up here.
            default: Reports.dismissParseDialog(dialog, which); break;
        }
    }
}
