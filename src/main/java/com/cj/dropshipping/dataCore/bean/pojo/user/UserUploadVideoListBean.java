/*
 * Response wrapper whose result holds a list of VideoPlayerInfoBean entries. Nothing defaults it,
 * so getResult can return null.
 */
package com.cj.dropshipping.dataCore.bean.pojo.user;

import com.cj.videoplayer.bean.pojo.VideoPlayerInfoBean;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class UserUploadVideoListBean extends BaseNoResultResponse {
    private List<VideoPlayerInfoBean> result;

    public void setResult(List<VideoPlayerInfoBean> result) {
        this.result = result;
    }
    public List<VideoPlayerInfoBean> getResult() {
        return result;
    }
}
