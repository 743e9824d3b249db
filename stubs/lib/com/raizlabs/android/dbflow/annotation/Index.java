/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): @Index.
 * Recorded only; no index is built from it. */
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Index {

    /**
     * Numbers of the {@link IndexGroup}s this field belongs to.
     */
    int[] indexGroups() default {};
}
