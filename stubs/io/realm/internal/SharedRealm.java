// Stand-in for Realm Java 3.x/4.x (io.realm.internal.SharedRealm): the tables of a Realm file, by
// name.
package io.realm.internal;

public final class SharedRealm {

    private final String path;

    public SharedRealm(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean hasTable(String name) {
        return Table.exists(name);
    }

    /** The named table, made empty when it does not exist yet. */
    public Table getTable(String name) {
        return Table.forName(name);
    }
}
