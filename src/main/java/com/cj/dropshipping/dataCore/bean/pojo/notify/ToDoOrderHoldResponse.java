package com.cj.dropshipping.dataCore.bean.pojo.notify;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * 挂起通知实体类
 */
public class ToDoOrderHoldResponse extends BaseNoResultResponse {
}
