package com.ap.imms.headmaster;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import com.ap.imms.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The HM names the Swachatha programme nodal person and designation (tile 119) and they are shown next time. */
@RunWith(RobolectricTestRunner.class)
public class SwachathaProgrammeTest {

    private static String submitWith(SwachathaProgramme screen, String mobile) {
        set(screen, R.id.mobileNumberId, mobile);
        return submit(screen, R.id.submit);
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
        loginAs("hm1");
        SwachathaProgramme screen = open(SwachathaProgramme.class);
        assertEquals("Mobile Number Designation", text(screen, R.id.mobileNumber) + " " + text(screen, R.id.designation));
        assertEquals("Name of the Teacher", text(screen, R.id.nodalNameId));
        set(screen, R.id.nodaNameEdit, "R. Ravi");
        select(screen, R.id.spinner, 2);

        assertEquals("Invalid Mobile Number", submitWith(screen, "9999999999"));
        assertEquals("Mobile Number start with 9 or 8 or 7 or 6", submitWith(screen, "5123456789"));
        assertEquals("Swachatha programme details submitted successfully", submitWith(screen, "9876543210"));

        SwachathaProgramme again = open(SwachathaProgramme.class);
        assertEquals("R. Ravi", text(again, R.id.nodaNameEdit));
        assertEquals(2, ((Spinner) again.findViewById(R.id.spinner)).getSelectedItemPosition());
        // the first submission ("NA") got its id, which the screen now updates
        List<JsonObject> saved = stored("SWACHATHA PROGRAMME SUBMISSION");
        assertEquals("SPhm1", saved.get(saved.size() - 1).get("SP_Id").getAsString());
    }
}
