/*
 * Maps FormOfflineMessageInfo objects to and from the SQLite table `FormOfflineMessageInfo`, which
 * has 11 columns and no userSfid, formSfid or upLoadTime. The Property fields, the CREATE, INSERT
 * and UPDATE SET column lists and the bind indices share one order that ends with tn and then
 * msfid. In FormMessageInfo_Table msfid comes before tn, so indices copied between the two
 * adapters must be checked again. loadFromCursor refills a model through its setters, and msfid
 * alone keys exists, update and delete.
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

public final class FormOfflineMessageInfo_Table extends ModelAdapter<FormOfflineMessageInfo> {
    /**
     * Typed Boolean, but the bind methods store it as INTEGER 1 or 0.
     */
    public static final Property<Boolean> isUpload = new Property<>(FormOfflineMessageInfo.class, "isUpload");

    public static final Property<String> c = new Property<>(FormOfflineMessageInfo.class, "c");

    public static final Property<Integer> d = new Property<>(FormOfflineMessageInfo.class, "d");

    public static final Property<String> de = new Property<>(FormOfflineMessageInfo.class, "de");

    public static final Property<Integer> f = new Property<>(FormOfflineMessageInfo.class, "f");

    public static final Property<String> strokePoint = new Property<>(FormOfflineMessageInfo.class, "strokePoint");

    public static final Property<Integer> page = new Property<>(FormOfflineMessageInfo.class, "page");

    public static final Property<String> pageAddress = new Property<>(FormOfflineMessageInfo.class, "pageAddress");

    public static final Property<Long> t = new Property<>(FormOfflineMessageInfo.class, "t");

    public static final Property<Integer> tn = new Property<>(FormOfflineMessageInfo.class, "tn");

    /**
     * The primary key column. It comes last here, so its placeholder is the final one in the
     * insert list.
     */
    public static final Property<String> msfid = new Property<>(FormOfflineMessageInfo.class, "msfid");

    /**
     * Shared through getAllColumnProperties. Its order matches the column order of the SQL
     * strings.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{isUpload, c, d, de, f, strokePoint, page, pageAddress, t, tn, msfid};

    public FormOfflineMessageInfo_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<FormOfflineMessageInfo> getModelClass() {
        return FormOfflineMessageInfo.class;
    }

    @Override
    public final FormOfflineMessageInfo newInstance() {
        return new FormOfflineMessageInfo();
    }

    @Override
    public final Property getProperty(String str) {
        // A bare name such as "tn" is backtick-quoted first and matches "`tn`". A column from the
        // other table, such as userSfid, is not listed and throws.
        switch (QueryBuilder.quoteIfNeeded(str)) {
            case "`isUpload`":
                return isUpload;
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
            case "`tn`":
                return tn;
            case "`msfid`":
                return msfid;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, FormOfflineMessageInfo formOfflineMessageInfo) {
        // true becomes 1 and false becomes 0 so the value fits the INTEGER column.
        contentValues.put("`isUpload`", Integer.valueOf(formOfflineMessageInfo.isUpload() ? 1 : 0));
        contentValues.put("`c`", formOfflineMessageInfo.getC());
        contentValues.put("`d`", Integer.valueOf(formOfflineMessageInfo.getD()));
        contentValues.put("`de`", formOfflineMessageInfo.getDe());
        contentValues.put("`f`", Integer.valueOf(formOfflineMessageInfo.getF()));
        contentValues.put("`strokePoint`", formOfflineMessageInfo.getStrokePoint());
        contentValues.put("`page`", Integer.valueOf(formOfflineMessageInfo.getPage()));
        contentValues.put("`pageAddress`", formOfflineMessageInfo.getPageAddress());
        contentValues.put("`t`", Long.valueOf(formOfflineMessageInfo.getT()));
        contentValues.put("`tn`", Integer.valueOf(formOfflineMessageInfo.getTn()));
        // A null msfid is put as NULL here.
        contentValues.put("`msfid`", formOfflineMessageInfo.getMsfid());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, FormOfflineMessageInfo formOfflineMessageInfo, int i) {
        // i is the offset before the first placeholder. With i = 0, isUpload fills ? 1.
        databaseStatement.bindLong(i + 1, formOfflineMessageInfo.isUpload() ? 1L : 0L);
        // bindStringOrNull binds NULL for a null string.
        databaseStatement.bindStringOrNull(i + 2, formOfflineMessageInfo.getC());
        databaseStatement.bindLong(i + 3, formOfflineMessageInfo.getD());
        databaseStatement.bindStringOrNull(i + 4, formOfflineMessageInfo.getDe());
        databaseStatement.bindLong(i + 5, formOfflineMessageInfo.getF());
        databaseStatement.bindStringOrNull(i + 6, formOfflineMessageInfo.getStrokePoint());
        databaseStatement.bindLong(i + 7, formOfflineMessageInfo.getPage());
        databaseStatement.bindStringOrNull(i + 8, formOfflineMessageInfo.getPageAddress());
        databaseStatement.bindLong(i + 9, formOfflineMessageInfo.getT());
        databaseStatement.bindLong(i + 10, formOfflineMessageInfo.getTn());
        // With i = 0, msfid fills ? 11, the last column of getCompiledStatementQuery.
        databaseStatement.bindStringOrNull(i + 11, formOfflineMessageInfo.getMsfid());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, FormOfflineMessageInfo formOfflineMessageInfo) {
        // Indices 1 to 11 follow the SET list of getUpdateStatementQuery.
        databaseStatement.bindLong(1, formOfflineMessageInfo.isUpload() ? 1L : 0L);
        databaseStatement.bindStringOrNull(2, formOfflineMessageInfo.getC());
        databaseStatement.bindLong(3, formOfflineMessageInfo.getD());
        databaseStatement.bindStringOrNull(4, formOfflineMessageInfo.getDe());
        databaseStatement.bindLong(5, formOfflineMessageInfo.getF());
        databaseStatement.bindStringOrNull(6, formOfflineMessageInfo.getStrokePoint());
        databaseStatement.bindLong(7, formOfflineMessageInfo.getPage());
        databaseStatement.bindStringOrNull(8, formOfflineMessageInfo.getPageAddress());
        databaseStatement.bindLong(9, formOfflineMessageInfo.getT());
        databaseStatement.bindLong(10, formOfflineMessageInfo.getTn());
        databaseStatement.bindStringOrNull(11, formOfflineMessageInfo.getMsfid());
        // ? 12 is the WHERE msfid. Because 11 and 12 both take the current msfid, the update
        // targets that row and leaves its key unchanged.
        databaseStatement.bindStringOrNull(12, formOfflineMessageInfo.getMsfid());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, FormOfflineMessageInfo formOfflineMessageInfo) {
        // Fills the only placeholder of getDeleteStatementQuery.
        databaseStatement.bindStringOrNull(1, formOfflineMessageInfo.getMsfid());
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, FormOfflineMessageInfo formOfflineMessageInfo) {
        // Index -1 means the cursor lacks the column. Both that case and a NULL value give false.
        int columnIndex = flowCursor.getColumnIndex("isUpload");
        if (columnIndex != -1 && !flowCursor.isNull(columnIndex)) {
            formOfflineMessageInfo.setUpload(flowCursor.getBoolean(columnIndex));
        } else {
            formOfflineMessageInfo.setUpload(false);
        }
        // These OrDefault reads yield 0 or null when a column is absent or NULL, so partial
        // projections load without errors.
        formOfflineMessageInfo.setC(flowCursor.getStringOrDefault("c"));
        formOfflineMessageInfo.setD(flowCursor.getIntOrDefault("d"));
        formOfflineMessageInfo.setDe(flowCursor.getStringOrDefault("de"));
        formOfflineMessageInfo.setF(flowCursor.getIntOrDefault("f"));
        formOfflineMessageInfo.setStrokePoint(flowCursor.getStringOrDefault("strokePoint"));
        formOfflineMessageInfo.setPage(flowCursor.getIntOrDefault("page"));
        formOfflineMessageInfo.setPageAddress(flowCursor.getStringOrDefault("pageAddress"));
        formOfflineMessageInfo.setT(flowCursor.getLongOrDefault("t"));
        formOfflineMessageInfo.setTn(flowCursor.getIntOrDefault("tn"));
        // msfid is read last, matching the table's column order.
        formOfflineMessageInfo.setMsfid(flowCursor.getStringOrDefault("msfid"));
    }

    @Override
    public final boolean exists(FormOfflineMessageInfo formOfflineMessageInfo, DatabaseWrapper databaseWrapper) {
        // True when a row whose msfid equals the model's is already stored.
        return SQLite.selectCountOf().from(FormOfflineMessageInfo.class).where(getPrimaryConditionClause(formOfflineMessageInfo)).hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(FormOfflineMessageInfo formOfflineMessageInfo) {
        OperatorGroup clause = OperatorGroup.clause();
        // msfid is the whole key, so one equality is enough.
        clause.and(msfid.eq(formOfflineMessageInfo.getMsfid()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Column and placeholder order must stay aligned with bindToInsertStatement.
        return "INSERT INTO `FormOfflineMessageInfo`(`isUpload`,`c`,`d`,`de`,`f`,`strokePoint`,`page`,`pageAddress`,`t`,`tn`,`msfid`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS keeps an existing table as it is, so schema edits here do not alter
        // installed databases through this statement.
        return "CREATE TABLE IF NOT EXISTS `FormOfflineMessageInfo`(`isUpload` INTEGER, `c` TEXT, `d` INTEGER, `de` TEXT, `f` INTEGER, `strokePoint` TEXT, `page` INTEGER, `pageAddress` TEXT, `t` INTEGER, `tn` INTEGER, `msfid` TEXT, PRIMARY KEY(`msfid`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `FormOfflineMessageInfo` WHERE `msfid`=?";
    }

    @Override
    public final String getTableName() {
        return "`FormOfflineMessageInfo`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Eleven SET placeholders plus one WHERE placeholder, filled by bindToUpdateStatement.
        return "UPDATE `FormOfflineMessageInfo` SET `isUpload`=?,`c`=?,`d`=?,`de`=?,`f`=?,`strokePoint`=?,`page`=?,`pageAddress`=?,`t`=?,`tn`=?,`msfid`=? WHERE `msfid`=?";
    }
}
