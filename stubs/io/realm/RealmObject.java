// Stand-in for Realm Java 3.x/4.x (io.realm.RealmObject): base class of stored models. An object
// is managed once the in-memory Realm stores it, and stays valid until it is deleted.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** Unmanaged objects are always valid; managed ones until they are deleted. */
    public static <E extends RealmModel> boolean isValid(E object) {
        return object != null && (!InMemoryStore.isManaged(object) || InMemoryStore.isStored(object));
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return InMemoryStore.isManaged(object);
    }
}
