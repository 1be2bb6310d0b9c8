package com.cj.dropshipping.dataCore.bean.pojo.product.video;

import com.cj.videoplayer.bean.pojo.VideoPlayerInfoBean;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * The play authorisation of a video. videoInfoBean is set locally to the video it was asked for, so a subscriber can tell the
 * replies apart.
 */
public class VideoAuthBean extends BaseNoResultResponse {

    private VideoPlayerInfoBean videoInfoBean;

    public void setVideoInfoBean(VideoPlayerInfoBean videoInfoBean) {
        this.videoInfoBean = videoInfoBean;
    }
}
