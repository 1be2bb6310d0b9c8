/*
 * Binds selectable store-category chips that show each item's English name, orange when selected
 * and gray otherwise. Each chip's width comes from the screen width and the measured name, so two
 * chips fit per row; a chip widens only when its name is too long for that.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.graphics.Paint;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.AddStoreSourcingCategoryPojo;
import com.cj.dropshipping.utils.ViewUtils;

import java.util.List;

import moudle.cj.common.utils.DpPxUtils;

public class SourcingAddByStoreCategoryAdapter extends BaseQuickAdapter<AddStoreSourcingCategoryPojo.DataBean, BaseViewHolder> {
    /**
     * One Paint is reused for every bind, only to measure text; convert sets its size before
     * measuring.
     */
    private Paint paint = new Paint();

    public SourcingAddByStoreCategoryAdapter(List<AddStoreSourcingCategoryPojo.DataBean> data) {
        super(R.layout.recycler_item_add_sourcing_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddStoreSourcingCategoryPojo.DataBean item) {
        // 用于测量文字宽度
        paint.setTextSize(mContext.getResources().getDimensionPixelOffset(R.dimen.text_size_x14sp));
        helper.setText(R.id.categoryNameView,item.getNameEn());
        if(item.isbSelect()){
            helper.setTextColor(R.id.categoryNameView, ContextCompat.getColor(mContext, R.color.text_label_orange))
                    .setBackgroundRes(R.id.baseLayout,R.drawable.bg_rectangle_solid_orange_corners_x2)
                    .setVisible(R.id.selectImageView,true);
        }else{
            helper.setTextColor(R.id.categoryNameView, ContextCompat.getColor(mContext, R.color.text_label_black))
                    .setBackgroundRes(R.id.baseLayout,R.drawable.bg_rectangle_solid_gray_corners_x2)
                    .setVisible(R.id.selectImageView,false);
        }
        RelativeLayout infoLayoutView = helper.getView(R.id.baseLayout);
        int space = DpPxUtils.dip2px(mContext, 24); // 元素之间的间隙
        int screenWidth = DpPxUtils.getScreenW(mContext); // 屏幕宽度
        int maxWidth = screenWidth / 2 - space; // 一行只显示2列
        // Example at 1080 px wide and density 3: maxWidth is 540 - 72 = 468. A name measuring 400
        // px needs 400 + 36 = 436, so the chip stays 468. A name measuring 500 px needs 536, so
        // the chip grows to 536.
        int textWidth = ViewUtils.getTextWidth(paint ,item.getNameEn()) + DpPxUtils.dip2px(mContext,6)*2;
        if(textWidth > maxWidth){ // 文字宽度超过最大宽度时以文字宽度为准
            maxWidth = textWidth;
        }
        infoLayoutView.getLayoutParams().width = maxWidth; // 根据字符宽度来计算item的大小
    }
}
