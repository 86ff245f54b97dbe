package com.ap.imms.inspection;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 51 (an MEO inspects a school of the mandal), 55 (pre-dispatch godown inspection), 56 (EWA school dropouts), 77 (an officer notifies a designation), 78 (image viewer). */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OfficerJobsTest {

    @Test
    public void meoPicksASchoolOfTheMandalToInspect() {
        Activity programme = open(loginAs("meo1"), R.id.mdm);
        startWorkManager();
        Activity schools = open(programme, R.id.mdmInspection);
        ListView list = schools.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("ZPHS North Riverside", text(row, R.id.SchoolName));

        row.performClick();
        Activity form = next(TIMEOUT_MS);
        assertTrue(form != null);
        assertEquals("com.ap.imms.inspection.InspectionHomeActivity", form.getClass().getName());
        RecyclerView components = form.findViewById(R.id.recyclerView);
        waitUntil(() -> components.getAdapter() != null && components.getAdapter().getItemCount() == 2);

        assertEquals("Please enter Verification officer name", submit(form, R.id.submit));
        set(form, R.id.inspectionOfficer, "K. Suresh");
        assertEquals("Please enter remarks for the school", submit(form, R.id.submit));
        set(form, R.id.remarks, "Kitchen inspected");
        assertEquals("Please select the condition of Kitchen cleanliness", submit(form, R.id.submit));
        check(row(components, 0), R.id.goodRadio2);
        check(row(components, 1), R.id.badRadio2);
        assertEquals("Please enter remarks for Food quality", submit(form, R.id.submit));
        set(row(components, 1), R.id.remarksEditT, "Dal served cold");
        dismiss();
        form.findViewById(R.id.submit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog, TIMEOUT_MS);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Inspection details submitted successfully", awaitAlert(TIMEOUT_MS));
        yes();

        next(TIMEOUT_MS);
        start(new Intent(form.getIntent()));
        assertEquals("Data is already submitted for today.", awaitAlert(TIMEOUT_MS));
    }

    @Test
    public void notificationToHeadmastersReachesTheirHistory() {
        loginAs("dir1");
        Activity screen = start(new Intent().setClassName(app(), "com.ap.imms.director.SendNotification"));
        Spinner groups = screen.findViewById(R.id.groupSpinner);
        waitUntil(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == 4);

        assertEquals("Please Select Type of Notification", submit(screen, R.id.submit));
        check(screen, R.id.groupRadio);
        assertEquals("Please Select the type of group notification", submit(screen, R.id.submit));
        groups.setSelection(3);
        idle(300);
        set(screen, R.id.title, "Toilet audit");
        set(screen, R.id.message, "Upload the toilet photos by Friday.");
        assertEquals("Notification sent successfully", submit(screen, R.id.submit));

        Activity history = open(loginAs("hm1"), R.id.notificationButtonHeader);
        ListView list = history.findViewById(R.id.listView);
        waitUntil(() -> {
            if (list.getAdapter() == null) {
                return false;
            }
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                TextView title = list.getAdapter().getView(i, null, list).findViewById(R.id.title);
                if ("Toilet audit".contentEquals(title.getText())) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void ewaPicksASecretariatsDropoutAndMustGiveAReason() {
        Activity programme = open(loginAs("ewa1"), R.id.mdm);
        Activity screen = open(programme, R.id.schoolDropoutStudents);
        Spinner secretariats = screen.findViewById(R.id.secretariatSpinner);
        assertEquals(5, secretariats.getAdapter().getCount());
        secretariats.setSelection(2);
        RecyclerView students = screen.findViewById(R.id.studentsRV);
        waitUntil(() -> students.getAdapter() != null
                && students.getAdapter().getItemCount() == 2 && students.findViewHolderForAdapterPosition(0) != null);

        students.findViewHolderForAdapterPosition(0).itemView.performClick();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Student102", text(sheet, R.id.studentNameTv));
        assertEquals("Please select reason for dropout", submit(sheet, R.id.submitBtn));
    }

    @Test
    public void imageViewerShowsThePictureItIsGiven() throws Exception {
        prepareDevice();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(3, 2, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        Activity viewer = start(new Intent().setClassName(app(), "com.ap.imms.headmaster.ImageActivity")
                .putExtra("Image", android.util.Base64.encodeToString(png.toByteArray(), android.util.Base64.DEFAULT)));
        android.widget.ImageView image = viewer.findViewById(R.id.imageView);
        assertEquals(3, ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void meoPicksAnEggGodownOfTheDistrictForThePreDispatchInspection() {
        Activity programme = open(loginAs("meo1"), R.id.mdm);
        Activity screen = open(programme, R.id.preDispatchGodown);
        assertEquals("Please select value for Indent type", submit(screen, R.id.submitBtn));
        dismiss();

        ((Spinner) screen.findViewById(R.id.indentSpinner)).setSelection(1);
        Spinner godowns = screen.findViewById(R.id.gNameSpinner);
        waitUntil(() -> godowns.getAdapter() != null && godowns.getAdapter().getCount() == 3);
        godowns.setSelection(1);
        idle(300);
        assertEquals("North Riverside", text(screen, R.id.godownLocation));
        assertEquals("Please enter verified number of Eggs", submit(screen, R.id.submitBtn));
    }
}
