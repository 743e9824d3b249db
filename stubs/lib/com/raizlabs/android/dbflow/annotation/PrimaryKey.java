/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): @PrimaryKey.
 * Marks the key field; the model's _Table adapter carries the key in its SQL. */
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
