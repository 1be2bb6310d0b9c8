package com.cj.dropshipping.dataCore.bean.pojo.notify;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Reply of marking a CJ notification read or deleted; no caller reads more than the status.
 */
public class CJNotificationDetailResponse extends BaseNoResultResponse {
}
