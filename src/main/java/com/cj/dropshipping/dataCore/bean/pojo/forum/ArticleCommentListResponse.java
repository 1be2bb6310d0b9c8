/*
 * Response bean for article comments and replies, whose list getter never returns null.
 */
package com.cj.dropshipping.dataCore.bean.pojo.forum;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class ArticleCommentListResponse extends BaseNoResultResponse {

    //文章评论答复列表
    private List<ArticleCommentBean> data;

    public List<ArticleCommentBean> getData() {
        // Each null read returns a fresh list, so items added to it are not kept.
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<ArticleCommentBean> data) {
        this.data = data;
    }
}
