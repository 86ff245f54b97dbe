package com.ap.imms.imms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ap.imms.AppTestSupport;
import com.ap.imms.helper.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 1 and 2: the launcher's device checks, and logging in through LoginActivity. */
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
}
