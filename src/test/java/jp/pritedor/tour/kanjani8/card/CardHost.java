/*
 * Helpers for the card tests, built on AppHost. They bring a fresh install to the top screen, walk
 * the flows that reach the card screen or the QR code screen, and simulate what the WebView and
 * its page script would do. The Pages shadow records every loaded URL in a static list that
 * helpers clear before a step. waitFor polls the shadow's last loaded URL. Helpers that touch
 * private state (field, resume, js) reach it by reflection, so they depend on member names in the
 * app and the platform.
 */
package jp.pritedor.tour.kanjani8.card;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import jp.pritedor.tour.kanjani8.AppHost;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.definition.ResourceStrings;
import jp.pritedor.tour.kanjani8.presentation.view.activity.CreditCardActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.TopActivity;

/** The card tests' part: the top screen after the first run, the card screen's page loads and its bridge. */
final class CardHost {
    /**
     * The app's local loading page. Reporting that it finished is what lets the card screen move
     * on to its next URL.
     */
    static final String LOADING = "file:///android_asset/loading.html";
    /**
     * Prefixes built from the configured server; waitFor matches loaded URLs against them by
     * prefix.
     */
    static final String REGISTER = ResourceStrings.server + "/card/register";
    static final String LIST = ResourceStrings.server + "/card/list";

    /** Every URL the app hands a WebView, in order (Robolectric keeps only the last). */
    @Implements(WebView.class)
    public static class Pages extends ShadowWebView {
        /**
         * Static and copy-on-write, so loads from any thread are recorded. Callers clear the list
         * before a step they want to observe.
         */
        static final List<String> urls = new CopyOnWriteArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            urls.add(url);
            // Calling super keeps the shadow's own last-URL record, which last and waitFor depend
            // on.
            super.loadUrl(url);
        }
    }

    private CardHost() {
    }

    /** First run: launcher, walkthrough, top screen with the first-run card prompt showing. */
    static Activity top() {
        // URLs recorded by earlier tests are dropped before the fresh launch.
        Pages.urls.clear();
        AppHost.server();
        AppHost.launch();
        Activity walk = AppHost.next(15000);
        AppHost.settle(300);
        Button start = walk.findViewById(R.id.startButton);
        // Four clicks of startButton are what it takes here to leave the walkthrough for the top
        // screen.
        for (int page = 0; page < 4; page++) {
            start.performClick();
            AppHost.settle(100);
        }
        Activity top = AppHost.next(5000);
        // Two seconds let the first-run prompt appear; prompt later expects it to be the latest
        // dialog.
        AppHost.settle(2000);
        return top;
    }

    /** Saves a card id as the provider's page does, then opens the card screen again from the drawer. */
    static Activity savedAndReopened(String kaiinId) throws Exception {
        Activity top = top();
        // registBtn of the first-run prompt opens the card screen.
        prompt(R.id.registBtn);
        Activity card = AppHost.next(5000);
        finished(card, LOADING);
        // Simulates the page script passing the id to the bridge; the app is then expected to load
        // a URL under LIST.
        js(card, "saveCardInfo", kaiinId);
        waitFor(card, LIST);
        // The card screen is closed so that the drawer opens a new one, whose first load starts
        // from the saved id.
        card.finish();
        Activity again = fromDrawer(top);
        finished(again, LOADING);
        return again;
    }

    /** Checks in at venue SV01, picks one goods and creates its QR code; returns the QR code screen. */
    static Activity qrScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        TopActivity top = (TopActivity) top();
        prompt(R.id.nonRegistBtn);
        answer();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.7060);
        here.setLongitude(139.7520);
        // The fix is stamped with the current time before it is delivered to the location
        // listeners.
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(here);
        AppHost.settle(2500);
        // checkInDialog is a field of TopActivity, and its dialog must be showing by now for the
        // button lookup to succeed.
        click(top.checkInDialog.getDialog().findViewById(R.id.btnCheckin));
        AppHost.settle(2500);
        // Buttons are found by their visible text, so a change of wording in the app breaks these
        // lookups.
        click(find(top.getWindow().getDecorView(), "グッズを選ぶ"));
        Activity list = AppHost.next(5000);
        AppHost.settle(1000);
        // The first row's binding keeps its views in private fields, which field reaches by name.
        Object row = DataBindingUtil.getBinding(((RecyclerView) list.findViewById(R.id.list_view)).getChildAt(0));
        click(field(row, "toggleIcon"));
        AppHost.settle(1500);
        // The goods panel's first child has its own binding, whose nextButtonFrame picks that
        // goods item.
        click(field(DataBindingUtil.getBinding(((ViewGroup) field(row, "goodsPanel")).getChildAt(0)), "nextButtonFrame"));
        click(find(list.getWindow().getDecorView(), "確認へ進む"));
        Activity confirm = AppHost.next(5000);
        AppHost.settle(1500);
        click(confirm.findViewById(R.id.footer));
        // The dialog opened by the footer must show within a second, and its createBtn starts the
        // QR code screen.
        click(AppHost.dialog(1000).findViewById(R.id.createBtn));
        Activity qr = AppHost.next(8000);
        AppHost.settle(1500);
        // Dismisses the dialog that shows over the new QR code screen before it is returned.
        AppHost.dialog(0).dismiss();
        return qr;
    }

    /** The system brings a screen to the front again (pause, resume, post-resume). */
    static void resume(Activity activity) throws Exception {
        // The Activity lifecycle methods are called by reflection to run pause and resume as the
        // system does. getDeclaredMethod throws if the platform's signatures differ.
        Method pause = Activity.class.getDeclaredMethod("performPause");
        Method resume = Activity.class.getDeclaredMethod("performResume", boolean.class, String.class);
        Method postResume = Activity.class.getDeclaredMethod("onPostResume");
        pause.setAccessible(true);
        resume.setAccessible(true);
        postResume.setAccessible(true);
        pause.invoke(activity);
        resume.invoke(activity, true, "back");
        postResume.invoke(activity);
        // Three seconds let the work triggered by resuming finish.
        AppHost.settle(3000);
    }

    /** A field of the app's objects (the bindings keep most views in private fields). */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        // Walks up the class hierarchy, so fields declared in a superclass are found too; the
        // first match by name wins.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name)) {
                    f.setAccessible(true);
                    return (T) f.get(owner);
                }
            }
        }
        throw new NoSuchFieldException(name);
    }

    static View find(View root, String text) {
        ArrayList<View> out = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches case-insensitively on contained text. The first match in
        // tree order is taken, and null is returned when nothing matches.
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return out.isEmpty() ? null : out.get(0);
    }

    static void click(Object view) {
        ((View) view).performClick();
        AppHost.settle(300);
    }

    /** Clicks a button of the first-run prompt (registBtn or nonRegistBtn). */
    static void prompt(int button) {
        // Depends on the prompt still being the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    /** Picks the card entry in the top screen's drawer; returns the screen it opens. */
    static Activity fromDrawer(Activity top) {
        RecyclerView list = top.findViewById(R.id.drawer).findViewById(R.id.recyclerView);
        String title = top.getString(R.string.credit_card_main_title);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // Only items near the scroll position are laid out, so each item is scrolled to and
            // settled. Positions that still have no view are skipped.
            AppHost.settle(50);
            View item = list.getLayoutManager().findViewByPosition(i);
            if (item != null && contains(item, title)) {
                item.performClick();
                break;
            }
        }
        // next waits even when no entry matched, and the assert then reports whatever was started,
        // null included.
        Activity card = AppHost.next(5000);
        assertTrue(String.valueOf(card), card instanceof CreditCardActivity);
        return card;
    }

    private static boolean contains(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (contains(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static WebView web(Activity card) {
        return card.findViewById(R.id.webView);
    }

    static String last(Activity card) {
        // The shadow's last loaded URL, which is the value waitFor compares.
        return shadowOf(web(card)).getLastLoadedUrl();
    }

    /** The page finished loading, as the WebView reports it; returns the URL the app loads next. */
    static String finished(Activity card, String url) {
        // The recorded list is cleared so that it holds only the loads that follow this page
        // finish.
        Pages.urls.clear();
        WebView web = web(card);
        // The app's own WebViewClient receives the finish event directly.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        return waitFor(card, null);
    }

    /** Runs the main looper until the app loads a URL other than the current one (or prefix). */
    static String waitFor(Activity card, String prefix) {
        String before = last(card);
        // With no prefix, any change of URL counts; with one, the URL must start with it. 60 polls
        // of at least 50 ms bound the wait, and the last URL is returned even on a timeout, so
        // callers must check it.
        for (int i = 0; i < 60; i++) {
            AppHost.settle(50);
            String now = last(card);
            if (prefix == null ? !now.equals(before) : now.startsWith(prefix)) {
                break;
            }
        }
        AppHost.settle(100);
        return last(card);
    }

    /** Calls the page bridge "JSInterface" as the page's script does (by name, as the WebView does). */
    static void js(Activity card, String name, Object... args) throws Exception {
        // The object the app registered as JSInterface. Methods are matched by name only, so the
        // first method with that name is invoked.
        Object bridge = shadowOf(web(card)).getJavascriptInterface("JSInterface");
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(name)) {
                // getMethods returns public methods, but the bridge class itself may not be
                // public, so access is forced.
                m.setAccessible(true);
                m.invoke(bridge, args);
                AppHost.settle(200);
                return;
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** Waits for the dialog that shows, clicks its positive button and returns its message. */
    static String answer() {
        // Waits up to five seconds for a dialog. The message is read before the click, since the
        // click may close the dialog.
        Dialog dialog = AppHost.dialog(5000);
        assertTrue("no dialog", dialog != null);
        String message = AppHost.message(dialog);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(300);
        return message;
    }
}
