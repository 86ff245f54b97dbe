package com.ap.imms.inspection;

import static com.ap.imms.AppTestSupport.TIMEOUT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.AppTestSupport;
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

    private static <T extends Activity> T open(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        T next = AppTestSupport.next(TIMEOUT_MS);
        assertTrue("nothing started from " + from + ", alert: " + AppTestSupport.alertText(), next != null);
        return next;
    }

    /** What the work library's start-up provider does at a device's app start. */
    static void startWorkManager() {
        try {   // an earlier test's instance is bound to its dropped application
            java.lang.reflect.Field earlier = androidx.work.impl.WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
            earlier.setAccessible(true);
            earlier.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        androidx.work.WorkManager.initialize(AppTestSupport.app(), new androidx.work.Configuration.Builder().build());
    }

    /** The row's view, laid out first when the list has not been laid out yet. */
    static android.view.View row(RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String submitAndRead(Activity screen) {
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().dismiss();
        }
        screen.findViewById(R.id.submit).performClick();
        return AppTestSupport.awaitAlert(TIMEOUT_MS);
    }

    @Test
    public void meoPicksASchoolOfTheMandalToInspect() {
        Activity programme = open(AppTestSupport.loginAs("meo1"), R.id.mdm);
        startWorkManager();
        Activity schools = open(programme, R.id.mdmInspection);
        ListView list = schools.findViewById(R.id.listView);
        assertTrue("alert: " + AppTestSupport.alertText(),
                AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, TIMEOUT_MS));
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("ZPHS North Riverside", ((TextView) row.findViewById(R.id.SchoolName)).getText().toString());

        row.performClick();
        Activity form = AppTestSupport.next(TIMEOUT_MS);
        assertTrue(form != null);
        assertEquals("com.ap.imms.inspection.InspectionHomeActivity", form.getClass().getName());
        RecyclerView components = form.findViewById(R.id.recyclerView);
        assertTrue("alert: " + AppTestSupport.alertText(), AppTestSupport.waitFor(
                () -> components.getAdapter() != null && components.getAdapter().getItemCount() == 2, TIMEOUT_MS));

        assertEquals("Please enter Verification officer name", submitAndRead(form));
        ((EditText) form.findViewById(R.id.inspectionOfficer)).setText("K. Suresh");
        assertEquals("Please enter remarks for the school", submitAndRead(form));
        ((EditText) form.findViewById(R.id.remarks)).setText("Kitchen inspected");
        assertEquals("Please select the condition of Kitchen cleanliness", submitAndRead(form));
        ((RadioButton) row(components, 0).findViewById(R.id.goodRadio2)).setChecked(true);
        ((RadioButton) row(components, 1).findViewById(R.id.badRadio2)).setChecked(true);
        assertEquals("Please enter remarks for Food quality", submitAndRead(form));
        ((EditText) row(components, 1).findViewById(R.id.remarksEditT)).setText("Dal served cold");
        ShadowDialog.getLatestDialog().dismiss();
        form.findViewById(R.id.submit).performClick();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog, TIMEOUT_MS);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Inspection details submitted successfully", AppTestSupport.awaitAlert(TIMEOUT_MS));
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();

        AppTestSupport.next(TIMEOUT_MS);
        AppTestSupport.start(new Intent(form.getIntent()));
        assertEquals("Data is already submitted for today.", AppTestSupport.awaitAlert(TIMEOUT_MS));
    }

    @Test
    public void notificationToHeadmastersReachesTheirHistory() {
        AppTestSupport.loginAs("dir1");
        Activity screen = AppTestSupport.start(new Intent().setClassName(AppTestSupport.app(), "com.ap.imms.director.SendNotification"));
        Spinner groups = screen.findViewById(R.id.groupSpinner);
        assertTrue("alert: " + AppTestSupport.alertText(),
                AppTestSupport.waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == 4, TIMEOUT_MS));

        assertEquals("Please Select Type of Notification", submitAndRead(screen));
        ((RadioButton) screen.findViewById(R.id.groupRadio)).setChecked(true);
        assertEquals("Please Select the type of group notification", submitAndRead(screen));
        groups.setSelection(3);
        AppTestSupport.waitFor(() -> false, 300);
        ((EditText) screen.findViewById(R.id.title)).setText("Toilet audit");
        ((EditText) screen.findViewById(R.id.message)).setText("Upload the toilet photos by Friday.");
        assertEquals("Notification sent successfully", submitAndRead(screen));

        Activity history = open(AppTestSupport.loginAs("hm1"), R.id.notificationButtonHeader);
        ListView list = history.findViewById(R.id.listView);
        assertTrue("alert: " + AppTestSupport.alertText(), AppTestSupport.waitFor(() -> {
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
        }, TIMEOUT_MS));
    }

    @Test
    public void ewaPicksASecretariatsDropoutAndMustGiveAReason() {
        Activity programme = open(AppTestSupport.loginAs("ewa1"), R.id.mdm);
        Activity screen = open(programme, R.id.schoolDropoutStudents);
        Spinner secretariats = screen.findViewById(R.id.secretariatSpinner);
        assertEquals(5, secretariats.getAdapter().getCount());
        secretariats.setSelection(2);
        RecyclerView students = screen.findViewById(R.id.studentsRV);
        assertTrue("alert: " + AppTestSupport.alertText(), AppTestSupport.waitFor(() -> students.getAdapter() != null
                && students.getAdapter().getItemCount() == 2 && students.findViewHolderForAdapterPosition(0) != null, TIMEOUT_MS));

        students.findViewHolderForAdapterPosition(0).itemView.performClick();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Student102", ((TextView) sheet.findViewById(R.id.studentNameTv)).getText().toString());
        sheet.findViewById(R.id.submitBtn).performClick();
        assertEquals("Please select reason for dropout", AppTestSupport.awaitAlert(TIMEOUT_MS));
    }

    @Test
    public void imageViewerShowsThePictureItIsGiven() throws Exception {
        AppTestSupport.prepareDevice();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(3, 2, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        Activity viewer = AppTestSupport.start(new Intent().setClassName(AppTestSupport.app(), "com.ap.imms.headmaster.ImageActivity")
                .putExtra("Image", android.util.Base64.encodeToString(png.toByteArray(), android.util.Base64.DEFAULT)));
        android.widget.ImageView image = viewer.findViewById(R.id.imageView);
        assertEquals(3, ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void meoPicksAnEggGodownOfTheDistrictForThePreDispatchInspection() {
        Activity programme = open(AppTestSupport.loginAs("meo1"), R.id.mdm);
        Activity screen = open(programme, R.id.preDispatchGodown);
        screen.findViewById(R.id.submitBtn).performClick();
        assertEquals("Please select value for Indent type", AppTestSupport.awaitAlert(TIMEOUT_MS));
        ShadowDialog.getLatestDialog().dismiss();

        ((Spinner) screen.findViewById(R.id.indentSpinner)).setSelection(1);
        Spinner godowns = screen.findViewById(R.id.gNameSpinner);
        assertTrue("alert: " + AppTestSupport.alertText(),
                AppTestSupport.waitFor(() -> godowns.getAdapter() != null && godowns.getAdapter().getCount() == 3, TIMEOUT_MS));
        godowns.setSelection(1);
        AppTestSupport.waitFor(() -> false, 300);
        assertEquals("North Riverside", ((TextView) screen.findViewById(R.id.godownLocation)).getText().toString());
        screen.findViewById(R.id.submitBtn).performClick();
        assertEquals("Please enter verified number of Eggs", AppTestSupport.awaitAlert(TIMEOUT_MS));
    }
}
