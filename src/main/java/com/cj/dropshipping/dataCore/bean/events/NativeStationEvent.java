/*
 * Carries a list of selected station entries from ProductReceiverCountryListBean.
 */
package com.cj.dropshipping.dataCore.bean.events;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.dataCore.pojo.ProductReceiverCountryListBean;

public class NativeStationEvent {
    /**
     * The empty-list initializer is always replaced by the constructor argument. Passing null
     * therefore makes getSelectStationList return null, and the caller's list is shared rather
     * than copied.
     */
    List<ProductReceiverCountryListBean.DataBean> selectStationList = new ArrayList<>();

    public NativeStationEvent(List<ProductReceiverCountryListBean.DataBean> selectStationList) {
        this.selectStationList = selectStationList;
    }

    public List<ProductReceiverCountryListBean.DataBean> getSelectStationList() {
        return selectStationList;
    }

    public void setSelectStationList(List<ProductReceiverCountryListBean.DataBean> selectStationList) {
        this.selectStationList = selectStationList;
    }
}
