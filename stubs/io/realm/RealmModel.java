// Stand-in for Realm Java 3.x/4.x (io.realm.RealmModel): marker interface of classes that the
// in-memory Realm stand-in stores.
package io.realm;

public interface RealmModel {
}
