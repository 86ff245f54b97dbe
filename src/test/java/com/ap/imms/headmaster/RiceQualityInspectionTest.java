package com.ap.imms.headmaster;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;

import com.ap.imms.AppTestSupport;
import com.ap.imms.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The HM types a rice bag's QR code (tile 148 of HMDashboardNewActivity), answers its
 * inspection form and submits it. On a phone-sized screen, as the form hosts of FormHostsTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RiceQualityInspectionTest {

    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();
    private final AppTestSupport.Form form = new AppTestSupport.Form(compose);

    @Test
    public void unknownCodeRefusedThenTheBagsFormAnsweredSubmittedAndStored() {
        loginAs("hm1");
        // HMDashboardNewActivity's tile 148 starts the screen this way.
        RiceQualityInspectionActivity screen = start(RiceQualityInspectionActivity.class);
        EditText code = screen.findViewById(R.id.qr_code_et);
        // the form shows only once a code is looked up, so Back here leaves the screen
        assertEquals(View.GONE, screen.findViewById(R.id.rice_quality_inspection_linearLayout).getVisibility());

        assertEquals("Please enter QR-Code", submit(screen, R.id.next_btn));
        dismiss();

        code.setText("FR2099999999");
        assertEquals("Invalid QR Code FR2099999999", submit(screen, R.id.next_btn));
        dismiss();

        code.setText("FR2024000101");
        screen.findViewById(R.id.next_btn).performClick();
        form.waitForText("Is the bag sealed");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rice_quality_inspection_linearLayout).getVisibility());

        // A required answer left empty is refused on the form.
        form.dropdown(0);
        form.click(form.text("Yes"));
        screen.findViewById(R.id.submitBtn).performClick();
        form.waitForText("Please enter Broken grains (%)");

        form.input("Percent", "4");
        assertEquals("Rice quality inspection submitted successfully", submit(screen, R.id.submitBtn));

        List<JsonObject> stored = stored("SubmitRiceQualityInspectionDetails");
        Map<String, String> answers = new HashMap<>();
        for (JsonElement e : stored.get(stored.size() - 1).getAsJsonArray("QuestionsList")) {
            answers.put(e.getAsJsonObject().get("QuestionId").getAsString(), e.getAsJsonObject().get("Value").getAsString());
        }
        assertEquals("Yes", answers.get("1"));
        assertEquals("4", answers.get("2"));
    }

    /** Submitted while the device is offline: the user is told, and the screen is not left behind the progress dialog. */
    @Test
    public void formSubmittedOfflineIsRefusedAndLeavesTheScreenUsable() {
        loginAs("hm1");
        RiceQualityInspectionActivity screen = start(RiceQualityInspectionActivity.class);
        ((EditText) screen.findViewById(R.id.qr_code_et)).setText("FR2024000101");
        screen.findViewById(R.id.next_btn).performClick();
        form.waitForText("Is the bag sealed");
        form.dropdown(0);
        form.click(form.text("Yes"));
        form.input("Percent", "4");

        android.net.NetworkInfo network = offline();
        assertEquals("Please switch on the internet and try again.", submit(screen, R.id.submitBtn));
        online(network);
        org.junit.Assert.assertFalse(screen.progressDialog.isShowing());
    }
}
