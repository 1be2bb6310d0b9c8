/*
 * Lists shop products that are not connected, and each row can open into a nested list of its
 * variants. convert fills the product row and, when the item's isbFlod flag is set and it has
 * local variants, attaches a child adapter cached by product id in variantAdaptMap. The inner
 * variant adapter reports taps through the outer adapter's OnVariantClickListener as a pair of
 * product position and variant position, so the listener must be set on the outer adapter.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineStoreDisProductBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineStoreDisVariantBean;

import java.util.HashMap;
import java.util.List;

import moudle.cj.common.utils.ImageLoader;

//未连接列表适配器
public class DisconnectShopProductListAdapt extends BaseQuickAdapter<MineStoreDisProductBean.ResultBean.ListBean, BaseViewHolder> {


    /**
     * Child adapters keyed by product id, so binding an open row again reuses its adapter instead
     * of building a new one on each scroll.
     */
    private HashMap<String, DisconnectShopProductVariantListAdapt> variantAdaptMap;
    private OnVariantClickListener onVariantClickListener;

    public DisconnectShopProductListAdapt(List<MineStoreDisProductBean.ResultBean.ListBean> data) {
        super(R.layout.recycler_item_store_product, data);
        // The cache has to exist before the first convert reads from it.
        resetChildAdaptHashMap();
    }



    /**
     * Drops every cached child adapter; the next bind of an open product then builds a new one
     * from its current variant list and adapter position.
     */
    public void resetChildAdaptHashMap() {
        variantAdaptMap = new HashMap<>();
    }


    @Override
    protected void convert(BaseViewHolder helper, MineStoreDisProductBean.ResultBean.ListBean item) {

            // In BaseViewHolder, setGone with false hides the view entirely; the translate link
            // and the packed badge are hidden for every product here.
            helper.setGone(R.id.goTranslateSetView, false);
            helper.setText(R.id.productNameView, item.getTitle()).setText(R.id.productPriceView, item.getPrices()).setText(R.id.storeNameView, item.getShopName());

            if (!TextUtils.isEmpty(item.getImage())) {
                // The image field can hold several comma-separated URLs and only the first is
                // loaded, so "a.jpg,b.jpg" loads "a.jpg".
                ImageLoader.loadOssRoundImage(mContext, item.getImage().split(",")[0], (ImageView) helper.getView(R.id.productImageView));
            }
            helper.setGone(R.id.packedView, false);
            helper.setTextColor(R.id.packedView, ContextCompat.getColor(mContext, R.color.text_label_red)).setBackgroundRes(R.id.packedView, R.drawable.sourcing_rectangle_failed);
            RecyclerView variantRecyclerView = helper.getView(R.id.variantRecyclerView);

            // isbFlod true turns the arrow by 90 degrees, and the same flag opens the variant list
            // below.
            if (item.isbFlod()) {
                helper.getView(R.id.directionView).setRotation(90);
            } else {
                helper.getView(R.id.directionView).setRotation(0);
            }
            // The variant list shows only when the row is open and has at least one local variant;
            // in every other case it is hidden.
            if (item.isbFlod() && item.getLocalVariantList() != null && item.getLocalVariantList().size() != 0) {
                helper.setGone(R.id.variantRecyclerView, true);
                DisconnectShopProductVariantListAdapt adapt = variantAdaptMap.get(item.getId());
                // Rows are recycled, so the layout manager is set only on the first bind of this
                // RecyclerView.
                if (variantRecyclerView.getLayoutManager() == null) {
                    variantRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                }
                if (adapt == null) {
                    adapt = new DisconnectShopProductVariantListAdapt(item.getLocalVariantList());
                    // The product position is captured once, when the cached adapter is created,
                    // and later variant taps report that stored value.
                    adapt.setProductPosition(helper.getAdapterPosition());
                    variantAdaptMap.put(item.getId(), adapt);
                    variantRecyclerView.setTag(adapt);
                }
                variantRecyclerView.setAdapter(adapt);
            } else {
                helper.setGone(R.id.variantRecyclerView, false);
            }

            helper.setTextColor(R.id.connectView, ContextCompat.getColor(mContext, R.color.text_label_red)).setBackgroundRes(R.id.connectView, R.drawable.sourcing_rectangle_failed);


    }

    public void setOnVariantClickListener(OnVariantClickListener onVariantClickListener) {
        this.onVariantClickListener = onVariantClickListener;
    }

    /**
     * Inner adapter for one product's variants; it reads the outer adapter's data and listener
     * through DisconnectShopProductListAdapt.this.
     */
    class DisconnectShopProductVariantListAdapt extends BaseQuickAdapter<MineStoreDisVariantBean.ResultBean.ShopListBean, BaseViewHolder> {

        private int productPosition;

        public DisconnectShopProductVariantListAdapt(List<MineStoreDisVariantBean.ResultBean.ShopListBean> data) {
            super(R.layout.recycler_item_store_product_variant, data);
        }

        public void setProductPosition(int productPosition) {
            this.productPosition = productPosition;
        }

        @Override
        protected void convert(BaseViewHolder helper, MineStoreDisVariantBean.ResultBean.ShopListBean item) {
                helper.setText(R.id.productPriceView, item.getPrice());
                helper.setText(R.id.storeNameView, item.getTitle());
                // A non-empty variant SKU replaces the title in storeNameView.
                if (!TextUtils.isEmpty(item.getVsku())) {
                    helper.setText(R.id.storeNameView, item.getVsku());
                }
                helper.setGone(R.id.packedView, false);
                ImageLoader.loadOssRoundImage(mContext, item.getImage(), (ImageView) helper.getView(R.id.productImageView));
                helper.setTextColor(R.id.packedView, ContextCompat.getColor(mContext, R.color.text_label_red)).setBackgroundRes(R.id.packedView, R.drawable.sourcing_rectangle_failed);
                // The underline shows on every variant row except the last, e.g. with three
                // variants rows 0 and 1 get it and row 2 does not.
                helper.setGone(R.id.underLineView, helper.getAdapterPosition() != getData().size() - 1);
                helper.setTextColor(R.id.connectView, ContextCompat.getColor(mContext, R.color.text_label_red)).setBackgroundRes(R.id.connectView, R.drawable.sourcing_rectangle_failed);


            helper.getView(R.id.variantBaseLayout).setOnClickListener(view -> {
                // A tap is passed on only when the stored product position still falls inside the
                // outer list and a listener has been set.
                if (productPosition < DisconnectShopProductListAdapt.this.getData().size() && onVariantClickListener != null) {
                    // The variant position is read from the child holder at the moment of the tap.
                    onVariantClickListener.onSelectVariant(productPosition, helper.getAdapterPosition());
                }
            });

        }
    }

    /**
     * Receives the outer product position and the variant position within that product's list.
     */
    public interface OnVariantClickListener {
        void onSelectVariant(int productPosition, int variantPositon);
    }
}
