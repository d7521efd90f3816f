/*
 * Drives the running app through its own screens to the goods list, the confirm screen and the QR
 * screen, and gives the goods tests view lookups on them. A test calls goodsList first, and
 * createQr then works on the list it returns. goodsList starts the server, grants location and
 * follows the walkthrough to the top screen. It then simulates a fix so the check-in dialog shows,
 * checks in and opens the list. Every click is followed by a short AppHost.settle, and waits for
 * asynchronous work go through until. Views held in generated bindings are read by reflection
 * through field.
 */
package jp.pritedor.tour.kanjani8.goods;

import static jp.pritedor.tour.kanjani8.AppHost.until;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.robolectric.RuntimeEnvironment;

import jp.pritedor.tour.kanjani8.AppHost;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.presentation.view.activity.TopActivity;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.CheckInFragment;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.GoodsListFragment;

/** The way to the goods screens as the app joins them, and view lookups for the tests. */
final class Screens {

    private Screens() {
    }

    /** Launches the app, passes the walkthrough, checks in at SV01 and taps the goods button. */
    static Activity goodsList() {
        AppHost.server();
        Application app = RuntimeEnvironment.getApplication();
        // The permission and an enabled GPS provider are set before launch, so the app can ask for
        // a location as soon as it starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        TopActivity top = top(AppHost.launch());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.7060);
        here.setLongitude(139.7520);
        // The fix is stamped with the current time before it is delivered to the location manager.
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(here);
        // The dialog fragment exists before its Dialog does, so both are checked before the button
        // inside is looked up.
        until(() -> top.checkInDialog != null && top.checkInDialog.getDialog() != null);
        click(top.checkInDialog.getDialog().findViewById(R.id.btnCheckin));
        // The check-in fragment must be attached and have a view before its text is searched.
        until(() -> fragment(top, CheckInFragment.class) != null && fragment(top, CheckInFragment.class).getView() != null);
        AppHost.settle(1000);
        click(find(fragment(top, CheckInFragment.class).getView(), "グッズを選ぶ"));
        Activity list = AppHost.next(5000);
        // The list counts as loaded once it holds exactly two category rows, the rows that goods()
        // indexes.
        until(() -> ((RecyclerView) list.findViewById(R.id.list_view)).getChildCount() == 2);
        return list;
    }

    /** Follows the screens the app starts (tapping through the walkthrough) up to the top screen. */
    static TopActivity top(Activity activity) {
        // At most 30 rounds of up to 2 seconds each; if TopActivity never appears, the cast at the
        // end throws ClassCastException.
        for (int i = 0; i < 30 && !(activity instanceof TopActivity); i++) {
            Activity next = AppHost.next(2000);
            if (next != null) {
                activity = next;
            } else if (activity.findViewById(R.id.startButton) != null) {
                click(activity.findViewById(R.id.startButton));
            }
        }
        AppHost.settle(1500);
        return (TopActivity) activity;
    }

    /** Expands category row `category` of the goods list; returns the binding of its goods `item`. */
    static Object goods(Activity list, int category, int item) {
        Object row = row(list.findViewById(R.id.list_view), category);
        // The toggle is tapped only while the panel is hidden, so calling goods twice on one
        // category does not tap it a second time.
        if (((View) field(row, "goodsPanel")).getVisibility() != View.VISIBLE) {
            click(field(row, "toggleIcon"));
            AppHost.settle(1500);
        }
        // item indexes the panel's children, and the binding is returned so fields such as
        // nextButtonFrame can be read from it.
        return binding(child(field(row, "goodsPanel"), item));
    }

    /** Taps the plus of a goods in the list `times` times. */
    static void add(Object goods, int times) {
        for (int i = 0; i < times; i++) {
            click(field(goods, "nextButtonFrame"));
        }
    }

    /** Picks T-shirt x2 and penlight x1, confirms and creates the QR code; returns the QR screen. */
    static Activity createQr(Activity list) {
        // Category 0, item 0 twice, and category 1, item 1 once; the doc comment names them
        // T-shirt and penlight.
        add(goods(list, 0, 0), 2);
        add(goods(list, 1, 1), 1);
        click(find(list, "確認へ進む"));
        Activity confirm = confirm();
        // The footer opens a dialog whose createBtn starts the QR screen.
        click(confirm.findViewById(R.id.footer));
        click(AppHost.dialog(1000).findViewById(R.id.createBtn));
        Activity qr = AppHost.next(8000);
        // The QR screen counts as ready only once its image view holds a drawable.
        until(() -> ((ImageView) field(field(qr, "binding"), "qrImageView")).getDrawable() != null);
        return qr;
    }

    /** The confirm screen the app starts, once it has listed the chosen goods. */
    static Activity confirm() {
        Activity confirm = AppHost.next(5000);
        // A goods count other than "0" shows that the fragment has loaded the chosen goods.
        until(() -> !"0".equals(text(field(fragment(confirm, GoodsListFragment.class), "binding"), "goodsCount")));
        return confirm;
    }

    /** The binding of row index of a list. */
    static Object row(RecyclerView list, int index) {
        return binding(list.getChildAt(index));
    }

    static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        // Returns the first attached fragment of the type, or null if there is none; the activity
        // must be a FragmentActivity, or the cast throws.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The first view under root that shows text. */
    static View find(View root, String text) {
        ArrayList<View> out = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case, so
        // the first match in tree order wins.
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return out.isEmpty() ? null : out.get(0);
    }

    static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    static void click(View view) {
        view.performClick();
        // Each click waits 300 ms so the app can handle it before the next step.
        AppHost.settle(300);
    }

    /** The message of the latest dialog, waiting for it up to a second. */
    static String dialogText() {
        Dialog dialog = AppHost.dialog(1000);
        // Null means no dialog appeared within the second.
        return dialog == null ? null : AppHost.message(dialog);
    }

    static String text(Object owner, String name) {
        return String.valueOf(((TextView) field(owner, name)).getText());
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static Object binding(View view) {
        return DataBindingUtil.getBinding(view);
    }

    /** A field of an object of the app (the bindings keep most views in private fields). */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        // Walks from the runtime class up through its superclasses, so fields declared in a
        // generated base class are found too; an unknown name throws IllegalArgumentException once
        // Object has been passed.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                // setAccessible lets private fields be read.
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }

    static View child(View group, int index) {
        return ((ViewGroup) group).getChildAt(index);
    }
}
