/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): Operator,
 * "`column`=?" with its value bound as a parameter. Made by Property.is / Property.eq. */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator<T> implements SQLOperator {

    private final String columnName;
    private final T value;

    Operator(String columnName, T value) {
        this.columnName = columnName;
        this.value = value;
    }

    public static <T> Operator<T> op(String columnName, T value) {
        return new Operator<>(columnName, value);
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append(columnName).append("=?");
        args.add(value);
    }
}
