/*
 * Robolectric tests walk the headmaster's sanitary napkin screens: the closing balance with its
 * derived required counts, a phase's receipt confirmed by a one-time code, and distribution to a
 * girl authenticated through a fingerprint device. They also cover upload of a signed PDF and the
 * older napkin screen. phase() writes the module mode into shared preferences before opening the
 * phases screen, so the same screen leads to receipt or to distribution. Location is answered by
 * the LocationDevice shadow and the fingerprint service by fingerprintDevice(), each in the order
 * the screen asks. Most flows submit, then reopen the screen to read the stored values back.
 */
package com.ap.imms.headmaster;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.LocationDevice;
import com.ap.imms.R;
import com.ap.imms.helper.CommonSharedPreference;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * Sanitary napkins (closing balance, receipt by phase with OTP, distribution, signed document,
 * tiles 132-140 of HMDashboardNewActivity) and the older sanitary napkin screen of HMDashboardActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationDevice.class)
public class SanitaryNapkinsTest {

    /** The phases screen as tiles 133/135 (Receipt) and 139/140 (Distribution) start it; the phase is tapped. */
    private static Activity phase(String mode, int position) {
        // The phases screen reads this mode to decide whether a tapped phase opens receipt or
        // distribution, so it must be written before the screen opens.
        new CommonSharedPreference(app()).setKeySanitaryNapkinModule(mode);
        SanitaryNapkinsReceiptPhasesActivity phases = open(SanitaryNapkinsReceiptPhasesActivity.class);
        // Phases are loaded once a year is picked, so the list is waited on below.
        select(phases, R.id.yearsSpinner, 1);
        RecyclerView list = phases.findViewById(R.id.phasesRecyclerView);
        // The list fills asynchronously; waiting until it has more children than the position
        // keeps getChildAt from returning null.
        waitFor(() -> list.getChildCount() > position, TIMEOUT_MS);
        list.getChildAt(position).findViewById(R.id.phaseName).performClick();
        // The activity started by tapping the phase is handed back, and callers check its type.
        return next(TIMEOUT_MS);
    }

    @Test
    public void closingBalanceNeedsTheMonthThenIsSubmittedAndTheGirlCountLocked() {
        loginAs("hm3");
        SanitaryNapkinCBActivity screen = open(SanitaryNapkinCBActivity.class);
        assertEquals("40", text(screen, R.id.girlStudents_tv));
        // 40 girls give 160 napkins required before any stock is entered.
        assertEquals("160", text(screen, R.id.totalNapkins_tv));
        assertEquals("Total napkins required", labelOf(screen.findViewById(R.id.totalNapkins_tv)));
        assertEquals("Submit", text(screen, R.id.sanitaryNap_submit));

        // The month is checked first, ahead of the napkin counts.
        assertEquals("Please select the month", submit(screen, R.id.sanitaryNap_submit));
        dismiss();

        select(screen, R.id.monthsSpinner, 1);
        set(screen, R.id.no_of_Lnap_et, "30");
        set(screen, R.id.no_of_regNap_et, "50");
        // The 30 large and 50 regular napkins in stock come off the 160 required, leaving 80.
        assertEquals("80", text(screen, R.id.totalNapkins_tv));
        assertEquals("Do you want to submit?", submit(screen, R.id.sanitaryNap_submit));
        yes();
        assertEquals("Sanitary napkin details submitted successfully", awaitAlert(TIMEOUT_MS));

        // After submission the girl count comes back disabled on a fresh screen.
        assertFalse(open(SanitaryNapkinCBActivity.class).findViewById(R.id.girlStudents_tv).isEnabled());
    }

    @Test
    public void receiptOfAPhaseIsConfirmedWithTheOtpAndReadBack() {
        loginAs("hm3");
        Activity screen = phase("Receipt", 1);
        assertTrue(screen instanceof SanitaryNapkinReceiptActivity);
        // The served required large count of 80 shows that the phase details have loaded.
        waitFor(() -> text(screen, R.id.reqLargecount_tv).equals("80"), TIMEOUT_MS);
        // The acknowledgement image stays hidden until a receipt exists.
        assertFalse(screen.findViewById(R.id.hmAckImage).isShown());

        // The OTP button checks the received counts before any code is sent.
        assertEquals("Please enter value for received Large Napkins count", submit(screen, R.id.sanitary_receipt_otp));
        dismiss();

        set(screen, R.id.receivedLargeCount_et, "80");
        set(screen, R.id.receivedRegCount_et, "70");
        // The total is the sum of the received counts: 80 plus 70 gives 150.
        assertEquals("150", text(screen, R.id.totalRecCount_et));
        // Resend shows only after a first code has been requested.
        assertFalse(screen.findViewById(R.id.resend_btn).isShown());
        screen.findViewById(R.id.sanitary_receipt_otp).performClick();
        // The code arrives in a custom dialog; waiting for its title view avoids reading an
        // earlier dialog or one still being built.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_Title1) != null, TIMEOUT_MS);
        Dialog sent = ShadowDialog.getLatestDialog();
        String message = text(sent, R.id.dialog_Title1);
        sent.findViewById(R.id.yes).performClick();
        set(screen, R.id.otp_et, message.replaceAll("^OTP (\\d{6}) .*$", "$1"));
        assertEquals("Sanitary napkins receipt submitted successfully", submit(screen, R.id.sanitary_receipt_submit));

        // Reopening the same phase reads the stored receipt back.
        Activity again = phase("Receipt", 1);
        waitFor(() -> text(again, R.id.receivedLargeCount_et).equals("80"), TIMEOUT_MS);
        assertEquals("150", text(again, R.id.totalRecCount_et));
        // The saved counts return disabled.
        assertFalse(again.findViewById(R.id.receivedLargeCount_et).isEnabled());
        // the note the screen shows once the acknowledgement is generated, not before
        assertFalse(again.findViewById(R.id.acknowledgementStatus).isShown());
        assertEquals("Note: Acknowledgement already generated. You cannot edit the data now.", text(again, R.id.acknowledgementStatus));
    }

    /** The fingerprint device's RD service (an outside app) answers the screen's request for the action. */
    private static void fingerprintDevice(Activity screen, String action, Intent answer) {
        // The screen's next start-for-result must carry the expected RD service action; its answer
        // is then fed back as if the outside app had returned OK.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(action, asked.intent.getAction());
        // Passing back the same intent lets the activity match the result to its request.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, answer);
    }

    /** hm5 has the sanitary napkin flag, so tiles 139/140 show for it (HmTilesTest). */
    @Test
    public void distributionNeedsTheCountsThenTheGirlIsAuthenticatedAndWhatSheReceivedIsStored() {
        loginAs("hm5");
        Activity screen = phase("Distribution", 0);
        assertTrue(screen instanceof SanitaryNapkinsDistributionActivity);
        select(screen, R.id.classSpinner, 1);
        RecyclerView students = screen.findViewById(R.id.studentsRecyclerView);
        // The chosen class has two girls; the rows are waited on because the list loads
        // asynchronously.
        waitFor(() -> students.getChildCount() == 2, TIMEOUT_MS);
        assertEquals("B. Lakshmi", ((TextView) students.getChildAt(0).findViewById(R.id.studentNameValue)).getText().toString());

        students.getChildAt(0).findViewById(R.id.studentItem).performClick();
        // Gives the details dialog time to appear before it is read as the latest dialog.
        idle(300);
        Dialog details = ShadowDialog.getLatestDialog();
        // This girl needs 4 napkins in all.
        assertEquals("4", text(details, R.id.totalReqCount_tv));
        // Verify checks the received counts before any authentication starts.
        assertEquals("Please enter value for received Large Napkins count", submit(details, R.id.verifyBtn));
        dismiss();

        set(details, R.id.receivedLargeCount_et, "2");
        set(details, R.id.receivedRegCount_et, "1");
        details.findViewById(R.id.verifyBtn).performClick();
        // Verifying first asks for a location fix, which the shadow supplies here before the
        // fingerprint requests follow.
        LocationDevice.answerFix();
        // The screen asks the RD service for device info first and for a capture second, so the
        // answers are given in that order.
        fingerprintDevice(screen, "in.gov.uidai.rdservice.fp.INFO", new Intent()
                .putExtra("RD_SERVICE_INFO", "<RDService status=\"READY\"/>").putExtra("DEVICE_INFO", "<DeviceInfo dpId=\"TEST\"/>"));
        fingerprintDevice(screen, "in.gov.uidai.rdservice.fp.CAPTURE", new Intent()
                .putExtra("PID_DATA", "<PidData><Resp errCode=\"0\" errInfo=\"Capture Success\"/><Data type=\"X\">finger</Data></PidData>"));
        // With errCode 0 in the capture answer, the screen reports a successful authentication.
        assertEquals("Biometric authentication successful", awaitAlert(TIMEOUT_MS));
        yes();
        assertEquals("Sanitary napkins distribution details submitted successfully", awaitAlert(TIMEOUT_MS));
        yes();
        // the list read again marks her as given her napkins
        waitUntil(() -> row(students, 0).findViewById(R.id.successIv).getVisibility() == View.VISIBLE);
        List<JsonObject> given = stored("SUBMIT SANITARY NAPKIN DISTRIBUTION DATA");
        JsonObject last = given.get(given.size() - 1);
        // The stored request carries the login, the student and the 3 napkins received, 2 large
        // plus 1 regular.
        assertEquals("hm5 S801 3", last.get("UserID").getAsString() + " " + last.get("StudentId").getAsString() + " "
                + last.get("TotalReceived").getAsString());
    }

    @Test
    public void signedDocumentNeedsAPdfThenIsUploadedAndOfferedForDownload() throws Exception {
        loginAs("hm3");
        SanitaryNapkinSignedDocUploadActivity screen = open(SanitaryNapkinSignedDocUploadActivity.class);
        assertEquals(View.GONE, screen.findViewById(R.id.downloadLayout).getVisibility());
        select(screen, R.id.indentsSpinner, 1);
        // An indent alone is not enough: upload is refused until a PDF is picked.
        assertEquals("Please select a pdf", submit(screen, R.id.uploadBtn));
        dismiss();

        File pdf = new File(app().getCacheDir(), "signed.pdf");
        // A small file with a PDF header is written to the cache so that the picker can return a
        // real file URI.
        Files.write(pdf.toPath(), "%PDF-1.4 signed acknowledgement".getBytes());
        screen.findViewById(R.id.uploadPdf).performClick();
        // The upload control starts a picker for a result; answering it with the file's URI stands
        // in for the user's choice.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        // The chosen file's name is shown before uploading.
        assertEquals("signed.pdf", text(screen, R.id.showPdfText));
        assertEquals("Signed document uploaded successfully", submit(screen, R.id.uploadBtn));

        SanitaryNapkinSignedDocUploadActivity again = open(SanitaryNapkinSignedDocUploadActivity.class);
        select(again, R.id.indentsSpinner, 1);
        // Once a document is stored for the indent, the download section shows for it.
        assertEquals(View.VISIBLE, again.findViewById(R.id.downloadLayout).getVisibility());
    }

    @Test
    public void olderScreenOpensFromTheOlderDashboardAndShowsTheSuppliedQuantity() {
        loginAs("hm3");
        HMDashboardActivity dashboard = open(HMDashboardActivity.class);
        // The older dashboard shows hm3's school ID in its header.
        assertEquals("28000100101", text(dashboard, R.id.schoolIDHMHeader));
        SanitaryNapkinsActivity screen = open(SanitaryNapkinsActivity.class);
        select(screen, R.id.supplierSpinner, 1);
        // The supplied quantity loads only after a supplier is chosen.
        waitFor(() -> text(screen, R.id.suppliedQty).equals("160"), TIMEOUT_MS);
        assertEquals("160", text(screen, R.id.suppliedQty));
        // HLL's quantities sit under its own caption, and the Procter and Gamble/Niine choice stays hidden
        assertEquals("No. of HLL Sanitary Pads supplied", labelOf(screen.findViewById(R.id.suppliedQty)));
        assertFalse(screen.findViewById(R.id.proctorRadio).isShown());
    }

    /** Napkins already in stock stay taken off the required counts when the girl count is changed afterwards. */
    @Test
    public void closingBalanceRequiredCountsKeepTheStockWhenTheGirlCountChanges() {
        loginAs("hm3");
        SanitaryNapkinCBActivity screen = open(SanitaryNapkinCBActivity.class);
        set(screen, R.id.no_of_Lnap_et, "30");
        set(screen, R.id.no_of_regNap_et, "50");
        set(screen, R.id.girlStudents_tv, "45");
        // 45 girls need 180 in all, 90 of them large; taking off the 80 in stock, 30 of them
        // large, leaves 100 in all and 60 large, so stock typed earlier stays deducted.
        assertEquals("60", text(screen, R.id.reqLargeNap_tv));
        assertEquals("100", text(screen, R.id.totalNapkins_tv));
    }

    /** The phases screen is destroyed (the device turned) before its answer (session expired) comes: no alert goes onto it. */
    @Test
    public void phasesAnswerAfterTheScreenIsDestroyedShowsNoAlert() {
        loginAs("hm3");
        // A session ID the server rejects makes the phases request come back with a
        // session-expired answer.
        com.ap.imms.helper.Common.setSessionId("expired");
        org.robolectric.android.controller.ActivityController<SanitaryNapkinsReceiptPhasesActivity> phases =
                org.robolectric.Robolectric.buildActivity(SanitaryNapkinsReceiptPhasesActivity.class).create().start().resume();
        // Earlier dialogs are cleared, so any dialog found afterwards can only come from the late
        // answer.
        ShadowDialog.reset();
        phases.pause().stop().destroy();
        // Leaves time for the pending answer to arrive after the screen is gone.
        idle(1500);
        assertEquals(null, alertText());
    }
}
