/*
 * Binds the route entries of one shipment as a timeline, each row showing a stage label with the
 * entry's remark and its accept time. Row 0 is styled apart from the others. A completion flag set
 * through setbComplete decides whether that row's label reads delivered instead of in transit.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderTranslateResultBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import moudle.cj.common.utils.DateUtils;

public class OrderTranslateRouteAdapter extends BaseQuickAdapter<OrderTranslateResultBean.ResultBean.RouteBean, BaseViewHolder> {
    private boolean bComplete;//是否是已经完成

    public OrderTranslateRouteAdapter(List<OrderTranslateResultBean.ResultBean.RouteBean> data) {
        super(R.layout.recycler_item_order_translate_route, data);
    }

    /**
     * The flag is read only when a row is bound, so changing it does not redraw rows already on
     * screen. Set it before the data is shown, or refresh the list afterwards.
     */
    public void setbComplete(boolean bComplete) {
        this.bComplete = bComplete;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder,OrderTranslateResultBean.ResultBean.RouteBean bean) {
        // Every row first gets the in-transit label over its remark. Row 0 is then overwritten
        // with the delivered label when bComplete is true.
        viewHolder.setText(R.id.tv_info, String.format("%s\n%s", mContext.getString(R.string.label_in_transit), bean.getRemark()));
        if (viewHolder.getAdapterPosition() == 0 && bComplete){
            viewHolder.setText(R.id.tv_info, String.format("%s\n%s", mContext.getString(R.string.label_delivered), bean.getRemark()));
        }
        // Orange is used only when there are at least two entries, so a single-entry route keeps
        // row 0 gray like the others.
        if (viewHolder.getAdapterPosition() == 0 && getData().size() > 1) {
            viewHolder.setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.text_label_orange));
            viewHolder.setTextColor(R.id.tv_info, mContext.getResources().getColor(R.color.text_label_orange));
            viewHolder.setBackgroundColor(R.id.v_line, mContext.getResources().getColor(R.color.text_label_orange));
            viewHolder.setImageResource(R.id.iv_node, R.mipmap.ic_smart_agent_translate_route_line_node_orange);
        } else {
            viewHolder.setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.text_label_gray));
            viewHolder.setTextColor(R.id.tv_info, mContext.getResources().getColor(R.color.text_label_gray));
            viewHolder.setBackgroundColor(R.id.v_line, mContext.getResources().getColor(R.color.text_label_gray11));
            viewHolder.setImageResource(R.id.iv_node, R.mipmap.ic_smart_agent_translate_route_line_node);
        }

        // tv_date is filled when acceptTime is non-empty and cleared otherwise. It shows year/month/day above
        // hour:minute, using the device's default locale and time zone.
        if (!TextUtils.isEmpty(bean.getAcceptTime())){
            // The parsed value is handed to Date as milliseconds since the epoch.
            long stringToCurrentTime = DateUtils.getStringToCurrentTime(bean.getAcceptTime());
            Date date=new Date(stringToCurrentTime);
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy/MM/dd\nHH:mm");
            viewHolder.setText(R.id.tv_date, sdf.format(date));
        } else {
            viewHolder.setText(R.id.tv_date, "");
        }

    }
}
