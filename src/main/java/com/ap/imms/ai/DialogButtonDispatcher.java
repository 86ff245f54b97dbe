/*
 * Stores a kind and an untyped target. On a dialog button press, kinds 2 and 8 go to a screen's
 * static handler. Kinds 5 and 6 instead start LoginActivity from the dashboard or video fragment,
 * using the context of that fragment's root view.
 */
package com.ap.imms.ai;

import com.ap.imms.supplierModules.AWCDishPatch;
import android.content.DialogInterface;
import android.content.Intent;

import com.ap.imms.cleaningChemicals.CleaningChemicalsMandalListActivity;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.imms.ui.dashboard.DashboardFragment;
import com.ap.imms.imms.ui.youtube.YoutubeFragment;
import com.ap.imms.toiletCleanlinessMonitoringSystem.ToiletMonitoringTypesActivity;

// Routes dialog-button callbacks to the owning screen's handler, selected by kind.
public final class DialogButtonDispatcher implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * The target must be an instance of the class its kind casts to, or pressing the button throws
     * ClassCastException.
     */
    public final Object target;

    public DialogButtonDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final Object target = this.target;
        // Only kinds 2, 5, 6 and 8 are handled. Any other value does nothing.
        switch (this.kind) {
            case 2:
                CleaningChemicalsMandalListActivity.hitDataServiceDialogOkBridge((CleaningChemicalsMandalListActivity) target, dialog, which);
                return;
            case 5:
                DashboardFragment fragment = (DashboardFragment) target;
                // getClass() only serves to throw NullPointerException on a null target, before
                // root is read.
                fragment.getClass();
                Intent dashboardIntent = new Intent(fragment.root.getContext(), LoginActivity.class);
                // A LoginActivity already in the task
                // is brought forward and the activities above it are finished.
                dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.startActivity(dashboardIntent);
                return;
            case 6:
                YoutubeFragment youtubeFragment = (YoutubeFragment) target;
                youtubeFragment.getClass();
                // This is the same redirect as kind 5, but the context comes from the fragment's
                // rootView field rather than root.
                Intent intent = new Intent(youtubeFragment.rootView.getContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                youtubeFragment.startActivity(intent);
                return;
            case 8:
                AWCDishPatch.redirectToLoginClick((AWCDishPatch) target, dialog, which);
                return;
        }
    }
}
