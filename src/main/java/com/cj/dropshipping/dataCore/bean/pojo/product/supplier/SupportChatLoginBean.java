package com.cj.dropshipping.dataCore.bean.pojo.product.supplier;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * 支持客服聊天登录bean
 */
public class SupportChatLoginBean extends BaseNoResultResponse {
}
