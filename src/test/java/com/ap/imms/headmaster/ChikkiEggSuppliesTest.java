/*
 * Exercises the headmaster's egg and chikki supply screens under Robolectric, with shadowed
 * barcode and camera devices so that a QR scan can be fed in. Most tests log in and start a screen
 * directly with the Intent its dashboard tile would send, then wait for its data and submit first
 * a wrong value and then a right one. They then reopen the screen to read the stored value back,
 * often finding it locked. The empty Compose rule attaches to whichever Compose screen is started
 * later, and the live-tracking tests query that screen through semantics nodes. Shared helpers
 * build the chikki QR payload and open the egg indent dialog through the dashboard's search.
 */
package com.ap.imms.headmaster;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.widget.SearchView;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.BarcodeDevice;
import com.ap.imms.R;
import com.ap.imms.helper.Common;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * HM egg / chikki supplies: chikki receipt by phase and its voucher, also a junior college's, the
 * older egg / chikki screens, the egg indent dialog of the HM dashboard, the chikki closing
 * balance and the egg vehicle's live tracking.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BarcodeDevice.class, BarcodeDevice.Camera.class})
public class ChikkiEggSuppliesTest {

    // An empty rule launches no activity of its own; it lets the tests find and act on the Compose
    // nodes of EggLiveTrackingActivity once start has launched it.
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    @Test
    public void chikkiReceiptOfAPhaseScannedSubmittedAndReadBack() {
        loginAs("hm1");
        // HMDashboardNewActivity's tile 94 starts the screen this way.
        ChikkiIndentPhasesNewActivity phases = start(ChikkiIndentPhasesNewActivity.class);
        RecyclerView list = phases.findViewById(R.id.recyclerView);
        // Waits until layout shows three phase rows; the second row, Phase II, is the one opened.
        waitUntil(() -> layout(list).getChildCount() == 3);
        assertEquals("Phase II", text(list.getChildAt(1), R.id.phase));
        assertEquals("September 2024", text(list.getChildAt(1), R.id.monthYear));
        list.getChildAt(1).findViewById(R.id.phase).performClick();
        // Tapping a phase sends an Intent rather than giving a running screen, so the Intent is
        // captured, started by hand and kept for reopening the same receipt later.
        Intent open = nextIntent(TIMEOUT_MS);
        ChikkiIndentNewActivity receipt = start(open);

        waitUntil(() -> text(receipt, R.id.supplierName).equals("Riverside Chikki Works"));
        assertEquals("2316", text(receipt, R.id.eggsRequired));
        assertEquals("Total Chikki", labelOf(receipt.findViewById(R.id.eggsRequired)));
        assertFalse(receipt.findViewById(R.id.allotedER).isShown());
        // Scan: the supplier's QR code of the school, phase, this month and chikki (C), held up to the camera
        BarcodeDevice.scan(receipt, chikkiCode("1"), chikkiCode("2"));
        // After the scan, the supplied field holds 120, the REQ_QTY that every chikkiCode payload
        // carries.
        assertEquals("120", text(receipt, R.id.suppliedQty));

        set(receipt, R.id.suppliedQty, "");
        assertEquals("Please enter the Chikki quantity for Class 1-10", submit(receipt, R.id.submitER));
        set(receipt, R.id.suppliedQty, "118");
        // The voucher button stays hidden until the first receipt is saved; it appears only on the
        // reopened screen.
        assertEquals(View.GONE, receipt.findViewById(R.id.voucher).getVisibility());
        assertEquals("Chikki receipt submitted successfully", submit(receipt, R.id.submitER));
        // yes answers the dialog that follows the success message, before the screen is reopened.
        yes();

        // Reopening the same Intent shows 118 read back, the already-submitted notice, an Update
        // button and the voucher button.
        ChikkiIndentNewActivity again = start(open);
        waitUntil(() -> text(again, R.id.suppliedQty).equals("118"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.alreadySubmitted).getVisibility());
        assertEquals("Update", text(again, R.id.submitER));
        assertEquals(View.VISIBLE, again.findViewById(R.id.voucher).getVisibility());
        assertEquals("Confirm & Generate Voucher for Class 1-10", text(again, R.id.voucher));
        // a phase whose chikkis carry an expiry date shows its date field, which says what is picked there
        ChikkiIndentNewActivity expiring = start(new Intent(open).putExtra("ExpiryDateFlag", "Y"));
        assertEquals("Expiry Date", hint(expiring, R.id.expiryDateTv));
    }

    @Test
    public void juniorCollegeChikkiReceiptOfClass11to12AndItsVoucherDownloaded() throws Exception {
        // Logs in as a junior college user and opens its MDM page; the fifth module row leads to
        // the chikki phases.
        Activity dashboard = open(loginAs("jrc1"), R.id.jrCollegeMDM);
        row(dashboard.findViewById(R.id.dashboardModulesRv), 4).findViewById(R.id.button).performClick();
        ChikkiIndentPhasesNewActivity phases = next(TIMEOUT_MS);
        row(phases.findViewById(R.id.recyclerView), 0).findViewById(R.id.phase).performClick();
        Intent open = nextIntent(TIMEOUT_MS);
        ChikkiIndentNewActivity receipt = start(open);
        waitUntil(() -> text(receipt, R.id.supplierName).equals("Colony Chikki Makers"));
        // For this school the Class 1-10 block is gone, so the first submit asks for the Class
        // 11-12 quantity instead.
        assertEquals(View.GONE, receipt.findViewById(R.id.class1to10Layout).getVisibility());
        assertFalse(receipt.findViewById(R.id.suppliedQty).isShown());
        assertEquals("Please enter the Chikki quantity for Class 11-12", submit(receipt, R.id.submitER));
        set(receipt, R.id.suppliedQtyFor11to12, "60");
        assertEquals("Chikki receipt submitted successfully", submit(receipt, R.id.submitER));
        yes();

        // the voucher of the received Class 11-12 chikkis: made from the receipt, downloaded, acknowledged, then locked
        ChikkiIndentNewActivity again = start(open);
        waitUntil(() -> text(again, R.id.suppliedQtyFor11to12).equals("60"));
        assertEquals("Confirm & Generate Voucher for Class 11-12", text(again, R.id.voucher11to12));
        assertEquals(View.VISIBLE, again.findViewById(R.id.voucher11to12).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.voucher).getVisibility());
        // Clicking the Class 11-12 voucher writes a file that downloaded returns as text; it must
        // start with the PDF header, name the 60 received and leave out Class 1-10.
        again.findViewById(R.id.voucher11to12).performClick();
        String voucher = downloaded();
        assertTrue(voucher, voucher.startsWith("%PDF") && voucher.contains("Class 11-12 received 60") && !voucher.contains("Class 1-10"));
        assertEquals("Voucher downloaded successfully.", awaitAlert(TIMEOUT_MS));
        // A third start shows the button renamed to Re-Download and the quantity field disabled.
        ChikkiIndentNewActivity locked = start(open);
        waitUntil(() -> text(locked, R.id.voucher11to12).equals("Re-Download Voucher for Class 11-12"));
        assertFalse(locked.findViewById(R.id.suppliedQtyFor11to12).isEnabled());
    }

    /** The supplier's QR code of 120 chikkis for the school, the phase and this month. */
    private static String chikkiCode(String phase) {
        // Builds a JSON object by string concatenation from Common.getSchoolId(), the given phase,
        // the current full English month name and four-digit year in the US locale, flag C and
        // quantity 120, so every payload shares the month, year, flag and quantity and differs
        // only in PHASE.
        return "{\"SCHOOL_ID\":\"" + Common.getSchoolId() + "\",\"PHASE\":\"" + phase + "\",\"MONTH\":\""
                + new SimpleDateFormat("MMMM", Locale.US).format(new Date()) + "\",\"YEAR\":\""
                + new SimpleDateFormat("yyyy", Locale.US).format(new Date()) + "\",\"FLAG\":\"C\",\"REQ_QTY\":\"120\"}";
    }

    @Test
    public void olderEggAndChikkiScreensShowTheSchoolsSupply() {
        // Checks only that each older screen loads: the two phase screens show Phase 1 and a
        // Generate Voucher button, and the two receipt screens show their supplier.
        loginAs("hm1");
        EggIndentPhasesActivity eggPhases = start(EggIndentPhasesActivity.class);
        waitUntil(() -> text(eggPhases, R.id.phase1).equals("Phase 1(Phase I)"));
        assertEquals("Generate Voucher", text(eggPhases, R.id.voucher));
        ChikkiIndentPhasesActivity chikkiPhases = start(ChikkiIndentPhasesActivity.class);
        waitUntil(() -> text(chikkiPhases, R.id.phase1).equals("Phase 1(Phase I)"));
        assertEquals("Generate Voucher", text(chikkiPhases, R.id.voucher));
        EggsReceiptActivity eggs = start(EggsReceiptActivity.class);
        waitUntil(() -> text(eggs, R.id.supplierName).equals("Riverside Poultry Suppliers"));
        ChikkiIndentActivity chikki = start(ChikkiIndentActivity.class);
        waitUntil(() -> text(chikki, R.id.supplierName).equals("Riverside Chikki Works"));
    }

    @Test
    public void eggIndentDialogNeedsEveryPhaseAndIsReadBack() {
        Activity home = loginAs("hm1");
        // Opens MDM from the home screen and then the HM module, reaching the dashboard whose
        // search finds the Egg Indent tile.
        HMDashboardNewActivity dashboard = open(open(home, R.id.mdm), R.id.hmModule);

        RecyclerView rows = openEggIndent(dashboard);
        ((EditText) rows.getChildAt(0).findViewById(R.id.class1to10IndentValue)).setText("300");
        Dialog indent = ShadowDialog.getLatestDialog();
        // as JrCollegeDashboard's dialog: no phase name is fetched for the header (not "null")
        assertEquals("Please conform the Indent value of ", text(indent, R.id.heading_txt));
        assertEquals("Please enter Class 1-10 indent value for Week 2", submit(indent, R.id.submit_eggind));
        EditText weekTwo = rows.getChildAt(1).findViewById(R.id.class1to10IndentValue);
        weekTwo.setText("700");
        // 700 is over the cap of 600 that the message states, while 310 is accepted.
        assertEquals("Indent value for Class 1-10 should not be greater than 600", submit(indent, R.id.submit_eggind));
        weekTwo.setText("310");
        assertEquals("Indent submitted successfully", submit(indent, R.id.submit_eggind));
        yes();
        // After the success message and yes, the dialog has closed; reopening it shows the first
        // row's 300 back, disabled.
        assertFalse(indent.isShowing());

        RecyclerView again = openEggIndent(dashboard);
        EditText indented = again.getChildAt(0).findViewById(R.id.class1to10IndentValue);
        assertEquals("300", indented.getText().toString());
        assertFalse(indented.isEnabled());
    }

    /** Taps the "Egg Indent" tile (found with the dashboard's search) and returns the dialog's rows, one a phase. */
    private static RecyclerView openEggIndent(HMDashboardNewActivity dashboard) {
        ((SearchView) dashboard.findViewById(R.id.searchView)).setQuery("Egg Indent", false);
        // Setting the query filters the tiles down to one before that tile's button is clicked.
        RecyclerView tiles = dashboard.findViewById(R.id.recyclerView);
        waitUntil(() -> layout(tiles).getChildCount() == 1);
        tiles.getChildAt(0).findViewById(R.id.button).performClick();
        // A one-element array lets the lambda keep the rows it finds, since a lambda cannot assign
        // a local variable; the wait ends only when the newest dialog exists, holds indentsDataRV
        // and has laid out two rows.
        RecyclerView[] rows = new RecyclerView[1];
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && (rows[0] = ShadowDialog.getLatestDialog().findViewById(R.id.indentsDataRV)) != null
                && layout(rows[0]).getChildCount() == 2);
        return rows[0];
    }

    @Test
    public void chikkiClosingBalanceNeedsTheExpiryAnswerAndIsReadBack() {
        loginAs("hm1");
        // HMDashboardNewActivity's tile 95 starts the screen this way.
        Intent open = new Intent(app(), EggCBActivity.class).putExtra("module", "Chikki");
        EggCBActivity screen = start(open);
        // The screen's fields are used only after its Asyncdialog has closed.
        waitUntil(() -> !screen.Asyncdialog.isShowing());
        assertEquals("Please enter closing balance quantity", submit(screen, R.id.submit));
        // Values go through the activity's own fields rather than set(); a closing balance alone
        // is refused until the expiry question is answered.
        screen.closingBalance.setText("25");
        assertEquals("Please select Is chikki expired?", submit(screen, R.id.submit));
        assertEquals("Is chikki expired?", text(screen, R.id.chikkiTv));
        assertEquals("Expired chikki count", text(screen, R.id.chikkiCountTV));
        screen.chikkiYes.setChecked(true);
        // Answering yes also needs an expired count, which is 3 here.
        screen.chikkiCountEt.setText("3");
        assertEquals("Closing balance submitted successfully", submit(screen, R.id.submit));

        // The reopened screen restores 25, the yes radio button and the count of 3.
        EggCBActivity again = start(open);
        waitUntil(() -> again.closingBalance.getText().toString().equals("25"));
        assertTrue(((RadioButton) again.findViewById(R.id.chikkiYes)).isChecked());
        assertEquals("3", again.chikkiCountEt.getText().toString());
        // Tile 93 opens the same screen for eggs, which has no expiry question.
        EggCBActivity eggs = start(new Intent(app(), EggCBActivity.class).putExtra("module", "Eggs"));
        assertFalse(eggs.chikkiYes.isShown() || eggs.chikkiCountEt.isShown());
    }

    @Test
    public void eggVehicleShownAndItsTrackingPageOpened() {
        loginAs("hm1");
        // HMDashboardNewActivity's tile 145 starts the screen this way.
        start(EggLiveTrackingActivity.class);
        // Waits for a Compose node showing the vehicle number; the three false arguments turn off
        // substring, case-insensitive and unmerged-tree matching, and fetchSemanticsNodes(false,
        // …) returns an empty list instead of failing while no Compose root exists yet.
        waitUntil(() -> !FindersKt.onAllNodesWithText(compose, "AP16TX1234", false, false, false)
                .fetchSemanticsNodes(false, null).isEmpty());
        FindersKt.onNodeWithText(compose, "Riverside Poultry Suppliers", false, false, false).assertExists(null);

        // the tracking question is below the vehicle's details: scrolled to, then its button tapped
        ActionsKt.performScrollToNode(compose.onNode(FiltersKt.hasScrollToIndexAction(), false), FiltersKt.hasText("Live Tracking", true, false));
        // onNode needs exactly one enabled clickable node, so any other such node on the screen
        // would make this step fail.
        ActionsKt.performSemanticsAction(compose.onNode(FiltersKt.hasClickAction().and(FiltersKt.isEnabled()), false),
                SemanticsActions.INSTANCE.getOnClick());
        // The tap sends an Intent for WebViewActivity, which is then started so the URL its
        // WebView last loaded can be read; that URL ends in the vehicle number.
        Intent page = nextIntent(TIMEOUT_MS);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        WebViewActivity tracking = start(page);
        String url = shadowOf((WebView) tracking.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/Tracking/EggTracking/AP16TX1234"));
    }

    @Test
    public void eggIndentSubmittedOfflineSaysSoAndStaysOpen() {
        // Logs in as hm3 and fills both rows with values the earlier test accepted, so the refusal
        // can only come from the network.
        Activity home = loginAs("hm3");
        HMDashboardNewActivity dashboard = open(open(home, R.id.mdm), R.id.hmModule);
        RecyclerView rows = openEggIndent(dashboard);
        ((EditText) rows.getChildAt(0).findViewById(R.id.class1to10IndentValue)).setText("300");
        ((EditText) rows.getChildAt(1).findViewById(R.id.class1to10IndentValue)).setText("310");
        Dialog indent = ShadowDialog.getLatestDialog();
        // offline hands back a NetworkInfo, which online takes to restore the connection.
        NetworkInfo network = offline();
        assertEquals("Please Turn On Internet and try again", submit(indent, R.id.submit_eggind));
        online(network);
        // The refusal leaves the indent dialog showing.
        assertTrue(indent.isShowing());
    }

    @Test
    public void eggVehicleTrackingButtonShowsItsLabel() {
        loginAs("hm1");
        start(EggLiveTrackingActivity.class);
        waitUntil(() -> !FindersKt.onAllNodesWithText(compose, "AP16TX1234", false, false, false)
                .fetchSemanticsNodes(false, null).isEmpty());
        ActionsKt.performScrollToNode(compose.onNode(FiltersKt.hasScrollToIndexAction(), false), FiltersKt.hasText("Live Tracking", true, false));
        // the question's button is tapped through its label
        ActionsKt.performClick(FindersKt.onNodeWithText(compose, "Click Here", false, false, false));
        // Clicking the node found by its Click Here text reaches the same WebViewActivity as the
        // semantics click in the earlier test.
        assertEquals(WebViewActivity.class.getName(), nextIntent(TIMEOUT_MS).getComponent().getClassName());
    }
}
