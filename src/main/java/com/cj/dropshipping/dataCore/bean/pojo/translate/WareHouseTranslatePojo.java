package com.cj.dropshipping.dataCore.bean.pojo.translate;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Warehouse names in the user's language; no caller reads more than the status.
 */
public class WareHouseTranslatePojo extends BaseNoResultResponse {
}
