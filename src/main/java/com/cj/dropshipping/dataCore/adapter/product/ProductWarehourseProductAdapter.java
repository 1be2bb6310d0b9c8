/*
 * Binds warehouse product beans into the recycler_item_index_warehourse_product layout. Each cell
 * gets the English name, original sell price, listed count, and the first of possibly several
 * cover image URLs with rounded corners. It also gets a video marker, discount display and the
 * free-shipping logo. The binding matches ProductThaiWarehourseProductAdapter, minus the
 * store-dependent shop row and the inventory handling.
 */
package com.cj.dropshipping.dataCore.adapter.product;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;
import com.cj.dropshipping.utils.ProductUtils;

import java.util.List;

import moudle.cj.common.utils.ImageLoader;

public class ProductWarehourseProductAdapter extends BaseQuickAdapter<NormalCJProductInfoPojo, BaseViewHolder> {
    public ProductWarehourseProductAdapter(List<NormalCJProductInfoPojo> data) {
        super(R.layout.recycler_item_index_warehourse_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NormalCJProductInfoPojo indexProductBean) {
        helper.setText(R.id.goodsNameView, indexProductBean.getNameEn())
                .setText(R.id.goodsPriceView, indexProductBean.getOriginSellPrice())
                .setText(R.id.goodsListedView, ProductUtils.getProductListNumberLabelSimple(indexProductBean.getNum()));

        ProductUtils.makeShowOrHideListText(indexProductBean.getIsAut(), helper.getView(R.id.goodsListedView));

        //处理大图
        String bigImgUrl = indexProductBean.getBigImg();
        // Only the first comma-separated URL is loaded, and there is no fallback getter when the
        // field is empty.
        if (!TextUtils.isEmpty(bigImgUrl) && bigImgUrl.contains(",")) {
            String[] imgStrs = bigImgUrl.split(",");
            bigImgUrl = imgStrs[0];
        }
        ImageLoader.loadOssRoundImage(mContext, bigImgUrl, (ImageView) helper.getView(R.id.goodsImageView));
        // Without a video the icon becomes INVISIBLE and keeps its space.
        if ("HAVE_VIDEO".equals(indexProductBean.getIsHaveVideo())) {
            helper.setVisible(R.id.iv_playpause, true);
        } else {
            helper.setVisible(R.id.iv_playpause, false);
        }

        ProductUtils.setCheapPriceFunction((TextView) helper.getView(R.id.goodsPriceView),
                (TextView) helper.getView(R.id.cheapPriceView),
                indexProductBean, false, true);

        // Subtracting header views gives the data index; ProductUtils also receives the full list
        // so it can judge this cell's logo against the others.
        ProductUtils.setFreeShippingLogoVisibleFunctionInDoubleRecyclerView(helper.getView(R.id.productFreeShippingLogoView),
                helper.getAdapterPosition() - getHeaderLayoutCount(), getData());
    }
}
