/*
 * Keeps QR code records and their bookmarked goods in the local Orma database, builds the
 * comma-separated text a QR code carries, and renders that text into a PNG in app-private storage.
 * createQRCode and updateQRCode rewrite the goods rows and the QR code row inside one database
 * transaction, then send the generated text to the log API. getQRCodeByQRCodeId first runs
 * reCreateQRCode to purge bookmarks whose goods no longer exist, then loads the record, drops
 * sold-out goods and regenerates the image before emitting. Errors are sent as stack traces to the
 * log endpoint and then passed to the subscriber, and inner subscriptions share one
 * CompositeDisposable.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import io.reactivex.disposables.CompositeDisposable;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.data.entity.OrmaDatabase;
import jp.pritedor.tour.kanjani8.data.entity.Bookmark;
import jp.pritedor.tour.kanjani8.data.entity.Bookmark2;
import jp.pritedor.tour.kanjani8.data.entity.BookmarkDeleter;
import jp.pritedor.tour.kanjani8.data.entity.ConcertStage;
import jp.pritedor.tour.kanjani8.data.entity.CreditCard;
import jp.pritedor.tour.kanjani8.data.entity.Goods;
import jp.pritedor.tour.kanjani8.data.entity.Memo;
import jp.pritedor.tour.kanjani8.data.entity.QRCodeDeleter;
import jp.pritedor.tour.kanjani8.data.entity.QRCodeQuery;
import jp.pritedor.tour.kanjani8.data.entity.QRCodeUpdater;
import jp.pritedor.tour.kanjani8.data.entity.User;
import jp.pritedor.tour.kanjani8.data.repository.QrCodeRepository;
import jp.pritedor.tour.kanjani8.definition.ApiInterface;
import jp.pritedor.tour.kanjani8.definition.AppUtils;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;
import jp.pritedor.tour.kanjani8.definition.ResourceStrings;
import jp.pritedor.tour.kanjani8.domain.model.ImageResult;
import jp.pritedor.tour.kanjani8.domain.model.ListResult;
import jp.pritedor.tour.kanjani8.domain.model.ShopBundle;
import jp.pritedor.tour.kanjani8.domain.model.ShopCoupon;
import jp.pritedor.tour.kanjani8.domain.model.ShopDetails;
import jp.pritedor.tour.kanjani8.domain.model.ShopStatus;
import jp.pritedor.tour.kanjani8.domain.model.ShopVenues;

public class QRCodeRepository implements QrCodeRepository {
    /**
     * Holds the inner subscriptions started by getQRCodeByQRCodeId and reCreateQRCode so dispose()
     * can cancel them; once disposed, RxJava's CompositeDisposable disposes anything added later
     * at once, so those inner Singles stop emitting.
     */
    protected CompositeDisposable subscriptions = new CompositeDisposable();
    private ApiInterface apiInterface;
    private OrmaDatabase db;

    @Override
    public void dispose() {
        subscriptions.dispose();
    }

    @Override
    public boolean isDisposed() {
        return subscriptions.isDisposed();
    }

    public QRCodeRepository(OrmaDatabase db, ApiInterface apiInterface) {
        this.db = db;
        this.apiInterface = apiInterface;
    }

    /**
     * Turns the matrix into an ARGB array in row-major order, index y * width + x, which matches
     * Bitmap.setPixels with a stride of width; for a 1000 x 1000 matrix the module at x = 3, y = 2
     * lands at index 2003.
     */
    private int[] createDot(BitMatrix matrix) {
        // black for set modules, white otherwise
        int A = 0xff000000;
        int B = 0xffffffff;

        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    pixels[offset + x] = A;
                } else {
                    pixels[offset + x] = B;
                }
            }
        }
        return pixels;
    }

    /**
     * Encrypts the UTF-8 bytes of body with the overload below and Base64-encodes the result with
     * NO_WRAP, so the output has no line breaks and can sit inside the comma-separated QR text.
     */
    private String encrypt(String body) throws Exception {
        byte[] secKeyBytes = ResourceStrings.encryptionKey.getBytes("UTF-8");
        byte[] data = body.getBytes("UTF-8");
        data = encrypt(secKeyBytes, data);
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    private byte[] encrypt(byte[] keyString, byte[] data) throws Exception {
        // AES accepts only 16, 24 or 32 key bytes, so the UTF-8 form of the configured key must
        // have one of those lengths or init throws.
        SecretKeySpec desKey = new SecretKeySpec(keyString, "AES");
        String transformation = "AES/CBC/PKCS5Padding";
        Cipher c = Cipher.getInstance(transformation);
        // The IV is read from configuration on each call; CBC needs exactly 16 IV bytes, otherwise
        // init throws InvalidAlgorithmParameterException.
        byte[] iv = ResourceStrings.initializeVector.getBytes("UTF-8");
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        c.init(Cipher.ENCRYPT_MODE, desKey, ivSpec);
        return c.doFinal(data);
    }

    /**
     * Formats the current instant in the Asia/Tokyo zone as year, month and day digits, a literal
     * T, hour, minute and second digits, then the zone offset (+0900), and returns it encrypted.
     * An empty string signals that encryption threw, which getQrCodeText checks for.
     */
    private String getCurrentTimeStamp() {
        DateFormat df = new SimpleDateFormat("yyyyMMdd'T'HHmmssZ", Locale.US);
        df.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        String body, encString = "";
        Date date = new Date(System.currentTimeMillis());
        body = df.format(date);
        try {
            encString = encrypt(body);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encString;
    }

    /**
     * Reads the PNG written by createQRCodeImage from the app's private files directory; returns
     * null when the file is missing or BitmapFactory cannot decode it.
     */
    private Bitmap getQRImage(String fileName) {
        Bitmap bmp = null;
        try {
            FileInputStream fis = null;
            fis = GoodsApplication.getInstance().openFileInput(fileName);
            bmp = BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            //do nothing
        }
        return bmp;
    }

    /**
     * Builds the QR payload: a prefix chosen by payment mode plus the user id, then one
     * "shortGoodsId,position" pair for each bookmark with a positive position. Pairs follow the
     * venue's goods order from AppUtils.itemOrderComparator. Example: bookmarks A with 2, B with
     * 0, C with 1, where C sorts before A, give "GOODS,1,<userId>,<C short id>,1,<A short id>,2".
     * Every kept bookmark's label must be a goods id of this venue, or the index or item lookup
     * returns null and the stream throws.
     */
    private String getQrCodeText(List<Bookmark> qrCodeGoods, Memo newShop) {
        User user = db.selectFromUser().value();
        CreditCard creditCard = db.selectFromCreditCard().valueOrNull();
        // The same card-and-preference test is repeated at the branch below, so both places choose
        // the CCPAY prefix or both choose the GOODS prefix.
        String qrText = creditCard != null && creditCard.kaiinId != null && isPayByCreditCard() ? "CCPAY,1" + "," + user.userId : "GOODS,1" + "," + user.userId;
        // newShop.title is used as the sales venue id that selects the goods list.
        List<Goods> formList = db.selectFromGoods().salesVenueId(newShop.title).toList();
        Collections.sort(formList, AppUtils.itemOrderComparator);
        // Maps each goods id to its row and to its position in the sorted list, so the stream can
        // sort bookmarks by venue order and resolve each one's short id.
        Map<String, Goods> formItemKey = new HashMap<>();
        Map<String, Integer> formIndexKey = new HashMap<>();
        for (int i = 0; i < formList.size(); i++) {
            Goods f = formList.get(i);
            formItemKey.put(f.id, f);
            formIndexKey.put(f.id, i);
        }
        List<String> lstValueShop =
                io.reactivex.Flowable.fromArray(qrCodeGoods.toArray(new Bookmark[0]))
                        .filter(bookmark -> bookmark.position > 0)
                        .sorted(((b1, b2) -> Integer.compare(formIndexKey.get(b1.label), formIndexKey.get(b2.label))))
                        .map(bookmark -> {
                            Goods f = formItemKey.get(bookmark.label);
                            return f.shortGoodsId + "," + bookmark.position;
                        })
                        .toList().blockingGet();
        // Joins the pairs with commas and then trims the trailing comma; the result stays empty
        // when no bookmark has a positive position.
        StringBuilder sbListVenue = new StringBuilder();
        for (String str : lstValueShop) {
            sbListVenue.append(str).append(",");
        }
        String strListVenue;
        if (sbListVenue.length() > 0) {
            strListVenue = sbListVenue.substring(0, sbListVenue.length() - 1);
        } else {
            strListVenue = "";
        }
        // With a timestamp and goods the text becomes prefix, member id, encrypted timestamp,
        // goods, e.g. "CCPAY,1,<userId>,<kaiinId>,<enc>,<id>,2". If encryption failed, only the
        // goods are appended and the member id is left out.
        if (creditCard != null && creditCard.kaiinId != null && isPayByCreditCard()) { // paying with credit card
            String memberID = creditCard.kaiinId;
            String encString = getCurrentTimeStamp();
            if (!encString.isEmpty() && !strListVenue.isEmpty()) {
                qrText += ("," + memberID + "," + encString + "," + strListVenue);
            } else if (!encString.isEmpty() && strListVenue.isEmpty()) {
                // no goods: keep the base text
            } else if (encString.isEmpty() || !strListVenue.isEmpty()) {
                if (!strListVenue.isEmpty()) {
                    qrText += ("," + strListVenue);
                }
            }
        } else { // paying with normal way
            if (!strListVenue.isEmpty()) {
                qrText += ("," + strListVenue);
            }
        }
        return qrText;
    }

    /**
     * Reads the payment flag from private shared preferences; it is false when it was never
     * written.
     */
    private boolean isPayByCreditCard() {
        Context context = GoodsApplication.getInstance();
        return context.getSharedPreferences("devil_passport", Context.MODE_PRIVATE).
                getBoolean("is_pay_by_credit_card_key", false);
    }

    /**
     * Runs on subscription: builds the text, encodes it as a QR code at error correction level M
     * into a 1000 x 1000 matrix, writes it as a PNG named by shop.content and emits the bitmap.
     * Empty text throws IllegalArgumentException and takes the error path.
     */
    @Override
    public io.reactivex.Single<ImageResult> createQRCodeImage(ShopBundle shopVenues) {
        return io.reactivex.Single.create(emitter -> {
            FileOutputStream fos = null;
            try {
                String contents = getQrCodeText(shopVenues.venues, shopVenues.shop);
                QRCodeWriter writer = new QRCodeWriter();
                Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
                BarcodeFormat format = BarcodeFormat.QR_CODE;

                if (contents.isEmpty() || format == null) {
                    throw new IllegalArgumentException("Found empty contents");
                }

                if (format != BarcodeFormat.QR_CODE) {
                    throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
                }
                int width = 1000;
                int height = 1000;
                ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
                int margin = 4;

                if (hints != null) {
                    if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                        // The hint map set above holds M, so this replaces the L default.
                        errorCorrectionLevel = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
                    }

                    if (hints.containsKey(EncodeHintType.MARGIN)) {
                        margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
                    }
                }
                QRCode qrCode = Encoder.encode(contents, errorCorrectionLevel, hints);
                // QRCodeWriter scales the modules to fill the requested size and adds a quiet
                // zone, so each module covers a block of pixels.
                BitMatrix bitMatrix = writer.encode(contents, format, width, height, hints);
                Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                image.setPixels(createDot(bitMatrix), 0, width, 0, 0, width, height);
                Context context = GoodsApplication.getInstance();
                // MODE_PRIVATE replaces an existing file of the same name, so regenerating a code
                // overwrites its old image, which getQRImage then reads back.
                fos = context.openFileOutput(shopVenues.shop.content, Context.MODE_PRIVATE);
                // PNG is lossless, so Android ignores the quality argument here.
                image.compress(Bitmap.CompressFormat.PNG, 100, fos);

                ImageResult imageResult = new ImageResult();
                imageResult.image = image;
                imageResult.status = ResultCode.Success;

                emitter.onSuccess(imageResult);
            } catch (Exception e) {
                // logging ...
                try {
                    // Sends the stack trace as text to the log endpoint; any failure in that call
                    // is swallowed so the original exception still reaches the subscriber.
                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    e.printStackTrace(pw);
                    pw.flush();
                    apiInterface.log(ResourceStrings.baseLogUrl, null, null, null, sw.toString()).execute();
                } catch (Exception logEx) {

                }

                // Skips onError when the subscriber has disposed, because an error from a disposed
                // emitter would go to RxJava's global error handler.
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            } finally {
                // Closes the output stream whether compression succeeded or threw.
                if (fos != null) {
                    fos.close();
                }
            }
        });
    }


    /**
     * In one transaction: deletes the goods rows that whereId(newShop.id) selects, inserts the new
     * bookmarks, sets the image file name and replaces any QR code row with the same concert stage
     * id (newShop.label), so each stage keeps a single code. Any exception in the transaction
     * reaches the outer catch.
     */
    @Override
    public io.reactivex.Single<ShopCoupon> createQRCode(ShopVenues shopVenues) {
        return io.reactivex.Single.<ShopCoupon>create(emitter -> {
            try {
                db.transactionSync(()->{
                    Memo newShop = shopVenues.shop;
                    List<Bookmark> newBookmark = shopVenues.venues;
                    io.reactivex.Flowable.fromArray(db.selectFromQRCodeGoods().whereId(newShop.id).toList().toArray(new Bookmark[0]))
                            .forEach(bookmark -> db.deleteFromQRCodeGoods().whereId(bookmark.id).execute());
                    // value() expects a user row to exist; the user id is used only for the log
                    // call below.
                    User user = db.selectFromUser().value();
                    db.prepareInsertIntoQRCodeGoods().executeAll(newBookmark);
                    // This name is what createQRCodeImage writes to and getQRImage reads from.
                    newShop.content = newShop.label + "_1.png";
                    QRCodeQuery qrCodeQuery = db.selectFromQRCode();
                    if (qrCodeQuery.where(qrCodeQuery.schema.concertStageIdColumn, "=", newShop.label).valueOrNull() != null) {
                        QRCodeDeleter qrCodeDeleter = db.deleteFromQRCode();
                        qrCodeDeleter.where(qrCodeDeleter.schema.concertStageIdColumn, "=", newShop.label).execute();
                    }
                    db.insertIntoQRCode(newShop);
                    ShopCoupon ret = new ShopCoupon();
                    ret.shop = newShop;
                    ret.status = ResultCode.Success;
                    try {
                        // getQrCodeText here reads the card and may encrypt a timestamp; any
                        // failure, including in the log call, is ignored so it cannot fail a save
                        // that already happened.
                        apiInterface.log(ResourceStrings.baseLogUrl, newShop.label, newShop.category, user.userId,
                                getQrCodeText(newBookmark, shopVenues.shop))
                                .execute(); // logging....
                    } catch (Exception e) {

                    }
                    emitter.onSuccess(ret);
                });
            } catch (Exception e) {
                // logging ...
                try {
                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    e.printStackTrace(pw);
                    pw.flush();
                    apiInterface.log(ResourceStrings.baseLogUrl, null, null, null,
                            sw.toString()).execute(); // logging....
                } catch (Exception e2) {

                }
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Replaces the goods rows whose qrCodeId equals the shop id, inserting only bookmarks with a
     * positive position, so setting a quantity to zero removes that goods. It then updates the
     * image name if the QR code row exists, or inserts it otherwise.
     */
    @Override
    public io.reactivex.Single<ShopStatus> updateQRCode(ShopBundle venueDetails) {
        return io.reactivex.Single.<ShopStatus>create(emitter -> {
            try {
                db.transactionSync(()->{
                    BookmarkDeleter bookmarkDeleter = db.deleteFromQRCodeGoods();
                    bookmarkDeleter.where(bookmarkDeleter.schema.qrCodeIdColumn, "=", venueDetails.shop.id).execute();
                    io.reactivex.Flowable.fromIterable(venueDetails.venues)
                            .filter(bookmark -> bookmark.position > 0)
                            .forEach(bookmark -> db.insertIntoQRCodeGoods(bookmark));
                    Memo shop = db.selectFromQRCode().whereId(venueDetails.shop.id).valueOrNull();
                    if (shop != null) {
                        QRCodeUpdater qrCodeUpdater = db.updateQRCode();
                        qrCodeUpdater.where(qrCodeUpdater.schema.idColumn, "=", venueDetails.shop.id)
                                .setImageName(venueDetails.shop.content).execute();
                    } else {
                        db.insertIntoQRCode(venueDetails.shop);
                    }
                    User user = db.selectFromUser().value();
                    ShopStatus result = new ShopStatus();
                    result.status = ResultCode.Success;
                    // This is the row read before the update; it is null when the row was just
                    // inserted.
                    result.shop = shop;
                    try {
                        apiInterface.log(ResourceStrings.baseLogUrl, venueDetails.shop.label, venueDetails.shop.category, user.userId,
                                getQrCodeText(venueDetails.venues, venueDetails.shop)).execute(); // logging....
                    } catch (Exception e) {

                    }
                    emitter.onSuccess(result);
                });
            } catch (Exception e) {
                // logging ...
                try {
                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    e.printStackTrace(pw);
                    pw.flush();
                    apiInterface.log(ResourceStrings.baseLogUrl, null, null, null,
                            sw.toString()).execute(); // logging....
                } catch (Exception e2) {

                }
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        });
    }


    /**
     * The timestamp argument is used as the QR code row id. The result is built only after
     * reCreateQRCode succeeds; its error is replaced by a bare Exception without the cause.
     */
    @Override
    public io.reactivex.Single<ShopDetails> getQRCodeByQRCodeId(long timestamp) {
        return io.reactivex.Single.<ShopDetails>create(emitter -> {
            try {
                subscriptions.add(reCreateQRCode().subscribe(ret -> {
                    Memo shopFromDb = db.selectFromQRCode()
                            .whereId(timestamp)
                            .value();
                    // filter out goods
                    Boolean[] isExpired = {false}; // is expired or not after filtering
                    List<Goods> venueFromDb = new ArrayList<>(); // information of bookmarked goods
                    // information of the stage which goods QR code belongs to
                    ConcertStage headerFromDb = db.selectFromConcertStage()
                            .whereConcertStageId(shopFromDb.label).value();
                    // Goods category list
                    List<Bookmark2> oderFromDb = db.selectFromGoodsCategory().whereSalesVenueId(shopFromDb.title)
                            .toList();
                    List<Bookmark> bookmarkFromDb = db.selectFromQRCodeGoods().whereId(shopFromDb.id).toList();
                    io.reactivex.Flowable.fromArray(bookmarkFromDb.toArray(new Bookmark[0]))
                            .forEach(bookmark -> {
                                // mapping of bookmarked goods with actual full infomation
                                Goods goods = db.selectFromGoods().goodsId(bookmark.label).valueOrNull();
                                // Sold-out goods lose their bookmark row but are still added to
                                // the tickets list, so the caller can show what was removed.
                                if (goods != null) {
                                    if (goods.soldoutFlag == true) {
                                        isExpired[0] = true; // delete product in qr code
                                        db.deleteFromQRCodeGoods().whereId(bookmark.id).execute();
                                    }
                                    venueFromDb.add(goods);
                                }
                            });

                    Bitmap imageFromDisk = getQRImage(shopFromDb.content);
                    ShopDetails sd = new ShopDetails();
                    sd.status = ResultCode.Success;
                    sd.venues = bookmarkFromDb;
                    sd.tickets = venueFromDb;
                    sd.shop = shopFromDb;
                    sd.image = imageFromDisk;
                    sd.header = headerFromDb;
                    sd.orders = oderFromDb;
                    sd.isEnabled = isExpired[0];
                    // Rereads the bookmarks after the sold-out deletions, regenerates the image
                    // from them, then reloads it from disk and replaces the earlier venues list
                    // before emitting.
                    List<Bookmark> venue = db.selectFromQRCodeGoods().whereId(shopFromDb.id).toList();
                    subscriptions.add(createQRCodeImage(new ShopBundle(shopFromDb, venue))
                            .subscribe(imageQrCode -> {
                                sd.image = getQRImage(shopFromDb.content);
                                sd.venues = venue;
                                emitter.onSuccess(sd);
                            }, error -> {
                                emitter.onError(error);
                            }));
                }, error -> {
                    emitter.onError(new Exception());
                }));
            } catch (Exception e) {
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        });
    }

    @Override
    public io.reactivex.Single<ListResult> hasQrAtSalesVenue(String LabelId) {
        return io.reactivex.Single.<ListResult>create(emitter -> {
            List<Memo> lstShop = db.selectFromQRCode().whereSalesVenueId(LabelId).toList();
            // The flag is true when the sales venue has at least one QR code.
            emitter.onSuccess(new ListResult(lstShop.size() > 0, lstShop));
        });
    }

    /**
     * Deletes every goods row whose label no longer matches a goods id and collects those rows'
     * timestamps, which serve as QR code ids. For each id kept by AppUtils.distinct, it
     * regenerates the image from the remaining goods if the QR code row exists, and otherwise
     * deletes the leftover goods rows by qrCodeId. Image creation is started without waiting, and
     * Success is emitted regardless.
     */
    public io.reactivex.Single<ResultCode> reCreateQRCode() {
        return io.reactivex.Single.<ResultCode>create(emitter -> {
            List<Long> lst = new ArrayList<>();
            io.reactivex.Flowable.fromArray(db.selectFromQRCodeGoods().toList().toArray(new Bookmark[0]))
                    .filter(bookmark -> db.selectFromGoods().goodsId(bookmark.label).valueOrNull() == null)
                    .forEach(bookmark -> {
                        lst.add(bookmark.timestamp);
                        db.deleteFromQRCodeGoods().whereId(bookmark.id).execute();
                    });
            io.reactivex.Flowable.fromArray(AppUtils.distinct(lst).toArray(new Long[0]))
                    .forEach(idShop -> {
                        Memo shop = db.selectFromQRCode().whereId(idShop).valueOrNull();
                        if (shop != null) {
                            List<Bookmark> venue = db.selectFromQRCodeGoods().whereId(idShop).toList();
                            subscriptions.add(createQRCodeImage(new ShopBundle(shop, venue))
                                    .subscribe());
                        } else {
                            BookmarkDeleter bookmarkDeleter = db.deleteFromQRCodeGoods();
                            bookmarkDeleter.where(bookmarkDeleter.schema.qrCodeIdColumn, "=", idShop).execute();
                        }
                    });
            emitter.onSuccess(ResultCode.Success);
        });
    }
}
