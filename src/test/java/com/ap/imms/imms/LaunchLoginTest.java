/*
 * Drives the launch and login screens under Robolectric, using the shared support helpers to start
 * activities, type credentials, wait on alerts and switch the network off and on. An online login
 * fills the static Common fields that the assertions read back. The offline, single sign-on and
 * fingerprint tests first log in online, because the later steps depend on that user being stored.
 * Several of these tests chain more than one launch, so the order of steps inside a test matters.
 */
package com.ap.imms.imms;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.net.NetworkInfo;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ap.imms.R;
import com.ap.imms.helper.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

/** The launcher's device checks, and logging in through LoginActivity (online, offline, single sign-on, fingerprint, update prompt). */
@RunWith(RobolectricTestRunner.class)
public class LaunchLoginTest {

    @Test
    public void headmasterLogsInAndReachesTheHomeScreen() {
        // The login is expected to end on the dashboard, and the user's designation and name are
        // then read back from the static Common fields.
        Activity home = loginAs("hm1");
        assertTrue("home screen: " + home, home instanceof DashBoard);
        assertEquals("HM", Common.getDesignation());
        assertEquals("hm1", Common.getUserName());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        // A fresh launch with no remembered session must open the login form directly.
        Activity login = launch();
        assertTrue(login instanceof LoginActivity);
        // the password is masked as it is typed
        assertTrue(((TextView) login.findViewById(R.id.passEt)).getTransformationMethod() instanceof PasswordTransformationMethod);
        // The refusal text is compared exactly, so the alert must show the server's reply
        // unchanged.
        submitLogin(login, "hm1", "Wrong@1234");
        assertEquals("Invalid Username or Password", awaitAlert(TIMEOUT_MS));
        // no stray placeholder text on the login screen or in the app's message box
        assertFalse(shows(login.getWindow().getDecorView(), "Linear"));
        assertEquals("IMMS", ((TextView) login.findViewById(R.id.appName)).getText().toString());
        // The same tree search runs on the alert's own window, which is the latest dialog
        // Robolectric recorded.
        assertFalse(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Linear"));
        // A refused login must start no activity, and getNextStartedActivity returns null when
        // nothing was started.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /**
     * Searches the view tree depth-first for a TextView whose text equals the string exactly.
     * contentEquals compares the CharSequence itself, so styled text also matches. Leaves that are
     * not TextViews, and empty groups, yield false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // The instanceof test in the loop condition ends the loop at once for plain views, so only
        // ViewGroups have their children visited.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void outdatedAppIsSentToThePlayStore() {
        submitLogin(launch(), "dir3", PASSWORD);   // the server has a newer version for dir3
        assertEquals("A new version of the app is available. Please update to continue.", awaitAlert(TIMEOUT_MS));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the button's click handler run before the started intent is read.
        idle(500);
        // The update path must open the store page for the app's own package id through a market
        // URI.
        assertEquals("market://details?id=com.ap.imms", shadowOf(app()).getNextStartedActivity().getDataString());
    }

    @Test
    public void launcherRefusesAnAppSignedWithAnotherCertificate() {
        // The signature is installed after the device setup and before SplashScreen is built, so
        // the launcher sees it on its first check.
        prepareDevice();
        installSignature(new byte[]{0x30, 0x03, 0x02, 0x01, 0x01});
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertEquals("This app has been tampered. The application will not run",
                awaitAlert(TIMEOUT_MS));
        // Even after four seconds the launcher must not have moved on to any screen.
        idle(4000);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void userLoggedInOnceLogsInOfflineFromTheLocalStore() {
        // This online login stores the user locally, and the offline login below relies on that.
        loginAs("hm1");
        offline();
        Activity login = launch();
        submitLogin(login, "hm1", "Wrong@1234");
        // Offline, the local check gives its own message, which is read at once with alert()
        // rather than awaited.
        assertEquals("Incorrect Password", alert());
        submitLogin(login, "hm1", PASSWORD);
        Activity home = next(TIMEOUT_MS);
        assertTrue("home screen: " + home + ", alert: " + alertText(), home instanceof DashBoard);
        assertEquals("HM", Common.getDesignation());
    }

    @Test
    public void superAppHandsOverItsSessionAndOnlyAnIssuedOneIsTaken() {
        loginAs("hm1");
        // Only this issued session id may be accepted by the hand-over below.
        String session = Common.getSessionId();
        Intent handOver = new Intent(app(), LoginActivity.class).putExtra("UserName", "hm1");
        // A copy carries the unissued id, so the base intent keeps no SessionId until the valid
        // attempt.
        start(new Intent(handOver).putExtra("SessionId", "NOT-ISSUED"));
        assertEquals("Invalid single sign-on session. Please login again.", awaitAlert(TIMEOUT_MS));

        // putExtra changes handOver itself, so from here on it carries the issued session, also in
        // the offline start further down.
        LoginActivity login = start(handOver.putExtra("SessionId", session));
        // When a session is handed over, the login form's container is hidden.
        assertEquals(View.GONE, login.findViewById(R.id.linear).getVisibility());
        Activity home = next(TIMEOUT_MS);
        assertTrue("home screen: " + home + ", alert: " + alertText(), home instanceof DashBoard);
        assertEquals("hm1", Common.getUserName());

        offline();   // offline the handed-over user is found in the local store
        start(handOver);
        assertTrue(next(TIMEOUT_MS) instanceof DashBoard);
        assertEquals("hm1", Common.getUserName());
    }

    /** The launcher's login with the remembered user, the fingerprint accepted; the screen it starts. */
    private static Activity fingerprint() {
        // The remembered user name must already be filled in when the launcher opens the login.
        Activity again = launch();
        assertEquals("hm1", text(again, R.id.userEt));
        // The prompt is looked for only after a short idle.
        idle(500);
        assertTrue(ShadowBiometricPrompt.getCurrentPrompt() != null);
        // Robolectric reports the current prompt's authentication as successful.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        return next(TIMEOUT_MS);
    }

    @Test
    public void rememberedUserLogsInAgainWithTheFingerprint() {
        Activity login = launch();
        // Ticking remember before the login is what the later launches rely on to fill in hm1 and
        // offer the fingerprint.
        check(login, R.id.remember);
        submitLogin(login, "hm1", PASSWORD);
        assertTrue(next(TIMEOUT_MS) instanceof DashBoard);

        // the device has an enrolled fingerprint; the launcher opens the login (type 1) with the remembered user
        ((ShadowBiometricManager) Shadow.extract(app().getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        // offline returns the active network info, so the same network can be restored by online
        // later.
        NetworkInfo network = offline();   // offline, the user is found in the local store
        Activity home = fingerprint();
        assertTrue("home screen: " + home + ", alert: " + alertText(), home instanceof DashBoard);
        // The second fingerprint login runs with the network back, covering the online path as
        // well.
        online(network);
        home = fingerprint();
        assertTrue("home screen: " + home + ", alert: " + alertText(), home instanceof DashBoard);
        assertEquals("hm1", Common.getUserName());
    }
}
