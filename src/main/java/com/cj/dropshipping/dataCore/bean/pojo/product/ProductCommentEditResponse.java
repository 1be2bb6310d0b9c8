package com.cj.dropshipping.dataCore.bean.pojo.product;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Reply to adding or deleting a reply under a product consultation: the replies as they are
 * now.
 */
public class ProductCommentEditResponse extends BaseNoResultResponse {

    private List<ProductConsultationResponse.ReplyBean> replyBeans;

    public List<ProductConsultationResponse.ReplyBean> getReplyBeans() {
        return replyBeans;
    }

    public void setReplyBeans(List<ProductConsultationResponse.ReplyBean> replyBeans) {
        this.replyBeans = replyBeans;
    }
}
