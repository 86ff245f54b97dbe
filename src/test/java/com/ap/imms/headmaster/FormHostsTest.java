package com.ap.imms.headmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.SemanticsNodeInteractionCollection;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;

import com.ap.imms.AppTestSupport;
import com.ap.imms.BarcodeDevice;
import com.ap.imms.R;
import com.google.mlkit.common.sdkinternal.MlKitContext;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HM hosts of the dynamic form: job 49 Yogandhra breakfast (NewDashboard card), job 25 rice
 * receipt with OTP (HMDashboardNewActivity tile 147) and job 26 the fine-rice bag scanner
 * (NewDashboard 'MDM Fine Rice' card; the bag's QR code is read by the test's BarcodeDevice). On a
 * phone-sized screen: on Robolectric's default 320x470 one the headers leave the form a list with
 * no height, which a list scroll cannot move through.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp", shadows = {BarcodeDevice.Scanning.class, BarcodeDevice.CameraFrame.class})
public class FormHostsTest {

    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    /** The Yogandhra card of NewDashboard starts the screen this way. */
    private static ActivityController<YogandhraBreakfastActivity> openYogandhraCard() {
        return Robolectric.buildActivity(YogandhraBreakfastActivity.class,
                new Intent(AppTestSupport.app(), YogandhraBreakfastActivity.class)).setup();
    }

    @Test
    public void yogandhraBreakfastRequiredAnswerRefusedThenSubmittedAndReadBack() {
        AppTestSupport.loginAs("hm1");
        ActivityController<YogandhraBreakfastActivity> card = openYogandhraCard();
        YogandhraBreakfastActivity screen = card.get();
        waitForText("Date of Yogandhra session");
        screen.findViewById(R.id.submitBtn).performClick();
        waitForText("Please enter Date of Yogandhra session");

        pickDate();
        TextActionsKt.performTextInput(text("Students attended"), "40");
        click(FindersKt.onAllNodesWithText(compose, "Dropdown", false, false, false).get(0));
        click(text("Upma"));
        TextActionsKt.performTextInput(text("Students given breakfast"), "38");
        screen.findViewById(R.id.submitBtn).performClick();
        assertEquals("Yogandhra breakfast details submitted successfully", alert());
        card.pause().stop().destroy();

        YogandhraBreakfastActivity again = openYogandhraCard().get();
        waitForText("38");
        text("Upma").assertExists(null);
        assertEquals(View.GONE, again.findViewById(R.id.submitBtn).getVisibility());
    }

    @Test
    public void riceReceiptNeedsAadhaarThenIsConfirmedWithOtpAndTheMonthLeavesTheList() {
        AppTestSupport.loginAs("hm1");
        AppTestSupport.start(new Intent(AppTestSupport.app(), MDMRiceReceiptActivity.class));
        assertEquals("Please update Aadhaar Details", alert());

        // The HM's Aadhaar goes on record through the school information screen, which then opens the receipt.
        SchoolInformationActivity school = AppTestSupport.start(new Intent(AppTestSupport.app(), SchoolInformationActivity.class));
        AppTestSupport.waitFor(() -> false, 1500);
        school.findViewById(R.id.update).performClick();
        set(school, R.id.headMaster, "K. Ramesh");
        set(school, R.id.phoneNo, "9000000001");
        EditText aadhaar = school.findViewById(R.id.taggedUId);
        for (char c : "234567890124".toCharArray()) {
            aadhaar.getText().insert(Math.max(aadhaar.getSelectionStart(), 0), String.valueOf(c));
        }
        assertEquals("School details updated successfully", submit(school, R.id.submit));
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Intent open = shadowOf(school).getNextStartedActivity();
        MDMRiceReceiptActivity receipt = AppTestSupport.start(open);
        selectMonth(receipt, "November");

        // Submit shows once the acknowledging person is chosen; the empty date is then refused.
        open(FindersKt.onAllNodesWithText(compose, "Dropdown", false, false, false).get(0));
        click(text("Headmaster K. Ramesh"));
        receipt.findViewById(R.id.submitBtn).performClick();
        waitForText("Please enter Date of receipt");
        pickDate();
        open(text("Select commodities"));
        check("Fine rice-12");
        check("Dal-3");
        click(text("OK"));
        receipt.findViewById(R.id.submitBtn).performClick();
        RiceReceiptSubmissionActivity bags = AppTestSupport.start(shadowOf(receipt).getNextStartedActivity());

        // 12 rice bags (dal is not counted), none with a QR tag: the OTP is sent at once.
        set(bags, R.id.having_qr_code, "0");
        assertEquals("12", ((TextView) bags.findViewById(R.id.not_having_qr_code)).getText().toString());
        ShadowDialog.reset();
        bags.findViewById(R.id.next_btn).performClick();
        Matcher otp = Pattern.compile("OTP (\\d{6}) sent to Headmaster K. Ramesh")
                .matcher(AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS));
        assertTrue(otp.find());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        set(bags, R.id.otp_et, otp.group(1));
        assertEquals("Rice receipt details submitted successfully", submit(bags, R.id.submit_btn));
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();

        // Back on the receipt screen only December is still to be received.
        MDMRiceReceiptActivity again = AppTestSupport.start(shadowOf(bags).getNextStartedActivity());
        Spinner months = selectYear(again);
        assertEquals(2, months.getAdapter().getCount());
        assertTrue(months.getAdapter().getItem(1).toString().contains("December"));
    }

    @Test
    public void fineRiceBagScannedShowsItsDetailsAndAnUnknownCodeIsRefused() {
        AppTestSupport.loginAs("hm1");
        // what ML Kit's start-up provider does in the app's process
        MlKitContext.initializeIfNeeded(AppTestSupport.app());
        FineRiceQRCodeDetailActivity scanner = AppTestSupport.start(new Intent(AppTestSupport.app(), FineRiceQRCodeDetailActivity.class));
        assertEquals("Fine Rice Scan QR Code ", ((TextView) scanner.findViewById(R.id.hmHeader)).getText().toString());
        BarcodeDevice.show("FRB2026110001");
        waitForText("Sri Lakshmi Rice Mill");
        text("LOT-26-0412").assertExists(null);

        scanner.findViewById(R.id.rescan).performClick();
        BarcodeDevice.show("FRB2026119999");
        assertEquals("Invalid QR Code FRB2026119999", alert());
    }

    private Spinner selectYear(MDMRiceReceiptActivity screen) {
        Spinner years = screen.findViewById(R.id.yearSpinner);
        AppTestSupport.waitFor(() -> years.getAdapter() != null, AppTestSupport.TIMEOUT_MS);
        select(years, 1);
        return screen.findViewById(R.id.monthSpinner);
    }

    private void selectMonth(MDMRiceReceiptActivity screen, String month) {
        Spinner months = selectYear(screen);
        assertTrue(months.getAdapter().getItem(1).toString().contains(month));
        select(months, 1);
    }

    private void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void set(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String submit(Activity screen, int id) {
        ShadowDialog.reset();
        screen.findViewById(id).performClick();
        return AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS);
    }

    private String alert() {
        String message = AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS);
        ShadowDialog.getLatestDialog().dismiss();
        return message;
    }

    private SemanticsNodeInteraction text(String text) {
        waitForText(text);
        return FindersKt.onNodeWithText(compose, text, false, false, false);
    }

    private void click(SemanticsNodeInteraction node) {
        ActionsKt.performClick(node);
        compose.waitForIdle();
    }

    /** Opens a picker field (date, multi-select) through its click action, as a tap on the field does. */
    private void open(SemanticsNodeInteraction field) {
        ActionsKt.performSemanticsAction(field, SemanticsActions.INSTANCE.getOnClick());
        compose.waitForIdle();
    }

    /** Confirms the date picker the date field opens (today's date). */
    private void pickDate() {
        open(text("dd/MM/yyyy"));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        compose.waitForIdle();
    }

    /** Ticks the checkbox drawn in the same row as an option of the multi-select dialog. */
    private void check(String option) {
        Rect label = text(option).fetchSemanticsNode(null).getBoundsInRoot();
        SemanticsNodeInteractionCollection boxes = compose.onAllNodes(FiltersKt.isToggleable(), false);
        for (int i = 0; i < boxes.fetchSemanticsNodes(false, null).size(); i++) {
            Rect box = boxes.get(i).fetchSemanticsNode(null).getBoundsInRoot();
            if (box.getTop() < label.getBottom() && label.getTop() < box.getBottom()) {
                click(boxes.get(i));
                return;
            }
        }
        throw new AssertionError("no checkbox beside " + option);
    }

    /** Waits for a node containing the text, scrolling the form's list to it as a user would. */
    private void waitForText(String text) {
        assertTrue("no " + text, AppTestSupport.waitFor(() -> {
            if (!FindersKt.onAllNodesWithText(compose, text, true, false, false).fetchSemanticsNodes(false, null).isEmpty()) {
                return true;
            }
            if (compose.onAllNodes(FiltersKt.hasScrollToIndexAction(), false).fetchSemanticsNodes(false, null).size() == 1) {
                try {
                    ActionsKt.performScrollToNode(compose.onNode(FiltersKt.hasScrollToIndexAction(), false),
                            FiltersKt.hasText(text, true, false));
                } catch (AssertionError notYet) {
                    return false;
                }
            }
            return !FindersKt.onAllNodesWithText(compose, text, true, false, false).fetchSemanticsNodes(false, null).isEmpty();
        }, AppTestSupport.TIMEOUT_MS));
    }
}
