package com.cj.dropshipping.dataCore.bean.pojo.order;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Reply of the storage list call; no caller reads more than the status.
 */
public class OrderZFCJWarehouseResponse extends BaseNoResultResponse {
}
