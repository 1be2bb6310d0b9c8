/*
 * Holds a response whose result is a list of VideoPlayerInfoBean entries; the list is stored and
 * returned as set, null until setResult is called.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product;

import com.cj.videoplayer.bean.pojo.VideoPlayerInfoBean;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class RecommendVideoListBean extends BaseNoResultResponse {

    private List<VideoPlayerInfoBean> result;

    public void setResult(List<VideoPlayerInfoBean> result) {
        this.result = result;
    }

    public List<VideoPlayerInfoBean> getResult() {
        return result;
    }

}
