package com.ap.imms.supplierModules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import com.ap.imms.AppTestSupport;
import com.ap.imms.R;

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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * Supplier jobs 63 (godown registration) and 64 (egg dispatch to Anganwadi centres): from the
 * supplier's dashboard through the dynamic form the stand-in server sends, to the submission and
 * the screens that read it back.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplierJobsTest {

    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    @Test
    public void godownRegistrationIsSubmittedAndReadBack() {
        SupplierDashboard home = AppTestSupport.loginAs("supplier1");
        home.findViewById(R.id.godownRegistration).performClick();
        ActivityController<GodownRegistrationActivity> choose = next(home, GodownRegistrationActivity.class);

        waitForText("Select Godown");
        click(FindersKt.onAllNodesWithText(compose, "Dropdown", false, false, false).get(0));
        click(text("Riverside North Egg Godown"));
        Intent open = shadowOf(choose.get()).getNextStartedActivity();
        assertEquals(NewGodownRegistrationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("G50101", open.getStringExtra("GodownId"));
        choose.pause().stop().destroy();

        ActivityController<NewGodownRegistrationActivity> form = build(NewGodownRegistrationActivity.class, open);
        waitForText("Godown Address");
        text("Riverside North Egg Godown").assertExists(null);

        // A required answer left empty is refused with the question's name, and nothing is sent.
        form.get().findViewById(R.id.updateBtn).performClick();
        waitForText("Please enter Godown Address");

        TextActionsKt.performTextInput(text("Address"), "12 Market Road");
        TextActionsKt.performTextInput(text("Capacity"), "400");
        TextActionsKt.performTextInput(text("Mobile number"), "9876543210");
        pickDate();
        form.get().findViewById(R.id.updateBtn).performClick();
        assertEquals("Godown registration details submitted successfully", waitForAlert());
        form.pause().stop().destroy();

        // Opening the godown again shows what was submitted.
        build(NewGodownRegistrationActivity.class, open);
        waitForText("12 Market Road");
        text("9876543210").assertExists(null);
    }

    @Test
    public void eggDispatchIsSubmittedAndServedCentresLeaveTheList() {
        SupplierDashboard home = AppTestSupport.loginAs("supplier1");
        home.findViewById(R.id.AWCDispatch).performClick();
        ActivityController<EggDispatchFilteringActivity> filter = next(home, EggDispatchFilteringActivity.class);
        Spinner phases = filter.get().findViewById(R.id.phaseSpinner);
        waitFor(() -> phases.getAdapter() != null);

        // Proceeding without a phase is refused.
        filter.get().findViewById(R.id.submitBtn).performClick();
        assertEquals("Please select Phase", waitForAlert());

        select(phases, 1);
        select(filter.get().findViewById(R.id.godownSpinner), 1);
        select(filter.get().findViewById(R.id.mandalsSpinner), 1);
        filter.get().findViewById(R.id.submitBtn).performClick();
        Intent open = shadowOf(filter.get()).getNextStartedActivity();
        assertEquals(EggDispatchActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("50101", open.getStringExtra("MandalId"));
        filter.pause().stop().destroy();

        ActivityController<EggDispatchActivity> dispatch = build(EggDispatchActivity.class, open);
        waitForText("Anganwadi Centres in this trip");
        dispatch.get().findViewById(R.id.submitBtn).performClick();
        waitForText("Please enter Vehicle Number");

        TextActionsKt.performTextInput(text("Vehicle number"), "AP09AB1234");
        pickDate();
        open(text("Select Anganwadi centres"));
        check("AWC Riverside-1 (Indent 120 eggs)");
        check("AWC Riverside-2 (Indent 90 eggs)");
        click(text("OK"));
        TextActionsKt.performTextInput(text("Eggs"), "210");

        // Two centres on the same route position are refused.
        TextActionsKt.performTextInput(text("Sequence of AWC Riverside-1"), "1");
        TextActionsKt.performTextInput(text("Sequence of AWC Riverside-2"), "1");
        dispatch.get().findViewById(R.id.submitBtn).performClick();
        assertEquals("Multiple schools should not have same route sequence value", waitForAlert());

        TextActionsKt.performTextClearance(FindersKt.onAllNodesWithText(compose, "1", false, false, false).get(1));
        TextActionsKt.performTextInput(text("Sequence of AWC Riverside-2"), "2");
        dispatch.get().findViewById(R.id.submitBtn).performClick();
        assertEquals("Egg dispatch details submitted successfully", waitForAlert());
        dispatch.pause().stop().destroy();

        // The next trip of the phase offers only the centre not yet served.
        build(EggDispatchActivity.class, open);
        waitForText("Anganwadi Centres in this trip");
        open(text("Select Anganwadi centres"));
        waitForText("AWC Lakeside (Indent 150 eggs)");
        assertTrue(FindersKt.onAllNodesWithText(compose, "AWC Riverside-1", true, false, false)
                .fetchSemanticsNodes(false, null).isEmpty());
    }

    private <A extends Activity> ActivityController<A> next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return build(type, intent);
    }

    private <A extends Activity> ActivityController<A> build(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The node showing exactly this text, scrolled into view first when it is in the form's list. */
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

    private void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        spinner.getOnItemSelectedListener().onItemSelected(spinner, spinner.getSelectedView(), position, position);
    }

    /** Confirms the date picker the date field opens (today's date). */
    private void pickDate() {
        open(text("dd/MM/yyyy"));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        compose.waitForIdle();
    }

    /** The text of the app's alert dialog shown next, which is then closed. */
    private String waitForAlert() {
        String message = AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS);
        ShadowDialog.getLatestDialog().dismiss();
        return message;
    }

    /**
     * Waits for a node whose text contains the given text (a required question's name ends in
     * " *"), scrolling the form's list to it as a user would.
     */
    private void waitForText(String text) {
        waitFor(() -> {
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
        });
    }

    /** Runs the main looper (server replies arrive through it) until the condition holds. */
    private void waitFor(BooleanSupplier condition) {
        assertTrue("timed out", AppTestSupport.waitFor(condition, AppTestSupport.TIMEOUT_MS));
    }
}
