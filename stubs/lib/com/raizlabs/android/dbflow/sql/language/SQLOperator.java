/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): SQLOperator,
 * a condition of a WHERE clause (Operator or OperatorGroup). */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {

    /**
     * Appends the condition with a '?' for each value and adds the values, in order, to args.
     */
    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
