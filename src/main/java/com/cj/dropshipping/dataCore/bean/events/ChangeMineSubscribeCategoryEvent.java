/*
 * Carries a list of subscribe-type result beans. The default constructor leaves it null until
 * setSubscribeTypeList is called, and the setter keeps the caller's list reference.
 */
package com.cj.dropshipping.dataCore.bean.events;

import com.cj.dropshipping.dataCore.bean.pojo.product.subscribe.SubscribeMineTypeBean;

import java.util.List;

public class ChangeMineSubscribeCategoryEvent {
    private List<SubscribeMineTypeBean.ResultBean> subscribeTypeList;

    public List<SubscribeMineTypeBean.ResultBean> getSubscribeTypeList() {
        return subscribeTypeList;
    }

    public void setSubscribeTypeList(List<SubscribeMineTypeBean.ResultBean> subscribeTypeList) {
        this.subscribeTypeList = subscribeTypeList;
    }
}
