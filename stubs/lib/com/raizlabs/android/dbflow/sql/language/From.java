/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): From, the
 * table part of a select, count or delete. The table name comes from the model's adapter. */
package com.raizlabs.android.dbflow.sql.language;

public class From<T> {

    final String head;
    final Class<T> table;

    From(String head, Class<T> table) {
        this.head = head;
        this.table = table;
    }

    /**
     * Conditions joined by AND.
     */
    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    /**
     * Runs the statement without conditions (a DELETE clears the table).
     */
    public void execute() {
        where().execute();
    }
}
