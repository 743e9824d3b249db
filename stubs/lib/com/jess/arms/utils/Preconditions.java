/* Stand-in for MVPArms (com.jess.arms, not served by any registry): argument checks. */
package com.jess.arms.utils;

public final class Preconditions {
    private Preconditions() {
    }

    /**
     * Throws NullPointerException when reference is null, else returns it.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
