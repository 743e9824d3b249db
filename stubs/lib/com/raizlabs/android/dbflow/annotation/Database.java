/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): @Database.
 * Marks the class that names the app's SQLite database; FlowManager reads name and version. */
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Database {

    /**
     * Database name; the file is this name plus ".db".
     */
    String name();

    /**
     * Schema version handed to the SQLiteOpenHelper.
     */
    int version();
}
