package jp.pritedor.tour.kanjani8.data.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.b_2;
import com.github.gfx.android.orma.g;

import java.util.Arrays;
import java.util.List;

/**
 * Table mapping for GoodsSalesVenue. The model field id is stored in sales_venue_id, and
 * noticeReceiving is stored in notice_receive.
 */
public final class GoodsSalesVenueSchema implements g {
    public static final GoodsSalesVenueSchema INSTANCE = com.github.gfx.android.orma.c.c.a(new GoodsSalesVenueSchema());

    private final String tableAlias = null;

    public final b_2<GoodsSalesVenue, String> salesVenueId = new b_2<GoodsSalesVenue, String>(this, "sales_venue_id", String.class, "TEXT", b_2.a) {


    };

    public final b_2<GoodsSalesVenue, String> name = new b_2<GoodsSalesVenue, String>(this, "name", String.class, "TEXT", b_2.d) {


    };

    public final b_2<GoodsSalesVenue, String> concertStageId = new b_2<GoodsSalesVenue, String>(this, "concert_stage_id", String.class, "TEXT", b_2.e) {


    };

    public final b_2<GoodsSalesVenue, Boolean> noticeReceive = new b_2<GoodsSalesVenue, Boolean>(this, "notice_receive", Boolean.class, "BOOLEAN", b_2.e) {


    };

    /**
     * This order fixes the cursor indices in a(Cursor): index 0 is name and index 3 is
     * sales_venue_id. The INSERT column list and the bind positions follow the same order.
     */
    private final String[] allColumns = {
            name.b(),
            concertStageId.b(),
            noticeReceive.b(),
            salesVenueId.b(),
    };

    @Override
    public Class<GoodsSalesVenue> a() {
        return GoodsSalesVenue.class;
    }

    @Override
    public Object a(Cursor cursor) {
        GoodsSalesVenue model = new GoodsSalesVenue();
        // Only name is nullable. notice_receive is stored as an integer, so any nonzero value
        // reads as true.
        model.name = !cursor.isNull(0) ? cursor.getString(0) : null;
        model.concertStageId = cursor.getString(1);
        model.noticeReceiving = cursor.getLong(2) != 0;
        model.id = cursor.getString(3);
        return model;
    }

    // INSERT statement with the conflict clause for the given code (0 = none)
    @Override
    public String a(int onConflict, boolean replaceVariables) {
        StringBuilder sb = new StringBuilder();
        sb.append("INSERT");
        switch (onConflict) {
            case 1:
                sb.append(" OR ROLLBACK");
                break;
            case 2:
                sb.append(" OR ABORT");
                break;
            case 3:
                sb.append(" OR FAIL");
                break;
            case 4:
                sb.append(" OR IGNORE");
                break;
            case 5:
                sb.append(" OR REPLACE");
                break;
            case 0:
                break;
            default:
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }
        sb.append(" INTO `GoodsSalesVenue` (`name`,`concert_stage_id`,`notice_receive`,`sales_venue_id`) VALUES (?,?,?,?)");
        return sb.toString();
    }

    @Override
    public void a(SQLiteStatement stmt, Object _obj, boolean replaceVariables) {
        GoodsSalesVenue model = (GoodsSalesVenue) _obj;

        if (model.name != null) {
            stmt.bindString(1, model.name);
        } else {
            stmt.bindNull(1);
        }
        stmt.bindString(2, model.concertStageId);
        // noticeReceiving is a Boolean, and unboxing null here throws NullPointerException, so it
        // must be set before binding.
        stmt.bindLong(3, (model.noticeReceiving ? 1 : 0));
        stmt.bindString(4, model.id);
    }

    @Override
    public Object[] a(Object _obj, boolean replaceVariables) {
        GoodsSalesVenue model = (GoodsSalesVenue) _obj;
        // Index i holds the value for INSERT column i+1. name stays null when absent, while null
        // in a NOT NULL column raises IllegalArgumentException.
        Object[] values = new Object[4];
        if (model.name != null) {
            values[0] = model.name;
        }
        if (model.concertStageId == null) {
            throw new IllegalArgumentException("GoodsSalesVenue.concertStageId must not be null, or use @Nullable to declare it as NULL");
        }
        values[1] = model.concertStageId;
        if (model.noticeReceiving == null) {
            throw new IllegalArgumentException("GoodsSalesVenue.noticeReceiving must not be null, or use @Nullable to declare it as NULL");
        }
        values[2] = (model.noticeReceiving ? 1 : 0);
        if (model.id == null) {
            throw new IllegalArgumentException("GoodsSalesVenue.id must not be null, or use @Nullable to declare it as NULL");
        }
        values[3] = model.id;
        return values;
    }

    @Override
    public String b() {
        return "GoodsSalesVenue";
    }

    @Override
    public String c() {
        return "`GoodsSalesVenue`";
    }

    // quoted table alias, or null when there is none
    @Override
    public String d() {
        // tableAlias is final and null, so this always returns null.
        return tableAlias != null ? '`' + tableAlias + '`' : null;
    }

    @Override
    public String e() {
        return "`GoodsSalesVenue`";
    }

    @Override
    public String[] f() {
        return allColumns;
    }

    @Override
    public String g() {
        return "CREATE TABLE `GoodsSalesVenue` (`name` TEXT "
                + ", `concert_stage_id` TEXT NOT NULL, `notice_receive` BOOLEAN NOT NULL, `sales_venue_id` TEXT PRIMARY KEY)";
    }

    @Override
    public List<String> h() {
        // These indexes cover the two non-key columns that GoodsSalesVenueSelector filters on.
        return Arrays.asList(
                "CREATE INDEX `index_concert_stage_id_on_GoodsSalesVenue` ON `GoodsSalesVenue` (`concert_stage_id`)",
                "CREATE INDEX `index_notice_receive_on_GoodsSalesVenue` ON `GoodsSalesVenue` (`notice_receive`)"
        );
    }
}
