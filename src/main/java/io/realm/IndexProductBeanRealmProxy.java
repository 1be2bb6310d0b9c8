/*
 * Maps IndexProductBean objects onto rows of the Realm table class_IndexProductBean. Each
 * realmGet$/realmSet$ pair reads or writes one column of the row held in proxyState, using column
 * positions cached in IndexProductBeanColumnInfo. The static methods set up the storage layout
 * (createRealmObjectSchema, initTable) and check it (validateTable). They also build stored
 * objects from JSON, copy plain objects into the Realm (copy, insert, insertOrUpdate) and copy
 * managed ones back out (createDetachedCopy). A proxy works only after realm$injectObjectContext
 * has attached a Realm, a row and column info taken from BaseRealm.objectContext. The 26 fields
 * follow one fixed order across the name list, schema, columns, validation and every copy routine.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.cj.dropshipping.dataCore.bean.realm.IndexProductBean;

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
 * Subclasses the bean and implements the proxy interfaces, so an instance can be passed wherever
 * an IndexProductBean is expected while its realmGet$ and realmSet$ methods read and write the
 * stored row.
 */
public class IndexProductBeanRealmProxy extends IndexProductBean implements RealmObjectProxy, IndexProductBeanRealmProxyInterface {

    /**
     * Holds, for each of the 26 stored fields, the column position found in the table, plus a
     * name-to-position map handed to the ColumnInfo base. Getters and setters read these longs on
     * every call, so no accessor ever looks a column up by name.
     */
    static final class IndexProductBeanColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * Each field ending in Index is a column position in class_IndexProductBean for the field
         * named before the suffix. Values are filled by the constructor or copyColumnInfoFrom and
         * read by every accessor of the outer class.
         */
        public long salesCountIndex;
        public long sellPriceIndex;
        public long flagIndex;
        public long productIdIndex;
        public long numIndex;
        public long isPersonalizedIndex;
        public long isCollectIndex;
        public long nameEnIndex;
        public long nameValIndex;
        public long saleStatusIndex;
        public long isHaveVideoIndex;
        public long typeIndex;
        /**
         * SELLPRICEIndex, sellPriceIndex and sellpriceIndex refer to three separate columns whose
         * names differ only in letter case, so each needs its own position.
         */
        public long SELLPRICEIndex;
        public long bigImgIndex;
        public long yiXiaJiaIndex;
        public long idIndex;
        public long timeFlagIndex;
        /**
         * bigimgIndex and bigImgIndex likewise name two distinct columns; a value written to one
         * is never visible through the other.
         */
        public long bigimgIndex;
        public long sellpriceIndex;
        public long publishedIndex;
        public long nowPriceIndex;
        public long sellDiscountIndex;
        public long mineSqlTagIndex;
        public long addMarkStatusIndex;
        public long priceIndex;
        public long isAutIndex;

        /**
         * Columns are found by field name, not by position, so the table's physical order may
         * differ from the FIELD_NAMES order. For example, if salesCount were the table's third
         * column, salesCountIndex would hold 2 even though salesCount is listed first.
         */
        IndexProductBeanColumnInfo(String path, Table table) {
            // The initial capacity of 26 matches the number of put calls below, one per stored
            // field.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(26);
            // Each lookup passes the file path and class name along with the field name, and each
            // result is stored both in its own field and in indicesMap under the same name.
            this.salesCountIndex = getValidColumnIndex(path, table, "IndexProductBean", "salesCount");
            indicesMap.put("salesCount", this.salesCountIndex);
            this.sellPriceIndex = getValidColumnIndex(path, table, "IndexProductBean", "sellPrice");
            indicesMap.put("sellPrice", this.sellPriceIndex);
            this.flagIndex = getValidColumnIndex(path, table, "IndexProductBean", "flag");
            indicesMap.put("flag", this.flagIndex);
            this.productIdIndex = getValidColumnIndex(path, table, "IndexProductBean", "productId");
            indicesMap.put("productId", this.productIdIndex);
            this.numIndex = getValidColumnIndex(path, table, "IndexProductBean", "num");
            indicesMap.put("num", this.numIndex);
            this.isPersonalizedIndex = getValidColumnIndex(path, table, "IndexProductBean", "isPersonalized");
            indicesMap.put("isPersonalized", this.isPersonalizedIndex);
            this.isCollectIndex = getValidColumnIndex(path, table, "IndexProductBean", "isCollect");
            indicesMap.put("isCollect", this.isCollectIndex);
            this.nameEnIndex = getValidColumnIndex(path, table, "IndexProductBean", "nameEn");
            indicesMap.put("nameEn", this.nameEnIndex);
            this.nameValIndex = getValidColumnIndex(path, table, "IndexProductBean", "nameVal");
            indicesMap.put("nameVal", this.nameValIndex);
            this.saleStatusIndex = getValidColumnIndex(path, table, "IndexProductBean", "saleStatus");
            indicesMap.put("saleStatus", this.saleStatusIndex);
            this.isHaveVideoIndex = getValidColumnIndex(path, table, "IndexProductBean", "isHaveVideo");
            indicesMap.put("isHaveVideo", this.isHaveVideoIndex);
            this.typeIndex = getValidColumnIndex(path, table, "IndexProductBean", "type");
            indicesMap.put("type", this.typeIndex);
            this.SELLPRICEIndex = getValidColumnIndex(path, table, "IndexProductBean", "SELLPRICE");
            indicesMap.put("SELLPRICE", this.SELLPRICEIndex);
            this.bigImgIndex = getValidColumnIndex(path, table, "IndexProductBean", "bigImg");
            indicesMap.put("bigImg", this.bigImgIndex);
            this.yiXiaJiaIndex = getValidColumnIndex(path, table, "IndexProductBean", "yiXiaJia");
            indicesMap.put("yiXiaJia", this.yiXiaJiaIndex);
            this.idIndex = getValidColumnIndex(path, table, "IndexProductBean", "id");
            indicesMap.put("id", this.idIndex);
            this.timeFlagIndex = getValidColumnIndex(path, table, "IndexProductBean", "timeFlag");
            indicesMap.put("timeFlag", this.timeFlagIndex);
            this.bigimgIndex = getValidColumnIndex(path, table, "IndexProductBean", "bigimg");
            indicesMap.put("bigimg", this.bigimgIndex);
            this.sellpriceIndex = getValidColumnIndex(path, table, "IndexProductBean", "sellprice");
            indicesMap.put("sellprice", this.sellpriceIndex);
            this.publishedIndex = getValidColumnIndex(path, table, "IndexProductBean", "published");
            indicesMap.put("published", this.publishedIndex);
            this.nowPriceIndex = getValidColumnIndex(path, table, "IndexProductBean", "nowPrice");
            indicesMap.put("nowPrice", this.nowPriceIndex);
            this.sellDiscountIndex = getValidColumnIndex(path, table, "IndexProductBean", "sellDiscount");
            indicesMap.put("sellDiscount", this.sellDiscountIndex);
            this.mineSqlTagIndex = getValidColumnIndex(path, table, "IndexProductBean", "mineSqlTag");
            indicesMap.put("mineSqlTag", this.mineSqlTagIndex);
            this.addMarkStatusIndex = getValidColumnIndex(path, table, "IndexProductBean", "addMarkStatus");
            indicesMap.put("addMarkStatus", this.addMarkStatusIndex);
            this.priceIndex = getValidColumnIndex(path, table, "IndexProductBean", "price");
            indicesMap.put("price", this.priceIndex);
            this.isAutIndex = getValidColumnIndex(path, table, "IndexProductBean", "isAut");
            indicesMap.put("isAut", this.isAutIndex);

            // Called only after all 26 puts, so the base class never receives a partially filled
            // map.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every position with those of another info for the same class. Proxies keep a
         * reference to their columnInfo and read its fields on each call, so updating an instance
         * in place changes which columns those proxies use on their next read or write. The cast
         * throws ClassCastException if other belongs to a different model class.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final IndexProductBeanColumnInfo otherInfo = (IndexProductBeanColumnInfo) other;
            this.salesCountIndex = otherInfo.salesCountIndex;
            this.sellPriceIndex = otherInfo.sellPriceIndex;
            this.flagIndex = otherInfo.flagIndex;
            this.productIdIndex = otherInfo.productIdIndex;
            this.numIndex = otherInfo.numIndex;
            this.isPersonalizedIndex = otherInfo.isPersonalizedIndex;
            this.isCollectIndex = otherInfo.isCollectIndex;
            this.nameEnIndex = otherInfo.nameEnIndex;
            this.nameValIndex = otherInfo.nameValIndex;
            this.saleStatusIndex = otherInfo.saleStatusIndex;
            this.isHaveVideoIndex = otherInfo.isHaveVideoIndex;
            this.typeIndex = otherInfo.typeIndex;
            this.SELLPRICEIndex = otherInfo.SELLPRICEIndex;
            this.bigImgIndex = otherInfo.bigImgIndex;
            this.yiXiaJiaIndex = otherInfo.yiXiaJiaIndex;
            this.idIndex = otherInfo.idIndex;
            this.timeFlagIndex = otherInfo.timeFlagIndex;
            this.bigimgIndex = otherInfo.bigimgIndex;
            this.sellpriceIndex = otherInfo.sellpriceIndex;
            this.publishedIndex = otherInfo.publishedIndex;
            this.nowPriceIndex = otherInfo.nowPriceIndex;
            this.sellDiscountIndex = otherInfo.sellDiscountIndex;
            this.mineSqlTagIndex = otherInfo.mineSqlTagIndex;
            this.addMarkStatusIndex = otherInfo.addMarkStatusIndex;
            this.priceIndex = otherInfo.priceIndex;
            this.isAutIndex = otherInfo.isAutIndex;

            // Takes over the other instance's name map too, so name lookups agree with the
            // position fields just copied.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the result of the base class clone to this type, so callers can read the
         * per-field position fields without a cast of their own.
         */
        @Override
        public final IndexProductBeanColumnInfo clone() {
            return (IndexProductBeanColumnInfo) super.clone();
        }

    }
    /**
     * Column positions for this proxy's class, taken from the object context by
     * realm$injectObjectContext and read by every accessor.
     */
    private IndexProductBeanColumnInfo columnInfo;
    /**
     * Realm, row and construction flags for this object. It is null until
     * realm$injectObjectContext runs, which is the only place in this class that assigns it.
     */
    private ProxyState<IndexProductBean> proxyState;
    /**
     * Stored field names in the order used by the schema and all copy routines, built once in the
     * static block and returned by getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Names are collected in a temporary list and then wrapped. As a result FIELD_NAMES cannot
        // be changed through its reference, and add or remove on it throws
        // UnsupportedOperationException.
        List<String> tmpList = new ArrayList<String>();
        tmpList.add("salesCount");
        tmpList.add("sellPrice");
        tmpList.add("flag");
        tmpList.add("productId");
        tmpList.add("num");
        tmpList.add("isPersonalized");
        tmpList.add("isCollect");
        tmpList.add("nameEn");
        tmpList.add("nameVal");
        tmpList.add("saleStatus");
        tmpList.add("isHaveVideo");
        tmpList.add("type");
        // SELLPRICE, sellPrice and sellprice are three distinct entries, as are bigImg and bigimg.
        // Names are compared case-sensitively throughout this class, in HashMap keys, JSONObject
        // lookups and String.equals in the stream parser.
        tmpList.add("SELLPRICE");
        tmpList.add("bigImg");
        tmpList.add("yiXiaJia");
        tmpList.add("id");
        tmpList.add("timeFlag");
        tmpList.add("bigimg");
        tmpList.add("sellprice");
        tmpList.add("published");
        tmpList.add("nowPrice");
        tmpList.add("sellDiscount");
        tmpList.add("mineSqlTag");
        tmpList.add("addMarkStatus");
        tmpList.add("price");
        tmpList.add("isAut");
        // The list keeps 26 entries, matching the column count that validateTable demands.
        FIELD_NAMES = Collections.unmodifiableList(tmpList);
    }

    /**
     * Marks construction finished. After this, setters stop taking the default-value branch and
     * instead check the Realm and write through the row. proxyState must already be non-null here,
     * and only realm$injectObjectContext assigns it.
     */
    IndexProductBeanRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per object: a second call returns at the null check, so the Realm and row
     * bound the first time stay in place.
     */
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context carries the Realm, row, column info and construction flags prepared for the
        // object being built. All of them are copied into this proxy below, so later changes to
        // the context do not affect it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was prepared for IndexProductBean; a context for another
        // class throws ClassCastException here.
        this.columnInfo = (IndexProductBeanColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<IndexProductBean>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made while the object is under
        // construction are stored or dropped; see the first branch of each setter.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads salesCount from the bound row on every call rather than from a cached field, so it
     * always sees the current stored value. checkIfValid runs first and rejects access through a
     * Realm that has been closed or is used from another thread. A null cell reads back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$salesCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.salesCountIndex);
    }

    /**
     * Has two paths. While the object is under construction, the value goes straight to the table
     * as a default, or is dropped if the context refuses defaults. Afterwards, the Realm is
     * checked and the row updated. Null becomes a null cell in both paths, which the nullable
     * string column allows.
     */
    public void realmSet$salesCount(String value) {
        // True until this class's constructor calls setConstructionFinished. It therefore covers
        // setter calls made while the IndexProductBean part of the object is still being
        // constructed.
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, the value is discarded and the column keeps whatever
            // the new row already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction, writes go through the Table with the row's index rather than
            // through Row, and the final true flags the write as a default value.
            final Row row = proxyState.getRow$realm();
            // Null is handled before setString because a null cell needs the separate setNull
            // call.
            if (value == null) {
                row.getTable().setNull(columnInfo.salesCountIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.salesCountIndex, row.getIndex(), value, true);
            return;
        }
        // Once construction has finished, every write first confirms the Realm is still open and
        // on its own thread; the row is touched only if that check passes.
        proxyState.getRealm$realm().checkIfValid();
        // A null argument clears the cell instead of storing an empty string, so null and an empty
        // string stay distinguishable.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.salesCountIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.salesCountIndex, value);
    }

    /**
     * Reads only sellPriceIndex. Of the three columns whose names differ only in case (sellPrice,
     * sellprice, SELLPRICE), values stored under the other two are not returned here.
     */
    @SuppressWarnings("cast")
    public String realmGet$sellPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sellPriceIndex);
    }

    /**
     * Writes only the sellPrice column; sellprice and SELLPRICE are left untouched by this setter.
     */
    public void realmSet$sellPrice(String value) {
        // Same two-branch rule as every setter: construction-time writes depend on
        // acceptDefaultValue, later writes go through the row after checkIfValid.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sellPriceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.sellPriceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sellPriceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sellPriceIndex, value);
    }

    /**
     * Returns the flag text exactly as stored; nothing is parsed or trimmed.
     */
    @SuppressWarnings("cast")
    public String realmGet$flag() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.flagIndex);
    }

    /**
     * Null clears flag to a null cell in both the construction branch and the normal branch, so a
     * later read returns null rather than an empty string.
     */
    public void realmSet$flag(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.flagIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.flagIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.flagIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.flagIndex, value);
    }

    /**
     * productId is stored as text, so a numeric identifier comes back as a string. For example, a
     * JSON value 1001 read through createOrUpdateUsingJsonObject is returned as "1001".
     */
    @SuppressWarnings("cast")
    public String realmGet$productId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productIdIndex);
    }

    /**
     * No uniqueness is checked on write, and validateTable rejects tables with a primary key, so
     * several rows may hold the same productId.
     */
    public void realmSet$productId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.productIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.productIdIndex, value);
    }

    /**
     * num is a string column, so callers that need a number must parse it. A null cell returns
     * null, which Integer.parseInt would reject with NumberFormatException.
     */
    @SuppressWarnings("cast")
    public String realmGet$num() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.numIndex);
    }

    /**
     * Accepts any text; nothing here checks that the value is numeric.
     */
    public void realmSet$num(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.numIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.numIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.numIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.numIndex, value);
    }

    /**
     * Although the name starts with is, this is a string column, not a boolean; callers get
     * whatever text was stored, or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$isPersonalized() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.isPersonalizedIndex);
    }

    /**
     * Any string, including values other than true or false, is stored as given.
     */
    public void realmSet$isPersonalized(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isPersonalizedIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.isPersonalizedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isPersonalizedIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.isPersonalizedIndex, value);
    }

    /**
     * Like isPersonalized, this reads a text column; the getter applies no boolean conversion.
     */
    @SuppressWarnings("cast")
    public String realmGet$isCollect() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.isCollectIndex);
    }

    /**
     * Writing during construction with defaults refused leaves isCollect as the fresh row holds
     * it; writing later requires the Realm to be open on this thread.
     */
    public void realmSet$isCollect(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isCollectIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.isCollectIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isCollectIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.isCollectIndex, value);
    }

    /**
     * Returns the nameEn cell of the bound row; each call reads the database again, so two calls
     * may differ if the row changed in between.
     */
    @SuppressWarnings("cast")
    public String realmGet$nameEn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameEnIndex);
    }

    /**
     * Null and non-null values both pass through the same construction check first; only after
     * construction does checkIfValid guard the write.
     */
    public void realmSet$nameEn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameEnIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameEnIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameEnIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameEnIndex, value);
    }

    /**
     * Reads nameVal through its cached column position.
     */
    @SuppressWarnings("cast")
    public String realmGet$nameVal() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameValIndex);
    }

    /**
     * The construction branch returns after writing, so the checkIfValid call further down never
     * runs for default values.
     */
    public void realmSet$nameVal(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameValIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameValIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameValIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameValIndex, value);
    }

    /**
     * saleStatus is kept as free text; no set of allowed values is enforced when reading.
     */
    @SuppressWarnings("cast")
    public String realmGet$saleStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.saleStatusIndex);
    }

    /**
     * No check limits the values that can be stored; any string or null is written as given.
     */
    public void realmSet$saleStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.saleStatusIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.saleStatusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.saleStatusIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.saleStatusIndex, value);
    }

    /**
     * A string column despite the is-prefix; null means no value was stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$isHaveVideo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.isHaveVideoIndex);
    }

    /**
     * Null becomes a null cell; during construction it is written only when the context accepts
     * default values.
     */
    public void realmSet$isHaveVideo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isHaveVideoIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.isHaveVideoIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isHaveVideoIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.isHaveVideoIndex, value);
    }

    /**
     * Reads the type column of the bound row.
     */
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    /**
     * A plain string write; type has no index or special handling in the schema.
     */
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
    }

    /**
     * Reads only SELLPRICEIndex; it is independent of sellPrice and sellprice.
     */
    @SuppressWarnings("cast")
    public String realmGet$SELLPRICE() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SELLPRICEIndex);
    }

    /**
     * Setting SELLPRICE does not change sellPrice or sellprice, even though insert and copy
     * routines move all three together.
     */
    public void realmSet$SELLPRICE(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SELLPRICEIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.SELLPRICEIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SELLPRICEIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.SELLPRICEIndex, value);
    }

    /**
     * Reads bigImg, which is a different column from bigimg; both may hold different values for
     * the same row.
     */
    @SuppressWarnings("cast")
    public String realmGet$bigImg() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bigImgIndex);
    }

    /**
     * Writes the bigImg column only; bigimg keeps its own value.
     */
    public void realmSet$bigImg(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bigImgIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.bigImgIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bigImgIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.bigImgIndex, value);
    }

    /**
     * Reads yiXiaJia as stored text through its cached column position.
     */
    @SuppressWarnings("cast")
    public String realmGet$yiXiaJia() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.yiXiaJiaIndex);
    }

    /**
     * The same null and construction rules as the other string setters apply here.
     */
    public void realmSet$yiXiaJia(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.yiXiaJiaIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.yiXiaJiaIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.yiXiaJiaIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.yiXiaJiaIndex, value);
    }

    /**
     * id is an ordinary nullable string column here, not a primary key, so a null id is readable
     * and valid.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * Null ids and repeated ids are both accepted, since neither the schema nor this setter
     * enforces uniqueness or presence.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idIndex, value);
    }

    /**
     * timeFlag is stored as text; no date or number conversion happens on read.
     */
    @SuppressWarnings("cast")
    public String realmGet$timeFlag() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.timeFlagIndex);
    }

    /**
     * Writes the value verbatim; callers decide any format.
     */
    public void realmSet$timeFlag(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timeFlagIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.timeFlagIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timeFlagIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.timeFlagIndex, value);
    }

    /**
     * Reads bigimg, kept apart from bigImg by case.
     */
    @SuppressWarnings("cast")
    public String realmGet$bigimg() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bigimgIndex);
    }

    /**
     * Changes only the bigimg column.
     */
    public void realmSet$bigimg(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bigimgIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.bigimgIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bigimgIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.bigimgIndex, value);
    }

    /**
     * Reads sellprice, separate from sellPrice and SELLPRICE.
     */
    @SuppressWarnings("cast")
    public String realmGet$sellprice() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sellpriceIndex);
    }

    /**
     * Writes only sellprice; the two case variants are untouched.
     */
    public void realmSet$sellprice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sellpriceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.sellpriceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sellpriceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sellpriceIndex, value);
    }

    /**
     * published is a string column, so any flag-like meaning is left to callers.
     */
    @SuppressWarnings("cast")
    public String realmGet$published() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.publishedIndex);
    }

    /**
     * Null stores a null cell; non-null text is stored exactly as passed.
     */
    public void realmSet$published(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.publishedIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.publishedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.publishedIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.publishedIndex, value);
    }

    /**
     * Returns the nowPrice text, or null when unset.
     */
    @SuppressWarnings("cast")
    public String realmGet$nowPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nowPriceIndex);
    }

    /**
     * Stored as text, so "9.90" and "9.9" stay distinct strings.
     */
    public void realmSet$nowPrice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nowPriceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nowPriceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nowPriceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nowPriceIndex, value);
    }

    /**
     * Reads a non-nullable double column, so there is no null case: an unset cell yields whatever
     * number the row holds, never null.
     */
    @SuppressWarnings("cast")
    public double realmGet$sellDiscount() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.sellDiscountIndex);
    }

    /**
     * Has no null branch because a primitive double cannot be null; the column is non-nullable to
     * match.
     */
    public void realmSet$sellDiscount(double value) {
        // During construction the double is written as a default only when the context accepts
        // defaults; otherwise it is dropped.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A single setDouble call suffices, since there is no null case to route to setNull.
            row.getTable().setDouble(columnInfo.sellDiscountIndex, row.getIndex(), value, true);
            return;
        }
        // After construction the Realm is checked before the row is written, as with the string
        // fields.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.sellDiscountIndex, value);
    }

    /**
     * Reads the mineSqlTag text column.
     */
    @SuppressWarnings("cast")
    public String realmGet$mineSqlTag() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mineSqlTagIndex);
    }

    /**
     * Accepts null and non-null text under the same two-branch rule as the other string setters.
     */
    public void realmSet$mineSqlTag(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mineSqlTagIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mineSqlTagIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mineSqlTagIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mineSqlTagIndex, value);
    }

    /**
     * The column is stored as a long and narrowed to int here, so values outside the int range
     * wrap. For example, a stored 4294967297 reads back as 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$addMarkStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.addMarkStatusIndex);
    }

    /**
     * No null handling is needed because the parameter is a primitive int; the column is created
     * non-nullable.
     */
    public void realmSet$addMarkStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The int is widened to long for setLong, so every int value is stored exactly.
            row.getTable().setLong(columnInfo.addMarkStatusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The explicit long cast mirrors the implicit widening in the construction branch; both
        // store the same number.
        proxyState.getRow$realm().setLong(columnInfo.addMarkStatusIndex, (long) value);
    }

    /**
     * Reads price, one of several price-related text columns; each is read from its own position.
     */
    @SuppressWarnings("cast")
    public String realmGet$price() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.priceIndex);
    }

    /**
     * Writes price only; nowPrice, sellPrice and the other price columns are unaffected.
     */
    public void realmSet$price(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.priceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.priceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.priceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.priceIndex, value);
    }

    /**
     * Reads the isAut column as text, or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$isAut() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.isAutIndex);
    }

    /**
     * Last of the 26 setters; it follows the same two-branch rule and null handling as the others.
     */
    public void realmSet$isAut(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isAutIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.isAutIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isAutIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.isAutIndex, value);
    }

    /**
     * Returns the schema entry for IndexProductBean, creating it with all 26 properties only when
     * the schema lacks it. An existing entry is returned as it is, without comparing its
     * properties to these.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("IndexProductBean")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("IndexProductBean");
            // Each string property has false in the final flag, so it accepts null; that matches
            // the nullable string columns that initTable creates.
            realmObjectSchema.add(new Property("salesCount", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("sellPrice", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("flag", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("productId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("num", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("isPersonalized", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("isCollect", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("nameEn", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("nameVal", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("saleStatus", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("isHaveVideo", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("type", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("SELLPRICE", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("bigImg", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("yiXiaJia", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("id", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("timeFlag", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("bigimg", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("sellprice", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("published", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("nowPrice", RealmFieldType.STRING, false, false, false));
            // sellDiscount and addMarkStatus are the only properties with true in the final flag,
            // mirroring their non-nullable columns in initTable and the checks in validateTable.
            realmObjectSchema.add(new Property("sellDiscount", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("mineSqlTag", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("addMarkStatus", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("price", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("isAut", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("IndexProductBean");
    }

    /**
     * Creates class_IndexProductBean with its 26 columns when the shared Realm lacks it, or
     * returns the existing table untouched. The order of addColumn calls sets column positions for
     * new files, while validateTable later finds positions by name.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        // The class_ prefix is the same table name that getTableName and validateTable use.
        if (!sharedRealm.hasTable("class_IndexProductBean")) {
            Table table = sharedRealm.getTable("class_IndexProductBean");
            // The final boolean is nullability: true for each string column, so a setter given
            // null can store a null cell.
            table.addColumn(RealmFieldType.STRING, "salesCount", true);
            table.addColumn(RealmFieldType.STRING, "sellPrice", true);
            table.addColumn(RealmFieldType.STRING, "flag", true);
            table.addColumn(RealmFieldType.STRING, "productId", true);
            table.addColumn(RealmFieldType.STRING, "num", true);
            table.addColumn(RealmFieldType.STRING, "isPersonalized", true);
            table.addColumn(RealmFieldType.STRING, "isCollect", true);
            table.addColumn(RealmFieldType.STRING, "nameEn", true);
            table.addColumn(RealmFieldType.STRING, "nameVal", true);
            table.addColumn(RealmFieldType.STRING, "saleStatus", true);
            table.addColumn(RealmFieldType.STRING, "isHaveVideo", true);
            table.addColumn(RealmFieldType.STRING, "type", true);
            table.addColumn(RealmFieldType.STRING, "SELLPRICE", true);
            table.addColumn(RealmFieldType.STRING, "bigImg", true);
            table.addColumn(RealmFieldType.STRING, "yiXiaJia", true);
            table.addColumn(RealmFieldType.STRING, "id", true);
            table.addColumn(RealmFieldType.STRING, "timeFlag", true);
            table.addColumn(RealmFieldType.STRING, "bigimg", true);
            table.addColumn(RealmFieldType.STRING, "sellprice", true);
            table.addColumn(RealmFieldType.STRING, "published", true);
            table.addColumn(RealmFieldType.STRING, "nowPrice", true);
            // sellDiscount and addMarkStatus are created non-nullable; validateTable later
            // requires exactly this.
            table.addColumn(RealmFieldType.DOUBLE, "sellDiscount", false);
            table.addColumn(RealmFieldType.STRING, "mineSqlTag", true);
            table.addColumn(RealmFieldType.INTEGER, "addMarkStatus", false);
            table.addColumn(RealmFieldType.STRING, "price", true);
            table.addColumn(RealmFieldType.STRING, "isAut", true);
            table.setPrimaryKey("");
            return table;
        }
        // An existing table is returned without checking its columns; that check belongs to
        // validateTable.
        return sharedRealm.getTable("class_IndexProductBean");
    }

    /**
     * Checks that an existing class_IndexProductBean table matches this class: enough columns,
     * each field present by name, the right type and the right nullability, and no primary key. On
     * success it returns a fresh IndexProductBeanColumnInfo with the positions found. Any
     * mismatch, or a missing table, throws RealmMigrationNeededException carrying the file path.
     */
    public static IndexProductBeanColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.hasTable("class_IndexProductBean")) {
            Table table = sharedRealm.getTable("class_IndexProductBean");
            final long columnCount = table.getColumnCount();
            // Worked cases: 26 columns pass this step. 25 always throw. 27 continue with a debug
            // log when allowExtraColumns is true, and throw when it is false. Extra columns are
            // never checked by name.
            if (columnCount != 26) {
                if (columnCount < 26) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 26 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    // The %1$d placeholder is filled with columnCount by RealmLog's formatting.
                    RealmLog.debug("Field count is more than expected - expected 26 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 26 but was " + columnCount);
                }
            }
            // Types are gathered by name from every column, extra ones included, so the per-field
            // checks below do not depend on column order.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Column positions are resolved here, before the per-field checks, which then use them
            // for the nullability tests.
            final IndexProductBeanColumnInfo columnInfo = new IndexProductBeanColumnInfo(sharedRealm.getPath(), table);

            // Any primary key on the stored table fails validation; the message names the column
            // that holds it.
            if (table.hasPrimaryKey()) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
            }

            // Each field is checked in three steps (present, right type, right nullability), and
            // the first failure throws, so later fields are not examined.
            if (!columnTypes.containsKey("salesCount")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'salesCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            // Comparing the RealmFieldType from columnTypes catches a column of the right name but
            // wrong type, for example an INTEGER column named salesCount.
            if (columnTypes.get("salesCount") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'salesCount' in existing Realm file.");
            }
            // String fields must be nullable, because their setters store null; a stored column
            // that forbids null fails here.
            if (!table.isColumnNullable(columnInfo.salesCountIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'salesCount' is required. Either set @Required to field 'salesCount' or migrate using RealmObjectSchema.setNullable().");
            }

            // sellPrice is looked up by its exact case; a column named only sellprice does not
            // satisfy this check.
            if (!columnTypes.containsKey("sellPrice")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sellPrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("sellPrice") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'sellPrice' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.sellPriceIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sellPrice' is required. Either set @Required to field 'sellPrice' or migrate using RealmObjectSchema.setNullable().");
            }

            // Same three checks for flag: present, STRING, nullable.
            if (!columnTypes.containsKey("flag")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'flag' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("flag") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'flag' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.flagIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'flag' is required. Either set @Required to field 'flag' or migrate using RealmObjectSchema.setNullable().");
            }

            // productId must exist as a nullable STRING column; a numeric column of that name
            // fails the type step.
            if (!columnTypes.containsKey("productId")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'productId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("productId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'productId' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.productIdIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'productId' is required. Either set @Required to field 'productId' or migrate using RealmObjectSchema.setNullable().");
            }

            // num is checked as STRING, matching how initTable created it.
            if (!columnTypes.containsKey("num")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'num' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("num") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'num' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.numIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'num' is required. Either set @Required to field 'num' or migrate using RealmObjectSchema.setNullable().");
            }

            // isPersonalized must be a nullable STRING column, not a boolean one.
            if (!columnTypes.containsKey("isPersonalized")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isPersonalized' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("isPersonalized") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'isPersonalized' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.isPersonalizedIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isPersonalized' is required. Either set @Required to field 'isPersonalized' or migrate using RealmObjectSchema.setNullable().");
            }

            // isCollect is likewise required as nullable text.
            if (!columnTypes.containsKey("isCollect")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isCollect' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("isCollect") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'isCollect' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.isCollectIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isCollect' is required. Either set @Required to field 'isCollect' or migrate using RealmObjectSchema.setNullable().");
            }

            // nameEn: present, STRING, nullable.
            if (!columnTypes.containsKey("nameEn")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'nameEn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("nameEn") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'nameEn' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.nameEnIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'nameEn' is required. Either set @Required to field 'nameEn' or migrate using RealmObjectSchema.setNullable().");
            }

            // nameVal: present, STRING, nullable.
            if (!columnTypes.containsKey("nameVal")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'nameVal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("nameVal") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'nameVal' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.nameValIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'nameVal' is required. Either set @Required to field 'nameVal' or migrate using RealmObjectSchema.setNullable().");
            }

            // saleStatus: present, STRING, nullable.
            if (!columnTypes.containsKey("saleStatus")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'saleStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("saleStatus") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'saleStatus' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.saleStatusIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'saleStatus' is required. Either set @Required to field 'saleStatus' or migrate using RealmObjectSchema.setNullable().");
            }

            // isHaveVideo is checked as text, not as a boolean column.
            if (!columnTypes.containsKey("isHaveVideo")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isHaveVideo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("isHaveVideo") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'isHaveVideo' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.isHaveVideoIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isHaveVideo' is required. Either set @Required to field 'isHaveVideo' or migrate using RealmObjectSchema.setNullable().");
            }

            // type: present, STRING, nullable.
            if (!columnTypes.containsKey("type")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("type") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'type' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.typeIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'type' is required. Either set @Required to field 'type' or migrate using RealmObjectSchema.setNullable().");
            }

            // SELLPRICE is matched case-sensitively, so sellPrice and sellprice each need their
            // own checks, made elsewhere in this method.
            if (!columnTypes.containsKey("SELLPRICE")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'SELLPRICE' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("SELLPRICE") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'SELLPRICE' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.SELLPRICEIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'SELLPRICE' is required. Either set @Required to field 'SELLPRICE' or migrate using RealmObjectSchema.setNullable().");
            }

            // bigImg and bigimg are validated separately; both must exist.
            if (!columnTypes.containsKey("bigImg")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'bigImg' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("bigImg") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'bigImg' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.bigImgIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'bigImg' is required. Either set @Required to field 'bigImg' or migrate using RealmObjectSchema.setNullable().");
            }

            // yiXiaJia: present, STRING, nullable.
            if (!columnTypes.containsKey("yiXiaJia")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'yiXiaJia' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("yiXiaJia") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'yiXiaJia' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.yiXiaJiaIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'yiXiaJia' is required. Either set @Required to field 'yiXiaJia' or migrate using RealmObjectSchema.setNullable().");
            }

            // id is checked like any other string field; it is not required to be a key.
            if (!columnTypes.containsKey("id")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("id") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.idIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'id' is required. Either set @Required to field 'id' or migrate using RealmObjectSchema.setNullable().");
            }

            // timeFlag: present, STRING, nullable.
            if (!columnTypes.containsKey("timeFlag")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'timeFlag' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("timeFlag") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'timeFlag' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.timeFlagIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'timeFlag' is required. Either set @Required to field 'timeFlag' or migrate using RealmObjectSchema.setNullable().");
            }

            // bigimg, the lower-case variant, is required in addition to bigImg.
            if (!columnTypes.containsKey("bigimg")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'bigimg' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("bigimg") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'bigimg' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.bigimgIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'bigimg' is required. Either set @Required to field 'bigimg' or migrate using RealmObjectSchema.setNullable().");
            }

            // sellprice, the all-lower-case variant, must be present too.
            if (!columnTypes.containsKey("sellprice")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sellprice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("sellprice") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'sellprice' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.sellpriceIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sellprice' is required. Either set @Required to field 'sellprice' or migrate using RealmObjectSchema.setNullable().");
            }

            // published: present, STRING, nullable.
            if (!columnTypes.containsKey("published")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'published' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("published") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'published' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.publishedIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'published' is required. Either set @Required to field 'published' or migrate using RealmObjectSchema.setNullable().");
            }

            // nowPrice: present, STRING, nullable.
            if (!columnTypes.containsKey("nowPrice")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'nowPrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("nowPrice") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'nowPrice' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.nowPriceIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'nowPrice' is required. Either set @Required to field 'nowPrice' or migrate using RealmObjectSchema.setNullable().");
            }

            // sellDiscount must be present and of type DOUBLE.
            if (!columnTypes.containsKey("sellDiscount")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sellDiscount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("sellDiscount") != RealmFieldType.DOUBLE) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'sellDiscount' in existing Realm file.");
            }
            // The nullability test is reversed for primitives: a nullable double column fails,
            // because realmGet$sellDiscount returns a primitive that cannot carry null.
            if (table.isColumnNullable(columnInfo.sellDiscountIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sellDiscount' does support null values in the existing Realm file. Use corresponding boxed type for field 'sellDiscount' or migrate using RealmObjectSchema.setNullable().");
            }

            // mineSqlTag: present, STRING, nullable.
            if (!columnTypes.containsKey("mineSqlTag")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mineSqlTag' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mineSqlTag") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mineSqlTag' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.mineSqlTagIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mineSqlTag' is required. Either set @Required to field 'mineSqlTag' or migrate using RealmObjectSchema.setNullable().");
            }

            // addMarkStatus must be an INTEGER column.
            if (!columnTypes.containsKey("addMarkStatus")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'addMarkStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("addMarkStatus") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'addMarkStatus' in existing Realm file.");
            }
            // A nullable INTEGER column fails here, since the int accessors cannot represent null.
            if (table.isColumnNullable(columnInfo.addMarkStatusIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'addMarkStatus' does support null values in the existing Realm file. Use corresponding boxed type for field 'addMarkStatus' or migrate using RealmObjectSchema.setNullable().");
            }

            // price: present, STRING, nullable.
            if (!columnTypes.containsKey("price")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("price") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'price' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.priceIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'price' is required. Either set @Required to field 'price' or migrate using RealmObjectSchema.setNullable().");
            }

            // isAut is the last field checked; passing it means all 26 matched.
            if (!columnTypes.containsKey("isAut")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isAut' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("isAut") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'isAut' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.isAutIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isAut' is required. Either set @Required to field 'isAut' or migrate using RealmObjectSchema.setNullable().");
            }

            // The returned info holds positions from this table, so the caller can use it for
            // every proxy of this class.
            return columnInfo;
        } else {
            // A missing table is reported as a migration problem rather than being created here;
            // creation is initTable's job.
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'IndexProductBean' class is missing from the schema for this Realm.");
        }
    }

    /**
     * Returns the shared read-only list, so every caller receives the same instance.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed IndexProductBean and fills it from a JSONObject. Only keys present in
     * json are written; absent keys leave the new row's values as created. JSONException from a
     * value that cannot be converted, or IllegalArgumentException for null in a primitive field,
     * is passed to the caller.
     */
    @SuppressWarnings("cast")
    public static IndexProductBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded from the new object.
        final List<String> excludeFields = Collections.emptyList();
        // The row exists from this point, before any key is read. An exception further down does
        // not remove it, and the fields handled before the failing key keep the values just set.
        IndexProductBean obj = realm.createObjectInternal(IndexProductBean.class, true, excludeFields);
        // has() is true for a key mapped to JSON null as well, so the inner isNull test separates
        // null from real values; a missing key leaves salesCount untouched.
        if (json.has("salesCount")) {
            // getString converts non-string values, so {"salesCount": 12} stores the text "12".
            if (json.isNull("salesCount")) {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$salesCount(null);
            } else {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$salesCount((String) json.getString("salesCount"));
            }
        }
        // Keys are looked up case-sensitively, so a sellPrice key never fills sellprice or
        // SELLPRICE.
        if (json.has("sellPrice")) {
            if (json.isNull("sellPrice")) {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$sellPrice(null);
            } else {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$sellPrice((String) json.getString("sellPrice"));
            }
        }
        // A JSON null for flag clears the column; an absent flag key leaves it as created.
        if (json.has("flag")) {
            if (json.isNull("flag")) {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$flag(null);
            } else {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$flag((String) json.getString("flag"));
            }
        }
        // A numeric productId such as 1001 is stored as "1001" through getString's conversion.
        if (json.has("productId")) {
            if (json.isNull("productId")) {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$productId(null);
            } else {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$productId((String) json.getString("productId"));
            }
        }
        // num arrives as text even when given as a JSON number.
        if (json.has("num")) {
            if (json.isNull("num")) {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$num(null);
            } else {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$num((String) json.getString("num"));
            }
        }
        // A JSON boolean true for isPersonalized is stored as the text "true".
        if (json.has("isPersonalized")) {
            if (json.isNull("isPersonalized")) {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$isPersonalized(null);
            } else {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$isPersonalized((String) json.getString("isPersonalized"));
            }
        }
        // isCollect follows the same text conversion as isPersonalized.
        if (json.has("isCollect")) {
            if (json.isNull("isCollect")) {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$isCollect(null);
            } else {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$isCollect((String) json.getString("isCollect"));
            }
        }
        // nameEn: absent key skipped, JSON null stored as null, anything else as text.
        if (json.has("nameEn")) {
            if (json.isNull("nameEn")) {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$nameEn(null);
            } else {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$nameEn((String) json.getString("nameEn"));
            }
        }
        // nameVal follows the same three-way handling.
        if (json.has("nameVal")) {
            if (json.isNull("nameVal")) {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$nameVal(null);
            } else {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$nameVal((String) json.getString("nameVal"));
            }
        }
        // saleStatus: same three-way handling.
        if (json.has("saleStatus")) {
            if (json.isNull("saleStatus")) {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$saleStatus(null);
            } else {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$saleStatus((String) json.getString("saleStatus"));
            }
        }
        // isHaveVideo: a JSON boolean becomes the text "true" or "false".
        if (json.has("isHaveVideo")) {
            if (json.isNull("isHaveVideo")) {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$isHaveVideo(null);
            } else {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$isHaveVideo((String) json.getString("isHaveVideo"));
            }
        }
        // type: same three-way handling.
        if (json.has("type")) {
            if (json.isNull("type")) {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$type(null);
            } else {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$type((String) json.getString("type"));
            }
        }
        // SELLPRICE is read only from the upper-case key.
        if (json.has("SELLPRICE")) {
            if (json.isNull("SELLPRICE")) {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$SELLPRICE(null);
            } else {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$SELLPRICE((String) json.getString("SELLPRICE"));
            }
        }
        // bigImg is read only from the key with that exact case.
        if (json.has("bigImg")) {
            if (json.isNull("bigImg")) {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$bigImg(null);
            } else {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$bigImg((String) json.getString("bigImg"));
            }
        }
        // yiXiaJia: same three-way handling.
        if (json.has("yiXiaJia")) {
            if (json.isNull("yiXiaJia")) {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$yiXiaJia(null);
            } else {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$yiXiaJia((String) json.getString("yiXiaJia"));
            }
        }
        // id: JSON null is allowed and stored as null.
        if (json.has("id")) {
            if (json.isNull("id")) {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$id(null);
            } else {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$id((String) json.getString("id"));
            }
        }
        // timeFlag: a JSON number is stored as its text form.
        if (json.has("timeFlag")) {
            if (json.isNull("timeFlag")) {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$timeFlag(null);
            } else {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$timeFlag((String) json.getString("timeFlag"));
            }
        }
        // bigimg is read only from the lower-case key.
        if (json.has("bigimg")) {
            if (json.isNull("bigimg")) {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$bigimg(null);
            } else {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$bigimg((String) json.getString("bigimg"));
            }
        }
        // sellprice is read only from the lower-case key.
        if (json.has("sellprice")) {
            if (json.isNull("sellprice")) {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$sellprice(null);
            } else {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$sellprice((String) json.getString("sellprice"));
            }
        }
        // published: same three-way handling.
        if (json.has("published")) {
            if (json.isNull("published")) {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$published(null);
            } else {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$published((String) json.getString("published"));
            }
        }
        // nowPrice: a numeric value such as 9.9 becomes the text "9.9".
        if (json.has("nowPrice")) {
            if (json.isNull("nowPrice")) {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$nowPrice(null);
            } else {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$nowPrice((String) json.getString("nowPrice"));
            }
        }
        // sellDiscount cannot be null, so JSON null is rejected instead of being stored.
        if (json.has("sellDiscount")) {
            if (json.isNull("sellDiscount")) {
                // The exception leaves the already created object in place, along with the fields
                // set before this key.
                throw new IllegalArgumentException("Trying to set non-nullable field 'sellDiscount' to null.");
            } else {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$sellDiscount((double) json.getDouble("sellDiscount"));
            }
        }
        // mineSqlTag: same three-way handling as the other strings.
        if (json.has("mineSqlTag")) {
            if (json.isNull("mineSqlTag")) {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$mineSqlTag(null);
            } else {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$mineSqlTag((String) json.getString("mineSqlTag"));
            }
        }
        // getInt converts where it can: {"addMarkStatus": "3"} stores 3, while a value such as "x"
        // throws JSONException.
        if (json.has("addMarkStatus")) {
            if (json.isNull("addMarkStatus")) {
                // JSON null cannot be stored in the int column, so it is rejected.
                throw new IllegalArgumentException("Trying to set non-nullable field 'addMarkStatus' to null.");
            } else {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$addMarkStatus((int) json.getInt("addMarkStatus"));
            }
        }
        // price: same three-way handling.
        if (json.has("price")) {
            if (json.isNull("price")) {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$price(null);
            } else {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$price((String) json.getString("price"));
            }
        }
        // isAut is the last key handled; keys not named in this method are ignored.
        if (json.has("isAut")) {
            if (json.isNull("isAut")) {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$isAut(null);
            } else {
                ((IndexProductBeanRealmProxyInterface) obj).realmSet$isAut((String) json.getString("isAut"));
            }
        }
        // Returns the managed object created above, not a detached copy.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static IndexProductBean createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain instance is filled first, so a parse error thrown before copyToRealm leaves the
        // Realm without a new object from this call.
        IndexProductBean obj = new IndexProductBean();
        // The stream must be positioned at the start of an object; any other token makes
        // beginObject throw.
        reader.beginObject();
        // Properties can come in any order; each name is matched against the 26 fields in turn.
        while (reader.hasNext()) {
            // A name repeated in the stream is applied again, so its later value is the one that
            // ends up stored.
            String name = reader.nextName();
            // Names are matched with String.equals, so case matters: "SellPrice" matches none of
            // the three price-like names and is skipped.
            if (name.equals("salesCount")) {
                // The value token is peeked first, because a JSON null must be consumed with
                // skipValue; nextString on a null token throws.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$salesCount(null);
                } else {
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$salesCount((String) reader.nextString());
                }
            } else if (name.equals("sellPrice")) {
                // JSON null for sellPrice is consumed and stored as null; otherwise nextString
                // also reads a JSON number as its text.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$sellPrice(null);
                } else {
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$sellPrice((String) reader.nextString());
                }
            } else if (name.equals("flag")) {
                // flag: null consumed and stored, other values read as strings.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$flag(null);
                } else {
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$flag((String) reader.nextString());
                }
            } else if (name.equals("productId")) {
                // A numeric productId token such as 1001 is read by nextString as "1001".
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$productId(null);
                } else {
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$productId((String) reader.nextString());
                }
            } else if (name.equals("num")) {
                // num: a numeric token is kept as its text form.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$num(null);
                } else {
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$num((String) reader.nextString());
                }
            } else if (name.equals("isPersonalized")) {
                // isPersonalized: a JSON boolean token is not a string or number, so nextString
                // throws on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$isPersonalized(null);
                } else {
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$isPersonalized((String) reader.nextString());
                }
            } else if (name.equals("isCollect")) {
                // isCollect: same rule as isPersonalized for boolean tokens.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$isCollect(null);
                } else {
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$isCollect((String) reader.nextString());
                }
            } else if (name.equals("nameEn")) {
                // nameEn: null consumed and stored, strings read as given.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$nameEn(null);
                } else {
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$nameEn((String) reader.nextString());
                }
            } else if (name.equals("nameVal")) {
                // nameVal: same handling.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$nameVal(null);
                } else {
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$nameVal((String) reader.nextString());
                }
            } else if (name.equals("saleStatus")) {
                // saleStatus: same handling.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$saleStatus(null);
                } else {
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$saleStatus((String) reader.nextString());
                }
            } else if (name.equals("isHaveVideo")) {
                // isHaveVideo: a boolean token makes nextString throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$isHaveVideo(null);
                } else {
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$isHaveVideo((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                // type: same handling as the other strings.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$type(null);
                } else {
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("SELLPRICE")) {
                // SELLPRICE is matched only in upper case.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$SELLPRICE(null);
                } else {
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$SELLPRICE((String) reader.nextString());
                }
            } else if (name.equals("bigImg")) {
                // bigImg is matched only with this exact case.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$bigImg(null);
                } else {
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$bigImg((String) reader.nextString());
                }
            } else if (name.equals("yiXiaJia")) {
                // yiXiaJia: same handling.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$yiXiaJia(null);
                } else {
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$yiXiaJia((String) reader.nextString());
                }
            } else if (name.equals("id")) {
                // id: null is accepted and stored.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                }
            } else if (name.equals("timeFlag")) {
                // timeFlag: numeric tokens become text.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$timeFlag(null);
                } else {
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$timeFlag((String) reader.nextString());
                }
            } else if (name.equals("bigimg")) {
                // bigimg is matched only in lower case.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$bigimg(null);
                } else {
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$bigimg((String) reader.nextString());
                }
            } else if (name.equals("sellprice")) {
                // sellprice is matched only in lower case.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$sellprice(null);
                } else {
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$sellprice((String) reader.nextString());
                }
            } else if (name.equals("published")) {
                // published: same handling.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$published(null);
                } else {
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$published((String) reader.nextString());
                }
            } else if (name.equals("nowPrice")) {
                // nowPrice: numeric tokens become text, for example 9.9 gives "9.9".
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$nowPrice(null);
                } else {
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$nowPrice((String) reader.nextString());
                }
            } else if (name.equals("sellDiscount")) {
                // The null token is consumed before the throw, although the exception ends parsing
                // either way.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Because copyToRealm has not run yet, this failure leaves the Realm without a
                    // new object from this call.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sellDiscount' to null.");
                } else {
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$sellDiscount((double) reader.nextDouble());
                }
            } else if (name.equals("mineSqlTag")) {
                // mineSqlTag: same handling as the other strings.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$mineSqlTag(null);
                } else {
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$mineSqlTag((String) reader.nextString());
                }
            } else if (name.equals("addMarkStatus")) {
                // nextInt reads integer tokens and integer-valued strings; a token such as 2.5
                // throws NumberFormatException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Null cannot be stored in the int field, so parsing stops here.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'addMarkStatus' to null.");
                } else {
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$addMarkStatus((int) reader.nextInt());
                }
            } else if (name.equals("price")) {
                // price: same handling.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$price(null);
                } else {
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$price((String) reader.nextString());
                }
            } else if (name.equals("isAut")) {
                // isAut is the last recognised name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$isAut(null);
                } else {
                    ((IndexProductBeanRealmProxyInterface) obj).realmSet$isAut((String) reader.nextString());
                }
            } else {
                // Values of unknown names are skipped whole, including nested objects and arrays,
                // so extra properties do not break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; an unclosed object throws here.
        reader.endObject();
        // The reference is replaced by the managed copy that copyToRealm returns, so the caller
        // never receives the plain instance.
        obj = realm.copyToRealm(obj);
        return obj;
    }

    /**
     * Returns a managed object for object. An object already managed by a Realm on the same file
     * is returned unchanged, one already copied in this operation comes from cache, and anything
     * else is copied through copy.
     */
    public static IndexProductBean copyOrUpdate(Realm realm, IndexProductBean object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            ProxyState switchState = objectProxy.realmGet$proxyState();
            // A proxy with no Realm attached is treated like a plain object and copied.
            if (switchState.getRealm$realm() != null) {
                BaseRealm otherRealm = switchState.getRealm$realm();
                // Objects from a Realm on another thread are rejected outright, before the path
                // comparison.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object already lives here, so it is returned
                // without copying. A different file on the same thread falls through and is
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cache maps source objects to their copies, so an object seen earlier in the same
        // operation is not copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (IndexProductBean) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row and copies all 26 values from newObject through the accessor
     * interface. No lookup of existing rows is made, so each call that misses the cache adds a
     * row.
     */
    public static IndexProductBean copy(Realm realm, IndexProductBean newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Checked again here because copy can be reached without going through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (IndexProductBean) cachedRealmObject;
        }
        // Creates the row with an empty exclusion list.
        IndexProductBean realmObject = realm.createObjectInternal(IndexProductBean.class, false, Collections.emptyList());
        // The new object is cached before its fields are filled, so a repeated visit to newObject
        // during the same operation gets this object instead of a second copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((IndexProductBeanRealmProxyInterface) realmObject).realmSet$salesCount(((IndexProductBeanRealmProxyInterface) newObject).realmGet$salesCount());
        ((IndexProductBeanRealmProxyInterface) realmObject).realmSet$sellPrice(((IndexProductBeanRealmProxyInterface) newObject).realmGet$sellPrice());
        ((IndexProductBeanRealmProxyInterface) realmObject).realmSet$flag(((IndexProductBeanRealmProxyInterface) newObject).realmGet$flag());
        ((IndexProductBeanRealmProxyInterface) realmObject).realmSet$productId(((IndexProductBeanRealmProxyInterface) newObject).realmGet$productId());
        ((IndexProductBeanRealmProxyInterface) realmObject).realmSet$num(((IndexProductBeanRealmProxyInterface) newObject).realmGet$num());
        ((IndexProductBeanRealmProxyInterface) realmObject).realmSet$isPersonalized(((IndexProductBeanRealmProxyInterface) newObject).realmGet$isPersonalized());
        ((IndexProductBeanRealmProxyInterface) realmObject).realmSet$isCollect(((IndexProductBeanRealmProxyInterface) newObject).realmGet$isCollect());
        ((IndexProductBeanRealmProxyInterface) realmObject).realmSet$nameEn(((IndexProductBeanRealmProxyInterface) newObject).realmGet$nameEn());
        ((IndexProductBeanRealmProxyInterface) realmObject).realmSet$nameVal(((IndexProductBeanRealmProxyInterface) newObject).realmGet$nameVal());
        ((IndexProductBeanRealmProxyInterface) realmObject).realmSet$saleStatus(((IndexProductBeanRealmProxyInterface) newObject).realmGet$saleStatus());
        ((IndexProductBeanRealmProxyInterface) realmObject).realmSet$isHaveVideo(((IndexProductBeanRealmProxyInterface) newObject).realmGet$isHaveVideo());
        ((IndexProductBeanRealmProxyInterface) realmObject).realmSet$type(((IndexProductBeanRealmProxyInterface) newObject).realmGet$type());
        ((IndexProductBeanRealmProxyInterface) realmObject).realmSet$SELLPRICE(((IndexProductBeanRealmProxyInterface) newObject).realmGet$SELLPRICE());
        ((IndexProductBeanRealmProxyInterface) realmObject).realmSet$bigImg(((IndexProductBeanRealmProxyInterface) newObject).realmGet$bigImg());
        ((IndexProductBeanRealmProxyInterface) realmObject).realmSet$yiXiaJia(((IndexProductBeanRealmProxyInterface) newObject).realmGet$yiXiaJia());
        ((IndexProductBeanRealmProxyInterface) realmObject).realmSet$id(((IndexProductBeanRealmProxyInterface) newObject).realmGet$id());
        ((IndexProductBeanRealmProxyInterface) realmObject).realmSet$timeFlag(((IndexProductBeanRealmProxyInterface) newObject).realmGet$timeFlag());
        ((IndexProductBeanRealmProxyInterface) realmObject).realmSet$bigimg(((IndexProductBeanRealmProxyInterface) newObject).realmGet$bigimg());
        ((IndexProductBeanRealmProxyInterface) realmObject).realmSet$sellprice(((IndexProductBeanRealmProxyInterface) newObject).realmGet$sellprice());
        ((IndexProductBeanRealmProxyInterface) realmObject).realmSet$published(((IndexProductBeanRealmProxyInterface) newObject).realmGet$published());
        ((IndexProductBeanRealmProxyInterface) realmObject).realmSet$nowPrice(((IndexProductBeanRealmProxyInterface) newObject).realmGet$nowPrice());
        ((IndexProductBeanRealmProxyInterface) realmObject).realmSet$sellDiscount(((IndexProductBeanRealmProxyInterface) newObject).realmGet$sellDiscount());
        ((IndexProductBeanRealmProxyInterface) realmObject).realmSet$mineSqlTag(((IndexProductBeanRealmProxyInterface) newObject).realmGet$mineSqlTag());
        ((IndexProductBeanRealmProxyInterface) realmObject).realmSet$addMarkStatus(((IndexProductBeanRealmProxyInterface) newObject).realmGet$addMarkStatus());
        ((IndexProductBeanRealmProxyInterface) realmObject).realmSet$price(((IndexProductBeanRealmProxyInterface) newObject).realmGet$price());
        ((IndexProductBeanRealmProxyInterface) realmObject).realmSet$isAut(((IndexProductBeanRealmProxyInterface) newObject).realmGet$isAut());
        // Returns the managed object, whose setters wrote each value straight into its row.
        return realmObject;
    }

    /**
     * Writes one object as a new row through direct Table calls and returns its row index. An
     * object already managed by a Realm on the same file is not written again; its existing row
     * index is returned instead.
     */
    public static long insert(Realm realm, IndexProductBean object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            ProxyState switchState = objectProxy.realmGet$proxyState();
            // Both conditions are needed: a detached proxy has no Realm, and a managed one from
            // another file must still be copied.
            if (switchState.getRealm$realm() != null && switchState.getRealm$realm().getPath().equals(realm.getPath())) {
                return switchState.getRow$realm().getIndex();
            }
        }
        // Table, native pointer and column info are fetched once and then used for every field
        // write below.
        Table table = realm.getTable(IndexProductBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        IndexProductBeanColumnInfo columnInfo = (IndexProductBeanColumnInfo) realm.schema.getColumnInfo(IndexProductBean.class);
        // Adds exactly one empty row and returns its index, which becomes the object's new row.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
        // The index is cached before fields are written, so other inserts in the same operation
        // can find this object's row.
        cache.put(object, rowIndex);
        // Each string is read once into a local and written only when non-null. A null is not
        // written, so the column keeps what the empty row holds.
        String realmGet$salesCount = ((IndexProductBeanRealmProxyInterface) object).realmGet$salesCount();
        if (realmGet$salesCount != null) {
            // The final false marks this as an ordinary write, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.salesCountIndex, rowIndex, realmGet$salesCount, false);
        }
        String realmGet$sellPrice = ((IndexProductBeanRealmProxyInterface) object).realmGet$sellPrice();
        if (realmGet$sellPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sellPriceIndex, rowIndex, realmGet$sellPrice, false);
        }
        String realmGet$flag = ((IndexProductBeanRealmProxyInterface) object).realmGet$flag();
        if (realmGet$flag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.flagIndex, rowIndex, realmGet$flag, false);
        }
        String realmGet$productId = ((IndexProductBeanRealmProxyInterface) object).realmGet$productId();
        if (realmGet$productId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId, false);
        }
        String realmGet$num = ((IndexProductBeanRealmProxyInterface) object).realmGet$num();
        if (realmGet$num != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numIndex, rowIndex, realmGet$num, false);
        }
        String realmGet$isPersonalized = ((IndexProductBeanRealmProxyInterface) object).realmGet$isPersonalized();
        if (realmGet$isPersonalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isPersonalizedIndex, rowIndex, realmGet$isPersonalized, false);
        }
        String realmGet$isCollect = ((IndexProductBeanRealmProxyInterface) object).realmGet$isCollect();
        if (realmGet$isCollect != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isCollectIndex, rowIndex, realmGet$isCollect, false);
        }
        String realmGet$nameEn = ((IndexProductBeanRealmProxyInterface) object).realmGet$nameEn();
        if (realmGet$nameEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameEnIndex, rowIndex, realmGet$nameEn, false);
        }
        String realmGet$nameVal = ((IndexProductBeanRealmProxyInterface) object).realmGet$nameVal();
        if (realmGet$nameVal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameValIndex, rowIndex, realmGet$nameVal, false);
        }
        String realmGet$saleStatus = ((IndexProductBeanRealmProxyInterface) object).realmGet$saleStatus();
        if (realmGet$saleStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.saleStatusIndex, rowIndex, realmGet$saleStatus, false);
        }
        String realmGet$isHaveVideo = ((IndexProductBeanRealmProxyInterface) object).realmGet$isHaveVideo();
        if (realmGet$isHaveVideo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isHaveVideoIndex, rowIndex, realmGet$isHaveVideo, false);
        }
        String realmGet$type = ((IndexProductBeanRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        // SELLPRICE, sellPrice and sellprice are copied independently into their own columns.
        String realmGet$SELLPRICE = ((IndexProductBeanRealmProxyInterface) object).realmGet$SELLPRICE();
        if (realmGet$SELLPRICE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SELLPRICEIndex, rowIndex, realmGet$SELLPRICE, false);
        }
        String realmGet$bigImg = ((IndexProductBeanRealmProxyInterface) object).realmGet$bigImg();
        if (realmGet$bigImg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bigImgIndex, rowIndex, realmGet$bigImg, false);
        }
        String realmGet$yiXiaJia = ((IndexProductBeanRealmProxyInterface) object).realmGet$yiXiaJia();
        if (realmGet$yiXiaJia != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.yiXiaJiaIndex, rowIndex, realmGet$yiXiaJia, false);
        }
        String realmGet$id = ((IndexProductBeanRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        }
        String realmGet$timeFlag = ((IndexProductBeanRealmProxyInterface) object).realmGet$timeFlag();
        if (realmGet$timeFlag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeFlagIndex, rowIndex, realmGet$timeFlag, false);
        }
        String realmGet$bigimg = ((IndexProductBeanRealmProxyInterface) object).realmGet$bigimg();
        if (realmGet$bigimg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bigimgIndex, rowIndex, realmGet$bigimg, false);
        }
        String realmGet$sellprice = ((IndexProductBeanRealmProxyInterface) object).realmGet$sellprice();
        if (realmGet$sellprice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sellpriceIndex, rowIndex, realmGet$sellprice, false);
        }
        String realmGet$published = ((IndexProductBeanRealmProxyInterface) object).realmGet$published();
        if (realmGet$published != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publishedIndex, rowIndex, realmGet$published, false);
        }
        String realmGet$nowPrice = ((IndexProductBeanRealmProxyInterface) object).realmGet$nowPrice();
        if (realmGet$nowPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nowPriceIndex, rowIndex, realmGet$nowPrice, false);
        }
        // Primitive fields are written unconditionally, since they can never be null.
        Table.nativeSetDouble(tableNativePtr, columnInfo.sellDiscountIndex, rowIndex, ((IndexProductBeanRealmProxyInterface) object).realmGet$sellDiscount(), false);
        String realmGet$mineSqlTag = ((IndexProductBeanRealmProxyInterface) object).realmGet$mineSqlTag();
        if (realmGet$mineSqlTag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mineSqlTagIndex, rowIndex, realmGet$mineSqlTag, false);
        }
        // The int is widened to long for the integer column.
        Table.nativeSetLong(tableNativePtr, columnInfo.addMarkStatusIndex, rowIndex, ((IndexProductBeanRealmProxyInterface) object).realmGet$addMarkStatus(), false);
        String realmGet$price = ((IndexProductBeanRealmProxyInterface) object).realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
        }
        String realmGet$isAut = ((IndexProductBeanRealmProxyInterface) object).realmGet$isAut();
        if (realmGet$isAut != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isAutIndex, rowIndex, realmGet$isAut, false);
        }
        // The returned index is the row just added.
        return rowIndex;
    }

    /**
     * Bulk version of insert. Table, pointer and column info are looked up once for the whole
     * iterator, and each object not yet in cache gets at most one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(IndexProductBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        IndexProductBeanColumnInfo columnInfo = (IndexProductBeanColumnInfo) realm.schema.getColumnInfo(IndexProductBean.class);
        IndexProductBean object = null;
        // An empty iterator adds no rows and leaves cache unchanged.
        while (objects.hasNext()) {
            object = (IndexProductBean) objects.next();
            // Objects already in cache are skipped, so an iterator yielding a, b, a adds only two
            // rows.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                    ProxyState switchState = objectProxy.realmGet$proxyState();
                    // A managed object from the same file is cached with its existing row index
                    // and not written.
                    if (switchState.getRealm$realm() != null && switchState.getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, switchState.getRow$realm().getIndex());
                        continue;
                    }
                }
                // From here on each new object is written exactly as in the single-object insert.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                cache.put(object, rowIndex);
                String realmGet$salesCount = ((IndexProductBeanRealmProxyInterface) object).realmGet$salesCount();
                if (realmGet$salesCount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.salesCountIndex, rowIndex, realmGet$salesCount, false);
                }
                String realmGet$sellPrice = ((IndexProductBeanRealmProxyInterface) object).realmGet$sellPrice();
                if (realmGet$sellPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sellPriceIndex, rowIndex, realmGet$sellPrice, false);
                }
                String realmGet$flag = ((IndexProductBeanRealmProxyInterface) object).realmGet$flag();
                if (realmGet$flag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.flagIndex, rowIndex, realmGet$flag, false);
                }
                String realmGet$productId = ((IndexProductBeanRealmProxyInterface) object).realmGet$productId();
                if (realmGet$productId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId, false);
                }
                String realmGet$num = ((IndexProductBeanRealmProxyInterface) object).realmGet$num();
                if (realmGet$num != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.numIndex, rowIndex, realmGet$num, false);
                }
                String realmGet$isPersonalized = ((IndexProductBeanRealmProxyInterface) object).realmGet$isPersonalized();
                if (realmGet$isPersonalized != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isPersonalizedIndex, rowIndex, realmGet$isPersonalized, false);
                }
                String realmGet$isCollect = ((IndexProductBeanRealmProxyInterface) object).realmGet$isCollect();
                if (realmGet$isCollect != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isCollectIndex, rowIndex, realmGet$isCollect, false);
                }
                String realmGet$nameEn = ((IndexProductBeanRealmProxyInterface) object).realmGet$nameEn();
                if (realmGet$nameEn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameEnIndex, rowIndex, realmGet$nameEn, false);
                }
                String realmGet$nameVal = ((IndexProductBeanRealmProxyInterface) object).realmGet$nameVal();
                if (realmGet$nameVal != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameValIndex, rowIndex, realmGet$nameVal, false);
                }
                String realmGet$saleStatus = ((IndexProductBeanRealmProxyInterface) object).realmGet$saleStatus();
                if (realmGet$saleStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.saleStatusIndex, rowIndex, realmGet$saleStatus, false);
                }
                String realmGet$isHaveVideo = ((IndexProductBeanRealmProxyInterface) object).realmGet$isHaveVideo();
                if (realmGet$isHaveVideo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isHaveVideoIndex, rowIndex, realmGet$isHaveVideo, false);
                }
                String realmGet$type = ((IndexProductBeanRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                }
                String realmGet$SELLPRICE = ((IndexProductBeanRealmProxyInterface) object).realmGet$SELLPRICE();
                if (realmGet$SELLPRICE != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SELLPRICEIndex, rowIndex, realmGet$SELLPRICE, false);
                }
                String realmGet$bigImg = ((IndexProductBeanRealmProxyInterface) object).realmGet$bigImg();
                if (realmGet$bigImg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bigImgIndex, rowIndex, realmGet$bigImg, false);
                }
                String realmGet$yiXiaJia = ((IndexProductBeanRealmProxyInterface) object).realmGet$yiXiaJia();
                if (realmGet$yiXiaJia != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.yiXiaJiaIndex, rowIndex, realmGet$yiXiaJia, false);
                }
                String realmGet$id = ((IndexProductBeanRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                }
                String realmGet$timeFlag = ((IndexProductBeanRealmProxyInterface) object).realmGet$timeFlag();
                if (realmGet$timeFlag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timeFlagIndex, rowIndex, realmGet$timeFlag, false);
                }
                String realmGet$bigimg = ((IndexProductBeanRealmProxyInterface) object).realmGet$bigimg();
                if (realmGet$bigimg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bigimgIndex, rowIndex, realmGet$bigimg, false);
                }
                String realmGet$sellprice = ((IndexProductBeanRealmProxyInterface) object).realmGet$sellprice();
                if (realmGet$sellprice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sellpriceIndex, rowIndex, realmGet$sellprice, false);
                }
                String realmGet$published = ((IndexProductBeanRealmProxyInterface) object).realmGet$published();
                if (realmGet$published != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.publishedIndex, rowIndex, realmGet$published, false);
                }
                String realmGet$nowPrice = ((IndexProductBeanRealmProxyInterface) object).realmGet$nowPrice();
                if (realmGet$nowPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nowPriceIndex, rowIndex, realmGet$nowPrice, false);
                }
                // sellDiscount is written for every new row, including a value of 0.0.
                Table.nativeSetDouble(tableNativePtr, columnInfo.sellDiscountIndex, rowIndex, ((IndexProductBeanRealmProxyInterface) object).realmGet$sellDiscount(), false);
                String realmGet$mineSqlTag = ((IndexProductBeanRealmProxyInterface) object).realmGet$mineSqlTag();
                if (realmGet$mineSqlTag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mineSqlTagIndex, rowIndex, realmGet$mineSqlTag, false);
                }
                // addMarkStatus is always written, even when it is 0.
                Table.nativeSetLong(tableNativePtr, columnInfo.addMarkStatusIndex, rowIndex, ((IndexProductBeanRealmProxyInterface) object).realmGet$addMarkStatus(), false);
                String realmGet$price = ((IndexProductBeanRealmProxyInterface) object).realmGet$price();
                if (realmGet$price != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
                }
                String realmGet$isAut = ((IndexProductBeanRealmProxyInterface) object).realmGet$isAut();
                if (realmGet$isAut != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isAutIndex, rowIndex, realmGet$isAut, false);
                }
            }
        }
    }

    /**
     * Like insert, but a null string is written as an explicit null instead of being skipped. This
     * method always adds a fresh row rather than looking up an existing one; a managed object of
     * the same file returns its current row index without any write.
     */
    public static long insertOrUpdate(Realm realm, IndexProductBean object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            ProxyState switchState = objectProxy.realmGet$proxyState();
            if (switchState.getRealm$realm() != null && switchState.getRealm$realm().getPath().equals(realm.getPath())) {
                return switchState.getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(IndexProductBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        IndexProductBeanColumnInfo columnInfo = (IndexProductBeanColumnInfo) realm.schema.getColumnInfo(IndexProductBean.class);
        // A new row is added for every call that gets past the managed check; no existing row is
        // searched for a match.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
        cache.put(object, rowIndex);
        String realmGet$salesCount = ((IndexProductBeanRealmProxyInterface) object).realmGet$salesCount();
        if (realmGet$salesCount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.salesCountIndex, rowIndex, realmGet$salesCount, false);
        } else {
            // Unlike insert, null is written explicitly, so the cell is set even though the value
            // is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.salesCountIndex, rowIndex, false);
        }
        String realmGet$sellPrice = ((IndexProductBeanRealmProxyInterface) object).realmGet$sellPrice();
        if (realmGet$sellPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sellPriceIndex, rowIndex, realmGet$sellPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sellPriceIndex, rowIndex, false);
        }
        String realmGet$flag = ((IndexProductBeanRealmProxyInterface) object).realmGet$flag();
        if (realmGet$flag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.flagIndex, rowIndex, realmGet$flag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.flagIndex, rowIndex, false);
        }
        String realmGet$productId = ((IndexProductBeanRealmProxyInterface) object).realmGet$productId();
        if (realmGet$productId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productIdIndex, rowIndex, false);
        }
        String realmGet$num = ((IndexProductBeanRealmProxyInterface) object).realmGet$num();
        if (realmGet$num != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numIndex, rowIndex, realmGet$num, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.numIndex, rowIndex, false);
        }
        String realmGet$isPersonalized = ((IndexProductBeanRealmProxyInterface) object).realmGet$isPersonalized();
        if (realmGet$isPersonalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isPersonalizedIndex, rowIndex, realmGet$isPersonalized, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isPersonalizedIndex, rowIndex, false);
        }
        String realmGet$isCollect = ((IndexProductBeanRealmProxyInterface) object).realmGet$isCollect();
        if (realmGet$isCollect != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isCollectIndex, rowIndex, realmGet$isCollect, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isCollectIndex, rowIndex, false);
        }
        String realmGet$nameEn = ((IndexProductBeanRealmProxyInterface) object).realmGet$nameEn();
        if (realmGet$nameEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameEnIndex, rowIndex, realmGet$nameEn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameEnIndex, rowIndex, false);
        }
        String realmGet$nameVal = ((IndexProductBeanRealmProxyInterface) object).realmGet$nameVal();
        if (realmGet$nameVal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameValIndex, rowIndex, realmGet$nameVal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameValIndex, rowIndex, false);
        }
        String realmGet$saleStatus = ((IndexProductBeanRealmProxyInterface) object).realmGet$saleStatus();
        if (realmGet$saleStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.saleStatusIndex, rowIndex, realmGet$saleStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.saleStatusIndex, rowIndex, false);
        }
        String realmGet$isHaveVideo = ((IndexProductBeanRealmProxyInterface) object).realmGet$isHaveVideo();
        if (realmGet$isHaveVideo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isHaveVideoIndex, rowIndex, realmGet$isHaveVideo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isHaveVideoIndex, rowIndex, false);
        }
        String realmGet$type = ((IndexProductBeanRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String realmGet$SELLPRICE = ((IndexProductBeanRealmProxyInterface) object).realmGet$SELLPRICE();
        if (realmGet$SELLPRICE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SELLPRICEIndex, rowIndex, realmGet$SELLPRICE, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SELLPRICEIndex, rowIndex, false);
        }
        String realmGet$bigImg = ((IndexProductBeanRealmProxyInterface) object).realmGet$bigImg();
        if (realmGet$bigImg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bigImgIndex, rowIndex, realmGet$bigImg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bigImgIndex, rowIndex, false);
        }
        String realmGet$yiXiaJia = ((IndexProductBeanRealmProxyInterface) object).realmGet$yiXiaJia();
        if (realmGet$yiXiaJia != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.yiXiaJiaIndex, rowIndex, realmGet$yiXiaJia, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.yiXiaJiaIndex, rowIndex, false);
        }
        String realmGet$id = ((IndexProductBeanRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String realmGet$timeFlag = ((IndexProductBeanRealmProxyInterface) object).realmGet$timeFlag();
        if (realmGet$timeFlag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeFlagIndex, rowIndex, realmGet$timeFlag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeFlagIndex, rowIndex, false);
        }
        String realmGet$bigimg = ((IndexProductBeanRealmProxyInterface) object).realmGet$bigimg();
        if (realmGet$bigimg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bigimgIndex, rowIndex, realmGet$bigimg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bigimgIndex, rowIndex, false);
        }
        String realmGet$sellprice = ((IndexProductBeanRealmProxyInterface) object).realmGet$sellprice();
        if (realmGet$sellprice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sellpriceIndex, rowIndex, realmGet$sellprice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sellpriceIndex, rowIndex, false);
        }
        String realmGet$published = ((IndexProductBeanRealmProxyInterface) object).realmGet$published();
        if (realmGet$published != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publishedIndex, rowIndex, realmGet$published, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.publishedIndex, rowIndex, false);
        }
        String realmGet$nowPrice = ((IndexProductBeanRealmProxyInterface) object).realmGet$nowPrice();
        if (realmGet$nowPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nowPriceIndex, rowIndex, realmGet$nowPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nowPriceIndex, rowIndex, false);
        }
        // The two primitive fields have no null branch and are always written.
        Table.nativeSetDouble(tableNativePtr, columnInfo.sellDiscountIndex, rowIndex, ((IndexProductBeanRealmProxyInterface) object).realmGet$sellDiscount(), false);
        String realmGet$mineSqlTag = ((IndexProductBeanRealmProxyInterface) object).realmGet$mineSqlTag();
        if (realmGet$mineSqlTag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mineSqlTagIndex, rowIndex, realmGet$mineSqlTag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mineSqlTagIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.addMarkStatusIndex, rowIndex, ((IndexProductBeanRealmProxyInterface) object).realmGet$addMarkStatus(), false);
        String realmGet$price = ((IndexProductBeanRealmProxyInterface) object).realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, rowIndex, false);
        }
        String realmGet$isAut = ((IndexProductBeanRealmProxyInterface) object).realmGet$isAut();
        if (realmGet$isAut != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isAutIndex, rowIndex, realmGet$isAut, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isAutIndex, rowIndex, false);
        }
        // The returned index identifies the newly added row.
        return rowIndex;
    }

    /**
     * Bulk version of insertOrUpdate, with the same cache rule as the bulk insert: an iterator
     * yielding a, b, a adds two rows and writes a once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(IndexProductBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        IndexProductBeanColumnInfo columnInfo = (IndexProductBeanColumnInfo) realm.schema.getColumnInfo(IndexProductBean.class);
        IndexProductBean object = null;
        while (objects.hasNext()) {
            object = (IndexProductBean) objects.next();
            // cache.containsKey stops a repeated object from adding a second row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                    ProxyState switchState = objectProxy.realmGet$proxyState();
                    // Managed objects of the same file are only recorded in cache, with the row
                    // they already occupy.
                    if (switchState.getRealm$realm() != null && switchState.getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, switchState.getRow$realm().getIndex());
                        continue;
                    }
                }
                // One row per new object; every field, nulls included, is then written explicitly.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                cache.put(object, rowIndex);
                String realmGet$salesCount = ((IndexProductBeanRealmProxyInterface) object).realmGet$salesCount();
                if (realmGet$salesCount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.salesCountIndex, rowIndex, realmGet$salesCount, false);
                } else {
                    // Explicit null, so the stored cell does not depend on what an empty row
                    // holds.
                    Table.nativeSetNull(tableNativePtr, columnInfo.salesCountIndex, rowIndex, false);
                }
                String realmGet$sellPrice = ((IndexProductBeanRealmProxyInterface) object).realmGet$sellPrice();
                if (realmGet$sellPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sellPriceIndex, rowIndex, realmGet$sellPrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sellPriceIndex, rowIndex, false);
                }
                String realmGet$flag = ((IndexProductBeanRealmProxyInterface) object).realmGet$flag();
                if (realmGet$flag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.flagIndex, rowIndex, realmGet$flag, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.flagIndex, rowIndex, false);
                }
                String realmGet$productId = ((IndexProductBeanRealmProxyInterface) object).realmGet$productId();
                if (realmGet$productId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productIdIndex, rowIndex, false);
                }
                String realmGet$num = ((IndexProductBeanRealmProxyInterface) object).realmGet$num();
                if (realmGet$num != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.numIndex, rowIndex, realmGet$num, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.numIndex, rowIndex, false);
                }
                String realmGet$isPersonalized = ((IndexProductBeanRealmProxyInterface) object).realmGet$isPersonalized();
                if (realmGet$isPersonalized != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isPersonalizedIndex, rowIndex, realmGet$isPersonalized, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isPersonalizedIndex, rowIndex, false);
                }
                String realmGet$isCollect = ((IndexProductBeanRealmProxyInterface) object).realmGet$isCollect();
                if (realmGet$isCollect != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isCollectIndex, rowIndex, realmGet$isCollect, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isCollectIndex, rowIndex, false);
                }
                String realmGet$nameEn = ((IndexProductBeanRealmProxyInterface) object).realmGet$nameEn();
                if (realmGet$nameEn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameEnIndex, rowIndex, realmGet$nameEn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameEnIndex, rowIndex, false);
                }
                String realmGet$nameVal = ((IndexProductBeanRealmProxyInterface) object).realmGet$nameVal();
                if (realmGet$nameVal != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameValIndex, rowIndex, realmGet$nameVal, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameValIndex, rowIndex, false);
                }
                String realmGet$saleStatus = ((IndexProductBeanRealmProxyInterface) object).realmGet$saleStatus();
                if (realmGet$saleStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.saleStatusIndex, rowIndex, realmGet$saleStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.saleStatusIndex, rowIndex, false);
                }
                String realmGet$isHaveVideo = ((IndexProductBeanRealmProxyInterface) object).realmGet$isHaveVideo();
                if (realmGet$isHaveVideo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isHaveVideoIndex, rowIndex, realmGet$isHaveVideo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isHaveVideoIndex, rowIndex, false);
                }
                String realmGet$type = ((IndexProductBeanRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
                }
                String realmGet$SELLPRICE = ((IndexProductBeanRealmProxyInterface) object).realmGet$SELLPRICE();
                if (realmGet$SELLPRICE != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SELLPRICEIndex, rowIndex, realmGet$SELLPRICE, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SELLPRICEIndex, rowIndex, false);
                }
                String realmGet$bigImg = ((IndexProductBeanRealmProxyInterface) object).realmGet$bigImg();
                if (realmGet$bigImg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bigImgIndex, rowIndex, realmGet$bigImg, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bigImgIndex, rowIndex, false);
                }
                String realmGet$yiXiaJia = ((IndexProductBeanRealmProxyInterface) object).realmGet$yiXiaJia();
                if (realmGet$yiXiaJia != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.yiXiaJiaIndex, rowIndex, realmGet$yiXiaJia, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.yiXiaJiaIndex, rowIndex, false);
                }
                String realmGet$id = ((IndexProductBeanRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
                }
                String realmGet$timeFlag = ((IndexProductBeanRealmProxyInterface) object).realmGet$timeFlag();
                if (realmGet$timeFlag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timeFlagIndex, rowIndex, realmGet$timeFlag, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.timeFlagIndex, rowIndex, false);
                }
                String realmGet$bigimg = ((IndexProductBeanRealmProxyInterface) object).realmGet$bigimg();
                if (realmGet$bigimg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bigimgIndex, rowIndex, realmGet$bigimg, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bigimgIndex, rowIndex, false);
                }
                String realmGet$sellprice = ((IndexProductBeanRealmProxyInterface) object).realmGet$sellprice();
                if (realmGet$sellprice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sellpriceIndex, rowIndex, realmGet$sellprice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sellpriceIndex, rowIndex, false);
                }
                String realmGet$published = ((IndexProductBeanRealmProxyInterface) object).realmGet$published();
                if (realmGet$published != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.publishedIndex, rowIndex, realmGet$published, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.publishedIndex, rowIndex, false);
                }
                String realmGet$nowPrice = ((IndexProductBeanRealmProxyInterface) object).realmGet$nowPrice();
                if (realmGet$nowPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nowPriceIndex, rowIndex, realmGet$nowPrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nowPriceIndex, rowIndex, false);
                }
                // The double is written without a null test.
                Table.nativeSetDouble(tableNativePtr, columnInfo.sellDiscountIndex, rowIndex, ((IndexProductBeanRealmProxyInterface) object).realmGet$sellDiscount(), false);
                String realmGet$mineSqlTag = ((IndexProductBeanRealmProxyInterface) object).realmGet$mineSqlTag();
                if (realmGet$mineSqlTag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mineSqlTagIndex, rowIndex, realmGet$mineSqlTag, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mineSqlTagIndex, rowIndex, false);
                }
                // The int is written without a null test.
                Table.nativeSetLong(tableNativePtr, columnInfo.addMarkStatusIndex, rowIndex, ((IndexProductBeanRealmProxyInterface) object).realmGet$addMarkStatus(), false);
                String realmGet$price = ((IndexProductBeanRealmProxyInterface) object).realmGet$price();
                if (realmGet$price != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, rowIndex, false);
                }
                String realmGet$isAut = ((IndexProductBeanRealmProxyInterface) object).realmGet$isAut();
                if (realmGet$isAut != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isAutIndex, rowIndex, realmGet$isAut, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isAutIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain IndexProductBean holding the values of realmObject, using cache so each
     * source object maps to one copy. Depth only decides whether a copy is made: this class has no
     * link fields, so nothing deeper is visited.
     */
    public static IndexProductBean createDetachedCopy(IndexProductBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Worked cases: with maxDepth 0, a call at currentDepth 0 copies, and a call at
        // currentDepth 1 returns null. A null source also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A cached entry records the shallowest depth at which this source was copied.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        IndexProductBean unmanagedObject;
        // Example: cached at minDepth 2 and reached now at depth 1, the same instance is refilled
        // and minDepth becomes 1; reached at depth 3, it is returned as is.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (IndexProductBean)cachedObject.object;
            }
            unmanagedObject = (IndexProductBean)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // A new plain instance is created only on the first visit, and cached with the current
            // depth.
            unmanagedObject = new IndexProductBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((IndexProductBeanRealmProxyInterface) unmanagedObject).realmSet$salesCount(((IndexProductBeanRealmProxyInterface) realmObject).realmGet$salesCount());
        ((IndexProductBeanRealmProxyInterface) unmanagedObject).realmSet$sellPrice(((IndexProductBeanRealmProxyInterface) realmObject).realmGet$sellPrice());
        ((IndexProductBeanRealmProxyInterface) unmanagedObject).realmSet$flag(((IndexProductBeanRealmProxyInterface) realmObject).realmGet$flag());
        ((IndexProductBeanRealmProxyInterface) unmanagedObject).realmSet$productId(((IndexProductBeanRealmProxyInterface) realmObject).realmGet$productId());
        ((IndexProductBeanRealmProxyInterface) unmanagedObject).realmSet$num(((IndexProductBeanRealmProxyInterface) realmObject).realmGet$num());
        ((IndexProductBeanRealmProxyInterface) unmanagedObject).realmSet$isPersonalized(((IndexProductBeanRealmProxyInterface) realmObject).realmGet$isPersonalized());
        ((IndexProductBeanRealmProxyInterface) unmanagedObject).realmSet$isCollect(((IndexProductBeanRealmProxyInterface) realmObject).realmGet$isCollect());
        ((IndexProductBeanRealmProxyInterface) unmanagedObject).realmSet$nameEn(((IndexProductBeanRealmProxyInterface) realmObject).realmGet$nameEn());
        ((IndexProductBeanRealmProxyInterface) unmanagedObject).realmSet$nameVal(((IndexProductBeanRealmProxyInterface) realmObject).realmGet$nameVal());
        ((IndexProductBeanRealmProxyInterface) unmanagedObject).realmSet$saleStatus(((IndexProductBeanRealmProxyInterface) realmObject).realmGet$saleStatus());
        ((IndexProductBeanRealmProxyInterface) unmanagedObject).realmSet$isHaveVideo(((IndexProductBeanRealmProxyInterface) realmObject).realmGet$isHaveVideo());
        ((IndexProductBeanRealmProxyInterface) unmanagedObject).realmSet$type(((IndexProductBeanRealmProxyInterface) realmObject).realmGet$type());
        ((IndexProductBeanRealmProxyInterface) unmanagedObject).realmSet$SELLPRICE(((IndexProductBeanRealmProxyInterface) realmObject).realmGet$SELLPRICE());
        ((IndexProductBeanRealmProxyInterface) unmanagedObject).realmSet$bigImg(((IndexProductBeanRealmProxyInterface) realmObject).realmGet$bigImg());
        ((IndexProductBeanRealmProxyInterface) unmanagedObject).realmSet$yiXiaJia(((IndexProductBeanRealmProxyInterface) realmObject).realmGet$yiXiaJia());
        ((IndexProductBeanRealmProxyInterface) unmanagedObject).realmSet$id(((IndexProductBeanRealmProxyInterface) realmObject).realmGet$id());
        ((IndexProductBeanRealmProxyInterface) unmanagedObject).realmSet$timeFlag(((IndexProductBeanRealmProxyInterface) realmObject).realmGet$timeFlag());
        ((IndexProductBeanRealmProxyInterface) unmanagedObject).realmSet$bigimg(((IndexProductBeanRealmProxyInterface) realmObject).realmGet$bigimg());
        ((IndexProductBeanRealmProxyInterface) unmanagedObject).realmSet$sellprice(((IndexProductBeanRealmProxyInterface) realmObject).realmGet$sellprice());
        ((IndexProductBeanRealmProxyInterface) unmanagedObject).realmSet$published(((IndexProductBeanRealmProxyInterface) realmObject).realmGet$published());
        ((IndexProductBeanRealmProxyInterface) unmanagedObject).realmSet$nowPrice(((IndexProductBeanRealmProxyInterface) realmObject).realmGet$nowPrice());
        ((IndexProductBeanRealmProxyInterface) unmanagedObject).realmSet$sellDiscount(((IndexProductBeanRealmProxyInterface) realmObject).realmGet$sellDiscount());
        ((IndexProductBeanRealmProxyInterface) unmanagedObject).realmSet$mineSqlTag(((IndexProductBeanRealmProxyInterface) realmObject).realmGet$mineSqlTag());
        ((IndexProductBeanRealmProxyInterface) unmanagedObject).realmSet$addMarkStatus(((IndexProductBeanRealmProxyInterface) realmObject).realmGet$addMarkStatus());
        ((IndexProductBeanRealmProxyInterface) unmanagedObject).realmSet$price(((IndexProductBeanRealmProxyInterface) realmObject).realmGet$price());
        ((IndexProductBeanRealmProxyInterface) unmanagedObject).realmSet$isAut(((IndexProductBeanRealmProxyInterface) realmObject).realmGet$isAut());
        // The returned object is not managed, so changing it does not touch the stored row.
        return unmanagedObject;
    }

    /**
     * Lists the 26 fields as name:value pairs, each in braces, separated by commas. For example:
     * IndexProductBean = [{salesCount:12},{sellPrice:null},...]. An object whose row is no longer
     * valid yields "Invalid object" without touching any field.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because every getter below calls checkIfValid and would otherwise throw on
        // a deleted or closed object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("IndexProductBean = [");
        stringBuilder.append("{salesCount:");
        // Each non-null string getter runs twice, once for the test and once for the value, so the
        // row is read twice per field. Null prints as the text null.
        stringBuilder.append(realmGet$salesCount() != null ? realmGet$salesCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sellPrice:");
        stringBuilder.append(realmGet$sellPrice() != null ? realmGet$sellPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flag:");
        stringBuilder.append(realmGet$flag() != null ? realmGet$flag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productId:");
        stringBuilder.append(realmGet$productId() != null ? realmGet$productId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{num:");
        stringBuilder.append(realmGet$num() != null ? realmGet$num() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPersonalized:");
        stringBuilder.append(realmGet$isPersonalized() != null ? realmGet$isPersonalized() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCollect:");
        stringBuilder.append(realmGet$isCollect() != null ? realmGet$isCollect() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nameEn:");
        stringBuilder.append(realmGet$nameEn() != null ? realmGet$nameEn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nameVal:");
        stringBuilder.append(realmGet$nameVal() != null ? realmGet$nameVal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{saleStatus:");
        stringBuilder.append(realmGet$saleStatus() != null ? realmGet$saleStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isHaveVideo:");
        stringBuilder.append(realmGet$isHaveVideo() != null ? realmGet$isHaveVideo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SELLPRICE:");
        stringBuilder.append(realmGet$SELLPRICE() != null ? realmGet$SELLPRICE() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bigImg:");
        stringBuilder.append(realmGet$bigImg() != null ? realmGet$bigImg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{yiXiaJia:");
        stringBuilder.append(realmGet$yiXiaJia() != null ? realmGet$yiXiaJia() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeFlag:");
        stringBuilder.append(realmGet$timeFlag() != null ? realmGet$timeFlag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bigimg:");
        stringBuilder.append(realmGet$bigimg() != null ? realmGet$bigimg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sellprice:");
        stringBuilder.append(realmGet$sellprice() != null ? realmGet$sellprice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{published:");
        stringBuilder.append(realmGet$published() != null ? realmGet$published() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nowPrice:");
        stringBuilder.append(realmGet$nowPrice() != null ? realmGet$nowPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sellDiscount:");
        // The double is appended directly, so 0.5 prints as 0.5 and an unset value prints its
        // stored number.
        stringBuilder.append(realmGet$sellDiscount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mineSqlTag:");
        stringBuilder.append(realmGet$mineSqlTag() != null ? realmGet$mineSqlTag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addMarkStatus:");
        // The int is appended directly, with no null case.
        stringBuilder.append(realmGet$addMarkStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        stringBuilder.append(realmGet$price() != null ? realmGet$price() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAut:");
        stringBuilder.append(realmGet$isAut() != null ? realmGet$isAut() : "null");
        stringBuilder.append("}");
        // Closes the list; no comma follows the last field.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this object's Realm and row binding; copyOrUpdate, insert and insertOrUpdate read it
     * to decide whether an object is already stored.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and row index in the common 17/31 scheme, matching the three
     * values equals compares. Field values play no part, so two rows with identical data hash
     * differently.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Example: with path hash P, table hash T and row index 5, the result is ((17*31 + P)*31 +
        // T)*31 + 5, computed in wrapping int arithmetic.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR-ing the high and low halves folds the 64-bit index into 32 bits. For example, index
        // 4294967297 gives 4294967297 ^ 1 = 4294967296, which casts to int 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in the same
     * file. Field values are not compared, so separate rows with identical data are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requiring the exact same class means a plain IndexProductBean never equals a proxy, even
        // with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        IndexProductBeanRealmProxy aIndexProductBean = (IndexProductBeanRealmProxy)o;

        // Proxies from two Realm instances on the same file can still be equal, because only the
        // path is compared.
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aIndexProductBean.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, and a null and a non-null path do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aIndexProductBean.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, once file and table are known to match.
        if (proxyState.getRow$realm().getIndex() != aIndexProductBean.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the same table name that initTable and validateTable use for this class.
     */
    public static String getTableName() {
        return "class_IndexProductBean";
    }

}
