/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): Where, which
 * runs the query on the model's database with the condition values bound as '?' parameters and
 * reads rows back through the model's adapter (FlowManager.getModelAdapter). */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.AndroidDatabase;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {

    private final From<T> from;
    private final OperatorGroup conditions = OperatorGroup.clause();

    Where(From<T> from, SQLOperator... conditions) {
        this.from = from;
        for (SQLOperator condition : conditions) {
            this.conditions.and(condition);
        }
    }

    private String query(ModelAdapter<T> adapter, List<Object> args) {
        StringBuilder query = new StringBuilder(from.head).append(adapter.getTableName());
        if (!conditions.isEmpty()) {
            query.append(" WHERE ");
            // The condition values go into args and are bound as '?' parameters, whereas DBFlow's
            // own conditions write their escaped values into the SQL text.
            conditions.appendConditionToQuery(query, args);
        }
        return query.toString();
    }

    public List<T> queryList() {
        return load("");
    }

    /**
     * The first matching row, or null.
     */
    public T querySingle() {
        List<T> list = load(" LIMIT 1");
        return list.isEmpty() ? null : list.get(0);
    }

    private List<T> load(String limit) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        List<Object> args = new ArrayList<>();
        String query = query(adapter, args) + limit;
        List<T> list = new ArrayList<>();
        FlowCursor cursor = adapter.getDatabaseDefinition().getWritableDatabase().rawQuery(query, args);
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * For a selectCountOf(): true when the count is above 0.
     */
    public boolean hasData(DatabaseWrapper wrapper) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        List<Object> args = new ArrayList<>();
        // This stub casts the wrapper, so hasData works only with an AndroidDatabase; DBFlow's
        // hasData runs on any DatabaseWrapper.
        FlowCursor cursor = ((AndroidDatabase) wrapper).rawQuery(query(adapter, args), args);
        try {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Runs a delete.
     */
    public void execute() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        List<Object> args = new ArrayList<>();
        adapter.getDatabaseDefinition().getWritableDatabase().executeUpdateDelete(query(adapter, args), args);
    }
}
