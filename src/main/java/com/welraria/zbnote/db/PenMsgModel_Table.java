/*
 * Maps pen status records to the SQLite table `PenMsgModel` for the DBFlow library, which calls
 * this adapter to build, bind and read rows. Each pen is keyed by its `penMac` text column, so
 * insert, update, delete and existence checks all find a row by that value. The bind methods set
 * `?` placeholders by position, so their order must match the column lists in the SQL strings at
 * the bottom and in ALL_COLUMN_PROPERTIES. loadFromCursor goes the other way and fills a model
 * from a result row by column name.
 */
package com.welraria.zbnote.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class PenMsgModel_Table extends ModelAdapter<PenMsgModel> {
  /**
   * Primary key column; getPrimaryConditionClause, the delete statement and the update's WHERE
   * part all use it.
   */
  public static final Property<String> penMac = new Property<String>(PenMsgModel.class, "penMac");

  public static final Property<Integer> batteryPercent = new Property<Integer>(PenMsgModel.class, "batteryPercent");

  public static final Property<Integer> memoryPercent = new Property<Integer>(PenMsgModel.class, "memoryPercent");

  public static final Property<Integer> byteNum = new Property<Integer>(PenMsgModel.class, "byteNum");

  public static final Property<String> hardVersion = new Property<String>(PenMsgModel.class, "hardVersion");

  public static final Property<String> softVersion = new Property<String>(PenMsgModel.class, "softVersion");

  public static final Property<String> serialNumber = new Property<String>(PenMsgModel.class, "serialNumber");

  /**
   * Same column order as the INSERT and CREATE strings, seven entries in all.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{penMac,batteryPercent,memoryPercent,byteNum,hardVersion,softVersion,serialNumber};

  public PenMsgModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<PenMsgModel> getModelClass() {
    return PenMsgModel.class;
  }

  @Override
  public final PenMsgModel newInstance() {
    return new PenMsgModel();
  }

  @Override
  public final Property getProperty(String name) {
    // Adds backticks only when the name lacks them, so "penMac" and "`penMac`" both become
    // "`penMac`" and match the first case.
    String local = QueryBuilder.quoteIfNeeded(name);
    switch (local) {
      case "`penMac`":
      return penMac;
      case "`batteryPercent`":
      return batteryPercent;
      case "`memoryPercent`":
      return memoryPercent;
      case "`byteNum`":
      return byteNum;
      case "`hardVersion`":
      return hardVersion;
      case "`softVersion`":
      return softVersion;
      case "`serialNumber`":
      return serialNumber;
      // Any name that is not one of this table's seven columns, including a column of another
      // table, ends up here.
      default:
      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, PenMsgModel model) {
    // Keys carry the backticks of the quoted column names; the two text columns are fetched from
    // the model as strings.
    values.put("`penMac`", model.getPenMac());
    values.put("`batteryPercent`", model.getBatteryPercent());
    values.put("`memoryPercent`", model.getMemoryPercent());
    values.put("`byteNum`", model.getByteNum());
    values.put("`hardVersion`", model.getHardVersion());
    values.put("`softVersion`", model.getSoftVersion());
    values.put("`serialNumber`", model.getSerialNumber());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PenMsgModel model,
      int start) {
    // Positions are offset by start, so with start 0 the values fill placeholders 1 to 7 of
    // getCompiledStatementQuery in column order; bindStringOrNull stores SQL NULL for a null
    // string.
    statement.bindStringOrNull(1 + start, model.getPenMac());
    statement.bindLong(2 + start, model.getBatteryPercent());
    statement.bindLong(3 + start, model.getMemoryPercent());
    statement.bindLong(4 + start, model.getByteNum());
    statement.bindStringOrNull(5 + start, model.getHardVersion());
    statement.bindStringOrNull(6 + start, model.getSoftVersion());
    statement.bindStringOrNull(7 + start, model.getSerialNumber());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PenMsgModel model) {
    // Placeholders 1 to 7 fill the SET list of getUpdateStatementQuery in the same column order as
    // the insert.
    statement.bindStringOrNull(1, model.getPenMac());
    statement.bindLong(2, model.getBatteryPercent());
    statement.bindLong(3, model.getMemoryPercent());
    statement.bindLong(4, model.getByteNum());
    statement.bindStringOrNull(5, model.getHardVersion());
    statement.bindStringOrNull(6, model.getSoftVersion());
    statement.bindStringOrNull(7, model.getSerialNumber());
    // The eighth placeholder is the WHERE key; since it repeats the value bound at 1, an update
    // writes to the row whose key equals the model's current penMac.
    statement.bindStringOrNull(8, model.getPenMac());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PenMsgModel model) {
    // Only placeholder of getDeleteStatementQuery, so the row removed is the one with this penMac.
    statement.bindStringOrNull(1, model.getPenMac());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PenMsgModel model) {
    // Values are read by column name, so the order of columns in the cursor does not matter here.
    model.setPenMac(cursor.getStringOrDefault("penMac"));
    model.setBatteryPercent(cursor.getIntOrDefault("batteryPercent"));
    model.setMemoryPercent(cursor.getIntOrDefault("memoryPercent"));
    model.setByteNum(cursor.getIntOrDefault("byteNum"));
    model.setHardVersion(cursor.getStringOrDefault("hardVersion"));
    model.setSoftVersion(cursor.getStringOrDefault("softVersion"));
    model.setSerialNumber(cursor.getStringOrDefault("serialNumber"));
  }

  @Override
  public final boolean exists(PenMsgModel model, DatabaseWrapper wrapper) {
    // Runs a COUNT query with the primary-key clause and reports whether it returned a row.
    return SQLite.selectCountOf()
    .from(PenMsgModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PenMsgModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only penMac takes part, so two models with the same penMac count as the same row.
    clause.and(penMac.eq(model.getPenMac()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PenMsgModel`(`penMac`,`batteryPercent`,`memoryPercent`,`byteNum`,`hardVersion`,`softVersion`,`serialNumber`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run again on an existing database without error.
    return "CREATE TABLE IF NOT EXISTS `PenMsgModel`(`penMac` TEXT, `batteryPercent` INTEGER, `memoryPercent` INTEGER, `byteNum` INTEGER, `hardVersion` TEXT, `softVersion` TEXT, `serialNumber` TEXT, PRIMARY KEY(`penMac`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PenMsgModel` WHERE `penMac`=?";
  }

  @Override
  public final String getTableName() {
    return "`PenMsgModel`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `PenMsgModel` SET `penMac`=?,`batteryPercent`=?,`memoryPercent`=?,`byteNum`=?,`hardVersion`=?,`softVersion`=?,`serialNumber`=? WHERE `penMac`=?";
  }
}
