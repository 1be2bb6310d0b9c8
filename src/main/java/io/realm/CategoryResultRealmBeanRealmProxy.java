/*
 * Maps the CategoryResultRealmBean model onto a Realm table named class_CategoryResultRealmBean. A
 * proxy instance reads and writes its fields directly on a native row, using column indices kept
 * in a CategoryResultRealmBeanColumnInfo. Static methods do the surrounding work: they create the
 * schema and table, check an existing file's table against the expected 15 columns, build objects
 * from JSON, copy unmanaged objects in, insert rows in bulk, and make detached copies. A proxy
 * must first be bound by realm$injectObjectContext, which fills proxyState and columnInfo; every
 * accessor depends on those two fields. The copy, insert and detach methods share a
 * caller-supplied cache map, so an object met twice in one graph maps to a single row or copy. The
 * children list links to CategoryChildX rows, which CategoryChildXRealmProxy handles.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.cj.dropshipping.dataCore.bean.realm.CategoryChildX;
import com.cj.dropshipping.dataCore.bean.realm.CategoryResultRealmBean;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of CategoryResultRealmBean: it overrides the realmGet$/realmSet$ accessors so that
 * values live in the database row rather than in Java fields. The eleven String fields, the two
 * int fields and bSelect follow one read and write pattern each. children is the only field with
 * extra caching and ownership checks.
 */
public class CategoryResultRealmBeanRealmProxy extends CategoryResultRealmBean implements RealmObjectProxy, CategoryResultRealmBeanRealmProxyInterface {

    /**
     * Holds the index of each of the 15 columns plus a name-to-index map. Proxies and the static
     * native-write methods then address columns by number instead of looking names up on each
     * access.
     */
    static final class CategoryResultRealmBeanColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Each *Index field holds the column position found by name in the current table. If the
         * table's columns are reordered, these numbers change, so they must not be hard-coded
         * elsewhere.
         */
        public long chinaVidTotleIndex;
        public long idIndex;
        public long individuationTotleIndex;
        public long locTotleIndex;
        public long mixTotleIndex;
        public long nameIndex;
        public long nameEnIndex;
        public long nameValIndex;
        public long repTotleIndex;
        public long usaTotleIndex;
        public long usaVidTotleIndex;
        public long childrenIndex;
        public long localImageResourceIdIndex;
        public long localGrayImageResourceIdIndex;
        public long bSelectIndex;

        /**
         * Resolves every field name to its column through getValidColumnIndex, passing the table's
         * path for error reporting. It stores each index both in its own field and in indicesMap,
         * so either lookup style gives the same number.
         */
        CategoryResultRealmBeanColumnInfo(String path, Table table) {
            // The initial capacity of 15 equals the number of persisted fields, so the map never
            // needs to resize while it is filled.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(15);
            this.chinaVidTotleIndex = getValidColumnIndex(path, table, "CategoryResultRealmBean", "chinaVidTotle");
            indicesMap.put("chinaVidTotle", this.chinaVidTotleIndex);
            this.idIndex = getValidColumnIndex(path, table, "CategoryResultRealmBean", "id");
            indicesMap.put("id", this.idIndex);
            this.individuationTotleIndex = getValidColumnIndex(path, table, "CategoryResultRealmBean", "individuationTotle");
            indicesMap.put("individuationTotle", this.individuationTotleIndex);
            this.locTotleIndex = getValidColumnIndex(path, table, "CategoryResultRealmBean", "locTotle");
            indicesMap.put("locTotle", this.locTotleIndex);
            this.mixTotleIndex = getValidColumnIndex(path, table, "CategoryResultRealmBean", "mixTotle");
            indicesMap.put("mixTotle", this.mixTotleIndex);
            this.nameIndex = getValidColumnIndex(path, table, "CategoryResultRealmBean", "name");
            indicesMap.put("name", this.nameIndex);
            this.nameEnIndex = getValidColumnIndex(path, table, "CategoryResultRealmBean", "nameEn");
            indicesMap.put("nameEn", this.nameEnIndex);
            this.nameValIndex = getValidColumnIndex(path, table, "CategoryResultRealmBean", "nameVal");
            indicesMap.put("nameVal", this.nameValIndex);
            this.repTotleIndex = getValidColumnIndex(path, table, "CategoryResultRealmBean", "repTotle");
            indicesMap.put("repTotle", this.repTotleIndex);
            this.usaTotleIndex = getValidColumnIndex(path, table, "CategoryResultRealmBean", "usaTotle");
            indicesMap.put("usaTotle", this.usaTotleIndex);
            this.usaVidTotleIndex = getValidColumnIndex(path, table, "CategoryResultRealmBean", "usaVidTotle");
            indicesMap.put("usaVidTotle", this.usaVidTotleIndex);
            this.childrenIndex = getValidColumnIndex(path, table, "CategoryResultRealmBean", "children");
            indicesMap.put("children", this.childrenIndex);
            this.localImageResourceIdIndex = getValidColumnIndex(path, table, "CategoryResultRealmBean", "localImageResourceId");
            indicesMap.put("localImageResourceId", this.localImageResourceIdIndex);
            this.localGrayImageResourceIdIndex = getValidColumnIndex(path, table, "CategoryResultRealmBean", "localGrayImageResourceId");
            indicesMap.put("localGrayImageResourceId", this.localGrayImageResourceIdIndex);
            this.bSelectIndex = getValidColumnIndex(path, table, "CategoryResultRealmBean", "bSelect");
            indicesMap.put("bSelect", this.bSelectIndex);

            // Hands the completed name-to-index map to the ColumnInfo base class. Lookups by field
            // name through the base class use this map.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites this instance's indices with those of another instance rather than replacing
         * the object. Code that already holds this ColumnInfo sees the new column positions.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast throws ClassCastException if other is a ColumnInfo for a different model.
            // Callers must only pass info built for CategoryResultRealmBean.
            final CategoryResultRealmBeanColumnInfo otherInfo = (CategoryResultRealmBeanColumnInfo) other;
            this.chinaVidTotleIndex = otherInfo.chinaVidTotleIndex;
            this.idIndex = otherInfo.idIndex;
            this.individuationTotleIndex = otherInfo.individuationTotleIndex;
            this.locTotleIndex = otherInfo.locTotleIndex;
            this.mixTotleIndex = otherInfo.mixTotleIndex;
            this.nameIndex = otherInfo.nameIndex;
            this.nameEnIndex = otherInfo.nameEnIndex;
            this.nameValIndex = otherInfo.nameValIndex;
            this.repTotleIndex = otherInfo.repTotleIndex;
            this.usaTotleIndex = otherInfo.usaTotleIndex;
            this.usaVidTotleIndex = otherInfo.usaVidTotleIndex;
            this.childrenIndex = otherInfo.childrenIndex;
            this.localImageResourceIdIndex = otherInfo.localImageResourceIdIndex;
            this.localGrayImageResourceIdIndex = otherInfo.localGrayImageResourceIdIndex;
            this.bSelectIndex = otherInfo.bSelectIndex;

            // Takes over the other instance's map as returned by getIndicesMap, keeping the map
            // consistent with the 15 index fields copied just above.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Relies on ColumnInfo.clone for the copy and narrows the result to this type, so callers
         * get the typed index fields without a cast of their own.
         */
        @Override
        public final CategoryResultRealmBeanColumnInfo clone() {
            return (CategoryResultRealmBeanColumnInfo) super.clone();
        }

    }
    /**
     * Column indices for this proxy's table. Set once by realm$injectObjectContext and read by
     * every accessor.
     */
    private CategoryResultRealmBeanColumnInfo columnInfo;
    /**
     * Binds this proxy to its realm and row, and tracks construction state and the default-value
     * and excluded-field flags. It stays null until realm$injectObjectContext runs.
     */
    private ProxyState<CategoryResultRealmBean> proxyState;
    /**
     * Lazily created wrapper around the children link list. Once built, realmGet$children returns
     * the same RealmList instance on every later call.
     */
    private RealmList<CategoryChildX> childrenRealmList;
    /**
     * Persisted field names in the same order as the columns that initTable adds. getFieldNames
     * exposes this list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("chinaVidTotle");
        fieldNames.add("id");
        fieldNames.add("individuationTotle");
        fieldNames.add("locTotle");
        fieldNames.add("mixTotle");
        fieldNames.add("name");
        fieldNames.add("nameEn");
        fieldNames.add("nameVal");
        fieldNames.add("repTotle");
        fieldNames.add("usaTotle");
        fieldNames.add("usaVidTotle");
        fieldNames.add("children");
        fieldNames.add("localImageResourceId");
        fieldNames.add("localGrayImageResourceId");
        fieldNames.add("bSelect");
        // Wrapped as unmodifiable, so callers of getFieldNames cannot add or remove names from the
        // shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState has no field initializer, so its value must already be set when this body runs,
     * or setConstructionFinished throws NullPointerException. Marking construction finished
     * switches every setter from the default-value path to the normal checked write path.
     */
    CategoryResultRealmBeanRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info and flags held in BaseRealm.objectContext.
     * It must run before the constructor body, since the constructor and every accessor
     * dereference proxyState.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returning early when proxyState is already set makes repeated calls harmless and keeps
        // the first binding.
        if (this.proxyState != null) {
            return;
        }
        // The context must have been filled before this proxy is created. Otherwise the values
        // read here would not describe the row this object is meant to represent.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CategoryResultRealmBeanColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CategoryResultRealmBean>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The acceptDefaultValue flag decides whether writes made during construction, such as
        // field initializers in the model, reach the row or are dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The excluded-field list lets construction skip fields the caller will fill itself;
        // realmSet$children checks it for "children".
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the column through the bound row. A null result means the nullable string column holds
     * null.
     */
    @Override
    public String realmGet$chinaVidTotle() {
        // checkIfValid runs before the row is touched, so reading through a realm that is no
        // longer usable fails with an exception instead of reading stale native memory.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.chinaVidTotleIndex);
    }

    /**
     * Two-phase write used by every String setter. While the object is under construction, values
     * go straight to the table and may be dropped. After construction, the realm is checked and
     * the row is written through Row.
     */
    @Override
    public void realmSet$chinaVidTotle(String value) {
        // True only between proxy creation and the constructor's setConstructionFinished call,
        // which is when model field initializers run.
        if (proxyState.isUnderConstruction()) {
            // When the creator passed acceptDefaultValue false (copy does), values written during
            // construction are ignored. The fields are then filled explicitly afterwards.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Writes through the Table with the row's index rather than through Row. The
                // trailing true argument passes a default-value flag to the table for this
                // construction-time write.
                row.getTable().setNull(columnInfo.chinaVidTotleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.chinaVidTotleIndex, row.getIndex(), value, true);
            }
            return;
        }
        // This normal path is reached only after construction; checkIfValid must pass before any
        // write to the row.
        proxyState.getRealm$realm().checkIfValid();
        // Null is stored with setNull because the column is nullable; setString is used only for a
        // real value.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.chinaVidTotleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.chinaVidTotleIndex, value);
        }
    }

    /**
     * Returns the id column's string as stored. The code sets no primary key or uniqueness on it,
     * so several rows may hold the same id.
     */
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * Same two-phase write as realmSet$chinaVidTotle, targeting idIndex. Null is allowed because
     * initTable creates the column as nullable.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * Reads individuationTotle through the bound row after the validity check. Null is returned
     * when the column holds null.
     */
    @Override
    public String realmGet$individuationTotle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.individuationTotleIndex);
    }

    /**
     * Follows the construction-time and normal write paths described for realmSet$chinaVidTotle,
     * using individuationTotleIndex.
     */
    @Override
    public void realmSet$individuationTotle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.individuationTotleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.individuationTotleIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.individuationTotleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.individuationTotleIndex, value);
        }
    }

    @Override
    public String realmGet$locTotle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.locTotleIndex);
    }

    /**
     * Writes locTotle with the same rules: it is dropped during construction unless default values
     * are accepted, and null becomes setNull.
     */
    @Override
    public void realmSet$locTotle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.locTotleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.locTotleIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.locTotleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.locTotleIndex, value);
        }
    }

    @Override
    public String realmGet$mixTotle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mixTotleIndex);
    }

    /**
     * Writes mixTotle using the shared two-phase pattern. Any string, including the empty string,
     * is stored as given.
     */
    @Override
    public void realmSet$mixTotle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mixTotleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mixTotleIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mixTotleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mixTotleIndex, value);
        }
    }

    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Writes name with the shared pattern; the row stores exactly the passed value, with no
     * trimming or checks.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    @Override
    public String realmGet$nameEn() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameEnIndex);
    }

    /**
     * Writes nameEn following the same construction-time and checked write paths as the other
     * String setters.
     */
    @Override
    public void realmSet$nameEn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameEnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameEnIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameEnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameEnIndex, value);
        }
    }

    @Override
    public String realmGet$nameVal() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameValIndex);
    }

    /**
     * Writes nameVal with the shared two-phase pattern on nameValIndex.
     */
    @Override
    public void realmSet$nameVal(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameValIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameValIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameValIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameValIndex, value);
        }
    }

    @Override
    public String realmGet$repTotle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.repTotleIndex);
    }

    /**
     * Writes repTotle through the same default-value gate and null handling as the other String
     * setters.
     */
    @Override
    public void realmSet$repTotle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.repTotleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.repTotleIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.repTotleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.repTotleIndex, value);
        }
    }

    @Override
    public String realmGet$usaTotle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.usaTotleIndex);
    }

    /**
     * Writes usaTotle following the shared pattern on usaTotleIndex.
     */
    @Override
    public void realmSet$usaTotle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.usaTotleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.usaTotleIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.usaTotleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.usaTotleIndex, value);
        }
    }

    @Override
    public String realmGet$usaVidTotle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.usaVidTotleIndex);
    }

    /**
     * Writes usaVidTotle, the last of the eleven String fields, with the same two-phase logic.
     */
    @Override
    public void realmSet$usaVidTotle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.usaVidTotleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.usaVidTotleIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.usaVidTotleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.usaVidTotleIndex, value);
        }
    }

    /**
     * Returns a live list backed by the row's link list. Adding to or removing from it changes the
     * stored links directly.
     */
    @Override
    public RealmList<CategoryChildX> realmGet$children() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (childrenRealmList != null) {
            return childrenRealmList;
        } else {
            // The LinkView comes from the children column of this row; the RealmList built on it
            // resolves each linked row to a CategoryChildX in this proxy's realm.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.childrenIndex);
            childrenRealmList = new RealmList<CategoryChildX>(CategoryChildX.class, linkView, proxyState.getRealm$realm());
            return childrenRealmList;
        }
    }

    /**
     * Replaces the whole children link list. During construction, unmanaged elements are first
     * copied into the realm. Then, in both phases, the old links are cleared and each element's
     * row index is linked in list order.
     */
    @Override
    public void realmSet$children(RealmList<CategoryChildX> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject adds "children" to the excluded fields when the JSON
            // has that key, so a construction-time default list is not written before the JSON
            // list replaces it.
            if (proxyState.getExcludeFields$realm().contains("children")) {
                return;
            }
            // An unmanaged list may hold unmanaged items; each one is turned into a managed object
            // by realm.copyToRealm, because only managed rows can be linked below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<CategoryChildX> original = value;
                value = new RealmList<CategoryChildX>();
                for (CategoryChildX item : original) {
                    // Null items and items that are already managed are kept as they are; only
                    // unmanaged, non-null items are copied.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // There is no return after the construction branch, so both phases end here and write the
        // links through the row.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.childrenIndex);
        // Existing links are removed before anything is validated. An exception thrown by a later
        // element leaves only the elements before it linked.
        links.clear();
        // A null value therefore leaves the list empty rather than keeping the old links.
        if (value == null) {
            return;
        }
        RealmList<CategoryChildX> list = (RealmList<CategoryChildX>) value;
        for (RealmModel linkedObject : list) {
            // Each element must be both managed and still valid, because its row index is what
            // gets linked.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compares realm instances by reference, so a managed object from another instance of
            // the same file is rejected too.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Links by the element's row index; a list holding the same object twice links that
            // row twice.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * The column stores a long; the cast to int keeps only the low 32 bits. Values written through
     * realmSet$localImageResourceId always fit, because they start as int.
     */
    @Override
    public int realmGet$localImageResourceId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.localImageResourceIdIndex);
    }

    /**
     * Same two-phase write as the String setters, but with no null case, since the column is
     * non-nullable and takes a primitive int widened to long.
     */
    @Override
    public void realmSet$localImageResourceId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.localImageResourceIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.localImageResourceIdIndex, value);
    }

    /**
     * Reads the long column and narrows it to int, matching how realmSet$localGrayImageResourceId
     * stores an int.
     */
    @Override
    public int realmGet$localGrayImageResourceId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.localGrayImageResourceIdIndex);
    }

    /**
     * Writes the int through setLong on both paths; during construction it is dropped unless
     * default values are accepted.
     */
    @Override
    public void realmSet$localGrayImageResourceId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.localGrayImageResourceIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.localGrayImageResourceIdIndex, value);
    }

    /**
     * The boolean column is non-nullable, so a value is always returned; the (boolean) cast
     * changes nothing.
     */
    @Override
    public boolean realmGet$bSelect() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.bSelectIndex);
    }

    /**
     * Writes bSelect with the shared construction gate and then a checked setBoolean on the row.
     */
    @Override
    public void realmSet$bSelect(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.bSelectIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.bSelectIndex, value);
    }

    /**
     * Adds the CategoryResultRealmBean class with its 15 properties to the schema if it is absent;
     * otherwise it returns the existing entry unchanged.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("CategoryResultRealmBean")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("CategoryResultRealmBean");
            // For every String property the last three constructor arguments are false, while for
            // the two int fields and bSelect only the last is true. This matches the nullable
            // string columns and non-nullable primitive columns that initTable creates.
            realmObjectSchema.add(new Property("chinaVidTotle", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("id", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("individuationTotle", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("locTotle", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("mixTotle", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("nameEn", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("nameVal", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("repTotle", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("usaTotle", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("usaVidTotle", RealmFieldType.STRING, false, false, false));
            // The children property needs the CategoryChildX schema entry as its element type, so
            // that entry is created first when missing.
            if (!realmSchema.contains("CategoryChildX")) {
                CategoryChildXRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("children", RealmFieldType.LIST, realmSchema.get("CategoryChildX")));
            realmObjectSchema.add(new Property("localImageResourceId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("localGrayImageResourceId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("bSelect", RealmFieldType.BOOLEAN, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("CategoryResultRealmBean");
    }

    /**
     * Creates the table and its 15 columns in FIELD_NAMES order if class_CategoryResultRealmBean
     * does not exist; otherwise it returns the existing table as is.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_CategoryResultRealmBean")) {
            Table table = sharedRealm.getTable("class_CategoryResultRealmBean");
            // The third argument is the nullable flag: true for all eleven String columns, false
            // for the int and boolean columns added below.
            table.addColumn(RealmFieldType.STRING, "chinaVidTotle", true);
            table.addColumn(RealmFieldType.STRING, "id", true);
            table.addColumn(RealmFieldType.STRING, "individuationTotle", true);
            table.addColumn(RealmFieldType.STRING, "locTotle", true);
            table.addColumn(RealmFieldType.STRING, "mixTotle", true);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "nameEn", true);
            table.addColumn(RealmFieldType.STRING, "nameVal", true);
            table.addColumn(RealmFieldType.STRING, "repTotle", true);
            table.addColumn(RealmFieldType.STRING, "usaTotle", true);
            table.addColumn(RealmFieldType.STRING, "usaVidTotle", true);
            // The link column must point at an existing table, so class_CategoryChildX is created
            // first when absent.
            if (!sharedRealm.hasTable("class_CategoryChildX")) {
                CategoryChildXRealmProxy.initTable(sharedRealm);
            }
            // Adds children as a LIST link column whose target is the CategoryChildX table.
            table.addColumnLink(RealmFieldType.LIST, "children", sharedRealm.getTable("class_CategoryChildX"));
            table.addColumn(RealmFieldType.INTEGER, "localImageResourceId", false);
            table.addColumn(RealmFieldType.INTEGER, "localGrayImageResourceId", false);
            table.addColumn(RealmFieldType.BOOLEAN, "bSelect", false);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_CategoryResultRealmBean");
    }

    /**
     * Checks an existing table against this model and returns column info built from it. On the
     * first mismatch it throws RealmMigrationNeededException naming the problem. Checks run in a
     * fixed order: table presence, column count, primary key, then each field's presence, type and
     * nullability.
     */
    public static CategoryResultRealmBeanColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_CategoryResultRealmBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'CategoryResultRealmBean' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_CategoryResultRealmBean");
        final long columnCount = table.getColumnCount();
        // Example: 14 columns always fails. 16 columns passes with a debug log when
        // allowExtraColumns is true, and fails otherwise. Exactly 15 skips both branches.
        if (columnCount != 15) {
            if (columnCount < 15) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 15 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 15 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 15 but was " + columnCount);
            }
        }
        // Builds a name-to-type map once, so each field check below is a map lookup rather than a
        // scan of the columns.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved here, before the field checks, because the nullability tests
        // below need the index of each column.
        final CategoryResultRealmBeanColumnInfo columnInfo = new CategoryResultRealmBeanColumnInfo(sharedRealm.getPath(), table);

        // This model defines no primary key, so a table that has one does not match and is
        // rejected.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each String field is checked three ways: it must exist, be of type STRING, and be
        // nullable. A non-nullable column fails because the model's strings may be null.
        if (!columnTypes.containsKey("chinaVidTotle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'chinaVidTotle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("chinaVidTotle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'chinaVidTotle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.chinaVidTotleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'chinaVidTotle' is required. Either set @Required to field 'chinaVidTotle' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'id' is required. Either set @Required to field 'id' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("individuationTotle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'individuationTotle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("individuationTotle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'individuationTotle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.individuationTotleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'individuationTotle' is required. Either set @Required to field 'individuationTotle' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("locTotle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'locTotle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("locTotle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'locTotle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.locTotleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'locTotle' is required. Either set @Required to field 'locTotle' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("mixTotle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mixTotle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mixTotle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mixTotle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mixTotleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mixTotle' is required. Either set @Required to field 'mixTotle' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("nameEn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'nameEn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nameEn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'nameEn' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nameEnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'nameEn' is required. Either set @Required to field 'nameEn' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("nameVal")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'nameVal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nameVal") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'nameVal' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nameValIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'nameVal' is required. Either set @Required to field 'nameVal' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("repTotle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'repTotle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("repTotle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'repTotle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.repTotleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'repTotle' is required. Either set @Required to field 'repTotle' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("usaTotle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'usaTotle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("usaTotle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'usaTotle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.usaTotleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'usaTotle' is required. Either set @Required to field 'usaTotle' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("usaVidTotle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'usaVidTotle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("usaVidTotle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'usaVidTotle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.usaVidTotleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'usaVidTotle' is required. Either set @Required to field 'usaVidTotle' or migrate using RealmObjectSchema.setNullable().");
        }

        // children is checked differently: it must be a LIST column, the CategoryChildX table must
        // exist, and the link target must have the same schema as that table.
        if (!columnTypes.containsKey("children")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'children'");
        }
        if (columnTypes.get("children") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'CategoryChildX' for field 'children'");
        }
        if (!sharedRealm.hasTable("class_CategoryChildX")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_CategoryChildX' for field 'children'");
        }
        Table table_9 = sharedRealm.getTable("class_CategoryChildX");
        // Compares the column's actual link target with class_CategoryChildX by schema, not by
        // reference, so a list pointing at a differently shaped table is rejected.
        if (!table.getLinkTarget(columnInfo.childrenIndex).hasSameSchema(table_9)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'children': '" + table.getLinkTarget(columnInfo.childrenIndex).getName() + "' expected - was '" + table_9.getName() + "'");
        }

        // The int and boolean fields get the opposite nullability rule: a nullable column fails,
        // because a primitive Java field cannot hold null.
        if (!columnTypes.containsKey("localImageResourceId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'localImageResourceId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("localImageResourceId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'localImageResourceId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.localImageResourceIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'localImageResourceId' does support null values in the existing Realm file. Use corresponding boxed type for field 'localImageResourceId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("localGrayImageResourceId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'localGrayImageResourceId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("localGrayImageResourceId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'localGrayImageResourceId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.localGrayImageResourceIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'localGrayImageResourceId' does support null values in the existing Realm file. Use corresponding boxed type for field 'localGrayImageResourceId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("bSelect")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'bSelect' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bSelect") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'bSelect' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.bSelectIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'bSelect' does support null values in the existing Realm file. Use corresponding boxed type for field 'bSelect' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    /**
     * The stored table name has the class_ prefix in front of the model name, the same string used
     * by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_CategoryResultRealmBean";
    }

    /**
     * Returns the shared unmodifiable list, in column order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed object and fills it from the keys present in the JSON object. Absent
     * keys keep whatever value construction wrote. There is no primary key lookup, so update is
     * only passed on to the children.
     */
    @SuppressWarnings("cast")
    public static CategoryResultRealmBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Initial capacity 1 because "children" is the only field that can be excluded here.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("children")) {
            excludeFields.add("children");
        }
        // The true argument lets construction-time default values reach the row; the excluded list
        // keeps a default children list from being written before the JSON one.
        CategoryResultRealmBean obj = realm.createObjectInternal(CategoryResultRealmBean.class, true, excludeFields);
        if (json.has("chinaVidTotle")) {
            // For String keys, JSON null stores null and any other value is read with getString.
            // getString returns non-string JSON values as text, so a number 5 becomes "5".
            if (json.isNull("chinaVidTotle")) {
                ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$chinaVidTotle(null);
            } else {
                ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$chinaVidTotle((String) json.getString("chinaVidTotle"));
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$id(null);
            } else {
                ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("individuationTotle")) {
            if (json.isNull("individuationTotle")) {
                ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$individuationTotle(null);
            } else {
                ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$individuationTotle((String) json.getString("individuationTotle"));
            }
        }
        if (json.has("locTotle")) {
            if (json.isNull("locTotle")) {
                ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$locTotle(null);
            } else {
                ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$locTotle((String) json.getString("locTotle"));
            }
        }
        if (json.has("mixTotle")) {
            if (json.isNull("mixTotle")) {
                ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$mixTotle(null);
            } else {
                ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$mixTotle((String) json.getString("mixTotle"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("nameEn")) {
            if (json.isNull("nameEn")) {
                ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$nameEn(null);
            } else {
                ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$nameEn((String) json.getString("nameEn"));
            }
        }
        if (json.has("nameVal")) {
            if (json.isNull("nameVal")) {
                ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$nameVal(null);
            } else {
                ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$nameVal((String) json.getString("nameVal"));
            }
        }
        if (json.has("repTotle")) {
            if (json.isNull("repTotle")) {
                ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$repTotle(null);
            } else {
                ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$repTotle((String) json.getString("repTotle"));
            }
        }
        if (json.has("usaTotle")) {
            if (json.isNull("usaTotle")) {
                ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$usaTotle(null);
            } else {
                ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$usaTotle((String) json.getString("usaTotle"));
            }
        }
        if (json.has("usaVidTotle")) {
            if (json.isNull("usaVidTotle")) {
                ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$usaVidTotle(null);
            } else {
                ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$usaVidTotle((String) json.getString("usaVidTotle"));
            }
        }
        if (json.has("children")) {
            // A JSON null clears the link list through realmSet$children(null).
            if (json.isNull("children")) {
                ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$children(null);
            } else {
                ((CategoryResultRealmBeanRealmProxyInterface) obj).realmGet$children().clear();
                // Existing links were cleared just above; each array element is then built or
                // updated by CategoryChildXRealmProxy and appended in array order.
                JSONArray array = json.getJSONArray("children");
                for (int i = 0; i < array.length(); i++) {
                    CategoryChildX item = CategoryChildXRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((CategoryResultRealmBeanRealmProxyInterface) obj).realmGet$children().add(item);
                }
            }
        }
        // Primitive fields reject JSON null with IllegalArgumentException. A non-numeric value
        // makes getInt throw JSONException, after the earlier fields have already been written to
        // the object.
        if (json.has("localImageResourceId")) {
            if (json.isNull("localImageResourceId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'localImageResourceId' to null.");
            } else {
                ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$localImageResourceId((int) json.getInt("localImageResourceId"));
            }
        }
        if (json.has("localGrayImageResourceId")) {
            if (json.isNull("localGrayImageResourceId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'localGrayImageResourceId' to null.");
            } else {
                ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$localGrayImageResourceId((int) json.getInt("localGrayImageResourceId"));
            }
        }
        if (json.has("bSelect")) {
            if (json.isNull("bSelect")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bSelect' to null.");
            } else {
                ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$bSelect((boolean) json.getBoolean("bSelect"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged CategoryResultRealmBean, then copies
     * it into the realm in one step at the end. The object itself is written only if the whole
     * object parses.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static CategoryResultRealmBean createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance, not a proxy, so the setters below only change Java fields until
        // copyToRealm runs.
        CategoryResultRealmBean obj = new CategoryResultRealmBean();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("chinaVidTotle")) {
                // peek checks for a null token without consuming it; skipValue then consumes the
                // null so the reader moves on to the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$chinaVidTotle(null);
                } else {
                    ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$chinaVidTotle((String) reader.nextString());
                }
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                }
            } else if (name.equals("individuationTotle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$individuationTotle(null);
                } else {
                    ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$individuationTotle((String) reader.nextString());
                }
            } else if (name.equals("locTotle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$locTotle(null);
                } else {
                    ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$locTotle((String) reader.nextString());
                }
            } else if (name.equals("mixTotle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$mixTotle(null);
                } else {
                    ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$mixTotle((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("nameEn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$nameEn(null);
                } else {
                    ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$nameEn((String) reader.nextString());
                }
            } else if (name.equals("nameVal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$nameVal(null);
                } else {
                    ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$nameVal((String) reader.nextString());
                }
            } else if (name.equals("repTotle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$repTotle(null);
                } else {
                    ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$repTotle((String) reader.nextString());
                }
            } else if (name.equals("usaTotle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$usaTotle(null);
                } else {
                    ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$usaTotle((String) reader.nextString());
                }
            } else if (name.equals("usaVidTotle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$usaVidTotle(null);
                } else {
                    ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$usaVidTotle((String) reader.nextString());
                }
            } else if (name.equals("children")) {
                // A null children value sets the list to null. Otherwise a fresh unmanaged
                // RealmList is installed and filled element by element from the array.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$children(null);
                } else {
                    ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$children(new RealmList<CategoryChildX>());
                    // The reader must be positioned on the array start. beginArray and endArray
                    // bracket the loop so the reader ends just past the array.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CategoryChildX item = CategoryChildXRealmProxy.createUsingJsonStream(realm, reader);
                        ((CategoryResultRealmBeanRealmProxyInterface) obj).realmGet$children().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("localImageResourceId")) {
                // The null token is consumed before the exception is thrown, so the reader is past
                // the value, but parsing stops here and nothing is copied into the realm.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'localImageResourceId' to null.");
                } else {
                    ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$localImageResourceId((int) reader.nextInt());
                }
            } else if (name.equals("localGrayImageResourceId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'localGrayImageResourceId' to null.");
                } else {
                    ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$localGrayImageResourceId((int) reader.nextInt());
                }
            } else if (name.equals("bSelect")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bSelect' to null.");
                } else {
                    ((CategoryResultRealmBeanRealmProxyInterface) obj).realmSet$bSelect((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown names have their value skipped, including nested objects and arrays, so
                // extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm stores the whole object, including the unmanaged children list, and returns
        // the managed proxy.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for the given one. A managed object from the same file is returned
     * unchanged, one already in the cache is reused, and anything else is copied into a new row.
     */
    public static CategoryResultRealmBean copyOrUpdate(Realm realm, CategoryResultRealmBean object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Managed objects belong to one thread; copying one from a realm opened on another thread
        // is refused before any read of its fields.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Matching is by file path, so an object managed by another instance of the same file
        // counts as already stored and is returned without copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache holds objects already copied during this operation, so shared references in a
        // graph map to one new row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CategoryResultRealmBean) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row and copies every field from newObject into it. Children go through
     * copyOrUpdate, which adds or reuses their rows.
     */
    public static CategoryResultRealmBean copy(Realm realm, CategoryResultRealmBean newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CategoryResultRealmBean) cachedRealmObject;
        }
        // acceptDefaultValue is false, so field initializers run during construction are not
        // written; every field is set explicitly below instead.
        CategoryResultRealmBean realmObject = realm.createObjectInternal(CategoryResultRealmBean.class, false, Collections.<String>emptyList());
        // The cache entry is added before children are copied, so a child graph that leads back to
        // newObject resolves to this new proxy instead of copying it again.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((CategoryResultRealmBeanRealmProxyInterface) realmObject).realmSet$chinaVidTotle(((CategoryResultRealmBeanRealmProxyInterface) newObject).realmGet$chinaVidTotle());
        ((CategoryResultRealmBeanRealmProxyInterface) realmObject).realmSet$id(((CategoryResultRealmBeanRealmProxyInterface) newObject).realmGet$id());
        ((CategoryResultRealmBeanRealmProxyInterface) realmObject).realmSet$individuationTotle(((CategoryResultRealmBeanRealmProxyInterface) newObject).realmGet$individuationTotle());
        ((CategoryResultRealmBeanRealmProxyInterface) realmObject).realmSet$locTotle(((CategoryResultRealmBeanRealmProxyInterface) newObject).realmGet$locTotle());
        ((CategoryResultRealmBeanRealmProxyInterface) realmObject).realmSet$mixTotle(((CategoryResultRealmBeanRealmProxyInterface) newObject).realmGet$mixTotle());
        ((CategoryResultRealmBeanRealmProxyInterface) realmObject).realmSet$name(((CategoryResultRealmBeanRealmProxyInterface) newObject).realmGet$name());
        ((CategoryResultRealmBeanRealmProxyInterface) realmObject).realmSet$nameEn(((CategoryResultRealmBeanRealmProxyInterface) newObject).realmGet$nameEn());
        ((CategoryResultRealmBeanRealmProxyInterface) realmObject).realmSet$nameVal(((CategoryResultRealmBeanRealmProxyInterface) newObject).realmGet$nameVal());
        ((CategoryResultRealmBeanRealmProxyInterface) realmObject).realmSet$repTotle(((CategoryResultRealmBeanRealmProxyInterface) newObject).realmGet$repTotle());
        ((CategoryResultRealmBeanRealmProxyInterface) realmObject).realmSet$usaTotle(((CategoryResultRealmBeanRealmProxyInterface) newObject).realmGet$usaTotle());
        ((CategoryResultRealmBeanRealmProxyInterface) realmObject).realmSet$usaVidTotle(((CategoryResultRealmBeanRealmProxyInterface) newObject).realmGet$usaVidTotle());

        // A null source list adds no links, leaving the new object's children empty.
        RealmList<CategoryChildX> listchildrenList = ((CategoryResultRealmBeanRealmProxyInterface) newObject).realmGet$children();
        if (listchildrenList != null) {
            RealmList<CategoryChildX> listchildrenRealmList = ((CategoryResultRealmBeanRealmProxyInterface) realmObject).realmGet$children();
            for (int i = 0; i < listchildrenList.size(); i++) {
                CategoryChildX item = listchildrenList.get(i);
                // A child already copied earlier in this operation is linked again rather than
                // copied a second time.
                CategoryChildX cacheitem = (CategoryChildX) cache.get(item);
                if (cacheitem != null) {
                    listchildrenRealmList.add(cacheitem);
                } else {
                    listchildrenRealmList.add(CategoryChildXRealmProxy.copyOrUpdate(realm, listchildrenList.get(i), update, cache));
                }
            }
        }
        ((CategoryResultRealmBeanRealmProxyInterface) realmObject).realmSet$localImageResourceId(((CategoryResultRealmBeanRealmProxyInterface) newObject).realmGet$localImageResourceId());
        ((CategoryResultRealmBeanRealmProxyInterface) realmObject).realmSet$localGrayImageResourceId(((CategoryResultRealmBeanRealmProxyInterface) newObject).realmGet$localGrayImageResourceId());
        ((CategoryResultRealmBeanRealmProxyInterface) realmObject).realmSet$bSelect(((CategoryResultRealmBeanRealmProxyInterface) newObject).realmGet$bSelect());
        return realmObject;
    }

    /**
     * Writes an object into a new row with native table calls, without creating a proxy. It
     * returns the row index: the existing one for a managed object from the same file, otherwise
     * the new one.
     */
    public static long insert(Realm realm, CategoryResultRealmBean object, Map<RealmModel,Long> cache) {
        // Same-path managed objects are not duplicated; their current row index is returned and
        // nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CategoryResultRealmBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        CategoryResultRealmBeanColumnInfo columnInfo = (CategoryResultRealmBeanColumnInfo) realm.schema.getColumnInfo(CategoryResultRealmBean.class);
        // Adds exactly one empty row; fields not written below keep the values the table gives a
        // new row.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Recorded before children are inserted, so references back to this object reuse this row
        // index.
        cache.put(object, rowIndex);
        String realmGet$chinaVidTotle = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$chinaVidTotle();
        // Null strings are skipped rather than written as null, since the freshly added row needs
        // no overwrite.
        if (realmGet$chinaVidTotle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chinaVidTotleIndex, rowIndex, realmGet$chinaVidTotle, false);
        }
        String realmGet$id = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        }
        String realmGet$individuationTotle = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$individuationTotle();
        if (realmGet$individuationTotle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.individuationTotleIndex, rowIndex, realmGet$individuationTotle, false);
        }
        String realmGet$locTotle = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$locTotle();
        if (realmGet$locTotle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locTotleIndex, rowIndex, realmGet$locTotle, false);
        }
        String realmGet$mixTotle = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$mixTotle();
        if (realmGet$mixTotle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mixTotleIndex, rowIndex, realmGet$mixTotle, false);
        }
        String realmGet$name = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$nameEn = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$nameEn();
        if (realmGet$nameEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameEnIndex, rowIndex, realmGet$nameEn, false);
        }
        String realmGet$nameVal = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$nameVal();
        if (realmGet$nameVal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameValIndex, rowIndex, realmGet$nameVal, false);
        }
        String realmGet$repTotle = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$repTotle();
        if (realmGet$repTotle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.repTotleIndex, rowIndex, realmGet$repTotle, false);
        }
        String realmGet$usaTotle = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$usaTotle();
        if (realmGet$usaTotle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usaTotleIndex, rowIndex, realmGet$usaTotle, false);
        }
        String realmGet$usaVidTotle = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$usaVidTotle();
        if (realmGet$usaVidTotle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usaVidTotleIndex, rowIndex, realmGet$usaVidTotle, false);
        }

        RealmList<CategoryChildX> childrenList = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$children();
        if (childrenList != null) {
            // The native link view for this row's children column; the loop appends child row
            // indices to it in list order.
            long childrenNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.childrenIndex, rowIndex);
            for (CategoryChildX childrenItem : childrenList) {
                // Reuses a child's row index when it was already inserted in this operation;
                // otherwise CategoryChildXRealmProxy.insert adds it and its index is linked.
                Long cacheItemIndexfindfindHistory3 = cache.get(childrenItem);
                if (cacheItemIndexfindfindHistory3 == null) {
                    cacheItemIndexfindfindHistory3 = CategoryChildXRealmProxy.insert(realm, childrenItem, cache);
                }
                LinkView.nativeAdd(childrenNativeLinkViewPtr, cacheItemIndexfindfindHistory3);
            }
        }
        // The primitive fields are always written, even when they hold zero or false.
        Table.nativeSetLong(tableNativePtr, columnInfo.localImageResourceIdIndex, rowIndex, ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$localImageResourceId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.localGrayImageResourceIdIndex, rowIndex, ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$localGrayImageResourceId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.bSelectIndex, rowIndex, ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$bSelect(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table pointer and column info are fetched once, then each object
     * from the iterator is written in order.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CategoryResultRealmBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        CategoryResultRealmBeanColumnInfo columnInfo = (CategoryResultRealmBeanColumnInfo) realm.schema.getColumnInfo(CategoryResultRealmBean.class);
        CategoryResultRealmBean object = null;
        while (objects.hasNext()) {
            object = (CategoryResultRealmBean) objects.next();
            // Objects already recorded in the cache, including ones inserted as children of
            // earlier objects, are skipped so each gets at most one row.
            if(!cache.containsKey(object)) {
                // Same-path managed objects are only recorded with their current row index, which
                // later children links can reuse.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // From here the body matches the single-object insert: one new row per object,
                // non-null strings, links, then primitives.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$chinaVidTotle = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$chinaVidTotle();
                if (realmGet$chinaVidTotle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chinaVidTotleIndex, rowIndex, realmGet$chinaVidTotle, false);
                }
                String realmGet$id = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                }
                String realmGet$individuationTotle = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$individuationTotle();
                if (realmGet$individuationTotle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.individuationTotleIndex, rowIndex, realmGet$individuationTotle, false);
                }
                String realmGet$locTotle = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$locTotle();
                if (realmGet$locTotle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.locTotleIndex, rowIndex, realmGet$locTotle, false);
                }
                String realmGet$mixTotle = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$mixTotle();
                if (realmGet$mixTotle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mixTotleIndex, rowIndex, realmGet$mixTotle, false);
                }
                String realmGet$name = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$nameEn = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$nameEn();
                if (realmGet$nameEn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameEnIndex, rowIndex, realmGet$nameEn, false);
                }
                String realmGet$nameVal = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$nameVal();
                if (realmGet$nameVal != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameValIndex, rowIndex, realmGet$nameVal, false);
                }
                String realmGet$repTotle = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$repTotle();
                if (realmGet$repTotle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.repTotleIndex, rowIndex, realmGet$repTotle, false);
                }
                String realmGet$usaTotle = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$usaTotle();
                if (realmGet$usaTotle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.usaTotleIndex, rowIndex, realmGet$usaTotle, false);
                }
                String realmGet$usaVidTotle = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$usaVidTotle();
                if (realmGet$usaVidTotle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.usaVidTotleIndex, rowIndex, realmGet$usaVidTotle, false);
                }

                RealmList<CategoryChildX> childrenList = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$children();
                if (childrenList != null) {
                    long childrenNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.childrenIndex, rowIndex);
                    for (CategoryChildX childrenItem : childrenList) {
                        Long cacheItemIndexfindfindHistory3 = cache.get(childrenItem);
                        if (cacheItemIndexfindfindHistory3 == null) {
                            cacheItemIndexfindfindHistory3 = CategoryChildXRealmProxy.insert(realm, childrenItem, cache);
                        }
                        LinkView.nativeAdd(childrenNativeLinkViewPtr, cacheItemIndexfindfindHistory3);
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.localImageResourceIdIndex, rowIndex, ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$localImageResourceId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.localGrayImageResourceIdIndex, rowIndex, ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$localGrayImageResourceId(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.bSelectIndex, rowIndex, ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$bSelect(), false);
            }
        }
    }

    /**
     * Like insert, but each String column is written explicitly, with null when the value is null,
     * and the children links are cleared before being refilled. A new row is added for every
     * unmanaged object, since there is no primary key to find an existing row.
     */
    public static long insertOrUpdate(Realm realm, CategoryResultRealmBean object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CategoryResultRealmBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        CategoryResultRealmBeanColumnInfo columnInfo = (CategoryResultRealmBeanColumnInfo) realm.schema.getColumnInfo(CategoryResultRealmBean.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$chinaVidTotle = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$chinaVidTotle();
        if (realmGet$chinaVidTotle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chinaVidTotleIndex, rowIndex, realmGet$chinaVidTotle, false);
        } else {
            // Writing null explicitly, rather than skipping, makes the row reflect the object's
            // nulls whatever value the row held before.
            Table.nativeSetNull(tableNativePtr, columnInfo.chinaVidTotleIndex, rowIndex, false);
        }
        String realmGet$id = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String realmGet$individuationTotle = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$individuationTotle();
        if (realmGet$individuationTotle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.individuationTotleIndex, rowIndex, realmGet$individuationTotle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.individuationTotleIndex, rowIndex, false);
        }
        String realmGet$locTotle = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$locTotle();
        if (realmGet$locTotle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locTotleIndex, rowIndex, realmGet$locTotle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locTotleIndex, rowIndex, false);
        }
        String realmGet$mixTotle = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$mixTotle();
        if (realmGet$mixTotle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mixTotleIndex, rowIndex, realmGet$mixTotle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mixTotleIndex, rowIndex, false);
        }
        String realmGet$name = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$nameEn = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$nameEn();
        if (realmGet$nameEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameEnIndex, rowIndex, realmGet$nameEn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameEnIndex, rowIndex, false);
        }
        String realmGet$nameVal = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$nameVal();
        if (realmGet$nameVal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameValIndex, rowIndex, realmGet$nameVal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameValIndex, rowIndex, false);
        }
        String realmGet$repTotle = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$repTotle();
        if (realmGet$repTotle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.repTotleIndex, rowIndex, realmGet$repTotle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.repTotleIndex, rowIndex, false);
        }
        String realmGet$usaTotle = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$usaTotle();
        if (realmGet$usaTotle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usaTotleIndex, rowIndex, realmGet$usaTotle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.usaTotleIndex, rowIndex, false);
        }
        String realmGet$usaVidTotle = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$usaVidTotle();
        if (realmGet$usaVidTotle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usaVidTotleIndex, rowIndex, realmGet$usaVidTotle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.usaVidTotleIndex, rowIndex, false);
        }
        // The link list is cleared before adding, so the row's children end up exactly as listed
        // in the object.
        long childrenNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.childrenIndex, rowIndex);
        LinkView.nativeClear(childrenNativeLinkViewPtr);
        RealmList<CategoryChildX> childrenList = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$children();
        if (childrenList != null) {
            for (CategoryChildX childrenItem : childrenList) {
                Long cacheItemIndexfindfindHistory3 = cache.get(childrenItem);
                if (cacheItemIndexfindfindHistory3 == null) {
                    // Children not yet in the cache go through
                    // CategoryChildXRealmProxy.insertOrUpdate, keeping the update semantics for
                    // the whole graph.
                    cacheItemIndexfindfindHistory3 = CategoryChildXRealmProxy.insertOrUpdate(realm, childrenItem, cache);
                }
                LinkView.nativeAdd(childrenNativeLinkViewPtr, cacheItemIndexfindfindHistory3);
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.localImageResourceIdIndex, rowIndex, ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$localImageResourceId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.localGrayImageResourceIdIndex, rowIndex, ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$localGrayImageResourceId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.bSelectIndex, rowIndex, ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$bSelect(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache skipping and same-path handling as the bulk
     * insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CategoryResultRealmBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        CategoryResultRealmBeanColumnInfo columnInfo = (CategoryResultRealmBeanColumnInfo) realm.schema.getColumnInfo(CategoryResultRealmBean.class);
        CategoryResultRealmBean object = null;
        while (objects.hasNext()) {
            object = (CategoryResultRealmBean) objects.next();
            // The cache check prevents a second row for an object that already appears earlier in
            // the iterator or in another object's children.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$chinaVidTotle = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$chinaVidTotle();
                if (realmGet$chinaVidTotle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chinaVidTotleIndex, rowIndex, realmGet$chinaVidTotle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.chinaVidTotleIndex, rowIndex, false);
                }
                String realmGet$id = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
                }
                String realmGet$individuationTotle = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$individuationTotle();
                if (realmGet$individuationTotle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.individuationTotleIndex, rowIndex, realmGet$individuationTotle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.individuationTotleIndex, rowIndex, false);
                }
                String realmGet$locTotle = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$locTotle();
                if (realmGet$locTotle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.locTotleIndex, rowIndex, realmGet$locTotle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.locTotleIndex, rowIndex, false);
                }
                String realmGet$mixTotle = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$mixTotle();
                if (realmGet$mixTotle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mixTotleIndex, rowIndex, realmGet$mixTotle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mixTotleIndex, rowIndex, false);
                }
                String realmGet$name = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$nameEn = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$nameEn();
                if (realmGet$nameEn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameEnIndex, rowIndex, realmGet$nameEn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameEnIndex, rowIndex, false);
                }
                String realmGet$nameVal = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$nameVal();
                if (realmGet$nameVal != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameValIndex, rowIndex, realmGet$nameVal, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameValIndex, rowIndex, false);
                }
                String realmGet$repTotle = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$repTotle();
                if (realmGet$repTotle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.repTotleIndex, rowIndex, realmGet$repTotle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.repTotleIndex, rowIndex, false);
                }
                String realmGet$usaTotle = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$usaTotle();
                if (realmGet$usaTotle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.usaTotleIndex, rowIndex, realmGet$usaTotle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.usaTotleIndex, rowIndex, false);
                }
                String realmGet$usaVidTotle = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$usaVidTotle();
                if (realmGet$usaVidTotle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.usaVidTotleIndex, rowIndex, realmGet$usaVidTotle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.usaVidTotleIndex, rowIndex, false);
                }
                long childrenNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.childrenIndex, rowIndex);
                LinkView.nativeClear(childrenNativeLinkViewPtr);
                RealmList<CategoryChildX> childrenList = ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$children();
                if (childrenList != null) {
                    for (CategoryChildX childrenItem : childrenList) {
                        Long cacheItemIndexfindfindHistory3 = cache.get(childrenItem);
                        if (cacheItemIndexfindfindHistory3 == null) {
                            cacheItemIndexfindfindHistory3 = CategoryChildXRealmProxy.insertOrUpdate(realm, childrenItem, cache);
                        }
                        LinkView.nativeAdd(childrenNativeLinkViewPtr, cacheItemIndexfindfindHistory3);
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.localImageResourceIdIndex, rowIndex, ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$localImageResourceId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.localGrayImageResourceIdIndex, rowIndex, ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$localGrayImageResourceId(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.bSelectIndex, rowIndex, ((CategoryResultRealmBeanRealmProxyInterface)object).realmGet$bSelect(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following the children links up to maxDepth.
     * The cache maps each source to its copy together with the shallowest depth at which it has
     * been copied.
     */
    public static CategoryResultRealmBean createDetachedCopy(CategoryResultRealmBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past the depth limit or for a null source. For example, with maxDepth 0 the
        // root is copied, but a child call at depth 1 would return null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CategoryResultRealmBean unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (CategoryResultRealmBean)cachedObject.object;
            }
            // Refills the same unmanaged instance, so every place that already references the copy
            // sees the deeper data.
            unmanagedObject = (CategoryResultRealmBean)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new CategoryResultRealmBean();
            // Cached before children are copied, so cycles back to this object reuse this copy
            // instead of recursing without end.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((CategoryResultRealmBeanRealmProxyInterface) unmanagedObject).realmSet$chinaVidTotle(((CategoryResultRealmBeanRealmProxyInterface) realmObject).realmGet$chinaVidTotle());
        ((CategoryResultRealmBeanRealmProxyInterface) unmanagedObject).realmSet$id(((CategoryResultRealmBeanRealmProxyInterface) realmObject).realmGet$id());
        ((CategoryResultRealmBeanRealmProxyInterface) unmanagedObject).realmSet$individuationTotle(((CategoryResultRealmBeanRealmProxyInterface) realmObject).realmGet$individuationTotle());
        ((CategoryResultRealmBeanRealmProxyInterface) unmanagedObject).realmSet$locTotle(((CategoryResultRealmBeanRealmProxyInterface) realmObject).realmGet$locTotle());
        ((CategoryResultRealmBeanRealmProxyInterface) unmanagedObject).realmSet$mixTotle(((CategoryResultRealmBeanRealmProxyInterface) realmObject).realmGet$mixTotle());
        ((CategoryResultRealmBeanRealmProxyInterface) unmanagedObject).realmSet$name(((CategoryResultRealmBeanRealmProxyInterface) realmObject).realmGet$name());
        ((CategoryResultRealmBeanRealmProxyInterface) unmanagedObject).realmSet$nameEn(((CategoryResultRealmBeanRealmProxyInterface) realmObject).realmGet$nameEn());
        ((CategoryResultRealmBeanRealmProxyInterface) unmanagedObject).realmSet$nameVal(((CategoryResultRealmBeanRealmProxyInterface) realmObject).realmGet$nameVal());
        ((CategoryResultRealmBeanRealmProxyInterface) unmanagedObject).realmSet$repTotle(((CategoryResultRealmBeanRealmProxyInterface) realmObject).realmGet$repTotle());
        ((CategoryResultRealmBeanRealmProxyInterface) unmanagedObject).realmSet$usaTotle(((CategoryResultRealmBeanRealmProxyInterface) realmObject).realmGet$usaTotle());
        ((CategoryResultRealmBeanRealmProxyInterface) unmanagedObject).realmSet$usaVidTotle(((CategoryResultRealmBeanRealmProxyInterface) realmObject).realmGet$usaVidTotle());

        // Deep copy of children
        if (currentDepth == maxDepth) {
            ((CategoryResultRealmBeanRealmProxyInterface) unmanagedObject).realmSet$children(null);
        } else {
            // The source is a managed object, so realmGet$children returns a non-null live list.
            RealmList<CategoryChildX> managedchildrenList = ((CategoryResultRealmBeanRealmProxyInterface) realmObject).realmGet$children();
            RealmList<CategoryChildX> unmanagedchildrenList = new RealmList<CategoryChildX>();
            ((CategoryResultRealmBeanRealmProxyInterface) unmanagedObject).realmSet$children(unmanagedchildrenList);
            // Children are copied one level deeper. With maxDepth 2 and currentDepth 1, each child
            // is copied at depth 2, where its own depth check applies.
            int nextDepth = currentDepth + 1;
            int size = managedchildrenList.size();
            for (int i = 0; i < size; i++) {
                CategoryChildX item = CategoryChildXRealmProxy.createDetachedCopy(managedchildrenList.get(i), nextDepth, maxDepth, cache);
                unmanagedchildrenList.add(item);
            }
        }
        ((CategoryResultRealmBeanRealmProxyInterface) unmanagedObject).realmSet$localImageResourceId(((CategoryResultRealmBeanRealmProxyInterface) realmObject).realmGet$localImageResourceId());
        ((CategoryResultRealmBeanRealmProxyInterface) unmanagedObject).realmSet$localGrayImageResourceId(((CategoryResultRealmBeanRealmProxyInterface) realmObject).realmGet$localGrayImageResourceId());
        ((CategoryResultRealmBeanRealmProxyInterface) unmanagedObject).realmSet$bSelect(((CategoryResultRealmBeanRealmProxyInterface) realmObject).realmGet$bSelect());
        return unmanagedObject;
    }

    /**
     * Builds a readable dump of every field. children is shown only as its element count, for
     * example RealmList<CategoryChildX>[3], so the output stays short and does not recurse.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed object gets a fixed text, because reading its fields would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CategoryResultRealmBean = [");
        stringBuilder.append("{chinaVidTotle:");
        // Null strings are shown as the word null; each getter is called twice, once for the test
        // and once for the value.
        stringBuilder.append(realmGet$chinaVidTotle() != null ? realmGet$chinaVidTotle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{individuationTotle:");
        stringBuilder.append(realmGet$individuationTotle() != null ? realmGet$individuationTotle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locTotle:");
        stringBuilder.append(realmGet$locTotle() != null ? realmGet$locTotle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mixTotle:");
        stringBuilder.append(realmGet$mixTotle() != null ? realmGet$mixTotle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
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
        stringBuilder.append("{repTotle:");
        stringBuilder.append(realmGet$repTotle() != null ? realmGet$repTotle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{usaTotle:");
        stringBuilder.append(realmGet$usaTotle() != null ? realmGet$usaTotle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{usaVidTotle:");
        stringBuilder.append(realmGet$usaVidTotle() != null ? realmGet$usaVidTotle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{children:");
        stringBuilder.append("RealmList<CategoryChildX>[").append(realmGet$children().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localImageResourceId:");
        stringBuilder.append(realmGet$localImageResourceId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localGrayImageResourceId:");
        stringBuilder.append(realmGet$localGrayImageResourceId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bSelect:");
        stringBuilder.append(realmGet$bSelect());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding state that static methods use to read another proxy's realm and row.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash is built from realm path, table name and row index, the same three values equals
     * compares, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts at 17 and multiplies by 31 at each step. A null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits. For example, index 5 gives 5, and index
        // 0x100000002 gives 2 ^ 1 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in the same
     * file; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so an unmanaged CategoryResultRealmBean is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        CategoryResultRealmBeanRealmProxy aCategoryResultRealmBean = (CategoryResultRealmBeanRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCategoryResultRealmBean.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths count as equal, while null against a
        // value does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCategoryResultRealmBean.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, after path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aCategoryResultRealmBean.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
