/*
 * Opens three older supplier screens directly rather than through the dashboard, fills them row by
 * row, and checks their validation messages, confirmations and read-back. Each form is a
 * RecyclerView that gets its adapter once the server reply arrives, so the tests wait for the
 * adapter before reaching fields through `row`. The vehicle registration tests run with the
 * LocationDevice shadow, so a submission also depends on the fine location permission and a
 * location fix. They cover a normal send, the network lost before the fix, and a permission
 * refused once and then granted on the second request. Submitted payloads are read back by request
 * name through `stored`.
 */
package com.ap.imms.supplierModules;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.AppTestSupport;
import com.ap.imms.LocationDevice;
import com.ap.imms.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Supplier vehicle registration (sent with the location fix) and stock availability (their
 * dashboard cards stay hidden) and the older AWC dispatch, which nothing starts: the screens
 * opened directly, filled from the stand-in server, checked, submitted and read back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationDevice.class)
public class SupplierOlderScreensTest {

    @Test
    public void stockAvailabilityIsReportedAndReadBack() {
        loginAs("supplier1");
        // `openStockForm` starts a new list and opens its first row; it is called again at the end
        // so the read-back sees the form fresh.
        StockAvailabilityForm form = openStockForm();

        // The eggs available (row 4, category 692) are required.
        form.findViewById(R.id.submit_btn).performClick();
        assertEquals("Please enter Eggs Available", alert());

        set(row(form, R.id.stockAvailabilityFormRV, 4), R.id.edttxt_Value, "800");
        // With the eggs row at 800, the same submit button now reports success.
        form.findViewById(R.id.submit_btn).performClick();
        assertEquals("Stock Availability details submitted successfully", alert());

        // A fresh list and form show the submitted 800 in the row's total text rather than its
        // input box.
        assertEquals("800", text(row(openStockForm(), R.id.stockAvailabilityFormRV, 4), R.id.total_txt_value));
    }

    @Test
    public void awcDispatchIsSubmittedForTheSelectedCentres() {
        loginAs("supplier1");
        // AWCDishPatch is started directly because no screen launches it; its first row opens the
        // dispatch form.
        AWCDishPatch list = AppTestSupport.start(AWCDishPatch.class);
        row(list, R.id.stockAvailabilityRV, 0).performClick();
        AWCDishPatchForm form = start(AWCDishPatchForm.class, shadowOf(list).getNextStartedActivity());
        RecyclerView fields = form.findViewById(R.id.AWCDispatchFormRV);
        // The form's rows exist only after the server reply sets the adapter.
        waitUntil(() -> fields.getAdapter() != null);

        form.findViewById(R.id.submitawc_btn).performClick();
        // With nothing filled, the first field checked is the vehicle type in row 4.
        assertEquals("Please Vehicle type", alert());

        // Row 4's picker opens a dialog holding a ListView rather than a dropdown; the first
        // vehicle in that list is clicked.
        row(form, R.id.AWCDispatchFormRV, 4).findViewById(R.id.spinnerAWC).performClick();
        ListView vehicles = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        shadowOf(vehicles).performItemClick(0);
        set(row(form, R.id.AWCDispatchFormRV, 5), R.id.edttxtAWCValue_et, "Ravi");
        set(row(form, R.id.AWCDispatchFormRV, 6), R.id.edttxtAWCValue_et, "9876543210");
        // Row 7 is only scrolled into view and bound, so the dispatch date stays at its default
        // and nothing is typed into it.
        row(form, R.id.AWCDispatchFormRV, 7); // the dispatch date, today unless changed

        // The centres must have been looked at before the dispatch is sent.
        form.findViewById(R.id.submitawc_btn).performClick();
        assertEquals("Click on the Schools Data to choose the schools included in dispatch", alert());

        // Opening the schools dialog and closing it passes that check; no centre is changed, so
        // all listed centres stay in the dispatch.
        form.findViewById(R.id.schoolData).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_dismiss).performClick();
        form.findViewById(R.id.submitawc_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation counts 3 schools and 360 eggs, as loaded for the selected row, since
        // the test changes no centre.
        assertEquals("You are submitting Dispatch for 3 schools and 360 Eggs,Do you want to submit",
                text(confirm, R.id.content_alert));
        // The dispatch is sent only after Yes on this confirmation, and the success alert follows.
        confirm.findViewById(R.id.yes).performClick();
        assertEquals("AWC Dispatch details submitted successfully", alert());
    }

    @Test
    public void vehicleRegistrationIsSubmittedWithTheLocationFix() {
        loginAs("supplier1");
        // The Registration extra chooses which registration the shared GodownActivity shows; with
        // Vehicle Registration it asks three questions.
        Intent intent = new Intent(app(), GodownActivity.class)
                .putExtra("Registration", "Vehicle Registration");
        GodownActivity screen = start(GodownActivity.class, intent);
        RecyclerView fields = screen.findViewById(R.id.godownRV);
        waitUntil(() -> fields.getAdapter() != null);
        // Exactly three rows: vehicle number, vehicle type and mobile, matching the three Cat_Id
        // entries checked in the payload below.
        assertEquals(3, fields.getAdapter().getItemCount());

        screen.findViewById(R.id.submitBtn).performClick();
        assertEquals("Please enter Vehicle Number", alert());

        set(row(screen, R.id.godownRV, 0), R.id.godownET, "AP39TA1234");
        // Position 2 of the type spinner is Van, the value that reaches the payload under Cat_Id
        // 688.
        select((Spinner) row(screen, R.id.godownRV, 1).findViewById(R.id.spinner), 2);   // Van
        set(row(screen, R.id.godownRV, 2), R.id.godownET, "9876543210");
        screen.findViewById(R.id.submitBtn).performClick();
        LocationDevice.grantFineLocation();   // the fix (5 m) is within the permitted accuracy: sent without asking
        // The alert comes only after the location step and the send finish, so it is awaited for
        // up to TIMEOUT_MS.
        assertEquals("Vehicle Registration details submitted successfully", awaitAlert(TIMEOUT_MS));
        // Confirming the success alert leads back to the supplier dashboard.
        yes();
        assertEquals(SupplierDashboard.class.getName(), nextIntent(TIMEOUT_MS).getComponent().getClassName());

        // The first stored Vehicle Registration request carries the latitude 16.5062 and the three
        // answers in row order, each keyed by its category id.
        JsonObject registered = stored("Vehicle Registration Submission").get(0);
        assertEquals("16.5062", registered.get("Latitude").getAsString());
        assertEquals("[{\"Cat_Id\":\"687\",\"Value\":\"AP39TA1234\"},{\"Cat_Id\":\"688\",\"Value\":\"Van\"},"
                + "{\"Cat_Id\":\"684\",\"Value\":\"9876543210\"}]", registered.get("Registration_Details").toString());
    }

    @Test
    public void vehicleRegistrationLosingTheNetworkBeforeTheFixIsToldSo() {
        // The screen is filled as in the normal send; going offline before the click means the fix
        // still arrives but the network is gone.
        GodownActivity screen = openFilledVehicleRegistration();
        offline();
        screen.findViewById(R.id.submitBtn).performClick();
        LocationDevice.grantFineLocation();
        assertEquals("Please Turn On Internet and try again", awaitAlert(TIMEOUT_MS));
    }

    @Test
    public void vehicleRegistrationAsksAgainForLocationRefusedOnce() {
        GodownActivity screen = openFilledVehicleRegistration();
        // The refusal is set up before the click, so the submit meets a denied permission whose
        // rationale flag is on.
        refusedLocationOnce();
        screen.findViewById(R.id.submitBtn).performClick();
        // Once the second request is granted, the send completes as in the normal vehicle test.
        allowLocationWhenAsked();
        assertEquals("Vehicle Registration details submitted successfully", awaitAlert(TIMEOUT_MS));
    }

    /** A supplier's vehicle registration with every field filled in. */
    private GodownActivity openFilledVehicleRegistration() {
        // The helper logs in itself, so callers need no login first; its answers match the normal
        // submission test.
        loginAs("supplier1");
        GodownActivity screen = start(GodownActivity.class, new Intent(app(), GodownActivity.class)
                .putExtra("Registration", "Vehicle Registration"));
        RecyclerView fields = screen.findViewById(R.id.godownRV);
        // Rows can be reached only after the adapter is set from the server reply.
        waitUntil(() -> fields.getAdapter() != null);
        set(row(screen, R.id.godownRV, 0), R.id.godownET, "AP39TA1234");
        select((Spinner) row(screen, R.id.godownRV, 1).findViewById(R.id.spinner), 2);   // Van
        set(row(screen, R.id.godownRV, 2), R.id.godownET, "9876543210");
        return screen;
    }

    /** The user refused the location permission once (not for good): the system asks again only after the app's go-ahead. */
    private static void refusedLocationOnce() {
        shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Rationale set to true is Android's sign of a refusal that may be asked again, as opposed
        // to a permanent one.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
    }

    /** Dexter's screen opens and the user taps Allow in the system's permission dialog, when one is shown. */
    private static void allowLocationWhenAsked() {
        // Idling first lets the submit's work start Dexter's screen before its Intent is read.
        idle(300);
        // Robolectric only records started Intents, so Dexter's activity is brought up here by
        // hand from the recorded one.
        Activity dexter = AppTestSupport.start(shadowOf(app()).getNextStartedActivity());
        // The permission request is made after Dexter's screen starts, so the test polls until one
        // is recorded.
        waitUntil(() -> shadowOf(dexter).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(asked.requestedPermissions);
        // The result is delivered directly, as the system dialog's Allow would deliver it, with a
        // single granted entry.
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
    }

    /** Stock availability list (first godown, mandal and phase) opened into its form. */
    private StockAvailabilityForm openStockForm() {
        // Each call starts a new list and opens its first row, the first godown, mandal and phase.
        StockAvailability list = AppTestSupport.start(StockAvailability.class);
        row(list, R.id.stockAvailabilityRV, 0).performClick();
        return start(StockAvailabilityForm.class, shadowOf(list).getNextStartedActivity());
    }

    private <A extends Activity> A start(Class<A> type, Intent intent) {
        // Fails at once if the Intent targets another screen; a null Intent throws on its
        // component.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return AppTestSupport.start(intent);
    }

    /** A row of a list filled from the server, scrolled into view (and so bound) as a user would. */
    private View row(Activity activity, int listId, int position) {
        // Looks the list up by id on the given activity and hands it to the shared row helper.
        return AppTestSupport.row(activity.findViewById(listId), position);
    }
}
