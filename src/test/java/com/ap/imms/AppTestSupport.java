package com.ap.imms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.SemanticsNodeInteractionCollection;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Shared by the tests: the stand-in server (stubs/server, port 18080 as stubs/imms-stub.properties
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

    /** What the stand-in server of this JVM keeps under a module (or table): seeded rows, then those stored. */
    public static List<com.google.gson.JsonObject> stored(String table) {
        return server.rows(table, new com.google.gson.JsonObject());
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
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c2a9e7b3d4c60");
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

    /** Starts the screen with a plain intent, as the app's tiles and cards start most screens. */
    public static <T extends Activity> T start(Class<T> type) {
        return start(new Intent(app(), type));
    }

    /** Starts the screen with a plain intent and lets its first server answers arrive (1.5 s). */
    public static <T extends Activity> T open(Class<T> type) {
        T screen = start(type);
        idle(1500);
        return screen;
    }

    /** Taps the view of the screen and returns the next screen the app starts (fails when none starts). */
    public static <T extends Activity> T open(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        T next = next(TIMEOUT_MS);
        if (next == null) {
            throw new AssertionError("nothing started from " + from + ", alert: " + alertText());
        }
        return next;
    }

    /** A finger's tap at the middle of the laid-out view (down and up through its window), then the looper runs. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
            view.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        idle(500);
    }

    /** Whether the view's field takes digits only (a number keyboard), as the screens that parse it as a count need. */
    public static boolean numeric(Object in, int id) {
        return (((android.widget.TextView) root(in).findViewById(id)).getInputType() & android.text.InputType.TYPE_MASK_CLASS) == android.text.InputType.TYPE_CLASS_NUMBER;
    }

    /** The next activity intent the app starts (one with a component), null when none in time. */
    public static Intent nextIntent(long timeoutMs) {
        Intent[] started = new Intent[1];
        // an intent without a component (the system's permission request) is not one of the app's screens
        return waitFor(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null && started[0].getComponent() != null,
                timeoutMs) ? started[0] : null;
    }

    /** Waits for the next activity the app starts and starts it; null when none starts in time. */
    public static <T extends Activity> T next(long timeoutMs) {
        Intent started = nextIntent(timeoutMs);
        return started == null ? null : start(started);
    }

    /** The next screen the app started for a result that is the one looked for (fails when none). */
    public static Intent startedForResult(Activity screen, java.util.function.Predicate<Intent> wanted) {
        for (org.robolectric.shadows.ShadowActivity.IntentForResult started; (started = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
            if (wanted.test(started.intent)) {
                return started.intent;
            }
        }
        throw new AssertionError("not started, alert: " + alertText());
    }

    /** The app's camera screen, started as the screen asked, takes its photo and hands it back to the screen. */
    public static void takePhoto(Activity screen, Intent toCamera) {
        Activity camera = start(toCamera);
        camera.findViewById(R.id.capture_btn).performClick();
        idle(500);
        shadowOf(screen).receiveResult(toCamera, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /** Runs the main looper for the given time (server answers and posted work arrive meanwhile). */
    public static void idle(long ms) {
        waitFor(() -> false, ms);
    }

    /** Waits (up to TIMEOUT_MS) until the condition holds; fails with the alert showing otherwise. */
    public static void waitUntil(BooleanSupplier condition) {
        if (!waitFor(condition, TIMEOUT_MS)) {
            throw new AssertionError("timed out, alert: " + alertText());
        }
    }

    /** Closes the latest dialog (unless the view is in it), taps the view and returns the text of the alert it shows. */
    public static String submit(Object in, int id) {
        Dialog latest = ShadowDialog.getLatestDialog();
        if (latest != null && latest != in) {
            latest.dismiss();
        }
        ShadowDialog.reset();
        root(in).findViewById(id).performClick();
        return awaitAlert(TIMEOUT_MS);
    }

    /** The text of the next alert, which is then closed. */
    public static String alert() {
        String message = awaitAlert(TIMEOUT_MS);
        dismiss();
        return message;
    }

    public static void dismiss() {
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** Taps Yes on the app's question (CustomAlert) showing. */
    public static void yes() {
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
    }

    /** Where a view is looked for: an activity's or dialog's window, or the view itself. */
    private static View root(Object in) {
        return in instanceof Activity ? ((Activity) in).getWindow().getDecorView()
                : in instanceof Dialog ? ((Dialog) in).getWindow().getDecorView() : (View) in;
    }

    /** Replaces the text of the field in the activity, dialog or view (as pasting would). */
    public static void set(Object in, int id, String text) {
        ((TextView) root(in).findViewById(id)).setText(text);
    }

    /** Types as a user does, one character at a time at the cursor (the Aadhaar fields mask what is typed). */
    public static void type(Object in, int id, String text) {
        EditText field = root(in).findViewById(id);
        for (char c : text.toCharArray()) {
            field.getText().insert(Math.max(field.getSelectionStart(), 0), String.valueOf(c));
        }
    }

    public static String text(Object in, int id) {
        return ((TextView) root(in).findViewById(id)).getText().toString();
    }

    public static String hint(Object in, int id) {
        return String.valueOf(((TextView) root(in).findViewById(id)).getHint());
    }

    /** The label laid out just before a value or control. */
    public static String labelOf(View value) {
        ViewGroup parent = (ViewGroup) value.getParent();
        return ((TextView) parent.getChildAt(parent.indexOfChild(value) - 1)).getText().toString();
    }

    /** Checks the radio button (or check box). */
    public static void check(Object in, int id) {
        ((CompoundButton) root(in).findViewById(id)).setChecked(true);
    }

    public static boolean checked(Object in, int id) {
        return ((CompoundButton) root(in).findViewById(id)).isChecked();
    }

    /** Taps the date field and confirms the date its picker opens on (today). */
    public static void pickDate(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Selects the spinner's item once the spinner lists it (lists are filled from the server), then lets its answer arrive. */
    public static void select(Spinner spinner, int position) {
        waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position, TIMEOUT_MS);
        spinner.setSelection(position);
        idle(500);
    }

    public static void select(Activity screen, int spinnerId, int position) {
        select((Spinner) screen.findViewById(spinnerId), position);
    }

    /** Lays the list out at a phone's size (a list whose parent gives it no height here shows no rows). */
    public static RecyclerView layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /**
     * The view of the list's row at the position, bound as the list shows it: once the list holds it, laid out
     * first when the list has no height (a list in a dialog or below a screen's fields), else scrolled to.
     */
    public static View row(RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
            if (list.getHeight() == 0) {
                layout(list);
            }
            if (list.findViewHolderForAdapterPosition(position) == null) {
                list.scrollToPosition(position);
                waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
            }
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A fresh WorkManager, as its start-up provider makes at a device's app start (an earlier test's is bound to its dropped app). */
    public static void startWorkManager() {
        clearStatic("androidx.work.impl.WorkManagerImpl", "sDefaultInstance");
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        androidx.work.WorkManager.initialize(app(), new androidx.work.Configuration.Builder().build());
    }

    /** External storage mounted with room, and no FileProvider paths kept from an earlier test's folders. */
    public static void roomOnStorage() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
    }

    /** Takes the device off the network; returns the network it had. */
    public static NetworkInfo offline() {
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        return online;
    }

    /** Puts the device back on the network, validated, and tells those watching the network (WorkManager). */
    public static void online(NetworkInfo network) {
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(network);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), validated);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(cm.getActiveNetwork(), validated);
        }
    }

    /**
     * Plays the device's download service for the download the app asks for next: fetches its address, writes the
     * file where the app asked and tells the app it is done (ACTION_DOWNLOAD_COMPLETE); returns the file's text.
     */
    public static String downloaded() throws java.io.IOException {
        DownloadManager manager = app().getSystemService(DownloadManager.class);
        waitUntil(() -> shadowOf(manager).getRequestCount() > 0 && shadowOf(shadowOf(manager)
                .getRequest(shadowOf(manager).getRequestCount() - 1)).getStatus() != DownloadManager.STATUS_SUCCESSFUL);
        long id = shadowOf(manager).getRequestCount() - 1;
        org.robolectric.shadows.ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(id));
        java.io.File file = new java.io.File(request.getDestination().getPath());
        file.getParentFile().mkdirs();
        try (java.io.InputStream in = new java.net.URL(request.getUri().toString()).openStream()) {
            Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        return new String(Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** Text of the app's first notification showing, null when none. */
    public static String notice() {
        List<Notification> all = shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications();
        return all.isEmpty() ? null : all.get(0).extras.getString(Notification.EXTRA_TEXT);
    }

    /**
     * The dynamic form (Compose) a screen shows, driven through the test's compose rule as a user would:
     * {@code new AppTestSupport.Form(compose)}.
     */
    public static final class Form {
        private final ComposeTestRule compose;

        public Form(ComposeTestRule compose) {
            this.compose = compose;
        }

        /** The node showing exactly this text, scrolled into view first when it is in the form's list. */
        public SemanticsNodeInteraction text(String text) {
            waitForText(text);
            return FindersKt.onNodeWithText(compose, text, false, false, false);
        }

        public void click(SemanticsNodeInteraction node) {
            ActionsKt.performClick(node);
            compose.waitForIdle();
        }

        /** Types the text into the field showing the label. */
        public void input(String label, String text) {
            TextActionsKt.performTextInput(text(label), text);
        }

        /** Opens the form's dropdown at the index (in the order they show) through a tap. */
        public void dropdown(int index) {
            click(FindersKt.onAllNodesWithText(compose, "Dropdown", false, false, false).get(index));
        }

        /** Opens a picker field (date, multi-select) through its click action, as a tap on the field does. */
        public void open(SemanticsNodeInteraction field) {
            ActionsKt.performSemanticsAction(field, SemanticsActions.INSTANCE.getOnClick());
            compose.waitForIdle();
        }

        /** Confirms the date picker the date field opens (today's date). */
        public void pickDate() {
            open(text("dd/MM/yyyy"));
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
            compose.waitForIdle();
        }

        /** Ticks the checkbox drawn in the same row as an option of the multi-select dialog. */
        public void check(String option) {
            Rect label = text(option).fetchSemanticsNode(null).getBoundsInRoot();
            SemanticsNodeInteractionCollection boxes = compose.onAllNodes(FiltersKt.isToggleable(), false);
            for (int i = 0; i < boxes.fetchSemanticsNodes(false, null).size(); i++) {
                Rect box = boxes.get(i).fetchSemanticsNode(null).getBoundsInRoot();
                if (box.getTop() < label.getBottom() && label.getTop() < box.getBottom()) {
                    click(boxes.get(i));
                    return;
                }
            }
            throw new AssertionError("no checkbox beside " + option);
        }

        /** Whether a node's text contains the given text. */
        public boolean shows(String text) {
            return !FindersKt.onAllNodesWithText(compose, text, true, false, false).fetchSemanticsNodes(false, null).isEmpty();
        }

        /**
         * Waits for a node whose text contains the given text (a required question's name ends in " *"),
         * scrolling the form's list to it as a user would.
         */
        public void waitForText(String text) {
            if (!waitFor(() -> {
                if (shows(text)) {
                    return true;
                }
                if (compose.onAllNodes(FiltersKt.hasScrollToIndexAction(), false).fetchSemanticsNodes(false, null).size() == 1) {
                    try {
                        ActionsKt.performScrollToNode(compose.onNode(FiltersKt.hasScrollToIndexAction(), false),
                                FiltersKt.hasText(text, true, false));
                    } catch (AssertionError notYet) {
                        return false;
                    }
                }
                return shows(text);
            }, TIMEOUT_MS)) {
                throw new AssertionError("no " + text);
            }
        }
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
