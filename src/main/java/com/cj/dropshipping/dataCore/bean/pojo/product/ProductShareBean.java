package com.cj.dropshipping.dataCore.bean.pojo.product;

import moudle.cj.common.base.pojo.BaseResponse;

/**
 * The share link of a product or a wishlist; result holds the URL.
 */
public class ProductShareBean extends BaseResponse {
}
