// Stand-in for Realm Java 3.x/4.x (io.realm.RealmChangeListener): called after a write transaction
// is committed, on the thread that registered it.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
