/*
 * Binds wishlist products into rows that slide open to show share and delete actions and, in
 * selection mode, show a check box. The openCheck flag is shared by every row. setOpenCheck and
 * toggleSelAllItem refresh rows with the PAYLOAD_CHECK payload, which onBindViewHolder sends to
 * initCheckView and the slide toggle instead of a full convert. Selection is stored on each
 * ListBean through setSel and isSel, so batchDelSelectedItem, getSelWishList and hasUnCheckItem
 * read it back from the data list. Subclasses get clicks by overriding the empty hooks at the end,
 * each of which receives the holder's adapter position.
 */
package com.cj.dropshipping.dataCore.adapter.product;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductWishlistResponse;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.ProductUtils;
import com.cj.dropshipping.view.NewLeftSlideView;
import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import moudle.cj.common.utils.ImageLoader;

public abstract class ProductWishlistAdapter extends BaseQuickAdapter<ProductWishlistResponse.ResultBean.ListBean, BaseViewHolder> {

    /**
     * When true, the check box is shown and sliding is turned off. It is read on each bind, so
     * visible rows change only after a refresh.
     */
    private boolean openCheck;

    /**
     * Holds the latest throttled click subscription; it is also stored as the content view's tag,
     * which marks that view as already subscribed.
     */
    private Disposable contentClickDisposable;

    /**
     * Partial-refresh marker for notify calls; onBindViewHolder compares the first payload's
     * toString with it.
     */
    private static final String PAYLOAD_CHECK = "PAYLOAD_CHECK";

    public ProductWishlistAdapter(@Nullable List<ProductWishlistResponse.ResultBean.ListBean> data) {
        super(R.layout.recycler_item_product_wishlist, data);
    }

    /**
     * @param openCheck - 是否开启选择
     */
    public void setOpenCheck(boolean openCheck, boolean openCheckSizeChanged) {
        this.openCheck = openCheck;
        // With false, only the flag is stored, and rows keep their old check box and slide state
        // until their next bind.
        if (openCheckSizeChanged) {
            notifyItemRangeChanged(0, getItemCount(), PAYLOAD_CHECK);
        }
    }

    @SuppressLint("CheckResult")
    public void toggleSelAllItem(boolean checked) {

        // No scheduler is given, so this runs synchronously: each non-null item is marked and
        // notified in order before the method returns.
        Observable.fromIterable(getData())
                .subscribe(listBean -> {
                    if (listBean != null) {
                        listBean.setSel(checked);
                        notifyItemChanged(getData().indexOf(listBean), PAYLOAD_CHECK);
                    }
                }, throwable -> {
                    Logger.d("toggleSelAllItem transform error: %s", throwable.getMessage());
                });
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductWishlistResponse.ResultBean.ListBean item) {

        // A null tag means this view has no click stream yet; recycled holders keep the tag, so
        // the subscription is made once per view, not on each bind.
        if (helper.getView(R.id.contentLayout).getTag() == null) {
            contentClickDisposable = RxView.clicks(helper.getView(R.id.contentLayout))
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe((o) -> {
                        // throttleFirst drops further clicks within one second of the first; the
                        // position is read at click time, so it follows moves in the list.
                        onContentLayoutClicked(helper.getAdapterPosition(), this);
                    });
        }

        // Setting the field as the tag keeps the tag non-null, so the branch above is skipped on
        // later binds of this holder.
        helper.getView(R.id.contentLayout).setTag(contentClickDisposable);

        NewLeftSlideView leftSlideView = helper.getView(R.id.itemLayout);
        if (item != null) {
            helper.setText(R.id.productNameInputView, item.getNAMEEN());

            ImageLoader.loadOssRoundImage(mContext,item.getBIGIMG(),helper.getView(R.id.goodsImageView));

            helper.setText(R.id.savedNumberView, mContext.getString(R.string.label_saved_number, item.getSaved()));
            helper.setText(R.id.moneyView, item.getOriginSellPrice());

            // The original price is shown first and replaced only when a current price exists,
            // e.g. origin 12.00 and now 9.50 shows 9.50, while an empty now price keeps 12.00.
            if(!TextUtils.isEmpty(item.getNowPrice())){
                helper.setText(R.id.moneyView, item.getNowPrice());
            }

            // Flag "2" hides the share action; any other value, null included, shows it.
            if ("2".equals(item.getFlag())) {
                helper.setGone(R.id.shareView, false);
            } else {
                helper.setGone(R.id.shareView, true);
            }
        }


        // Both swipe actions close the menu first, then report the current adapter position.
        helper.getView(R.id.shareView).setOnClickListener(view1 -> {
            leftSlideView.closeMenu();
            onSharedViewClicked(helper.getAdapterPosition());
        });

        helper.getView(R.id.deleteView).setOnClickListener(view1 -> {
            leftSlideView.closeMenu();
            onDeleteViewClicked(helper.getAdapterPosition());
        });

        // The item is looked up again by adapter position, and initCheckView skips the selected
        // state when getItem returns null.
        initCheckView(helper, helper.getAdapterPosition());

        /*
         * 设置勾选选中效果
         */
        helper.getView(R.id.goodsCheckView).setOnClickListener(view -> {
            // The new state is copied onto the item before onCheckViewClicked runs, so the
            // list-level helpers already see the change.
            view.setSelected(!view.isSelected());
            if (item != null) {
                item.setSel(view.isSelected());
            }
            onCheckViewClicked(helper.getAdapterPosition());
        });

        /*
         * 设置滑动开关效果
         */
        leftSlideView.enableSlide(!openCheck);

        // The header count is subtracted, so the helper gets an index into getData rather than an
        // adapter position.
        ProductUtils.setFreeShippingLogoVisibleFunctionInDoubleRecyclerView(helper.getView(R.id.productFreeShippingLogoView), helper.getAdapterPosition()-getHeaderLayoutCount(), getData());
        ProductUtils.setCheapPriceFunction(helper.getView(R.id.moneyView), helper.getView(R.id.cheapPriceView), item, false, true);
    }

    private void initCheckView(BaseViewHolder helper, final int position) {
        // The check box is shown when openCheck is true and removed from layout otherwise.
        helper.setGone(R.id.goodsCheckView, openCheck);

        if (getItem(position) != null) {
            helper.getView(R.id.goodsCheckView).setSelected(getItem(position).isSel());
        }
    }


    /*
     * 局部刷新使用
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload, the row is fully rebound through convert.
        if (CommonUtils.listIsEmpty(payloads)) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            Object payloadData = payloads.get(0);

            if (payloadData == null) {
                super.onBindViewHolder(holder, position, payloads);
            } else {
                // Only PAYLOAD_CHECK is handled; any other non-null first payload leaves the row
                // unchanged.
                if ((payloadData.toString()).equals(PAYLOAD_CHECK)) {
                    initCheckView(holder, position);
                    NewLeftSlideView leftSlideView = holder.getView(R.id.itemLayout);
                    leftSlideView.enableSlide(!openCheck);
                }
            }
        }
    }

    public void batchDelSelectedItem() {
        // Removal goes through the iterator so mData can be changed while it is walked without a
        // ConcurrentModificationException.
        Iterator<ProductWishlistResponse.ResultBean.ListBean> iterator = mData.iterator();

        while (iterator.hasNext()) {
            ProductWishlistResponse.ResultBean.ListBean listBean = iterator.next();
            if (listBean.isSel()) {
                iterator.remove();
            }
        }

        // The whole list is refreshed because removed rows may be spread across any positions.
        notifyDataSetChanged();
    }

    public List<ProductWishlistResponse.ResultBean.ListBean> getSelWishList() {
        // Stays null when mData is empty; otherwise a list is returned, which can be empty if
        // nothing is selected.
        List<ProductWishlistResponse.ResultBean.ListBean> selWishlist = null;

        for (ProductWishlistResponse.ResultBean.ListBean product : mData) {

            if (selWishlist == null) {
                selWishlist = new ArrayList<>();
            }

            if (product.isSel()) {
                selWishlist.add(product);
            }
        }

        return selWishlist;
    }

    /**
     * Returns true at the first unselected item; an empty list gives false.
     */
    public boolean hasUnCheckItem() {
        for (ProductWishlistResponse.ResultBean.ListBean wishlistBean : mData) {
            if (!wishlistBean.isSel()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Called after the check box has flipped and the item's selection has been updated.
     */
    public void onCheckViewClicked(int position) {
    }

    /**
     * Receives clicks on the row body at most once per second, along with this adapter.
     */
    protected void onContentLayoutClicked(int position, ProductWishlistAdapter adapter) {
    }

    protected void onDeleteViewClicked(int position) {
    }

    protected void onSharedViewClicked(int position) {
    }
}
