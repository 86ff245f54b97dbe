/*
 * Robolectric tests walk the egg receipt from the phases list to EggIndentNewActivity. A phase row
 * is clicked and the next started screen is taken. Its fields are filled through the
 * AppTestSupport helpers, and the message that submit returns is compared with the expected
 * refusal or success. Results are checked through stored(), whose last row for a request name is
 * the one just sent, and a receipt is read back by starting the same Intent again. The photo
 * helper needs the dialog, the location fix and the camera result in that order, and eggCode
 * builds a QR payload for the current month so the scan can match the phase being received.
 */
package com.ap.imms.headmaster;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.BarcodeDevice;
import com.ap.imms.LocationDevice;
import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The HM opens a phase of the egg receipt (tile 92 of HMDashboardNewActivity), sends the rotten eggs returned
 * and replaced, submits what was received and downloads the phase's voucher; a junior college (Egg Receipt of its
 * dashboard) receives for its Class 11-12.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BarcodeDevice.class, BarcodeDevice.Camera.class, LocationDevice.class})
public class EggReceiptPhasesTest {

    @Test
    public void juniorCollegeReceivesItsClass11to12EggsFromItsDashboard() throws Exception {
        // jrc1 opens the junior college dashboard, where the module row at position 3 is the Egg
        // Receipt entry that starts the phases list.
        Activity dashboard = open(loginAs("jrc1"), R.id.jrCollegeMDM);
        row(dashboard.findViewById(R.id.dashboardModulesRv), 3).findViewById(R.id.button).performClick();
        EggIndentPhasesActivityNew phases = next(TIMEOUT_MS);
        row(phases.findViewById(R.id.recyclerView), 0).findViewById(R.id.phase).performClick();
        EggIndentNewActivity receipt = next(TIMEOUT_MS);
        // The supplier name arrives asynchronously, so the screen is polled until it shows before
        // any field is touched.
        waitUntil(() -> text(receipt, R.id.supplierName).equals("Colony Poultry Farms"));
        // A junior college sees only the Class 11-12 card: the Class 1-10 card is gone and its
        // quantity field is not shown.
        assertEquals(View.GONE, receipt.findViewById(R.id.cardView1to10).getVisibility());
        assertFalse(receipt.findViewById(R.id.suppliedQty).isShown());

        set(receipt, R.id.suppliedQty11to12, "300");
        set(receipt, R.id.eggs_without_stamp_11to12, "0");
        set(receipt, R.id.small_size_eggs11to12, "0");
        // The received, unstamped and small egg counts alone are not enough; submit is refused
        // until the spoiled/cracked count is given.
        assertEquals("Please enter spoiled/cracked Eggs received for Class 11-12", submit(receipt, R.id.submitER));
        set(receipt, R.id.rotteneggs_rec_11to12, "2");
        set(receipt, R.id.RE_replaced_11to12, "2");
        check(receipt, R.id.colorCodeMaintainedYes);
        check(receipt, R.id.eggTrayWeightMaintainedNo);
        // Whatever dialog the answers above left open is dismissed before the photo step.
        dismiss();
        photo(receipt, R.id.imageBtn11to12);
        assertEquals("Egg receipt submitted successfully", submit(receipt, R.id.submitER));
        List<JsonObject> rows = stored("EGG INDENT PHASE SUBMISSION");
        // The newest stored submission carries the 300 entered as the Class 11-12 eggs received.
        assertEquals("300", rows.get(rows.size() - 1).get("EggsReceived11to12").getAsString());
    }

    @Test
    public void eggReceiptOfAPhaseScannedSubmittedAndReadBack() throws Exception {
        loginAs("hm1");
        // Here the phases screen is started directly rather than from the dashboard tile.
        EggIndentPhasesActivityNew phases = start(EggIndentPhasesActivityNew.class);
        RecyclerView list = phases.findViewById(R.id.recyclerView);
        row(list, 0).findViewById(R.id.phase).performClick();
        // The phase row's Intent is kept so the same extras can reopen the phase for read-back,
        // for the locked state and for the expiry variant.
        Intent open = nextIntent(TIMEOUT_MS);
        EggIndentNewActivity receipt = start(open);
        waitUntil(() -> text(receipt, R.id.supplierName).equals("Riverside Poultry Suppliers"));
        assertEquals("Supplier Name", labelOf(receipt.findViewById(R.id.supplierName)));
        assertEquals("Spoiled/cracked eggs received", hint(receipt, R.id.rotteneggs_rec));
        assertEquals("28000100101 ZPHS North Riverside", text(receipt, R.id.schoolIDHMHeader) + " " + text(receipt, R.id.sNameHMHeader));
        assertEquals("School Name", text(receipt, R.id.headerSchoolNameLabelTv));

        // Scan: the supplier's QR code of the school, phase, this month and eggs (E); another phase's is refused
        BarcodeDevice.scan(receipt, eggCode("2"), eggCode("1"));
        // The first code names phase 2 and is refused; the second names phase 1 and fills the
        // supplied quantity from its REQ_QTY of 960.
        assertEquals("960", text(receipt, R.id.suppliedQty));

        set(receipt, R.id.suppliedQty, "950");

        // the rotten egg details link opens its sheet; the counts are checked against the supplied quantity and stored
        receipt.findViewById(R.id.rottenEggData).performClick();
        // The rotten egg sheet is a dialog, so it is taken as the latest dialog shown after the
        // link is clicked.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing() && sheet.findViewById(R.id.submit_RE_details) != null);
        assertEquals("Submit", text(sheet, R.id.submit_RE_details));
        // Submitting the sheet with nothing filled in is refused, and the replaced count is asked
        // for first.
        assertEquals("Please enter the number of Eggs replaced", submit(sheet, R.id.submit_RE_details));
        set(sheet, R.id.RE_replaced, "3");
        set(sheet, R.id.RE_return, "5");
        // With 3 replaced and 5 returned against the 950 received, the sheet's counts pass and are
        // sent.
        assertEquals("Rotten egg details submitted successfully", submit(sheet, R.id.submit_RE_details));
        // The success alert is a second dialog, and answering yes must close both it and the
        // sheet.
        Dialog acknowledged = ShadowDialog.getLatestDialog();
        yes();
        assertFalse(acknowledged.isShowing() || sheet.isShowing());
        List<JsonObject> rotten = stored("ROTTEN EGG INDENT SUBMISSION");
        JsonObject row = rotten.get(rotten.size() - 1);
        // The stored rotten egg row takes its phase and month from the extras of the Intent that
        // opened the receipt.
        assertEquals(open.getStringExtra("PhaseId"), row.get("PhaseId").getAsString());
        assertEquals(open.getStringExtra("Month"), row.get("Month").getAsString());
        assertEquals("3", row.get("replacementEggs").getAsString());
        assertEquals("5", row.get("returnEggs").getAsString());
        set(receipt, R.id.eggs_without_stamp, "4");
        set(receipt, R.id.small_size_eggs, "2");
        // The Class 1-10 receipt is refused in the same way as Class 11-12 until its
        // spoiled/cracked count is entered.
        assertEquals("Please enter spoiled/cracked Eggs received for Class 1-10", submit(receipt, R.id.submitER));
        set(receipt, R.id.rotteneggs_rec, "6");
        set(receipt, R.id.RE_replaced, "6");
        // With 950 received and 6 spoiled, the total shown is 944.
        assertEquals("944", text(receipt, R.id.total_egg_count));
        check(receipt, R.id.colorCodeMaintainedYes);
        check(receipt, R.id.eggTrayWeightMaintainedNo);
        // No hides only the tray weight field, not the question, so the answer can still be changed.
        assertTrue(receipt.findViewById(R.id.eggTrayWeightMaintainedYes).isShown());

        dismiss();
        photo(receipt, R.id.imageBtn);

        // No voucher can be made before the receipt is submitted.
        assertEquals(View.GONE, receipt.findViewById(R.id.voucher).getVisibility());
        assertEquals("Egg receipt submitted successfully", submit(receipt, R.id.submitER));
        yes();
        // Starting the same Intent again reloads what was submitted, 950 received and 6 spoiled,
        // and shows the already-submitted banner.
        EggIndentNewActivity again = start(open);
        waitUntil(() -> text(again, R.id.suppliedQty).equals("950"));
        assertEquals("6", text(again, R.id.rotteneggs_rec));
        assertEquals(View.VISIBLE, again.findViewById(R.id.alreadySubmitted).getVisibility());

        // the received phase's voucher: made from the receipt, downloaded, acknowledged; the phase is then locked
        assertEquals(View.VISIBLE, again.findViewById(R.id.voucher).getVisibility());
        assertEquals("Confirm & Generate Voucher for Class 1-10", text(again, R.id.voucher));
        again.findViewById(R.id.voucher).performClick();
        String voucher = downloaded();
        // The download is checked for the PDF header and for the received count it prints; on
        // failure the voucher text becomes the assertion message.
        assertTrue(voucher, voucher.startsWith("%PDF") && voucher.contains("Class 1-10 received 950"));
        assertEquals("Voucher downloaded successfully.", awaitAlert(TIMEOUT_MS));
        // Once the voucher is downloaded, the phase reopens locked: the button offers a
        // re-download and the received quantity can no longer be edited.
        EggIndentNewActivity locked = start(open);
        waitUntil(() -> text(locked, R.id.voucher).equals("Re-Download Voucher for Class 1-10"));
        assertFalse(locked.findViewById(R.id.suppliedQty).isEnabled());

        // a phase whose eggs carry an expiry date shows its date field, which says what is picked there
        EggIndentNewActivity expiring = start(new Intent(open).putExtra("ExpiryDateFlag", "Y"));
        assertEquals("Expiry Date", hint(expiring, R.id.expiryDateTv));
    }

    /** The photo of the eggs from the camera, once the device's location is fixed, with room on the storage. */
    private static void photo(EggIndentNewActivity receipt, int button) throws Exception {
        // Room on storage is provided first; the photo button's dialog is then answered with its
        // negative button, which leads to the camera.
        roomOnStorage();
        receipt.findViewById(button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The location fix is answered before the camera Intent is looked for, so the photo is
        // taken with a fix.
        LocationDevice.answerFix();
        Intent camera = startedForResult(receipt, i -> MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction()));
        // A real 64x48 JPEG is written to the screen's file1 before the result arrives, because
        // the RESULT_OK below carries no data for the screen to read.
        javax.imageio.ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", receipt.file1);
        shadowOf(receipt).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** The supplier's QR code of 960 eggs for the school, the phase and this month. */
    private static String eggCode(String phase) {
        // One Date feeds both the month and the year so they cannot disagree, and Locale.US keeps
        // the month name in English, as in November.
        Date now = new Date();
        return "{\"SCHOOL_ID\":\"" + Common.getSchoolId() + "\",\"PHASE\":\"" + phase + "\",\"MONTH\":\""
                + new SimpleDateFormat("MMMM", Locale.US).format(now) + "\",\"YEAR\":\""
                + new SimpleDateFormat("yyyy", Locale.US).format(now) + "\",\"FLAG\":\"E\",\"REQ_QTY\":\"960\"}";
    }

    @Test
    public void rottenEggSheetSubmittedBeforeTheReceivedQuantityAsksForIt() {
        loginAs("hm1");
        EggIndentPhasesActivityNew phases = start(EggIndentPhasesActivityNew.class);
        row(phases.findViewById(R.id.recyclerView), 0).findViewById(R.id.phase).performClick();
        EggIndentNewActivity receipt = start(nextIntent(TIMEOUT_MS));
        waitUntil(() -> text(receipt, R.id.supplierName).equals("Riverside Poultry Suppliers"));
        set(receipt, R.id.suppliedQty, "");
        // With the received quantity cleared, the sheet is refused even though a replaced count is
        // given, and it asks for the quantity first.
        receipt.findViewById(R.id.rottenEggData).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        set(sheet, R.id.RE_replaced, "3");
        assertEquals("Please enter the eggs received quantity", submit(sheet, R.id.submit_RE_details));
    }

    @Test
    public void class1to10PhotoKeepsItsFixWhenClass11to12IsPickedFromTheGallery() throws Exception {
        loginAs("hm1");
        new com.ap.imms.helper.CommonSharedPreference(app()).setKeyIsJrCollegeLogin("B"); // both cards shown
        EggIndentPhasesActivityNew phases = start(EggIndentPhasesActivityNew.class);
        row(phases.findViewById(R.id.recyclerView), 0).findViewById(R.id.phase).performClick();
        EggIndentNewActivity receipt = start(nextIntent(TIMEOUT_MS));
        waitUntil(() -> text(receipt, R.id.supplierName).equals("Riverside Poultry Suppliers"));
        // The Class 1-10 photo is taken by camera, with LocationDevice's fix.
        photo(receipt, R.id.imageBtn);
        File eggs = new File(app().getCacheDir(), "eggs11to12.jpg");
        javax.imageio.ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", eggs);
        // The gallery pick is faked through the content resolver: this URI resolves to a one-row
        // cursor whose DATA column holds the JPEG's path.
        Uri picked = Uri.parse("content://gallery/images/11");
        RoboCursor media = new RoboCursor();
        media.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
        media.setResults(new Object[][]{{eggs.getPath()}});
        shadowOf(app().getContentResolver()).setCursor(picked, media);
        receipt.findViewById(R.id.imageBtn11to12).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button leads to the gallery, and idle(500) lets the pick Intent start
        // before it is looked for.
        idle(500);
        Intent pick = startedForResult(receipt, i -> Intent.ACTION_PICK.equals(i.getAction()));
        shadowOf(receipt).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // The Class 11-12 image is set, and the latitude and accuracy still equal the fix taken
        // for the Class 1-10 photo, to within 1e-9 and 1e-6.
        assertFalse(receipt.imageFor11to12.isEmpty());
        assertEquals(LocationDevice.fix().getLatitude(), receipt.latitude, 1e-9);
        assertEquals(LocationDevice.fix().getAccuracy(), receipt.accuracy, 1e-6);
    }
}
