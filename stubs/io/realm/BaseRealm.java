// Stand-in for Realm Java 3.x/4.x (io.realm.BaseRealm): the part of a Realm instance that the
// committed proxies reach (path, thread, schema, object context) plus the write transactions of the
// in-memory store. A transaction saves the stored data when it begins, so cancelTransaction can put
// it back; commitTransaction tells the registered change listeners.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

abstract class BaseRealm implements Closeable {

    static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<RealmObjectContext>() {
        @Override
        protected RealmObjectContext initialValue() {
            return new RealmObjectContext();
        }
    };

    /** Listeners of live results, called after each commit on the thread that registered them. */
    private static final List<ListenerEntry> LISTENERS = new ArrayList<ListenerEntry>();

    final long threadId;
    protected final RealmConfiguration configuration;
    RealmSchema schema;

    private boolean closed;
    private Map<Class<?>, List<Object[]>> transactionSnapshot;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.threadId = Thread.currentThread().getId();
        this.schema = new RealmSchema();
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isInTransaction() {
        return transactionSnapshot != null;
    }

    public void beginTransaction() {
        checkIfValid();
        if (transactionSnapshot != null) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + getPath());
        }
        transactionSnapshot = InMemoryStore.snapshot();
    }

    public void commitTransaction() {
        checkIfValid();
        if (transactionSnapshot == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        transactionSnapshot = null;
        // Setters on stored objects change them in place, so every commit counts as a change.
        InMemoryStore.touch();
        notifyListeners();
    }

    public void cancelTransaction() {
        checkIfValid();
        if (transactionSnapshot == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        InMemoryStore.restore(transactionSnapshot);
        transactionSnapshot = null;
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    /** Ends this instance: an open transaction is cancelled and its listeners are dropped. */
    void doClose() {
        if (closed) {
            return;
        }
        if (transactionSnapshot != null) {
            InMemoryStore.restore(transactionSnapshot);
            transactionSnapshot = null;
        }
        closed = true;
        synchronized (LISTENERS) {
            Iterator<ListenerEntry> iterator = LISTENERS.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().results.realm == this) {
                    iterator.remove();
                }
            }
        }
    }

    static <E extends RealmModel> void addListener(RealmResults<E> results, RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
        }
        synchronized (LISTENERS) {
            LISTENERS.add(new ListenerEntry(results, listener, new Handler(looper)));
        }
    }

    private static void notifyListeners() {
        List<ListenerEntry> entries;
        synchronized (LISTENERS) {
            entries = new ArrayList<ListenerEntry>(LISTENERS);
        }
        for (final ListenerEntry entry : entries) {
            entry.handler.post(new Runnable() {
                @Override
                public void run() {
                    boolean registered;
                    synchronized (LISTENERS) {
                        registered = LISTENERS.contains(entry);
                    }
                    if (registered) {
                        entry.deliver();
                    }
                }
            });
        }
    }

    private static final class ListenerEntry {
        final RealmResults<?> results;
        final RealmChangeListener<?> listener;
        final Handler handler;

        ListenerEntry(RealmResults<?> results, RealmChangeListener<?> listener, Handler handler) {
            this.results = results;
            this.listener = listener;
            this.handler = handler;
        }

        @SuppressWarnings("unchecked")
        void deliver() {
            ((RealmChangeListener<Object>) listener).onChange(results);
        }
    }

    /**
     * What a proxy reads while it is constructed for a row: the Realm, the row, the column indices
     * and how default values are treated. The in-memory store makes no proxies, so nothing fills it.
     */
    static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }
    }
}
