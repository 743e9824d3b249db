/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): @Table.
 * Marks a model class; FlowManager reads database() to find the database of the model's table. */
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {

    /**
     * The class annotated with {@link Database} that holds this table.
     */
    Class<?> database();

    /**
     * Named index groups; recorded only (the adapters' creation queries make the tables).
     */
    IndexGroup[] indexGroups() default {};
}
