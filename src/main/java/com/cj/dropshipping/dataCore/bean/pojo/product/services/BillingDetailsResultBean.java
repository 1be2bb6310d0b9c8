/*
 * Pairs a store id with a RetMoneyBean, held as warehouseBean, and a list of MoneyListBean
 * entries. Both are nested types of ServiceProductBillingDetailsResponse reused here.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.services;

import java.util.ArrayList;
import java.util.List;

/**
 * <span>@description: 账单详情 包装类</span>
 */
public class BillingDetailsResultBean {

    private int storeId;
    private ServiceProductBillingDetailsResponse.ResultBean.RetMoneyBean warehouseBean;
    private List<ServiceProductBillingDetailsResponse.ResultBean.MoneyListBean> moneyBeanList;

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public ServiceProductBillingDetailsResponse.ResultBean.RetMoneyBean getWarehouseBean() {
        return warehouseBean;
    }

    public void setWarehouseBean(ServiceProductBillingDetailsResponse.ResultBean.RetMoneyBean warehouseBean) {
        this.warehouseBean = warehouseBean;
    }

    /**
     * Never returns null. When unset, it hands back a new empty list that is not stored, so
     * additions to it are lost; use setMoneyBeanList to keep entries.
     */
    public List<ServiceProductBillingDetailsResponse.ResultBean.MoneyListBean> getMoneyBeanList() {
        return moneyBeanList == null ? new ArrayList<>() : moneyBeanList;
    }

    public void setMoneyBeanList(List<ServiceProductBillingDetailsResponse.ResultBean.MoneyListBean> moneyBeanList) {
        this.moneyBeanList = moneyBeanList;
    }

}
