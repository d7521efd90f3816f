/*
 * Finds and taps views of the top screen's drawer, and of the screens it opens, by the text they
 * show rather than by id. text is a depth-first search for a TextView whose whole text matches.
 * click, near and open build on it, while all and texts collect views in layout order for the
 * assertions.
 */
package jp.pritedor.tour.kanjani8.screens;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.kanjani8.AppHost;
import jp.pritedor.tour.kanjani8.R;

/** Reaches the drawer's screens as a user does: a drawer entry of the top screen (AppHost.top). */
final class Drawer {

    private Drawer() {
    }

    /** Clicks the drawer entry titled by the string and returns the screen it starts. */
    static Activity open(Activity top, int title) {
        click(top.findViewById(R.id.drawer), top.getString(title));
        Activity screen = AppHost.next(5000);
        // The new screen gets 2 s to load its lists before it is returned.
        AppHost.settle(2000);
        return screen;
    }

    /** Clicks the clickable view around the text. */
    static void click(View root, String text) {
        View v = text(root, text);
        // Climbs from the text view to its first clickable ancestor; if no ancestor is clickable,
        // the cast of a parent that is not a View throws ClassCastException.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The text view showing exactly this text, or null. */
    static TextView text(View root, String text) {
        // Compares the whole text, unlike View.findViewsWithText, which matches substrings.
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view of the type in the row around the text (the nearest ancestor holding one). */
    static <T extends View> T near(View root, String text, Class<T> type) {
        // Checks ever larger ancestors of the text view until one holds a view of the type, so a
        // venue's switch is found from the venue's name; the text view itself counts if it is of
        // that type.
        for (View v = text(root, text); v != null; v = (View) v.getParent()) {
            List<T> found = all(v, type);
            if (!found.isEmpty()) {
                return found.get(0);
            }
        }
        return null;
    }

    /** The views of the type under root, in layout order. */
    static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        // Pre-order: a parent comes before its children, which keeps layout order.
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    /** The texts shown under root, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (TextView t : all(root, TextView.class)) {
            // Only views that are actually shown count, so hidden rows drop out.
            if (t.isShown()) {
                out.add(String.valueOf(t.getText()));
            }
        }
        return out;
    }
}
