/*
 * Starts the app with a broken API address and checks which error dialog the splash screen shows.
 * Each nested application subclass puts its own URL into ResourceStrings.baseUrl just for the
 * length of GoodsApplication.onCreate, and @Config picks the subclass per test. NoNetworkApp uses
 * a name that never resolves, and NoServerApp uses a local port that was just freed.
 * NewProcess.begin runs around every test, because the use cases built from the bad URL live in
 * static fields.
 */
package jp.pritedor.tour.kanjani8.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import jp.pritedor.tour.kanjani8.AppHost;
import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.definition.ResourceStrings;

/** The update check's error path on the splash screen: its dialog names the cause. */
@RunWith(RobolectricTestRunner.class)
public class UpdateErrorTest {

    /** The app as built while its API setting names a host that no name server knows (no network). */
    public static class NoNetworkApp extends GoodsApplication {
        /**
         * The .invalid top-level domain is reserved and never resolves. The field is neither final
         * nor private so that NoServerApp's initializer can replace it.
         */
        String url = "http://kanjani8.invalid/api/";

        @Override
        public void onCreate() {
            // The old value comes back in finally even if onCreate throws, so the bad URL is in
            // place only while the application is being created.
            String saved = ResourceStrings.baseUrl;
            ResourceStrings.baseUrl = url;
            try {
                super.onCreate();
            } finally {
                ResourceStrings.baseUrl = saved;
            }
        }
    }

    /** The app as built while its API setting names a port where nothing listens. */
    public static class NoServerApp extends NoNetworkApp {
        {
            // Port 0 makes the system choose a free port. try-with-resources closes the socket
            // before the app starts, so a connection there finds nothing listening.
            try (ServerSocket free = new ServerSocket(0)) {
                url = "http://127.0.0.1:" + free.getLocalPort() + "/api/";
            } catch (IOException e) {
                // An instance initializer cannot throw the checked IOException here, so it is
                // wrapped.
                throw new IllegalStateException(e);
            }
        }
    }

    /** Before and after, so that no other test meets the use cases of an app built without a server. */
    @Before
    @After
    public void newProcess() throws Exception {
        NewProcess.begin();
    }

    @Test
    @Config(application = NoNetworkApp.class)
    public void noNetworkShowsNoInternetDialog() {
        assertSplashError(R.string.dialog_no_internet_error);
    }

    @Test
    @Config(application = NoServerApp.class)
    public void noServerShowsInitialDataDialog() {
        assertSplashError(R.string.dialog_first_time_init_error);
    }

    /**
     * message is a string resource id. It is resolved through the splash activity, and the
     * dialog's text has to match it exactly. The 30000 limit gives the failing request time to
     * end.
     */
    private static void assertSplashError(int message) {
        Activity splash = AppHost.launch();
        Dialog dialog = AppHost.dialog(30000);
        assertNotNull(dialog);
        assertEquals(splash.getString(message), AppHost.message(dialog));
    }
}
