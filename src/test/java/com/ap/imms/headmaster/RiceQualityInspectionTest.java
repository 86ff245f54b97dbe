package com.ap.imms.headmaster;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 27: the HM types a rice bag's QR code (tile 148 of HMDashboardNewActivity) and gets its inspection form. */
@RunWith(RobolectricTestRunner.class)
public class RiceQualityInspectionTest {

    @Test
    public void emptyAndUnknownCodesRefusedAndKnownBagOpensTheForm() {
        loginAs("hm1");
        // HMDashboardNewActivity's tile 148 starts the screen this way.
        RiceQualityInspectionActivity screen = start(RiceQualityInspectionActivity.class);
        EditText code = screen.findViewById(R.id.qr_code_et);

        assertEquals("Please enter QR-Code", submit(screen, R.id.next_btn));
        dismiss();

        code.setText("FR2099999999");
        assertEquals("Invalid QR Code FR2099999999", submit(screen, R.id.next_btn));
        dismiss();

        code.setText("FR2024000101");
        screen.findViewById(R.id.next_btn).performClick();
        View form = screen.findViewById(R.id.rice_quality_inspection_linearLayout);
        waitFor(() -> form.getVisibility() == View.VISIBLE, TIMEOUT_MS);
        assertEquals(View.VISIBLE, form.getVisibility());
    }
}
