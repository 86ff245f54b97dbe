package com.ap.imms;

import static com.ap.imms.AppTestSupport.*;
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
        Activity reached = launch();
        System.out.println("Reached: " + (reached == null ? "nothing (alert: " + alertText() + ")" : reached.getClass().getName()));
        String user = System.getProperty("imms.user", "");
        if (reached != null && !user.isEmpty()) {
            submitLogin(reached, user, PASSWORD);
            Activity home = next(TIMEOUT_MS);
            System.out.println("Reached: " + (home == null ? "nothing (alert: " + alertText() + ")" : home.getClass().getName()));
        }
    }
}
