/*
 * Drives two supplier flows end to end under Robolectric, finding Compose nodes through a shared
 * Form helper built on an empty Compose rule. Each test logs in and clicks a dashboard button. It
 * then follows the activity the previous screen started: `next` reads the started Intent from the
 * shadow and builds that activity with the same Intent, so extras such as GodownId and MandalId
 * reach it as the app set them. A finished screen is paused, stopped and destroyed, and the
 * read-back steps rebuild it fresh from the saved Intent.
 */
package com.ap.imms.supplierModules;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.ap.imms.R;

import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Supplier godown registration and egg dispatch to Anganwadi centres: from the
 * supplier's dashboard through the dynamic form the stand-in server sends, to the submission and
 * the screens that read it back.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplierJobsTest {

    /**
     * The empty rule attaches to no activity of its own, so Compose lookups act on whichever
     * screen the test has built with Robolectric at that moment.
     */
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();
    /**
     * Form is built from the same rule, so it must be created from this field; it holds no
     * activity and works on whatever screen is current.
     */
    private final Form form = new Form(compose);

    @Test
    public void godownRegistrationIsSubmittedAndReadBack() {
        SupplierDashboard home = loginAs("supplier1");
        home.findViewById(R.id.godownRegistration).performClick();
        ActivityController<GodownRegistrationActivity> choose = next(home, GodownRegistrationActivity.class);

        form.waitForText("Select Godown");
        form.dropdown(0);
        form.click(form.text("Riverside North Egg Godown"));
        // The dropdown pick only records the started registration screen; reading that Intent lets
        // its class and extras be checked and then reused to build it.
        Intent open = shadowOf(choose.get()).getNextStartedActivity();
        assertEquals(NewGodownRegistrationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("G50101", open.getStringExtra("GodownId"));
        choose.pause().stop().destroy();

        // Built from the very Intent the chooser sent, so this screen receives GodownId G50101.
        ActivityController<NewGodownRegistrationActivity> godown = build(NewGodownRegistrationActivity.class, open);
        form.waitForText("Godown Address");
        form.text("Riverside North Egg Godown").assertExists(null);

        // A required answer left empty is refused with the question's name, and nothing is sent.
        godown.get().findViewById(R.id.updateBtn).performClick();
        form.waitForText("Please enter Godown Address");

        form.input("Address", "12 Market Road");
        form.input("Capacity", "400");
        form.input("Mobile number", "9876543210");
        // Every question is answered before the second press of the update button, which is
        // expected to succeed.
        form.pickDate();
        godown.get().findViewById(R.id.updateBtn).performClick();
        assertEquals("Godown registration details submitted successfully", alert());
        godown.pause().stop().destroy();

        // Opening the godown again shows what was submitted.
        build(NewGodownRegistrationActivity.class, open);
        // Waiting on the typed address shows the saved answers come back into the form, not just
        // the godown name carried by the Intent.
        form.waitForText("12 Market Road");
        form.text("9876543210").assertExists(null);
    }

    @Test
    public void eggDispatchIsSubmittedAndServedCentresLeaveTheList() {
        SupplierDashboard home = loginAs("supplier1");
        // The dashboard button's caption is checked before it is clicked.
        assertEquals("AWC Dispatch", text(home, R.id.AWCDispatch));
        home.findViewById(R.id.AWCDispatch).performClick();
        ActivityController<EggDispatchFilteringActivity> filter = next(home, EggDispatchFilteringActivity.class);
        Spinner phases = filter.get().findViewById(R.id.phaseSpinner);
        // The phase spinner gets its adapter only once its options arrive, so no selection is made
        // before then.
        waitUntil(() -> phases.getAdapter() != null);
        // each list, opened on "Select", is headed by what it chooses
        assertEquals("Phase", labelOf(filter.get().findViewById(R.id.phaseSpinner)));
        assertEquals("Godown name", labelOf(filter.get().findViewById(R.id.godownSpinner)));

        // Proceeding without a phase is refused.
        filter.get().findViewById(R.id.submitBtn).performClick();
        assertEquals("Please select Phase", alert());

        // Position 1 is the first real option; position 0 is the Select entry that the label
        // checks above relied on.
        select(phases, 1);
        select(filter.get().findViewById(R.id.godownSpinner), 1);
        // the rows run in the order they are answered: phase, godown, then the mandal row the godown shows
        ViewGroup rows = (ViewGroup) filter.get().findViewById(R.id.mandalsLayout).getParent();
        assertEquals(List.of(R.id.phasesLayout, R.id.godownsLayout, R.id.mandalsLayout),
                List.of(rows.getChildAt(1).getId(), rows.getChildAt(2).getId(), rows.getChildAt(3).getId()));
        assertEquals(View.VISIBLE, rows.getChildAt(3).getVisibility());
        select(filter.get().findViewById(R.id.mandalsSpinner), 1);
        filter.get().findViewById(R.id.submitBtn).performClick();
        Intent open = shadowOf(filter.get()).getNextStartedActivity();
        assertEquals(EggDispatchActivity.class.getName(), open.getComponent().getClassName());
        // The chosen mandal reaches the dispatch screen as the String extra MandalId.
        assertEquals("50101", open.getStringExtra("MandalId"));
        filter.pause().stop().destroy();

        ActivityController<EggDispatchActivity> dispatch = build(EggDispatchActivity.class, open);
        form.waitForText("Anganwadi Centres in this trip");
        dispatch.get().findViewById(R.id.submitBtn).performClick();
        form.waitForText("Please enter Vehicle Number");

        form.input("Vehicle number", "AP09AB1234");
        form.pickDate();
        form.open(form.text("Select Anganwadi centres"));
        // Both centres are ticked, so their indents add to 120 + 90 = 210, the egg count typed
        // below.
        form.check("AWC Riverside-1 (Indent 120 eggs)");
        form.check("AWC Riverside-2 (Indent 90 eggs)");
        form.click(form.text("OK"));
        form.input("Eggs", "210");

        // Two centres on the same route position are refused.
        form.input("Sequence of AWC Riverside-1", "1");
        form.input("Sequence of AWC Riverside-2", "1");
        dispatch.get().findViewById(R.id.submitBtn).performClick();
        assertEquals("Multiple schools should not have same route sequence value", alert());

        // Among nodes whose text is exactly "1", index 1 is taken as the second centre's sequence
        // box; it is cleared so it holds only the 2 typed next.
        TextActionsKt.performTextClearance(FindersKt.onAllNodesWithText(compose, "1", false, false, false).get(1));
        form.input("Sequence of AWC Riverside-2", "2");
        dispatch.get().findViewById(R.id.submitBtn).performClick();
        assertEquals("Egg dispatch details submitted successfully", alert());
        dispatch.pause().stop().destroy();

        // The next trip of the phase offers only the centre not yet served.
        build(EggDispatchActivity.class, open);
        form.waitForText("Anganwadi Centres in this trip");
        form.open(form.text("Select Anganwadi centres"));
        // Lakeside, not picked on the first trip, is offered, while Riverside-1, already
        // dispatched, is no longer shown.
        form.waitForText("AWC Lakeside (Indent 150 eggs)");
        assertFalse(form.shows("AWC Riverside-1"));
    }

    /**
     * Checks that the last started Intent targets the expected class, then builds that activity
     * from it; with no started activity the Intent is null and the call on it throws.
     */
    private <A extends Activity> ActivityController<A> next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return build(type, intent);
    }

    /**
     * Robolectric's setup() runs create, start, post-create, resume and visible, so the screen is
     * fully shown and its listeners attached on return.
     */
    private <A extends Activity> ActivityController<A> build(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * setSelection alone leaves the change posted; idling the main looper runs it, and the
     * listener is then called directly with the position also as the id, so the screen reacts at
     * once.
     */
    private void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        spinner.getOnItemSelectedListener().onItemSelected(spinner, spinner.getSelectedView(), position, position);
    }
}
