/*
 * Binds a sourcing product's style options as labels, hiding any option without an English name
 * and highlighting the selected one.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.SourcingProdcutDetailBean;

import java.util.List;

public class SourcingDetailTypeAdapter extends BaseQuickAdapter<SourcingProdcutDetailBean.ResultBean.ProductBean.StanProductsBean, BaseViewHolder> {
    public SourcingDetailTypeAdapter(List<SourcingProdcutDetailBean.ResultBean.ProductBean.StanProductsBean> data) {
        super(R.layout.recycler_sourcing_product_type_style_select_layout_layout_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SourcingProdcutDetailBean.ResultBean.ProductBean.StanProductsBean item) {

        TextView labelView = helper.getView(R.id.labelView);
        // setGone(id, false) hides the label when there is no English text, and setGone(id, true)
        // shows it again, which recycled rows need.
        if(TextUtils.isEmpty(item.getEnglish())){
            helper.setGone(R.id.labelView,false);
        }else{
            helper.setGone(R.id.labelView,true);
        }
        // Selected options get white text on the orange gradient, and all others get gray on light
        // gray. Each bind sets both text color and background.
        if (item.isbTypeSelected()) { // 是否被选中
            labelView.setTextColor(Color.WHITE);
            labelView.setBackgroundResource(R.drawable.bg_rectangle_gradient_orange_corners_x4);
        } else {
            labelView.setTextColor(ContextCompat.getColor(mContext, R.color.text_label_gray));
            labelView.setBackgroundResource(R.drawable.bg_rectangle_light_gray_corner_x4);
        }
        helper.setText(R.id.labelView, item.getEnglish());
    }
}
