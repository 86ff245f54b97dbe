package com.ap.imms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Shared by the job tests: the stand-in server (stubs/server, port 18080 as stubs/imms-stub.properties
 * hands it to the app), the device the app's checks expect (test signing certificate, permissions,
 * automatic time), and the way a user gets in: launcher, LoginActivity, home screen.
 */
public final class AppTestSupport {

    /** Password of every seeded user in stubs/server/data.json. */
    public static final String PASSWORD = "Stub@1234";
    public static final long TIMEOUT_MS = 20000;
    private static StubServer server;

    private AppTestSupport() {
    }

    /**
     * Starts the stand-in server once per JVM (a second test sandbox of the JVM uses that one). The
     * previous test class's JVM may still hold the port for a moment: this waits until it is free.
     */
    public static synchronized void server() {
        if (server == null && System.getProperty("imms.stub.server") == null) {
            for (int attempt = 0; server == null; attempt++) {
                try {
                    server = StubServer.start(18080);
                } catch (java.net.BindException e) {
                    if (attempt == 120) {
                        throw new IllegalStateException("port of the stand-in server stays taken", e);
                    }
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException interrupted) {
                        throw new IllegalStateException(interrupted);
                    }
                } catch (Exception e) {
                    throw new IllegalStateException("stand-in server did not start", e);
                }
            }
            System.setProperty("imms.stub.server", "started");
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Server up, the test certificate as the app's signature, permissions granted, automatic time on. */
    public static void prepareDevice() {
        server();
        // Each test is a new process to the app: its process-wide singletons must not keep the
        // previous test's context (and with it that login's token).
        clearStatic("com.ap.imms.CommonVolley.CommonRepository", "instance");
        clearStatic("com.ap.imms.helper.RequestSingleton", "mInstance");
        clearStatic("androidx.lifecycle.ViewModelProvider$AndroidViewModelFactory", "_instance");
        // Retrofit delivers its callbacks on the main thread, as on a device, only when it finds
        // Android's VM name at its first use.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        try {
            String pem = new String(Files.readAllBytes(Paths.get("stubs/native/signing-cert.pem")));
            String body = pem.substring(pem.indexOf("-----BEGIN CERTIFICATE-----") + 27, pem.indexOf("-----END CERTIFICATE-----"));
            installSignature(Base64.getMimeDecoder().decode(body));
            PackageInfo info = app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                shadowOf(app()).grantPermissions(info.requestedPermissions);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Settings.Global.putInt(app().getContentResolver(), Settings.Global.AUTO_TIME, 1);
        Settings.Global.putInt(app().getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 1);
    }

    private static void clearStatic(String type, String field) {
        try {
            java.lang.reflect.Field f = Class.forName(type).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Installs the given certificate bytes as the signature the package manager reports for the app. */
    public static void installSignature(byte[] der) {
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).signatures =
                new Signature[]{new Signature(der)};
    }

    /** Runs the main looper (advancing its clock) until the condition holds or the timeout passes. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Starts an activity the way the app's intent asks for it (created, started, resumed). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the next activity the app starts and starts it; null when none starts in time. */
    public static <T extends Activity> T next(long timeoutMs) {
        Intent[] started = new Intent[1];
        // an intent without a component (the system's permission request) is not one of the app's screens
        if (!waitFor(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null && started[0].getComponent() != null,
                timeoutMs)) {
            return null;
        }
        return start(started[0]);
    }

    /**
     * Starts the launcher and returns the screen it routes to (LoginActivity on a sound device).
     * The app's screens are named, not imported, so this class compiles while a screen is still
     * left out of the build.
     */
    public static Activity launch() {
        prepareDevice();
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // what an earlier session in this test started is not this launch's
        }
        start(new Intent().setClassName(app(), "com.ap.imms.imms.SplashScreen"));
        return next(TIMEOUT_MS);
    }

    /** Types the user and password into LoginActivity and presses submit. */
    public static void submitLogin(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.userEt)).setText(user);
        ((EditText) login.findViewById(R.id.passEt)).setText(password);
        login.findViewById(R.id.submitBt).performClick();
    }

    /** Launcher, login as the user with the seeded password, and the home screen the app starts. */
    public static <T extends Activity> T loginAs(String user) {
        Activity login = launch();
        if (login == null || !login.getClass().getName().equals("com.ap.imms.imms.LoginActivity")) {
            throw new AssertionError("launcher reached " + login + ", alert: " + alertText());
        }
        submitLogin(login, user, PASSWORD);
        T home = next(TIMEOUT_MS);
        if (home == null) {
            throw new AssertionError("no home screen after login of " + user + ", alert: " + alertText());
        }
        return home;
    }

    /** Text of the latest dialog: the app's CustomAlert message or an AlertDialog's message. */
    public static String alertText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null) {
            return null;
        }
        TextView text = dialog.findViewById(R.id.content_alert);
        if (text == null) {
            text = dialog.findViewById(android.R.id.message);
        }
        return text == null ? null : text.getText().toString();
    }

    /** Waits until a message dialog (not a progress spinner) is showing and returns its text. */
    public static String awaitAlert(long timeoutMs) {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && !(d instanceof android.app.ProgressDialog) && alertText() != null;
        }, timeoutMs);
        return alertText();
    }
}
