/*
 * Dispatches a dialog button click to a per-screen handler picked by an integer selector, passing
 * along the screen object stored as target. Most cases forward the target, dialog and button index
 * to a static method on the target's class, while selectors 19 and 20 build the login intent
 * inline from a fragment. Selectors not listed, such as 0 to 4 or 10 to 13, do nothing.
 */
package app.clicks;

import android.content.DialogInterface;
import android.content.Intent;

import com.ap.imms.atr.ATRMandalList;
import com.ap.imms.atr.ATRSchoolList;
import com.ap.imms.atrFinal.ATRFinalDataCaptureActivity;
import com.ap.imms.atrFinal.ATRFinalSchoolList;
import com.ap.imms.cleaningChemicals.CleaningChemicalsDEOHomeActivity;
import com.ap.imms.director.SendNotification;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.imms.ui.home.HomeFragment;
import com.ap.imms.imms.ui.notification.NotificationFragment;
import com.ap.imms.supplierModules.StockAvailability;
import com.ap.imms.toiletCleanlinessMonitoringSystem.ToiletMonitoringListsActivity;

// Routes a dialog button click to the handler chosen by selector, passing the stored target.
public final class MultiDialogClickRouter implements DialogInterface.OnClickListener {
    public final int selector;
    /**
     * Typed as Object and cast in each case, so it must be an instance of the class that the
     * selector expects, or onClick throws ClassCastException.
     */
    public final Object target;

    public MultiDialogClickRouter(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every case leaves the dialog itself to the called handler; the router never dismisses it
        // directly.
        switch (selector) {
            case 5: ATRMandalList.onSessionTimeoutOkClick((ATRMandalList) target, dialog, which); break;
            case 6: ATRSchoolList.redirectToLogin((ATRSchoolList) target, dialog, which); break;
            case 7: ATRFinalDataCaptureActivity.onHitServiceLoginClick((ATRFinalDataCaptureActivity) target, dialog, which); break;
            case 8: ATRFinalSchoolList.handleSessionTimeoutOk((ATRFinalSchoolList) target, dialog, which); break;
            case 9: CleaningChemicalsDEOHomeActivity.onDataSessionTimeoutClick((CleaningChemicalsDEOHomeActivity) target, dialog, which); break;
            case 14: SendNotification.forwardDesignationSessionExpiredClick((SendNotification) target, dialog, which); break;
            case 19: {
                // Selectors 19 and 20 take the context from the fragment's rootView, so rootView
                // must be non-null when the button is clicked.
                HomeFragment fragment = (HomeFragment) target;
                Intent intent = new Intent(fragment.rootView.getContext(), LoginActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing LoginActivity in
                // the task instead of stacking another one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.startActivity(intent);
                break;
            }
            case 20: {
                NotificationFragment fragment = (NotificationFragment) target;
                Intent intent = new Intent(fragment.rootView.getContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.startActivity(intent);
                break;
            }
            case 23: StockAvailability.forwardDialogDismissFinish((StockAvailability) target, dialog, which); break;
            case 25: ToiletMonitoringListsActivity.onLoginClick((ToiletMonitoringListsActivity) target, dialog, which); break;
        }
    }
}
