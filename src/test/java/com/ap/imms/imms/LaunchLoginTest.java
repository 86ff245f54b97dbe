package com.ap.imms.imms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ap.imms.AppTestSupport;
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

/** Jobs 1 and 2: the launcher's device checks, and logging in through LoginActivity (online, offline, single sign-on, fingerprint). */
@RunWith(RobolectricTestRunner.class)
public class LaunchLoginTest {

    @Test
    public void headmasterLogsInAndReachesTheHomeScreen() {
        Activity home = AppTestSupport.loginAs("hm1");
        assertTrue("home screen: " + home, home instanceof DashBoard);
        assertEquals("HM", Common.getDesignation());
        assertEquals("hm1", Common.getUserName());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        Activity login = AppTestSupport.launch();
        assertTrue(login instanceof LoginActivity);
        AppTestSupport.submitLogin(login, "hm1", "Wrong@1234");
        assertEquals("Invalid Username or Password", AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS));
        assertNull(shadowOf(AppTestSupport.app()).getNextStartedActivity());
    }

    @Test
    public void launcherRefusesAnAppSignedWithAnotherCertificate() {
        AppTestSupport.prepareDevice();
        AppTestSupport.installSignature(new byte[]{0x30, 0x03, 0x02, 0x01, 0x01});
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertEquals("This app has been tampered. The application will not run",
                AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS));
        AppTestSupport.waitFor(() -> false, 4000);
        assertNull(shadowOf(AppTestSupport.app()).getNextStartedActivity());
    }

    @Test
    public void userLoggedInOnceLogsInOfflineFromTheLocalStore() {
        AppTestSupport.loginAs("hm1");
        ConnectivityManager network = (ConnectivityManager) AppTestSupport.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        Activity login = AppTestSupport.launch();
        AppTestSupport.submitLogin(login, "hm1", "Wrong@1234");
        assertEquals("Incorrect Password", AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS));
        ShadowDialog.getLatestDialog().dismiss();
        AppTestSupport.submitLogin(login, "hm1", AppTestSupport.PASSWORD);
        Activity home = AppTestSupport.next(AppTestSupport.TIMEOUT_MS);
        assertTrue("home screen: " + home + ", alert: " + AppTestSupport.alertText(), home instanceof DashBoard);
        assertEquals("HM", Common.getDesignation());
    }

    @Test
    public void superAppHandsOverItsSessionAndOnlyAnIssuedOneIsTaken() {
        AppTestSupport.loginAs("hm1");
        String session = Common.getSessionId();
        Intent handOver = new Intent(AppTestSupport.app(), LoginActivity.class).putExtra("UserName", "hm1");
        AppTestSupport.start(new Intent(handOver).putExtra("SessionId", "NOT-ISSUED"));
        assertEquals("Invalid single sign-on session. Please login again.", AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS));

        LoginActivity login = AppTestSupport.start(handOver.putExtra("SessionId", session));
        assertEquals(View.GONE, login.findViewById(R.id.linear).getVisibility());
        Activity home = AppTestSupport.next(AppTestSupport.TIMEOUT_MS);
        assertTrue("home screen: " + home + ", alert: " + AppTestSupport.alertText(), home instanceof DashBoard);
        assertEquals("hm1", Common.getUserName());
    }

    @Test
    public void rememberedUserLogsInAgainWithTheFingerprint() {
        Activity login = AppTestSupport.launch();
        ((CheckBox) login.findViewById(R.id.remember)).setChecked(true);
        AppTestSupport.submitLogin(login, "hm1", AppTestSupport.PASSWORD);
        assertTrue(AppTestSupport.next(AppTestSupport.TIMEOUT_MS) instanceof DashBoard);

        // the device has an enrolled fingerprint; the launcher opens the login (type 1) with the remembered user
        ((ShadowBiometricManager) Shadow.extract(AppTestSupport.app().getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        Activity again = AppTestSupport.launch();
        assertEquals("hm1", ((EditText) again.findViewById(R.id.userEt)).getText().toString());
        AppTestSupport.idle(500);
        assertTrue(ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        Activity home = AppTestSupport.next(AppTestSupport.TIMEOUT_MS);
        assertTrue("home screen: " + home + ", alert: " + AppTestSupport.alertText(), home instanceof DashBoard);
        assertEquals("hm1", Common.getUserName());
    }
}
