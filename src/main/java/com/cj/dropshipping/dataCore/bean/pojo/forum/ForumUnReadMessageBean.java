package com.cj.dropshipping.dataCore.bean.pojo.forum;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Reply of the unread forum message count request. No caller reads its fields yet, so it adds
 * no members.
 */
public class ForumUnReadMessageBean extends BaseNoResultResponse {
}
