package com.ap.imms.headmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.AppTestSupport;
import com.ap.imms.R;
import com.ap.imms.helper.CommonSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/**
 * Jobs 44 (sanitary napkins: closing balance, receipt by phase with OTP, distribution, signed document,
 * tiles 132-140 of HMDashboardNewActivity) and 45 (the older sanitary napkin screen of HMDashboardActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class SanitaryNapkinsTest {

    private static final long T = AppTestSupport.TIMEOUT_MS;

    private static <A extends Activity> A open(Class<A> type) {
        A screen = AppTestSupport.start(new Intent(AppTestSupport.app(), type));
        AppTestSupport.waitFor(() -> false, 1500);
        return screen;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    private static void select(Spinner spinner, int position) {
        AppTestSupport.waitFor(() -> spinner.getCount() > position, T);
        spinner.setSelection(position);
        AppTestSupport.waitFor(() -> false, 300);
    }

    private static void tapInAlert(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** The phases screen as tiles 133/135 (Receipt) and 139/140 (Distribution) start it; the phase is tapped. */
    private static Activity phase(String mode, int position) {
        new CommonSharedPreference(AppTestSupport.app()).setKeySanitaryNapkinModule(mode);
        SanitaryNapkinsReceiptPhasesActivity phases = open(SanitaryNapkinsReceiptPhasesActivity.class);
        select(phases.findViewById(R.id.yearsSpinner), 1);
        RecyclerView list = phases.findViewById(R.id.phasesRecyclerView);
        AppTestSupport.waitFor(() -> list.getChildCount() > position, T);
        list.getChildAt(position).findViewById(R.id.phaseName).performClick();
        return AppTestSupport.next(T);
    }

    @Test
    public void closingBalanceNeedsTheMonthThenIsSubmittedAndTheGirlCountLocked() {
        AppTestSupport.loginAs("hm3");
        SanitaryNapkinCBActivity screen = open(SanitaryNapkinCBActivity.class);
        assertEquals("40", text(screen, R.id.girlStudents_tv));
        assertEquals("160", text(screen, R.id.totalNapkins_tv));

        screen.findViewById(R.id.sanitaryNap_submit).performClick();
        assertEquals("Please select the month", AppTestSupport.awaitAlert(T));
        ShadowDialog.getLatestDialog().dismiss();

        select(screen.findViewById(R.id.monthsSpinner), 1);
        type(screen, R.id.no_of_Lnap_et, "30");
        type(screen, R.id.no_of_regNap_et, "50");
        assertEquals("80", text(screen, R.id.totalNapkins_tv));
        screen.findViewById(R.id.sanitaryNap_submit).performClick();
        assertEquals("Do you want to submit?", AppTestSupport.awaitAlert(T));
        tapInAlert(R.id.yes);
        assertEquals("Sanitary napkin details submitted successfully", AppTestSupport.awaitAlert(T));

        assertFalse(open(SanitaryNapkinCBActivity.class).findViewById(R.id.girlStudents_tv).isEnabled());
    }

    @Test
    public void receiptOfAPhaseIsConfirmedWithTheOtpAndReadBack() {
        AppTestSupport.loginAs("hm3");
        Activity screen = phase("Receipt", 1);
        assertTrue(screen instanceof SanitaryNapkinReceiptActivity);
        AppTestSupport.waitFor(() -> text(screen, R.id.reqLargecount_tv).equals("80"), T);

        screen.findViewById(R.id.sanitary_receipt_otp).performClick();
        assertEquals("Please enter value for received Large Napkins count", AppTestSupport.awaitAlert(T));
        ShadowDialog.getLatestDialog().dismiss();

        type(screen, R.id.receivedLargeCount_et, "80");
        type(screen, R.id.receivedRegCount_et, "70");
        assertEquals("150", text(screen, R.id.totalRecCount_et));
        screen.findViewById(R.id.sanitary_receipt_otp).performClick();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_Title1) != null, T);
        Dialog sent = ShadowDialog.getLatestDialog();
        String message = ((TextView) sent.findViewById(R.id.dialog_Title1)).getText().toString();
        sent.findViewById(R.id.yes).performClick();
        type(screen, R.id.otp_et, message.replaceAll("^OTP (\\d{6}) .*$", "$1"));
        screen.findViewById(R.id.sanitary_receipt_submit).performClick();
        assertEquals("Sanitary napkins receipt submitted successfully", AppTestSupport.awaitAlert(T));

        Activity again = phase("Receipt", 1);
        AppTestSupport.waitFor(() -> text(again, R.id.receivedLargeCount_et).equals("80"), T);
        assertEquals("150", text(again, R.id.totalRecCount_et));
        assertFalse(again.findViewById(R.id.receivedLargeCount_et).isEnabled());
    }

    @Test
    public void distributionListsTheGirlsOfTheClassAndNeedsTheCountsBeforeVerification() {
        AppTestSupport.loginAs("hm3");
        Activity screen = phase("Distribution", 0);
        assertTrue(screen instanceof SanitaryNapkinsDistributionActivity);
        select(screen.findViewById(R.id.classSpinner), 1);
        RecyclerView students = screen.findViewById(R.id.studentsRecyclerView);
        AppTestSupport.waitFor(() -> students.getChildCount() == 2, T);
        assertEquals("B. Lakshmi", ((TextView) students.getChildAt(0).findViewById(R.id.studentNameValue)).getText().toString());

        students.getChildAt(0).findViewById(R.id.studentItem).performClick();
        AppTestSupport.waitFor(() -> false, 300);
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("4", ((TextView) details.findViewById(R.id.totalReqCount_tv)).getText().toString());
        details.findViewById(R.id.verifyBtn).performClick();
        assertEquals("Please enter value for received Large Napkins count", AppTestSupport.awaitAlert(T));
    }

    @Test
    public void signedDocumentNeedsAPdfThenIsUploadedAndOfferedForDownload() throws Exception {
        AppTestSupport.loginAs("hm3");
        SanitaryNapkinSignedDocUploadActivity screen = open(SanitaryNapkinSignedDocUploadActivity.class);
        select(screen.findViewById(R.id.indentsSpinner), 1);
        screen.findViewById(R.id.uploadBtn).performClick();
        assertEquals("Please select a pdf", AppTestSupport.awaitAlert(T));
        ShadowDialog.getLatestDialog().dismiss();

        File pdf = new File(AppTestSupport.app().getCacheDir(), "signed.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 signed acknowledgement".getBytes());
        screen.findViewById(R.id.uploadPdf).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        assertEquals("signed.pdf", text(screen, R.id.showPdfText));
        screen.findViewById(R.id.uploadBtn).performClick();
        assertEquals("Signed document uploaded successfully", AppTestSupport.awaitAlert(T));

        SanitaryNapkinSignedDocUploadActivity again = open(SanitaryNapkinSignedDocUploadActivity.class);
        select(again.findViewById(R.id.indentsSpinner), 1);
        assertEquals(View.VISIBLE, again.findViewById(R.id.downloadLayout).getVisibility());
    }

    @Test
    public void olderScreenOpensFromTheOlderDashboardAndShowsTheSuppliedQuantity() {
        AppTestSupport.loginAs("hm3");
        HMDashboardActivity dashboard = open(HMDashboardActivity.class);
        assertEquals("28000100101", text(dashboard, R.id.schoolIDHMHeader));
        SanitaryNapkinsActivity screen = open(SanitaryNapkinsActivity.class);
        select(screen.findViewById(R.id.supplierSpinner), 1);
        AppTestSupport.waitFor(() -> text(screen, R.id.suppliedQty).equals("160"), T);
        assertEquals("160", text(screen, R.id.suppliedQty));
    }
}
