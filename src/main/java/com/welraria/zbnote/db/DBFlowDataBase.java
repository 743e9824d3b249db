/*
 * Declares the DBFlow database, by name and schema version, that the annotated tables attach to.
 */
package com.welraria.zbnote.db;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = DBFlowDataBase.NAME,version = DBFlowDataBase.VERSION)
public class DBFlowDataBase {
    public static final  String NAME = "ZBNoteDateBase";
    public static final int VERSION=3;
}
