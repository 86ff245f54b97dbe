/*
 * Exercises the app's background parts and the TMF forms under Robolectric, with LocationDevice
 * installed as a shadow for every test. Push messages are passed to MyMessagingService and checked
 * through the notification they post or the TimerService they start, and the boot receiver is
 * checked by the activity it starts. The TMF tests log in first, then fill the training, repairs
 * and action-taken screens, waiting on lists that load asynchronously before touching their rows.
 * Background submissions go through WorkManager and are checked by the notice text and by the
 * work's final state and output data.
 */
package com.ap.imms.imms;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.ap.imms.LocationDevice;
import com.ap.imms.R;
import com.ap.imms.customNotification.TimerService;
import com.ap.imms.fcm.MyMessagingService;
import com.ap.imms.headmaster.TMFActionTakenActivity;
import com.ap.imms.headmaster.TMFRepairsActivity;
import com.ap.imms.helper.BootReceiver;
import com.ap.imms.helper.Common;
import com.ap.imms.workmanager.UploadWorker;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/** TMF training, repairs and their action taken; push messages, deadline countdown; relaunch after boot. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationDevice.class)
public class ServiceJobsTest {

    @Test
    public void pushMessageIsShownAsANotification() {
        // No login happens here, so the message is posted from its data fields alone.
        prepareDevice();
        // setupService runs the service's creation lifecycle, so onMessageReceived runs on a
        // created service.
        MyMessagingService service = Robolectric.setupService(MyMessagingService.class);
        // The message carries data fields only, and its title and message must reappear as the
        // notification's title and text.
        service.onMessageReceived(new RemoteMessage.Builder("imms@fcm.googleapis.com")
                .addData("title", "Egg indent").addData("message", "Please submit the egg indent today")
                .addData("notificationId", "7").build());
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification is taken, which assumes nothing else was posted in this
        // test.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Egg indent", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Please submit the egg indent today", shown.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void bootCompletedStartsTheLauncher() {
        prepareDevice();
        // The receiver is called directly with the boot action, and the activity it starts must be
        // SplashScreen.
        new BootReceiver().onReceive(app(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), started.getComponent().getClassName());
    }

    /** What TMFRepairsActivity sends for one photographed location, posted as the app posts it. */
    private static void reportRepair() throws Exception {
        // Builds the body of a repairs submission for a single location with an empty image; the
        // user, session and school come from the login that ran before.
        JSONObject body = new JSONObject().put("UserID", Common.getUserName()).put("SessionId", Common.getSessionId())
                .put("Version", Common.getVersion()).put("Module", "TMF Repairs Data Submission").put("SchoolId", Common.getSchoolId())
                .put("CategoryId", "1").put("SubCategoryId", "12").put("SubCategoryName", "Tap leakage").put("NoOfLocations", "1")
                .put("ImagesList", new JSONArray().put(new JSONObject().put("Image", "").put("Latitude", "16.5")
                        .put("Longitude", "80.6").put("Accuracy", "5").put("WarrantyType", "N")));
        // The request goes to the app's own URL from Common, so it reaches the same endpoint the
        // screens use in this test.
        HttpURLConnection http = (HttpURLConnection) new URL(Common.getUrl()).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request, and any reply other than 200 fails the test before
        // the action-taken screen opens.
        assertEquals(200, http.getResponseCode());
    }

    @Test
    public void tmfActionTakenNeedsAStatusAndIsSubmitted() throws Exception {
        loginAs("hm1");
        // A repair is reported first so the action-taken screen has an item to list.
        reportRepair();
        TMFActionTakenActivity screen = Robolectric.buildActivity(TMFActionTakenActivity.class).setup().get();
        Spinner category = screen.findViewById(R.id.categorySpinner);
        // The categories load asynchronously, so more than one entry is awaited before position 1
        // is selected.
        waitFor(() -> category.getAdapter() != null && category.getAdapter().getCount() > 1, TIMEOUT_MS);
        category.setSelection(1);
        Spinner subCategory = screen.findViewById(R.id.subcategorySpinner);
        // Position 2 is selected below, so at least three entries must be loaded first.
        waitFor(() -> subCategory.getAdapter() != null && subCategory.getAdapter().getCount() > 2, TIMEOUT_MS);
        subCategory.setSelection(2);
        RecyclerView items = screen.findViewById(R.id.imageRecyclerView);
        // Exactly one item is expected, matching the single location reported above.
        waitUntil(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 1);

        screen.findViewById(R.id.submit).performClick();
        // Submitting with no status chosen fails validation, and only the start of the message is
        // checked.
        assertTrue(awaitAlert(TIMEOUT_MS).startsWith("Please select the status of item"));
        dismiss();

        // Laying out the list binds its first row, so the row's spinner and remarks field exist.
        View row = row(layout(items), 0);
        ((Spinner) row.findViewById(R.id.statusSpinner)).setSelection(2);
        set(row, R.id.remarks, "Plumber booked for next week");
        // Status position 2 must end up as "Not Resolved" in column 2 of the first item; waitFor
        // allows for the spinner's listener running later.
        waitFor(() -> "Not Resolved".equals(screen.itemList.get(0).get(2)), TIMEOUT_MS);
        assertEquals("Action taken details submitted successfully", submit(screen, R.id.submit));
    }

    @Test
    public void deadlineMessageStartsItsCountdownNotification() {
        loginAs("hm1");
        // The deadline is one hour ahead in the format the message carries, so the countdown
        // starts just under sixty minutes.
        String deadline = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date(System.currentTimeMillis() + 3600000));
        // A message with a deadline and a Flag must start TimerService, and its intent is
        // inspected below.
        Robolectric.setupService(MyMessagingService.class).onMessageReceived(new RemoteMessage.Builder("imms@fcm.googleapis.com")
                .addData("title", "Egg indent").addData("message", "Submit the egg indent before the deadline")
                .addData("notificationId", "8").addData("deadline", deadline).addData("Flag", "E").build());

        Intent timer = shadowOf(app()).getNextStartedService();
        assertEquals(TimerService.class.getName(), timer.getComponent().getClassName());
        assertEquals("Egg indent", timer.getStringExtra("Title"));
        // startCommand(0, 1) passes flags 0 and start id 1, as for a first start.
        TimerService countdown = Robolectric.buildService(TimerService.class, timer).create().startCommand(0, 1).get();
        // After 1.5 seconds the time left falls between 00:59:00 and 00:59:59, which the pattern
        // below accepts.
        idle(1500);
        String left = shadowOf(countdown).getLastForegroundNotification().extras.getString(Notification.EXTRA_TEXT);
        assertTrue(left, left.matches("00:59:\\d\\d"));
        // the big view's bar shows the time gone by (a plain progress bar only spins)
        View big = shadowOf(countdown).getLastForegroundNotification().bigContentView.apply(app(), new android.widget.FrameLayout(app()));
        android.widget.ProgressBar bar = big.findViewById(R.id.progressBar);
        // An hour counted in seconds is 3600, above the 3500 bound, and the bar must also be
        // determinate.
        assertTrue(!bar.isIndeterminate() && bar.getMax() > 3500);
    }

    /** The countdown lives in its start's extras: the system is not asked to restart it (with a null intent) after a kill. */
    @Test
    public void countdownIsNotRestartedWithoutItsIntent() {
        // The extras mirror what a deadline message hands to the service, with Time given as a
        // string.
        Intent timer = new Intent(app(), TimerService.class).putExtra("Time", "60000")
                .putExtra("Title", "Egg indent").putExtra("MessageText", "Submit").putExtra("Id", 8);
        // Only create runs here, so onStartCommand is called by hand to read its return value.
        TimerService countdown = Robolectric.buildService(TimerService.class, timer).create().get();
        assertEquals(android.app.Service.START_NOT_STICKY, countdown.onStartCommand(timer, 0, 1));
    }

    /** Presses a button of the showing AlertDialog (its click reaches the listener through the main looper). */
    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling lets the click's handler run on the main looper before the caller goes on.
        idle(500);
    }

    @Test
    public void tmfTrainingNeedsDateCountsAndAPhotoAndIsSubmitted() throws Exception {
        loginAs("hm1");
        TMFTrainingActivity screen = start(new Intent(app(), TMFTrainingActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        RecyclerView designations = screen.findViewById(R.id.recyclerView);
        // The designation rows load asynchronously, and waitUntil polls until at least one row
        // exists.
        waitUntil(() -> designations.getAdapter() != null && designations.getAdapter().getItemCount() > 0);
        // the date field says what to tap; no placeholder text above the form
        assertEquals("Select Date", hint(screen, R.id.date));
        // The container named linear must hold no child views.
        assertEquals(0, ((android.view.ViewGroup) screen.findViewById(R.id.linear)).getChildCount());
        assertEquals("TMF Training", text(screen, R.id.hmHeader)); // titled as its card
        // With the form empty, the date is the first thing the submit checks.
        assertEquals("Please select the training date", submit(screen, R.id.submit));
        dismiss();

        screen.findViewById(R.id.date).performClick();
        // Accepting the picker with its default date fills the date field.
        press(DatePickerDialog.BUTTON_POSITIVE);
        // The rows are laid out so that each enrolCount field exists before it is set.
        layout(designations);
        for (int i = 0; i < designations.getAdapter().getItemCount(); i++) {
            set(row(designations, i), R.id.enrolCount, "4");
        }
        // Typing a letter after the 4 must leave the field at "4".
        type(row(designations, 0), R.id.enrolCount, "x");   // digits only: the running total parses each count as typed
        assertEquals("4", text(row(designations, 0), R.id.enrolCount));
        assertEquals("No Of People Attended", hint(row(designations, 0), R.id.enrolCount));
        // Each row holds 4, so the total is 4 times the row count; three rows, for example, give
        // 12.
        assertEquals("Total No Of People Attended " + 4 * designations.getAdapter().getItemCount(),
                labelOf(screen.findViewById(R.id.enrolTotal)) + " " + text(screen, R.id.enrolTotal));
        // With the date and counts valid, the missing photo is the next check.
        assertEquals("Please capture at least one image", submit(screen, R.id.submit));
        dismiss();

        RecyclerView images = pickTrainingPhoto(screen);
        // The image list holds two rows once the photo is picked.
        assertEquals(2, images.getAdapter().getItemCount());

        screen.findViewById(R.id.submit).performClick();
        // The positive button sends the form in the foreground, whose result alert is awaited
        // here, while the background tests press negative.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("TMF training details submitted successfully", awaitAlert(TIMEOUT_MS));
        // Answering the success alert must close the screen.
        yes();
        assertTrue(screen.isFinishing());
    }

    /** The photo is picked from the gallery, which answers with a media row naming the file. */
    private static RecyclerView pickTrainingPhoto(TMFTrainingActivity screen) throws Exception {
        // A real 64x48 PNG is written, so the picked path points at an image that can be decoded.
        File photo = new File(app().getCacheDir(), "training.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        Uri picked = Uri.parse("content://gallery/images/7");
        RoboCursor row = new RoboCursor();
        // The cursor has a single DATA column that holds the photo's file path.
        row.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
        row.setResults(new Object[][]{{photo.getPath()}});
        // Any query on the picked URI returns this one-row cursor.
        shadowOf(app().getContentResolver()).setCursor(picked, row);
        RecyclerView images = screen.findViewById(R.id.imageRecyclerView);
        layout(images);
        row(images, 0).findViewById(R.id.imageBtn).performClick();
        // The positive button must lead to the gallery, confirmed by the ACTION_PICK intent read
        // next.
        press(DialogInterface.BUTTON_POSITIVE);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result comes back as it would from the gallery, with the picked URI as its data.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        return images;
    }

    @Test
    public void tmfRepairsNeedLocationsAndTheirPhotosAndANoRepairReportIsAcknowledged() throws Exception {
        loginAs("hm1");
        TMFRepairsActivity screen = start(new Intent(app(), TMFRepairsActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        assertEquals("TMF Repairs", text(screen, R.id.hmHeader)); // titled as its card
        // the Yes/No pair and the two lists it opens are headed by what they ask
        assertEquals("Is any repairs required?", labelOf(screen.findViewById(R.id.radioGroup)));
        assertEquals("Category / Type of repair", labelOf(screen.findViewById(R.id.categorySpinner)) + " / " + labelOf(screen.findViewById(R.id.subcategorySpinner)));
        assertEquals("No Of Locations", hint(screen, R.id.hmNumber));
        // Choosing Yes reveals the category lists and the locations field.
        check(screen, R.id.yesRadio);
        Spinner category = screen.findViewById(R.id.categorySpinner);
        waitFor(() -> category.getAdapter() != null && category.getAdapter().getCount() > 1, TIMEOUT_MS);
        category.setSelection(1);
        Spinner repair = screen.findViewById(R.id.subcategorySpinner);
        waitFor(() -> repair.getAdapter() != null && repair.getAdapter().getCount() > 1, TIMEOUT_MS);
        // The extra idles let pending layout and listeners run before the selection and before the
        // visibility check.
        idle(1000);
        repair.setSelection(1);
        View submit = screen.findViewById(R.id.submit);
        idle(1000);
        assertEquals(View.VISIBLE, submit.getVisibility());
        submit.performClick();
        // The number of locations is validated before the photos.
        assertEquals("Please enter No Of Locations", awaitAlert(TIMEOUT_MS));
        dismiss();
        set(screen, R.id.hmNumber, "1");
        submit.performClick();
        assertEquals("Please capture the Images for all repair locations", awaitAlert(TIMEOUT_MS));
        dismiss();
        roomOnStorage();
        RecyclerView photos = screen.findViewById(R.id.imageRecyclerView);
        layout(photos);
        // Tapping the first row's image button first asks for a location fix.
        row(photos, 0).findViewById(R.id.imageBtn).performClick();
        // the fix's prompt, then the camera app writing its photo to the file the screen made for it
        waitFor(() -> String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())
                .startsWith("Accuracy has reached"), TIMEOUT_MS);
        // The negative button must go on to the camera, seen in the capture intent read next.
        press(DialogInterface.BUTTON_NEGATIVE);
        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // Every file in DCIM gets a real JPEG, so the screen can decode it when the result
        // arrives.
        for (File shot : screen.getExternalFilesDir(Environment.DIRECTORY_DCIM).listFiles()) {
            try (OutputStream out = new FileOutputStream(shot)) {
                Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        // The result carries no data, so the photo is found through the file the screen prepared.
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
        layout(photos);
        // Once the photo arrives, row 1 offers the Warranty and Non Warranty choices.
        assertEquals("Warranty / Non Warranty", text(row(photos, 1), R.id.proctorRadio) + " / " + text(row(photos, 1), R.id.niineRadio));
        check(row(photos, 1), R.id.proctorRadio);
        submit.performClick();
        assertEquals("TMF repairs details submitted successfully", awaitAlert(TIMEOUT_MS));
        dismiss();

        // Switching to No sends a no-repair report through the same submit button.
        check(screen, R.id.noRadio);
        submit.performClick();
        assertEquals("TMF repairs details submitted successfully", awaitAlert(TIMEOUT_MS));
        yes();
        // After the alert is answered, the repairs screen is started again.
        assertEquals(TMFRepairsActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tmfTrainingSubmittedInTheBackgroundGoesOverTheDevicesMobileNetwork() throws Exception {
        loginAs("hm1");
        // WorkManager is started for the test so that the background upload can run.
        startWorkManager();
        TMFTrainingActivity screen = start(new Intent(app(), TMFTrainingActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        RecyclerView designations = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> designations.getAdapter() != null && designations.getAdapter().getItemCount() > 0);
        screen.findViewById(R.id.date).performClick();
        press(DatePickerDialog.BUTTON_POSITIVE);
        layout(designations);
        for (int i = 0; i < designations.getAdapter().getItemCount(); i++) {
            set(row(designations, i), R.id.enrolCount, "4");
        }
        pickTrainingPhoto(screen);

        // sent in the background over the device's network, a mobile one of the slow kind (EDGE)
        screen.findViewById(R.id.submit).performClick();
        // The negative button sends the form in the background.
        press(DialogInterface.BUTTON_NEGATIVE);
        // The active network info is captured so the polling loop can restore it.
        android.net.NetworkInfo network = app().getSystemService(android.net.ConnectivityManager.class).getActiveNetworkInfo();
        waitUntil(() -> {
            // online is called on every poll, so the upload sees a connected network whenever its
            // conditions are checked.
            online(network);
            // The poll ends once the latest notice shows the success text.
            return "TMF training details submitted successfully".equals(notice());
        });
    }

    @Test
    public void tmfTrainingRefusedInTheBackgroundEndsItsWorkWithTheServersStatus() throws Exception {
        loginAs("hm1");
        startWorkManager();
        TMFTrainingActivity screen = start(new Intent(app(), TMFTrainingActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        RecyclerView designations = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> designations.getAdapter() != null && designations.getAdapter().getItemCount() > 0);
        screen.findViewById(R.id.date).performClick();
        press(DatePickerDialog.BUTTON_POSITIVE);
        layout(designations);
        for (int i = 0; i < designations.getAdapter().getItemCount(); i++) {
            set(row(designations, i), R.id.enrolCount, "4");
        }
        pickTrainingPhoto(screen);
        screen.findViewById(R.id.submit).performClick();
        press(DialogInterface.BUTTON_NEGATIVE);

        // logging in again before the upload goes ends the session it carries
        android.net.NetworkInfo network = app().getSystemService(android.net.ConnectivityManager.class).getActiveNetworkInfo();
        // The second login issues a new session, which ends the one the queued upload already
        // carries.
        loginAs("hm1");
        waitUntil(() -> {
            online(network);
            return "Session expired. Please login again.".equals(notice());
        });
        WorkManager work = WorkManager.getInstance(app());
        // The upload is found by its tag, TMFTraining, as the first such work.
        WorkInfo upload = work.getWorkInfosByTag("TMFTraining").get().get(0);
        // Polls at most 100 times, 100 ms apart, so about ten seconds, while the work is still
        // running.
        for (int i = 0; i < 100 && upload.getState() == WorkInfo.State.RUNNING; i++) { // until the worker hands in its result
            idle(100);
            upload = work.getWorkInfosByTag("TMFTraining").get().get(0);
        }
        // The work must end as FAILED, carrying the server's message under KEY_TASK_OUTPUT.
        assertEquals(WorkInfo.State.FAILED, upload.getState());
        assertEquals("Session expired. Please login again.", upload.getOutputData().getString(UploadWorker.KEY_TASK_OUTPUT));
    }

    @Test
    public void tmfTrainingTotalCountsAnEditOnceAfterTheRowsAreBoundAgain() {
        loginAs("hm1");
        TMFTrainingActivity screen = start(new Intent(app(), TMFTrainingActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        RecyclerView designations = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> designations.getAdapter() != null && designations.getAdapter().getItemCount() > 0);
        layout(designations);
        // Rebinding the rows must not make a single edit count twice in the total.
        designations.getAdapter().notifyDataSetChanged(); // the rows are bound again, as after scrolling back to them
        layout(designations);
        set(row(designations, 0), R.id.enrolCount, "4");
        // One row set to 4 with the others left empty must give a total of 4; an edit counted
        // twice would give 8.
        assertEquals("4", text(screen, R.id.enrolTotal));
    }
}
