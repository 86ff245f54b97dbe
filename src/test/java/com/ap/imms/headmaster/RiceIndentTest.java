package com.ap.imms.headmaster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.EditText;
import android.widget.TextView;

import com.ap.imms.AppTestSupport;
import com.ap.imms.R;
import com.ap.imms.fcm.MyMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Job 16: the HM raises the monthly rice indent (tile 91 of HMDashboardNewActivity) and reads it back; its deadline notification. */
@RunWith(RobolectricTestRunner.class)
public class RiceIndentTest {

    private static MDMRiceIndentActivity openTile() {
        // HMDashboardNewActivity's tile 91 starts the screen this way.
        MDMRiceIndentActivity screen = AppTestSupport.start(new Intent(AppTestSupport.app(), MDMRiceIndentActivity.class));
        AppTestSupport.waitFor(() -> false, 1500);
        return screen;
    }

    @Test
    public void closingBalanceIsRequiredThenIndentSubmittedAndReadBack() {
        AppTestSupport.loginAs("hm1");
        MDMRiceIndentActivity screen = openTile();
        assertEquals("120", ((TextView) screen.findViewById(R.id.riceConsumption1to5)).getText().toString());

        screen.findViewById(R.id.submit).performClick();
        assertEquals("Please Enter Closing Balance", AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS));
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) screen.findViewById(R.id.closingBalance)).setText("40");
        screen.findViewById(R.id.submit).performClick();
        assertEquals("Do you want to submit?", AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS));
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals("Rice indent submitted successfully", AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS));

        MDMRiceIndentActivity again = openTile();
        assertEquals("40", ((EditText) again.findViewById(R.id.closingBalance)).getText().toString());
    }

    @Test
    public void riceIndentDeadlineIsCountedDownByTheTimerWorkerWhoseNotificationOpensTheIndent() {
        AppTestSupport.loginAs("hm1");
        AppTestSupport.startWorkManager();
        String deadline = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date(System.currentTimeMillis() + 7200000));
        // A push message with a deadline: MyMessagingService enqueues TimerNotificationWorker with it.
        Robolectric.setupService(MyMessagingService.class).onMessageReceived(new RemoteMessage.Builder("imms@fcm.googleapis.com")
                .addData("title", "Rice indent").addData("message", "Submit the rice indent before the deadline")
                .addData("notificationId", "9").addData("deadline", deadline).addData("Flag", "R").build());

        NotificationManager notices = AppTestSupport.app().getSystemService(NotificationManager.class);
        AppTestSupport.waitUntil(() -> !shadowOf(notices).getAllNotifications().isEmpty());
        List<Notification> all = shadowOf(notices).getAllNotifications();
        Notification shown = all.get(0);
        assertEquals(1, all.size());
        assertEquals("1", shown.getChannelId());
        android.view.View content = shown.bigContentView.apply(AppTestSupport.app(), new FrameLayout(AppTestSupport.app()));
        assertEquals("Rice indent", AppTestSupport.text(content, R.id.titleValueTv));
        assertEquals("Submit the rice indent before the deadline", AppTestSupport.text(content, R.id.messageValueTv));

        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MDMRiceIndentActivity.class.getName(), tap.getComponent().getClassName());
        MDMRiceIndentActivity screen = AppTestSupport.start(tap);
        AppTestSupport.waitUntil(() -> "120".equals(AppTestSupport.text(screen, R.id.riceConsumption1to5)));
    }
}
