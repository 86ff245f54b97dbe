package com.ap.imms.headmaster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.FrameLayout;

import com.ap.imms.AppTestSupport;
import com.ap.imms.R;
import com.ap.imms.fcm.MyMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Job 16: the HM raises the monthly rice indent (tile 91 of HMDashboardNewActivity) and reads it back; its deadline notification. */
@RunWith(RobolectricTestRunner.class)
public class RiceIndentTest {

    @Test
    public void closingBalanceIsRequiredThenIndentSubmittedAndReadBack() {
        AppTestSupport.loginAs("hm1");
        // HMDashboardNewActivity's tile 91 starts the screen with a plain intent.
        MDMRiceIndentActivity screen = AppTestSupport.open(MDMRiceIndentActivity.class);
        assertEquals("120", AppTestSupport.text(screen, R.id.riceConsumption1to5));

        assertEquals("Please Enter Closing Balance", AppTestSupport.submit(screen, R.id.submit));
        AppTestSupport.set(screen, R.id.closingBalance, "40");
        assertEquals("Do you want to submit?", AppTestSupport.submit(screen, R.id.submit));
        AppTestSupport.yes();
        assertEquals("Rice indent submitted successfully", AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS));

        assertEquals("40", AppTestSupport.text(AppTestSupport.open(MDMRiceIndentActivity.class), R.id.closingBalance));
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
