package com.ap.imms.headmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ap.imms.AppTestSupport;
import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** HM ragi-jaggery indent and receipt (job 23, tiles 130/131) and the older indent screen (job 24). */
@RunWith(RobolectricTestRunner.class)
public class RagiJaggeryTest {

    @Test
    public void indentedClosingBalanceSetsTheReceiptsNetAllocation() {
        AppTestSupport.loginAs("hm1");
        // HMDashboardNewActivity's tiles 130 and 131 start the screens this way.
        MDMRagiJaggeryIndentActivity indent = AppTestSupport.start(new Intent(AppTestSupport.app(), MDMRagiJaggeryIndentActivity.class));
        TextView ragiNet = indent.findViewById(R.id.ragi_netAllocation);
        waitFor(() -> ragiNet.getText().toString().equals("48"));
        indent.findViewById(R.id.ragi_submit).performClick();
        assertEquals("Please enter Closing Balance for Ragi", alert());

        ((EditText) indent.findViewById(R.id.ragi_closingBalance)).setText("8");
        ((EditText) indent.findViewById(R.id.jaggery_closingBalance)).setText("2");
        assertEquals("40", ragiNet.getText().toString());
        indent.findViewById(R.id.ragi_submit).performClick();
        confirm();
        assertEquals("Ragi jaggery indent submitted successfully", alert());

        RagiJaggeryReceiptActivity receipt = AppTestSupport.start(new Intent(AppTestSupport.app(), RagiJaggeryReceiptActivity.class));
        TextView net = receipt.findViewById(R.id.ragi_net);
        waitFor(() -> !net.getText().toString().isEmpty());
        assertEquals("40.0", net.getText().toString());
        ((EditText) receipt.findViewById(R.id.ragi_cb)).setText("40");
        receipt.findViewById(R.id.ragi_jaggery_submit).performClick();
        assertEquals("Please enter received value for Jaggery", alert());
        ((EditText) receipt.findViewById(R.id.jaggery_cb)).setText("10");
        receipt.findViewById(R.id.ragi_jaggery_submit).performClick();
        confirm();
        assertEquals("Ragi jaggery receipt submitted successfully", alert());

        RagiJaggeryReceiptActivity again = AppTestSupport.start(new Intent(AppTestSupport.app(), RagiJaggeryReceiptActivity.class));
        EditText received = again.findViewById(R.id.ragi_cb);
        waitFor(() -> received.getText().toString().equals("40"));
        assertFalse(received.isEnabled());
    }

    @Test
    public void olderIndentScreenShowsTheAllocationByClass() {
        AppTestSupport.loginAs("hm1");
        RagiJaggeryIndentActivity screen = AppTestSupport.start(new Intent(AppTestSupport.app(), RagiJaggeryIndentActivity.class));
        waitFor(() -> screen.ragiGrossAllocation.getText().toString().equals("48.0"));
        assertEquals("20", screen.ragiAllotted1to5.getText().toString());
        assertEquals("12.0", screen.jaggeryNetAllocation.getText().toString());
    }

    /** Taps yes on the "Do you want to submit?" question. */
    private static void confirm() {
        assertEquals("Do you want to submit?", AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS));
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
    }

    private static String alert() {
        String message = AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS);
        ShadowDialog.getLatestDialog().dismiss();
        return message;
    }

    private static void waitFor(BooleanSupplier condition) {
        assertTrue("timed out, alert: " + AppTestSupport.alertText(), AppTestSupport.waitFor(condition, AppTestSupport.TIMEOUT_MS));
    }
}
