/*
 * Test-side helpers that host the app in Robolectric. They start one stub server per sandbox,
 * launch the app from its launcher intent, and drive the main looper in short steps while polling
 * for started activities and shown dialogs. The server and its stopper are static state shared by
 * the tests. The stopper is also published in the system properties, so a later sandbox can close
 * the earlier sandbox's server. Every waiting helper is built on step, which idles the main looper
 * and then sleeps so that background threads get real time to work.
 */
package jp.pritedor.tour.kanjani8;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.net.URI;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import jp.pritedor.tour.kanjani8.presentation.view.activity.TopActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.WalkthroughActivity;
import jp.pritedor.tour.kanjani8.start.NewProcess;
import stubserver.StubServer;

/**
 * The host's part for the tests and the start runner: the replacement server on its own port,
 * the start from the launcher intent, and the activities that the app asks to start.
 */
public final class AppHost {

    /**
     * System properties are the one place where sandboxes with different class loaders see the
     * same object, so the stopper is published under this key.
     */
    private static final String STOP_KEY = "kanjani8.stubserver.stop";

    private static StubServer server;
    private static AutoCloseable stopper;

    private AppHost() {
    }

    /** Starts the replacement server at the port of the app's setting, once per sandbox. */
    public static synchronized StubServer server() {
        // A restart happens when this sandbox has no server yet, or when another sandbox's stopper
        // is now published. The identity comparison tells the two apart.
        if (server == null || System.getProperties().get(STOP_KEY) != stopper) {
            // A test class with other shadows runs in another Robolectric sandbox, whose classes
            // (this one too) are loaded anew: the server of the sandbox before gives up the port.
            Object before = System.getProperties().get(STOP_KEY);
            if (before instanceof AutoCloseable) {
                try {
                    ((AutoCloseable) before).close();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            // Only the port of the kanjani8.server property, or of the built-in default, is used;
            // the host and scheme are ignored.
            URI setting = URI.create(System.getProperty("kanjani8.server", "http://127.0.0.1:8480"));
            // The stub data path is relative to the working directory of the test run.
            StubServer started = StubServer.start(setting.getPort(), Paths.get("stubs/server/data"));
            // The method reference is created once per start, so its identity marks which sandbox
            // owns the port.
            stopper = started::stop;
            System.getProperties().put(STOP_KEY, stopper);
            server = started;
        }
        return server;
    }

    /** Starts the activity that the manifest's launcher intent names, as in a new process. */
    public static Activity launch() {
        try {
            NewProcess.begin();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /**
     * Launches the app twice, as a user does: the first run ends in the walkthrough, the second
     * reaches the top screen, which is returned.
     */
    public static Activity top() {
        // The server is started first so that both launches can reach it.
        server();
        Activity a = null;
        // The first launch must reach the walkthrough and the second the top screen. Each pass
        // follows started activities until the wanted type appears.
        for (Class<?> end : new Class<?>[] {WalkthroughActivity.class, TopActivity.class}) {
            a = launch();
            // next returns null after 15 s with nothing started, and the assert turns that null
            // into a failure instead of an endless loop.
            while (!end.isInstance(a)) {
                assertNotNull("app stopped before the top screen", a);
                a = next(15000);
            }
        }
        // A final second of settling lets the top screen finish its startup work before callers
        // inspect it.
        settle(1000);
        return a;
    }

    /** Runs the app until the condition holds, for at most ten seconds. */
    public static void until(BooleanSupplier condition) {
        // The condition is checked before each step, so a condition that is already true returns
        // at once. 100 steps of at least 100 ms bound the wait, and no failure is raised on a
        // timeout.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            settle(100);
        }
    }

    /** Starts the activity that an intent names, as the system would. */
    public static Activity start(Intent intent) {
        try {
            // The intent must name a component; an intent without one throws a
            // NullPointerException here.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start, post-create, resume and visible in order, as a system
            // launch would.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper and lets the app's background threads work for about ms. */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        // The do-while guarantees at least one step, so settle(0) still runs the looper once.
        do {
            step();
        } while (System.currentTimeMillis() < end);
    }

    /** Waits until the app asks for another activity and starts it; null when none came. */
    public static Activity next(long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        do {
            step();
            // getNextStartedActivity consumes the queued intent, so each started activity is
            // returned only once.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents without a component, such as implicit ones, are consumed and skipped.
            if (intent != null && intent.getComponent() != null) {
                Activity next = start(intent);
                // One more step after setup lets the work posted by the new activity run.
                step();
                return next;
            }
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /** Waits until a dialog shows; null when none came. */
    public static Dialog dialog(long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        do {
            step();
            // Only the latest dialog is checked, so an older dialog still showing beneath it is
            // not found.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                return dialog;
            }
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /** No dialog shows, as once the app has applied an answer and hidden its progress. */
    public static boolean noDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing();
    }

    /** The message text of a dialog. */
    public static String message(Dialog dialog) {
        TextView view = dialog.findViewById(android.R.id.message);
        // Returns null for dialogs without the standard message view, such as custom layouts.
        return view == null ? null : String.valueOf(view.getText());
    }

    private static void step() {
        // Each step advances the main looper by 50 ms and then sleeps 20 ms of real time. The
        // timed helpers measure wall-clock time, not looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // The interrupt flag is restored rather than swallowed, so callers can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
