/*
 * Realm row for one order-creation search history entry. content is the primary key, so each
 * distinct text is at most one row, and time is a long stored with it.
 */
package com.cj.dropshipping.dataCore.bean.realm;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * @Description 创建订单搜索历史
 */
@RealmClass
public class OrderCreateSearchBean implements RealmModel{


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
     * Null content reads back as "", so callers never get null.
     */
    public String getContent() {
        return content == null?"":content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public OrderCreateSearchBean(long time, String content) {
        this.time = time;
        this.content = content;
    }

    public OrderCreateSearchBean() {
    }
}
