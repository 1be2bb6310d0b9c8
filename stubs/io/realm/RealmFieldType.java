// Stand-in for Realm Java 3.x/4.x (io.realm.RealmFieldType): the column types the committed
// proxies name.
package io.realm;

public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    DOUBLE,
    LIST
}
