/*
 * Opens each drawer screen from the top screen of the running app and checks what it shows and
 * does. These are the notice order, the venue switches with their server round trip and offline
 * dialog, the FAQ, and the manual from a download or from the assets. They also cover the sales
 * schedule, the terms with their sections that open, and the privacy policy handed to the browser.
 * Screens are reached through Drawer.open and checked by their shown text, and server state is
 * read back through AppHost.server(). DrawerRulesTest also uses the three notice texts and relies
 * on their order.
 */
package jp.pritedor.tour.kanjani8.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.pritedor.tour.kanjani8.AppHost;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.definition.ResourceStrings;
import jp.pritedor.tour.kanjani8.definition.StoragePaths;
import jp.pritedor.tour.kanjani8.presentation.view.activity.FaqActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.GoodsSalesScheduleActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.HowToActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.HowToDetailActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.InformationActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.NotificationSwitchActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.PrivacyPolicyActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.TermOfServiceActivity;

/** Each drawer screen's job, reached from the drawer of the running app and the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DrawerScreensTest {

    /**
     * The notice texts the server serves; newest first, they run IN0102, IN0201, IN0101.
     */
    static final String IN0101 = "東京会場のグッズ販売は本日 10:00 からです。";
    static final String IN0102 = "タオルは完売しました。";
    static final String IN0201 = "大阪会場の物販列は西側ゲート前です。";

    /** The server's notices of the venues (all on by default), newest first; no empty view. */
    @Test
    public void noticesOfTheVenuesNewestFirst() {
        Activity screen = Drawer.open(AppHost.top(), R.string.info_main_title);
        assertEquals(InformationActivity.class, screen.getClass());
        List<String> shown = Drawer.texts(screen.findViewById(R.id.recyclerView));
        // IN0102 must be present, so its index is at least 0; a missing later notice has index -1
        // and then breaks the chain of comparisons.
        assertTrue(shown.toString(), shown.indexOf(IN0102) >= 0
                && shown.indexOf(IN0102) < shown.indexOf(IN0201) && shown.indexOf(IN0201) < shown.indexOf(IN0101));
        assertFalse(screen.findViewById(R.id.txtEmptyList).isShown());
    }

    /** A venue's switch: sent to the server, follows its answer, keeps its row; offline it goes back. */
    @Test
    public void switchesSendChangesAndGoBackOffline() {
        Activity top = AppHost.top();
        Activity screen = Drawer.open(top, R.string.notice_main_title);
        assertEquals(NotificationSwitchActivity.class, screen.getClass());
        View list = screen.findViewById(R.id.recyclerView);
        SwitchCompat tokyo = Drawer.near(list, "東京会場", SwitchCompat.class);
        SwitchCompat osaka = Drawer.near(list, "大阪会場", SwitchCompat.class);
        // Both venues start on, since a venue not yet set at the server counts as on.
        assertTrue(tokyo.isChecked() && osaka.isChecked());
        // The row texts are kept to prove that toggling neither adds nor removes rows.
        List<String> rows = Drawer.texts(list);

        osaka.performClick();
        // Waits until the server has received false for SV02, the switch shows off and no dialog
        // is open.
        AppHost.until(() -> Boolean.FALSE.equals(AppHost.server().receive("SV02")) && !osaka.isChecked()
                && AppHost.noDialog());
        assertEquals(Boolean.FALSE, AppHost.server().receive("SV02"));
        assertFalse(osaka.isChecked());
        osaka.performClick();
        AppHost.until(() -> Boolean.TRUE.equals(AppHost.server().receive("SV02")) && osaka.isChecked()
                && AppHost.noDialog());
        assertEquals(Boolean.TRUE, AppHost.server().receive("SV02"));
        assertTrue(osaka.isChecked());
        assertEquals(rows, Drawer.texts(list));

        ConnectivityManager cm = screen.getSystemService(ConnectivityManager.class);
        // With no active network, the next toggle must not reach the server.
        shadowOf(cm).setActiveNetworkInfo(null);
        Boolean before = AppHost.server().receive("SV01");
        tokyo.performClick();
        Dialog dialog = AppHost.dialog(2000);
        // The dialog must show the no-internet string; after its positive button, the switch is
        // back on and SV01's server value is unchanged.
        assertEquals(screen.getString(R.string.dialog_no_internet_error), AppHost.message(dialog));
        ((android.support.v7.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppHost.settle(500);
        assertTrue(tokyo.isChecked());
        assertEquals(before, AppHost.server().receive("SV01"));
    }

    /** The file host's FAQ (no copy in the assets): categories, each question with its answer. */
    @Test
    public void faqFromTheFileHost() {
        Activity screen = Drawer.open(AppHost.top(), R.string.faq_main_title);
        assertEquals(FaqActivity.class, screen.getClass());
        View list = screen.findViewById(R.id.recyclerView);
        List<String> shown = Drawer.texts(list);
        // Each category heading comes before its questions: the notification question sits under
        // an earlier category, and 会場での購入 starts the category of the check-in question.
        assertTrue(shown.toString(), shown.indexOf("アプリについて") < shown.indexOf("QRコードとは何ですか？")
                && shown.indexOf("通知が届きません") < shown.indexOf("会場での購入")
                && shown.indexOf("会場での購入") < shown.indexOf("チェックインできません"));
        // A question and its answer share a parent, so they sit in one row.
        assertEquals(Drawer.text(list, "通知が届きません").getParent(),
                Drawer.text(list, "設定画面の通知設定で、会場ごとの受信をオンにしてください。").getParent());
    }

    /** The manual's categories and items; an item opens its pages, downloaded, else from the assets. */
    @Test
    public void howToItemOpensItsPagesDownloadedOrFromTheAssets() {
        Activity top = AppHost.top();
        // The first round uses the downloaded manual; the second uses the asset, because the first
        // round deletes the downloaded file.
        for (boolean fromAsset : new boolean[] {false, true}) {
            Activity screen = Drawer.open(top, R.string.manual_main_title);
            assertEquals(HowToActivity.class, screen.getClass());
            View list = screen.findViewById(R.id.recyclerView);
            // Category headings and items appear in layout order.
            assertEquals(List.of("はじめに", "グッズを選んでQRコードを作る", "会場で", "QRコードを見せて購入する"), Drawer.texts(list));

            Drawer.click(list, "グッズを選んでQRコードを作る");
            Activity detail = AppHost.next(5000);
            assertEquals(HowToDetailActivity.class, detail.getClass());
            AppHost.settle(2000);
            ViewPager pager = detail.findViewById(R.id.view_pager);
            // The chosen item has two pages.
            assertEquals(2, pager.getAdapter().getCount());
            assertNotNull(Drawer.text(detail.getWindow().getDecorView(), "グッズを選んでQRコードを作る"));
            // The default is the opposite of the expected value, so a missing extra fails the
            // assertion.
            assertEquals(fromAsset, detail.getIntent().getBooleanExtra("from_asset_param", !fromAsset));
            assertNotNull(((ImageView) pager.getChildAt(0).findViewById(R.id.image)).getDrawable());
            detail.finish();
            screen.finish();
            // The delete must succeed, which proves the first round had a downloaded file to read.
            if (!fromAsset) {
                // without a downloaded manual the app's asset serves
                assertTrue(new File(StoragePaths.cacheDirPath, ResourceStrings.manualFileName).delete());
            }
        }
    }

    /** The stored stage's header and one row per venue sales day (SV01 three, SV02 two). */
    @Test
    public void salesScheduleOfTheStoredStage() {
        Activity screen = Drawer.open(AppHost.top(), R.string.schedule_main_title);
        assertEquals(GoodsSalesScheduleActivity.class, screen.getClass());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Two header items plus five day rows: three for SV01 and two for SV02.
        assertEquals(2 + 5, list.getAdapter().getItemCount());
        List<String> shown = Drawer.texts(list);
        // The stage title is the first text.
        assertEquals("LIVE TOUR 2024", shown.get(0));
        assertEquals(3, shown.stream().filter("東京会場"::equals).count());
        assertEquals(2, shown.stream().filter("大阪会場"::equals).count());
    }

    /** The terms text; the two buttons show the commercial-transactions and licence texts. */
    @Test
    public void termsFromTheAssetsAndTheirButtons() throws IOException {
        Activity screen = Drawer.open(AppHost.top(), R.string.terms_main_title);
        assertEquals(TermOfServiceActivity.class, screen.getClass());
        // The parent of the terms text also holds both buttons and the texts they open.
        View root = (View) screen.findViewById(R.id.txtTerm).getParent();
        assertEquals(List.of(asset("TermOfService.txt"), "特定商取引法に基づく表記", "ライセンス"), Drawer.texts(root));
        // Tapping a button shows its text right after that button.
        Drawer.click(root, "特定商取引法に基づく表記");
        AppHost.settle(200);
        assertEquals(List.of(asset("TermOfService.txt"), "特定商取引法に基づく表記",
                asset("SpecifiedCommercialTransactions.txt"), "ライセンス"), Drawer.texts(root));
        Drawer.click(root, "ライセンス");
        AppHost.settle(200);
        // Index 4 is the licence text, after the terms, the first button, the
        // commercial-transactions text and the licence button.
        assertEquals(asset("license.txt"), Drawer.texts(root).get(4));
    }

    /** The drawer entry opens the policy URL in the browser; the screen itself closes by its button. */
    @Test
    public void privacyPolicyOpensInTheBrowserAndItsScreenCloses() {
        Activity top = AppHost.top();
        Drawer.click(top.findViewById(R.id.drawer), top.getString(R.string.privacy_policy_main_title));
        // The tap starts an ACTION_VIEW intent for the policy URL instead of a screen of the app.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(ResourceStrings.privacyPolicyUrl, String.valueOf(browser.getData()));
        // No screen of the app follows within 500 ms.
        assertNull(AppHost.next(500));

        Activity screen = AppHost.start(new Intent(top, PrivacyPolicyActivity.class));
        // Only shown ImageButtons count, and exactly one must remain: the one that closes the
        // screen.
        List<ImageButton> shown = Drawer.all(screen.getWindow().getDecorView(), ImageButton.class);
        shown.removeIf(b -> !b.isShown());
        assertEquals(1, shown.size());
        shown.get(0).performClick();
        AppHost.until(screen::isFinishing); // the bus hands the tap to the screen on the main thread's next turn
        assertTrue(screen.isFinishing());
    }

    static String asset(String name) throws IOException {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // A trailing newline is added only if it is missing, so the asset text compares equal
            // to the text the screen shows.
            return text.endsWith("\n") ? text : text + "\n";
        }
    }
}
