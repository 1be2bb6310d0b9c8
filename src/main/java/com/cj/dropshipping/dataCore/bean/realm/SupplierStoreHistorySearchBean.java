/*
 * Realm row for one supplier store search history entry. It is keyed by its content text, so each
 * text is at most one row, with a long time beside it.
 */
package com.cj.dropshipping.dataCore.bean.realm;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class SupplierStoreHistorySearchBean implements RealmModel{

    private long time;
    @PrimaryKey
    private String content;


    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Returns "" rather than null.
     */
    public String getContent() {
        return content == null?"":content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Realm needs this public no-argument constructor.
     */
    public SupplierStoreHistorySearchBean() {
    }

    public SupplierStoreHistorySearchBean(long time, String content) {
        this.time = time;
        this.content = content;
    }
}
