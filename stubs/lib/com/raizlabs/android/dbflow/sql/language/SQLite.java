/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): SQLite, the
 * entry of the query language: select(), selectCountOf(), delete(). */
package com.raizlabs.android.dbflow.sql.language;

public class SQLite {

    /**
     * SELECT * (all columns, read back by the model's adapter).
     */
    public static Select select() {
        return new Select("SELECT * FROM ");
    }

    public static Select selectCountOf() {
        return new Select("SELECT COUNT(*) FROM ");
    }

    public static Delete delete() {
        return new Delete();
    }
}
