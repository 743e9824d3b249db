/*
 * Maps FormMessageInfo objects to and from the SQLite table `FormMessageInfo` through DBFlow's
 * ModelAdapter hooks. The static Property fields name the 14 columns for typed queries. The bind
 * methods copy the model's getters into insert, update and delete placeholders, and loadFromCursor
 * copies a row back through the setters. ALL_COLUMN_PROPERTIES, the CREATE, INSERT and UPDATE SET
 * column lists and the bind indices all run from userSfid to tn in one order, so adding or moving
 * a column means changing every one of them together. msfid is the only key: exists, update and
 * delete all match rows on it alone.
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

public final class FormMessageInfo_Table extends ModelAdapter<FormMessageInfo> {
    /**
     * Each Property pairs the model class with a bare column name, which DBFlow query builders use
     * for typed conditions such as msfid.eq(value).
     */
    public static final Property<Integer> userSfid = new Property<>(FormMessageInfo.class, "userSfid");

    public static final Property<Long> formSfid = new Property<>(FormMessageInfo.class, "formSfid");

    /**
     * The Property is typed Boolean, but the column is INTEGER; the bind methods write 1 for true
     * and 0 for false.
     */
    public static final Property<Boolean> isUpload = new Property<>(FormMessageInfo.class, "isUpload");

    public static final Property<Long> upLoadTime = new Property<>(FormMessageInfo.class, "upLoadTime");

    public static final Property<String> c = new Property<>(FormMessageInfo.class, "c");

    public static final Property<Integer> d = new Property<>(FormMessageInfo.class, "d");

    public static final Property<String> de = new Property<>(FormMessageInfo.class, "de");

    public static final Property<Integer> f = new Property<>(FormMessageInfo.class, "f");

    public static final Property<String> strokePoint = new Property<>(FormMessageInfo.class, "strokePoint");

    public static final Property<Integer> page = new Property<>(FormMessageInfo.class, "page");

    public static final Property<String> pageAddress = new Property<>(FormMessageInfo.class, "pageAddress");

    public static final Property<Long> t = new Property<>(FormMessageInfo.class, "t");

    /**
     * msfid is the table's PRIMARY KEY (see getCreationQuery) and the only column used in the
     * WHERE clauses of exists, update and delete.
     */
    public static final Property<String> msfid = new Property<>(FormMessageInfo.class, "msfid");

    public static final Property<Integer> tn = new Property<>(FormMessageInfo.class, "tn");

    /**
     * getAllColumnProperties returns this same array, so every caller shares one instance; its
     * order matches the column order used in the SQL strings below.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{userSfid, formSfid, isUpload, upLoadTime, c, d, de, f, strokePoint, page, pageAddress, t, msfid, tn};

    public FormMessageInfo_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<FormMessageInfo> getModelClass() {
        return FormMessageInfo.class;
    }

    @Override
    public final FormMessageInfo newInstance() {
        return new FormMessageInfo();
    }

    @Override
    public final Property getProperty(String str) {
        // quoteIfNeeded wraps a bare name in backticks, so both "page" and "`page`" become
        // "`page`" and return the same Property; a name this table lacks falls through to default
        // and throws.
        switch (QueryBuilder.quoteIfNeeded(str)) {
            case "`userSfid`":
                return userSfid;
            case "`formSfid`":
                return formSfid;
            case "`isUpload`":
                return isUpload;
            case "`upLoadTime`":
                return upLoadTime;
            case "`c`":
                return c;
            case "`d`":
                return d;
            case "`de`":
                return de;
            case "`f`":
                return f;
            case "`strokePoint`":
                return strokePoint;
            case "`page`":
                return page;
            case "`pageAddress`":
                return pageAddress;
            case "`t`":
                return t;
            case "`msfid`":
                return msfid;
            case "`tn`":
                return tn;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, FormMessageInfo formMessageInfo) {
        // The keys are backtick-quoted to match the SQL text. String getters are put as they are,
        // so a null result is stored as NULL.
        contentValues.put("`userSfid`", Integer.valueOf(formMessageInfo.getUserSfid()));
        contentValues.put("`formSfid`", Long.valueOf(formMessageInfo.getFormSfid()));
        // The boolean goes in as Integer 1 or 0 because the column is INTEGER, which is the form
        // loadFromCursor reads back.
        contentValues.put("`isUpload`", Integer.valueOf(formMessageInfo.isUpload() ? 1 : 0));
        contentValues.put("`upLoadTime`", Long.valueOf(formMessageInfo.getUpLoadTime()));
        contentValues.put("`c`", formMessageInfo.getC());
        contentValues.put("`d`", Integer.valueOf(formMessageInfo.getD()));
        contentValues.put("`de`", formMessageInfo.getDe());
        contentValues.put("`f`", Integer.valueOf(formMessageInfo.getF()));
        contentValues.put("`strokePoint`", formMessageInfo.getStrokePoint());
        contentValues.put("`page`", Integer.valueOf(formMessageInfo.getPage()));
        contentValues.put("`pageAddress`", formMessageInfo.getPageAddress());
        contentValues.put("`t`", Long.valueOf(formMessageInfo.getT()));
        contentValues.put("`msfid`", formMessageInfo.getMsfid());
        contentValues.put("`tn`", Integer.valueOf(formMessageInfo.getTn()));
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, FormMessageInfo formMessageInfo, int i) {
        // i is the index just before the first placeholder. With i = 0, userSfid fills ? 1 and tn
        // fills ? 14, matching getCompiledStatementQuery's column list; a nonzero i shifts all 14
        // by the same amount.
        databaseStatement.bindLong(i + 1, formMessageInfo.getUserSfid());
        databaseStatement.bindLong(i + 2, formMessageInfo.getFormSfid());
        databaseStatement.bindLong(i + 3, formMessageInfo.isUpload() ? 1L : 0L);
        databaseStatement.bindLong(i + 4, formMessageInfo.getUpLoadTime());
        // bindStringOrNull binds SQL NULL when the getter returns null, instead of binding a
        // string.
        databaseStatement.bindStringOrNull(i + 5, formMessageInfo.getC());
        databaseStatement.bindLong(i + 6, formMessageInfo.getD());
        databaseStatement.bindStringOrNull(i + 7, formMessageInfo.getDe());
        databaseStatement.bindLong(i + 8, formMessageInfo.getF());
        databaseStatement.bindStringOrNull(i + 9, formMessageInfo.getStrokePoint());
        databaseStatement.bindLong(i + 10, formMessageInfo.getPage());
        databaseStatement.bindStringOrNull(i + 11, formMessageInfo.getPageAddress());
        databaseStatement.bindLong(i + 12, formMessageInfo.getT());
        databaseStatement.bindStringOrNull(i + 13, formMessageInfo.getMsfid());
        databaseStatement.bindLong(i + 14, formMessageInfo.getTn());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, FormMessageInfo formMessageInfo) {
        // Indices 1 to 14 follow the SET list of getUpdateStatementQuery, with no offset, unlike
        // the insert binder.
        databaseStatement.bindLong(1, formMessageInfo.getUserSfid());
        databaseStatement.bindLong(2, formMessageInfo.getFormSfid());
        databaseStatement.bindLong(3, formMessageInfo.isUpload() ? 1L : 0L);
        databaseStatement.bindLong(4, formMessageInfo.getUpLoadTime());
        databaseStatement.bindStringOrNull(5, formMessageInfo.getC());
        databaseStatement.bindLong(6, formMessageInfo.getD());
        databaseStatement.bindStringOrNull(7, formMessageInfo.getDe());
        databaseStatement.bindLong(8, formMessageInfo.getF());
        databaseStatement.bindStringOrNull(9, formMessageInfo.getStrokePoint());
        databaseStatement.bindLong(10, formMessageInfo.getPage());
        databaseStatement.bindStringOrNull(11, formMessageInfo.getPageAddress());
        databaseStatement.bindLong(12, formMessageInfo.getT());
        databaseStatement.bindStringOrNull(13, formMessageInfo.getMsfid());
        databaseStatement.bindLong(14, formMessageInfo.getTn());
        // Placeholder 15 is the WHERE msfid. Both 13 and 15 take the model's current msfid, so the
        // row is found by that key and an update never changes a row's msfid.
        databaseStatement.bindStringOrNull(15, formMessageInfo.getMsfid());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, FormMessageInfo formMessageInfo) {
        // Fills the single ? of getDeleteStatementQuery, so a delete removes only the row whose
        // msfid equals the model's.
        databaseStatement.bindStringOrNull(1, formMessageInfo.getMsfid());
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, FormMessageInfo formMessageInfo) {
        // The getXOrDefault calls look each column up by name and yield 0 (or null for strings)
        // when the column is absent or NULL. A cursor that lacks some columns therefore leaves
        // those fields at their defaults instead of throwing.
        formMessageInfo.setUserSfid(flowCursor.getIntOrDefault("userSfid"));
        formMessageInfo.setFormSfid(flowCursor.getLongOrDefault("formSfid"));
        // isUpload is read by hand. A missing column gives index -1, and both that case and a NULL
        // value map to false.
        int columnIndex = flowCursor.getColumnIndex("isUpload");
        if (columnIndex != -1 && !flowCursor.isNull(columnIndex)) {
            formMessageInfo.setUpload(flowCursor.getBoolean(columnIndex));
        } else {
            formMessageInfo.setUpload(false);
        }
        formMessageInfo.setUpLoadTime(flowCursor.getLongOrDefault("upLoadTime"));
        formMessageInfo.setC(flowCursor.getStringOrDefault("c"));
        formMessageInfo.setD(flowCursor.getIntOrDefault("d"));
        formMessageInfo.setDe(flowCursor.getStringOrDefault("de"));
        formMessageInfo.setF(flowCursor.getIntOrDefault("f"));
        formMessageInfo.setStrokePoint(flowCursor.getStringOrDefault("strokePoint"));
        formMessageInfo.setPage(flowCursor.getIntOrDefault("page"));
        formMessageInfo.setPageAddress(flowCursor.getStringOrDefault("pageAddress"));
        formMessageInfo.setT(flowCursor.getLongOrDefault("t"));
        formMessageInfo.setMsfid(flowCursor.getStringOrDefault("msfid"));
        formMessageInfo.setTn(flowCursor.getIntOrDefault("tn"));
    }

    @Override
    public final boolean exists(FormMessageInfo formMessageInfo, DatabaseWrapper databaseWrapper) {
        // Runs SELECT COUNT over the msfid clause and reports whether a row with this model's
        // msfid is already stored.
        return SQLite.selectCountOf().from(FormMessageInfo.class).where(getPrimaryConditionClause(formMessageInfo)).hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(FormMessageInfo formMessageInfo) {
        // The group holds a single condition because msfid alone identifies a row.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(msfid.eq(formMessageInfo.getMsfid()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `FormMessageInfo`(`userSfid`,`formSfid`,`isUpload`,`upLoadTime`,`c`,`d`,`de`,`f`,`strokePoint`,`page`,`pageAddress`,`t`,`msfid`,`tn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS leaves an already-created table untouched, so column changes made in this
        // string do not reach an existing database through this statement.
        return "CREATE TABLE IF NOT EXISTS `FormMessageInfo`(`userSfid` INTEGER, `formSfid` INTEGER, `isUpload` INTEGER, `upLoadTime` INTEGER, `c` TEXT, `d` INTEGER, `de` TEXT, `f` INTEGER, `strokePoint` TEXT, `page` INTEGER, `pageAddress` TEXT, `t` INTEGER, `msfid` TEXT, `tn` INTEGER, PRIMARY KEY(`msfid`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `FormMessageInfo` WHERE `msfid`=?";
    }

    @Override
    public final String getTableName() {
        // The name is returned already backtick-quoted, the same form used inside the SQL strings.
        return "`FormMessageInfo`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // There are 15 placeholders, 14 in the SET list and one in the WHERE clause, and
        // bindToUpdateStatement fills them in that order.
        return "UPDATE `FormMessageInfo` SET `userSfid`=?,`formSfid`=?,`isUpload`=?,`upLoadTime`=?,`c`=?,`d`=?,`de`=?,`f`=?,`strokePoint`=?,`page`=?,`pageAddress`=?,`t`=?,`msfid`=?,`tn`=? WHERE `msfid`=?";
    }
}
