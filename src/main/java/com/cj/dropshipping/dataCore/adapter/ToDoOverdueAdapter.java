/*
 * Lists overdue orders from the user's to-do items. Each row shows the payment date formatted by
 * DateUtils, the SKU as the title, the shipping name as the content, and a rounded product image.
 * The image view is found directly on itemView with the row's own context rather than through the
 * holder's view cache.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.notify.ToDoOverdue;

import java.util.List;

import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.ImageLoader;

/**
 * 用户待办：逾期订单列表
 */
public class ToDoOverdueAdapter extends BaseQuickAdapter<ToDoOverdue.ResultBean, BaseViewHolder> {
    public ToDoOverdueAdapter(@Nullable List<ToDoOverdue.ResultBean> data) {
        super(R.layout.recycler_item_to_do_overdue, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToDoOverdue.ResultBean item) {
        helper.setText(R.id.tv_date, DateUtils.getDateToString(item.getPaymentDate().getTime()));
        helper.setText(R.id.tv_title, item.getSku());
        helper.setText(R.id.tv_content, item.getShippingName());

        ImageLoader.loadOssRoundImage2(helper.itemView.getContext(), item.getProduct_img(), (ImageView) helper.itemView.findViewById(R.id.iv));
    }
}
