/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): AndroidDatabase,
 * the DatabaseWrapper over android.database.sqlite.SQLiteDatabase. Query values are bound as '?'
 * parameters with their own types (null, integer, real or text). */
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.List;

public class AndroidDatabase implements DatabaseWrapper {

    private final SQLiteDatabase database;

    public AndroidDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public DatabaseStatement compileStatement(String sql) {
        return new AndroidDatabaseStatement(database.compileStatement(sql));
    }

    /**
     * Runs the transaction inside one SQLite transaction; an exception rolls it back and is rethrown.
     */
    public void executeTransaction(ITransaction transaction) {
        database.beginTransaction();
        try {
            transaction.execute(this);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * DBFlow's rawQuery takes a String[] and binds every argument as text. This one takes a List
     * of values, and the cursor factory binds them with bindAll by their own types before the
     * cursor is built.
     */
    public FlowCursor rawQuery(String sql, final List<Object> args) {
        Cursor cursor = database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
                bindAll(query, args);
                return new SQLiteCursor(masterQuery, editTable, query);
            }
        }, sql, null, null);
        return new FlowCursor(cursor);
    }

    /**
     * Runs an UPDATE or DELETE; returns the number of rows changed.
     */
    public int executeUpdateDelete(String sql, List<Object> args) {
        SQLiteStatement statement = database.compileStatement(sql);
        try {
            bindAll(statement, args);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    private static void bindAll(SQLiteProgram program, List<Object> args) {
        for (int i = 0; i < args.size(); i++) {
            Object value = args.get(i);
            int index = i + 1;
            if (value == null) {
                program.bindNull(index);
            } else if (value instanceof Boolean) {
                program.bindLong(index, (Boolean) value ? 1L : 0L);
            } else if (value instanceof Double || value instanceof Float) {
                program.bindDouble(index, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                program.bindLong(index, ((Number) value).longValue());
            } else {
                program.bindString(index, value.toString());
            }
        }
    }
}
