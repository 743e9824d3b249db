/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): DatabaseStatement,
 * a compiled statement whose '?' parameters the adapters bind (1-based). */
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseStatement {

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    /**
     * A null value is bound as SQL NULL.
     */
    void bindStringOrNull(int index, String value);

    /**
     * Row id of the inserted row, -1 when none was inserted.
     */
    long executeInsert();

    /**
     * Number of rows changed.
     */
    long executeUpdateDelete();

    void close();
}
