/*
 * Holds six strings for a video upload draft: the chosen origin and category, the video path, and
 * the product introduction, name and link inputs. Getters and setters pass values through
 * unchanged with no default or check, so each unset value reads as null and an empty string stays
 * empty.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.video;

public class VideoUploadDraftsBean {

    private String selectOrigin;
    private String selectCategory;
    /**
     * Kept as plain text, and nothing here checks that the path exists or is well formed before it
     * is stored.
     */
    private String videoPath;
    private String productIntroduceInput;
    private String productNameInput;
    private String productLinkInput;

    public String getSelectOrigin() {
        return selectOrigin;
    }

    public void setSelectOrigin(String selectOrigin) {
        this.selectOrigin = selectOrigin;
    }

    public String getSelectCategory() {
        return selectCategory;
    }

    public void setSelectCategory(String selectCategory) {
        this.selectCategory = selectCategory;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getProductIntroduceInput() {
        return productIntroduceInput;
    }

    public void setProductIntroduceInput(String productIntroduceInput) {
        this.productIntroduceInput = productIntroduceInput;
    }

    public String getProductNameInput() {
        return productNameInput;
    }

    public void setProductNameInput(String productNameInput) {
        this.productNameInput = productNameInput;
    }

    public String getProductLinkInput() {
        return productLinkInput;
    }

    public void setProductLinkInput(String productLinkInput) {
        this.productLinkInput = productLinkInput;
    }
}
