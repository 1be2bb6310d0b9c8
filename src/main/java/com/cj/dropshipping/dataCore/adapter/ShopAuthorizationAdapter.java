/*
 * Lists authorized shops with a name, a platform icon picked from the shop type, and an
 * authorization status label. The status comes from StoreDataManager.getAuthStatus. For
 * un-activated statuses, StoreDataManager.bAuthed decides between authorized and unauthorized.
 * Taps on authView are reported as child clicks.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.store.AuthorizationShopBean;
import com.cj.dropshipping.dataCore.manager.StoreDataManager;

import java.util.List;

import moudle.cj.common.utils.ImageLoader;

public class ShopAuthorizationAdapter extends BaseQuickAdapter<AuthorizationShopBean.ResultBean.RootBean, BaseViewHolder> {
    public ShopAuthorizationAdapter(List<AuthorizationShopBean.ResultBean.RootBean> data) {
        super(R.layout.recycler_item_shop_authorization, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthorizationShopBean.ResultBean.RootBean item) {

        helper.setText(R.id.shopNameView,item.getName());

        // Matching ignores case because the type is lowercased first; a type outside the listed
        // cases keeps the loading placeholder as its icon.
        int resID=R.mipmap.bg_image_loading;
        switch (item.getType().toLowerCase()){
            case "shopify":
                resID=R.mipmap.ic_shop_shopify;
                break;
            case "ebay":
                resID=R.mipmap.ic_shop_ebay;
                break;
            case "wix":
                resID=R.mipmap.ic_shop_wix;
                break;
            case "woocommerce":
                resID=R.mipmap.ic_shop_woo;
                break;
            case "shipstation":
                resID=R.mipmap.ic_shop_ship_station;
                break;
            case "amazon":
                resID=R.mipmap.ic_shop_amazon;
                break;
            case "lazada":
                resID=R.mipmap.ic_shop_lazada;
                break;
            case "shopee":
                resID=R.mipmap.ic_shop_shopee;
                break;
            case "api":
                resID=R.mipmap.ic_shop_api;
                break;

        }
        // The chosen resource, placeholder included, is loaded as a rounded image into
        // shopImageView.
        ImageLoader.loadResourceRoundImage(mContext,resID, (ImageView) helper.getView(R.id.shopImageView));


        // Both activated statuses show the authorized label in green.
        switch (StoreDataManager.getAuthStatus(item)){
            case "AUTH_SHOPIFY_ACTIVATED":
            case "AUTH_OTHER_STATUS_ACTIVATED":
                helper.setText(R.id.shopStatusView,R.string.label_authorized)
                        .setTextColor(R.id.shopStatusView,ContextCompat.getColor(mContext,R.color.text_label_green));
                break;
            // An un-activated status still counts as authorized when bAuthed returns true;
            // otherwise the label reads unauthorized in orange.
            case "AUTH_SHOPIFY_UN_ACTIVATED":
            case "AUTH_OTHER_UN_ACTIVATED":
                if (StoreDataManager.bAuthed(item)){
                    helper.setText(R.id.shopStatusView,R.string.label_authorized)
                            .setTextColor(R.id.shopStatusView,ContextCompat.getColor(mContext,R.color.text_label_green));
                }else {
                    helper.setText(R.id.shopStatusView,R.string.label_unauthorized)
                            .setTextColor(R.id.shopStatusView,ContextCompat.getColor(mContext,R.color.text_label_orange4));
                }
                break;

            // Any other status sets neither the text nor the color.
            default:
                break;
        }

        helper.addOnClickListener(R.id.authView);

    }
}
