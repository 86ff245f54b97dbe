package com.ap.imms;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: `mvn -B test -Dtest=StartApp` starts the stand-in server and the launcher under
 * Robolectric and prints the screen it reached. With -Dimms.user=hm1 (any seeded user) it also logs
 * in and prints the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity reached = AppTestSupport.launch();
        System.out.println("Reached: " + (reached == null ? "nothing (alert: " + AppTestSupport.alertText() + ")" : reached.getClass().getName()));
        String user = System.getProperty("imms.user", "");
        if (reached != null && !user.isEmpty()) {
            AppTestSupport.submitLogin(reached, user, AppTestSupport.PASSWORD);
            Activity home = AppTestSupport.next(AppTestSupport.TIMEOUT_MS);
            System.out.println("Reached: " + (home == null ? "nothing (alert: " + AppTestSupport.alertText() + ")" : home.getClass().getName()));
        }
    }
}
