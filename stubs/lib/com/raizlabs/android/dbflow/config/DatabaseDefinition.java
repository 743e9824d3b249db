/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): DatabaseDefinition,
 * one SQLite file opened through android.database.sqlite.SQLiteOpenHelper. Made by FlowManager. */
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.database.AndroidDatabase;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

public class DatabaseDefinition {

    private final SQLiteOpenHelper helper;

    private AndroidDatabase database;

    DatabaseDefinition(Context context, String name, int version) {
        helper = new SQLiteOpenHelper(context, name + ".db", null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables are created per model by FlowManager (CREATE TABLE IF NOT EXISTS).
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // No migrations; missing tables are created on first use as above.
            }
        };
    }

    public synchronized AndroidDatabase getWritableDatabase() {
        if (database == null) {
            database = new AndroidDatabase(helper.getWritableDatabase());
        }
        return database;
    }

    /**
     * The transaction runs when the built Transaction's execute() is called.
     */
    public Transaction.Builder beginTransactionAsync(ITransaction transaction) {
        return new Transaction.Builder(transaction, this);
    }
}
