/*
 * Renders shipment tracking results, one row per order, with order number, date, status, origin
 * and destination country names, and a status icon. Each country code becomes a name either from
 * fixed string resources or from the country CommonUtils finds for it. The icon is chosen from the
 * route list and the status.
 */
package com.cj.dropshipping.dataCore.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderTranslateResultBean;
import com.cj.dropshipping.utils.CommonUtils;

import java.util.List;

import moudle.cj.common.dataCore.pojo.CountryBean;

public class OrderTranslateResultListAdapter extends BaseQuickAdapter<OrderTranslateResultBean.ResultBean, BaseViewHolder> {

    public OrderTranslateResultListAdapter(List<OrderTranslateResultBean.ResultBean> data) {
        super(R.layout.recycler_item_order_translate_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTranslateResultBean.ResultBean item) {
        // A null row is bound from a fresh empty bean, so the getters below are called on an
        // object rather than on null.
        if (item == null) item = new OrderTranslateResultBean.ResultBean();

        helper.setText(R.id.orderNumberView, mContext.getString(R.string.label_order_) + item.getCjorder_id());
        helper.setText(R.id.dateView, mContext.getString(R.string.label_date_) + " " + item.getCocheckindate());
        helper.setText(R.id.statusView, item.getStatus());

        // Null is mapped to "" because a switch on a null String throws NullPointerException. The
        // "" then falls through to the default lookup.
        String fromCode = item.getFromCode() == null ? "" : item.getFromCode();
        switch (fromCode) {
            case "TH":
                helper.setText(R.id.fromCountryView, R.string.label_thailand);
                break;
            case "US":
                helper.setText(R.id.fromCountryView, R.string.label_usa);
                break;
            case "CN":
                helper.setText(R.id.fromCountryView, R.string.label_china);
                break;
            // Codes other than TH, US and CN use the English name from the lookup, or an empty
            // label when no country matches.
            default:
                CountryBean country = CommonUtils.getCountryByCode(fromCode);
                helper.setText(R.id.fromCountryView, country == null ? "" : country.getNameEn());
                break;
        }
        // The destination code follows the same null guard and mapping as the origin code above.
        String destCode = item.getDestcode() == null ? "" : item.getDestcode();
        switch (destCode) {
            case "TH":
                helper.setText(R.id.toCountryView, R.string.label_thailand);
                break;
            case "US":
                helper.setText(R.id.toCountryView, R.string.label_usa);
                break;
            case "CN":
                helper.setText(R.id.toCountryView, R.string.label_china);
                break;
            default:
                CountryBean country = CommonUtils.getCountryByCode(destCode);
                helper.setText(R.id.toCountryView, country == null ? "" : country.getNameEn());
                break;
        }

        // With no route yet, the row shows the transporting icon. With at least one route entry,
        // status "DELIVERED" shows the delivered icon and any other status shows the delivering
        // one.
        if (item.getRoute() == null || item.getRoute().size() <=0) {
            helper.setImageResource(R.id.iv_statue, R.mipmap.ic_order_translate_status_transporting);
        } else {
            if("DELIVERED".equals(item.getStatus())){
                helper.setImageResource(R.id.iv_statue, R.mipmap.ic_order_translate_status_delivered);
            }else{
                helper.setImageResource(R.id.iv_statue, R.mipmap.ic_order_translate_status_delivering);
            }
        }


    }
}
