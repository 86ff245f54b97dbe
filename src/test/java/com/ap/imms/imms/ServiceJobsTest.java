package com.ap.imms.imms;

import static com.ap.imms.AppTestSupport.TIMEOUT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.AppTestSupport;
import com.ap.imms.R;
import com.ap.imms.fcm.MyMessagingService;
import com.ap.imms.headmaster.TMFActionTakenActivity;
import com.ap.imms.helper.BootReceiver;
import com.ap.imms.helper.Common;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Jobs 70 (TMF repairs action taken), 79 (push messages) and 82 (relaunch after boot). */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {

    @Test
    public void pushMessageIsShownAsANotification() {
        AppTestSupport.prepareDevice();
        MyMessagingService service = Robolectric.setupService(MyMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("imms@fcm.googleapis.com")
                .addData("title", "Egg indent").addData("message", "Please submit the egg indent today")
                .addData("notificationId", "7").build());
        NotificationManager manager = (NotificationManager) AppTestSupport.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Egg indent", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Please submit the egg indent today", shown.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void bootCompletedStartsTheLauncher() {
        AppTestSupport.prepareDevice();
        new BootReceiver().onReceive(AppTestSupport.app(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = shadowOf(AppTestSupport.app()).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), started.getComponent().getClassName());
    }

    /** What TMFRepairsActivity sends for one photographed location, posted as the app posts it. */
    private static void reportRepair() throws Exception {
        JSONObject body = new JSONObject().put("UserID", Common.getUserName()).put("SessionId", Common.getSessionId())
                .put("Version", Common.getVersion()).put("Module", "TMF Repairs Data Submission").put("SchoolId", Common.getSchoolId())
                .put("CategoryId", "1").put("SubCategoryId", "12").put("SubCategoryName", "Tap leakage").put("NoOfLocations", "1")
                .put("ImagesList", new JSONArray().put(new JSONObject().put("Image", "").put("Latitude", "16.5")
                        .put("Longitude", "80.6").put("Accuracy", "5").put("WarrantyType", "N")));
        HttpURLConnection http = (HttpURLConnection) new URL(Common.getUrl()).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
    }

    @Test
    public void tmfActionTakenNeedsAStatusAndIsSubmitted() throws Exception {
        AppTestSupport.loginAs("hm1");
        reportRepair();
        TMFActionTakenActivity screen = Robolectric.buildActivity(TMFActionTakenActivity.class).setup().get();
        Spinner category = screen.findViewById(R.id.categorySpinner);
        AppTestSupport.waitFor(() -> category.getAdapter() != null && category.getAdapter().getCount() > 1, TIMEOUT_MS);
        category.setSelection(1);
        Spinner subCategory = screen.findViewById(R.id.subcategorySpinner);
        AppTestSupport.waitFor(() -> subCategory.getAdapter() != null && subCategory.getAdapter().getCount() > 2, TIMEOUT_MS);
        subCategory.setSelection(2);
        RecyclerView items = screen.findViewById(R.id.imageRecyclerView);
        assertTrue(AppTestSupport.waitFor(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 1, TIMEOUT_MS));

        screen.findViewById(R.id.submit).performClick();
        assertTrue(AppTestSupport.awaitAlert(TIMEOUT_MS).startsWith("Please select the status of item"));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();

        items.measure(0, 0);
        items.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder row = items.findViewHolderForAdapterPosition(0);
        ((Spinner) row.itemView.findViewById(R.id.statusSpinner)).setSelection(2);
        ((EditText) row.itemView.findViewById(R.id.remarks)).setText("Plumber booked for next week");
        AppTestSupport.waitFor(() -> "Not Resolved".equals(screen.itemList.get(0).get(2)), TIMEOUT_MS);
        screen.findViewById(R.id.submit).performClick();
        assertEquals("Action taken details submitted successfully", AppTestSupport.awaitAlert(TIMEOUT_MS));
    }
}
