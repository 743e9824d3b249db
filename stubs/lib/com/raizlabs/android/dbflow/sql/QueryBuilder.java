/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): QueryBuilder,
 * here only its name-quoting helper. */
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    /**
     * Wraps a bare name in backticks ("page" -> "`page`"); an already quoted name is returned as is.
     */
    public static String quoteIfNeeded(String name) {
        if (name != null && !(name.startsWith("`") && name.endsWith("`"))) {
            return "`" + name + "`";
        }
        return name;
    }
}
