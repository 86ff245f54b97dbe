/*
 * Robolectric tests drive hm1's ragi and jaggery screens. The indent screen takes each typed
 * closing balance off the served gross allocation. The receipt screen opened afterwards starts
 * from that net, and a stored receipt reopens with its field disabled. One test reads the older
 * indent screen's public fields rather than views. Each flow logs in, starts the activity, waits
 * for the served numbers and taps submit, with confirm() answering the submit question before the
 * success alert is checked.
 */
package com.ap.imms.headmaster;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** HM ragi-jaggery indent and receipt (tiles 130/131) and the older indent screen. */
@RunWith(RobolectricTestRunner.class)
public class RagiJaggeryTest {

    @Test
    public void indentedClosingBalanceSetsTheReceiptsNetAllocation() {
        loginAs("hm1");
        // HMDashboardNewActivity's tiles 130 and 131 start the screens this way.
        MDMRagiJaggeryIndentActivity indent = start(MDMRagiJaggeryIndentActivity.class);
        TextView ragiNet = indent.findViewById(R.id.ragi_netAllocation);
        // The allocation is filled after the screen starts, so the test waits for the served gross
        // of 48 before typing anything.
        waitUntil(() -> ragiNet.getText().toString().equals("48"));
        assertEquals("Ragi Net Allocation", labelOf(ragiNet));
        indent.findViewById(R.id.ragi_submit).performClick();
        // Submitting with no closing balance is refused before any question is asked.
        assertEquals("Please enter Closing Balance for Ragi", alert());

        set(indent, R.id.ragi_closingBalance, "8");
        set(indent, R.id.jaggery_closingBalance, "2");
        // The net follows the typed balance at once: 48 less the closing balance of 8 gives 40.
        assertEquals("40", ragiNet.getText().toString());
        indent.findViewById(R.id.ragi_submit).performClick();
        confirm();
        assertEquals("Ragi jaggery indent submitted successfully", alert());

        RagiJaggeryReceiptActivity receipt = start(RagiJaggeryReceiptActivity.class);
        TextView net = receipt.findViewById(R.id.ragi_net);
        waitUntil(() -> !net.getText().toString().isEmpty());
        // The receipt reads back the net stored by the indent just submitted, shown as a decimal,
        // so 40 arrives as "40.0".
        assertEquals("40.0", net.getText().toString());
        assertEquals("Ragi Received Value", labelOf(receipt.findViewById(R.id.ragi_cb)));
        assertEquals("Submit", text(receipt, R.id.ragi_jaggery_submit));
        set(receipt, R.id.ragi_cb, "40");
        receipt.findViewById(R.id.ragi_jaggery_submit).performClick();
        // With only the ragi value entered, the jaggery value is the one still asked for.
        assertEquals("Please enter received value for Jaggery", alert());
        set(receipt, R.id.jaggery_cb, "10");
        receipt.findViewById(R.id.ragi_jaggery_submit).performClick();
        confirm();
        assertEquals("Ragi jaggery receipt submitted successfully", alert());

        RagiJaggeryReceiptActivity again = start(RagiJaggeryReceiptActivity.class);
        EditText received = again.findViewById(R.id.ragi_cb);
        waitUntil(() -> received.getText().toString().equals("40"));
        // Reopened, the screen shows the stored ragi value of 40 with the field disabled, so a
        // submitted receipt is not edited again.
        assertFalse(received.isEnabled());
    }

    @Test
    public void olderIndentScreenShowsTheAllocationByClass() {
        loginAs("hm1");
        RagiJaggeryIndentActivity screen = start(RagiJaggeryIndentActivity.class);
        // This screen's fields are read directly; the gross is waited on because it arrives after
        // start.
        waitUntil(() -> screen.ragiGrossAllocation.getText().toString().equals("48.0"));
        assertEquals("20", screen.ragiAllotted1to5.getText().toString());
        assertEquals("12.0", screen.jaggeryNetAllocation.getText().toString());
    }

    /** Taps yes on the "Do you want to submit?" question. */
    private static void confirm() {
        // Both the indent and the receipt submit ask this question first, and the alert must be
        // awaited before yes() can answer it.
        assertEquals("Do you want to submit?", awaitAlert(TIMEOUT_MS));
        yes();
    }

    @Test
    public void decimalClosingBalancesAreKeptAndSubtractedFromTheGross() {
        loginAs("hm1");
        MDMRagiJaggeryIndentActivity indent = start(MDMRagiJaggeryIndentActivity.class);
        TextView ragiNet = indent.findViewById(R.id.ragi_netAllocation);
        waitUntil(() -> ragiNet.getText().toString().equals("48"));
        // balances in kilograms with a fraction stay as typed
        set(indent, R.id.ragi_closingBalance, "8.5");
        set(indent, R.id.jaggery_closingBalance, "2.25");
        assertEquals("8.5", text(indent, R.id.ragi_closingBalance));
        // Ragi's 48 less 8.5 gives 39.5, and jaggery's 12 less 2.25 gives 9.75, so fractions are
        // neither rounded nor dropped.
        assertEquals("39.5", ragiNet.getText().toString());
        assertEquals("2.25", text(indent, R.id.jaggery_closingBalance));
        assertEquals("9.75", text(indent, R.id.jaggery_netAllocation));
    }
}
