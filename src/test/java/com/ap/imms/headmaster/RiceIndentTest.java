/*
 * Robolectric tests of the rice indent screen, reached three ways: started plainly as hm1, opened
 * from a junior college's module list as jrc1, and opened by tapping the notification a push
 * message produces. The first two check the consumption figures, the required closing balance, the
 * submit question and the success alert, and the first also reopens the screen to read the stored
 * balance. The third feeds a message with a deadline to the messaging service and lets WorkManager
 * run. It then inspects the single notification's channel, its expanded layout and the screen its
 * tap opens.
 */
package com.ap.imms.headmaster;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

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

/**
 * The HM raises the monthly rice indent (tile 91 of HMDashboardNewActivity) and reads it back, a junior
 * college raises its Class 11-12 indent from its dashboard; the indent's deadline notification.
 */
@RunWith(RobolectricTestRunner.class)
public class RiceIndentTest {

    @Test
    public void closingBalanceIsRequiredThenIndentSubmittedAndReadBack() {
        loginAs("hm1");
        // HMDashboardNewActivity's tile 91 starts the screen with a plain intent.
        MDMRiceIndentActivity screen = open(MDMRiceIndentActivity.class);
        // hm1's Class 1-5 consumption is served as 120 and is checked before anything is typed.
        assertEquals("120", text(screen, R.id.riceConsumption1to5));
        assertEquals("Class 1-5", labelOf(screen.findViewById(R.id.riceConsumption1to5)));

        // Without a closing balance the submit is refused and no question is asked.
        assertEquals("Please Enter Closing Balance", submit(screen, R.id.submit));
        set(screen, R.id.closingBalance, "40");
        assertEquals("Do you want to submit?", submit(screen, R.id.submit));
        yes();
        assertEquals("Rice indent submitted successfully", awaitAlert(TIMEOUT_MS));

        // A fresh screen loads the stored closing balance of 40, so the submission was saved and
        // is read back.
        assertEquals("40", text(open(MDMRiceIndentActivity.class), R.id.closingBalance));
    }

    @Test
    public void juniorCollegeIndentsItsClass11to12RiceFromItsDashboard() {
        Activity dashboard = open(loginAs("jrc1"), R.id.jrCollegeMDM);
        // The second row of the dashboard's module list is the tile that opens the rice indent for
        // this login.
        row(dashboard.findViewById(R.id.dashboardModulesRv), 1).findViewById(R.id.button).performClick();
        MDMRiceIndentActivity screen = next(TIMEOUT_MS);
        waitUntil(() -> "85".equals(text(screen, R.id.riceConsumption11to12)));
        // For a junior college only the Class 11-12 consumption applies, so the Class 1-5 section
        // is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.riceConsump1to5Layout).getVisibility());
        assertEquals(false, screen.findViewById(R.id.riceConsumption1to5).isShown());
        set(screen, R.id.closingBalance, "8");
        // The net allocation is the consumption less the closing balance: 85 less 8 is 77.
        assertEquals("77", text(screen, R.id.netAllocation));
        assertEquals("Net Allocation", labelOf(screen.findViewById(R.id.netAllocation)));
        assertEquals("Do you want to submit?", submit(screen, R.id.submit));
        yes();
        assertEquals("Rice indent submitted successfully", awaitAlert(TIMEOUT_MS));
    }

    @Test
    public void riceIndentDeadlineIsCountedDownByTheTimerWorkerWhoseNotificationOpensTheIndent() {
        loginAs("hm1");
        // WorkManager must be running so that the worker enqueued by the service actually posts
        // the notification.
        startWorkManager();
        // The deadline lies two hours ahead (7,200,000 ms) in the dd-MM-yyyy HH:mm:ss form, so the
        // countdown still has time left.
        String deadline = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date(System.currentTimeMillis() + 7200000));
        // A push message with a deadline: MyMessagingService enqueues TimerNotificationWorker with it.
        Robolectric.setupService(MyMessagingService.class).onMessageReceived(new RemoteMessage.Builder("imms@fcm.googleapis.com")
                .addData("title", "Rice indent").addData("message", "Submit the rice indent before the deadline")
                .addData("notificationId", "9").addData("deadline", deadline).addData("Flag", "R").build());

        NotificationManager notices = app().getSystemService(NotificationManager.class);
        waitUntil(() -> !shadowOf(notices).getAllNotifications().isEmpty());
        List<Notification> all = shadowOf(notices).getAllNotifications();
        Notification shown = all.get(0);
        // Exactly one notification is posted for the message, and it goes on channel "1".
        assertEquals(1, all.size());
        assertEquals("1", shown.getChannelId());
        // The expanded view is inflated into a throwaway parent so that its text views can be
        // read.
        android.view.View content = shown.bigContentView.apply(app(), new FrameLayout(app()));
        assertEquals("Rice indent", text(content, R.id.titleValueTv));
        assertEquals("Submit the rice indent before the deadline", text(content, R.id.messageValueTv));
        assertEquals("", text(content, R.id.timerValueTv));   // the chronometer counts down; no 'Timer value' placeholder

        // The intent saved behind the notification's pending intent names the activity a tap would
        // open.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MDMRiceIndentActivity.class.getName(), tap.getComponent().getClassName());
        MDMRiceIndentActivity screen = start(tap);
        // Started from that intent, the screen loads the same served consumption as when it is
        // opened from the dashboard.
        waitUntil(() -> "120".equals(text(screen, R.id.riceConsumption1to5)));
    }
}
