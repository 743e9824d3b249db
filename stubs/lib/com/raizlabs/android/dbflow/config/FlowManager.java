/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): FlowManager,
 * over android.database.sqlite. There is no generated database holder and no classpath scanning;
 * the stand-in finds everything by name:
 *  - the database: init(config) names the app's database class
 *    <context.getPackageName()>.db.DBFlowDataBase (for this app com.welraria.zbnote.db.DBFlowDataBase).
 *    A class given to getDatabase(Class) or to @Table(database = ...) is used as it is. The class must
 *    carry @Database; the file is name + ".db", opened with its version.
 *  - the tables: a model class X is served by the adapter class X_Table (same package, constructor
 *    (DatabaseDefinition)). Its database is the one its @Table(database = ...) names, or, for a model
 *    without @Table, the one init found. The first use of X (save or query) creates its table with
 *    the adapter's getCreationQuery() (CREATE TABLE IF NOT EXISTS), so every version of the file
 *    gets the tables it lacks. */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.concurrent.ConcurrentHashMap;

public final class FlowManager {

    /**
     * Package-relative name of the app's database class, looked up by init.
     */
    private static final String DATABASE_CLASS = ".db.DBFlowDataBase";

    private static volatile FlowConfig config;

    private static volatile Class<?> defaultDatabase;

    private static final ConcurrentHashMap<Class<?>, DatabaseDefinition> databases = new ConcurrentHashMap<>();

    private static final ConcurrentHashMap<Class<?>, ModelAdapter<?>> adapters = new ConcurrentHashMap<>();

    private FlowManager() {
    }

    /**
     * Keeps the config's context and finds the app's database class; a second call starts afresh.
     */
    public static void init(FlowConfig flowConfig) {
        databases.clear();
        adapters.clear();
        config = flowConfig;
        String name = flowConfig.getContext().getPackageName() + DATABASE_CLASS;
        try {
            defaultDatabase = Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("No database class " + name, e);
        }
    }

    public static Context getContext() {
        if (config == null) {
            throw new IllegalStateException("FlowManager.init(FlowConfig) has not been called");
        }
        return config.getContext();
    }

    /**
     * The database the given @Database class names, made on first request.
     */
    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        Context context = getContext();
        DatabaseDefinition definition = databases.get(databaseClass);
        if (definition == null) {
            Database database = databaseClass.getAnnotation(Database.class);
            if (database == null) {
                throw new IllegalArgumentException(databaseClass + " is not annotated with @Database");
            }
            databases.putIfAbsent(databaseClass, new DatabaseDefinition(context, database.name(), database.version()));
            definition = databases.get(databaseClass);
        }
        return definition;
    }

    /**
     * The X_Table adapter of model class X; its table is created the first time.
     */
    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<?> adapter = adapters.get(modelClass);
        if (adapter == null) {
            Table table = modelClass.getAnnotation(Table.class);
            DatabaseDefinition definition = getDatabase(table != null ? table.database() : defaultDatabase);
            try {
                adapter = (ModelAdapter<?>) Class.forName(modelClass.getName() + "_Table")
                        .getConstructor(DatabaseDefinition.class).newInstance(definition);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No model adapter " + modelClass.getName() + "_Table", e);
            }
            definition.getWritableDatabase().execSQL(adapter.getCreationQuery());
            adapters.putIfAbsent(modelClass, adapter);
            adapter = adapters.get(modelClass);
        }
        return (ModelAdapter<T>) adapter;
    }
}
