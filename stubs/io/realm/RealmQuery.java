// Stand-in for Realm Java 3.x/4.x (io.realm.RealmQuery): conditions on the fields of a model class,
// checked by reflection against the objects the in-memory Realm stores (or against the objects of
// the results the query was started from). Conditions are joined with "and".
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private final RealmResults<E> source;
    private final List<Condition> conditions = new ArrayList<Condition>();

    RealmQuery(Realm realm, Class<E> clazz, RealmResults<E> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addEquals(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addEquals(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return addEquals(fieldName, value, true);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return addEquals(fieldName, value, false);
    }

    /** Objects whose text field holds the given text. */
    public RealmQuery<E> contains(String fieldName, final String value) {
        final Field field = InMemoryStore.field(clazz, fieldName);
        if (value == null) {
            throw new IllegalArgumentException("Non-null 'value' required");
        }
        conditions.add(new Condition() {
            @Override
            public boolean matches(Object object) {
                Object fieldValue = InMemoryStore.read(field, object);
                return fieldValue != null && fieldValue.toString().contains(value);
            }
        });
        return this;
    }

    /** Objects whose number field lies from 'from' to 'to', both included; null never matches. */
    public RealmQuery<E> between(String fieldName, final long from, final long to) {
        final Field field = InMemoryStore.field(clazz, fieldName);
        conditions.add(new Condition() {
            @Override
            public boolean matches(Object object) {
                Object fieldValue = InMemoryStore.read(field, object);
                if (!(fieldValue instanceof Number)) {
                    return false;
                }
                long number = ((Number) fieldValue).longValue();
                return number >= from && number <= to;
            }
        });
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<E>(realm, this, null, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        InMemoryStore.field(clazz, fieldName);
        return new RealmResults<E>(realm, this, fieldName, sortOrder);
    }

    /** The first matching object, the stored one itself, or null. */
    public E findFirst() {
        List<E> found = evaluate();
        return found.isEmpty() ? null : found.get(0);
    }

    Class<E> getModelClass() {
        return clazz;
    }

    /** Runs the query now: the matching objects in their current order. */
    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        List<E> candidates = new ArrayList<E>();
        if (source != null) {
            candidates.addAll(source.snapshot());
        } else {
            for (Object row : InMemoryStore.rows(clazz)) {
                candidates.add((E) row);
            }
        }
        List<E> found = new ArrayList<E>();
        for (E candidate : candidates) {
            boolean matches = true;
            for (Condition condition : conditions) {
                if (!condition.matches(candidate)) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                found.add(candidate);
            }
        }
        return found;
    }

    private RealmQuery<E> addEquals(String fieldName, final Object value, final boolean equal) {
        final Field field = InMemoryStore.field(clazz, fieldName);
        conditions.add(new Condition() {
            @Override
            public boolean matches(Object object) {
                return InMemoryStore.valuesEqual(InMemoryStore.read(field, object), value) == equal;
            }
        });
        return this;
    }

    private interface Condition {
        boolean matches(Object object);
    }
}
