// Stand-in for Realm Java 3.x/4.x (io.realm.Realm): the object database the app caches its data in.
// The real Realm needs native libraries; this one keeps the objects in memory for the run of the
// process (see InMemoryStore). As in Realm, getDefaultInstance gives one reference-counted instance
// per thread, writes happen inside transactions, objects handed out by queries are the stored
// ("managed") ones, copies made by copyFromRealm are detached, and a @PrimaryKey field decides
// which stored object copyToRealmOrUpdate replaces.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import io.realm.internal.Table;

public class Realm extends BaseRealm {

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Realm> THREAD_INSTANCE = new ThreadLocal<Realm>();

    private int referenceCount;

    private Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static Context getApplicationContext() {
        return applicationContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Realm realm = THREAD_INSTANCE.get();
        if (realm == null || realm.isClosed() || realm.configuration != configuration) {
            realm = new Realm(configuration);
            THREAD_INSTANCE.set(realm);
        }
        realm.referenceCount++;
        return realm;
    }

    /** Each getDefaultInstance needs its close; the last close ends this thread's instance. */
    @Override
    public void close() {
        if (isClosed()) {
            return;
        }
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("A Realm can only be closed on the thread it was created.");
        }
        referenceCount--;
        if (referenceCount <= 0) {
            doClose();
            if (THREAD_INSTANCE.get() == this) {
                THREAD_INSTANCE.remove();
            }
        }
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        } catch (Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz, null);
    }

    /** Stores a copy of the object; a stored object with the same primary key is an error. */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkWrite(object);
        if (InMemoryStore.isStored(object)) {
            return object;
        }
        java.lang.reflect.Field keyField = InMemoryStore.primaryKeyField(object.getClass());
        if (keyField != null && InMemoryStore.findByPrimaryKey(object.getClass(), InMemoryStore.read(keyField, object)) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + InMemoryStore.read(keyField, object));
        }
        E copy = InMemoryStore.deepCopy(object, new IdentityHashMap<Object, Object>());
        InMemoryStore.add(copy);
        return copy;
    }

    /**
     * Stores a copy of the object, or, when a stored object has the same primary key, writes the
     * object's values into that stored one. Classes without a primary key are added as new objects.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkWrite(object);
        return upsert(object);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkIfValid();
        checkInTransaction();
        List<E> stored = new ArrayList<E>();
        if (objects == null) {
            return stored;
        }
        for (E object : objects) {
            checkWrite(object);
            stored.add(upsert(object));
        }
        return stored;
    }

    /** Like copyToRealm, without handing back the stored object. */
    public void insert(RealmModel object) {
        copyToRealm(object);
    }

    /** Like copyToRealmOrUpdate, without handing back the stored object. */
    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    /** Detached copies, safe to use after the Realm is closed and on other threads. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkIfValid();
        List<E> copies = new ArrayList<E>();
        if (realmObjects == null) {
            return copies;
        }
        Map<Object, Object> done = new IdentityHashMap<Object, Object>();
        for (E object : realmObjects) {
            copies.add(InMemoryStore.deepCopy(object, done));
        }
        return copies;
    }

    /** A new stored object with the given primary key and default values elsewhere. */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkIfValid();
        checkInTransaction();
        java.lang.reflect.Field keyField = InMemoryStore.primaryKeyField(clazz);
        if (keyField == null) {
            throw new IllegalArgumentException("'" + clazz.getSimpleName() + "' has no primary key defined.");
        }
        if (InMemoryStore.findByPrimaryKey(clazz, primaryKeyValue) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
        }
        E object = InMemoryStore.newInstance(clazz);
        InMemoryStore.write(keyField, object, primaryKeyValue);
        InMemoryStore.add(object);
        return object;
    }

    /** Deletes every stored object of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        checkInTransaction();
        InMemoryStore.removeAll(clazz);
    }

    /** Deletes every stored object. */
    public void deleteAll() {
        checkIfValid();
        checkInTransaction();
        InMemoryStore.removeAll();
    }

    /** Used by the committed proxies: a new stored object of the class. */
    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        checkIfValid();
        checkInTransaction();
        E object = InMemoryStore.newInstance(clazz);
        InMemoryStore.add(object);
        return object;
    }

    /** Used by the committed proxies: the table of a model class, named as Realm names them. */
    Table getTable(Class<? extends RealmModel> clazz) {
        return Table.forName("class_" + clazz.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E upsert(E object) {
        if (InMemoryStore.isStored(object)) {
            return object;
        }
        Map<Object, Object> done = new IdentityHashMap<Object, Object>();
        java.lang.reflect.Field keyField = InMemoryStore.primaryKeyField(object.getClass());
        if (keyField != null) {
            Object existing = InMemoryStore.findByPrimaryKey(object.getClass(), InMemoryStore.read(keyField, object));
            if (existing != null) {
                InMemoryStore.copyFields(object, existing, done);
                InMemoryStore.touch();
                return (E) existing;
            }
        }
        E copy = InMemoryStore.deepCopy(object, done);
        InMemoryStore.add(copy);
        return copy;
    }

    private void checkWrite(Object object) {
        checkIfValid();
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }

    private void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
