package com.cj.dropshipping.dataCore.bean.pojo.product.list;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * The Lazada category data; it is cached as JSON in the preferences. No caller reads its
 * fields yet, so it adds no members.
 */
public class LazadaMultiCategoryBean extends BaseNoResultResponse {
}
