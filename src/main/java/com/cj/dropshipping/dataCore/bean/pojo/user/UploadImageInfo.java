/*
 * Holds the state of one image in an upload list: its path or URL, flags for the add and delete
 * icons, whether it is a network image, and the result of a similar-image search. searchStatus
 * moves between four int codes, and bSearching, bSearchSecceed and canSearching each compare it
 * against a single code. getFileSize reads the file at imageUrl from disk rather than storing a
 * size.
 */
package com.cj.dropshipping.dataCore.bean.pojo.user;

import com.cj.dropshipping.dataCore.bean.pojo.product.search.SearchPhotoWithPhotoBean;

import java.io.File;

public class UploadImageInfo {
    private String imageUrl;
    private String UUUId;
    private boolean bAddIcon=false;
    private boolean bShowDeleteIcon=true;
    private boolean bNetImage=false;
    private SearchPhotoWithPhotoBean.ResultBean similarImageResult;

    /**
     * Starts at NORMAL (0). setSearchStatus accepts any int, so a value outside the four codes
     * makes all three status checks return false.
     */
    private int searchStatus=IMAGE_SEARCH_STATUS_NORMAL;
    public static final int IMAGE_SEARCH_STATUS_NORMAL=0;
    public static final int IMAGE_SEARCH_STATUS_ON_SEARCHING=1;
    public static final int IMAGE_SEARCH_STATUS_SEARCHING_SUCCEED=2;
    public static final int IMAGE_SEARCH_STATUS_SEARCHING_FAILED=-1;

    public boolean bSearching(){
        return IMAGE_SEARCH_STATUS_ON_SEARCHING==searchStatus;
    }
    public boolean bSearchSecceed(){
        return IMAGE_SEARCH_STATUS_SEARCHING_SUCCEED==searchStatus;
    }
    /**
     * Only NORMAL allows a new search. An item left at FAILED (-1) or SUCCEED (2) returns false
     * here until its status is set back to 0.
     */
    public boolean canSearching(){
        return searchStatus==IMAGE_SEARCH_STATUS_NORMAL;
    }

    public boolean isbNetImage() {
        return bNetImage;
    }

    public void setbNetImage(boolean bNetImage) {
        this.bNetImage = bNetImage;
    }

    public boolean isbShowDeleteIcon() {
        return bShowDeleteIcon;
    }

    public void setbShowDeleteIcon(boolean bShowDeleteIcon) {
        this.bShowDeleteIcon = bShowDeleteIcon;
    }

    public SearchPhotoWithPhotoBean.ResultBean getSimilarImageResult() {
        return similarImageResult;
    }

    public void setSimilarImageResult(SearchPhotoWithPhotoBean.ResultBean similarImageResult) {
        this.similarImageResult = similarImageResult;
    }

    public String getUUUId() {
        return UUUId;
    }

    public void setUUUId(String UUUId) {
        this.UUUId = UUUId;
    }

    public int getSearchStatus() {
        return searchStatus;
    }

    public void setSearchStatus(int searchStatus) {
        this.searchStatus = searchStatus;
    }

    public boolean isbAddIcon() {
        return bAddIcon;
    }

    public void setbAddIcon(boolean bAddIcon) {
        this.bAddIcon = bAddIcon;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Returns the size in whole kilobytes by integer division, so a 2047-byte file gives 1.
     * Returns 0 when nothing exists at imageUrl, as with a network URL. imageUrl must be non-null,
     * since new File(null) throws NullPointerException.
     */
    public long getFileSize() {
        File file=new File(imageUrl);
        if (file.exists()){
            return (file.length()/1024);
        }
        return 0;
    }
}
