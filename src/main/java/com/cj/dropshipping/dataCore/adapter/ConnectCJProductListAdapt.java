/*
 * Shows connected products as rows with name, SKU, price and first image. When a row's bFlod flag
 * is set and its local variant list is non-empty, the row's nested RecyclerView shows those
 * variants. The outer bind points each inner adapter at its row position. Variant taps report that
 * row position and the variant position to VariantClickListener.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.MineConnectCJProductBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineStoreDisVariantBean;
import com.cj.dropshipping.utils.ProductUtils;

import java.util.HashMap;
import java.util.List;

import moudle.cj.common.utils.ImageLoader;

/**
 * Product rows that expand into a nested variant list. Nested adapters are cached per product ID,
 * so expanding a row again reuses the same adapter with the product's current variant list.
 */
public class ConnectCJProductListAdapt extends BaseQuickAdapter<MineConnectCJProductBean.ResultBean.RootBean, BaseViewHolder> {


    /**
     * When null, variant taps are ignored.
     */
    private VariantClickListener variantClickListener;

    /**
     * Entries are added on a product's first expansion and are not removed anywhere in this
     * adapter.
     */
    private HashMap<String, ConnectShopProductVariantListAdapt> variantAdaptMap = new HashMap<>();

    public ConnectCJProductListAdapt(List<MineConnectCJProductBean.ResultBean.RootBean> data) {
        super(R.layout.recycler_item_connect_cj_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineConnectCJProductBean.ResultBean.RootBean item) {

        helper
                .setText(R.id.productNameView, item.getNAMEEN())
                .setText(R.id.storeNameView, item.getSKU())

        ;

        ProductUtils.setCheapPriceFunction(
                (TextView) helper.getView(R.id.productPriceView),
                (TextView) helper.getView(R.id.cheapPriceView),
                item,
                false,
                true
        );

        // IMG is a comma-separated list and only the first entry loads; "a.jpg,b.jpg" loads
        // "a.jpg".
        String imageUrl = item.getIMG();
        if (!TextUtils.isEmpty(imageUrl)) {
            String[] images = imageUrl.split(",");
            ImageLoader.loadOssRoundImage(mContext, images[0], (ImageView) helper.getView(R.id.productImageView));
        }

        RecyclerView variantRecyclerView = helper.getView(R.id.variantRecyclerView);
        // A fresh LinearLayoutManager is attached to the nested list on every bind.
        variantRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The direction arrow is turned 90 degrees when expanded and 0 degrees when collapsed.
        if (item.isbFlod()) {
            helper.getView(R.id.directionView).setRotation(90);
        } else {
            helper.getView(R.id.directionView).setRotation(0);
        }

        if (item.isbFlod() && item.getLocalVariantList() != null && item.getLocalVariantList().size() != 0) {
            helper.setGone(R.id.variantRecyclerView, true);
            // On a cache miss a new inner adapter is created, stored and set as the nested view's
            // tag. On a hit the data is swapped only when the list object is a different instance.
            ConnectShopProductVariantListAdapt adapt = variantAdaptMap.get(item.getID());
            // parentPosition and the variant list are refreshed on every bind.
            if (adapt == null) {
                adapt = new ConnectShopProductVariantListAdapt(item.getLocalVariantList());
                variantAdaptMap.put(item.getID(), adapt);
                variantRecyclerView.setTag(adapt);
            } else if (adapt.getData() != item.getLocalVariantList()) {
                adapt.setNewData(item.getLocalVariantList());
            }
            adapt.setParentPosition(helper.getAdapterPosition());
            variantRecyclerView.setAdapter(adapt);
            // getLocalAniChanged is used as a variant index and refreshed only when it is below
            // the list size; with 3 variants a value of 3 is skipped.
            if (item.getLocalAniChanged() < adapt.getData().size()) {
                adapt.notifyItemChanged(item.getLocalAniChanged());
            }
        } else {
            helper.setGone(R.id.variantRecyclerView, false);
        }


    }

    /**
     * Non-static, so it reads the outer list size and the outer variantClickListener at click
     * time.
     */
    public class ConnectShopProductVariantListAdapt extends BaseQuickAdapter<MineStoreDisVariantBean.ResultBean.CJListBean, BaseViewHolder> {
        /**
         * Position of the owning product row, overwritten on every outer bind.
         */
        private int parentPosition;

        public void setParentPosition(int parentPosition) {
            this.parentPosition = parentPosition;
        }

        public ConnectShopProductVariantListAdapt(List<MineStoreDisVariantBean.ResultBean.CJListBean> data) {
            super(R.layout.recycler_item_connect_cj_product_variant, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, MineStoreDisVariantBean.ResultBean.CJListBean item) {

            helper.setText(R.id.storeNameView, item.getSKU());

            ProductUtils.setCheapPriceFunction(
                    (TextView) helper.getView(R.id.productPriceView),
                    (TextView) helper.getView(R.id.cheapPriceView),
                    item,
                    false,
                    true
            );
            if (!TextUtils.isEmpty(item.getIMG())) {
                ImageLoader.loadOssRoundImage(mContext, item.getIMG().split(",")[0],
                        (ImageView) helper.getView(R.id.productImageView));
            }
            // The underline is hidden only on the last variant.
            helper.setGone(R.id.underLineView, helper.getAdapterPosition() != getData().size() - 1);
            // The click is reported only if parentPosition still lies within the outer list and a
            // listener is set, passing the variant's current adapter position.
            helper.getView(R.id.variantBaseLayout).setOnClickListener(view -> {
                if (parentPosition < ConnectCJProductListAdapt.this.getData().size() && variantClickListener != null) {
                    variantClickListener.onVariantClick(parentPosition, helper.getAdapterPosition());
                }
            });

            // Both branches set a color so a recycled row never keeps a previous highlight.
            if (item.isbSelect()) {
                helper.setBackgroundColor(R.id.variantBaseLayout, ContextCompat.getColor(mContext, R.color.text_label_orange10));
            } else {
                helper.setBackgroundColor(R.id.variantBaseLayout, Color.TRANSPARENT);
            }
        }
    }

    public void setVariantClickListener(VariantClickListener variantClickListener) {
        this.variantClickListener = variantClickListener;
    }

    /**
     * Receives the product row position and the variant position inside that row.
     */
    public interface VariantClickListener {
        void onVariantClick(int parentPosition, int position);
    }
}
