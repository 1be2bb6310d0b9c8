/*
 * Describes one banner entry as an object that Realm can store, with plain getters and setters and
 * no logic of its own. It keeps app and web image addresses, a local image path, a skipType code,
 * a urlOrSku value, a stock flag string and a show flag, all as stored fields.
 */
package com.cj.dropshipping.dataCore.bean.realm;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

@RealmClass
public class IndexBannerBean implements RealmModel {
    /**
     * num and skipType are ints and read as 0 until set, and isShow reads as false. The String
     * fields stay null until set.
     */
    private String pid;
    private int num;
    private String id;
    private String isSkuOut;
    private String appImg;
    private int skipType;
    private String urlOrSku;
    private String webImg;
    private String localImagePath;
    /**
     * The field is named isShow, so its accessors are isShow() and setShow() rather than
     * getIsShow().
     */
    private boolean isShow;

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public IndexBannerBean() {

    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getLocalImagePath() {
        return localImagePath;
    }

    public void setLocalImagePath(String localImagePath) {
        this.localImagePath = localImagePath;
    }

    public String getWebImg() {
        return webImg;
    }

    public void setWebImg(String webImg) {
        this.webImg = webImg;
    }

    public String getUrlOrSku() {
        return urlOrSku;
    }

    public void setUrlOrSku(String urlOrSku) {
        this.urlOrSku = urlOrSku;
    }

    public String getAppImg() {
        return appImg;
    }

    public void setAppImg(String appImg) {
        this.appImg = appImg;
    }

    public int getSkipType() {
        return skipType;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsSkuOut() {
        return isSkuOut;
    }

    public void setIsSkuOut(String isSkuOut) {
        this.isSkuOut = isSkuOut;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
