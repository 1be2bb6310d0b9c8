/*
 * Maps IndexBannerBean objects onto rows of the class_IndexBannerBean table in a Realm file. The
 * table has ten columns: seven nullable strings, two non-nullable ints and one non-nullable
 * boolean. The static methods createRealmObjectSchema, initTable and validateTable build or check
 * the schema and table. validateTable returns the column indices that each proxy instance later
 * reads through its columnInfo field. Each instance is bound to one row by
 * realm$injectObjectContext, and every accessor reaches that row through proxyState. The remaining
 * static methods move data between JSON, unmanaged objects and managed rows, sharing a per-call
 * cache map so an object seen twice maps to one row or one copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.cj.dropshipping.dataCore.bean.realm.IndexBannerBean;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass used for managed instances. It overrides the realmGet$ and realmSet$ accessors so reads
 * and writes go to the bound table row instead of Java fields. Equality and hashing depend on
 * Realm path, table name and row index, never on the field values.
 */
public class IndexBannerBeanRealmProxy extends IndexBannerBean
    implements RealmObjectProxy, IndexBannerBeanRealmProxyInterface {

    /**
     * Holds the table's column number for each of the ten fields, resolved by name, so accessors
     * and native writes can address columns by number. The numbers come from the actual table in
     * the file, so they are looked up rather than assumed to follow FIELD_NAMES order.
     */
    static final class IndexBannerBeanColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each of these ten longs is the column number of the field with the same name. They are
         * set in the constructor or by copyColumnInfoFrom, and accessors read them on every call.
         */
        public long webImgIndex;
        public long urlOrSkuIndex;
        public long appImgIndex;
        public long skipTypeIndex;
        public long numIndex;
        public long idIndex;
        public long isSkuOutIndex;
        public long pidIndex;
        public long localImagePathIndex;
        public long isShowIndex;

        /**
         * Resolves each field's column by name through getValidColumnIndex, passing the file path
         * and the class name along with the field name. Each resolved index goes both into its
         * typed field and into the name map, so the two views always carry the same numbers.
         */
        IndexBannerBeanColumnInfo(String path, Table table) {
            // Capacity 10 matches the ten put calls that follow, one per field.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(10);
            this.webImgIndex = getValidColumnIndex(path, table, "IndexBannerBean", "webImg");
            indicesMap.put("webImg", this.webImgIndex);
            this.urlOrSkuIndex = getValidColumnIndex(path, table, "IndexBannerBean", "urlOrSku");
            indicesMap.put("urlOrSku", this.urlOrSkuIndex);
            this.appImgIndex = getValidColumnIndex(path, table, "IndexBannerBean", "appImg");
            indicesMap.put("appImg", this.appImgIndex);
            this.skipTypeIndex = getValidColumnIndex(path, table, "IndexBannerBean", "skipType");
            indicesMap.put("skipType", this.skipTypeIndex);
            this.numIndex = getValidColumnIndex(path, table, "IndexBannerBean", "num");
            indicesMap.put("num", this.numIndex);
            this.idIndex = getValidColumnIndex(path, table, "IndexBannerBean", "id");
            indicesMap.put("id", this.idIndex);
            this.isSkuOutIndex = getValidColumnIndex(path, table, "IndexBannerBean", "isSkuOut");
            indicesMap.put("isSkuOut", this.isSkuOutIndex);
            this.pidIndex = getValidColumnIndex(path, table, "IndexBannerBean", "pid");
            indicesMap.put("pid", this.pidIndex);
            this.localImagePathIndex = getValidColumnIndex(path, table, "IndexBannerBean", "localImagePath");
            indicesMap.put("localImagePath", this.localImagePathIndex);
            this.isShowIndex = getValidColumnIndex(path, table, "IndexBannerBean", "isShow");
            indicesMap.put("isShow", this.isShowIndex);

            // The map is handed over only after all ten pairs are filled, so the registered map
            // never holds a partial set.
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast means other must be an IndexBannerBeanColumnInfo. Any other ColumnInfo
            // subclass throws ClassCastException here, before any index on this object has
            // changed.
            final IndexBannerBeanColumnInfo otherInfo = (IndexBannerBeanColumnInfo) other;
            this.webImgIndex = otherInfo.webImgIndex;
            this.urlOrSkuIndex = otherInfo.urlOrSkuIndex;
            this.appImgIndex = otherInfo.appImgIndex;
            this.skipTypeIndex = otherInfo.skipTypeIndex;
            this.numIndex = otherInfo.numIndex;
            this.idIndex = otherInfo.idIndex;
            this.isSkuOutIndex = otherInfo.isSkuOutIndex;
            this.pidIndex = otherInfo.pidIndex;
            this.localImagePathIndex = otherInfo.localImagePathIndex;
            this.isShowIndex = otherInfo.isShowIndex;

            // Takes the other object's name map as well, so after the call both the typed fields
            // and the map agree with otherInfo.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final IndexBannerBeanColumnInfo clone() {
            // Delegates to the superclass clone and narrows the result to this type, so callers
            // get the typed index fields without a cast of their own.
            return (IndexBannerBeanColumnInfo) super.clone();
        }

    }
    /**
     * Column indices for this instance's table, taken from the object context in
     * realm$injectObjectContext and used by every accessor.
     */
    private IndexBannerBeanColumnInfo columnInfo;
    /**
     * Binds this object to its Realm and row. It stays null until realm$injectObjectContext runs,
     * and the accessors dereference it without a null check.
     */
    private ProxyState<IndexBannerBean> proxyState;
    private static final List<String> FIELD_NAMES;
    static {
        // Names are added in the same order as the columns created by initTable and the properties
        // in createRealmObjectSchema.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("webImg");
        fieldNames.add("urlOrSku");
        fieldNames.add("appImg");
        fieldNames.add("skipType");
        fieldNames.add("num");
        fieldNames.add("id");
        fieldNames.add("isSkuOut");
        fieldNames.add("pid");
        fieldNames.add("localImagePath");
        fieldNames.add("isShow");
        // Wrapping makes the shared list read-only: add or remove through getFieldNames throws
        // UnsupportedOperationException instead of changing every caller's view.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body dereferences proxyState without a check, so it relies on realm$injectObjectContext
     * having set proxyState already. Marking construction finished switches every setter from the
     * default-value path to the normal write path. Field initializer assignments before this point
     * go through the first path.
     */
    IndexBannerBeanRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, default-value flag and excluded fields held in the
     * shared context. Only the first call does anything.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns early once bound, so a second call never replaces the row or realm this object
        // already points at.
        if (this.proxyState != null) {
            return;
        }
        // Everything this proxy binds to comes from BaseRealm.objectContext, so the context's
        // contents at this moment decide the realm, row, default-value flag and excluded fields.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context currently holds this class's column info. A context
        // prepared for another model class would fail here.
        this.columnInfo = (IndexBannerBeanColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<IndexBannerBean>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The setters read this flag only while construction is still under way, to decide whether
        // initializer values reach the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validates the Realm before touching the row. A null stored in the nullable webImg column
     * comes back as Java null.
     */
    @SuppressWarnings("cast")
    public String realmGet$webImg() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.webImgIndex);
    }

    /**
     * Two paths. While the object is under construction, values come from field initializers: they
     * are dropped when defaults are not accepted, or else written through the Table with a
     * trailing true flag. After construction the Realm is validated and the row is updated
     * directly. Null clears the column, which initTable creates as nullable.
     */
    public void realmSet$webImg(String value) {
        if (proxyState.isUnderConstruction()) {
            // With defaults off, initializer values are ignored, so the row keeps whatever the
            // creating call writes afterwards.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the table with the row's index, not
            // through the row's own setters.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.webImgIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.webImgIndex, row.getIndex(), value, true);
            }
            return;
        }
        // From here on the object is fully built, so this is an ordinary write that needs a usable
        // Realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.webImgIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.webImgIndex, value);
        }
    }

    /**
     * Reads the nullable urlOrSku string after the same Realm validity check; an empty column
     * gives null.
     */
    @SuppressWarnings("cast")
    public String realmGet$urlOrSku() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.urlOrSkuIndex);
    }

    /**
     * Same two-path logic as realmSet$webImg, applied to urlOrSkuIndex. Null is stored as a real
     * null, not an empty string.
     */
    public void realmSet$urlOrSku(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlOrSkuIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.urlOrSkuIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlOrSkuIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.urlOrSkuIndex, value);
        }
    }

    /**
     * Reads the nullable appImg column. Nothing is cached on the Java side, so each call reads the
     * row again.
     */
    @SuppressWarnings("cast")
    public String realmGet$appImg() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.appImgIndex);
    }

    /**
     * Same construction-time and normal-write handling as the other string setters, on
     * appImgIndex. While under construction with defaults off, the call has no effect at all.
     */
    public void realmSet$appImg(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.appImgIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.appImgIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appImgIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.appImgIndex, value);
        }
    }

    /**
     * The column stores a long, and the cast keeps only the low 32 bits. That is lossless for
     * values written through the int setter, but a value such as 4294967297L written some other
     * way would read back as 1.
     */
    public int realmGet$skipType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.skipTypeIndex);
    }

    /**
     * There is no null branch, since an int cannot be null and the column is non-nullable. The int
     * widens to long for setLong, so a value like -5 is stored as -5L.
     */
    public void realmSet$skipType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The default-value path writes through the table, with the trailing true flag, just
            // as the string setters do.
            row.getTable().setLong(columnInfo.skipTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.skipTypeIndex, value);
    }

    /**
     * Same narrowing as realmGet$skipType. For example, a stored -1L reads back as -1 because its
     * low 32 bits are all ones.
     */
    public int realmGet$num() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.numIndex);
    }

    /**
     * Writes num as a long on both paths. A construction-time call with defaults off leaves the
     * column as the creating call sets it.
     */
    public void realmSet$num(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.numIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.numIndex, value);
    }

    /**
     * Reads id as a nullable string. validateTable rejects any table with a primary key, so this
     * column is an ordinary field that may hold duplicates or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * Same two-path string logic, on idIndex. Nothing here checks uniqueness, so two rows can
     * receive the same id.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.idIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.idIndex, value);
        }
    }

    /**
     * isSkuOut is stored and returned as a nullable string, exactly as written, with no conversion
     * to another type.
     */
    @SuppressWarnings("cast")
    public String realmGet$isSkuOut() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.isSkuOutIndex);
    }

    /**
     * Same construction-time and normal-write handling as the other string setters, on
     * isSkuOutIndex. Null clears the column.
     */
    public void realmSet$isSkuOut(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isSkuOutIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.isSkuOutIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isSkuOutIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.isSkuOutIndex, value);
        }
    }

    /**
     * Reads the nullable pid string column after validating the Realm.
     */
    @SuppressWarnings("cast")
    public String realmGet$pid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pidIndex);
    }

    /**
     * Same two-path string logic, on pidIndex. After construction, a closed or unusable Realm
     * fails in checkIfValid before the row is touched.
     */
    public void realmSet$pid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.pidIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pidIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pidIndex, value);
        }
    }

    /**
     * Reads the nullable localImagePath column; the stored text is returned as written.
     */
    @SuppressWarnings("cast")
    public String realmGet$localImagePath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.localImagePathIndex);
    }

    /**
     * Same two-path string logic, on localImagePathIndex. Null is accepted on both paths because
     * the column is nullable.
     */
    public void realmSet$localImagePath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.localImagePathIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.localImagePathIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.localImagePathIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.localImagePathIndex, value);
        }
    }

    /**
     * The column is non-nullable, so this always yields true or false. The cast is a no-op on the
     * boolean result.
     */
    public boolean realmGet$isShow() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isShowIndex);
    }

    /**
     * No null branch, since a primitive boolean cannot be null. On both paths the value is written
     * as is.
     */
    public void realmSet$isShow(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isShowIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isShowIndex, value);
    }

    /**
     * If the schema already has an IndexBannerBean entry, that entry is returned without its
     * properties being checked. Otherwise ten properties are added in FIELD_NAMES order. The last
     * Property flag is true only for skipType, num and isShow, the three primitive fields,
     * matching the non-nullable columns that initTable creates; the two flags before it are false
     * for every field.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("IndexBannerBean")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("IndexBannerBean");
            realmObjectSchema.add(new Property("webImg", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("urlOrSku", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("appImg", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("skipType", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("num", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("id", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("isSkuOut", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("pid", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("localImagePath", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("isShow", RealmFieldType.BOOLEAN, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("IndexBannerBean");
    }

    /**
     * Creates the table only when it is absent, adding columns in FIELD_NAMES order. The trailing
     * argument gives nullability: true for the seven strings, false for the two ints and the
     * boolean. An existing table is returned untouched, so any mismatch in its columns is left for
     * validateTable to report.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_IndexBannerBean")) {
            Table table = sharedRealm.getTable("class_IndexBannerBean");
            table.addColumn(RealmFieldType.STRING, "webImg", true);
            table.addColumn(RealmFieldType.STRING, "urlOrSku", true);
            table.addColumn(RealmFieldType.STRING, "appImg", true);
            table.addColumn(RealmFieldType.INTEGER, "skipType", false);
            table.addColumn(RealmFieldType.INTEGER, "num", false);
            table.addColumn(RealmFieldType.STRING, "id", true);
            table.addColumn(RealmFieldType.STRING, "isSkuOut", true);
            table.addColumn(RealmFieldType.STRING, "pid", true);
            table.addColumn(RealmFieldType.STRING, "localImagePath", true);
            table.addColumn(RealmFieldType.BOOLEAN, "isShow", false);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_IndexBannerBean");
    }

    /**
     * Checks an existing table against the ten fields and throws RealmMigrationNeededException on
     * the first mismatch. On success it returns the column info the proxies use. Checks run in a
     * fixed order: table exists, column count, no primary key, then for each field its presence,
     * type and nullability.
     */
    public static IndexBannerBeanColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_IndexBannerBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'IndexBannerBean' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_IndexBannerBean");
        // Examples: 9 columns throws at once, 12 columns logs at debug level and continues only
        // when allowExtraColumns is true, and exactly 10 skips the whole block.
        final long columnCount = table.getColumnCount();
        if (columnCount != 10) {
            if (columnCount < 10) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 10 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 10 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 10 but was " + columnCount);
            }
        }
        // Types are collected by name for every column, extra ones included, so the later lookups
        // do not depend on column position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved here because the nullability checks below address columns by index
        // rather than by name.
        final IndexBannerBeanColumnInfo columnInfo = new IndexBannerBeanColumnInfo(sharedRealm.getPath(), table);

        // A table with any primary key is rejected, and the message names the key column.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Per-field pattern: a missing name is checked first, then the type, then nullability. For
        // string fields the column must be nullable.
        if (!columnTypes.containsKey("webImg")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'webImg' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("webImg") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'webImg' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.webImgIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'webImg' is required. Either set @Required to field 'webImg' or migrate using RealmObjectSchema.setNullable().");
        }
        // urlOrSku follows the string pattern: it must exist, be STRING and be nullable.
        if (!columnTypes.containsKey("urlOrSku")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'urlOrSku' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("urlOrSku") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'urlOrSku' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.urlOrSkuIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'urlOrSku' is required. Either set @Required to field 'urlOrSku' or migrate using RealmObjectSchema.setNullable().");
        }
        // appImg is checked the same way as the other strings.
        if (!columnTypes.containsKey("appImg")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'appImg' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("appImg") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'appImg' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.appImgIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'appImg' is required. Either set @Required to field 'appImg' or migrate using RealmObjectSchema.setNullable().");
        }
        // skipType must exist and be INTEGER before its nullability is tested.
        if (!columnTypes.containsKey("skipType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'skipType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("skipType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'skipType' in existing Realm file.");
        }
        // Primitive fields take the opposite test. A nullable column is rejected because the int
        // field has no way to hold null.
        if (table.isColumnNullable(columnInfo.skipTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'skipType' does support null values in the existing Realm file. Use corresponding boxed type for field 'skipType' or migrate using RealmObjectSchema.setNullable().");
        }
        // num is checked like skipType: present, INTEGER and non-nullable.
        if (!columnTypes.containsKey("num")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'num' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("num") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'num' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.numIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'num' does support null values in the existing Realm file. Use corresponding boxed type for field 'num' or migrate using RealmObjectSchema.setNullable().");
        }
        // id is an ordinary nullable string here; the primary-key check above already ruled out
        // its use as a key.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'id' is required. Either set @Required to field 'id' or migrate using RealmObjectSchema.setNullable().");
        }
        // isSkuOut must be a nullable STRING column, matching the String accessors above.
        if (!columnTypes.containsKey("isSkuOut")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isSkuOut' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isSkuOut") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'isSkuOut' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.isSkuOutIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isSkuOut' is required. Either set @Required to field 'isSkuOut' or migrate using RealmObjectSchema.setNullable().");
        }
        // pid goes through the same three string checks.
        if (!columnTypes.containsKey("pid")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'pid' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pidIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pid' is required. Either set @Required to field 'pid' or migrate using RealmObjectSchema.setNullable().");
        }
        // localImagePath goes through the same three string checks.
        if (!columnTypes.containsKey("localImagePath")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'localImagePath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("localImagePath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'localImagePath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.localImagePathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'localImagePath' is required. Either set @Required to field 'localImagePath' or migrate using RealmObjectSchema.setNullable().");
        }
        // isShow must exist, be BOOLEAN and be non-nullable, the last of the ten fields checked.
        if (!columnTypes.containsKey("isShow")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isShow' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isShow") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isShow' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isShowIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isShow' does support null values in the existing Realm file. Use corresponding boxed type for field 'isShow' or migrate using RealmObjectSchema.setNullable().");
        }
        // All ten fields passed, so the indices resolved above are returned for the accessors to
        // use.
        return columnInfo;
    }

    /**
     * Matches the literal used by initTable and validateTable, so a rename has to change all
     * three.
     */
    public static String getTableName() {
        return "class_IndexBannerBean";
    }

    /**
     * Returns the shared read-only list itself, not a copy; callers can iterate it but not change
     * it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed object with default values accepted and no excluded fields, then
     * copies over each key that json contains. Absent keys keep their defaults. JSON null clears
     * the string fields, while JSON null for skipType, num or isShow throws
     * IllegalArgumentException. Keys not named here are ignored.
     */
    @SuppressWarnings("cast")
    public static IndexBannerBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty list means no field is excluded from the new object.
        final List<String> excludeFields = Collections.emptyList();
        // true lets initializer values into the row, so keys missing from json leave each field at
        // its initializer value.
        IndexBannerBean obj = realm.createObjectInternal(IndexBannerBean.class, true, excludeFields);
        // has and isNull are tested separately, so a missing key leaves the field alone while an
        // explicit null clears it.
        if (json.has("webImg")) {
            if (json.isNull("webImg")) {
                ((IndexBannerBeanRealmProxyInterface) obj).realmSet$webImg(null);
            } else {
                ((IndexBannerBeanRealmProxyInterface) obj).realmSet$webImg((String) json.getString("webImg"));
            }
        }
        if (json.has("urlOrSku")) {
            if (json.isNull("urlOrSku")) {
                ((IndexBannerBeanRealmProxyInterface) obj).realmSet$urlOrSku(null);
            } else {
                ((IndexBannerBeanRealmProxyInterface) obj).realmSet$urlOrSku((String) json.getString("urlOrSku"));
            }
        }
        if (json.has("appImg")) {
            if (json.isNull("appImg")) {
                ((IndexBannerBeanRealmProxyInterface) obj).realmSet$appImg(null);
            } else {
                ((IndexBannerBeanRealmProxyInterface) obj).realmSet$appImg((String) json.getString("appImg"));
            }
        }
        // The int columns cannot store null, so JSON null is refused. The throw happens after
        // earlier keys have already been written to obj.
        if (json.has("skipType")) {
            if (json.isNull("skipType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'skipType' to null.");
            } else {
                ((IndexBannerBeanRealmProxyInterface) obj).realmSet$skipType((int) json.getInt("skipType"));
            }
        }
        // Same rule as skipType. For example, {"num": 3} sets 3, while {"num": null} throws.
        if (json.has("num")) {
            if (json.isNull("num")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'num' to null.");
            } else {
                ((IndexBannerBeanRealmProxyInterface) obj).realmSet$num((int) json.getInt("num"));
            }
        }
        // Example: {"id": null} writes null into the nullable column; {"id": "7"} writes the
        // string "7".
        if (json.has("id")) {
            if (json.isNull("id")) {
                ((IndexBannerBeanRealmProxyInterface) obj).realmSet$id(null);
            } else {
                ((IndexBannerBeanRealmProxyInterface) obj).realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("isSkuOut")) {
            if (json.isNull("isSkuOut")) {
                ((IndexBannerBeanRealmProxyInterface) obj).realmSet$isSkuOut(null);
            } else {
                ((IndexBannerBeanRealmProxyInterface) obj).realmSet$isSkuOut((String) json.getString("isSkuOut"));
            }
        }
        if (json.has("pid")) {
            if (json.isNull("pid")) {
                ((IndexBannerBeanRealmProxyInterface) obj).realmSet$pid(null);
            } else {
                ((IndexBannerBeanRealmProxyInterface) obj).realmSet$pid((String) json.getString("pid"));
            }
        }
        if (json.has("localImagePath")) {
            if (json.isNull("localImagePath")) {
                ((IndexBannerBeanRealmProxyInterface) obj).realmSet$localImagePath(null);
            } else {
                ((IndexBannerBeanRealmProxyInterface) obj).realmSet$localImagePath((String) json.getString("localImagePath"));
            }
        }
        // The boolean column cannot store null, so an explicit JSON null throws here as well.
        if (json.has("isShow")) {
            if (json.isNull("isShow")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isShow' to null.");
            } else {
                ((IndexBannerBeanRealmProxyInterface) obj).realmSet$isShow((boolean) json.getBoolean("isShow"));
            }
        }
        // Returns the managed object created at the start, now carrying the values from json.
        return obj;
    }

    /**
     * Reads one JSON object into a new, not yet managed IndexBannerBean, then stores it with
     * copyToRealm. The values are collected first and reach the Realm in one step at the end.
     * Unknown names are skipped, and a JSON null for skipType, num or isShow throws after its
     * token is consumed. TargetApi(11) marks that JsonReader needs that API level.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static IndexBannerBean createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Not yet managed: nothing collected below reaches the Realm until copyToRealm runs on the
        // last line.
        IndexBannerBean obj = new IndexBannerBean();
        reader.beginObject();
        // Keys may arrive in any order; each one is matched by exact, case-sensitive name.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("webImg")) {
                // The null token must be consumed with skipValue, or the next nextName call would
                // find a value where it expects a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IndexBannerBeanRealmProxyInterface) obj).realmSet$webImg(null);
                } else {
                    ((IndexBannerBeanRealmProxyInterface) obj).realmSet$webImg((String) reader.nextString());
                }
            } else if (name.equals("urlOrSku")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IndexBannerBeanRealmProxyInterface) obj).realmSet$urlOrSku(null);
                } else {
                    ((IndexBannerBeanRealmProxyInterface) obj).realmSet$urlOrSku((String) reader.nextString());
                }
            } else if (name.equals("appImg")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IndexBannerBeanRealmProxyInterface) obj).realmSet$appImg(null);
                } else {
                    ((IndexBannerBeanRealmProxyInterface) obj).realmSet$appImg((String) reader.nextString());
                }
            } else if (name.equals("skipType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before throwing, so the reader sits just past it
                    // when the exception leaves this method.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'skipType' to null.");
                } else {
                    ((IndexBannerBeanRealmProxyInterface) obj).realmSet$skipType((int) reader.nextInt());
                }
            } else if (name.equals("num")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'num' to null.");
                } else {
                    ((IndexBannerBeanRealmProxyInterface) obj).realmSet$num((int) reader.nextInt());
                }
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IndexBannerBeanRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((IndexBannerBeanRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                }
            } else if (name.equals("isSkuOut")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IndexBannerBeanRealmProxyInterface) obj).realmSet$isSkuOut(null);
                } else {
                    ((IndexBannerBeanRealmProxyInterface) obj).realmSet$isSkuOut((String) reader.nextString());
                }
            } else if (name.equals("pid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IndexBannerBeanRealmProxyInterface) obj).realmSet$pid(null);
                } else {
                    ((IndexBannerBeanRealmProxyInterface) obj).realmSet$pid((String) reader.nextString());
                }
            } else if (name.equals("localImagePath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IndexBannerBeanRealmProxyInterface) obj).realmSet$localImagePath(null);
                } else {
                    ((IndexBannerBeanRealmProxyInterface) obj).realmSet$localImagePath((String) reader.nextString());
                }
            } else if (name.equals("isShow")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isShow' to null.");
                } else {
                    ((IndexBannerBeanRealmProxyInterface) obj).realmSet$isShow((boolean) reader.nextBoolean());
                }
            } else {
                // The value of any other key is consumed whole, including nested objects or
                // arrays, so the loop stays in step with the stream.
                reader.skipValue();
            }
        }
        // The loop ends only when hasNext is false, so every name has been read by the time
        // endObject runs.
        reader.endObject();
        // Returns the managed copy made by copyToRealm, not the local obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Resolves object to a managed object of realm. It rejects an object managed on another
     * thread, returns one already managed by the same file unchanged, and returns a copy already
     * made in this pass from cache. Anything else goes to copy.
     */
    public static IndexBannerBean copyOrUpdate(Realm realm, IndexBannerBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Compares the thread ids of the two Realm instances. An unmanaged object has a null
        // realm, so it passes both this check and the next one.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The same file path means the object is already stored there; returning it avoids
        // creating a duplicate row.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // If cache already maps this object, for example because it was copied earlier in the same
        // call tree, that managed copy is reused instead of making a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (IndexBannerBean) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row and copies every field from newObject through the accessors.
     * Passing false means constructor initializer values are not written, since each field is set
     * explicitly right afterwards.
     */
    public static IndexBannerBean copy(Realm realm, IndexBannerBean newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (IndexBannerBean) cachedRealmObject;
        } else {
            IndexBannerBean realmObject = realm.createObjectInternal(IndexBannerBean.class, false, Collections.<String>emptyList());
            // The entry is added before the field copies, so any later lookup of newObject in the
            // same cache finds this row instead of making another.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((IndexBannerBeanRealmProxyInterface) realmObject).realmSet$webImg(((IndexBannerBeanRealmProxyInterface) newObject).realmGet$webImg());
            ((IndexBannerBeanRealmProxyInterface) realmObject).realmSet$urlOrSku(((IndexBannerBeanRealmProxyInterface) newObject).realmGet$urlOrSku());
            ((IndexBannerBeanRealmProxyInterface) realmObject).realmSet$appImg(((IndexBannerBeanRealmProxyInterface) newObject).realmGet$appImg());
            ((IndexBannerBeanRealmProxyInterface) realmObject).realmSet$skipType(((IndexBannerBeanRealmProxyInterface) newObject).realmGet$skipType());
            ((IndexBannerBeanRealmProxyInterface) realmObject).realmSet$num(((IndexBannerBeanRealmProxyInterface) newObject).realmGet$num());
            ((IndexBannerBeanRealmProxyInterface) realmObject).realmSet$id(((IndexBannerBeanRealmProxyInterface) newObject).realmGet$id());
            ((IndexBannerBeanRealmProxyInterface) realmObject).realmSet$isSkuOut(((IndexBannerBeanRealmProxyInterface) newObject).realmGet$isSkuOut());
            ((IndexBannerBeanRealmProxyInterface) realmObject).realmSet$pid(((IndexBannerBeanRealmProxyInterface) newObject).realmGet$pid());
            ((IndexBannerBeanRealmProxyInterface) realmObject).realmSet$localImagePath(((IndexBannerBeanRealmProxyInterface) newObject).realmGet$localImagePath());
            ((IndexBannerBeanRealmProxyInterface) realmObject).realmSet$isShow(((IndexBannerBeanRealmProxyInterface) newObject).realmGet$isShow());
            // The returned object is managed; newObject itself stays unmanaged and unchanged.
            return realmObject;
        }
    }

    /**
     * Writes object to a new row through native table calls, without creating a proxy, and returns
     * the row index. An object already managed by the same file is not copied; its own row index
     * is returned. Null strings are skipped, so those columns keep what nativeAddEmptyRow left
     * there, while the ints and the boolean are always written.
     */
    public static long insert(Realm realm, IndexBannerBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(IndexBannerBean.class);
        // The native pointer is fetched once and reused for each write below.
        long tableNativePtr = table.getNativeTablePointer();
        IndexBannerBeanColumnInfo columnInfo = (IndexBannerBeanColumnInfo) realm.schema.getColumnInfo(IndexBannerBean.class);
        // Adds exactly one row, whose index is recorded in cache before the fields are written.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$webImg = ((IndexBannerBeanRealmProxyInterface) object).realmGet$webImg();
        // Only non-null strings are written; a null leaves the new row's column untouched.
        if (realmGet$webImg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.webImgIndex, rowIndex, realmGet$webImg, false);
        }
        String realmGet$urlOrSku = ((IndexBannerBeanRealmProxyInterface) object).realmGet$urlOrSku();
        if (realmGet$urlOrSku != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlOrSkuIndex, rowIndex, realmGet$urlOrSku, false);
        }
        String realmGet$appImg = ((IndexBannerBeanRealmProxyInterface) object).realmGet$appImg();
        if (realmGet$appImg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appImgIndex, rowIndex, realmGet$appImg, false);
        }
        // Primitive fields are written every time, so a zero or false on the object is stored
        // explicitly.
        Table.nativeSetLong(tableNativePtr, columnInfo.skipTypeIndex, rowIndex, ((IndexBannerBeanRealmProxyInterface) object).realmGet$skipType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.numIndex, rowIndex, ((IndexBannerBeanRealmProxyInterface) object).realmGet$num(), false);
        String realmGet$id = ((IndexBannerBeanRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        }
        String realmGet$isSkuOut = ((IndexBannerBeanRealmProxyInterface) object).realmGet$isSkuOut();
        if (realmGet$isSkuOut != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isSkuOutIndex, rowIndex, realmGet$isSkuOut, false);
        }
        String realmGet$pid = ((IndexBannerBeanRealmProxyInterface) object).realmGet$pid();
        if (realmGet$pid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pidIndex, rowIndex, realmGet$pid, false);
        }
        String realmGet$localImagePath = ((IndexBannerBeanRealmProxyInterface) object).realmGet$localImagePath();
        if (realmGet$localImagePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localImagePathIndex, rowIndex, realmGet$localImagePath, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isShowIndex, rowIndex, ((IndexBannerBeanRealmProxyInterface) object).realmGet$isShow(), false);
        return rowIndex;
    }

    /**
     * Same per-object writing as the single insert, but looping over objects with the table,
     * pointer and column info fetched once. Objects already in cache are skipped, so an object
     * appearing twice in the iterator gets one row. Objects already managed by this file are
     * recorded with their own index and are not copied.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(IndexBannerBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        IndexBannerBeanColumnInfo columnInfo = (IndexBannerBeanColumnInfo) realm.schema.getColumnInfo(IndexBannerBean.class);
        // The cast inside the loop means each element must be an IndexBannerBean, or
        // ClassCastException stops the loop partway.
        IndexBannerBean object = null;
        while (objects.hasNext()) {
            object = (IndexBannerBean) objects.next();
            // Example: the iterator yields a, b, a. Rows are added for a and b only, and cache
            // ends as {a: first row, b: second row}.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // The existing row index is cached, so later entries referring to this object
                    // resolve without writing anything.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$webImg = ((IndexBannerBeanRealmProxyInterface) object).realmGet$webImg();
                if (realmGet$webImg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.webImgIndex, rowIndex, realmGet$webImg, false);
                }
                String realmGet$urlOrSku = ((IndexBannerBeanRealmProxyInterface) object).realmGet$urlOrSku();
                if (realmGet$urlOrSku != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlOrSkuIndex, rowIndex, realmGet$urlOrSku, false);
                }
                String realmGet$appImg = ((IndexBannerBeanRealmProxyInterface) object).realmGet$appImg();
                if (realmGet$appImg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appImgIndex, rowIndex, realmGet$appImg, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.skipTypeIndex, rowIndex, ((IndexBannerBeanRealmProxyInterface) object).realmGet$skipType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.numIndex, rowIndex, ((IndexBannerBeanRealmProxyInterface) object).realmGet$num(), false);
                String realmGet$id = ((IndexBannerBeanRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                }
                String realmGet$isSkuOut = ((IndexBannerBeanRealmProxyInterface) object).realmGet$isSkuOut();
                if (realmGet$isSkuOut != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isSkuOutIndex, rowIndex, realmGet$isSkuOut, false);
                }
                String realmGet$pid = ((IndexBannerBeanRealmProxyInterface) object).realmGet$pid();
                if (realmGet$pid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pidIndex, rowIndex, realmGet$pid, false);
                }
                String realmGet$localImagePath = ((IndexBannerBeanRealmProxyInterface) object).realmGet$localImagePath();
                if (realmGet$localImagePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localImagePathIndex, rowIndex, realmGet$localImagePath, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isShowIndex, rowIndex, ((IndexBannerBeanRealmProxyInterface) object).realmGet$isShow(), false);
            }
        }
    }

    /**
     * Differs from insert only in how nulls are handled: a null string is written as an explicit
     * null with nativeSetNull instead of being skipped. Each call still adds a new row, since the
     * table has no primary key to look an existing row up by.
     */
    public static long insertOrUpdate(Realm realm, IndexBannerBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(IndexBannerBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        IndexBannerBeanColumnInfo columnInfo = (IndexBannerBeanColumnInfo) realm.schema.getColumnInfo(IndexBannerBean.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$webImg = ((IndexBannerBeanRealmProxyInterface) object).realmGet$webImg();
        if (realmGet$webImg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.webImgIndex, rowIndex, realmGet$webImg, false);
        } else {
            // Writing null explicitly means the column ends as null whatever the new row started
            // with.
            Table.nativeSetNull(tableNativePtr, columnInfo.webImgIndex, rowIndex, false);
        }
        String realmGet$urlOrSku = ((IndexBannerBeanRealmProxyInterface) object).realmGet$urlOrSku();
        if (realmGet$urlOrSku != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlOrSkuIndex, rowIndex, realmGet$urlOrSku, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlOrSkuIndex, rowIndex, false);
        }
        String realmGet$appImg = ((IndexBannerBeanRealmProxyInterface) object).realmGet$appImg();
        if (realmGet$appImg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appImgIndex, rowIndex, realmGet$appImg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appImgIndex, rowIndex, false);
        }
        // The int fields are written unconditionally, exactly as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.skipTypeIndex, rowIndex, ((IndexBannerBeanRealmProxyInterface) object).realmGet$skipType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.numIndex, rowIndex, ((IndexBannerBeanRealmProxyInterface) object).realmGet$num(), false);
        String realmGet$id = ((IndexBannerBeanRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String realmGet$isSkuOut = ((IndexBannerBeanRealmProxyInterface) object).realmGet$isSkuOut();
        if (realmGet$isSkuOut != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isSkuOutIndex, rowIndex, realmGet$isSkuOut, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isSkuOutIndex, rowIndex, false);
        }
        String realmGet$pid = ((IndexBannerBeanRealmProxyInterface) object).realmGet$pid();
        if (realmGet$pid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pidIndex, rowIndex, realmGet$pid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pidIndex, rowIndex, false);
        }
        String realmGet$localImagePath = ((IndexBannerBeanRealmProxyInterface) object).realmGet$localImagePath();
        if (realmGet$localImagePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localImagePathIndex, rowIndex, realmGet$localImagePath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localImagePathIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isShowIndex, rowIndex, ((IndexBannerBeanRealmProxyInterface) object).realmGet$isShow(), false);
        return rowIndex;
    }

    /**
     * Loop form of the single insertOrUpdate, with the same skip rules as the bulk insert: cached
     * objects are skipped, and objects already managed by this file are recorded by their own row
     * index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(IndexBannerBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        IndexBannerBeanColumnInfo columnInfo = (IndexBannerBeanColumnInfo) realm.schema.getColumnInfo(IndexBannerBean.class);
        IndexBannerBean object = null;
        while (objects.hasNext()) {
            object = (IndexBannerBean) objects.next();
            // An object appearing twice in the iterator is written once; its second appearance
            // finds the cache entry.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$webImg = ((IndexBannerBeanRealmProxyInterface) object).realmGet$webImg();
                if (realmGet$webImg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.webImgIndex, rowIndex, realmGet$webImg, false);
                } else {
                    // Same explicit-null write as in the single insertOrUpdate, so null strings
                    // never keep an earlier value.
                    Table.nativeSetNull(tableNativePtr, columnInfo.webImgIndex, rowIndex, false);
                }
                String realmGet$urlOrSku = ((IndexBannerBeanRealmProxyInterface) object).realmGet$urlOrSku();
                if (realmGet$urlOrSku != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlOrSkuIndex, rowIndex, realmGet$urlOrSku, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlOrSkuIndex, rowIndex, false);
                }
                String realmGet$appImg = ((IndexBannerBeanRealmProxyInterface) object).realmGet$appImg();
                if (realmGet$appImg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appImgIndex, rowIndex, realmGet$appImg, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.appImgIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.skipTypeIndex, rowIndex, ((IndexBannerBeanRealmProxyInterface) object).realmGet$skipType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.numIndex, rowIndex, ((IndexBannerBeanRealmProxyInterface) object).realmGet$num(), false);
                String realmGet$id = ((IndexBannerBeanRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
                }
                String realmGet$isSkuOut = ((IndexBannerBeanRealmProxyInterface) object).realmGet$isSkuOut();
                if (realmGet$isSkuOut != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isSkuOutIndex, rowIndex, realmGet$isSkuOut, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isSkuOutIndex, rowIndex, false);
                }
                String realmGet$pid = ((IndexBannerBeanRealmProxyInterface) object).realmGet$pid();
                if (realmGet$pid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pidIndex, rowIndex, realmGet$pid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pidIndex, rowIndex, false);
                }
                String realmGet$localImagePath = ((IndexBannerBeanRealmProxyInterface) object).realmGet$localImagePath();
                if (realmGet$localImagePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localImagePathIndex, rowIndex, realmGet$localImagePath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.localImagePathIndex, rowIndex, false);
                }
                // The boolean is written last for each object, as in every other insert path.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isShowIndex, rowIndex, ((IndexBannerBeanRealmProxyInterface) object).realmGet$isShow(), false);
            }
        }
    }

    /**
     * Produces an unmanaged copy of realmObject, honouring maxDepth and reusing copies through
     * cache, which is keyed by the managed object. It returns null past maxDepth or for null
     * input. This class has no link fields, so nothing recurses, and depth matters only for cache
     * reuse.
     */
    public static IndexBannerBean createDetachedCopy(IndexBannerBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, a call at currentDepth 0 makes a copy, while a call at
        // currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        IndexBannerBean unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: a copy cached at minDepth 1 and reached again at depth 2 is returned
                // unchanged.
                return (IndexBannerBean) cachedObject.object;
            }
            // Reached at a shallower depth than before, for example cached at 2 and now at 1: the
            // same object is refilled and minDepth is lowered to 1.
            unmanagedObject = (IndexBannerBean) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new IndexBannerBean();
            // Registered before its fields are filled, so the cache entry already exists for any
            // later lookup in this pass.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((IndexBannerBeanRealmProxyInterface) unmanagedObject).realmSet$webImg(((IndexBannerBeanRealmProxyInterface) realmObject).realmGet$webImg());
        ((IndexBannerBeanRealmProxyInterface) unmanagedObject).realmSet$urlOrSku(((IndexBannerBeanRealmProxyInterface) realmObject).realmGet$urlOrSku());
        ((IndexBannerBeanRealmProxyInterface) unmanagedObject).realmSet$appImg(((IndexBannerBeanRealmProxyInterface) realmObject).realmGet$appImg());
        ((IndexBannerBeanRealmProxyInterface) unmanagedObject).realmSet$skipType(((IndexBannerBeanRealmProxyInterface) realmObject).realmGet$skipType());
        ((IndexBannerBeanRealmProxyInterface) unmanagedObject).realmSet$num(((IndexBannerBeanRealmProxyInterface) realmObject).realmGet$num());
        ((IndexBannerBeanRealmProxyInterface) unmanagedObject).realmSet$id(((IndexBannerBeanRealmProxyInterface) realmObject).realmGet$id());
        ((IndexBannerBeanRealmProxyInterface) unmanagedObject).realmSet$isSkuOut(((IndexBannerBeanRealmProxyInterface) realmObject).realmGet$isSkuOut());
        ((IndexBannerBeanRealmProxyInterface) unmanagedObject).realmSet$pid(((IndexBannerBeanRealmProxyInterface) realmObject).realmGet$pid());
        ((IndexBannerBeanRealmProxyInterface) unmanagedObject).realmSet$localImagePath(((IndexBannerBeanRealmProxyInterface) realmObject).realmGet$localImagePath());
        ((IndexBannerBeanRealmProxyInterface) unmanagedObject).realmSet$isShow(((IndexBannerBeanRealmProxyInterface) realmObject).realmGet$isShow());
        // The result is detached: later changes to the managed row do not reach it, and changes to
        // it do not reach the row.
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" for an object that is deleted or whose Realm is closed, instead of
     * reading its row. Otherwise it renders every field in FIELD_NAMES order, for example
     * IndexBannerBean = [{webImg:null},{urlOrSku:x},...,{isShow:true}]. Null strings print as the
     * word null, so a stored string "null" looks the same.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("IndexBannerBean = [");
        stringBuilder.append("{webImg:");
        // Each nullable getter runs twice, once for the null test and once for the value, so the
        // row is read twice per string field.
        stringBuilder.append(realmGet$webImg() != null ? realmGet$webImg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{urlOrSku:");
        stringBuilder.append(realmGet$urlOrSku() != null ? realmGet$urlOrSku() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appImg:");
        stringBuilder.append(realmGet$appImg() != null ? realmGet$appImg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skipType:");
        // The int and boolean fields are appended directly, since they cannot be null.
        stringBuilder.append(realmGet$skipType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{num:");
        stringBuilder.append(realmGet$num());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSkuOut:");
        stringBuilder.append(realmGet$isSkuOut() != null ? realmGet$isSkuOut() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pid:");
        stringBuilder.append(realmGet$pid() != null ? realmGet$pid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localImagePath:");
        stringBuilder.append(realmGet$localImagePath() != null ? realmGet$localImagePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isShow:");
        stringBuilder.append(realmGet$isShow());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding that the static methods use to compare the realm paths, thread ids and
     * row indices of other instances.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row index with the 17 and 31 scheme, so proxies for the
     * same row hash alike and field values play no part. The long row index folds to an int by XOR
     * of its halves. Index 5 gives 5, while index 4294967297 (2^32 + 1) gives 2^32 XOR 1, which is
     * 2^32 and casts to 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Identity by row, consistent with hashCode: the same proxy class, the same Realm path, the
     * same table name and the same row index. Two proxies from separate Realm instances on the
     * same file compare equal when they point at the same row.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared, a plain IndexBannerBean never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        IndexBannerBeanRealmProxy aIndexBannerBean = (IndexBannerBeanRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aIndexBannerBean.proxyState.getRealm$realm().getPath();
        // The comparison tolerates null: two null paths count as equal, while null against a
        // non-null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aIndexBannerBean.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the cheaper checks that the objects share a file
        // and a table.
        if (proxyState.getRow$realm().getIndex() != aIndexBannerBean.proxyState.getRow$realm().getIndex()) {
            return false;
        }

        return true;
    }

}
