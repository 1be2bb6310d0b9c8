/*
 * Binds a list of store products, each row showing title, price, shop name, the first image, two
 * status badges and, when expanded, a nested list of its variants. Each product's nested variant
 * adapter is built once and cached in variantAdaptMap by product ID, so rebinding a row reuses it
 * until resetChildAdaptHashMap swaps in an empty map. Variant taps go through the inner adapter to
 * OnVariantClickListener. They carry the product position recorded when that variant adapter was
 * created, plus the tapped variant's current position.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.CJConnectVarianttBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.TerraceStoreProductBean;
import com.cj.dropshipping.utils.ProductUtils;

import java.util.HashMap;
import java.util.List;

import moudle.cj.common.utils.ImageLoader;

public class ConnectShopProductListAdapt extends BaseQuickAdapter<TerraceStoreProductBean.ResultBean.ConListBean, BaseViewHolder> {

    /**
     * Keyed by product ID; holds the variant adapter for every product that has been expanded with
     * variants since the last reset.
     */
    private HashMap<String, ConnectShopProductVariantListAdapt> variantAdaptMap;
    private OnVariantClickListener onVariantClickListener;

    public ConnectShopProductListAdapt(List<TerraceStoreProductBean.ResultBean.ConListBean> data) {
        super(R.layout.recycler_item_store_product, data);
        // Called here so the map is non-null before the first convert reads from it.
        resetChildAdaptHashMap();
    }

    /**
     * Replaces the cache rather than clearing it, so a map obtained earlier from
     * getVariantAdaptMap keeps its old entries. The next bind of each expanded product then builds
     * a fresh variant adapter from its current variant list.
     */
    public void resetChildAdaptHashMap() {
        variantAdaptMap = new HashMap<>();
    }

    public void setOnVariantClickListener(OnVariantClickListener onVariantClickListener) {
        this.onVariantClickListener = onVariantClickListener;
    }

    /**
     * Returns the live cache, so changes the caller makes to it affect which adapters convert
     * reuses.
     */
    public HashMap<String, ConnectShopProductVariantListAdapt> getVariantAdaptMap() {
        return variantAdaptMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, TerraceStoreProductBean.ResultBean.ConListBean item) {
        helper.setText(R.id.productNameView, item.getTitle())
                .setText(R.id.productPriceView, item.getPrices())
                .setText(R.id.storeNameView, item.getShopName());

        // The image field is a comma-separated list and only the first entry is shown, e.g.
        // "a.jpg,b.jpg" loads "a.jpg"; a null or empty field shows the loading placeholder
        // instead.
        if (!TextUtils.isEmpty(item.getImage())) {
            String images = item.getImage();
            String[] imagesArr = images.split(",");
            ImageView productImageView = helper.getView(R.id.productImageView);
            ImageLoader.loadOssRoundImage(mContext, imagesArr[0], productImageView);
        } else {
            helper.setImageResource(R.id.productImageView, R.mipmap.bg_image_loading);
        }

        // Only the exact string "1" gives the green pack badge; null or any other value gives the
        // red one.
        if ("1".equals(item.getIsPackConnection())) {
            helper.setTextColor(R.id.packedView, ContextCompat.getColor(mContext, R.color.text_label_green))
                    .setBackgroundRes(R.id.packedView, R.drawable.sourcing_rectangle_succeed);
        } else {
            helper.setTextColor(R.id.packedView, ContextCompat.getColor(mContext, R.color.text_label_red))
                    .setBackgroundRes(R.id.packedView, R.drawable.sourcing_rectangle_failed);
        }

        RecyclerView variantRecyclerView = helper.getView(R.id.variantRecyclerView);

        // The arrow is turned 90 degrees while the row is expanded and set back to 0 otherwise,
        // since a recycled view keeps its last rotation.
        if (item.isbFlod()) {
            helper.getView(R.id.directionView).setRotation(90);
        } else {
            helper.getView(R.id.directionView).setRotation(0);
        }

        // The nested list is shown only when the row is expanded and has at least one variant;
        // otherwise it is hidden with GONE.
        if (item.isbFlod() && item.getLocalVariantList() != null && item.getLocalVariantList().size() != 0) {
            helper.setGone(R.id.variantRecyclerView, true);
            ConnectShopProductVariantListAdapt variantListAdapt = variantAdaptMap.get(item.getID());
            // Recycled rows keep their layout manager, so one is attached only the first time this
            // RecyclerView is bound.
            if (variantRecyclerView.getLayoutManager() == null) {
                variantRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            }
            // A new variant adapter takes the row's adapter position at this moment; later binds
            // reuse the adapter without updating that position.
            if (variantListAdapt == null) {
                variantListAdapt = new ConnectShopProductVariantListAdapt(item.getLocalVariantList());
                variantListAdapt.setProductPosition(helper.getAdapterPosition());
                variantAdaptMap.put(item.getID(), variantListAdapt);
                variantRecyclerView.setTag(variantListAdapt);
            }
            variantRecyclerView.setAdapter(variantListAdapt);
        } else {
            helper.setGone(R.id.variantRecyclerView, false);
        }

        // The connect badge uses the same green and red styles as the pack badge, driven by the
        // boolean flag.
        if (item.isbConnect()) {
            helper.setTextColor(R.id.connectView, ContextCompat.getColor(mContext, R.color.text_label_green))
                    .setBackgroundRes(R.id.connectView, R.drawable.sourcing_rectangle_succeed);
        } else {
            helper.setTextColor(R.id.connectView, ContextCompat.getColor(mContext, R.color.text_label_red))
                    .setBackgroundRes(R.id.connectView, R.drawable.sourcing_rectangle_failed);
        }

        // Taps on this view go to the adapter's item child click listener rather than being
        // handled here.
        helper.addOnClickListener(R.id.goTranslateSetView);
    }

    /**
     * Receives the product row position stored in the variant adapter and the tapped variant's
     * position within that product.
     */
    public interface OnVariantClickListener {
        void onItemClick(int productPosition, int variantPosition);
    }

    /**
     * Being a non-static inner class, each click reads the outer adapter's current listener, which
     * may be set after the variant adapters exist.
     */
    public class ConnectShopProductVariantListAdapt extends BaseQuickAdapter<CJConnectVarianttBean.ResultBean.ConListBean, BaseViewHolder> {

        private int productPosition;

        public ConnectShopProductVariantListAdapt(List<CJConnectVarianttBean.ResultBean.ConListBean> data) {
            super(R.layout.recycler_item_store_product_variant, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CJConnectVarianttBean.ResultBean.ConListBean item) {
            helper.setText(R.id.storeNameView, item.getSKU());
            TextView cheapPriceView = helper.getView(R.id.cheapPriceView);
            TextView productPriceView = helper.getView(R.id.productPriceView);

            ProductUtils.setCheapPriceFunction(productPriceView,
                    cheapPriceView, item, false, true);

            ImageView productImageView = helper.getView(R.id.productImageView);
            ImageLoader.loadOssRoundImage(mContext, item.getIMG(), productImageView);
            if ("1".equals(item.getIsPackConnection())) {
                helper.setTextColor(R.id.packedView, ContextCompat.getColor(mContext, R.color.text_label_green))
                        .setBackgroundRes(R.id.packedView, R.drawable.sourcing_rectangle_succeed);
            } else {
                helper.setTextColor(R.id.packedView, ContextCompat.getColor(mContext, R.color.text_label_red))
                        .setBackgroundRes(R.id.packedView, R.drawable.sourcing_rectangle_failed);
            }

            // Divider shown on every cell except the last one
            helper.setGone(R.id.underLineView, helper.getAdapterPosition() != getData().size() - 1);

            if (item.isbConnect()) {
                helper.setTextColor(R.id.connectView, ContextCompat.getColor(mContext, R.color.text_label_green))
                        .setBackgroundRes(R.id.connectView, R.drawable.sourcing_rectangle_succeed);
            } else {
                helper.setTextColor(R.id.connectView, ContextCompat.getColor(mContext, R.color.text_label_red))
                        .setBackgroundRes(R.id.connectView, R.drawable.sourcing_rectangle_failed);
            }

            // The listener is reassigned on every bind and reads the variant position only when
            // tapped; nothing happens when no outer listener is set.
            helper.getView(R.id.variantBaseLayout)
                    .setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (onVariantClickListener != null) {
                                        onVariantClickListener.onItemClick(productPosition, helper.getAdapterPosition());
                                    }
                                }
                            }

                    );
        }

        public int getProductPosition() {
            return productPosition;
        }

        /**
         * Called once, when the outer adapter creates this instance.
         */
        public void setProductPosition(int productPosition) {
            this.productPosition = productPosition;
        }
    }

}
