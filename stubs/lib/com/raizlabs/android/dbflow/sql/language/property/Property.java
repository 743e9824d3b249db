/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): Property, a
 * column of a model's table; is(value) and eq(value) make the condition "`column`=?". */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty<Property<T>> {

    private final Class<?> table;
    private final String columnName;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.columnName = columnName;
    }

    public Operator<T> is(T value) {
        return Operator.op(QueryBuilder.quoteIfNeeded(columnName), value);
    }

    public Operator<T> eq(T value) {
        return Operator.op(QueryBuilder.quoteIfNeeded(columnName), value);
    }
}
