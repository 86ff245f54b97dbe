/*
 * Shares one View click callback among three unrelated targets, with kind deciding how owner is
 * cast and what happens: a home-activity handler, a list-screen alert close, or a return to the
 * dashboard.
 */
package com.ap.imms.inspection;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ap.imms.imms.DashBoard;

public final class InspectionMultiTargetClickListener implements View.OnClickListener {

    public final int kind;

    /**
     * Must be an InspectionHomeActivity for kind 0, a Dialog for kind 1 and an
     * InspectionMandalListActivity for any other value; a mismatch throws ClassCastException on
     * click.
     */
    public final Object owner;

    public InspectionMultiTargetClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
               ((InspectionHomeActivity) this.owner).onDashboardButtonClicked(view);
                break;
            case 1:
               InspectionListActivity.handleAlertClose(
                        (Dialog) this.owner, view
                );
                break;
            default:
                Intent intent = new Intent(((InspectionMandalListActivity) this.owner).getApplicationContext(), DashBoard.class);
                // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing DashBoard in the
                // task rather than placing another dashboard on top of them.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((InspectionMandalListActivity) this.owner).startActivity(intent);
                break;
        }
    }
}
