/*
 * Checks app start on the stub server, from both sides. The first launch goes through splash and
 * the update check to the walkthrough, where the goods the update stored are checked in the
 * database, and is tapped through to the top screen. The second launch in the same test goes
 * straight to top. setUp resets static state with NewProcess.begin before calling AppHost.server,
 * so every test meets a fresh set of use cases.
 */
package jp.pritedor.tour.kanjani8.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.pritedor.tour.kanjani8.AppHost;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.presentation.view.activity.TopActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.WalkthroughActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        NewProcess.begin();
        AppHost.server();
    }

    /** First run: splash, update check, walkthrough (four pages, next, start) to top; later run: top. */
    @Test
    public void firstRunWalksThroughToTopAndLaterRunOpensTop() {
        AppHost.launch();
        // The first launch waits through splash and the update check, which is why it has the long
        // 15000 limit.
        Activity walk = AppHost.next(15000);
        assertTrue(String.valueOf(walk), walk instanceof WalkthroughActivity);
        // Five goods sorted by id, with G0102 stored as sold out; goods builds this string from
        // the rows (see there).
        assertEquals("G0101 G0102x G0103 G0201 G0202", goods(walk));
        AppHost.settle(300);
        ViewPager pager = walk.findViewById(R.id.pager);
        Button button = walk.findViewById(R.id.startButton);
        // With four pages the loop taps "next" three times, moving the pager from page 0 to 3. On
        // the last page the same button shows the start title.
        assertEquals(4, pager.getAdapter().getCount());
        for (int page = 0; page < 3; page++) {
            assertEquals(walk.getString(R.string.btn_next_title), button.getText().toString());
            button.performClick();
            AppHost.settle(100);
            assertEquals(page + 1, pager.getCurrentItem());
        }
        assertEquals(walk.getString(R.string.btn_start_title), button.getText().toString());
        button.performClick();
        assertTrue(AppHost.next(3000) instanceof TopActivity);

        // The app's stored data stays between the two launches in one test, so this launch skips
        // the walkthrough.
        AppHost.launch();
        assertTrue(AppHost.next(15000) instanceof TopActivity);
    }

    /** The stored goods ids, "x" marking the sold-out ones. */
    static String goods(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. The database file name is the package name plus
        // ".orma.db", the same one TopActivityTest opens.
        StringBuilder out = new StringBuilder();
        try (SQLiteDatabase db = context.openOrCreateDatabase(context.getPackageName() + ".orma.db", 0, null);
                Cursor c = db.rawQuery("SELECT goods_id, soldout_flag FROM Goods ORDER BY goods_id", null)) {
            while (c.moveToNext()) {
                // Each id gets "x " when soldout_flag is 1 and " " otherwise. For example, rows
                // (G0101,0), (G0102,1) give "G0101 G0102x ", and trim then drops the last space.
                // An empty table gives "".
                out.append(c.getString(0)).append(c.getInt(1) == 1 ? "x " : " ");
            }
        }
        return out.toString().trim();
    }
}
