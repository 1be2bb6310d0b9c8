// Stand-in for io.realm.CategoryChildXRealmProxy, the class Realm's annotation processor generates
// for CategoryChildX. The first commit holds the generated proxies of other classes but not this
// one, and the committed CategoryResultRealmBeanRealmProxy calls its static methods for the
// children of a category. This stand-in does the same jobs by reflection on the model's stored
// fields, against the in-memory Realm (Realm, InMemoryStore) and the in-memory tables.
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cj.dropshipping.dataCore.bean.realm.CategoryChildX;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.IdentityHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

/**
 * Unlike the CategoryChildXRealmProxy that Realm generates, which extends CategoryChildX and is
 * itself the managed object, this class is never instantiated and only offers static helpers;
 * schema, table, JSON parsing, copies and row inserts all walk the model's persisted fields by
 * reflection instead of using generated per-field accessors.
 */
public class CategoryChildXRealmProxy {

    private CategoryChildXRealmProxy() {
    }

    /** Adds CategoryChildX (and the class its list links to) to the schema. */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        return schemaOf(realmSchema, CategoryChildX.class);
    }

    /** The CategoryChildX table, with its columns made when it is new. */
    public static Table initTable(SharedRealm sharedRealm) {
        // The sharedRealm argument is ignored and the table is looked up by name among the
        // in-memory tables, whereas the generated initTable gets and builds the table through the
        // SharedRealm it is given.
        return tableOf(CategoryChildX.class);
    }

    public static CategoryChildX createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        CategoryChildX object = fromJson(CategoryChildX.class, json);
        return update ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    public static CategoryChildX createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return realm.copyToRealm(fromStream(CategoryChildX.class, reader));
    }

    public static CategoryChildX copyOrUpdate(Realm realm, CategoryChildX object, boolean update,
                                              Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (CategoryChildX) cached;
        }
        if (InMemoryStore.isStored(object)) {
            return object;
        }
        return update ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    public static long insert(Realm realm, CategoryChildX object, Map<RealmModel, Long> cache) {
        // The realm argument is ignored here, whereas the generated insert takes the table from
        // the Realm it is given.
        return insertRow(object, cache);
    }

    public static long insertOrUpdate(Realm realm, CategoryChildX object, Map<RealmModel, Long> cache) {
        return insertRow(object, cache);
    }

    /**
     * An unmanaged copy down to maxDepth levels; lists of an object at maxDepth are left null.
     */
    public static CategoryChildX createDetachedCopy(CategoryChildX realmObject, int currentDepth, int maxDepth,
                                                    Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null && currentDepth >= cachedObject.minDepth) {
            return (CategoryChildX) cachedObject.object;
        }
        CategoryChildX unmanagedObject = InMemoryStore.newInstance(CategoryChildX.class);
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        for (Field field : InMemoryStore.persistedFields(CategoryChildX.class)) {
            Object value = InMemoryStore.read(field, realmObject);
            if (value instanceof RealmList && currentDepth == maxDepth) {
                value = null;
            }
            InMemoryStore.write(field, unmanagedObject, InMemoryStore.copyValue(value, new IdentityHashMap<Object, Object>()));
        }
        return unmanagedObject;
    }

    // ---- reflection over the stored fields ----

    private static RealmFieldType typeOf(Field field) {
        Class<?> type = field.getType();
        if (type == String.class) {
            return RealmFieldType.STRING;
        }
        if (type == boolean.class || type == Boolean.class) {
            return RealmFieldType.BOOLEAN;
        }
        // Float fields are stored as DOUBLE, and any type not matched here, such as Date or
        // byte[], falls through to INTEGER, whereas Realm gives float, Date and byte[] fields
        // their own FLOAT, DATE and BINARY field types.
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return RealmFieldType.DOUBLE;
        }
        if (RealmList.class.isAssignableFrom(type)) {
            return RealmFieldType.LIST;
        }
        return RealmFieldType.INTEGER;
    }

    private static Class<?> elementClass(Field field) {
        return (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
    }

    private static RealmObjectSchema schemaOf(RealmSchema realmSchema, Class<?> clazz) {
        String name = clazz.getSimpleName();
        if (realmSchema.contains(name)) {
            return realmSchema.get(name);
        }
        RealmObjectSchema schema = realmSchema.create(name);
        for (Field field : InMemoryStore.persistedFields(clazz)) {
            RealmFieldType type = typeOf(field);
            if (type == RealmFieldType.LIST) {
                schema.add(new Property(field.getName(), type, schemaOf(realmSchema, elementClass(field))));
            } else {
                schema.add(new Property(field.getName(), type, false, false, field.getType().isPrimitive()));
            }
        }
        return schema;
    }

    private static Table tableOf(Class<?> clazz) {
        Table table = Table.forName("class_" + clazz.getSimpleName());
        if (table.getColumnCount() == 0) {
            for (Field field : InMemoryStore.persistedFields(clazz)) {
                RealmFieldType type = typeOf(field);
                if (type == RealmFieldType.LIST) {
                    table.addColumnLink(type, field.getName(), tableOf(elementClass(field)));
                } else {
                    table.addColumn(type, field.getName(), !field.getType().isPrimitive());
                }
            }
            table.setPrimaryKey("");
        }
        return table;
    }

    /** Writes the object, and the objects its lists hold, as new rows; returns its row index. */
    private static long insertRow(Object object, Map<RealmModel, Long> cache) {
        Long cachedIndex = cache.get(object);
        if (cachedIndex != null) {
            return cachedIndex;
        }
        Table table = tableOf(object.getClass());
        long tablePointer = table.getNativeTablePointer();
        long rowIndex = Table.nativeAddEmptyRow(tablePointer, 1);
        cache.put((RealmModel) object, rowIndex);
        for (Field field : InMemoryStore.persistedFields(object.getClass())) {
            long columnIndex = table.getColumnIndex(field.getName());
            Object value = InMemoryStore.read(field, object);
            if (value == null) {
                if (typeOf(field) != RealmFieldType.LIST) {
                    Table.nativeSetNull(tablePointer, columnIndex, rowIndex, false);
                }
                continue;
            }
            switch (typeOf(field)) {
                case STRING:
                    Table.nativeSetString(tablePointer, columnIndex, rowIndex, (String) value, false);
                    break;
                case BOOLEAN:
                    Table.nativeSetBoolean(tablePointer, columnIndex, rowIndex, (Boolean) value, false);
                    break;
                case DOUBLE:
                    Table.nativeSetDouble(tablePointer, columnIndex, rowIndex, ((Number) value).doubleValue(), false);
                    break;
                case LIST:
                    long linkViewPointer = Table.nativeGetLinkView(tablePointer, columnIndex, rowIndex);
                    for (Object item : (RealmList<?>) value) {
                        LinkView.nativeAdd(linkViewPointer, insertRow(item, cache));
                    }
                    break;
                default:
                    Table.nativeSetLong(tablePointer, columnIndex, rowIndex, ((Number) value).longValue(), false);
                    break;
            }
        }
        return rowIndex;
    }

    private static <E> E fromJson(Class<E> clazz, JSONObject json) throws JSONException {
        E object = InMemoryStore.newInstance(clazz);
        for (Field field : InMemoryStore.persistedFields(clazz)) {
            String name = field.getName();
            if (!json.has(name)) {
                continue;
            }
            if (json.isNull(name)) {
                if (field.getType().isPrimitive()) {
                    throw new IllegalArgumentException("Trying to set non-nullable field '" + name + "' to null.");
                }
                InMemoryStore.write(field, object, null);
                continue;
            }
            Object value;
            switch (typeOf(field)) {
                case STRING:
                    value = json.getString(name);
                    break;
                case BOOLEAN:
                    value = json.getBoolean(name);
                    break;
                case DOUBLE:
                    value = toNumber(field, json.getDouble(name));
                    break;
                case LIST:
                    RealmList<Object> list = new RealmList<Object>();
                    JSONArray array = json.getJSONArray(name);
                    for (int i = 0; i < array.length(); i++) {
                        list.add(fromJson(elementClass(field), array.getJSONObject(i)));
                    }
                    value = list;
                    break;
                default:
                    value = toNumber(field, json.getLong(name));
                    break;
            }
            InMemoryStore.write(field, object, value);
        }
        return object;
    }

    private static <E> E fromStream(Class<E> clazz, JsonReader reader) throws IOException {
        E object = InMemoryStore.newInstance(clazz);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            Field field = null;
            for (Field candidate : InMemoryStore.persistedFields(clazz)) {
                if (candidate.getName().equals(name)) {
                    field = candidate;
                }
            }
            if (field == null) {
                reader.skipValue();
                continue;
            }
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                if (field.getType().isPrimitive()) {
                    throw new IllegalArgumentException("Trying to set non-nullable field '" + name + "' to null.");
                }
                InMemoryStore.write(field, object, null);
                continue;
            }
            Object value;
            switch (typeOf(field)) {
                case STRING:
                    value = reader.nextString();
                    break;
                case BOOLEAN:
                    value = reader.nextBoolean();
                    break;
                case DOUBLE:
                    value = toNumber(field, reader.nextDouble());
                    break;
                case LIST:
                    RealmList<Object> list = new RealmList<Object>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        list.add(fromStream(elementClass(field), reader));
                    }
                    reader.endArray();
                    value = list;
                    break;
                default:
                    value = toNumber(field, reader.nextLong());
                    break;
            }
            InMemoryStore.write(field, object, value);
        }
        reader.endObject();
        return object;
    }

    /** The number as the field's own number type. */
    private static Object toNumber(Field field, Number number) {
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        }
        if (type == short.class || type == Short.class) {
            return number.shortValue();
        }
        if (type == byte.class || type == Byte.class) {
            return number.byteValue();
        }
        if (type == float.class || type == Float.class) {
            return number.floatValue();
        }
        if (type == double.class || type == Double.class) {
            return number.doubleValue();
        }
        return number.longValue();
    }
}
