/*
 * Shared view-click dispatcher for several toilet-monitoring screens: the index selects both the
 * handler and the type that the untyped target is cast to before the call.
 */
package com.ap.imms.toiletCleanlinessMonitoringSystem;

import android.view.View;

public final class GenericActivityClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Held as Object because its real type depends on the index; a target that does not match its
     * index throws ClassCastException on click, not when the listener is built.
     */
    public final Object target;

    public GenericActivityClickListener(int index, Object obj) {
        this.index = index;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 to 4 each map to one type; 5 and above, and negatives, are cast to
        // ToiletMonitoringPhotosHomeActivity.
        switch (index) {
            case 0:
                ToiletMonitoringListsActivity.DataAdapter.onItemViewClick((ToiletMonitoringListsActivity.DataAdapter) target, view);
                break;
            case 1:
                DataCaptureActivity.openDashboard((DataCaptureActivity) target, view);
                break;
            case 2:
                ExistingToiletStatusActivity.onStatusViewClick((ExistingToiletStatusActivity) target, view);
                break;
            case 3:
                TCMSBlocksEntryActivity.openDashboard((TCMSBlocksEntryActivity) target, view);
                break;
            case 4:
                ToiletMonitoringBlocksActivity.onSheetCollapseClick((ToiletMonitoringBlocksActivity) target, view);
                break;
            default:
                ToiletMonitoringPhotosHomeActivity.openDashboardClick((ToiletMonitoringPhotosHomeActivity) target, view);
        }
    }
}
