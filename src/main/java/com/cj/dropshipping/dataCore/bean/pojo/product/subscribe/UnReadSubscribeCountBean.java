package com.cj.dropshipping.dataCore.bean.pojo.product.subscribe;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Reply of the unread subscription count request. No caller reads its fields yet, so it adds no
 * members.
 */
public class UnReadSubscribeCountBean extends BaseNoResultResponse {
}
