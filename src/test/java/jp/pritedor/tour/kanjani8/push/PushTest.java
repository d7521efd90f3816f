/*
 * Delivers push intents straight to the messaging and instance-ID services and checks what they do
 * to notifications, dialogs, the app's local database and the server. setUp gives every test a
 * fresh process state and a started server. deliver packs the type, message, sales schedule id and
 * goods id as extras. query reads the app's database file directly, so the assertions see what the
 * services wrote without going through the app's own data layer.
 */
package jp.pritedor.tour.kanjani8.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.pritedor.tour.kanjani8.AppHost;
import jp.pritedor.tour.kanjani8.data.fcm.FcmListenerService;
import jp.pritedor.tour.kanjani8.data.fcm.InstantIDListenerService;
import jp.pritedor.tour.kanjani8.presentation.view.activity.SplashActivity;
import jp.pritedor.tour.kanjani8.start.NewProcess;

/** Push messages and token refreshes, delivered to the services that the manifest registers. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, ahead of AppHost.server().
        NewProcess.begin();
        AppHost.server();
    }

    /** App not running: a notice shows a notification that opens the splash screen with its dialog. */
    @Test
    public void noticeWhileClosedNotifiesAndOpensSplashWithDialog() {
        // No activity has been launched, so the app is not running when the notice of type "0"
        // arrives.
        deliver("0", "notice text", "SS0102", "G0101");
        // The notification is looked up by id 0.
        Notification notification = shadowOf((NotificationManager)
                app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertNotNull(notification);
        assertEquals("chanel_id", notification.getChannelId());
        assertEquals("notice text", shadowOf(notification).getContentText().toString());
        // Starts the saved content intent as the user's tap would; the splash screen it opens must
        // show the same text in a dialog.
        Activity opened = AppHost.start(shadowOf(notification.contentIntent).getSavedIntent());
        assertTrue(opened instanceof SplashActivity);
        Dialog dialog = AppHost.dialog(3000);
        assertNotNull(dialog);
        assertEquals("notice text", AppHost.message(dialog));
    }

    /** App in front: a sold-out message marks the goods sold out and shows its dialog on the screen. */
    @Test
    public void soldOutMarksGoodsAndShowsDialog() {
        AppHost.launch();
        // Waits up to 15 s for the next screen, by which time the goods table must hold G0101 as
        // not sold out.
        AppHost.next(15000);
        assertEquals("G0101 0", query("SELECT goods_id, soldout_flag FROM Goods WHERE goods_id = 'G0101'"));
        // A type "1" message must update the row before its dialog is checked.
        deliver("1", "sold out text", "SS0102", "G0101");
        assertEquals("G0101 1", query("SELECT goods_id, soldout_flag FROM Goods WHERE goods_id = 'G0101'"));
        Dialog dialog = AppHost.dialog(3000);
        assertNotNull(dialog);
        assertEquals("sold out text", AppHost.message(dialog));
    }

    /** A token refresh stores the new token, and the next update check registers it with the server. */
    @Test
    public void tokenRefreshReachesServer() {
        AppHost.launch();
        AppHost.next(15000);
        String user = query("SELECT userId FROM User");
        String old = query("SELECT deviceToken FROM User");
        // The INSTANCE_ID_EVENT intent drives the token-refresh path of the service.
        Robolectric.buildService(InstantIDListenerService.class,
                new Intent("com.google.firebase.INSTANCE_ID_EVENT")).create().startCommand(0, 1);
        // The stored token must differ from the one before and equal the current token of
        // FirebaseInstanceId.
        String token = FirebaseInstanceId.getInstance().getToken();
        assertNotEquals(old, token);
        assertEquals(token, query("SELECT deviceToken FROM User"));
        // A second launch runs the update check that sends the stored token; the server is then
        // asked for the token of this userId.
        AppHost.launch();
        AppHost.next(15000);
        assertEquals(token, AppHost.server().deviceToken(user));
    }

    private static void deliver(String type, String message, String schedule, String goods) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("type", type)
                .putExtra("message", message).putExtra("sales_schedule_id", schedule).putExtra("goods_id", goods);
        Robolectric.buildService(FcmListenerService.class, intent).create().startCommand(0, 1);
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The query's values, space-separated. */
    private static String query(String sql) {
        StringBuilder out = new StringBuilder();
        // The database file is the package name plus ".orma.db"; the database and the cursor both
        // close when the block ends.
        try (SQLiteDatabase db = app().openOrCreateDatabase(app().getPackageName() + ".orma.db", 0, null);
                Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // Each value gets a leading space, and the final trim removes the first one,
                    // so one row of two columns reads "G0101 0"; several rows run together on one
                    // line.
                    out.append(' ').append(c.getString(i));
                }
            }
        }
        return out.toString().trim();
    }
}
