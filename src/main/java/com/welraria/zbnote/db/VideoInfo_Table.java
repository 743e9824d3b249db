/*
 * Maps video entries to the SQLite table `VideoInfo` for the DBFlow library, which calls this
 * adapter to create the table and to bind, read and match rows. Each entry is keyed by its `url`
 * column, which the delete statement, the update's WHERE part and the existence check all use. The
 * boolean download flag is stored as INTEGER 1 or 0 and turned back into a boolean on load. The
 * bind methods set `?` placeholders by position, so their order must stay in step with the column
 * lists in the SQL strings at the end of the class and with ALL_COLUMN_PROPERTIES.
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

public final class VideoInfo_Table extends ModelAdapter<VideoInfo> {
  /**
   * Columns are declared here in the same order as the INSERT, UPDATE and CREATE strings use.
   */
  public static final Property<String> pageAddress = new Property<String>(VideoInfo.class, "pageAddress");

  public static final Property<String> path = new Property<String>(VideoInfo.class, "path");

  public static final Property<Integer> x = new Property<Integer>(VideoInfo.class, "x");

  public static final Property<Integer> y = new Property<Integer>(VideoInfo.class, "y");

  public static final Property<Integer> w = new Property<Integer>(VideoInfo.class, "w");

  public static final Property<Integer> h = new Property<Integer>(VideoInfo.class, "h");

  public static final Property<String> commondCode = new Property<String>(VideoInfo.class, "commondCode");

  public static final Property<String> commondName = new Property<String>(VideoInfo.class, "commondName");

  public static final Property<String> commondType = new Property<String>(VideoInfo.class, "commondType");

  public static final Property<String> commondParams = new Property<String>(VideoInfo.class, "commondParams");

  public static final Property<String> url = new Property<String>(VideoInfo.class, "url");

  /**
   * Kept in an INTEGER column; the bind methods write 1 for true and 0 for false.
   */
  public static final Property<Boolean> isDownLoad = new Property<Boolean>(VideoInfo.class, "isDownLoad");

  /**
   * Twelve entries in column order; getAllColumnProperties hands out this same array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{pageAddress,path,x,y,w,h,commondCode,commondName,commondType,commondParams,url,isDownLoad};

  public VideoInfo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<VideoInfo> getModelClass() {
    return VideoInfo.class;
  }

  @Override
  public final VideoInfo newInstance() {
    return new VideoInfo();
  }

  @Override
  public final Property getProperty(String name) {
    // Wraps a bare name in backticks when needed, so "url" and "`url`" both match the "`url`"
    // case.
    String local = QueryBuilder.quoteIfNeeded(name);
    switch (local) {
      case "`pageAddress`":
      return pageAddress;
      case "`path`":
      return path;
      case "`x`":
      return x;
      case "`y`":
      return y;
      case "`w`":
      return w;
      case "`h`":
      return h;
      case "`commondCode`":
      return commondCode;
      case "`commondName`":
      return commondName;
      case "`commondType`":
      return commondType;
      case "`commondParams`":
      return commondParams;
      case "`url`":
      return url;
      case "`isDownLoad`":
      return isDownLoad;
      // Names that are not columns of this table, such as a column from another adapter, are
      // refused here.
      default:
      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, VideoInfo model) {
    // Keys use the quoted column names, matching the way getProperty compares names.
    values.put("`pageAddress`", model.getPageAddress());
    values.put("`path`", model.getPath());
    values.put("`x`", model.getX());
    values.put("`y`", model.getY());
    values.put("`w`", model.getW());
    values.put("`h`", model.getH());
    values.put("`commondCode`", model.getCommondCode());
    values.put("`commondName`", model.getCommondName());
    values.put("`commondType`", model.getCommondType());
    values.put("`commondParams`", model.getCommondParams());
    values.put("`url`", model.getUrl());
    // ContentValues gets 1 or 0 instead of the boolean, keeping the stored form the same as the
    // statement bindings.
    values.put("`isDownLoad`", model.isDownLoad() ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, VideoInfo model,
      int start) {
    // With start 0, placeholders 1 to 12 of getCompiledStatementQuery get the columns in
    // declaration order; text columns go through bindStringOrNull so a null string becomes SQL
    // NULL.
    statement.bindStringOrNull(1 + start, model.getPageAddress());
    statement.bindStringOrNull(2 + start, model.getPath());
    statement.bindLong(3 + start, model.getX());
    statement.bindLong(4 + start, model.getY());
    statement.bindLong(5 + start, model.getW());
    statement.bindLong(6 + start, model.getH());
    statement.bindStringOrNull(7 + start, model.getCommondCode());
    statement.bindStringOrNull(8 + start, model.getCommondName());
    statement.bindStringOrNull(9 + start, model.getCommondType());
    statement.bindStringOrNull(10 + start, model.getCommondParams());
    statement.bindStringOrNull(11 + start, model.getUrl());
    // The flag becomes 1L or 0L, so a row inserted with isDownLoad true holds 1.
    statement.bindLong(12 + start, model.isDownLoad() ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, VideoInfo model) {
    // Placeholders 1 to 12 are the SET list of getUpdateStatementQuery, in the same order as the
    // insert.
    statement.bindStringOrNull(1, model.getPageAddress());
    statement.bindStringOrNull(2, model.getPath());
    statement.bindLong(3, model.getX());
    statement.bindLong(4, model.getY());
    statement.bindLong(5, model.getW());
    statement.bindLong(6, model.getH());
    statement.bindStringOrNull(7, model.getCommondCode());
    statement.bindStringOrNull(8, model.getCommondName());
    statement.bindStringOrNull(9, model.getCommondType());
    statement.bindStringOrNull(10, model.getCommondParams());
    statement.bindStringOrNull(11, model.getUrl());
    statement.bindLong(12, model.isDownLoad() ? 1L : 0L);
    // Placeholder 13 is the WHERE url; because it repeats the value bound at 11, the row updated
    // is the one whose url already equals the model's url.
    statement.bindStringOrNull(13, model.getUrl());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, VideoInfo model) {
    // Only placeholder of getDeleteStatementQuery, so the delete targets the row with this url.
    statement.bindStringOrNull(1, model.getUrl());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, VideoInfo model) {
    // Columns are looked up by name, so the position of each column in the cursor does not matter.
    model.setPageAddress(cursor.getStringOrDefault("pageAddress"));
    model.setPath(cursor.getStringOrDefault("path"));
    model.setX(cursor.getIntOrDefault("x"));
    model.setY(cursor.getIntOrDefault("y"));
    model.setW(cursor.getIntOrDefault("w"));
    model.setH(cursor.getIntOrDefault("h"));
    model.setCommondCode(cursor.getStringOrDefault("commondCode"));
    model.setCommondName(cursor.getStringOrDefault("commondName"));
    model.setCommondType(cursor.getStringOrDefault("commondType"));
    model.setCommondParams(cursor.getStringOrDefault("commondParams"));
    model.setUrl(cursor.getStringOrDefault("url"));
    // getColumnIndex gives -1 when the cursor has no such column, which is checked before reading.
    int index_isDownLoad = cursor.getColumnIndex("isDownLoad");
    // Reads the flag only when the column exists and holds a value; a stored 1 loads as true.
    if(index_isDownLoad != -1 && !cursor.isNull(index_isDownLoad)) {
      model.setDownLoad(cursor.getBoolean(index_isDownLoad));
    } else {
      // A missing column or a NULL value loads as false instead of failing.
      model.setDownLoad(false);
    }
  }

  @Override
  public final boolean exists(VideoInfo model, DatabaseWrapper wrapper) {
    // Runs a COUNT query limited by the primary-key clause and reports whether any row came back.
    return SQLite.selectCountOf()
    .from(VideoInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(VideoInfo model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only url takes part, so two entries with the same url are treated as one row.
    clause.and(url.eq(model.getUrl()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `VideoInfo`(`pageAddress`,`path`,`x`,`y`,`w`,`h`,`commondCode`,`commondName`,`commondType`,`commondParams`,`url`,`isDownLoad`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // url is the primary key, so inserting a second entry with an existing url breaks the key
    // constraint; IF NOT EXISTS lets this run again without error.
    return "CREATE TABLE IF NOT EXISTS `VideoInfo`(`pageAddress` TEXT, `path` TEXT, `x` INTEGER, `y` INTEGER, `w` INTEGER, `h` INTEGER, `commondCode` TEXT, `commondName` TEXT, `commondType` TEXT, `commondParams` TEXT, `url` TEXT, `isDownLoad` INTEGER, PRIMARY KEY(`url`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `VideoInfo` WHERE `url`=?";
  }

  @Override
  public final String getTableName() {
    return "`VideoInfo`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // url appears both in SET and in WHERE, matching placeholders 11 and 13 in
    // bindToUpdateStatement.
    return "UPDATE `VideoInfo` SET `pageAddress`=?,`path`=?,`x`=?,`y`=?,`w`=?,`h`=?,`commondCode`=?,`commondName`=?,`commondType`=?,`commondParams`=?,`url`=?,`isDownLoad`=? WHERE `url`=?";
  }
}
