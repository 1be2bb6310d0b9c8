package com.cj.dropshipping.dataCore.bean.pojo.product;

import moudle.cj.common.base.pojo.BaseResponse;

/**
 * Reply of a store sync step. Status 516 means the sync is still running; on success result is
 * "success" or a "done/total" progress text.
 */
public class SyncResponse extends BaseResponse {
}
