// Stand-in for the Orma runtime (com.github.gfx.android.orma), which no registry serves; written from its callers in this app.
package com.github.gfx.android.orma;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

/** One table: its names, statements, and how a model is bound and read. */
public interface Schema<Model> {

    Class<Model> getModelClass();

    String getTableName();

    String getEscapedTableName();

    String getEscapedTableAlias();

    String getSelectFromTableClause();

    String[] getDefaultResultColumns();

    String getCreateTableStatement();

    List<String> getCreateIndexStatements();

    String getInsertStatement(int onConflictAlgorithm, boolean withoutAutoId);

    void bindArgs(SQLiteStatement statement, Model model, boolean withoutAutoId);

    Object[] convertToArgs(Model model, boolean withoutAutoId);

    Model newModelFromCursor(Cursor cursor);
}
