/*
 * Checks the rules behind the drawer screens through the running app. They are the new-notice
 * marks measured against the stored last visit, the all-on and all-off switch checked against the
 * server, the dimming of past sales days, and a presale row without a sales end. Before each test
 * the default time zone is set to Asia/Tokyo, and it is restored afterwards, because the schedule
 * counts days in the device's zone.
 */
package jp.pritedor.tour.kanjani8.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.pritedor.tour.kanjani8.AppHost;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.databinding.ScheduleItemBinding;
import jp.pritedor.tour.kanjani8.presentation.goods.PerformanceTime;

/** The rules the drawer screens rest on: which notices are new, the all-switch, a past sales day, a presale day's times. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DrawerRulesTest {

    /**
     * The notices in the list's newest-first order, so marks returns their flags in that order.
     */
    private static final String[] NOTICES = {DrawerScreensTest.IN0102, DrawerScreensTest.IN0201, DrawerScreensTest.IN0101};

    private TimeZone zone;

    /** The device stands in Japan, where the tour is (the schedule counts days in the device's zone). */
    @Before
    public void japan() {
        // The previous default is kept so that restore can put it back.
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
    }

    /** New: inserted at or after the last visit (IN0102 is 45 minutes old, the others 2 and 3 hours). */
    @Test
    public void noticesSinceTheLastVisitAreNew() {
        Activity top = AppHost.top();
        // Stores the last visit 100 minutes ago, in seconds: IN0102, 45 minutes old, falls after
        // it and is new, while the 2- and 3-hour notices fall before it.
        top.getSharedPreferences("devil_passport", 0).edit()
                .putLong("information_last_view", System.currentTimeMillis() / 1000 - 100 * 60).commit();
        Activity first = Drawer.open(top, R.string.info_main_title);
        assertEquals(List.of(true, false, false), marks(first));
        // Opening the screen records a new visit, so on the second opening no notice is new.
        first.finish();
        assertEquals(List.of(false, false, false), marks(Drawer.open(top, R.string.info_main_title)));
    }

    /** All off: every venue off at the server, no notices (the empty view); all on brings them back. */
    @Test
    public void allSwitchTurnsEveryVenue() {
        Activity top = AppHost.top();
        // Turns everything off first and then on; each round expects the opposite state at its
        // start, so the order matters.
        for (boolean on : new boolean[] {false, true}) {
            Activity switches = Drawer.open(top, R.string.notice_main_title);
            View list = switches.findViewById(R.id.recyclerView);
            assertEquals(List.of(!on, !on), states(list));
            Drawer.click(list, on ? "すべてON" : "すべてOFF");
            // The switches change only after the server answers, so the test waits on both venues.
            AppHost.until(() -> Drawer.near(list, "東京会場", SwitchCompat.class).isChecked() == on
                    && Drawer.near(list, "大阪会場", SwitchCompat.class).isChecked() == on);
            assertEquals(List.of(on, on), states(list));
            switches.finish();
            Activity notices = Drawer.open(top, R.string.info_main_title);
            // The empty view must show exactly when every venue is off.
            assertEquals(!on, notices.findViewById(R.id.txtEmptyList).isShown());
            notices.finish();
        }
    }

    /** A sales day before today (Japan time) is dimmed; today's is not. */
    @Test
    public void pastSalesDayIsMarked() {
        Activity screen = Drawer.open(AppHost.top(), R.string.schedule_main_title);
        View list = screen.findViewById(R.id.recyclerView);
        SimpleDateFormat day = new SimpleDateFormat("M/d(E)", Locale.JAPAN);
        long now = System.currentTimeMillis();
        // Yesterday, one day before now in Tokyo time, is drawn in black with alpha 0x33, and
        // today in opaque black; the day text is found with the same "M/d(E)" Japanese format the
        // schedule shows.
        assertEquals(0x33000000, Drawer.text(list, day.format(new Date(now - 86400000L))).getCurrentTextColor());
        assertEquals(0xFF000000, Drawer.text(list, day.format(new Date(now))).getCurrentTextColor());
    }

    /** A presale day whose sales end is not set shows the presale line and "not set" instead of a time range. */
    @Test
    public void presaleDayWithoutASalesEndShowsNotSet() {
        Application app = RuntimeEnvironment.getApplication();
        // Binds a single row with no parent, outside any list.
        ScheduleItemBinding row = ScheduleItemBinding.bind(LayoutInflater.from(app).inflate(R.layout.item_schedule, null), null);
        // The null argument leaves the sales end unset; with presale on, the row's time text must
        // be the presale line, a newline and the not-set string.
        row.setSchedule(new PerformanceTime("東京会場", new Date(), 3600L, true, 3600L, null, 0, false));
        row.executePendingBindings();
        assertEquals("プレ販売\n" + app.getString(R.string.not_set), row.timeText.getText().toString());
    }

    private static List<Boolean> marks(Activity notices) {
        List<Boolean> out = new ArrayList<>();
        for (String notice : NOTICES) {
            out.add(Drawer.near(notices.findViewById(R.id.recyclerView), notice, ImageView.class).isShown());
        }
        return out;
    }

    private static List<Boolean> states(View list) {
        List<Boolean> out = new ArrayList<>();
        for (String venue : new String[] {"東京会場", "大阪会場"}) {
            // A venue never set at the server (receive returns null) counts as on; only an
            // explicit FALSE counts as off.
            boolean server = !Boolean.FALSE.equals(AppHost.server().receive(venue.equals("東京会場") ? "SV01" : "SV02"));
            // The switch must match the server's value, and the venue name is the failure message.
            assertEquals(venue, server, Drawer.near(list, venue, SwitchCompat.class).isChecked());
            out.add(server);
        }
        return out;
    }
}
