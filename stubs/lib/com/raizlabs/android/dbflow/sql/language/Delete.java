/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): Delete. */
package com.raizlabs.android.dbflow.sql.language;

public class Delete {

    /**
     * Deletes the rows of the table that match all conditions (every row when none are given).
     */
    public static <T> void table(Class<T> table, SQLOperator... conditions) {
        new Delete().from(table).where(conditions).execute();
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>("DELETE FROM ", table);
    }
}
