/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): @Unique.
 * Recorded only; the model's _Table adapter carries the constraints in its SQL. */
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Unique {
}
