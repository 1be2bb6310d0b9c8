package com.cj.dropshipping.dataCore.bean.pojo.order;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Inventory check of orders: result lists the ids of the orders without enough inventory.
 */
public class OrderImportCheckInventoryResponse extends BaseNoResultResponse {

    private List<String> result;

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }
}
