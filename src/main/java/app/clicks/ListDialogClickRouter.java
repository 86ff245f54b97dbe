/*
 * Dispatches a dialog button click by selector: 0 ignores it, 3 dismisses the dialog, and every
 * other value goes to ToiletMonitoringListsActivity.onDismissClick.
 */
package app.clicks;

import android.content.DialogInterface;

import com.ap.imms.toiletCleanlinessMonitoringSystem.ToiletMonitoringListsActivity;

// Routes a dialog button click to the static handler chosen by selector.
public final class ListDialogClickRouter implements DialogInterface.OnClickListener {
    public final int selector;

    public ListDialogClickRouter(int selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (selector) {
            // Selector 0 takes no action at all.
            case 0: break;
            case 3: dialog.dismiss(); break;
            default: ToiletMonitoringListsActivity.onDismissClick(dialog, which); break;
        }
    }
}
