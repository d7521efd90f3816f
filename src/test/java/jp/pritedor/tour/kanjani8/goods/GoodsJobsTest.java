/*
 * Runs the goods and QR code flows through the real activities against the replacement server. The
 * flow covers listing the venue catalogue, choosing counts, confirming, creating a QR code,
 * showing it and editing it. The Screens helpers open screens, read views out of bindings and view
 * holders by field name, and press buttons. AppHost waits for dialogs and newly started
 * activities. Names, prices and limits come from the server's catalogue for venue SV01, so every
 * expected total is a sum of its prices.
 */
package jp.pritedor.tour.kanjani8.goods;

import static jp.pritedor.tour.kanjani8.AppHost.until;
import static jp.pritedor.tour.kanjani8.goods.Screens.add;
import static jp.pritedor.tour.kanjani8.goods.Screens.click;
import static jp.pritedor.tour.kanjani8.goods.Screens.confirm;
import static jp.pritedor.tour.kanjani8.goods.Screens.createQr;
import static jp.pritedor.tour.kanjani8.goods.Screens.dialogText;
import static jp.pritedor.tour.kanjani8.goods.Screens.field;
import static jp.pritedor.tour.kanjani8.goods.Screens.find;
import static jp.pritedor.tour.kanjani8.goods.Screens.fragment;
import static jp.pritedor.tour.kanjani8.goods.Screens.goods;
import static jp.pritedor.tour.kanjani8.goods.Screens.goodsList;
import static jp.pritedor.tour.kanjani8.goods.Screens.row;
import static jp.pritedor.tour.kanjani8.goods.Screens.string;
import static jp.pritedor.tour.kanjani8.goods.Screens.text;
import static jp.pritedor.tour.kanjani8.goods.Screens.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.pritedor.tour.kanjani8.AppHost;
import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.event.ApplicationStateMessage;
import jp.pritedor.tour.kanjani8.presentation.view.activity.QRCodeDetailActivity;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.GoodsImageDialog;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.GoodsListFragment;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.QrCodeDetailFragment;
import jp.pritedor.tour.kanjani8.usecase.SoldOutUseCase;

/** The goods and QR code jobs, from the app's start against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {

    @Test
    public void goodsListShowsTheVenueCatalogueUnderItsCategories() {
        Activity list = goodsList();
        RecyclerView rows = list.findViewById(R.id.list_view);
        // Rows 0 and 1 are the category headers, in category order.
        assertEquals("アパレル", text(row(rows, 0), "goodsName"));
        assertEquals("グッズ", text(row(rows, 1), "goodsName"));
        assertNotNull(((ImageView) field(row(rows, 1), "goodsImage")).getDrawable());

        Object towel = goods(list, 1, 0);
        assertEquals(View.VISIBLE, ((View) field(row(rows, 1), "goodsPanel")).getVisibility());
        assertEquals("フェイスタオル", text(towel, "titleText"));
        // The towel is the one listed goods marked sold out in the catalogue. Its bookmark panel
        // is hidden while its price still shows.
        assertEquals(View.GONE, ((View) field(towel, "bookmarkPanel")).getVisibility());
        assertEquals(View.VISIBLE, ((View) field(towel, "priceText")).getVisibility());

        Object shirt = goods(list, 0, 0);
        // Asking for six shirts stops at five, the shirt's purchase limit.
        add(shirt, 6);
        assertEquals("5", text(shirt, "pageNumberText"));

        click(field(shirt, "thumbnailView"));
        GoodsImageDialog gallery = fragment(list, GoodsImageDialog.class);
        // The gallery pages through the shirt's two catalogue images.
        assertEquals(2, ((ViewPager) gallery.getDialog().findViewById(R.id.view_pager)).getAdapter().getCount());
        gallery.dismiss();
        click(field(shirt, "detailButton"));
        assertEquals("綿100% フリーサイズ", ((TextView) AppHost.dialog(1000).findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void goodsListLoadsAgainOnTheReturnToTheForeground() {
        Activity list = goodsList();
        // Posting the foreground message makes the list load again. After settling, both category
        // rows must still be present and in order.
        GoodsApplication.getInstance().postMessage(new ApplicationStateMessage(ApplicationStateMessage.State.FOREGROUND));
        AppHost.settle(2000);
        RecyclerView rows = list.findViewById(R.id.list_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("グッズ", text(row(rows, 1), "goodsName"));
    }

    @Test
    public void confirmingCreatesTheQrCodeOfTheChosenGoods() {
        Activity list = goodsList();
        // Two shirts at 3500 and one pen light at 2000 make 3 items and 9000 yen.
        add(goods(list, 0, 0), 2);
        add(goods(list, 1, 1), 1);
        click(find(list, "確認へ進む"));
        Activity confirm = confirm();
        assertTotals(confirm, "3", 9000);
        assertNotNull(find(fragment(confirm, GoodsListFragment.class).getView(), "ペンライト"));

        // The log count is noted first, so the entry read back below is the one that the QR
        // creation adds.
        int logs = AppHost.server().logs().size();
        click(confirm.findViewById(R.id.footer));
        click(AppHost.dialog(1000).findViewById(R.id.createBtn));
        Activity qr = AppHost.next(8000);
        assertTrue(qr instanceof QRCodeDetailActivity);
        assertTrue(confirm.isFinishing());
        Map<String, String> log = AppHost.server().logs().get(logs);
        // The text lists short id and count pairs: 101,2 for the shirts, then 103,1 for the pen
        // light.
        assertEquals("GOODS,1," + log.get("user_id") + ",101,2,103,1", log.get("text"));
    }

    @Test
    public void qrScreenShowsTheCodeItsGoodsAndTheCardStatus() {
        Activity qr = createQr(goodsList());
        // The QR screen opens with a message dialog, which is dismissed before its views are
        // checked.
        assertEquals(string(R.string.qr_code_dialog_message), dialogText());
        AppHost.dialog(0).dismiss();
        Object screen = field(qr, "binding");
        ImageView image = field(screen, "qrImageView");
        Drawable code = image.getDrawable();
        assertNotNull(code);
        Object sums = field(fragment(qr, QrCodeDetailFragment.class), "binding");
        assertEquals("3", text(sums, "countText"));
        assertEquals(yen(9000), text(sums, "priceText"));
        assertTrue(((RadioButton) field(screen, "nonRegisterCardBtn")).isChecked());

        // Choosing pay-by-card with no card saved hides the code and shows the unregistered
        // description. The wait needs both the hidden image and no open dialog.
        click(field(screen, "registerCardBtn"));
        until(() -> image.getVisibility() == View.GONE && AppHost.noDialog());
        assertEquals(string(R.string.credit_card_unregistered_description_text), text(screen, "creditCardDescription"));
        assertEquals(View.GONE, image.getVisibility());

        Drawable loaded = image.getDrawable();
        click(field(screen, "nonRegisterCardBtn"));
        // Switching back draws the code again, so the image holds a new drawable rather than the
        // first one.
        until(() -> image.getDrawable() != loaded && AppHost.noDialog());
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotSame(code, image.getDrawable());
    }

    @Test
    public void editChangesTheCountsAfterTheSoldOutCheckAndCancels() {
        Activity list = goodsList();
        createQr(list);
        Activity edit = editFromTheTopScreen(list);
        // Because editFromTheTopScreen marked G0103 sold out, the edit screen warns about the pen
        // light.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.qr_soldout_message, "ペンライト"), dialogText());
        AppHost.dialog(0).dismiss();

        Object shirt = row(edit.findViewById(R.id.recyclerView), 1);
        click(field(shirt, "addFrame"));
        assertEquals("3", text(shirt, "discountText"));
        click(find(edit, "次へ"));
        // The sold-out pen light no longer counts, so three shirts give count 3 and 3 × 3500 =
        // 10500.
        assertTotals(confirm(), "3", 10500);

        click(find(edit, "キャンセル"));
        assertEquals(string(R.string.cancel_update_message), dialogText());
        click(((AlertDialog) AppHost.dialog(0)).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void goodsChosenAgainInTheListReturnToTheEditScreen() {
        Activity list = goodsList();
        createQr(list);
        Activity edit = editFromTheTopScreen(list);
        AppHost.dialog(0).dismiss();
        click((View) find(edit, "内容を変更する").getParent());
        // The edit screen's change button starts the goods list. The intent is taken off
        // Robolectric's queue and parceled before starting, as the system would deliver it.
        Intent toList = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity again = AppHost.start(parceled(toList));
        until(() -> ((RecyclerView) again.findViewById(R.id.list_view)).getChildCount() == 2);
        add(goods(again, 0, 0), 2);
        click(find(again, "確認へ進む"));
        // Takes the confirm screen's intent off the queue without launching it.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        click(((AlertDialog) AppHost.dialog(1000)).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(again.isFinishing());
        // Hands the list's result to the edit screen as the system would, with the result intent
        // parceled the same way.
        shadowOf(edit).receiveResult(toList, shadowOf(again).getResultCode(), parceled(shadowOf(again).getResultIntent()));
        AppHost.settle(1000);

        click(find(edit, "次へ"));
        // The two shirts chosen again join the two already in the edit, so four shirts at 3500
        // make 14000.
        assertTotals(confirm(), "4", 14000);
    }

    /** The QR code's edit screen as the app opens it: next launch, the top screen's QR button, edit. */
    private static Activity editFromTheTopScreen(Activity list) {
        // A new launch opens the top screen, and its toolbar's prevButton opens the stored QR
        // code.
        Object top = field(top(AppHost.launch()), "binding");
        click(field(field(top, "toolbar"), "prevButton"));
        Activity qr = AppHost.next(5000);
        // The edit is only opened once the QR image has loaded.
        until(() -> ((ImageView) field(field(qr, "binding"), "qrImageView")).getDrawable() != null);
        // the sold-out push marks the goods in the stored catalogue through the same call
        ((SoldOutUseCase) field(field(list, "presenter"), "goodsRepository")).repository.setGoodsSoldOut("G0103").blockingGet();
        // favoriteButton opens the edit screen. The screen is ready once its qrCodeUseCase field
        // is set.
        click(field(field(field(qr, "binding"), "toolbar"), "favoriteButton"));
        Activity edit = AppHost.next(5000);
        until(() -> field(edit, "qrCodeUseCase") != null);
        return edit;
    }

    private static void assertTotals(Activity confirm, String count, int price) {
        Object sums = field(fragment(confirm, GoodsListFragment.class), "binding");
        assertEquals(count, text(sums, "goodsCount"));
        assertEquals(yen(price), text(sums, "goodsPrice"));
    }

    private static String yen(int price) {
        // Totals are compared in Japanese yen currency format, so 9000 must appear formatted that
        // way.
        return NumberFormat.getCurrencyInstance(Locale.JAPAN).format(price);
    }

    /** An intent as another activity gets it from the system: written to a parcel and read back. */
    private static Intent parceled(Intent intent) {
        // setDataPosition(0) rewinds so that reading starts at the written intent. The copy gets
        // the test's class loader for its extras, so the app's own parcelable extras can be read
        // back.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(intent, 0);
        parcel.setDataPosition(0);
        Intent copy = parcel.readParcelable(Intent.class.getClassLoader());
        parcel.recycle();
        copy.setExtrasClassLoader(GoodsJobsTest.class.getClassLoader());
        return copy;
    }
}
