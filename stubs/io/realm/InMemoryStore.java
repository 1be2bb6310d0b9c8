// Part of the stand-in for Realm Java 3.x/4.x (io.realm): the in-memory "database" behind Realm,
// RealmQuery and RealmResults. It keeps one list of stored objects per model class for the run of
// the process, and reads and copies their fields by reflection (the stored fields are all fields
// that are not static, transient or @Ignore). Stored objects are the "managed" objects: queries
// hand them out, and setters called on them change the stored data.
package io.realm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * Tables are keyed by the object's exact runtime class, so rows(Parent.class) does not see stored
 * subclass objects, and stored objects are found by identity, never by equals. Every method here
 * that changes TABLES also raises version under LOCK.
 */
final class InMemoryStore {

    static final Object LOCK = new Object();

    private static final Map<Class<?>, List<Object>> TABLES = new HashMap<Class<?>, List<Object>>();
    /** Objects that were stored and then deleted: still managed, no longer valid. */
    private static final Set<Object> DELETED = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<Class<?>, List<Field>>();

    /** Grows on every change of the stored data; live results re-run their query when it moves. */
    private static long version;

    private InMemoryStore() {
    }

    static long version() {
        synchronized (LOCK) {
            return version;
        }
    }

    static void touch() {
        synchronized (LOCK) {
            version++;
        }
    }

    /** A copy of the stored objects of one class, in insertion order. */
    static List<Object> rows(Class<?> clazz) {
        synchronized (LOCK) {
            List<Object> table = TABLES.get(clazz);
            return table == null ? new ArrayList<Object>() : new ArrayList<Object>(table);
        }
    }

    static void add(Object object) {
        synchronized (LOCK) {
            List<Object> table = TABLES.get(object.getClass());
            if (table == null) {
                table = new ArrayList<Object>();
                TABLES.put(object.getClass(), table);
            }
            table.add(object);
            DELETED.remove(object);
            version++;
        }
    }

    static boolean remove(Object object) {
        synchronized (LOCK) {
            List<Object> table = TABLES.get(object.getClass());
            if (table == null) {
                return false;
            }
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == object) {
                    // The match is by identity, so a separate copy with equal field values is not
                    // removed and the call gives false.
                    table.remove(i);
                    DELETED.add(object);
                    version++;
                    return true;
                }
            }
            return false;
        }
    }

    static void removeAll(Class<?> clazz) {
        synchronized (LOCK) {
            List<Object> table = TABLES.get(clazz);
            if (table != null) {
                DELETED.addAll(table);
                table.clear();
                version++;
            }
        }
    }

    static void removeAll() {
        synchronized (LOCK) {
            for (List<Object> table : TABLES.values()) {
                DELETED.addAll(table);
            }
            TABLES.clear();
            version++;
        }
    }

    static boolean isStored(Object object) {
        if (object == null) {
            return false;
        }
        synchronized (LOCK) {
            List<Object> table = TABLES.get(object.getClass());
            if (table != null) {
                for (Object row : table) {
                    if (row == object) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    static boolean isManaged(Object object) {
        if (object == null) {
            return false;
        }
        synchronized (LOCK) {
            return DELETED.contains(object) || isStored(object);
        }
    }

    /**
     * The stored object of clazz whose primary key equals the key of the given value, or null.
     */
    static Object findByPrimaryKey(Class<?> clazz, Object key) {
        Field keyField = primaryKeyField(clazz);
        if (keyField == null) {
            return null;
        }
        for (Object row : rows(clazz)) {
            // Keys compare through valuesEqual, so an Integer key 5 finds a row whose long key is
            // 5L, and a null key finds a row whose key field is null.
            if (valuesEqual(read(keyField, row), key)) {
                return row;
            }
        }
        return null;
    }

    // ---- snapshots, for cancelTransaction ----

    /** Saves which objects are stored and the values of their fields. */
    static Map<Class<?>, List<Object[]>> snapshot() {
        synchronized (LOCK) {
            Map<Class<?>, List<Object[]>> snapshot = new HashMap<Class<?>, List<Object[]>>();
            for (Map.Entry<Class<?>, List<Object>> entry : TABLES.entrySet()) {
                List<Field> fields = persistedFields(entry.getKey());
                List<Object[]> rows = new ArrayList<Object[]>();
                for (Object row : entry.getValue()) {
                    Object[] saved = new Object[fields.size() + 1];
                    saved[0] = row;
                    for (int i = 0; i < fields.size(); i++) {
                        saved[i + 1] = read(fields.get(i), row);
                    }
                    rows.add(saved);
                }
                snapshot.put(entry.getKey(), rows);
            }
            return snapshot;
        }
    }

    /** Puts back what snapshot saved: the same objects with the same field values. */
    static void restore(Map<Class<?>, List<Object[]>> snapshot) {
        synchronized (LOCK) {
            for (List<Object> table : TABLES.values()) {
                DELETED.addAll(table);
            }
            TABLES.clear();
            for (Map.Entry<Class<?>, List<Object[]>> entry : snapshot.entrySet()) {
                List<Field> fields = persistedFields(entry.getKey());
                List<Object> table = new ArrayList<Object>();
                for (Object[] saved : entry.getValue()) {
                    for (int i = 0; i < fields.size(); i++) {
                        write(fields.get(i), saved[0], saved[i + 1]);
                    }
                    table.add(saved[0]);
                    DELETED.remove(saved[0]);
                }
                TABLES.put(entry.getKey(), table);
            }
            version++;
        }
    }

    // ---- reflection ----

    static List<Field> persistedFields(Class<?> clazz) {
        synchronized (FIELDS) {
            List<Field> fields = FIELDS.get(clazz);
            if (fields == null) {
                fields = new ArrayList<Field>();
                // The walk stops before RealmObject, so fields declared in a model's own parent
                // classes are stored too. The list is cached per class under the FIELDS lock, not
                // LOCK.
                for (Class<?> c = clazz; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                                || field.isAnnotationPresent(Ignore.class)) {
                            continue;
                        }
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
                FIELDS.put(clazz, fields);
            }
            return fields;
        }
    }

    static Field primaryKeyField(Class<?> clazz) {
        for (Field field : persistedFields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Field field(Class<?> clazz, String fieldName) {
        for (Field field : persistedFields(clazz)) {
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in class " + clazz.getSimpleName());
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(Field field, Object object, Object value) {
        try {
            // A null meant for a primitive field is skipped, so the field keeps its old value
            // instead of failing.
            if (value == null && field.getType().isPrimitive()) {
                return;
            }
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Class " + clazz.getName() + " needs a constructor without arguments", e);
        }
    }

    // ---- copies ----

    /** A new, unstored object of the same class holding deep copies of the stored fields. */
    @SuppressWarnings("unchecked")
    static <E> E deepCopy(E source, Map<Object, Object> copies) {
        if (source == null) {
            return null;
        }
        Object done = copies.get(source);
        if (done != null) {
            return (E) done;
        }
        E copy = (E) newInstance(source.getClass());
        copies.put(source, copy);
        copyFields(source, copy, copies);
        return copy;
    }

    /** Writes deep copies of source's stored fields into target. */
    static void copyFields(Object source, Object target, Map<Object, Object> copies) {
        for (Field field : persistedFields(source.getClass())) {
            write(field, target, copyValue(read(field, source), copies));
        }
    }

    @SuppressWarnings("unchecked")
    static Object copyValue(Object value, Map<Object, Object> copies) {
        if (value == null) {
            return null;
        }
        if (value instanceof RealmModel) {
            return deepCopy(value, copies);
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<Object>();
            for (Object item : (RealmList<Object>) value) {
                list.add(copyValue(item, copies));
            }
            return list;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<Object>();
            for (Object item : (Collection<Object>) value) {
                list.add(copyValue(item, copies));
            }
            return list;
        }
        // Strings, boxed numbers, booleans and any other values are shared with the source, not
        // copied.
        return value;
    }

    // ---- comparisons ----

    static boolean valuesEqual(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            return compareValues(a, b) == 0;
        }
        return a.equals(b);
    }

    /** Orders nulls first, numbers by value, everything else by its natural order or its text. */
    @SuppressWarnings("unchecked")
    static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            // A float or double on either side moves both values to double, so comparing 2 with
            // 2.5f gives Double.compare(2.0, 2.5) = -1. Two whole numbers go through long, so 3
            // and 3L tie.
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable<Object>) a).compareTo(b);
        }
        // Values of different classes, or values that are not Comparable, are ordered by their
        // text. For example, Boolean true against the string "abc" compares "true" with "abc" and
        // gives a positive result.
        return a.toString().compareTo(b.toString());
    }
}
