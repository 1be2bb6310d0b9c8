package com.cj.dropshipping.dataCore.bean.pojo.product;

/**
 * One entry of the logistics discount price list, which the server sends as a top-level JSON
 * array. No caller reads an entry's fields yet.
 */
public class GetLogisticsDiscountPriceResponse {
}
