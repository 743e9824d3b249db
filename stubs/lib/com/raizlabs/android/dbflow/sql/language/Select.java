/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): Select. */
package com.raizlabs.android.dbflow.sql.language;

public class Select {

    private final String head;

    Select(String head) {
        this.head = head;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(head, table);
    }
}
