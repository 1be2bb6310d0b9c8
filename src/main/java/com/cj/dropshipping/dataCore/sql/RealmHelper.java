/*
 * Supplies the Realm instance of the default configuration that every database helper call opens.
 */
package com.cj.dropshipping.dataCore.sql;

import io.realm.Realm;

public class RealmHelper {

    public static Realm getRealmInstance() {
        return Realm.getDefaultInstance();
    }

}
