/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): ITransaction,
 * the work a Transaction runs inside one SQLite transaction. */
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public interface ITransaction {

    void execute(DatabaseWrapper databaseWrapper);
}
