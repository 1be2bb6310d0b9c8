// Stand-in for Realm Java 3.x/4.x (io.realm.RealmList): a to-many field of a model. In the
// in-memory Realm it is a plain list whose elements are stored along with the object holding it.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

import io.realm.internal.LinkView;

public class RealmList<E> extends ArrayList<E> {

    private final boolean managed;

    public RealmList() {
        this.managed = false;
    }

    public RealmList(E... objects) {
        super(Arrays.asList(objects));
        this.managed = false;
    }

    /** The list a proxy makes over a stored row's links. */
    RealmList(Class<E> clazz, LinkView linkView, BaseRealm realm) {
        this.managed = true;
    }

    public boolean isManaged() {
        return managed;
    }
}
