/*
 * Decides whether a mixed batch of imported orders must be split before payment. It scans each
 * order's product-type string and returns true only when the batch has both a type containing "1"
 * and a type containing "0" or "2". A null or empty list returns false.
 */
package com.cj.dropshipping.utils;

import android.text.TextUtils;

import com.cj.dropshipping.dataCore.adapter.OrderImportAdapt;

import java.util.List;

public class OrderUtils {

    // 混合导入的订单 附加商品 是否需要分单
    public static boolean bImportOrderPayNeedFilter(List<OrderImportAdapt.DataBean> tempList) {
        boolean bLcl或者海运 = false;
        boolean b空运 = false;
        if ( null != tempList && tempList.size() > 0 ) {
            for ( int j = 0; j < tempList.size(); j++ ) {
                OrderImportAdapt.DataBean dataBean = tempList.get(j);
                String odproducttype = dataBean.data.getOrder().getODPRODUCTTYPE();
                if (TextUtils.isEmpty(odproducttype)) continue;
                // Orders with an empty or null type are skipped. A single string such as "12" sets
                // both flags, so that order alone forces a split.
                if (odproducttype.contains("1")) {
                    // LCL or 海运
                    bLcl或者海运 = true;
                }
                if (odproducttype.contains("0") || odproducttype.contains("2")) {
                    // 空运
                    b空运 = true;
                }
            }
        }

        if ( bLcl或者海运 && b空运 ){
            return true;
        }
        return false;
    }
}
