/*
 * Checks two goods rules directly on the presentation objects, without opening any screen. The
 * list row and the edit row must both keep their counts between 0 and the goods' purchaseLimit.
 * The confirm list and the QR summary must both total price times count over the bookmarks,
 * matched by id against the catalogue. The goods helper sets only id, price and limit, which is
 * all these rules read.
 */
package jp.pritedor.tour.kanjani8.goods;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.pritedor.tour.kanjani8.data.entity.Bookmark;
import jp.pritedor.tour.kanjani8.data.entity.ConcertStage;
import jp.pritedor.tour.kanjani8.data.entity.Goods;
import jp.pritedor.tour.kanjani8.presentation.checkin.CartPresenter;
import jp.pritedor.tour.kanjani8.presentation.checkin.PointsSummary;
import jp.pritedor.tour.kanjani8.presentation.checkin.StampCardPresenter;
import jp.pritedor.tour.kanjani8.presentation.goods.GoodsInfo;
import jp.pritedor.tour.kanjani8.presentation.goods.ItemViewModel;

/** The rules the goods jobs rest on: the purchase limit and the total price. */
@RunWith(RobolectricTestRunner.class)
public class GoodsRulesTest {

    /**
     * The limit of 5 is never reached here; only the price of 3500 matters, through the total.
     */
    private final Goods shirt = goods("G0101", 3500, 5);
    /**
     * The limit of 2 is what the first test runs into: three steps up stop at 2.
     */
    private final Goods penlight = goods("G0103", 2000, 2);

    @Test
    public void countsStayBetweenZeroAndThePurchaseLimit() {
        ItemViewModel listRow = new ItemViewModel();
        listRow.goodsInfo = new GoodsInfo(penlight, new ConcertStage(), new ArrayList<>());
        StampCardPresenter editRow = new StampCardPresenter();
        // The edit row is given the bookmark and the goods it counts against.
        editRow.select(new Bookmark(1, 1, "G0103"), penlight);
        // Three steps each way against a limit of 2 test both bounds: the upper one (2, not 3) and
        // the lower one (0, not -1).
        for (int i = 0; i < 3; i++) {
            listRow.changeQuantity(1);
            editRow.addCount(1);
        }
        assertEquals(2, listRow.quantity);
        assertEquals(2, editRow.count);
        for (int i = 0; i < 3; i++) {
            listRow.changeQuantity(-1);
            editRow.addCount(-1);
        }
        assertEquals(0, listRow.quantity);
        assertEquals(0, editRow.count);
    }

    @Test
    public void totalIsPriceTimesCountOverTheChosenGoods() {
        // The totals below show that the first Bookmark argument is the count: the shirt is taken
        // twice and the penlight once.
        List<Bookmark> chosen = Arrays.asList(new Bookmark(2, 1, "G0101"), new Bookmark(1, 1, "G0103"));
        List<Goods> catalogue = Arrays.asList(shirt, penlight);
        CartPresenter confirmList = new CartPresenter();
        confirmList.items = chosen;
        confirmList.products = catalogue;
        // Both sums are started here, and the fields are read only after these calls.
        confirmList.calculateTotalCount();
        confirmList.calculateTotalPrice();
        PointsSummary qrList = new PointsSummary();
        // setupValues gets the same bookmarks and catalogue, so both summaries must agree: 2 ×
        // 3500 + 1 × 2000 = 9000 over 2 + 1 = 3 items.
        qrList.setupValues(new ConcertStage(), chosen, catalogue);
        assertEquals(3, confirmList.totalCount);
        assertEquals(9000, confirmList.totalPrice);
        assertEquals(3, qrList.totalCount);
        assertEquals(9000, qrList.totalPoints);
    }

    private static Goods goods(String id, int price, int limit) {
        Goods goods = new Goods();
        goods.id = id;
        goods.price = price;
        goods.purchaseLimit = limit;
        return goods;
    }
}
