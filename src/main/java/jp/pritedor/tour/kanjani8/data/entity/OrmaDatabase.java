/*
 * Holds one OrmaConnection and hands out a builder for each table: Inserter, selector, deleter or
 * updater objects. Each builder is created new with that connection and the table's shared schema
 * instance. The nested Builder must run first. It settles the migration trace listener and engine,
 * then creates the connection over every schema in SCHEMAS and wraps it in an OrmaDatabase. After
 * that, callers either insert a model directly or get a builder and add conditions or values
 * before running it. transactionSync lets several such operations share one transaction.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import android.content.Context;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Inserter;
import com.github.gfx.android.orma.OrmaDatabaseBuilderBase;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.migration.SchemaDiffMigration;
import com.github.gfx.android.orma.migration.TraceListener;

import java.util.Arrays;
import java.util.List;

public class OrmaDatabase {

    /**
     * Holds the thirteen schemas that build() passes to OrmaConnection. Each table served by the
     * methods below uses an instance from this list. Arrays.asList returns a fixed-size list, so
     * entries cannot be added or removed at runtime.
     */
    public static final List<Schema<?>> SCHEMAS = Arrays.asList(
            DictionarySchema.INSTANCE,
            GoodsImageSchema.INSTANCE,
            QRCodeSchema.INSTANCE,
            InformationSchema.SCHEMA,
            GoodsSalesDateSchema.INSTANCE,
            QRCodeGoodsSchema.INSTANCE,
            ConcertStageSchema.INSTANCE,
            GoodsCategorySchema.INSTANCE,
            GoodsSchema.SCHEMA,
            UserSchema.INSTANCE,
            AppInformationSchema.INSTANCE,
            GoodsSalesVenueSchema.INSTANCE,
            CreditCardSchema.INSTANCE);
    /**
     * Builder hands this value out through getSchemaHash(), and build() passes it on. Keep it in
     * step with the schemas in SCHEMAS.
     */
    public static String SCHEMA_HASH = "CFA5570D4ED3403395F0772F7B61BCDFFAAF2189904C410F773B9F0B0D6D9066";
    /**
     * This one connection is passed to every builder object this class returns, so they all work
     * against the same database.
     */
    private final OrmaConnection connection;

    /**
     * The connection is normally created by Builder.build(), which sets up migration before it
     * creates the connection.
     */
    public OrmaDatabase(OrmaConnection connection) {
        this.connection = connection;
    }

    /**
     * Returns a new Builder for the context; call build() on it to get a working OrmaDatabase.
     */
    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * Uses the default preparation, onConflict 0 with replace true, and builds a new Inserter on
     * every call. The other insertInto methods follow the same pattern.
     */
    public long insertIntoDictionary(Dictionary model) {
        return prepareInsertIntoDictionary().execute(model);
    }

    /**
     * Each insert method returns the long produced by Inserter.execute for the single model it is
     * given.
     */
    public long insertIntoQRCode(Memo model) {
        return prepareInsertIntoQRCode().execute(model);
    }

    public long insertIntoInformation(Information model) {
        return prepareInsertIntoInformation().execute(model);
    }

    public long insertIntoQRCodeGoods(Bookmark model) {
        return prepareInsertIntoQRCodeGoods().execute(model);
    }

    public long insertIntoConcertStage(ConcertStage model) {
        return prepareInsertIntoConcertStage().execute(model);
    }

    public long insertIntoUser(User model) {
        return prepareInsertIntoUser().execute(model);
    }

    public long insertIntoGoodsSalesDate(GoodsSalesDate model) {
        return prepareInsertIntoGoodsSalesDate().execute(model);
    }

    public long insertIntoAppInformation(AppInformation model) {
        return prepareInsertIntoAppInformation().execute(model);
    }

    /**
     * For GoodsImage, the default (0, true) produces plain INSERT INTO `GoodsImage` with six
     * columns, so SQLite assigns the id of each inserted CategoryData.
     */
    public long insertIntoGoodsImage(CategoryData model) {
        return prepareInsertIntoGoodsImage().execute(model);
    }

    public long insertIntoGoods(Goods model) {
        return prepareInsertIntoGoods().execute(model);
    }

    public long insertIntoGoodsCategory(Bookmark2 model) {
        return prepareInsertIntoGoodsCategory().execute(model);
    }

    public long insertIntoGoodsSalesVenue(GoodsSalesVenue model) {
        return prepareInsertIntoGoodsSalesVenue().execute(model);
    }

    public long insertIntoCreditCard(CreditCard model) {
        return prepareInsertIntoCreditCard().execute(model);
    }

    /**
     * The no-argument prepare methods pass onConflict 0 and replace true, which the schema turns
     * into a statement with no conflict clause.
     */
    public Inserter<Dictionary> prepareInsertIntoDictionary() {
        return prepareInsertIntoDictionary(0, true);
    }

    /**
     * onConflict and replace are passed straight to the Inserter together with the table's schema.
     * For GoodsImage, onConflict must be 0 to 5, or GoodsImageSchema.getInsertStatement throws.
     */
    public Inserter<Dictionary> prepareInsertIntoDictionary(final int onConflict, boolean replace) {
        return new Inserter<>(connection, DictionarySchema.INSTANCE, onConflict, replace);
    }

    public Inserter<Memo> prepareInsertIntoQRCode() {
        return prepareInsertIntoQRCode(0, true);
    }

    public Inserter<Memo> prepareInsertIntoQRCode(final int onConflict, boolean replace) {
        return new Inserter<>(connection, QRCodeSchema.INSTANCE, onConflict, replace);
    }

    public Inserter<Information> prepareInsertIntoInformation() {
        return prepareInsertIntoInformation(0, true);
    }

    public Inserter<Information> prepareInsertIntoInformation(final int onConflict, boolean replace) {
        return new Inserter<>(connection, InformationSchema.SCHEMA, onConflict, replace);
    }

    public Inserter<Bookmark> prepareInsertIntoQRCodeGoods() {
        return prepareInsertIntoQRCodeGoods(0, true);
    }

    public Inserter<Bookmark> prepareInsertIntoQRCodeGoods(final int onConflict, boolean replace) {
        return new Inserter<>(connection, QRCodeGoodsSchema.INSTANCE, onConflict, replace);
    }

    public Inserter<ConcertStage> prepareInsertIntoConcertStage() {
        return prepareInsertIntoConcertStage(0, true);
    }

    public Inserter<ConcertStage> prepareInsertIntoConcertStage(final int onConflict, boolean replace) {
        return new Inserter<>(connection, ConcertStageSchema.INSTANCE, onConflict, replace);
    }

    public Inserter<User> prepareInsertIntoUser() {
        return prepareInsertIntoUser(0, true);
    }

    public Inserter<User> prepareInsertIntoUser(final int onConflict, boolean replace) {
        return new Inserter<>(connection, UserSchema.INSTANCE, onConflict, replace);
    }

    public Inserter<GoodsSalesDate> prepareInsertIntoGoodsSalesDate() {
        return prepareInsertIntoGoodsSalesDate(0, true);
    }

    public Inserter<GoodsSalesDate> prepareInsertIntoGoodsSalesDate(final int onConflict, boolean replace) {
        return new Inserter<>(connection, GoodsSalesDateSchema.INSTANCE, onConflict, replace);
    }

    public Inserter<AppInformation> prepareInsertIntoAppInformation() {
        return prepareInsertIntoAppInformation(0, true);
    }

    public Inserter<AppInformation> prepareInsertIntoAppInformation(final int onConflict, boolean replace) {
        return new Inserter<>(connection, AppInformationSchema.INSTANCE, onConflict, replace);
    }

    public Inserter<CategoryData> prepareInsertIntoGoodsImage() {
        return prepareInsertIntoGoodsImage(0, true);
    }

    /**
     * Passing replace false makes the statement include id, so each model's own id is written
     * instead of being generated.
     */
    public Inserter<CategoryData> prepareInsertIntoGoodsImage(final int onConflict, boolean replace) {
        return new Inserter<>(connection, GoodsImageSchema.INSTANCE, onConflict, replace);
    }

    public Inserter<Goods> prepareInsertIntoGoods() {
        return prepareInsertIntoGoods(0, true);
    }

    public Inserter<Goods> prepareInsertIntoGoods(final int onConflict, boolean replace) {
        return new Inserter<>(connection, GoodsSchema.SCHEMA, onConflict, replace);
    }

    public Inserter<Bookmark2> prepareInsertIntoGoodsCategory() {
        return prepareInsertIntoGoodsCategory(0, true);
    }

    public Inserter<Bookmark2> prepareInsertIntoGoodsCategory(final int onConflict, boolean replace) {
        return new Inserter<>(connection, GoodsCategorySchema.INSTANCE, onConflict, replace);
    }

    public Inserter<GoodsSalesVenue> prepareInsertIntoGoodsSalesVenue() {
        return prepareInsertIntoGoodsSalesVenue(0, true);
    }

    public Inserter<GoodsSalesVenue> prepareInsertIntoGoodsSalesVenue(final int onConflict, boolean replace) {
        return new Inserter<>(connection, GoodsSalesVenueSchema.INSTANCE, onConflict, replace);
    }

    public Inserter<CreditCard> prepareInsertIntoCreditCard() {
        return prepareInsertIntoCreditCard(0, true);
    }

    public Inserter<CreditCard> prepareInsertIntoCreditCard(final int onConflict, boolean replace) {
        return new Inserter<>(connection, CreditCardSchema.INSTANCE, onConflict, replace);
    }

    /**
     * Each select method returns a new query object on every call, so callers share only the
     * connection and the schema.
     */
    public DictionaryRelation selectFromDictionary() {
        return new DictionaryRelation(connection, DictionarySchema.INSTANCE);
    }

    public QRCodeQuery selectFromQRCode() {
        return new QRCodeQuery(connection, QRCodeSchema.INSTANCE);
    }

    public InformationSelector selectFromInformation() {
        return new InformationSelector(connection, InformationSchema.SCHEMA);
    }

    public QRCodeGoodsQuery selectFromQRCodeGoods() {
        return new QRCodeGoodsQuery(connection, QRCodeGoodsSchema.INSTANCE);
    }

    public ConcertStageSelector selectFromConcertStage() {
        return new ConcertStageSelector(connection, ConcertStageSchema.INSTANCE);
    }

    public CheckInSelector selectFromUser() {
        return new CheckInSelector(connection, UserSchema.INSTANCE);
    }

    public GoodsSalesDateSelector selectFromGoodsSalesDate() {
        return new GoodsSalesDateSelector(connection, GoodsSalesDateSchema.INSTANCE);
    }

    public UpdateDatesSelector selectFromAppInformation() {
        return new UpdateDatesSelector(connection, AppInformationSchema.INSTANCE);
    }

    /**
     * The returned GoodsImageSelector can be narrowed with whereGoodsId, which compares the
     * goods_id column with the given value.
     */
    public GoodsImageSelector selectFromGoodsImage() {
        return new GoodsImageSelector(connection, GoodsImageSchema.INSTANCE);
    }

    public GoodsSelector selectFromGoods() {
        return new GoodsSelector(connection, GoodsSchema.SCHEMA);
    }

    public GoodsCategorySelector selectFromGoodsCategory() {
        return new GoodsCategorySelector(connection, GoodsCategorySchema.INSTANCE);
    }

    public GoodsSalesVenueSelector selectFromGoodsSalesVenue() {
        return new GoodsSalesVenueSelector(connection, GoodsSalesVenueSchema.INSTANCE);
    }

    public KaiinRelation selectFromCreditCard() {
        return new KaiinRelation(connection, CreditCardSchema.INSTANCE);
    }

    public DictionarySelector deleteFromDictionary() {
        return new DictionarySelector(connection, DictionarySchema.INSTANCE);
    }

    public BookmarkSelector deleteFromGoodsCategory() {
        return new BookmarkSelector(connection, GoodsCategorySchema.INSTANCE);
    }

    /**
     * Each delete method builds a new deleter for its table and schema. Conditions are added on
     * the returned object before it is run.
     */
    public QRCodeDeleter deleteFromQRCode() {
        return new QRCodeDeleter(connection, QRCodeSchema.INSTANCE);
    }

    public InformationDeleter deleteFromInformation() {
        return new InformationDeleter(connection, InformationSchema.SCHEMA);
    }

    public BookmarkDeleter deleteFromQRCodeGoods() {
        return new BookmarkDeleter(connection, QRCodeGoodsSchema.INSTANCE);
    }

    public ConcertStageDeleter deleteFromConcertStage() {
        return new ConcertStageDeleter(connection, ConcertStageSchema.INSTANCE);
    }

    public GoodsSalesDateDeleter deleteFromGoodsSalesDate() {
        return new GoodsSalesDateDeleter(connection, GoodsSalesDateSchema.INSTANCE);
    }

    /**
     * Returns a GoodsImageDeleter bound to GoodsImageSchema.INSTANCE; this method adds no
     * conditions.
     */
    public GoodsImageDeleter deleteFromGoodsImage() {
        return new GoodsImageDeleter(connection, GoodsImageSchema.INSTANCE);
    }

    public EntityDeleter deleteFromGoods() {
        return new EntityDeleter(connection, GoodsSchema.SCHEMA);
    }

    public GoodsSalesVenueDeleter deleteFromGoodsSalesVenue() {
        return new GoodsSalesVenueDeleter(connection, GoodsSalesVenueSchema.INSTANCE);
    }

    /**
     * Each update method builds a new updater. The setters on an updater store column values in
     * its contents, which are applied when it is run.
     */
    public QRCodeUpdater updateQRCode() {
        return new QRCodeUpdater(connection, QRCodeSchema.INSTANCE);
    }

    public DictionaryUpdater updateDictionary() {
        return new DictionaryUpdater(connection, DictionarySchema.INSTANCE);
    }

    public KaiinUpdater updateCreditCard() {
        return new KaiinUpdater(connection, CreditCardSchema.INSTANCE);
    }

    public CheckInUpdater updateUser() {
        return new CheckInUpdater(connection, UserSchema.INSTANCE);
    }

    public GoodsSalesDateUpdater updateGoodsSalesDate() {
        return new GoodsSalesDateUpdater(connection, GoodsSalesDateSchema.INSTANCE);
    }

    public UpdateDatesUpdater updateAppInformation() {
        return new UpdateDatesUpdater(connection, AppInformationSchema.INSTANCE);
    }

    public ConcertStageUpdater updateConcertStage() {
        return new ConcertStageUpdater(connection, ConcertStageSchema.INSTANCE);
    }

    /**
     * GoodsImageUpdater can set sortOrder, image_file_update_date, zoomable_flag and
     * image_file_update_date_before, using the escaped column names as keys.
     */
    public GoodsImageUpdater updateGoodsImage() {
        return new GoodsImageUpdater(connection, GoodsImageSchema.INSTANCE);
    }

    public GoodsUpdater updateGoods() {
        return new GoodsUpdater(connection, GoodsSchema.SCHEMA);
    }

    public GoodsCategoryUpdater updateGoodsCategory() {
        return new GoodsCategoryUpdater(connection, GoodsCategorySchema.INSTANCE);
    }

    public GoodsSalesVenueUpdater updateGoodsSalesVenue() {
        return new GoodsSalesVenueUpdater(connection, GoodsSalesVenueSchema.INSTANCE);
    }

    /**
     * Passes the runnable to the connection's transactionSync, so the operations inside it run in
     * one transaction on that connection.
     */
    public void transactionSync(Runnable runnable) {
        connection.transactionSync(runnable);
    }

    /**
     * Builder collects settings through OrmaDatabaseBuilderBase. Its only additions are the schema
     * hash and the build step.
     */
    public static final class Builder extends OrmaDatabaseBuilderBase<Builder> {

        public Builder(Context context) {
            super(context);
        }

        /**
         * Returns SCHEMA_HASH. build() hands this value to whichever migration engine it sets up.
         */
        @Override
        protected final String getSchemaHash() {
            return SCHEMA_HASH;
        }

        public OrmaDatabase build() {
            // migrationTraceListener is filled only when the caller left it unset; a value set
            // earlier is kept. trace decides which of the two values is used.
            if (migrationTraceListener == null) {
                migrationTraceListener = trace
                        ? TraceListener.LOGCAT
                        : TraceListener.EMPTY;
            }
            // When ormaMigrationBuilder is set it takes precedence. It receives the listener and
            // the schema hash, and migrationEngine is always replaced by what it produces. Without
            // it, migrationEngine is created only while it is still null.
            if (ormaMigrationBuilder != null) {
                ormaMigrationBuilder.traceListener = migrationTraceListener;
                ormaMigrationBuilder.schemaHash = getSchemaHash();
                migrationEngine = ormaMigrationBuilder.build();
            } else if (migrationEngine == null) {
                migrationEngine = new SchemaDiffMigration(context, getSchemaHash(), migrationTraceListener);
            }
            // The connection is created only after the migration listener and engine are settled,
            // because it receives this builder with those values. Each call to build() makes a new
            // connection and a new OrmaDatabase.
            OrmaConnection connection = new OrmaConnection(this, SCHEMAS);
            return new OrmaDatabase(connection);
        }
    }
}
