package com.ap.imms.headmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.AppTestSupport;
import com.ap.imms.BarcodeDevice;
import com.ap.imms.R;
import com.ap.imms.helper.Common;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/**
 * HM egg / chikki supplies: chikki receipt by phase (job 18), the older egg / chikki screens (19),
 * the egg indent dialog of the HM dashboard (20), the chikki closing balance (21) and the egg
 * vehicle's live tracking (22).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BarcodeDevice.class, BarcodeDevice.Camera.class})
public class ChikkiEggSuppliesTest {

    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    @Test
    public void chikkiReceiptOfAPhaseScannedSubmittedAndReadBack() {
        AppTestSupport.loginAs("hm1");
        // HMDashboardNewActivity's tile 94 starts the screen this way.
        ChikkiIndentPhasesNewActivity phases = start(new Intent(AppTestSupport.app(), ChikkiIndentPhasesNewActivity.class));
        RecyclerView list = phases.findViewById(R.id.recyclerView);
        waitFor(() -> laidOut(list, 3));
        TextView second = list.getChildAt(1).findViewById(R.id.phase);
        assertEquals("Phase II", second.getText().toString());
        assertEquals("September 2024", ((TextView) list.getChildAt(1).findViewById(R.id.monthYear)).getText().toString());
        second.performClick();
        Intent open = nextIntent();
        ChikkiIndentNewActivity receipt = start(open);

        // Scan: the supplier's QR code of the school, phase, this month and chikki (C), held up to the camera
        receipt.findViewById(R.id.scan).performClick();
        Intent scan = shadowOf(receipt).getNextStartedActivityForResult().intent;
        shadowOf(AppTestSupport.app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ScannedBarcodeActivity scanner = start(scan);
        SurfaceView preview = scanner.findViewById(R.id.surfaceView);
        // the preview's surface is made, as the system does once the screen shows
        for (SurfaceHolder.Callback shown : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            shown.surfaceCreated(preview.getHolder());
        }
        BarcodeDevice.show(chikkiCode("1"));
        waitFor(() -> "Please scan a valid barcode for the current phase".equals(ShadowToast.getTextOfLatestToast()));
        BarcodeDevice.show(chikkiCode("2"));
        waitFor(scanner::isFinishing);
        waitFor(() -> AppTestSupport.text(receipt, R.id.supplierName).equals("Riverside Chikki Works"));
        shadowOf(receipt).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        assertEquals("120", AppTestSupport.text(receipt, R.id.suppliedQty));

        AppTestSupport.set(receipt, R.id.suppliedQty, "");
        assertEquals("Please enter the Chikki quantity for Class 1-10", AppTestSupport.submit(receipt, R.id.submitER));
        AppTestSupport.set(receipt, R.id.suppliedQty, "118");
        assertEquals("Chikki receipt submitted successfully", AppTestSupport.submit(receipt, R.id.submitER));
        AppTestSupport.yes();

        ChikkiIndentNewActivity again = start(open);
        waitFor(() -> AppTestSupport.text(again, R.id.suppliedQty).equals("118"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.alreadySubmitted).getVisibility());
        assertEquals("Update", AppTestSupport.text(again, R.id.submitER));
    }

    /** The supplier's QR code of 120 chikkis for the school, the phase and this month. */
    private static String chikkiCode(String phase) {
        return "{\"SCHOOL_ID\":\"" + Common.getSchoolId() + "\",\"PHASE\":\"" + phase + "\",\"MONTH\":\""
                + new SimpleDateFormat("MMMM", Locale.US).format(new Date()) + "\",\"YEAR\":\""
                + new SimpleDateFormat("yyyy", Locale.US).format(new Date()) + "\",\"FLAG\":\"C\",\"REQ_QTY\":\"120\"}";
    }

    @Test
    public void olderEggAndChikkiScreensShowTheSchoolsSupply() {
        AppTestSupport.loginAs("hm1");
        EggIndentPhasesActivity eggPhases = start(new Intent(AppTestSupport.app(), EggIndentPhasesActivity.class));
        waitFor(() -> ((TextView) eggPhases.findViewById(R.id.phase1)).getText().toString().equals("Phase 1(Phase I)"));
        ChikkiIndentPhasesActivity chikkiPhases = start(new Intent(AppTestSupport.app(), ChikkiIndentPhasesActivity.class));
        waitFor(() -> ((TextView) chikkiPhases.findViewById(R.id.phase1)).getText().toString().equals("Phase 1(Phase I)"));
        EggsReceiptActivity eggs = start(new Intent(AppTestSupport.app(), EggsReceiptActivity.class));
        waitFor(() -> ((TextView) eggs.findViewById(R.id.supplierName)).getText().toString().equals("Riverside Poultry Suppliers"));
        ChikkiIndentActivity chikki = start(new Intent(AppTestSupport.app(), ChikkiIndentActivity.class));
        waitFor(() -> ((TextView) chikki.findViewById(R.id.supplierName)).getText().toString().equals("Riverside Chikki Works"));
    }

    @Test
    public void eggIndentDialogNeedsEveryPhaseAndIsReadBack() {
        Activity home = AppTestSupport.loginAs("hm1");
        home.findViewById(R.id.mdm).performClick();
        AppTestSupport.next(AppTestSupport.TIMEOUT_MS).findViewById(R.id.hmModule).performClick();
        HMDashboardNewActivity dashboard = AppTestSupport.next(AppTestSupport.TIMEOUT_MS);

        RecyclerView rows = openEggIndent(dashboard);
        ((EditText) rows.getChildAt(0).findViewById(R.id.class1to10IndentValue)).setText("300");
        Dialog indent = ShadowDialog.getLatestDialog();
        indent.findViewById(R.id.submit_eggind).performClick();
        assertEquals("Please enter Class 1-10 indent value for Week 2", alert());
        EditText weekTwo = rows.getChildAt(1).findViewById(R.id.class1to10IndentValue);
        weekTwo.setText("700");
        indent.findViewById(R.id.submit_eggind).performClick();
        assertEquals("Indent value for Class 1-10 should not be greater than 600", alert());
        weekTwo.setText("310");
        indent.findViewById(R.id.submit_eggind).performClick();
        assertEquals("Indent submitted successfully", AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS));
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertFalse(indent.isShowing());

        RecyclerView again = openEggIndent(dashboard);
        EditText indented = again.getChildAt(0).findViewById(R.id.class1to10IndentValue);
        assertEquals("300", indented.getText().toString());
        assertFalse(indented.isEnabled());
    }

    /** Taps the "Egg Indent" tile (found with the dashboard's search) and returns the dialog's rows, one a phase. */
    private static RecyclerView openEggIndent(HMDashboardNewActivity dashboard) {
        ((SearchView) dashboard.findViewById(R.id.searchView)).setQuery("Egg Indent", false);
        RecyclerView tiles = dashboard.findViewById(R.id.recyclerView);
        waitFor(() -> laidOut(tiles, 1));
        tiles.getChildAt(0).findViewById(R.id.button).performClick();
        RecyclerView[] rows = new RecyclerView[1];
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && (rows[0] = ShadowDialog.getLatestDialog().findViewById(R.id.indentsDataRV)) != null
                && laidOut(rows[0], 2));
        return rows[0];
    }

    @Test
    public void chikkiClosingBalanceNeedsTheExpiryAnswerAndIsReadBack() {
        AppTestSupport.loginAs("hm1");
        // HMDashboardNewActivity's tile 95 starts the screen this way.
        Intent open = new Intent(AppTestSupport.app(), EggCBActivity.class).putExtra("module", "Chikki");
        EggCBActivity screen = start(open);
        waitFor(() -> !screen.Asyncdialog.isShowing());
        screen.findViewById(R.id.submit).performClick();
        assertEquals("Please enter closing balance quantity", alert());
        screen.closingBalance.setText("25");
        screen.findViewById(R.id.submit).performClick();
        assertEquals("Please select Is chikki expired?", alert());
        screen.chikkiYes.setChecked(true);
        screen.chikkiCountEt.setText("3");
        screen.findViewById(R.id.submit).performClick();
        assertEquals("Closing balance submitted successfully", alert());

        EggCBActivity again = start(open);
        waitFor(() -> again.closingBalance.getText().toString().equals("25"));
        assertTrue(((RadioButton) again.findViewById(R.id.chikkiYes)).isChecked());
        assertEquals("3", again.chikkiCountEt.getText().toString());
    }

    @Test
    public void eggVehicleShownAndItsTrackingPageOpened() {
        AppTestSupport.loginAs("hm1");
        // HMDashboardNewActivity's tile 145 starts the screen this way.
        start(new Intent(AppTestSupport.app(), EggLiveTrackingActivity.class));
        waitFor(() -> !FindersKt.onAllNodesWithText(compose, "AP16TX1234", false, false, false)
                .fetchSemanticsNodes(false, null).isEmpty());
        FindersKt.onNodeWithText(compose, "Riverside Poultry Suppliers", false, false, false).assertExists(null);

        // the tracking question is below the vehicle's details: scrolled to, then its button tapped
        ActionsKt.performScrollToNode(compose.onNode(FiltersKt.hasScrollToIndexAction(), false), FiltersKt.hasText("Live Tracking", true, false));
        ActionsKt.performSemanticsAction(compose.onNode(FiltersKt.hasClickAction().and(FiltersKt.isEnabled()), false),
                SemanticsActions.INSTANCE.getOnClick());
        Intent page = nextIntent();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        WebViewActivity tracking = start(page);
        String url = shadowOf((WebView) tracking.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/Tracking/EggTracking/AP16TX1234"));
    }

    /** Lays the list out at a phone's size (the dashboard's own layout gives it no height here). */
    private static boolean laidOut(RecyclerView list, int rows) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(19200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 19200);
        return list.getChildCount() == rows;
    }

    private static <T extends Activity> T start(Intent intent) {
        return AppTestSupport.start(intent);
    }

    private static Intent nextIntent() {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(AppTestSupport.app()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The text of the app's alert shown next, which is then closed. */
    private static String alert() {
        String message = AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS);
        ShadowDialog.getLatestDialog().dismiss();
        return message;
    }

    private static void waitFor(BooleanSupplier condition) {
        assertTrue("timed out, alert: " + AppTestSupport.alertText(), AppTestSupport.waitFor(condition, AppTestSupport.TIMEOUT_MS));
    }
}
