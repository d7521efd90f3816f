/*
 * Drives the top screen through real launches against the stub server. Each test first runs the
 * app once, to the walkthrough, then again to top. setUp restarts the server, clears
 * BaseActivity2's static use cases, grants location permissions and turns GPS on. Location fixes
 * arrive either through the shadow LocationManager or straight through the screen's
 * locationCallback. The helpers poll the looper until a fragment or dialog appears, and they read
 * and write the app's database directly to set up venues and expected texts. Intents started by
 * taps are taken from the shadow application; leftovers from the launch are dropped first.
 */
package jp.pritedor.tour.kanjani8.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import androidx.test.platform.app.InstrumentationRegistry;

import jp.pritedor.tour.kanjani8.AppHost;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.databinding.ActivityTopBinding;
import jp.pritedor.tour.kanjani8.databinding.CheckInTopBinding;
import jp.pritedor.tour.kanjani8.databinding.FragmentNotCheckInTopBinding;
import jp.pritedor.tour.kanjani8.definition.ResourceStrings;
import jp.pritedor.tour.kanjani8.presentation.view.activity.BaseActivity2;
import jp.pritedor.tour.kanjani8.presentation.view.activity.CreditCardActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.GoodsListActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.HowToActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.InformationActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.NotificationSwitchActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.QRCodeDetailActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.TopActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.WalkthroughActivity;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.CheckInFragment;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.CreditCardDialog;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.NotCheckInFragment;
import stubserver.StubServer;

/**
 * The top screen as the launcher reaches it on a later run (the first run shows the walkthrough): the
 * drawer, check-in at a venue of the replacement server, the checked-in screen and check-out, the
 * first-run card prompt.
 * Tall screen: the drawer binds all of its rows, which the icons' shake waits for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class TopActivityTest {

    /**
     * INSIDE falls in the area the stub server gives for venue SV01, as checkInInsideAnArea shows.
     * OUTSIDE falls in no area.
     */
    private static final double[] INSIDE = {35.7060, 139.7520};
    private static final double[] OUTSIDE = {35.6812, 139.7671};

    private Application app;
    private LocationManager locations;
    private SharedPreferences prefs;

    /**
     * Only the two BaseActivity2 fields are reset here, not the rest of NewProcess.begin's state.
     */
    @Before
    public void setUp() throws Exception {
        AppHost.server();
        // a new process: BaseActivity2 keeps the first application's use cases in static fields
        for (String name : new String[] {"dataUpdate", "areaCheckIn"}) {
            Field field = BaseActivity2.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
        // With the permissions granted in advance, the screen goes straight to asking for fixes.
        // Location is switched on below, and locationOffAsksForTheLocationSettings turns it off
        // again.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The card-prompt flag is_show_credit_card_description_key is read from and written to
        // this preferences file.
        prefs = app.getSharedPreferences("devil_passport", Context.MODE_PRIVATE);
    }

    @Test
    public void drawerOpensEachEntryAndShakesItsIcons() throws Exception {
        TopActivity top = top(true);
        ActivityTopBinding screen = screen(top);
        RecyclerView menu = top.findViewById(R.id.recyclerView);
        // the icons' shakes start one after another on timers (the last after 1.3 s); with the clock
        // nearly held and frames run only on the clock, each started shake stays on its icon
        ShadowChoreographer.setPaused(true);
        // The toolbar's back button opens the drawer.
        screen.toolbar.backButton.performClick();
        // The loop runs for 1.8 s of wall time, past the last shake timer at 1.3 s. Each 20 ms
        // round moves the looper clock only 1 ms, so about 90 ms of looper time passes in all and
        // the animations have barely advanced.
        for (long end = System.currentTimeMillis() + 1800; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        }
        // On the tall screen all ten rows are bound. Each row's first child has to carry a shake.
        for (int i = 0; i < 10; i++) {
            assertNotNull(((ViewGroup) menu.getChildAt(i)).getChildAt(0).getAnimation());
        }
        // Drawing frames for 600 ms lets the drawer finish sliding open.
        frames(top, 600);
        assertTrue(screen.drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(10, menu.getAdapter().getItemCount());
        assertEquals(top.getString(R.string.smartar_main_title), title(menu, 7));
        // The expected footer is the version format string filled with "1.3.06.07010".
        assertEquals(top.getString(R.string.version, "1.3.06.07010"),
                ((TextView) top.findViewById(R.id.txtVersion)).getText().toString());

        // Tapping an entry also closes the drawer, and pick opens it again before the next tap.
        assertEquals(NotificationSwitchActivity.class.getName(), pick(top, menu, 2).getComponent().getClassName());
        assertFalse(screen.drawer.isDrawerOpen(GravityCompat.START));
        Intent privacy = pick(top, menu, 5);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(ResourceStrings.privacyPolicyUrl, privacy.getDataString());
        Intent otherApp = pick(top, menu, 9);
        assertEquals(top.getString(R.string.k8_app_googleplay_url), otherApp.getDataString());
    }

    /**
     * Before any fix the screen shows the stage's label, its time span and the sold-out notice. It
     * has no previous button, and the search button opens the how-to screen.
     */
    @Test
    public void checkInInsideAnArea() {
        StubServer server = AppHost.server();
        TopActivity top = top(true);
        View screen = container(top, NotCheckInFragment.class).getView();
        FragmentNotCheckInTopBinding stage = DataBindingUtil.getBinding(screen);
        assertEquals("LIVE TOUR 2024", stage.labelText.getText().toString());
        // The dates are formatted by jst from the stored ConcertStage row, so the check follows
        // whatever the server stored.
        assertEquals(jst("start_datetime", "ConcertStage") + " - " + jst("end_datetime", "ConcertStage"),
                stage.descriptionText.getText().toString());
        assertEquals(top.getString(R.string.match_checkin_time_text), stage.subtitleText.getText().toString());
        assertTrue(shows(stage.imageView));
        assertTrue(texts(screen).contains("タオルは完売しました。"));
        ActivityTopBinding bar = screen(top);
        assertEquals(View.GONE, bar.toolbar.prevButton.getVisibility());
        bar.toolbar.searchButton.performClick();
        assertEquals(HowToActivity.class.getName(), started().getComponent().getClassName());

        // The size is taken before the check-in, so the record at that index is the one this
        // check-in produced. It has to name venue SV01 and schedule SS0102 and be accepted.
        fix(INSIDE);
        int before = server.checkIns().size();
        checkIn(popup(top));
        StubServer.CheckIn done = server.checkIns().get(before);
        assertEquals("SV01/SS0102/true", done.salesVenueId() + "/" + done.salesScheduleId() + "/" + done.accepted());
        assertNotNull(container(top, CheckInFragment.class));
    }

    /**
     * The popup is polled for the full 4 s before a null result counts. The server must then have
     * no new check-in.
     */
    @Test
    public void outsideEveryAreaOffersNoCheckIn() {
        StubServer server = AppHost.server();
        TopActivity top = top(true);
        int before = server.checkIns().size();
        fix(OUTSIDE);
        assertNull(popup(top));
        assertNotNull(container(top, NotCheckInFragment.class));
        assertEquals(before, server.checkIns().size());
    }

    @Test
    public void locationOffAsksForTheLocationSettings() {
        shadowOf(locations).setLocationEnabled(false);
        top(true);
        Dialog dialog = AppHost.dialog(3000);
        assertEquals(app.getString(R.string.open_gps_request_message), AppHost.message(dialog));
        ((AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started().getAction());
    }

    @Test
    public void checkedInScreenAndCheckOut() throws Exception {
        TopActivity top = top(true);
        // A QR row for SV01 with id 7 is stored first, so the checked-in screen's previous button
        // has a QR code to open.
        sql("INSERT INTO QRCode (salesVenueId, name, image_name, concert_stage_id, id) VALUES (?, ?, ?, ?, ?)",
                "SV01", "QR", "qr.png", "CS001", 7);
        fix(INSIDE);
        checkIn(popup(top));
        View screen = container(top, CheckInFragment.class).getView();
        CheckInTopBinding venue = DataBindingUtil.getBinding(screen);
        assertTrue(shows(venue.background));
        // The checked-in screen has to list today's SS0102 sales start time as jst writes it,
        // along with the sold-out notice.
        assertTrue(texts(screen).containsAll(Arrays.asList(jst("sales_starttime", "GoodsSalesDate"), "タオルは完売しました。")));
        screen(top).toolbar.prevButton.performClick();
        Intent qr = started();
        assertEquals(QRCodeDetailActivity.class.getName(), qr.getComponent().getClassName());
        // The id travels as a long extra, and -1 is returned when the extra is missing.
        assertEquals(7, qr.getLongExtra("KEY_QR_CODE_ID", -1));
        venue.button.performClick();
        Intent goods = started();
        assertEquals(GoodsListActivity.class.getName(), goods.getComponent().getClassName());
        venue.layoutButton.performClick();
        assertEquals(InformationActivity.class.getName(), started().getComponent().getClassName());

        // a later run at another venue: the server reports that venue's area, so the stored
        // check-in ends; the next fix there offers that venue
        double[] osaka = {34.669444, 135.476111};
        fix(osaka);
        top = again();
        assertNotNull(container(top, NotCheckInFragment.class));
        fix(osaka);
        checkIn(popup(top));
        assertNotNull(container(top, CheckInFragment.class));
        // another screen's check-out comes back with the extra
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(top,
                new Intent(top, TopActivity.class).putExtra("check_out_key", true));
        AppHost.settle(1500);
        assertNotNull(container(top, NotCheckInFragment.class));
    }

    @Test
    public void theMostAccurateFixIsTaken() throws Exception {
        TopActivity top = top(true);
        // Three fixes arrive in one result, with accuracies of 50, 5 and 20 m. Only the 5 m fix
        // lies inside an area, so the popup shows only if the smallest accuracy radius is chosen,
        // not the first or the last fix.
        callback(top).onLocationResult(LocationResult.create(Arrays.asList(
                location(OUTSIDE, 50), location(INSIDE, 5), location(OUTSIDE, 20))));
        assertNotNull(popup(top));
    }

    @Test
    public void anAreaWhoseVenueIsNotStoredOffersNothing() throws Exception {
        TopActivity top = top(true);
        // Renaming SV01 to SVX leaves the area around INSIDE in place but matches no stored venue,
        // so no popup appears. Renaming it back brings the popup for the same fix.
        sql("UPDATE GoodsSalesVenue SET sales_venue_id = ? WHERE sales_venue_id = ?", "SVX", "SV01");
        callback(top).onLocationResult(LocationResult.create(Arrays.asList(location(INSIDE, 5))));
        assertNull(popup(top));
        sql("UPDATE GoodsSalesVenue SET sales_venue_id = ? WHERE sales_venue_id = ?", "SV01", "SVX");
        callback(top).onLocationResult(LocationResult.create(Arrays.asList(location(INSIDE, 5))));
        assertNotNull(popup(top));
    }

    /**
     * With top(false) the preference flag is never written, so the card prompt shows on top.
     */
    @Test
    public void cardPromptRegisterOpensTheCardScreen() {
        TopActivity top = top(false);
        cardPrompt(top).findViewById(R.id.registBtn).performClick();
        AppHost.settle(300);
        assertEquals(CreditCardActivity.class.getName(), started().getComponent().getClassName());
        // The flag is read with a default of true, so the check passes only if the tap stored
        // false.
        assertFalse(prefs.getBoolean("is_show_credit_card_description_key", true));
    }

    @Test
    public void cardPromptNotNowIsStoredAndNotShownAgain() {
        TopActivity top = top(false);
        cardPrompt(top).findViewById(R.id.nonRegistBtn).performClick();
        Dialog again = AppHost.dialog(1000);
        assertEquals(top.getString(R.string.dialog_credit_card_description_again_message), AppHost.message(again));
        assertFalse(prefs.getBoolean("is_show_credit_card_description_key", true));
        // On a later launch the prompt must not appear. fragment does not wait, so the check
        // relies on again's 1500 ms settle.
        assertNull(fragment(again(), CreditCardDialog.class));
    }

    // ---- helpers

    /**
     * Launches the app twice, as a user does: the first run ends in the walkthrough, the second
     * reaches the top screen, which is returned. cardChosen: the first-run card prompt was answered.
     */
    private TopActivity top(boolean cardChosen) {
        AppHost.launch();
        assertTrue(AppHost.next(15000) instanceof WalkthroughActivity);
        if (cardChosen) {
            // commit writes at once, so the flag is stored before the second launch.
            prefs.edit().putBoolean("is_show_credit_card_description_key", false).commit();
        }
        return again();
    }

    /** A later launch of the app; returns the top screen it reaches. */
    private TopActivity again() {
        AppHost.launch();
        Activity next = AppHost.next(15000);
        assertTrue(String.valueOf(next), next instanceof TopActivity);
        AppHost.settle(1500);
        // Drains every intent started during launch, so started() later returns only what the
        // test's own taps start.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drops what the start asked for
        }
        return (TopActivity) next;
    }

    private static ActivityTopBinding screen(Activity top) {
        // The first child of the content frame is the root of the activity's layout, and it
        // carries the data binding.
        return DataBindingUtil.getBinding(((ViewGroup) top.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The fragment of this type in the mode container, once it is there (null after 4 s). */
    private static <T extends Fragment> T container(TopActivity top, Class<T> type) {
        // The fragment in R.id.container is polled through await. A fragment of any other type
        // counts as absent.
        return await(() -> {
            Fragment fragment = top.getSupportFragmentManager().findFragmentById(R.id.container);
            return type.isInstance(fragment) ? type.cast(fragment) : null;
        });
    }

    /**
     * Returns the first fragment of this type without waiting, or null when there is none.
     */
    private static <T extends Fragment> T fragment(TopActivity top, Class<T> type) {
        for (Fragment fragment : top.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static Dialog cardPrompt(TopActivity top) {
        DialogFragment prompt = fragment(top, CreditCardDialog.class);
        assertTrue(prompt.getDialog().isShowing());
        return prompt.getDialog();
    }

    /** The check-in popup once it shows (null after 4 s). */
    private static Dialog popup(TopActivity top) {
        // The popup is found by the tag "checkin_popup". It counts only once its fragment exists
        // and has a dialog that is showing.
        return await(() -> {
            DialogFragment popup = (DialogFragment) top.getSupportFragmentManager().findFragmentByTag("checkin_popup");
            return popup != null && popup.getDialog() != null && popup.getDialog().isShowing() ? popup.getDialog() : null;
        });
    }

    /**
     * This is a do-while, so the looper is settled and the probe run at least once even with no
     * time left. It returns the first non-null value, or null once 4000 ms of wall time have
     * passed.
     */
    private static <T> T await(Supplier<T> probe) {
        long end = System.currentTimeMillis() + 4000;
        do {
            AppHost.settle(100);
            T value = probe.get();
            if (value != null) {
                return value;
            }
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /** Taps a drawer entry with the drawer open; returns what the app starts for it. */
    private Intent pick(TopActivity top, RecyclerView menu, int position) {
        ActivityTopBinding screen = screen(top);
        if (!screen.drawer.isDrawerOpen(GravityCompat.START)) {
            screen.toolbar.backButton.performClick();
            frames(top, 1000);
        }
        // The view holder exists only for bound rows, which is why the class runs on a tall
        // screen.
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        frames(top, 1500);
        return started();
    }

    /** Runs the looper and draws the frames that Robolectric does not draw (the drawer slides in them). */
    private static void frames(Activity screen, long ms) {
        // Each round draws the whole window onto a 1×1 bitmap and then runs the looper. The
        // do-while draws at least once even when ms is 0.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        long end = System.currentTimeMillis() + ms;
        do {
            screen.getWindow().getDecorView().draw(canvas);
            AppHost.settle(0);
        } while (System.currentTimeMillis() < end);
    }

    private Intent started() {
        AppHost.settle(200);
        // Returns null when nothing was started since the last call.
        return shadowOf(app).getNextStartedActivity();
    }

    private static String title(RecyclerView menu, int position) {
        return String.valueOf(((TextView) menu.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title)).getText());
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Walks the tree depth first in child order and keeps only TextViews that are shown.
        // Hidden views and their text are skipped.
        if (view instanceof TextView && view.isShown()) {
            out.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private void fix(double[] point) {
        // Every simulated fix has a 5 m accuracy and is delivered to the screen through the shadow
        // LocationManager.
        shadowOf(locations).simulateLocation(location(point, 5));
    }

    /** Taps the popup's check-in button and waits for the result. */
    private static void checkIn(Dialog popup) {
        popup.findViewById(R.id.btnCheckin).performClick();
        // Three seconds lets the check-in request finish, after which the popup must have closed.
        AppHost.settle(3000);
        assertFalse(popup.isShowing());
    }

    private static boolean shows(ImageView image) {
        // An image counts as shown only if it holds a BitmapDrawable with a bitmap. Any other
        // drawable, or none, gives false.
        return image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap() != null;
    }

    /** A stored time of the stage (or of today's SV01 schedule) as the screen writes it. */
    private String jst(String column, String table) {
        // For GoodsSalesDate the row of schedule SS0102 is read and formatted as a time. For any
        // other table the first row is read and formatted as a date.
        boolean today = table.equals("GoodsSalesDate");
        long seconds;
        try (SQLiteDatabase db = app.openOrCreateDatabase(app.getPackageName() + ".orma.db", 0, null);
             Cursor row = db.rawQuery("SELECT " + column + " FROM " + table + (today ? " WHERE sales_schedule_id = ?" : ""),
                     today ? new String[] {"SS0102"} : null)) {
            assertTrue(row.moveToFirst());
            seconds = row.getLong(0);
        }
        // The stored value is in seconds, hence the factor 1000. It is formatted in Tokyo time
        // with English names and then lowercased, so the weekday abbreviation comes out in lower
        // case, and neither the month, the day nor the hour is zero-padded.
        SimpleDateFormat format = new SimpleDateFormat(today ? "H:mm" : "yy.M.dEEE", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        return format.format(new Date(seconds * 1000)).toLowerCase();
    }

    private static Location location(double[] point, float accuracy) {
        // The fix is stamped with the current time.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(point[0]);
        location.setLongitude(point[1]);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** The screen's location callback, which GoodsApplication feeds with the fixes. */
    private static LocationCallback callback(TopActivity top) throws Exception {
        // The private field is read by reflection, so one LocationResult with several fixes can be
        // delivered, which simulateLocation does not do.
        Field field = TopActivity.class.getDeclaredField("locationCallback");
        field.setAccessible(true);
        return (LocationCallback) field.get(top);
    }

    private void sql(String statement, Object... values) {
        // The database is opened and closed for each statement, and the values are bound to the ?
        // placeholders.
        try (SQLiteDatabase db = app.openOrCreateDatabase(app.getPackageName() + ".orma.db", 0, null)) {
            db.execSQL(statement, values);
        }
    }
}
