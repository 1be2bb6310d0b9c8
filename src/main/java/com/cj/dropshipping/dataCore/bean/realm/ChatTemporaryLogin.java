/*
 * Stores one user's chat history as a single JSON string in Realm. Because userName is the primary
 * key, at most one record exists for each user name.
 */
package com.cj.dropshipping.dataCore.bean.realm;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class ChatTemporaryLogin implements RealmModel {
    @PrimaryKey
    private String userName; //用户登录账号，主键

    private String jsonChatData; //存储的聊天记录的json数据

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public ChatTemporaryLogin() {

    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getJsonChatData() {
        return jsonChatData;
    }

    public void setJsonChatData(String jsonChatData) {
        this.jsonChatData = jsonChatData;
    }
}
