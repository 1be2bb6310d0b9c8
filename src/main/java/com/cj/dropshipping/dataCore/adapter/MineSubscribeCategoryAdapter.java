/*
 * Binds subscription category items into a grid, showing each category's name, icon and a checked
 * or unchecked box taken from its selection flag. The library calls convert once per visible row,
 * and each call also resets that row's margins.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.subscribe.SubscribeMineTypeBean;

import java.util.List;

import moudle.cj.common.utils.DpPxUtils;

public class MineSubscribeCategoryAdapter extends BaseQuickAdapter<SubscribeMineTypeBean.ResultBean,BaseViewHolder> {

    public MineSubscribeCategoryAdapter(List<SubscribeMineTypeBean.ResultBean> data) {
        super(R.layout.recycler_item_subscribe_category,data);
    }

    /**
     * The library calls this on every bind, including for recycled views, so the margin is
     * reassigned in both branches; otherwise a reused view could keep the 100dp bottom margin
     * after moving away from the end.
     */
    @Override
    protected void convert(BaseViewHolder holder, SubscribeMineTypeBean.ResultBean resultBean) {
        holder.setText(R.id.nameView, resultBean.getCategory_name());
        holder.setImageResource(R.id.categoryImageView, resultBean.getImageSourceId());
        holder.setImageResource(R.id.selectStatusImageView, resultBean.isbSelect() ? R.mipmap.ic_check_box_orange_big : R.mipmap.ic_check_box_gray_big);

        // This cast needs the view with id itemLayout to be a RelativeLayout whose parent is laid
        // out by a GridLayoutManager; the params object is changed in place.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) ((RelativeLayout)holder.getView(R.id.itemLayout)).getLayoutParams();
        // Only the last two positions get the larger bottom margin; with 5 items that is positions
        // 3 and 4, and with a single item position 0 matches size-1.
        if (holder.getAdapterPosition() == this.getData().size()-1 || holder.getAdapterPosition() == this.getData().size()-2){
            // 底下是加了subscribe button的格式
            layoutParams.setMargins(DpPxUtils.dip2px(mContext,4),DpPxUtils.dip2px(mContext,4),DpPxUtils.dip2px(mContext,4),DpPxUtils.dip2px(mContext,100));
        }else {
            layoutParams.setMargins(DpPxUtils.dip2px(mContext,4),DpPxUtils.dip2px(mContext,4),DpPxUtils.dip2px(mContext,4),DpPxUtils.dip2px(mContext,4));
        }
    }
}
