package com.cj.dropshipping.dataCore.bean.pojo.product.video;

/**
 * A video attached to a dispute, by its video id.
 */
public class VideoDisputeInfo {

    private String vid;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
