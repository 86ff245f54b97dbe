package com.ap.imms.imms;

import static com.ap.imms.AppTestSupport.TIMEOUT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ap.imms.AppTestSupport;
import com.ap.imms.R;
import com.ap.imms.helper.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** Jobs 3 to 8: password recovery and change, the home screen's cards and logout, notices, notifications, videos. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private static <T extends Activity> T open(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        T next = AppTestSupport.next(TIMEOUT_MS);
        assertTrue("nothing started from " + from, next != null);
        return next;
    }

    private static ListView filledList(Activity screen) {
        ListView list = screen.findViewById(R.id.listView);
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, TIMEOUT_MS);
        assertTrue("list stayed empty, alert: " + AppTestSupport.alertText(), list.getAdapter() != null);
        return list;
    }

    private static String rowText(ListView list, int position, int viewId) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(viewId)).getText().toString();
    }

    private static void type(Activity screen, int viewId, String text) {
        ((EditText) screen.findViewById(viewId)).setText(text);
    }

    @Test
    public void noticeBoardListsTheServersNotices() {
        Activity notices = open(AppTestSupport.loginAs("hm1"), R.id.noticeBoard);
        ListView list = filledList(notices);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Mid-day meal guidelines for the academic year", rowText(list, 0, R.id.description));
    }

    @Test
    public void notificationHistoryListsTheServersMessages() {
        Activity history = open(AppTestSupport.loginAs("hm1"), R.id.notificationButtonHeader);
        ListView list = filledList(history);
        assertEquals("Welcome", rowText(list, 0, R.id.title));
    }

    @Test
    public void trainingVideosListTheServersLinks() {
        Activity videos = open(AppTestSupport.loginAs("hm1"), R.id.youtubeLink);
        ListView list = filledList(videos);
        assertEquals("How to record daily attendance", rowText(list, 0, R.id.description));
    }

    @Test
    public void headmasterHomeShowsTheMdmCardAndLogsOut() {
        Activity home = AppTestSupport.loginAs("hm1");
        assertEquals(android.view.View.VISIBLE, home.findViewById(R.id.mdm).getVisibility());
        home.findViewById(R.id.logoutButton).performClick();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog, TIMEOUT_MS);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("Logged out successfully", AppTestSupport.awaitAlert(TIMEOUT_MS));
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(AppTestSupport.next(TIMEOUT_MS) instanceof LoginActivity);
        assertEquals(null, Common.getSessionId());
    }

    @Test
    public void headmasterAnswersTheKichidiPongalPromptOnlyOnce() {
        AppTestSupport.loginAs("hm2");   // seeded with the kichidi/pongal answer still pending
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing() && prompt.findViewById(R.id.kichidiRadioGroup) != null);
        prompt.findViewById(R.id.proceed).performClick();
        assertEquals("Please Select status of  Kichidi", AppTestSupport.awaitAlert(TIMEOUT_MS));
        ShadowDialog.getLatestDialog().dismiss();
        ((android.widget.RadioButton) prompt.findViewById(R.id.kichidiYesRadio)).setChecked(true);
        ((android.widget.RadioButton) prompt.findViewById(R.id.pongalNoRadio)).setChecked(true);
        prompt.findViewById(R.id.proceed).performClick();
        assertTrue(AppTestSupport.waitFor(() -> !prompt.isShowing(), TIMEOUT_MS));

        int shown = ShadowDialog.getShownDialogs().size();
        AppTestSupport.loginAs("hm2");
        assertEquals("Y", Common.getKichidiPongalFlag());
        for (Dialog d : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())) {
            assertTrue(d.findViewById(R.id.kichidiRadioGroup) == null);
        }
    }

    @Test
    public void changePasswordRejectsAWeakPasswordAndAcceptsAStrongOne() {
        Activity screen = open(AppTestSupport.loginAs("pc1"), R.id.changePassword);
        type(screen, R.id.Username, "pc1");
        type(screen, R.id.mobileId, "9000000006");
        type(screen, R.id.oldPasswordId, AppTestSupport.PASSWORD);
        type(screen, R.id.newPasswordId, "weakpass");
        type(screen, R.id.confirmPasswordId, "weakpass");
        screen.findViewById(R.id.buttonId).performClick();
        assertTrue(((EditText) screen.findViewById(R.id.newPasswordId)).getError().toString().startsWith("New Password length should be min 8"));

        type(screen, R.id.newPasswordId, "Changed@123");
        type(screen, R.id.confirmPasswordId, "Changed@123");
        screen.findViewById(R.id.buttonId).performClick();
        assertEquals("Successfully Submitted", AppTestSupport.awaitAlert(TIMEOUT_MS));
        // back to the seeded password through the same screen, which the server accepts only with the new one as old
        type(screen, R.id.oldPasswordId, "Changed@123");
        type(screen, R.id.newPasswordId, AppTestSupport.PASSWORD);
        type(screen, R.id.confirmPasswordId, AppTestSupport.PASSWORD);
        ShadowDialog.getLatestDialog().dismiss();
        screen.findViewById(R.id.buttonId).performClick();
        assertEquals("Successfully Submitted", AppTestSupport.awaitAlert(TIMEOUT_MS));
    }

    @Test
    public void forgotPasswordResetsThroughTheOtpSentToTheRegisteredMobile() throws Exception {
        Activity login = AppTestSupport.launch();
        type(login, R.id.userEt, "mro1");
        Activity screen = open(login, R.id.forgotPasswordTv);
        type(screen, R.id.mobileId, "9000000001");
        screen.findViewById(R.id.buttonId).performClick();
        assertEquals("Mobile number is not registered with this user", AppTestSupport.awaitAlert(TIMEOUT_MS));
        ShadowDialog.getLatestDialog().dismiss();

        type(screen, R.id.mobileId, "9000000010");
        screen.findViewById(R.id.buttonId).performClick();
        EditText otp = screen.findViewById(R.id.otpId);
        AppTestSupport.waitFor(otp::isShown, TIMEOUT_MS);
        Field sent = ForgotPassword.class.getDeclaredField("otp");   // what the SMS carries
        sent.setAccessible(true);
        otp.setText((String) sent.get(screen));
        screen.findViewById(R.id.buttonId).performClick();
        AppTestSupport.waitFor(() -> screen.findViewById(R.id.newPassword).isShown(), TIMEOUT_MS);
        type(screen, R.id.newPassword, AppTestSupport.PASSWORD);
        type(screen, R.id.confirmPasswordId, AppTestSupport.PASSWORD);
        screen.findViewById(R.id.buttonId).performClick();
        assertEquals("Password changed successfully", AppTestSupport.awaitAlert(TIMEOUT_MS));
        Dialog done = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) done).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppTestSupport.next(TIMEOUT_MS) instanceof LoginActivity);
    }
}
