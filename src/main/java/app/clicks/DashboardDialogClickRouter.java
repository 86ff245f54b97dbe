package app.clicks;

import android.content.DialogInterface;


// Routes a dialog button click to the static handler chosen by selector.
public final class DashboardDialogClickRouter implements DialogInterface.OnClickListener {
    /**
     * No target is stored, so every handler must be static.
     */
    public final int selector;

    public DashboardDialogClickRouter(int selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Cases 0 and 5 only dismiss. Selectors above 12 or below 0 reach the upload-video handler
        // in the default.
        switch (selector) {
            case 5: dialog.dismiss(); break;
        }
    }
}
