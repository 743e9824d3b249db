/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): DatabaseWrapper,
 * the handle a transaction and exists(...) receive; AndroidDatabase is the one implementation. */
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseWrapper {
}
