/*
 * Maps FormInfo objects to the `FormInfo` SQLite table for DBFlow. It supplies the table's SQL,
 * binds a model's fields into insert, update and delete statements, and fills a model back from a
 * cursor. The static Property constants name each column for typed query building.
 * ALL_COLUMN_PROPERTIES, the CREATE, INSERT and UPDATE texts and every bind method list the
 * sixteen columns in one shared order, from sfid to mpageAddress. Rows are identified by
 * pageAddress alone, which feeds the primary condition, the update WHERE clause and the delete
 * statement, so adding or reordering a column means changing all of these together.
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

public final class FormInfo_Table extends ModelAdapter<FormInfo> {

    /**
     * Typed column handles for building queries, such as FormInfo_Table.page.eq(3). Each one wraps
     * the column name exactly as it appears in the CREATE statement.
     */
    public static final Property<Long> sfid = new Property<>(FormInfo.class, "sfid");

    public static final Property<String> name = new Property<>(FormInfo.class, "name");

    public static final Property<String> pageAddress = new Property<>(FormInfo.class, "pageAddress");

    public static final Property<Integer> requireRegonize = new Property<>(FormInfo.class, "requireRegonize");

    public static final Property<Integer> page = new Property<>(FormInfo.class, "page");

    public static final Property<String> tag = new Property<>(FormInfo.class, "tag");

    public static final Property<Integer> printWidth = new Property<>(FormInfo.class, "printWidth");

    public static final Property<Integer> printHeight = new Property<>(FormInfo.class, "printHeight");

    public static final Property<Double> pageWidth = new Property<>(FormInfo.class, "pageWidth");

    public static final Property<Double> pageHeight = new Property<>(FormInfo.class, "pageHeight");

    public static final Property<String> pageName = new Property<>(FormInfo.class, "pageName");

    public static final Property<String> formSfid = new Property<>(FormInfo.class, "formSfid");

    public static final Property<String> coverUrl = new Property<>(FormInfo.class, "coverUrl");

    public static final Property<String> filing = new Property<>(FormInfo.class, "filing");

    public static final Property<String> pageUrl = new Property<>(FormInfo.class, "pageUrl");

    public static final Property<String> mpageAddress = new Property<>(FormInfo.class, "mpageAddress");

    /**
     * Uses the same order as the CREATE and INSERT column lists, and is returned by
     * getAllColumnProperties when every column is selected.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {sfid, name, pageAddress, requireRegonize, page, tag, printWidth, printHeight, pageWidth, pageHeight, pageName, formSfid, coverUrl, filing, pageUrl, mpageAddress};

    public FormInfo_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<FormInfo> getModelClass() {
        return FormInfo.class;
    }

    @Override
    public final FormInfo newInstance() {
        return new FormInfo();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getTableName() {
        // Backtick-quoted, matching the quoting used in all the SQL texts below.
        return "`FormInfo`";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run on every open without failing when the table is already
        // there. The Java types map to SQLite affinities: long and int to INTEGER, double to REAL,
        // String to TEXT. The key is the TEXT column pageAddress, not sfid.
        return "CREATE TABLE IF NOT EXISTS `FormInfo`(`sfid` INTEGER, `name` TEXT, `pageAddress` TEXT, `requireRegonize` INTEGER, `page` INTEGER, `tag` TEXT, `printWidth` INTEGER, `printHeight` INTEGER, `pageWidth` REAL, `pageHeight` REAL, `pageName` TEXT, `formSfid` TEXT, `coverUrl` TEXT, `filing` TEXT, `pageUrl` TEXT, `mpageAddress` TEXT, PRIMARY KEY(`pageAddress`))";
    }

    @Override
    public final void bindToInsertValues(ContentValues values, FormInfo model) {
        // Keys carry the same backtick quoting as the SQL column names. The primitive getters are
        // boxed by ContentValues.put, while a null string is stored as NULL.
        values.put("`sfid`", model.getSfid());
        values.put("`name`", model.getName());
        values.put("`pageAddress`", model.getPageAddress());
        values.put("`requireRegonize`", model.getRequireRegonize());
        values.put("`page`", model.getPage());
        values.put("`tag`", model.getTag());
        values.put("`printWidth`", model.getPrintWidth());
        values.put("`printHeight`", model.getPrintHeight());
        values.put("`pageWidth`", model.getPageWidth());
        values.put("`pageHeight`", model.getPageHeight());
        values.put("`pageName`", model.getPageName());
        values.put("`formSfid`", model.getFormSfid());
        values.put("`coverUrl`", model.getCoverUrl());
        values.put("`filing`", model.getFiling());
        values.put("`pageUrl`", model.getPageUrl());
        values.put("`mpageAddress`", model.getMpageAddress());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, FormInfo model, int start) {
        // Positions are offset by start, so with start 0 sfid binds to placeholder 1 and
        // mpageAddress to 16, matching the sixteen ? marks of getCompiledStatementQuery.
        // bindStringOrNull writes SQL NULL for a null string, and the numeric fields cannot be
        // null, so they bind directly.
        statement.bindLong(1 + start, model.getSfid());
        statement.bindStringOrNull(2 + start, model.getName());
        statement.bindStringOrNull(3 + start, model.getPageAddress());
        statement.bindLong(4 + start, model.getRequireRegonize());
        statement.bindLong(5 + start, model.getPage());
        statement.bindStringOrNull(6 + start, model.getTag());
        statement.bindLong(7 + start, model.getPrintWidth());
        statement.bindLong(8 + start, model.getPrintHeight());
        statement.bindDouble(9 + start, model.getPageWidth());
        statement.bindDouble(10 + start, model.getPageHeight());
        statement.bindStringOrNull(11 + start, model.getPageName());
        statement.bindStringOrNull(12 + start, model.getFormSfid());
        statement.bindStringOrNull(13 + start, model.getCoverUrl());
        statement.bindStringOrNull(14 + start, model.getFiling());
        statement.bindStringOrNull(15 + start, model.getPageUrl());
        statement.bindStringOrNull(16 + start, model.getMpageAddress());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, FormInfo model) {
        // Indexes 1 to 16 fill the SET list in column order, and index 17 fills the WHERE clause
        // of getUpdateStatementQuery. Indexes 3 and 17 both take the model's current pageAddress,
        // so the update reaches only the row whose key already equals that value and writes the
        // key back unchanged.
        statement.bindLong(1, model.getSfid());
        statement.bindStringOrNull(2, model.getName());
        statement.bindStringOrNull(3, model.getPageAddress());
        statement.bindLong(4, model.getRequireRegonize());
        statement.bindLong(5, model.getPage());
        statement.bindStringOrNull(6, model.getTag());
        statement.bindLong(7, model.getPrintWidth());
        statement.bindLong(8, model.getPrintHeight());
        statement.bindDouble(9, model.getPageWidth());
        statement.bindDouble(10, model.getPageHeight());
        statement.bindStringOrNull(11, model.getPageName());
        statement.bindStringOrNull(12, model.getFormSfid());
        statement.bindStringOrNull(13, model.getCoverUrl());
        statement.bindStringOrNull(14, model.getFiling());
        statement.bindStringOrNull(15, model.getPageUrl());
        statement.bindStringOrNull(16, model.getMpageAddress());
        statement.bindStringOrNull(17, model.getPageAddress());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, FormInfo model) {
        // The pageAddress key is the only placeholder in getDeleteStatementQuery, so no other
        // field affects which row is removed.
        statement.bindStringOrNull(1, model.getPageAddress());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, FormInfo model) {
        // Each getXOrDefault finds the column by name and yields 0, 0.0 or null when the column is
        // missing from the cursor or holds NULL. A cursor with fewer columns therefore sets the
        // absent fields to those defaults instead of throwing.
        model.setSfid(cursor.getLongOrDefault("sfid"));
        model.setName(cursor.getStringOrDefault("name"));
        model.setPageAddress(cursor.getStringOrDefault("pageAddress"));
        model.setRequireRegonize(cursor.getIntOrDefault("requireRegonize"));
        model.setPage(cursor.getIntOrDefault("page"));
        model.setTag(cursor.getStringOrDefault("tag"));
        model.setPrintWidth(cursor.getIntOrDefault("printWidth"));
        model.setPrintHeight(cursor.getIntOrDefault("printHeight"));
        model.setPageWidth(cursor.getDoubleOrDefault("pageWidth"));
        model.setPageHeight(cursor.getDoubleOrDefault("pageHeight"));
        model.setPageName(cursor.getStringOrDefault("pageName"));
        model.setFormSfid(cursor.getStringOrDefault("formSfid"));
        model.setCoverUrl(cursor.getStringOrDefault("coverUrl"));
        model.setFiling(cursor.getStringOrDefault("filing"));
        model.setPageUrl(cursor.getStringOrDefault("pageUrl"));
        model.setMpageAddress(cursor.getStringOrDefault("mpageAddress"));
    }

    @Override
    public final boolean exists(FormInfo model, DatabaseWrapper wrapper) {
        // Runs a SELECT COUNT restricted by the primary condition, and hasData is true when at
        // least one row with this pageAddress is present.
        return SQLite.selectCountOf()
        .from(FormInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(FormInfo model) {
        // The clause holds a single equality on pageAddress, because that is the table's only key
        // column.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(pageAddress.eq(model.getPageAddress()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The column list and placeholder count must stay aligned with bindToInsertStatement, or
        // every later value shifts into the wrong column.
        return "INSERT INTO `FormInfo`(`sfid`,`name`,`pageAddress`,`requireRegonize`,`page`,`tag`,`printWidth`,`printHeight`,`pageWidth`,`pageHeight`,`pageName`,`formSfid`,`coverUrl`,`filing`,`pageUrl`,`mpageAddress`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Rewrites all sixteen columns, including the key, for the row chosen by the trailing
        // pageAddress placeholder.
        return "UPDATE `FormInfo` SET `sfid`=?,`name`=?,`pageAddress`=?,`requireRegonize`=?,`page`=?,`tag`=?,`printWidth`=?,`printHeight`=?,`pageWidth`=?,`pageHeight`=?,`pageName`=?,`formSfid`=?,`coverUrl`=?,`filing`=?,`pageUrl`=?,`mpageAddress`=? WHERE `pageAddress`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `FormInfo` WHERE `pageAddress`=?";
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded adds backticks only when they are absent, so both "page" and "`page`"
        // reach the `page` case. Any other name, including a column from another table, throws
        // IllegalArgumentException.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`sfid`": {
                return sfid;
            }
            case "`name`": {
                return name;
            }
            case "`pageAddress`": {
                return pageAddress;
            }
            case "`requireRegonize`": {
                return requireRegonize;
            }
            case "`page`": {
                return page;
            }
            case "`tag`": {
                return tag;
            }
            case "`printWidth`": {
                return printWidth;
            }
            case "`printHeight`": {
                return printHeight;
            }
            case "`pageWidth`": {
                return pageWidth;
            }
            case "`pageHeight`": {
                return pageHeight;
            }
            case "`pageName`": {
                return pageName;
            }
            case "`formSfid`": {
                return formSfid;
            }
            case "`coverUrl`": {
                return coverUrl;
            }
            case "`filing`": {
                return filing;
            }
            case "`pageUrl`": {
                return pageUrl;
            }
            case "`mpageAddress`": {
                return mpageAddress;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
