/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): ModelAdapter.
 * The hand-written db/X_Table classes extend it and supply the SQL and the bindings; save() runs
 * them over android.database.sqlite with every value bound as a parameter. */
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.database.AndroidDatabase;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public abstract class ModelAdapter<TModel> {

    private final DatabaseDefinition databaseDefinition;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public DatabaseDefinition getDatabaseDefinition() {
        return databaseDefinition;
    }

    public abstract Class<TModel> getModelClass();

    public abstract TModel newInstance();

    public abstract IProperty[] getAllColumnProperties();

    /**
     * The table name in backticks.
     */
    public abstract String getTableName();

    public abstract String getCreationQuery();

    public abstract void bindToInsertValues(ContentValues values, TModel model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, TModel model, int start);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, TModel model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, TModel model);

    public abstract void loadFromCursor(FlowCursor cursor, TModel model);

    public abstract boolean exists(TModel model, DatabaseWrapper wrapper);

    public abstract OperatorGroup getPrimaryConditionClause(TModel model);

    public abstract String getCompiledStatementQuery();

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    public abstract Property getProperty(String columnName);

    /**
     * Updates the row when exists() finds the key, otherwise inserts; true when a row was written.
     */
    public boolean save(TModel model) {
        AndroidDatabase database = databaseDefinition.getWritableDatabase();
        boolean saved = exists(model, database) && update(model, database);
        if (!saved) {
            saved = insert(model, database) > -1;
        }
        return saved;
    }

    private boolean update(TModel model, AndroidDatabase database) {
        DatabaseStatement statement = database.compileStatement(getUpdateStatementQuery());
        try {
            bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }

    /**
     * After a successful insert, DBFlow's saver writes the new row id into the model's
     * auto-increment key (where it has one) and sends a model-change notice. This insert only
     * returns the row id, or -1 when none was inserted, and the update path sends no notice
     * either.
     */
    private long insert(TModel model, AndroidDatabase database) {
        DatabaseStatement statement = database.compileStatement(getCompiledStatementQuery());
        try {
            bindToInsertStatement(statement, model, 0);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }
}
