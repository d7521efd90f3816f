// Stand-in for the Orma runtime (com.github.gfx.android.orma), which no registry serves; written from its callers in this app.
package com.github.gfx.android.orma.migration;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.github.gfx.android.orma.Schema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Brings the tables and indexes up to the schemas when the schema hash differs from the one
 * stored: creates what is missing, rebuilds a table whose CREATE statement changed (keeping the
 * columns both versions share), and replaces indexes that changed.
 */
public class SchemaDiffMigration implements MigrationEngine {

    static final String MIGRATION_TABLE = "orma_schema_diff_migration";

    final String schemaHash;
    final TraceListener traceListener;

    public SchemaDiffMigration(Context context, String schemaHash, TraceListener traceListener) {
        this.schemaHash = schemaHash;
        this.traceListener = traceListener;
    }

    @Override
    public void start(SQLiteDatabase db, List<Schema<?>> schemas) {
        exec(db, "CREATE TABLE IF NOT EXISTS `" + MIGRATION_TABLE + "` (`schema_hash` TEXT NOT NULL)");
        if (DatabaseUtils.queryNumEntries(db, MIGRATION_TABLE, "schema_hash = ?", new String[]{schemaHash}) > 0) {
            return;
        }
        Map<String, String> tables = new HashMap<>();
        Map<String, String> indexes = new HashMap<>();
        Map<String, String> indexTables = new HashMap<>();
        Cursor cursor = db.rawQuery("SELECT type, name, tbl_name, sql FROM sqlite_master WHERE sql IS NOT NULL", null);
        try {
            while (cursor.moveToNext()) {
                if ("table".equals(cursor.getString(0))) {
                    tables.put(cursor.getString(1), cursor.getString(3));
                } else if ("index".equals(cursor.getString(0))) {
                    indexes.put(cursor.getString(1), cursor.getString(3));
                    indexTables.put(cursor.getString(1), cursor.getString(2));
                }
            }
        } finally {
            cursor.close();
        }
        db.beginTransaction();
        try {
            for (Schema<?> schema : schemas) {
                String table = schema.getTableName();
                String oldSql = tables.get(table);
                boolean fresh = !schema.getCreateTableStatement().equals(oldSql);
                if (oldSql == null) {
                    exec(db, schema.getCreateTableStatement());
                } else if (fresh) {
                    rebuild(db, schema);
                }
                List<String> wanted = schema.getCreateIndexStatements();
                for (Map.Entry<String, String> index : indexes.entrySet()) {
                    if (!fresh && table.equals(indexTables.get(index.getKey())) && !wanted.contains(index.getValue())) {
                        exec(db, "DROP INDEX `" + index.getKey() + "`");
                    }
                }
                for (String index : wanted) {
                    if (fresh || !indexes.containsValue(index)) {
                        exec(db, index);
                    }
                }
            }
            exec(db, "DELETE FROM `" + MIGRATION_TABLE + "`");
            db.execSQL("INSERT INTO `" + MIGRATION_TABLE + "` (`schema_hash`) VALUES (?)", new Object[]{schemaHash});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private void rebuild(SQLiteDatabase db, Schema<?> schema) {
        String table = schema.getEscapedTableName();
        String temp = "`__temp_" + schema.getTableName() + "`";
        exec(db, "ALTER TABLE " + table + " RENAME TO " + temp);
        exec(db, schema.getCreateTableStatement());
        List<String> common = columns(db, temp);
        common.retainAll(columns(db, table));
        if (!common.isEmpty()) {
            String list = "`" + TextUtils.join("`, `", common) + "`";
            exec(db, "INSERT INTO " + table + " (" + list + ") SELECT " + list + " FROM " + temp);
        }
        exec(db, "DROP TABLE " + temp);
    }

    private static List<String> columns(SQLiteDatabase db, String escapedTable) {
        List<String> names = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + escapedTable + ")", null);
        try {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            }
        } finally {
            cursor.close();
        }
        return names;
    }

    private void exec(SQLiteDatabase db, String sql) {
        traceListener.onTrace(sql);
        db.execSQL(sql);
    }
}
