/*
 * Drives the MEO's and the DEO's cleaning chemicals screens through the login, the dashboard
 * cards, the year, phase and Anganwadi spinners and the item lists. Each test checks the refusal
 * messages, then the submission, and reads the data back from the test server. The helpers share
 * one pattern: wait until an adapter holds an exact count, pick its last entry, then let the
 * looper run. The tests rely on the server keeping what the MEO submitted across logins, which is
 * how the DEO's approval screen finds the MEO's rows. One test changes that stored submission
 * directly.
 */
package com.ap.imms.cleaningChemicals;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The MEO's cleaning chemicals, plastic accessories and gloves receipt (SSMS card), an Anganwadi's cleaning chemicals (DashBoard card) and the DEO approving a mandal's chemicals. */
@RunWith(RobolectricTestRunner.class)
public class CleaningChemicalsTest {

    /**
     * Waits for an adapter with exactly count entries, then selects the last one: count 2 selects
     * position 1. Idling afterwards lets the selection's load run.
     */
    private static void pick(Activity screen, int spinnerId, int count) {
        Spinner spinner = screen.findViewById(spinnerId);
        waitUntil(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == count);
        spinner.setSelection(count - 1);
        idle(300);
    }

    /**
     * Waits for exactly count rows before laying the list out, so row lookups see bound children.
     */
    private static RecyclerView rows(Activity screen, int count) {
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count);
        return layout(rows);
    }

    /** The screen's item list, as laid out on the screen, shows rows (below the phase's fields it had no height left). */
    private static void listShown(Activity screen) {
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // Both conditions are needed: a list with no height lays out no children even when its
        // adapter is full.
        waitUntil(() -> rows.getHeight() > 0 && rows.getChildCount() > 0);
    }

    private static RecyclerView meoChemicals(Activity programme) {
        // The same id appears twice: once for the card on the SSMS screen, then once for the
        // chemicals entry on the menu it opens.
        Activity screen = open(open(programme, R.id.cleaningChemicals), R.id.cleaningChemicals);
        assertTrue(!screen.findViewById(R.id.submit).isShown()); // no Submit before a phase's items are shown
        // Year and phase each have two entries here, so the second of each is chosen.
        pick(screen, R.id.yearsSpinner, 2);
        pick(screen, R.id.phaseSpinner, 2);
        listShown(screen);
        return rows(screen, 2);
    }

    @Test
    public void meoEntersTheChemicalsReceivedWithinTheIndentAndTheDeoApprovesThem() {
        Activity programme = open(loginAs("meo1"), R.id.ssms);
        RecyclerView rows = meoChemicals(programme);
        Activity screen = (Activity) rows.getContext();
        // An empty form is refused at the first missing field, which is Phenyl's 5-litre count.
        assertEquals("Please enter the number of 5 liter bottles/cans for Phenyl", submit(screen, R.id.submit));
        assertTrue(numeric(row(rows, 0), R.id.ltr5Cans) && numeric(row(rows, 0), R.id.ltr1cans)); // a letter typed crashed the running totals
        set(row(rows, 0), R.id.ltr5Cans, "5");
        set(row(rows, 0), R.id.ltr1cans, "10");
        set(row(rows, 1), R.id.ltr5Cans, "2");
        set(row(rows, 1), R.id.ltr1cans, "8");
        // 5 cans exceed Phenyl's indent while 3 below do not, so the same form is refused and then
        // accepted.
        assertEquals("Received number of 5 liter bottles/cans for Phenyl should not be greater than Indent", submit(screen, R.id.submit));
        set(row(rows, 0), R.id.ltr5Cans, "3");
        assertEquals("Submitted successfully", submit(screen, R.id.submit));
        assertEquals("5 Liter Bottles/Cans (Total)", labelOf(screen.findViewById(R.id.ltr5cansTotal)));

        // Opening the screen again reloads from the server, proving the 3 was stored rather than
        // just left on screen.
        assertEquals("3", text(row(meoChemicals(programme), 0), R.id.ltr5Cans));

        // the district's DEO, from the card NewDashboard keeps hidden, approves the mandal's rows
        Activity mandals = open(open(loginAs("deo1"), R.id.ssms), R.id.cleaningChemicalsDEO);
        // Two mandal rows are listed.
        RecyclerView list = rows(mandals, 2);
        assertEquals("Pending", text(row(list, 0), R.id.status));
        assertEquals(0, ((android.view.ViewGroup) row(list, 0).findViewById(R.id.linear)).getChildCount());   // no 'Linear' placeholder
        // Tapping a mandal row opens its approval screen, which next picks up.
        row(list, 0).findViewById(R.id.linearLayout).performClick();
        Activity approval = next(TIMEOUT_MS);
        RecyclerView chemicals = rows(approval, 2);
        assertEquals("Phenyl", text(row(chemicals, 0), R.id.description));
        assertEquals("3", text(row(chemicals, 0), R.id.ltr5Cans));
        assertTrue(numeric(row(chemicals, 0), R.id.ltr5Cans));
        // Edit makes the counts editable; the typed letter is then rejected by the field's numeric
        // input.
        approval.findViewById(R.id.edit).performClick();
        type(row(chemicals, 0), R.id.ltr5Cans, "x");   // digits only: the litres are worked out from the cans as typed
        assertEquals("3", text(row(chemicals, 0), R.id.ltr5Cans));
        // Remarks are required for each row, so both rows get one before approval succeeds.
        assertEquals("Please enter the remarks for Phenyl", submit(approval, R.id.approve));
        set(row(chemicals, 0), R.id.deoRemarks, "Counted at the godown");
        set(row(chemicals, 1), R.id.deoRemarks, "Counted at the godown");
        assertEquals("Approved successfully", submit(approval, R.id.approve));
        yes();

        // A copy of the same intent reopens the screen, which reloads the mandal as already
        // approved and locked.
        Activity approved = start(new Intent(approval.getIntent()));
        assertEquals("Counted at the godown", text(row(rows(approved, 2), 1), R.id.deoRemarks));
        assertEquals(View.VISIBLE, approved.findViewById(R.id.acknowledgementStatus).getVisibility());
        assertEquals("Note: Already approved. You cannot edit the data now.", text(approved, R.id.acknowledgementStatus));
        assertEquals(View.GONE, approved.findViewById(R.id.approve).getVisibility());
    }

    /** The DEO, once Edit has rebound the rows, changes a count: the totals move by the change alone. */
    @Test
    public void deoEditingACountAfterEditKeepsTheTotalsRight() {
        // MEO submits Phenyl 3 and the second item 2 five-litre cans, so the totals start at 5
        // cans.
        RecyclerView rows = meoChemicals(open(loginAs("meo1"), R.id.ssms));
        set(row(rows, 0), R.id.ltr5Cans, "3");
        set(row(rows, 0), R.id.ltr1cans, "10");
        set(row(rows, 1), R.id.ltr5Cans, "2");
        set(row(rows, 1), R.id.ltr1cans, "8");
        assertEquals("Submitted successfully", submit(rows.getContext(), R.id.submit));

        Activity mandals = open(open(loginAs("deo1"), R.id.ssms), R.id.cleaningChemicalsDEO);
        row(rows(mandals, 2), 0).findViewById(R.id.linearLayout).performClick();
        Activity approval = next(TIMEOUT_MS);
        RecyclerView chemicals = rows(approval, 2);
        approval.findViewById(R.id.edit).performClick();
        set(row(layout(chemicals), 0), R.id.ltr5Cans, "4");
        assertEquals("6", text(approval, R.id.ltr5cansTotal));
        // 6 cans of 5 litres make 30 litres, showing only the change moved the totals.
        assertEquals("30", text(approval, R.id.quantity5ltrTotal));
    }

    /**
     * The MEO opens the card's screen for the year and phase, is refused without the first item's quantity, enters it
     * (submitted) and finds it again on reopening, then downloads the acknowledgement, which locks the entry and says so.
     */
    private static Activity receivedAndReadBack(int card, int year, int field, String refusal, String quantity) throws java.io.IOException {
        // card is the menu entry to open, year is the year spinner's entry count (its last is
        // picked), and field is the quantity input of the single row.
        Activity menu = open(open(loginAs("meo1"), R.id.ssms), R.id.cleaningChemicals);
        Activity screen = open(menu, card);
        assertTrue(!screen.findViewById(R.id.submit).isShown());
        pick(screen, R.id.yearsSpinner, year);
        pick(screen, R.id.phaseSpinner, 2);
        listShown(screen);
        RecyclerView rows = rows(screen, 1);
        assertEquals(refusal, submit(screen, R.id.submit));
        assertTrue(numeric(row(rows, 0), field));
        set(row(rows, 0), field, quantity);
        assertEquals("Submitted successfully", submit(screen, R.id.submit));

        // Reopened from the same menu screen, with no new login.
        Activity again = open(menu, card);
        pick(again, R.id.yearsSpinner, year);
        pick(again, R.id.phaseSpinner, 2);
        assertEquals(quantity, text(row(rows(again, 1), 0), field));

        roomOnStorage();
        // The acknowledgement asks for confirmation first, and yes answers it. The file begins
        // with the PDF header.
        again.findViewById(R.id.acknowledgement).performClick();
        yes();
        assertTrue(downloaded().startsWith("%PDF"));
        // Generating the acknowledgement locks the entry, and the status note appears once that is
        // done.
        waitUntil(() -> again.findViewById(R.id.acknowledgementStatus).getVisibility() == View.VISIBLE);
        assertEquals(again.getString(R.string.note_acknowledgment_already_generated_you_cannot_edit_the_data_now), text(again, R.id.acknowledgementStatus));
        return again;
    }

    @Test
    public void meoEntersThePlasticAccessoriesReceivedAndReadsThemBack() throws java.io.IOException {
        // Plastic accessories use a third year entry and a different quantity field from gloves.
        receivedAndReadBack(R.id.plasticAccessories, 3, R.id.quantityInLtrEt, "Please enter the quantity of Mug", "6");
    }

    @Test
    public void meoEntersTheGlovesReceivedAndReadsThemBack() throws java.io.IOException {
        Activity again = receivedAndReadBack(R.id.gloves, 2, R.id.ltr5Cans, "Please enter the quantity of Rubber gloves (pairs)", "10");
        // acknowledged, the status line says so when the phase is opened again too
        String note = again.getString(R.string.note_acknowledgment_already_generated_you_cannot_edit_the_data_now);
        // A fresh login and path confirm the lock is held by the server, not by the open screen.
        Activity reopened = open(open(open(loginAs("meo1"), R.id.ssms), R.id.cleaningChemicals), R.id.gloves);
        pick(reopened, R.id.yearsSpinner, 2);
        pick(reopened, R.id.phaseSpinner, 2);
        // The hidden Submit button is the sign that the reopened phase is locked.
        waitUntil(() -> reopened.findViewById(R.id.submit).getVisibility() == View.GONE);
        assertEquals(note, text(reopened, R.id.acknowledgementStatus));
    }

    @Test
    public void anganwadiQuantitiesAreRequiredThenSubmittedAndReadBack() throws java.io.IOException {
        Activity dashboard = open(loginAs("meo1"), R.id.anganwadi);
        Activity screen = open(dashboard, R.id.cleaningChemicals);
        assertTrue(!screen.findViewById(R.id.submit).isShown());
        assertEquals("Quantity (in Lts)", text(screen, R.id.quantityText)); // the quantity column's head; counted items read No's
        assertEquals("Quantity (in No's)", text(open(dashboard, R.id.cleaningTools), R.id.quantityText));
        pick(screen, R.id.yearsSpinner, 2);
        pick(screen, R.id.phaseSpinner, 2);
        // Four Anganwadis are listed, and the last is picked.
        pick(screen, R.id.anganwadiSpinner, 4);
        listShown(screen);
        RecyclerView rows = rows(screen, 2);
        assertEquals("Please enter the quantity of Phenyl", submit(screen, R.id.submit));
        assertTrue(numeric(row(rows, 0), R.id.ltr5Cans));
        set(row(rows, 0), R.id.ltr5Cans, "4");
        set(row(rows, 1), R.id.ltr5Cans, "2");
        assertEquals("Submitted successfully", submit(screen, R.id.submit));

        Activity again = open(dashboard, R.id.cleaningChemicals);
        pick(again, R.id.yearsSpinner, 2);
        pick(again, R.id.phaseSpinner, 2);
        pick(again, R.id.anganwadiSpinner, 4);
        assertEquals("4", text(row(rows(again, 2), 0), R.id.ltr5Cans));
        roomOnStorage();
        // Unlike the SSMS cards, no confirmation is answered before the download is checked.
        again.findViewById(R.id.acknowledgement).performClick();
        assertTrue(downloaded().startsWith("%PDF"));
    }

    /** An Anganwadi's chemicals opened once the session has expired say so and lead back to the login. */
    @Test
    public void anganwadiChemicalsAfterTheSessionExpiredLeadToLogin() {
        Activity dashboard = open(loginAs("meo1"), R.id.anganwadi);
        // Swapping the session id makes the next request come back as a timed-out session.
        com.ap.imms.helper.Common.setSessionId("expired");
        open(dashboard, R.id.cleaningChemicals);
        assertEquals(app().getString(R.string.session_timeout), awaitAlert(TIMEOUT_MS));
        // Choosing no on the timeout alert leads to the login screen, as the next started intent
        // shows.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertEquals(com.ap.imms.imms.LoginActivity.class.getName(), nextIntent(TIMEOUT_MS).getComponent().getClassName());
    }

    /** A mandal's chemicals fetched as an empty list: the DEO's Edit and a successful approval do not crash. */
    @Test
    public void deoEditsAndApprovesAnEmptyChemicalsList() {
        RecyclerView rows = meoChemicals(open(loginAs("meo1"), R.id.ssms));
        set(row(rows, 0), R.id.ltr5Cans, "3");
        set(row(rows, 0), R.id.ltr1cans, "10");
        set(row(rows, 1), R.id.ltr5Cans, "2");
        set(row(rows, 1), R.id.ltr1cans, "8");
        assertEquals("Submitted successfully", submit(rows.getContext(), R.id.submit));
        // the server answers the DEO with no rows: the submission, under an id of its own, holds none
        java.util.List<com.google.gson.JsonObject> submitted = stored("Cleaning Chemicals Data Submission");
        com.google.gson.JsonObject last = submitted.get(submitted.size() - 1);
        // The stored submission is changed in place: its rows are emptied, and its id gets a
        // suffix so it no longer matches the id first submitted.
        last.add("ChemicalsData", new com.google.gson.JsonArray());
        last.addProperty("CleaningChemicalId", last.get("CleaningChemicalId").getAsString() + "-empty");

        Activity mandals = open(open(loginAs("deo1"), R.id.ssms), R.id.cleaningChemicalsDEO);
        row(rows(mandals, 2), 0).findViewById(R.id.linearLayout).performClick();
        Activity approval = next(TIMEOUT_MS);
        Spinner suppliers = approval.findViewById(R.id.supplierSpinner);
        // A filled supplier spinner shows the approval screen has finished loading before Edit is
        // pressed.
        waitUntil(() -> suppliers.getAdapter() != null);
        approval.findViewById(R.id.edit).performClick();
        // A visible Cancel shows Edit took effect on the empty list.
        assertEquals(View.VISIBLE, approval.findViewById(R.id.cancel).getVisibility());
        assertEquals("Approved successfully", submit(approval, R.id.approve));
        yes();
        // After approval the Approve button is hidden, and nothing crashes with no rows.
        assertEquals(View.GONE, approval.findViewById(R.id.approve).getVisibility());
    }
}
