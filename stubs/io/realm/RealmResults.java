// Stand-in for Realm Java 3.x/4.x (io.realm.RealmResults): the live, read-only list a query gives.
// Like Realm's results it follows the stored data: after objects are added, deleted or changed it
// shows the query's current answer. It holds the stored objects themselves.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    final Realm realm;
    private final RealmQuery<E> query;
    private final String sortField;
    private final Sort sortOrder;

    private long evaluatedVersion = -1;
    private List<E> rows = Collections.emptyList();

    RealmResults(Realm realm, RealmQuery<E> query, String sortField, Sort sortOrder) {
        this.realm = realm;
        this.query = query;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    @Override
    public E get(int location) {
        return snapshot().get(location);
    }

    @Override
    public int size() {
        return snapshot().size();
    }

    /** The last object; these results must not be empty. */
    public E last() {
        List<E> current = snapshot();
        if (current.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return current.get(current.size() - 1);
    }

    /** A new query over the objects of these results. */
    public RealmQuery<E> where() {
        return new RealmQuery<E>(realm, query.getModelClass(), this);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        InMemoryStore.field(query.getModelClass(), fieldName);
        return new RealmResults<E>(realm, where(), fieldName, sortOrder);
    }

    /** Deletes every object of these results; false when there was none. */
    public boolean deleteAllFromRealm() {
        List<E> current = snapshot();
        if (current.isEmpty()) {
            return false;
        }
        for (E object : current) {
            InMemoryStore.remove(object);
        }
        return true;
    }

    /** Deletes the last object of these results; false when there was none. */
    public boolean deleteLastFromRealm() {
        List<E> current = snapshot();
        if (current.isEmpty()) {
            return false;
        }
        InMemoryStore.remove(current.get(current.size() - 1));
        return true;
    }

    /** The listener is called after each later commit, on this thread (it needs a Looper). */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        BaseRealm.addListener(this, listener);
    }

    /** The current answer, computed again whenever the stored data has changed. */
    synchronized List<E> snapshot() {
        long version = InMemoryStore.version();
        if (version != evaluatedVersion) {
            List<E> found = query.evaluate();
            if (sortField != null) {
                final Field field = InMemoryStore.field(query.getModelClass(), sortField);
                final int direction = sortOrder == Sort.DESCENDING ? -1 : 1;
                Collections.sort(found, new Comparator<E>() {
                    @Override
                    public int compare(E a, E b) {
                        return direction * InMemoryStore.compareValues(InMemoryStore.read(field, a), InMemoryStore.read(field, b));
                    }
                });
            }
            rows = Collections.unmodifiableList(new ArrayList<E>(found));
            evaluatedVersion = version;
        }
        return rows;
    }
}
