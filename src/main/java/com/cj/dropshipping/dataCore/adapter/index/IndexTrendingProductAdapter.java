/*
 * Binds product beans into the recycler_item_index_trending_product layout with name, price,
 * discount display, listed count, cover image and video marker. A cached flag,
 * bExistFreeShippingLogo, records whether any item in the whole list shows a free-shipping logo.
 * convert reads that flag to choose between removing the logo view from every cell and showing or
 * reserving it item by item. The constructor and the overridden replaceData, setNewData, addData
 * and remove recompute the flag right after the base class has changed the list.
 */
package com.cj.dropshipping.dataCore.adapter.index;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.realm.IndexProductBean;
import com.cj.dropshipping.utils.ProductUtils;

import java.util.Collection;
import java.util.List;

import moudle.cj.common.utils.ImageLoader;

public class IndexTrendingProductAdapter extends BaseQuickAdapter<IndexProductBean, BaseViewHolder> {

    /**
     * True when at least one item in getData() has isbShowFreeShippingLogo set. It is recomputed
     * only in the constructor and the four overrides below, so it is valid only for the list they
     * last saw.
     */
    private boolean bExistFreeShippingLogo;

    public IndexTrendingProductAdapter(List<IndexProductBean> data) {
        super(R.layout.recycler_item_index_trending_product, data);

        // Must run after super so that getData() already holds the list passed in.
        checkExistFreeShippingLogo();
    }

    /**
     * Linear scan that stops at the first item with the logo; an empty list leaves the flag false.
     */
    private void checkExistFreeShippingLogo() {
        bExistFreeShippingLogo = false;
        for(IndexProductBean productBean:getData()){
            if(productBean.isbShowFreeShippingLogo()){
                bExistFreeShippingLogo = true;
                break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexProductBean indexProductBean) {
        helper.setText(R.id.goodsNameView, indexProductBean.getNameEn())
                .setText(R.id.goodsPriceView, indexProductBean.getTrueSellPrice())
                .setText(R.id.goodsListedView, ProductUtils.getProductListNumberLabelSimple(indexProductBean.getNum(), indexProductBean.getPublished()));

        ProductUtils.setCheapPriceFunction((TextView) helper.getView(R.id.goodsPriceView),
                (TextView) helper.getView(R.id.cheapPriceView),
                indexProductBean.getTrueSellPrice(),
                indexProductBean.getNowPrice(),
                indexProductBean.getSellDiscount(), false, true);

        ProductUtils.makeShowOrHideListText(indexProductBean.getIsAut(), helper.getView(R.id.goodsListedView));

        //处理大图
        String bigImgUrl = indexProductBean.getBigImg();
        if (TextUtils.isEmpty(bigImgUrl)) {
            bigImgUrl = indexProductBean.getBigimg();
        }

        if (!TextUtils.isEmpty(bigImgUrl) && bigImgUrl.contains(",")) {
            String[] imgStrs = bigImgUrl.split(",");
            bigImgUrl = imgStrs[0];
        }

        // Unlike the other index adapters, this loads the cover without rounded corners.
        ImageLoader.loadOssImage(mContext, bigImgUrl, (ImageView) helper.getView(R.id.goodsImageView));
        if ("HAVE_VIDEO".equals(indexProductBean.getIsHaveVideo())) {
            helper.setVisible(R.id.iv_playpause, true);
        } else {
            helper.setVisible(R.id.iv_playpause, false);
        }

        // With no logo anywhere, the view is GONE in every cell. Otherwise, items without a logo
        // get INVISIBLE so all cells keep the same logo space; with three items where only the
        // second has a logo, the first and third reserve an empty slot.
        if(!bExistFreeShippingLogo){
            helper.setGone(R.id.productFreeShippingLogoView,false);
        }else {
            helper.setVisible(R.id.productFreeShippingLogoView,indexProductBean.isbShowFreeShippingLogo());
        }
    }

    @Override
    public void replaceData(@NonNull Collection<? extends IndexProductBean> data) {
        // Each mutator calls super first so the rescan sees the updated data.
        super.replaceData(data);

        checkExistFreeShippingLogo();
    }

    @Override
    public void setNewData(@Nullable List<IndexProductBean> data) {
        super.setNewData(data);

        checkExistFreeShippingLogo();
    }

    @Override
    public void addData(@NonNull IndexProductBean data) {
        super.addData(data);

        checkExistFreeShippingLogo();
    }

    @Override
    public void remove(int position) {
        super.remove(position);

        checkExistFreeShippingLogo();
    }
}
