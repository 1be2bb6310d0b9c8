/*
 * Binds warehouse product beans into the shared recycler_item_product_more layout with name,
 * original sell price, listed count, cover image, video marker, discount display and free-shipping
 * logo. When the store passed to setMineSelectStore is the Thailand warehouse, each cell also
 * shows a shop row, either for the product's shop or a CJ placeholder. That row is registered as a
 * child click target so the owner's item-child click listener receives the taps. The free-shipping
 * decision goes to ProductUtils with the item index after header views are subtracted.
 */
package com.cj.dropshipping.dataCore.adapter.product;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFCJWarehouseCountryResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.ProductUtils;

import java.util.List;

import moudle.cj.common.utils.ImageLoader;

public class ProductThaiWarehourseProductAdapter extends BaseQuickAdapter<NormalCJProductInfoPojo, BaseViewHolder> {

    /**
     * The selected store; null means no shop row is shown. Set it before binding, because the
     * setter does not redraw rows already on screen.
     */
    private OrderZFCJWarehouseCountryResponse.DataBean mineSelectStore;

    public ProductThaiWarehourseProductAdapter(List<NormalCJProductInfoPojo> data) {
        super(R.layout.recycler_item_product_more, data);
    }


    public void setMineSelectStore(OrderZFCJWarehouseCountryResponse.DataBean mineSelectStore) {
        this.mineSelectStore = mineSelectStore;
    }

    private boolean bThProduct() {
        // Exact, case-sensitive match on the store's English area name.
        return mineSelectStore != null && TextUtils.equals(mineSelectStore.getAreaEn(), "Thailand Warehouse");
    }

    @Override
    protected void convert(BaseViewHolder helper, NormalCJProductInfoPojo indexProductBean) {
        helper.setText(R.id.goodsNameView, indexProductBean.getNameEn())
                .setText(R.id.goodsPriceView, indexProductBean.getOriginSellPrice())
                .setText(R.id.goodsListedView, ProductUtils.getProductListNumberLabelSimple(indexProductBean.getNum()));

        ProductUtils.makeShowOrHideListText(indexProductBean.getIsAut(), helper.getView(R.id.goodsListedView));

        //处理大图
        String bigImgUrl = indexProductBean.getBigImg();
        // There is no fallback getter here; only the first of any comma-separated URLs is used.
        if (!TextUtils.isEmpty(bigImgUrl) && bigImgUrl.contains(",")) {
            String[] imgStrs = bigImgUrl.split(",");
            bigImgUrl = imgStrs[0];
        }
        ImageLoader.loadOssRoundImage(mContext, bigImgUrl, (ImageView) helper.getView(R.id.goodsImageView));
        if ("HAVE_VIDEO".equals(indexProductBean.getIsHaveVideo())) {
            helper.setVisible(R.id.iv_playpause, true);
        } else {
            helper.setVisible(R.id.iv_playpause, false);
        }
        // The inventory block of the shared layout is always hidden in this list.
        helper.setGone(R.id.ll_inventory, false);


        if (bThProduct()) {
            // A product with a shop id shows that shop's name and the first logo URL as a circle.
            // Any other product shows the name "CJ" with ic_launcher, loaded through a null URL.
            if (!CommonUtils.strIsEmptyOrNullCharacter(indexProductBean.getShop_id())) {
                helper.setGone(R.id.layoutShopInfo, true);
                helper.setText(R.id.shopNameView, indexProductBean.getShop_name());

                String shopIconUrl = indexProductBean.getShop_logo();

                if (!TextUtils.isEmpty(shopIconUrl) && shopIconUrl.contains(",")) {
                    String[] imgStrs = shopIconUrl.split(",");
                    shopIconUrl = imgStrs[0];
                }
                ImageLoader.loadOssCircleImage(mContext, shopIconUrl, (ImageView) helper.getView(R.id.shopIconView));
                helper.addOnClickListener(R.id.layoutShopInfo);
            } else {
                helper.setGone(R.id.layoutShopInfo, true);
                helper.setText(R.id.shopNameView, "CJ");
                ImageLoader.loadOssRoundImage(mContext, null, (ImageView) helper.getView(R.id.shopIconView), R.mipmap.ic_launcher);
                helper.addOnClickListener(R.id.layoutShopInfo);
            }
        } else {
            // Stores other than the Thailand warehouse hide the shop row entirely.
            helper.setGone(R.id.layoutShopInfo, false);
        }


        ProductUtils.setCheapPriceFunction((TextView) helper.getView(R.id.goodsPriceView),
                (TextView) helper.getView(R.id.cheapPriceView),
                indexProductBean, false, true);

        // Subtracting the header count turns the adapter position into the getData() index; with
        // one header, adapter position 3 becomes item 2.
        ProductUtils.setFreeShippingLogoVisibleFunctionInDoubleRecyclerView(helper.getView(R.id.productFreeShippingLogoView),
                helper.getAdapterPosition() - getHeaderLayoutCount(), getData());
    }
}
