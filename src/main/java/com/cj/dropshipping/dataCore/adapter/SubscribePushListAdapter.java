/*
 * Binds subscription push entries, each showing a date, title, content text and the first of its
 * pictures.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineSubscribePushLishBean;
import com.cj.dropshipping.utils.CommonUtils;

import java.util.List;

import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.ImageLoader;

public class SubscribePushListAdapter extends BaseQuickAdapter<MineSubscribePushLishBean.ResultBean.ListBean, BaseViewHolder> {

    public SubscribePushListAdapter(List<MineSubscribePushLishBean.ResultBean.ListBean> list) {
        super(R.layout.recycler_item_subscribe_product_sort, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineSubscribePushLishBean.ResultBean.ListBean item) {
        String dataTime = item.getCreate_time();
        // An empty create_time clears the date view.
        if (!TextUtils.isEmpty(dataTime)) {
            // A numeric create_time is parsed as a long and formatted through
            // DateUtils.getYearDateWeekEng; any other text is shown unchanged.
            if (CommonUtils.canParseInt(dataTime)) {
                helper.setText(R.id.dateView, DateUtils.getYearDateWeekEng(DateUtils.getCurrentTimeFormUSDataLong(Long.parseLong(dataTime))));
            } else {
                helper.setText(R.id.dateView, item.getCreate_time());
            }
        } else {
            helper.setText(R.id.dateView, "");
        }

        helper.setText(R.id.goodsDescribeView, item.getContent())
                .setText(R.id.goodsNameView, item.getTitle());
        String picUrl = item.getPicurl();
        if (!TextUtils.isEmpty(picUrl)) {
            // picurl may list several comma-separated addresses, and only the first is loaded, so
            // "a.jpg,b.jpg" loads "a.jpg".
            if(picUrl.contains(",")){
                picUrl = picUrl.split(",")[0];
            }
        }
        // An empty or null picUrl is passed to the loader unchanged.
        ImageLoader.loadOssRoundImage(mContext, picUrl, (ImageView) helper.getView(R.id.goodsImageView));
    }
}
