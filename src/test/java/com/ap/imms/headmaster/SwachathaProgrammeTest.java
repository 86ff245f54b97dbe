package com.ap.imms.headmaster;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.ap.imms.AppTestSupport;
import com.ap.imms.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 41: the HM names the Swachatha programme nodal person (tile 119) and it is shown next time. */
@RunWith(RobolectricTestRunner.class)
public class SwachathaProgrammeTest {

    private static SwachathaProgramme openTile() {
        SwachathaProgramme screen = AppTestSupport.start(new Intent(AppTestSupport.app(), SwachathaProgramme.class));
        AppTestSupport.waitFor(() -> false, 1500);
        return screen;
    }

    private static String submitWith(SwachathaProgramme screen, String mobile) {
        ((EditText) screen.findViewById(R.id.mobileNumberId)).setText(mobile);
        screen.findViewById(R.id.submit).performClick();
        return AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS);
    }

    // The screen's listener selects the spinner's own position again; as on a device, that must
    // not notify the listener a second time (Robolectric's default spinner would, endlessly).
    @Before
    public void realSpinnerSelection() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void defaultSpinnerSelection() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void mobileNumberRulesThenSubmittedAndReadBack() {
        AppTestSupport.loginAs("hm1");
        SwachathaProgramme screen = openTile();
        ((EditText) screen.findViewById(R.id.nodaNameEdit)).setText("R. Ravi");
        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(2);
        AppTestSupport.waitFor(() -> false, 300);

        assertEquals("Invalid Mobile Number", submitWith(screen, "9999999999"));
        assertEquals("Mobile Number start with 9 or 8 or 7 or 6", submitWith(screen, "5123456789"));
        assertEquals("Swachatha programme details submitted successfully", submitWith(screen, "9876543210"));

        assertEquals("R. Ravi", ((EditText) openTile().findViewById(R.id.nodaNameEdit)).getText().toString());
    }
}
