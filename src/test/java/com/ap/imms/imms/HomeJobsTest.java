/*
 * Covers the jobs reached from the home screen: notices, notifications, training videos, logout,
 * password change and recovery, and the one-time prompts shown at login. Each prompt test answers
 * its dialog, reads the stored submission back as the latest row of its module, then logs in
 * again. Before that second login it counts the dialogs already shown, so that only the new ones
 * are checked and the prompt is shown not to return.
 */
package com.ap.imms.imms;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ListView;

import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

/** Password recovery and change, the home screen's cards, startup prompts and logout, notices, notifications, videos. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Waits until the adapter exists and holds at least one row.
     */
    private static ListView filledList(Activity screen) {
        ListView list = screen.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    /**
     * Builds the row with a null convertView, so it can be read whether or not it is on screen.
     */
    private static String rowText(ListView list, int position, int viewId) {
        return text(list.getAdapter().getView(position, null, list), viewId);
    }

    @Test
    public void noticeBoardListsTheServersNotices() {
        Activity notices = open(loginAs("hm1"), R.id.noticeBoard);
        ListView list = filledList(notices);
        // The server holds two notices for hm1.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Mid-day meal guidelines for the academic year", rowText(list, 0, R.id.description));
    }

    @Test
    public void notificationHistoryListsTheServersMessages() {
        Activity history = open(loginAs("hm1"), R.id.notificationButtonHeader);
        ListView list = filledList(history);
        assertEquals("Welcome", rowText(list, 0, R.id.title));
    }

    @Test
    public void trainingVideosListTheServersLinks() {
        Activity videos = open(loginAs("hm1"), R.id.youtubeLink);
        ListView list = filledList(videos);
        assertEquals("How to record daily attendance", rowText(list, 0, R.id.description));
    }

    @Test
    public void headmasterHomeShowsTheMdmCardAndLogsOut() {
        Activity home = loginAs("hm1");
        assertEquals(android.view.View.VISIBLE, home.findViewById(R.id.mdm).getVisibility());
        assertEquals("MDM", ((android.widget.TextView) ((android.view.ViewGroup) home.findViewById(R.id.mdm)).getChildAt(0)).getText().toString());
        home.findViewById(R.id.logoutButton).performClick();
        // The logout confirmation is an AppCompat dialog whose negative button carries out the
        // logout.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("Logged out successfully", awaitAlert(TIMEOUT_MS));
        yes();
        assertTrue(next(TIMEOUT_MS) instanceof LoginActivity);
        // After logout the login screen comes back and Common no longer holds a session id.
        assertEquals(null, Common.getSessionId());
    }

    @Test
    public void headmasterAnswersTheKichidiPongalPromptOnlyOnce() {
        loginAs("hm2");   // seeded with the kichidi/pongal answer still pending
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing() && prompt.findViewById(R.id.kichidiRadioGroup) != null);
        // findViewsWithText collects every view containing the label's text, so the list must hold
        // only the label itself.
        for (int label : new int[]{R.id.kichidi, R.id.pongal}) {   // each question is named once, by its label
            java.util.ArrayList<android.view.View> named = new java.util.ArrayList<>();
            prompt.getWindow().getDecorView().findViewsWithText(named, text(prompt, label), android.view.View.FIND_VIEWS_WITH_TEXT);
            assertEquals(List.of(prompt.findViewById(label)), named);
        }
        // Proceeding with neither answer is refused, naming the kichidi question first.
        assertEquals("Please Select status of  Kichidi", submit(prompt, R.id.proceed));
        check(prompt, R.id.kichidiYesRadio);
        check(prompt, R.id.pongalNoRadio);
        prompt.findViewById(R.id.proceed).performClick();
        waitUntil(() -> !prompt.isShowing());

        // Dialogs shown up to now are counted so that only those from the second login are
        // examined.
        int shown = ShadowDialog.getShownDialogs().size();
        loginAs("hm2");
        // The flag reads "Y" after answering, and no kichidi dialog comes up again.
        assertEquals("Y", Common.getKichidiPongalFlag());
        for (Dialog d : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())) {
            assertTrue(d.findViewById(R.id.kichidiRadioGroup) == null);
        }
    }

    /** The latest stored submission under the module, which must be the user's. */
    private static JsonObject storedBy(String user, String module) {
        // Takes the last stored row of the module and fails unless that user sent it.
        List<JsonObject> rows = stored(module);
        JsonObject row = rows.get(rows.size() - 1);
        assertEquals(user, row.get("UserID").getAsString());
        return row;
    }

    /** Logs the user in again and checks that no dialog holding the view comes up. */
    private static void loginShowsNoDialogWith(String user, int viewId) {
        // Counts the dialogs already shown so that only the ones from this login are examined.
        int shown = ShadowDialog.getShownDialogs().size();
        loginAs(user);
        for (Dialog d : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())) {
            assertTrue(d.findViewById(viewId) == null);
        }
    }

    @Test
    public void headmasterGivesTheMobileNumberAskedForOnlyOnce() {
        loginAs("hm6");   // seeded with the mobile number still required
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing() && prompt.findViewById(R.id.hmNumber) != null);
        // headed by the designation's details; other designations keep the layout's plain heading and hints
        assertEquals("HM Details", text(prompt, R.id.detailsTv));
        // Inflating the layout bare shows its default heading and hints, which differ from the "HM
        // Details" heading set for this designation.
        android.view.View plain = android.view.LayoutInflater.from(prompt.getContext()).inflate(R.layout.hm_mobile_alert, null);
        assertEquals("Details: Name, Mobile Number", text(plain, R.id.detailsTv) + ": "
                + hint(plain, R.id.hmName) + ", " + hint(plain, R.id.hmNumber));
        set(prompt, R.id.hmName, "S. Padma");
        // ten digits on the number keyboard (a letter or space would stop Long.parseLong on Proceed)
        EditText number = prompt.findViewById(R.id.hmNumber);
        assertTrue(numeric(prompt, R.id.hmNumber));
        // Eleven digits are set but only ten are kept.
        number.setText("98765432101");
        assertEquals("9876543210", number.getText().toString());
        set(prompt, R.id.hmNumber, "5123456789");
        // A number starting with 5 is refused.
        assertEquals("Mobile Number start with 9 or 8 or 7 or 6", submit(prompt, R.id.proceed));
        set(prompt, R.id.hmNumber, "9876543210");
        assertEquals("Mobile number updated successfully", submit(prompt, R.id.proceed));
        yes();
        waitUntil(() -> !prompt.isShowing());
        JsonObject row = storedBy("hm6", "MOBILENO SUBMISSION");
        assertEquals("9876543210", row.get("ContactNumber").getAsString());
        assertEquals("S. Padma", row.get("HMName").getAsString());

        // On the next login no mobile prompt appears, and the required flag has turned "N".
        loginShowsNoDialogWith("hm6", R.id.hmNumber);
        assertEquals("N", Common.getIsMobileNoRequired());
    }

    @Test
    public void headmasterAnswersTheCookingCostPromptOnlyOnce() {
        loginAs("hm7");   // seeded with the cooking-cost answers still pending
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing() && prompt.findViewById(R.id.radioGroup4) != null);
        // the honorarium answers (groups 1, 3) and the cooking-cost answers (2, 4) under their questions
        assertEquals("Status of CCH Honorarium", text(prompt, R.id.remarks1));
        assertEquals("Status of Cooking Cost", text(prompt, R.id.remarks2));
        // All three remaining remark views are empty.
        assertEquals("", text(prompt, R.id.remarks3) + text(prompt, R.id.remarks4) + text(prompt, R.id.remarks5)); // no stray 'Remarks' at the foot
        // Child order in the form: group 3 comes before the cooking-cost heading, which comes
        // before group 2, so each group sits under its own question.
        android.view.ViewGroup form = (android.view.ViewGroup) prompt.findViewById(R.id.remarks1).getParent();
        int cooking = form.indexOfChild(prompt.findViewById(R.id.remarks2));
        assertTrue(form.indexOfChild(prompt.findViewById(R.id.radioGroup3)) < cooking
                && cooking < form.indexOfChild(prompt.findViewById(R.id.radioGroup2)));
        check(prompt, R.id.yesRadio1);
        // With only group 1 answered, the message names the unanswered honorarium question.
        assertEquals("Please Select status of  CCH Honorarium for December", submit(prompt, R.id.proceed));
        check(prompt, R.id.yesRadio3);
        check(prompt, R.id.noRadio2);
        check(prompt, R.id.yesRadio4);
        prompt.findViewById(R.id.proceed).performClick();
        waitUntil(() -> !prompt.isShowing());   // the app's acknowledgement: the prompt closes
        JsonObject row = storedBy("hm7", "Cooking Cost Data Submission");
        // Stored as group 3 yes → CCHHonorarium2 "Y", group 2 no → CookingCost1 "N", group 4 yes →
        // CookingCost2 "Y".
        assertEquals("Y", row.get("CCHHonorarium2").getAsString());
        assertEquals("N", row.get("CookingCost1").getAsString());
        assertEquals("Y", row.get("CookingCost2").getAsString());

        loginShowsNoDialogWith("hm7", R.id.radioGroup4);
    }

    @Test
    public void headmasterAnswersTheServersMessageOnlyOnce() {
        loginAs("hm9");   // seeded with message 1 not yet answered
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("Please update the school's mid-day meal details every day.", text(prompt, R.id.remarks));
        // Proceeding with no option chosen is refused.
        assertEquals("Please Select any option", submit(prompt, R.id.proceed));
        check(prompt, R.id.noRadio);
        prompt.findViewById(R.id.proceed).performClick();
        waitUntil(() -> !prompt.isShowing());
        // The "No" answer is stored as StatusFlag "N" against message 1.
        JsonObject row = storedBy("hm9", "First Time");
        assertEquals("N", row.get("StatusFlag").getAsString());
        assertEquals("1", row.get("Message_Id").getAsString());

        loginShowsNoDialogWith("hm9", R.id.remarks);
    }

    @Test
    public void changePasswordRejectsAWeakPasswordAndAcceptsAStrongOne() {
        Activity screen = open(loginAs("pc1"), R.id.changePassword);
        assertEquals("Submit", text(screen, R.id.buttonId));
        set(screen, R.id.Username, "pc1");
        set(screen, R.id.mobileId, "9000000006");
        // All three password fields mask their input.
        for (int id : new int[]{R.id.oldPasswordId, R.id.newPasswordId, R.id.confirmPasswordId}) {
            assertTrue(((EditText) screen.findViewById(id)).getTransformationMethod() instanceof PasswordTransformationMethod);
        }
        set(screen, R.id.oldPasswordId, PASSWORD);
        set(screen, R.id.newPasswordId, "weakpass");
        set(screen, R.id.confirmPasswordId, "weakpass");
        screen.findViewById(R.id.buttonId).performClick();
        // The weak password is rejected with an error on the field, not with an alert.
        assertTrue(((EditText) screen.findViewById(R.id.newPasswordId)).getError().toString().startsWith("New Password length should be min 8"));

        set(screen, R.id.newPasswordId, "Changed@123");
        set(screen, R.id.confirmPasswordId, "Changed@123");
        assertEquals("Successfully Submitted", submit(screen, R.id.buttonId));
        // back to the seeded password through the same screen, which the server accepts only with the new one as old
        set(screen, R.id.oldPasswordId, "Changed@123");
        set(screen, R.id.newPasswordId, PASSWORD);
        set(screen, R.id.confirmPasswordId, PASSWORD);
        assertEquals("Successfully Submitted", submit(screen, R.id.buttonId));
    }

    @Test
    public void userAskedAtLoginToChangeThePasswordChangesItAndLogsInWithTheNewOne() {
        Activity login = launch();
        submitLogin(login, "dir2", PASSWORD);
        assertEquals("Please change password to continue", awaitAlert(TIMEOUT_MS));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        Activity screen = next(TIMEOUT_MS);
        assertEquals("dir2", text(screen, R.id.Username));
        set(screen, R.id.mobileId, "9000000023");
        set(screen, R.id.oldPasswordId, PASSWORD);
        set(screen, R.id.newPasswordId, "Changed@123");
        set(screen, R.id.confirmPasswordId, "Changed@123");
        assertEquals("Successfully Submitted", submit(screen, R.id.buttonId));
        // The same login screen is used again with the new password and reaches DashBoard.
        submitLogin(login, "dir2", "Changed@123");
        assertEquals(DashBoard.class, next(TIMEOUT_MS).getClass());
    }

    @Test
    public void forgotPasswordResetsThroughTheOtpSentToTheRegisteredMobile() throws Exception {
        // The user id typed on the login screen carries over to the recovery screen.
        Activity login = launch();
        set(login, R.id.userEt, "mro1");
        Activity screen = open(login, R.id.forgotPasswordTv);
        assertEquals("Send OTP", text(screen, R.id.buttonId));
        set(screen, R.id.mobileId, "9000000001");
        // A mobile number not registered to this user is refused before any OTP is sent.
        assertEquals("Mobile number is not registered with this user", submit(screen, R.id.buttonId));

        set(screen, R.id.mobileId, "9000000010");
        screen.findViewById(R.id.buttonId).performClick();
        EditText otp = screen.findViewById(R.id.otpId);
        waitUntil(otp::isShown);
        // the resend link is named while its 30 s countdown runs
        assertEquals("Resend OTP", text(screen, R.id.resendOtp));
        // No SMS arrives in a test, so the code is read from the screen's private otp field by
        // reflection.
        Field sent = ForgotPassword.class.getDeclaredField("otp");   // what the SMS carries
        sent.setAccessible(true);
        otp.setText((String) sent.get(screen));
        screen.findViewById(R.id.buttonId).performClick();
        waitUntil(() -> screen.findViewById(R.id.newPassword).isShown());
        assertTrue(((EditText) screen.findViewById(R.id.newPassword)).getTransformationMethod() instanceof PasswordTransformationMethod);
        set(screen, R.id.newPassword, PASSWORD);
        set(screen, R.id.confirmPasswordId, PASSWORD);
        assertEquals("Password changed successfully", submit(screen, R.id.buttonId));
        Dialog done = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) done).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(next(TIMEOUT_MS) instanceof LoginActivity);
    }
}
