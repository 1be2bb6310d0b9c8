/*
 * Fills the horizontal thumbnail strip in each imported order row, one image per product. A mask
 * is shown over products that lack a CJ product id. Orders from three named store sources, and
 * products whose SKU contains "BZSP", use only the CJ image. Other orders fall back to the
 * product's own image. When no image is available, a placeholder is shown.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportQueryOrderResponse;

import java.util.List;

import moudle.cj.common.utils.ImageLoader;

public class OrderImportMainProductAdapt extends BaseQuickAdapter<OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean, BaseViewHolder> {

    public OrderImportMainProductAdapt(OrderImportQueryOrderResponse.ResultBean.OrderList orderList, List<OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean> datas) {
        super(R.layout.recycler_item_order_import_main_product, datas);
        this.orderList = orderList;
    }

    /**
     * The parent order, read in convert for its store name.
     */
    OrderImportQueryOrderResponse.ResultBean.OrderList orderList;

    @Override
    protected void convert(BaseViewHolder helper, OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean item) {
        // The mask shows when the CJ id is null or empty and hides otherwise, so recycled rows do
        // not keep it.
        helper.setVisible(R.id.iv_mask, TextUtils.isEmpty(item.getCjProductId()));
        // For these sources the product's own image is never used; without a CJ image the row
        // shows the placeholder.
        if ("Excel Imported".equals(orderList.getOrder().getSTORE_NAME())
                ||"Import Manually".equals(orderList.getOrder().getSTORE_NAME())
                ||"Shipstation".equals(orderList.getOrder().getSTORE_NAME())
                ||(item.getSKU()!=null&& item.getSKU().contains("BZSP"))) {
            if (!TextUtils.isEmpty(item.getCjImage())) {
                ImageLoader.load(mContext, item.getCjImage(), (ImageView) helper.getView(R.id.iv_img));
            } else {
                helper.setImageResource(R.id.iv_img, R.mipmap.bg_image_loading);
            }
        } else {
            if (!TextUtils.isEmpty(item.getCjImage())) {
                ImageLoader.load(mContext, item.getCjImage(), (ImageView) helper.getView(R.id.iv_img));
            } else if (item.getImage()!=null&&!TextUtils.isEmpty(item.getImage().toString())){
                ImageLoader.load(mContext, item.getImage().toString(), (ImageView) helper.getView(R.id.iv_img));
            }else {
                helper.setImageResource(R.id.iv_img, R.mipmap.bg_image_loading);
            }
        }

    }

}
