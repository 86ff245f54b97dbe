/*
 * Robolectric tests for officers' jobs: an MEO inspecting a mandal school and a pre-dispatch
 * godown, a director notifying head masters, an EWA recording a dropout, the contacts directory
 * and the image viewer. Most tests log in, open a card, read validation messages in order, fill
 * the form and check what the server stored. The godown tests share eggGodown to reach a loaded
 * Egg form. They also cover location handling: a permission refused once, re-granted through
 * Dexter's screen, and a location-settings prompt answered through a proxied SettingsClient and a
 * dispatched activity result. Methods run in name order, so the z-named test runs last.
 */
package com.ap.imms.inspection;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.LocationDevice;
import com.ap.imms.PDReportsActivity;
import com.ap.imms.PreDispatchGodownInspectionActivity;
import com.ap.imms.R;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

/** An MEO inspects a school of the mandal; pre-dispatch godown inspection, EWA school dropouts, the officers' contact directory, an officer notifying a designation, the image viewer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationDevice.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OfficerJobsTest {

    @Test
    public void meoPicksASchoolOfTheMandalToInspect() {
        Activity programme = open(loginAs("meo1"), R.id.mdm);
        startWorkManager();
        Activity schools = open(programme, R.id.mdmInspection);
        ListView list = schools.findViewById(R.id.listView);
        // Two schools are expected for the MEO's mandal.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // The row is built straight from the adapter, so its texts can be read without waiting for
        // layout.
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("ZPHS North Riverside", text(row, R.id.SchoolName));
        assertEquals("School ID", text(row, R.id.schoolTv));

        // Tapping needs an actual laid-out child, not just an adapter view.
        waitUntil(() -> list.getChildCount() > 0);
        tap(list.getChildAt(0)); // the row itself takes the tap (a scroll view inside it took it)
        // next() returns the next started activity, or null when none appears before the timeout.
        Activity form = next(TIMEOUT_MS);
        assertTrue(form != null);
        assertEquals("com.ap.imms.inspection.InspectionHomeActivity", form.getClass().getName());
        RecyclerView components = form.findViewById(R.id.recyclerView);
        waitUntil(() -> components.getAdapter() != null && components.getAdapter().getItemCount() == 2);
        assertTrue(!form.findViewById(R.id.boysBlocks).isShown() && !form.findViewById(R.id.imageBtn).isShown()); // MDM details; the selfie is the EWA's
        assertEquals("Students Enrolled", labelOf(form.findViewById(R.id.stuEnrolled))); // the school's MDM figures are named
        waitUntil(() -> components.getChildCount() == 2 && components.getHeight() > 0); // the components get room below the form's fields

        // Validation order: officer name, then school remarks, then each component's condition.
        assertEquals("Please enter Verification officer name", submit(form, R.id.submit));
        set(form, R.id.inspectionOfficer, "K. Suresh");
        assertEquals("Please enter remarks for the school", submit(form, R.id.submit));
        set(form, R.id.remarks, "Kitchen inspected");
        assertEquals("Please select the condition of Kitchen cleanliness", submit(form, R.id.submit));
        check(row(components, 0), R.id.goodRadio2);
        // Marking a component bad makes that row's remarks required, which is the next message.
        check(row(components, 1), R.id.badRadio2);
        assertEquals("Please enter remarks for Food quality", submit(form, R.id.submit));
        set(row(components, 1), R.id.remarksEditT, "Dal served cold");
        dismiss();
        form.findViewById(R.id.submit).performClick();
        // The confirmation dialog is awaited, and here its positive button goes on to submit.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog, TIMEOUT_MS);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Inspection details submitted successfully", awaitAlert(TIMEOUT_MS));
        // yes() closes the success alert.
        yes();

        // The activity started after success is drained so the reopened form below is read on its
        // own.
        next(TIMEOUT_MS);
        start(new Intent(form.getIntent()));
        // Reopening with the same intent makes the screen report today's submission.
        assertEquals("Data is already submitted for today.", awaitAlert(TIMEOUT_MS));
    }

    @Test
    public void notificationToHeadmastersReachesTheirHistory() {
        loginAs("dir1");
        // The director's notification screen is started by class name.
        Activity screen = start(new Intent().setClassName(app(), "com.ap.imms.director.SendNotification"));
        Spinner groups = screen.findViewById(R.id.groupSpinner);
        // Four entries in the group list; index 3 is chosen below.
        waitUntil(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == 4);

        assertEquals("Please Select Type of Notification", submit(screen, R.id.submit));
        // The group list stays hidden until the group radio is checked.
        assertEquals(View.GONE, screen.findViewById(R.id.groupLayout).getVisibility());
        check(screen, R.id.groupRadio);
        assertEquals("Please Select the type of group notification", submit(screen, R.id.submit));
        groups.setSelection(3);
        // Idling lets the spinner's selection callback run before the text fields are set.
        idle(300);
        set(screen, R.id.title, "Toilet audit");
        set(screen, R.id.message, "Upload the toilet photos by Friday.");
        assertEquals("Notification sent successfully", submit(screen, R.id.submit));

        // Logging in as a head master shows that the notification reached that user's history.
        Activity history = open(loginAs("hm1"), R.id.notificationButtonHeader);
        ListView list = history.findViewById(R.id.listView);
        // Every row is scanned for the title because the order of the history list is not fixed
        // here.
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
    public void ewaRecordsASecretariatsDropoutWithAReasonAtTheDevicesPlace() {
        Activity programme = open(loginAs("ewa1"), R.id.mdm);
        Activity screen = open(programme, R.id.schoolDropoutStudents);
        Spinner secretariats = screen.findViewById(R.id.secretariatSpinner);
        // Five entries in the secretariat list, available at once without a wait.
        assertEquals(5, secretariats.getAdapter().getCount());
        secretariats.setSelection(2);
        RecyclerView students = screen.findViewById(R.id.studentsRV);
        // The wait also requires a view holder at position 0 so that the click below has a real
        // view.
        waitUntil(() -> students.getAdapter() != null
                && students.getAdapter().getItemCount() == 2 && students.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.GONE, screen.findViewById(R.id.noDataFoundTv).getVisibility());

        // Clicking a student opens a dialog sheet, read as the latest dialog.
        students.findViewHolderForAdapterPosition(0).itemView.performClick();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Student102", text(sheet, R.id.studentNameTv));
        assertEquals(View.GONE, sheet.findViewById(R.id.otherReasonLayout).getVisibility()); // shown for the 'other' reason only
        assertEquals("Please select reason for dropout", submit(sheet, R.id.submitBtn));

        // a reason, then the device's fix sends it; the alert shows the HTTP reason phrase and the screen closes
        dismiss();
        ((Spinner) sheet.findViewById(R.id.reasonSpinner)).setSelection(2);
        // Idling lets the reason spinner's selection take effect before submitting.
        idle(300);
        sheet.findViewById(R.id.submitBtn).performClick();
        // The permission is granted after the click because the click starts the location request.
        LocationDevice.grantFineLocation();
        assertEquals("OK", awaitAlert(TIMEOUT_MS));
        assertTrue(screen.isFinishing());
        JsonObject sent = stored("SUBMIT SCHOOL DROPOUT STUDENT DATA").get(0);
        // All five sent fields are joined into one string and checked with a single assertion.
        assertEquals("ewa1 02 01 02 16.5062", String.join(" ", sent.get("UserID").getAsString(), sent.get("SecretariatId").getAsString(),
                sent.get("StudentId").getAsString(), sent.get("ReasonId").getAsString(), sent.get("Latitude").getAsString()));
    }

    @Test
    public void imageViewerShowsThePictureItIsGiven() throws Exception {
        // prepareDevice sets up the device without logging in, since the viewer only needs an
        // intent.
        prepareDevice();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A 3 x 2 PNG is encoded, so a width of 3 in the shown bitmap proves the Base64 extra was
        // decoded.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(3, 2, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        Activity viewer = start(new Intent().setClassName(app(), "com.ap.imms.headmaster.ImageActivity")
                .putExtra("Image", android.util.Base64.encodeToString(png.toByteArray(), android.util.Base64.DEFAULT)));
        android.widget.ImageView image = viewer.findViewById(R.id.imageView);
        assertEquals(3, ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void meoInspectsAnEggGodownWithVideoAndPhotoAndReadsItBack() throws Exception {
        Activity programme = open(loginAs("meo1"), R.id.mdm);
        startWorkManager();
        Activity screen = open(programme, R.id.preDispatchGodown);
        // Without an indent type, nothing else is checked.
        assertEquals("Please select value for Indent type", submit(screen, R.id.submitBtn));
        dismiss();
        // The godown name field stays hidden until an indent type is picked.
        assertEquals(View.GONE, screen.findViewById(R.id.godownName).getVisibility());
        // a Chikki godown is typed in: its status answer leaves the fields open
        ((Spinner) screen.findViewById(R.id.indentSpinner)).setSelection(2);
        // The wait needs both the Chikki label and the progress dialog gone, meaning the status
        // call has finished.
        waitUntil(() -> "No of Chikki verified".equals(text(screen, R.id.verifiedTV))
                && !((PreDispatchGodownInspectionActivity) screen).progressDialog.isShowing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.godownName).getVisibility());

        ((Spinner) screen.findViewById(R.id.indentSpinner)).setSelection(1);
        Spinner godowns = screen.findViewById(R.id.gNameSpinner);
        // Three entries in the Egg godown list: a prompt and two godowns.
        waitUntil(() -> godowns.getAdapter() != null && godowns.getAdapter().getCount() == 3);
        godowns.setSelection(1);
        // Idling lets the godown selection fill its location.
        idle(300);
        assertEquals("North Riverside", text(screen, R.id.godownLocation));
        assertEquals("Please enter verified number of Eggs", submit(screen, R.id.submitBtn));
        set(screen, R.id.verifiedNumber, "4800");
        set(screen, R.id.committeeName, "K. Suresh");
        // The committee name just typed is added to the member list, which is later sent as
        // Committee_Members.
        screen.findViewById(R.id.addNames).performClick();
        assertEquals("Please record video", submit(screen, R.id.submitBtn));

        // the video, then a photo from the camera, each once the device's location is fixed, with room on the storage
        dismiss();
        roomOnStorage();
        // Tapping the video text starts a location fix; the recording screen opens only once the
        // fix is answered.
        screen.findViewById(R.id.vidoeText).performClick();
        LocationDevice.answerFix();
        Intent recording = startedForResult(screen, i -> i.getComponent() != null && i.getComponent().getClassName().endsWith("VideoActivity"));
        start(recording).findViewById(R.id.startVideo).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32));
        Files.write(((File) recording.getSerializableExtra("file")).toPath(), "godown video".getBytes());
        shadowOf(screen).receiveResult(recording, Activity.RESULT_OK, null);
        // With the video in place, the next requirement is at least one photo.
        assertEquals("Please capture atleast one image", submit(screen, R.id.submitBtn));
        dismiss();
        RecyclerView images = screen.findViewById(R.id.imageRecyclerView);
        // The first image slot opens a source dialog, and its negative button then chooses the
        // camera.
        row(images, 0).findViewById(R.id.imageBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        LocationDevice.answerFix();
        Intent camera = startedForResult(screen, i -> MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction()));
        // A real JPEG is written to the file that the screen handed to the camera intent, so the
        // result has an image to load.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", ((PreDispatchGodownInspectionActivity) screen).cameraImageFile);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        // Two rows once the captured photo is added to the image list.
        assertEquals(2, images.getAdapter().getItemCount());

        assertEquals("Data will be submitted in background", submit(screen, R.id.submitBtn));
        yes();
        // The active network is captured so that each poll can mark it online and let the queued
        // worker run.
        NetworkInfo network = app().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        waitUntil(() -> {
            online(network);
            return "Pre-dispatch godown inspection submitted successfully".equals(notice());
        });
        JsonObject sent = stored("Pre-dispatch Godown Inspection Submission").get(0);
        assertEquals("K. Suresh", sent.getAsJsonArray("Committee_Members").get(0).getAsJsonObject().get("MemberName").getAsString());
        // The camera route sends its photo with GalleryFlag "N".
        assertEquals("N", sent.getAsJsonArray("Captured_Photos").get(0).getAsJsonObject().get("GalleryFlag").getAsString());
        // The stored upload URL is read back to match the video bytes written above.
        try (InputStream upload = new URL(stored("inspectionVideos").get(0).get("Url").getAsString()).openStream()) {
            assertEquals("godown video", new String(upload.readAllBytes()));
        }

        // the godown inspected today opens read-only with its verified count
        Activity again = start(new Intent(screen.getIntent()));
        ((Spinner) again.findViewById(R.id.indentSpinner)).setSelection(1);
        Spinner sameGodowns = again.findViewById(R.id.gNameSpinner);
        // The same three godowns appear; choosing the inspected one fetches today's record.
        waitUntil(() -> sameGodowns.getAdapter() != null && sameGodowns.getAdapter().getCount() == 3);
        sameGodowns.setSelection(1);
        assertEquals("Inspection is already submitted for today.", awaitAlert(TIMEOUT_MS));
        assertEquals("4800", text(again, R.id.verifiedNumber));
        // A form submitted today is read-only: the submit button is gone.
        assertEquals(View.GONE, again.findViewById(R.id.submitBtn).getVisibility());
        assertTrue(!again.findViewById(R.id.imageRecyclerView).isShown() && !again.findViewById(R.id.addNames).isShown()
                && !again.findViewById(R.id.vidoeText).isShown()); // no photo, member or video to add to it

        // its Reports link lists today's inspection of the godown under Egg
        PDReportsActivity reports = open(again, R.id.reports);
        // Index 1 selects the Egg list in the reports screen.
        select(reports.spinner, 1);
        View report = row(reports.recyclerView, 0);
        // The report's date must equal the date shown on the form.
        assertEquals(text(again, R.id.dateValue), text(report, R.id.reportDate));
        assertEquals("Riverside North Egg Godown", text(report, R.id.reportGodownName));

        // a Chikki godown is typed in: the Egg godowns' list goes
        select((Spinner) again.findViewById(R.id.indentSpinner), 2);
        // Switching to Chikki hides the Egg godown list, because that godown is typed in instead.
        assertTrue(!sameGodowns.isShown());
    }

    @Test
    public void officersDirectoryListsTheContactsOfTheDesignationChosen() {
        Activity programme = open(loginAs("deo1"), R.id.mdm);
        Activity screen = open(programme, R.id.contactDetails);
        Spinner designations = screen.findViewById(R.id.designationSpinner);
        // Seven entries in the designation list; indexes 1 and 5 are used below.
        waitUntil(() -> designations.getAdapter() != null && designations.getAdapter().getCount() == 7);
        assertEquals("Contact details", text(screen, R.id.hmHeader)); // titled as its card
        assertEquals("Designation", labelOf(designations)); // each list opens on "Select" under what it chooses
        ListView contacts = screen.findViewById(R.id.listView);

        // a mandal's officer: district, then mandal
        select(designations, 1);
        // The district is chosen first because the mandal list depends on it.
        select(screen, R.id.districtSpinner, 1);
        select(screen, R.id.mandalSpinner, 1);
        assertEquals("District, Mandal", labelOf(screen.findViewById(R.id.districtSpinner)) + ", " + labelOf(screen.findViewById(R.id.mandalSpinner)));
        // Exactly one contact matches the designation and place chosen.
        waitUntil(() -> contacts.getAdapter() != null && contacts.getAdapter().getCount() == 1);
        View meo = contacts.getAdapter().getView(0, null, contacts);
        assertEquals("meo1", text(meo, R.id.name));
        assertEquals("Mandal Educational Officer", text(meo, R.id.designation));
        assertEquals("North Riverside", text(meo, R.id.mandal));
        assertEquals("Mandal Name", text(meo, R.id.mandalName)); // its label (a head master's reads School Name)
        assertEquals("9000000002", text(meo, R.id.contactNumber));

        // the regional officer: no place asked for
        select(designations, 5);
        // A designation with no place picked reloads the list; the wait ends when its first row is
        // the regional officer.
        waitUntil(() -> "rjd1".equals(text(contacts.getAdapter().getView(0, null, contacts), R.id.name)));
        assertEquals(View.VISIBLE, contacts.getVisibility());
    }

    /** The MEO's pre-dispatch godown inspection, Egg indent chosen and its form loaded. */
    private static Activity eggGodown() {
        // Logs in as the MEO and opens the MDM card, then the godown screen.
        Activity screen = open(open(loginAs("meo1"), R.id.mdm), R.id.preDispatchGodown);
        ((Spinner) screen.findViewById(R.id.indentSpinner)).setSelection(1);
        // The form counts as loaded only when the Egg label shows and the status call's progress
        // dialog is gone.
        waitUntil(() -> "No of Eggs verified".equals(text(screen, R.id.verifiedTV))
                && !((PreDispatchGodownInspectionActivity) screen).progressDialog.isShowing());
        return screen;
    }

    /** A video recorded for an Egg godown does not count for the Chikki godown the indent type is then changed to. */
    @Test
    public void videoOfOneIndentTypeIsAskedForAgainAfterChangingIt() throws Exception {
        Activity screen = eggGodown();
        roomOnStorage();
        screen.findViewById(R.id.vidoeText).performClick();
        LocationDevice.answerFix();
        Intent recording = startedForResult(screen, i -> i.getComponent() != null && i.getComponent().getClassName().endsWith("VideoActivity"));
        // The recording screen is never started here; writing its file and returning RESULT_OK is
        // enough to count as a recorded video.
        Files.write(((File) recording.getSerializableExtra("file")).toPath(), "egg godown video".getBytes());
        shadowOf(screen).receiveResult(recording, Activity.RESULT_OK, null);

        ((Spinner) screen.findViewById(R.id.indentSpinner)).setSelection(2);
        // Same loaded check as eggGodown, now for Chikki.
        waitUntil(() -> "No of Chikki verified".equals(text(screen, R.id.verifiedTV))
                && !((PreDispatchGodownInspectionActivity) screen).progressDialog.isShowing());
        set(screen, R.id.godownName, "Riverside Chikki Godown");
        set(screen, R.id.godownLocation, "North Riverside");
        set(screen, R.id.verifiedNumber, "1200");
        set(screen, R.id.committeeName, "K. Suresh");
        // Every other field is filled so that the only gap left is the video recorded for the
        // earlier indent type.
        screen.findViewById(R.id.addNames).performClick();
        assertEquals("Please record video", submit(screen, R.id.submitBtn));
    }

    /** Location refused once before: recording the video asks for it again, and once allowed the fix is taken. */
    @Test
    public void videoAsksAgainForLocationRefusedOnce() {
        Activity screen = eggGodown();
        // The refusal must be in place before the click, because the click's permission check
        // reads it.
        refusedLocationOnce();
        screen.findViewById(R.id.vidoeText).performClick();
        allowLocationWhenAsked();
        // The "Accuracy has reached" alert appears only after a fix is taken, so it shows that the
        // granted permission led to a fix.
        assertTrue(awaitAlert(TIMEOUT_MS).startsWith("Accuracy has reached"));
    }

    /** The user refused the location permission once (not for good): the system asks again only after the app's go-ahead. */
    private static void refusedLocationOnce() {
        // The permission stays denied in the shadow application until it is granted again.
        shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A rationale flag of true marks a refusal that was not permanent, so the system may ask
        // again.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
    }

    /** Dexter's screen opens and the user taps Allow in the system's permission dialog, when one is shown. */
    private static void allowLocationWhenAsked() {
        // Idling lets the screen queue the start of the permission activity before it is read.
        idle(300);
        // The next started activity is taken to be the permission screen, and it is started so it
        // can request the permission.
        Activity dexter = start(shadowOf(app()).getNextStartedActivity());
        waitUntil(() -> shadowOf(dexter).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        // The grant is recorded in the shadow application first so that later permission checks
        // pass, then the result is delivered to the screen.
        shadowOf(app()).grantPermissions(asked.requestedPermissions);
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
    }

    /** With the device's location off, the system prompt to turn it on: declined, the wait ends; accepted, the fix is taken. */
    @Test
    public void videoFixIsTakenOnceLocationIsTurnedOnInThePrompt() {
        Activity screen = eggGodown();
        PreDispatchGodownInspectionActivity godown = (PreDispatchGodownInspectionActivity) screen;
        // The real client is kept so it can be restored when the prompt is accepted.
        SettingsClient locationOn = godown.locationClient;
        godown.locationClient = locationOff();

        screen.findViewById(R.id.vidoeText).performClick();
        LocationDevice.grantFineLocation();
        // Cancelling the prompt must end the wait, shown by the progress dialog being hidden.
        answerPrompt(godown, Activity.RESULT_CANCELED, godown.locationClient);
        assertTrue(!godown.progressDialog.isShowing());

        screen.findViewById(R.id.vidoeText).performClick();
        LocationDevice.grantFineLocation();
        // Accepting restores the real client, so the screen's recheck succeeds and the fix is
        // taken.
        answerPrompt(godown, Activity.RESULT_OK, locationOn);
        assertTrue(awaitAlert(TIMEOUT_MS).startsWith("Accuracy has reached"));
    }

    /** The device's location switched off: its settings check asks to turn it on through the system prompt. */
    private static SettingsClient locationOff() {
        // The pending intent opens the location settings; FLAG_IMMUTABLE is required for pending
        // intents on Android 12 and later.
        PendingIntent prompt = PendingIntent.getActivity(app(), 0, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        // Each SettingsClient method returns a failed task with a resolvable RESOLUTION_REQUIRED
        // status, which makes the screen launch the pending intent as an intent-sender request.
        return (SettingsClient) Proxy.newProxyInstance(SettingsClient.class.getClassLoader(), new Class<?>[]{SettingsClient.class},
                (proxy, method, args) -> Tasks.forException(new ResolvableApiException(
                        new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "location off", prompt))));
    }

    /** The user's answer to the system prompt the screen opens, leaving the device's location as {@code then}. */
    private static void answerPrompt(PreDispatchGodownInspectionActivity screen, int result, SettingsClient then) {
        // Waits until the screen has launched the prompt for a result.
        waitUntil(() -> shadowOf(screen).getLastIntentSenderRequest() != null);
        int requestCode = shadowOf(screen).getLastIntentSenderRequest().requestCode;
        // Clearing the shadow's record makes a second call wait for a new prompt instead of
        // reusing the old request.
        ReflectionHelpers.setField(shadowOf(screen), "lastIntentSenderRequest", null);
        // The client is swapped before the result is delivered, so any settings recheck the screen
        // makes reads the new state.
        screen.locationClient = then;
        // The prompt's answer is dispatched directly with the request code the screen used.
        shadowOf(screen).internalCallDispatchActivityResult(null, requestCode, result, null);
        // Idling lets the screen react to the answer before the caller checks it.
        idle(300);
    }

    @Test
    public void zFormReadFromTheDeviceSendsTheSchoolsAgency() {
        Activity programme = open(loginAs("meo1"), R.id.mdm);
        startWorkManager();
        ListView list = open(programme, R.id.mdmInspection).findViewById(R.id.listView);
        waitUntil(() -> list.getChildCount() > 0);
        tap(list.getChildAt(0));
        Activity first = next(TIMEOUT_MS);
        RecyclerView downloaded = first.findViewById(R.id.recyclerView);
        // Waiting for the downloaded components ensures the device holds its copy before the form
        // is reopened.
        waitUntil(() -> downloaded.getAdapter() != null && downloaded.getAdapter().getItemCount() == 2);
        Activity form = start(new Intent(first.getIntent())); // the same school again, from the device's copy
        RecyclerView components = form.findViewById(R.id.recyclerView);
        // The reopened form is filled only once both component rows are laid out.
        waitUntil(() -> components.getChildCount() == 2);
        set(form, R.id.inspectionOfficer, "K. Suresh");
        set(form, R.id.remarks, "Kitchen inspected");
        check(row(components, 0), R.id.goodRadio2);
        check(row(components, 1), R.id.goodRadio2);
        form.findViewById(R.id.submit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog, TIMEOUT_MS);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Inspection details submitted successfully", awaitAlert(TIMEOUT_MS));
        // stored() lists every inspection body the server received under this name.
        java.util.List<JsonObject> sent = stored("INSPECTION DATA SUBMISSION");
        // The last entry is the one this submission added.
        assertEquals("Lakshmi SHG", sent.get(sent.size() - 1).get("AgencyName").getAsString());
    }
}
