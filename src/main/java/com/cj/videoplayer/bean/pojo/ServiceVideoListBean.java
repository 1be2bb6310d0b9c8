/*
 * Response wrapper whose result field carries a list of video entries, on top of the base response
 * type it extends.
 */
package com.cj.videoplayer.bean.pojo;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class ServiceVideoListBean extends BaseNoResultResponse {
    private List<VideoPlayerInfoBean> result;

    public void setResult(List<VideoPlayerInfoBean> result) {
        this.result = result;
    }

    public List<VideoPlayerInfoBean> getResult() {
        return result;
    }
}
