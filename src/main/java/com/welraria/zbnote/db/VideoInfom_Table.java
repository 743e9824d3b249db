/*
 * Maps VideoInfom objects to rows of a SQLite table named VideoInfom whose primary key is url, as
 * a DBFlow ModelAdapter. The static Property constants give typed column references for queries,
 * and getProperty turns a column name into one of them. Writes go through the bind methods, which
 * fill the placeholders of the INSERT, UPDATE and DELETE strings below in one shared column order.
 * loadFromCursor copies a result row back into a model. Every by-key lookup, exists included,
 * matches on url alone, so two models with the same url address the same row.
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

public final class VideoInfom_Table extends ModelAdapter<VideoInfom> {
  /**
   * pageAddress
   */
  public static final Property<String> pageAddress = new Property<String>(VideoInfom.class, "pageAddress");

  /**
   * path
   */
  public static final Property<String> path = new Property<String>(VideoInfom.class, "path");

  /**
   * x
   */
  public static final Property<Integer> x = new Property<Integer>(VideoInfom.class, "x");

  /**
   * y
   */
  public static final Property<Integer> y = new Property<Integer>(VideoInfom.class, "y");

  /**
   * w
   */
  public static final Property<Integer> w = new Property<Integer>(VideoInfom.class, "w");

  /**
   * h
   */
  public static final Property<Integer> h = new Property<Integer>(VideoInfom.class, "h");

  /**
   * commondCode
   */
  public static final Property<String> commondCode = new Property<String>(VideoInfom.class, "commondCode");

  /**
   * commondName
   */
  public static final Property<String> commondName = new Property<String>(VideoInfom.class, "commondName");

  /**
   * commondType
   */
  public static final Property<String> commondType = new Property<String>(VideoInfom.class, "commondType");

  /**
   * commondParams
   */
  public static final Property<String> commondParams = new Property<String>(VideoInfom.class, "commondParams");

  /**
   * url
   */
  public static final Property<String> url = new Property<String>(VideoInfom.class, "url");

  /**
   * isDownLoad
   */
  public static final Property<Boolean> isDownLoad = new Property<Boolean>(VideoInfom.class, "isDownLoad");

  /**
   * The order here follows the column list of the INSERT and UPDATE strings and the 1-based bind
   * positions: pageAddress is position 1 and isDownLoad is 12. A new column has to be added to all
   * of them together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{pageAddress,path,x,y,w,h,commondCode,commondName,commondType,commondParams,url,isDownLoad};

  public VideoInfom_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<VideoInfom> getModelClass() {
    return VideoInfom.class;
  }

  @Override
  public final VideoInfom newInstance() {
    return new VideoInfom();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets both x and `x` reach the same case, since every case label is in backtick
    // form. Any other name, including a column of another table, falls to the default and throws.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`pageAddress`": {
        return pageAddress;
      }
      case "`path`": {
        return path;
      }
      case "`x`": {
        return x;
      }
      case "`y`": {
        return y;
      }
      case "`w`": {
        return w;
      }
      case "`h`": {
        return h;
      }
      case "`commondCode`": {
        return commondCode;
      }
      case "`commondName`": {
        return commondName;
      }
      case "`commondType`": {
        return commondType;
      }
      case "`commondParams`": {
        return commondParams;
      }
      case "`url`": {
        return url;
      }
      case "`isDownLoad`": {
        return isDownLoad;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, VideoInfom model) {
    // The keys keep the backtick quoting that the SQL strings use.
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
    // The column is INTEGER, so the boolean is stored as 1 or 0; loadFromCursor turns it back with
    // getBoolean.
    values.put("`isDownLoad`", model.isDownLoad() ? 1 : 0);
  }

  /**
   * start shifts every position so these values can follow earlier placeholders. With start 0,
   * pageAddress binds to 1 and isDownLoad to 12, which matches the twelve ? in
   * getCompiledStatementQuery.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, VideoInfom model,
      int start) {
    // bindStringOrNull writes SQL NULL for a null field instead of a string.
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
    statement.bindLong(12 + start, model.isDownLoad() ? 1 : 0);
  }

  /**
   * Positions 1 to 12 fill the SET list and 13 fills the WHERE clause. Both url slots take the
   * model's current url, so the row is found by that value, and a row stored under a different url
   * is not matched.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, VideoInfom model) {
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
    statement.bindLong(12, model.isDownLoad() ? 1 : 0);
    statement.bindStringOrNull(13, model.getUrl());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, VideoInfom model) {
    // This fills the single placeholder, the url in the WHERE clause of getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.getUrl());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, VideoInfom model) {
    // The OrDefault getters look a column up by name. A cursor that lacks the column or holds NULL
    // in it leaves the field at the getter's default instead of throwing.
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
    // isDownLoad is read by hand. An index of -1 means the cursor has no such column, and both
    // that case and a NULL value give false. Otherwise getBoolean turns a stored 1 into true.
    int index_isDownLoad = cursor.getColumnIndex("isDownLoad");
    if (index_isDownLoad != -1 && !cursor.isNull(index_isDownLoad)) {
      model.setDownLoad(cursor.getBoolean(index_isDownLoad));
    } else {
      model.setDownLoad(false);
    }
  }

  @Override
  public final boolean exists(VideoInfom model, DatabaseWrapper wrapper) {
    // Counts the rows whose url equals the model's url. hasData is true when the count is above
    // zero, so the result depends on url only and not on the other fields.
    return SQLite.selectCountOf()
    .from(VideoInfom.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(VideoInfom model) {
    // Only url identifies a row, which matches PRIMARY KEY(`url`) in getCreationQuery. exists
    // builds its WHERE clause from this.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(url.eq(model.getUrl()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `VideoInfom`(`pageAddress`,`path`,`x`,`y`,`w`,`h`,`commondCode`,`commondName`,`commondType`,`commondParams`,`url`,`isDownLoad`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run again on an existing database without error. It also means a
    // column added here never reaches a table that already exists.
    return "CREATE TABLE IF NOT EXISTS `VideoInfom`(`pageAddress` TEXT, `path` TEXT, `x` INTEGER, `y` INTEGER, `w` INTEGER, `h` INTEGER, `commondCode` TEXT, `commondName` TEXT, `commondType` TEXT, `commondParams` TEXT, `url` TEXT, `isDownLoad` INTEGER, PRIMARY KEY(`url`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `VideoInfom` WHERE `url`=?";
  }

  @Override
  public final String getTableName() {
    // The name comes back in backticks, the same form the SQL strings use.
    return "`VideoInfom`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `VideoInfom` SET `pageAddress`=?,`path`=?,`x`=?,`y`=?,`w`=?,`h`=?,`commondCode`=?,`commondName`=?,`commondType`=?,`commondParams`=?,`url`=?,`isDownLoad`=? WHERE `url`=?";
  }
}
