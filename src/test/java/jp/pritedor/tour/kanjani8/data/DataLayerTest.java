/*
 * Exercises the repositories directly, without screens, against Robolectric's SQLite. setUp builds
 * a database and an API interface with DataModule, and each test builds the repository under test
 * with RepositoryModule. Each test then checks the rows the repository stored or the answer it
 * returned. The catalogue, update check and QR tests reach the replacement server through the real
 * API interface. The card status test instead builds an API whose every call returns one fixed
 * JSON answer. QR text is read back from the server's request logs and matched by a QR code name
 * that the test sets.
 */
package jp.pritedor.tour.kanjani8.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.pritedor.tour.kanjani8.AppHost;
import jp.pritedor.tour.kanjani8.data.api.UpdateCheckResponse;
import jp.pritedor.tour.kanjani8.data.entity.Bookmark;
import jp.pritedor.tour.kanjani8.data.entity.ConcertStage;
import jp.pritedor.tour.kanjani8.data.entity.CreditCard;
import jp.pritedor.tour.kanjani8.data.entity.Goods;
import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesDate;
import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesVenue;
import jp.pritedor.tour.kanjani8.data.entity.Memo;
import jp.pritedor.tour.kanjani8.data.entity.OrmaDatabase;
import jp.pritedor.tour.kanjani8.data.entity.User;
import jp.pritedor.tour.kanjani8.data.repository.CartRepository;
import jp.pritedor.tour.kanjani8.data.repository.GoodsRepository2;
import jp.pritedor.tour.kanjani8.data.repository.QrCodeRepository;
import jp.pritedor.tour.kanjani8.data.repository.SettingsRepository;
import jp.pritedor.tour.kanjani8.data.repository.SoldOutRepository;
import jp.pritedor.tour.kanjani8.definition.ApiInterface;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.CallerScreen;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;
import jp.pritedor.tour.kanjani8.definition.ResourceStrings;
import jp.pritedor.tour.kanjani8.di.DataModule;
import jp.pritedor.tour.kanjani8.di.RepositoryModule;
import jp.pritedor.tour.kanjani8.domain.model.SessionResult;
import jp.pritedor.tour.kanjani8.domain.model.ShopVenues;
import jp.pritedor.tour.kanjani8.domain.model.TextValue;

/** The data layer on Robolectric's SQLite, its repositories built as DataModule and RepositoryModule build them. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final RepositoryModule repositories = new RepositoryModule();
    private OrmaDatabase db;
    private ApiInterface api;

    @Before
    public void setUp() {
        // The replacement server is obtained before the modules are built, so it is in place when
        // the API interface is created.
        AppHost.server();
        DataModule data = new DataModule(app);
        db = data.provideOrmaDatabase();
        api = data.provideApiInterface();
    }

    /** The catalogue answer of the replacement server, stored by updateGoods (inserted, then updated in place) and read back through the selectors. */
    @Test
    public void catalogueUpdateStoresTheTourThatTheSelectorsReadBack() {
        // Syncing twice runs both the insert and the in-place update. join lists every matching
        // row, so a duplicate left by the second sync would fail the same assertions.
        SoldOutRepository goods = repositories.provideGoodsRepository(db, api);
        for (int sync = 0; sync < 2; sync++) {
            assertEquals(ResultCode.Success, goods.updateGoods().blockingGet());
            assertCatalogue();
        }
    }

    private void assertCatalogue() {
        ConcertStage stage = db.selectFromConcertStage().whereConcertStageId("CS001").value();
        assertEquals("LIVE TOUR 2024 T001 #FFFFFF #1A237E stage_before.png stage_checkin.png stage_after.png",
                String.join(" ", stage.tourTitle, stage.tourId, stage.foregroundColor, stage.backgroundColor,
                        stage.beforeImageFileName, stage.checkinImageFileName, stage.afterImageFileName));
        // The stored times are epoch seconds. 54000 seconds is 15 hours, so each start falls at
        // 15:00 UTC, which is 00:00 at UTC+9.
        assertEquals(54000, stage.startDatetime % 86400); // midnight in Japan
        assertEquals(3 * 86400, stage.endDatetime - stage.startDatetime);
        assertEquals(60 * 86400, stage.publishEndDatetime - stage.publishStartDatetime);

        assertEquals("SV01 東京会場 CS001, SV02 大阪会場 CS001", join(db.selectFromGoodsSalesVenue().whereConcertStageId("CS001").toList(),
                (GoodsSalesVenue v) -> v.id + " " + v.name + " " + v.concertStageId));
        assertEquals("SS0101 true 1, SS0102 false 1, SS0103 false 2", join(db.selectFromGoodsSalesDate().whereSalesVenueId("SV01")
                .toList(), (GoodsSalesDate d) -> d.id + " " + d.presalesFlag + " " + d.groupId));
        GoodsSalesDate today = db.selectFromGoodsSalesDate().whereSalesScheduleId("SS0102").value();
        assertEquals(54000, today.salesDate % 86400);
        // Differences are in seconds and are divided by 60. Opening comes 360 minutes (6 hours)
        // after check-in starts, and both the check-in and the sales windows last 840 minutes (14
        // hours).
        assertEquals("SV01 360 840 840", today.venueId + " " + (today.openingTime - today.startCheckinTime) / 60 + " "
                + (today.endCheckinTime - today.startCheckinTime) / 60 + " " + (today.salesEndtime - today.salesStarttime) / 60);

        assertEquals("GC0101 アパレル category_0101.png, GC0102 グッズ category_0102.png", join(db.selectFromGoodsCategory()
                .whereSalesVenueId("SV01").toList(), c -> c.title + " " + c.thumbnail + " " + c.page));
        // Each row is flattened into id, name, price, category, parent and child sort order,
        // purchase limit, short id, sold-out flag and AR flag. The short ids 101 to 103 are the
        // ones the QR text carries later.
        assertEquals("G0101 ツアーTシャツ 3500 GC0101 1 1 5 101 false true, G0102 フェイスタオル 1500 GC0102 2 1 3 102 true false, "
                + "G0103 ペンライト 2000 GC0102 2 2 2 103 false false", join(db.selectFromGoods().salesVenueId("SV01").toList(),
                (Goods g) -> String.join(" ", g.id, g.name, "" + g.price, g.goodsCategoryId, "" + g.sortOrderParent,
                        "" + g.sortOrderChild, "" + g.purchaseLimit, g.shortGoodsId, "" + g.soldoutFlag, "" + g.smartArFlag)));
        assertEquals("綿100% フリーサイズ", db.selectFromGoods().goodsId("G0101").value().description);
        assertEquals("goods_0101_1.png 0 true, goods_0101_2.png 1 false", join(db.selectFromGoodsImage().whereGoodsId("G0101")
                .toList(), i -> i.imageFileName + " " + i.count + " " + i.soldOut));
    }

    /** The card status stored from the card lookup: response status, "OK" with the member status and expiry, error codes. */
    @Test
    public void creditCardStatusFollowsTheLookupAnswer() {
        // The expiries are built from the clock in the card's yyMM form, so "this month" stays
        // current. Calendar.add takes January back to December of the year before, so "last month"
        // is always one month earlier.
        Calendar month = Calendar.getInstance();
        String thisMonth = new SimpleDateFormat("yyMM", Locale.US).format(month.getTime());
        month.add(Calendar.MONTH, -1);
        String lastMonth = new SimpleDateFormat("yyMM", Locale.US).format(month.getTime());
        // Each row holds response status, response code, member status, expiry and the expected
        // stored status. A 500 status gives SERVER_ERROR whatever the body says. With 200 and OK,
        // member status 0 gives VALID this month and EXPIRED last month, and 2, 4 and 7 give
        // INVALID, DELETED and SERVER_ERROR. A code other than OK decides on its own, for example
        // K71 gives DELETED.
        String[][] cases = {
            {"500", "OK", "0", thisMonth, "SERVER_ERROR"}, {"200", "OK", "0", thisMonth, "VALID"},
            {"200", "OK", "0", lastMonth, "EXPIRED"}, {"200", "OK", "2", thisMonth, "INVALID"},
            {"200", "OK", "4", thisMonth, "DELETED"}, {"200", "OK", "7", thisMonth, "SERVER_ERROR"},
            {"200", "G12", "0", thisMonth, "INVALID"}, {"200", "K71", "0", thisMonth, "DELETED"},
            {"200", "C13", "0", thisMonth, "EXPIRED"}, {"200", "E01", "0", thisMonth, "REFERENCE_ERROR"},
        };
        for (String[] c : cases) {
            // Each case gets a new repository over an API that only returns that case's JSON, so
            // no answer from an earlier case can leak in. getSettingByKey stores the card and
            // getCreditCardInfo then refreshes its status.
            SettingsRepository cards = repositories.provideAccountRepository(db, answering("{\"response_status\":" + c[0]
                    + ",\"response_cd\":\"" + c[1] + "\",\"kaiin_status\":" + c[2] + ",\"card_no\":\"****1111\",\"card_exp\":\"" + c[3] + "\"}"));
            assertEquals(ResultCode.Success, cards.getSettingByKey("K-T3").blockingGet());
            cards.getCreditCardInfo(CallerScreen.TOP).blockingGet();
            CreditCard card = db.selectFromCreditCard().value();
            // The failure message is the case row itself. The masked number and the expiry must be
            // stored exactly as the answer gave them.
            assertEquals(String.join(",", c), c[4] + " ****1111 " + c[3], card.kaiinStatus + " " + card.cardNumber + " " + card.expirationDate);
        }
    }

    /** The update check: no stored stamps, or a server stamp newer than the stored one, asks for that data set; equal does not. */
    @Test
    public void updateCheckAsksOnlyForDataSetsWithANewerServerStamp() {
        CartRepository users = repositories.provideSyncRepository(db, api);
        GoodsRepository2 stamps = repositories.provideProfileRepository(db, repositories.provideLocaleRepository());
        User user = user(users);

        // With no stamps stored, the first check sets all three fields true and carries the
        // server's stamps in detail.
        SessionResult first = users.addToCart(user).blockingGet();
        assertEquals("true true true", flags(first));
        UpdateCheckResponse server = first.detail;
        // The three GoodsRepository2 calls store the server's stamps, so they now equal the
        // server's and the next check gives all false.
        assertEquals(ResultCode.Success, stamps.getGoodsByParam(server).blockingGet());
        assertEquals(ResultCode.Success, stamps.getGoodsStock(server.informationUpdateDate).blockingGet());
        assertEquals(ResultCode.Success, stamps.getGoodsPrice(server.appVersionUpdateDate).blockingGet());
        assertEquals("false false false", flags(users.addToCart(user).blockingGet()));

        // A stored sales venue stamp one below the server's turns only the middle field true, so
        // each data set is compared on its own.
        db.updateAppInformation().setSalesVenueUpdateDate(server.salesVenueUpdateDate - 1).execute();
        assertEquals("false true false", flags(users.addToCart(user).blockingGet()));
        assertEquals(2, db.selectFromDictionary().count()); // each check rebuilds the AR contents list
    }

    /** The QR text: goods with a count in display order; the card form once pay-by-card is on and a card is stored. */
    @Test
    public void qrTextListsCountedGoodsInDisplayOrderAndTakesTheCardFormWithAStoredCard() {
        SoldOutRepository goods = repositories.provideGoodsRepository(db, api);
        assertEquals(ResultCode.Success, goods.updateGoods().blockingGet());
        db.updateGoods().whereGoodsId("G0101").sortOrderParent(3).execute(); // display order G0102, G0103, G0101
        User user = user(repositories.provideSyncRepository(db, api));
        QrCodeRepository qr = repositories.provideQRCodeRepository(db, api);
        SettingsRepository cards = repositories.provideAccountRepository(db, api);
        Memo memo = goods.getGoodsList(new TextValue("SV01")).blockingGet().store;
        // The first Bookmark argument is the count: G0103 gets 1, G0102 gets 0 and G0101 gets 2.
        List<Bookmark> picks = Arrays.asList(new Bookmark(1, memo.id, "G0103"), new Bookmark(0, memo.id, "G0102"),
                new Bookmark(2, memo.id, "G0101"));

        cards.setSettingFlag(true);
        // Pay-by-card is on but no card is stored yet, so the goods form stays. G0102 is dropped
        // for its zero count, and G0103 then G0101 follow in display order as short id and count,
        // giving 103,1,101,2.
        assertEquals("GOODS,1," + user.userId + ",103,1,101,2", qrText(qr, memo, picks, "t3-goods"));
        assertEquals(ResultCode.Success, cards.getSettingByKey("K-T3").blockingGet());
        // Once a card is stored for K-T3 the text takes the CCPAY form, with the key and a base64
        // field before the same goods. The pattern checks only the shape, since that field is not
        // fixed.
        String text = qrText(qr, memo, picks, "t3-card");
        assertTrue(text, Pattern.matches("CCPAY,1," + Pattern.quote(user.userId) + ",K-T3,[A-Za-z0-9+/]+=*,103,1,101,2", text));
    }

    /** A QR code still opens when a deleted QR code's picks name goods that left the catalogue; those picks are dropped. */
    @Test
    public void qrCodeOpensAfterADeletedCodesGoodsLeftTheCatalogue() {
        SoldOutRepository goods = repositories.provideGoodsRepository(db, api);
        assertEquals(ResultCode.Success, goods.updateGoods().blockingGet());
        user(repositories.provideSyncRepository(db, api));
        QrCodeRepository qr = repositories.provideQRCodeRepository(db, api);
        Memo memo = goods.getGoodsList(new TextValue("SV01")).blockingGet().store;
        qrText(qr, memo, Arrays.asList(new Bookmark(1, memo.id, "G0101")), "kept");
        // Adds a pick under the next QR code id that names G9999, a goods the catalogue never had.
        db.insertIntoQRCodeGoods(new Bookmark(1, memo.id + 1, "G9999"));

        assertEquals(ResultCode.Success, qr.getQRCodeByQRCodeId(memo.id).blockingGet().status);
        // Opening the kept code succeeds and also removes the pick that names the missing goods.
        assertEquals(0, db.selectFromQRCodeGoods().whereId(memo.id + 1).count());
    }

    /**
     * Tags the code by writing the name into memo.category, creates it, then returns the text of
     * the last server log whose qr_name matches. reduce keeps the last match, so a reused name
     * yields the newest text. The result is null when no matching log exists.
     */
    private static String qrText(QrCodeRepository qr, Memo memo, List<Bookmark> picks, String name) {
        memo.category = name;
        assertEquals(ResultCode.Success, qr.createQRCode(new ShopVenues(memo, picks)).blockingGet().status);
        return AppHost.server().logs().stream().filter(log -> name.equals(log.get("qr_name")))
                .map((Map<String, String> log) -> log.get("text")).reduce((a, b) -> b).orElse(null);
    }

    /**
     * Clears the cart, then returns the User that getCartByFlag(false) yields; its userId leads
     * the QR text.
     */
    private static User user(CartRepository users) {
        users.clearCart();
        return users.getCartByFlag(false).blockingGet().product;
    }

    /**
     * Joins the three fields in the order the update check test compares them.
     */
    private static String flags(SessionResult result) {
        return result.hasError + " " + result.isLoaded + " " + result.isRefreshing;
    }

    /**
     * Sorting the row strings makes each comparison independent of the order the database returns
     * rows in.
     */
    private static <T> String join(List<T> rows, Function<T, String> row) {
        return rows.stream().map(row).sorted().collect(Collectors.joining(", "));
    }

    /** The app's API interface over a client that gives every call this answer. */
    private static ApiInterface answering(String json) {
        // The interceptor answers every request itself with status 200 and the given body, so no
        // call leaves the process. The scalars converter hands the body over as a raw string.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> new okhttp3.Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), json)).build()).build();
        return new Retrofit.Builder().baseUrl(ResourceStrings.baseUrl).client(client)
                .addConverterFactory(ScalarsConverterFactory.create()).build().create(ApiInterface.class);
    }
}
