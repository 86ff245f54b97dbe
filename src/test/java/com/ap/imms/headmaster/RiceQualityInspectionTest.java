package com.ap.imms.headmaster;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ap.imms.AppTestSupport;
import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 27: the HM types a rice bag's QR code (tile 148 of HMDashboardNewActivity) and gets its inspection form. */
@RunWith(RobolectricTestRunner.class)
public class RiceQualityInspectionTest {

    @Test
    public void emptyAndUnknownCodesRefusedAndKnownBagOpensTheForm() {
        AppTestSupport.loginAs("hm1");
        // HMDashboardNewActivity's tile 148 starts the screen this way.
        RiceQualityInspectionActivity screen = AppTestSupport.start(new Intent(AppTestSupport.app(), RiceQualityInspectionActivity.class));
        EditText code = screen.findViewById(R.id.qr_code_et);

        screen.findViewById(R.id.next_btn).performClick();
        assertEquals("Please enter QR-Code", AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS));
        ShadowDialog.getLatestDialog().dismiss();

        code.setText("FR2099999999");
        screen.findViewById(R.id.next_btn).performClick();
        assertEquals("Invalid QR Code FR2099999999", AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS));
        ShadowDialog.getLatestDialog().dismiss();

        code.setText("FR2024000101");
        screen.findViewById(R.id.next_btn).performClick();
        View form = screen.findViewById(R.id.rice_quality_inspection_linearLayout);
        AppTestSupport.waitFor(() -> form.getVisibility() == View.VISIBLE, AppTestSupport.TIMEOUT_MS);
        assertEquals(View.VISIBLE, form.getVisibility());
    }
}
