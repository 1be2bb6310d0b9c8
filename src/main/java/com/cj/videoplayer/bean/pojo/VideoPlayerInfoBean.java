/*
 * Data holder for one video entry and its product, creator and counters. Tiktok2Adapter reads it
 * to fill one pager page, and the pager's click callbacks report positions into lists of these
 * objects. Three constructors give three starting states. Two of them preset videoType and type.
 * The one taking a name and a URL leaves both null. Every other field is reached through plain
 * accessors.
 */
package com.cj.videoplayer.bean.pojo;

import java.io.Serializable;
import java.util.List;

public class VideoPlayerInfoBean implements Serializable {
    /**
     * Public and also wrapped by getter and setter, so callers may touch it either way. It starts
     * at 0 for each new instance.
     */
    public int videoErrorCount = 0;
    /**
     * Defaults to false until set.
     */
    private boolean bAddPlayCount = false;
    private String caoZuoJiLu;
    private String caoZuoRenId;
    private String caoZuoRenName;
    /**
     * The type is Serializable but List is not. Serialization succeeds only if the concrete list
     * assigned here is itself serializable.
     */
    private List<String> categoryIdList;
    private String categoryName;
    private String causeFailure;
    private String createUserFirstName;
    private String createUserId;
    private String createUserLastName;
    private String createUserName;
    /**
     * A separate field from dateType just below. Each has its own accessor pair and defaults to 0.
     */
    private int dataType;
    private int dateType;
    private String equipmentId;
    private String firstName;
    private String lastName;
    private int id;
    /**
     * Both getoStatus/setoStatus and getOStatus/setOStatus read and write this same field, so
     * either pair sees the other's changes.
     */
    private String oStatus;
    /**
     * pageNo and pageSize are primitives, so an entry that never set them reports 0 rather than
     * null.
     */
    private int pageNo;
    private int pageSize;
    /**
     * Tiktok2Adapter shows this value plus one, so a stored 0 displays as 1.
     */
    private int playCount;
    private String productDescription;
    private String productId;
    private String productName;
    private String productUrl;
    private String sourceSupply;
    private String status;
    private int tabType;
    private String type;
    private String videoId;
    private List<String> videoList;
    /**
     * Compared with the string "2" in Tiktok2Adapter.initViews. Any other value, including null
     * and the "3" set by the constructors, takes the adapter's else branch.
     */
    private String videoType;
    private int collectCount;
    private String avatarUrl;
    private String SKU;
    private String coverURL;
    /**
     * Read through isCollect() and written through setCollect(), so the bean property is named
     * collect.
     */
    private boolean isCollect;
    private int commentCount;
    private String loginUserId;
    /**
     * Tiktok2Adapter registers a preload task only when this is non-empty.
     */
    private String videoUrl;

    /**
     * Builds an entry from an id alone, with videoType "3" and type "2". All other strings stay
     * null and all counters stay 0.
     */
    public VideoPlayerInfoBean(String videoId) {
        this.videoId = videoId;
        this.videoType = "3";
        this.type = "2";
    }

    /**
     * Only name and URL are set. videoType and type stay null, unlike the other two constructors.
     */
    public VideoPlayerInfoBean(String productName, String videoUrl) {
        this.productName = productName;
        this.videoUrl = videoUrl;
    }

    /**
     * Same videoType "3" and type "2" defaults as the id-only constructor, plus product text
     * fields. productDescription is later passed to Html.fromHtml by the adapter.
     */
    public VideoPlayerInfoBean(String productName, String videoId, String sourceSupply, String productUrl, String productDescription, String categoryName) {
        this.productName = productName;
        this.videoId = videoId;
        this.sourceSupply = sourceSupply;
        this.productUrl = productUrl;
        this.productDescription = productDescription;
        this.categoryName = categoryName;
        this.videoType = "3";
        this.type = "2";
    }

    public String getCreateUserFirstName() {
        return createUserFirstName;
    }

    public void setCreateUserFirstName(String createUserFirstName) {
        this.createUserFirstName = createUserFirstName;
    }

    public String getCreateUserLastName() {
        return createUserLastName;
    }

    public void setCreateUserLastName(String createUserLastName) {
        this.createUserLastName = createUserLastName;
    }

    public String getoStatus() {
        return oStatus;
    }

    public void setoStatus(String oStatus) {
        this.oStatus = oStatus;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * The odd getter and setter names follow the field name bAddPlayCount as written.
     */
    public boolean isbAddPlayCount() {
        return bAddPlayCount;
    }

    public void setbAddPlayCount(boolean bAddPlayCount) {
        this.bAddPlayCount = bAddPlayCount;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getVideoErrorCount() {
        return videoErrorCount;
    }

    public void setVideoErrorCount(int videoErrorCount) {
        this.videoErrorCount = videoErrorCount;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getCoverURL() {
        return coverURL;
    }

    public void setCoverURL(String coverURL) {
        this.coverURL = coverURL;
    }

    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    public String getSKU() {
        return SKU;
    }

    public void setCaoZuoJiLu(String caoZuoJiLu) {
        this.caoZuoJiLu = caoZuoJiLu;
    }

    public String getCaoZuoJiLu() {
        return caoZuoJiLu;
    }

    public void setCaoZuoRenId(String caoZuoRenId) {
        this.caoZuoRenId = caoZuoRenId;
    }

    public String getCaoZuoRenId() {
        return caoZuoRenId;
    }

    public void setCaoZuoRenName(String caoZuoRenName) {
        this.caoZuoRenName = caoZuoRenName;
    }

    public String getCaoZuoRenName() {
        return caoZuoRenName;
    }

    public void setCategoryIdList(List<String> categoryIdList) {
        this.categoryIdList = categoryIdList;
    }

    public List<String> getCategoryIdList() {
        return categoryIdList;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCauseFailure(String causeFailure) {
        this.causeFailure = causeFailure;
    }

    public String getCauseFailure() {
        return causeFailure;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public int getDateType() {
        return dateType;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setOStatus(String oStatus) {
        this.oStatus = oStatus;
    }

    public String getOStatus() {
        return oStatus;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setSourceSupply(String sourceSupply) {
        this.sourceSupply = sourceSupply;
    }

    public String getSourceSupply() {
        return sourceSupply;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public int getTabType() {
        return tabType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoList(List<String> videoList) {
        this.videoList = videoList;
    }

    public List<String> getVideoList() {
        return videoList;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getVideoType() {
        return videoType;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    /**
     * The collect flag chooses the adapter's collected or un-collected icon. The adapter's click
     * handler sends its negation as the requested new state.
     */
    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }
}
