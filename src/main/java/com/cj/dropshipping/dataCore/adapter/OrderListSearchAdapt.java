/*
 * Shows product SKU search results as rows with name, SKU, price, first image and a tick box, and
 * lets the user toggle each row's selection by tapping it. The selection lives in each bean's
 * isSelected string ("1" is drawn selected, anything else unselected), so the list owner reads it
 * back from the beans. The optional Runnable is run after every tap so the owner can react.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductSkuListBean;

import java.util.List;

import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.MathUtils;

public class OrderListSearchAdapt extends BaseQuickAdapter<ProductSkuListBean.ResultBean, BaseViewHolder> {

    Runnable checkChangeCallback;

    public OrderListSearchAdapt(List<ProductSkuListBean.ResultBean> data, Runnable checkChangeCallback) {
        super(R.layout.recycler_item_order_list_goods, data);
        this.checkChangeCallback = checkChangeCallback;
    }


    /**
     * item赋值*/
    @Override
    protected void convert(BaseViewHolder helper, ProductSkuListBean.ResultBean data) {
        // Rows whose bean or SKU is null are left unbound, so a recycled view keeps whatever it
        // showed before.
        if (data == null || data.getpSku() == null)return;

        helper.getView(R.id.contentLayout).getLayoutParams().width = DpPxUtils.getWidth(mContext);


        helper.setText(R.id.productNameInputView, data.getNAMEEN());
        helper.setText(R.id.sourcingTypeNameView, data.getpSku());
        helper.setText(R.id.priceView, mContext.getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(data.getPrice())));
        String img = data.getIMG();
        // When IMG holds a comma-separated list, only the first entry is loaded, e.g.
        // "a.jpg,b.jpg" loads "a.jpg". A string of only commas splits to an empty array and is
        // used as it is.
        if (!TextUtils.isEmpty(img) && img.contains(",")) {
            String[] split = img.split(",");
            if (split.length > 0)
                img = split[0];
        }
        ImageLoader.loadOssRoundImage(mContext, img, helper.getView(R.id.goodsImageView));
        ImageView checkbox = helper.getView(R.id.checkbox);
        if (data.getIsSelected() != null && "1".equals(data.getIsSelected())) {
            checkbox.setImageResource(R.mipmap.ic_check_box_select);
        } else
            checkbox.setImageResource(R.mipmap.ic_check_box_un_select);

        // A tap on a row marked "1" sets it to "0", and a tap on a null or "0" row sets it to "1".
        // Any other value is left unchanged, yet the callback still runs.
        helper.getView(R.id.contentLayout).setOnClickListener(v -> {
            if (data.getIsSelected() != null && !"0".equals(data.getIsSelected())) {
                if ("1".equals(data.getIsSelected())) {
                    data.setIsSelected("0");
                    checkbox.setImageResource(R.mipmap.ic_check_box_un_select);
                }
            } else {
                data.setIsSelected("1");
                checkbox.setImageResource(R.mipmap.ic_check_box_select);}
            if (checkChangeCallback != null) checkChangeCallback.run();
        });


    }

}
