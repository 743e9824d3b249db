/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): @Column.
 * Marks a stored field; the model's _Table adapter does the actual mapping. */
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {

    String defaultValue() default "";
}
