/*
 * Binds each sourcing request to a swipeable row with the product name, its first image, a type
 * label with an optional price line and a status badge. convert picks the type label from
 * LocalDataUtils.getSourcingSelectItems by sourcetype, and the badge from
 * LocalDataUtils.getSourcingStatus, which combines status, sourcetype and supplier id. Taps on the
 * content area and on the delete view are passed, with the row's current position, to two hooks
 * that do nothing unless a subclass overrides them.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.SourcingDataBean;
import com.cj.dropshipping.utils.LocalDataUtils;

import java.util.List;

import moudle.cj.common.LanguageCodeConstants;
import moudle.cj.common.base.adapter.BaseCenterAdapter;
import moudle.cj.common.custom.view.LeftSlideView;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ImageLoader;

public abstract class SourcingAdapt extends BaseCenterAdapter<SourcingDataBean.ResultBean.ListBean, BaseViewHolder> {

    public SourcingAdapt(List<SourcingDataBean.ResultBean.ListBean> data) {
        super(R.layout.recycler_item_sourcing_goods, data);
    }

    @Override
    protected void setMultiLanguage(BaseViewHolder baseViewHolder, SourcingDataBean.ResultBean.ListBean item) {
        mMLHelper.setStaticMultiLanguageText(mMLHelper.getMLP((TextView) baseViewHolder.getView(R.id.styleLabelView), R.string.label_sourcing_style, LanguageCodeConstants.label_sourcing_style)); // 款式
    }

    @Override
    protected void convert(BaseViewHolder helper, SourcingDataBean.ResultBean.ListBean item) {
        super.convert(helper, item);
        helper.getView(R.id.contentLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read when the tap happens, not when the row was bound, so
                // the index still matches after items above it are inserted or removed. It can be
                // RecyclerView.NO_POSITION (-1) if the row is no longer in the adapter.
                onContentLayoutClicked(helper.getAdapterPosition(), SourcingAdapt.this);
            }
        });
        helper.getView(R.id.deleteView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteViewClicked(helper.getAdapterPosition());
            }
        });
        // The content area's width is reset on every bind from DpPxUtils.getWidth, so every
        // recycled row gets the same content width inside the LeftSlideView.
        helper.getView(R.id.contentLayout).getLayoutParams().width = DpPxUtils.getWidth(mContext);

        helper.setText(R.id.productNameInputView, item.getProductName());
        String imageUrl = item.getImageUrl();
        // imageUrl may hold several comma-separated addresses, and only the first is loaded:
        // "a.jpg,b.jpg" gives "a.jpg". The length check matters for a value like ",", whose split
        // yields an empty array; in that case the original string is kept.
        if(!TextUtils.isEmpty(imageUrl)){
            if(imageUrl.contains(",")){
                String[] images = imageUrl.split(",");
                if(images.length > 0) {
                    imageUrl = images[0];
                }
            }
        }
        ImageLoader.loadOssRoundImage(mContext, imageUrl, (ImageView) helper.getView(R.id.goodsImageView));
        // Indexed below at 1, 2 and 3, so the array must have at least four entries.
        String[] array_sourcing_select = LocalDataUtils.getSourcingSelectItems();

        String sourcetype = item.getSourcetype();

        // With an empty or null sourcetype, none of the type or price views are touched in this
        // bind.
        if (!TextUtils.isEmpty(item.getSourcetype())){
            switch (sourcetype) {
                case "2":
                    // setGone(id, false) hides the price layout, so type "2" shows only the type
                    // name from index 1.
                    helper.setGone(R.id.sourcingPriceLayout, false)
                            .setText(R.id.sourcingTypeNameView, array_sourcing_select[1]);
                    break;
                case "0":
                    String targetPrice = item.getPrice();
                    // A non-empty price gets a dollar prefix, so "12.5" becomes "$12.5". An empty
                    // or null price is set as it is, which leaves the amount blank.
                    if(!TextUtils.isEmpty(targetPrice))
                        targetPrice = "$" + targetPrice;
                    helper.setText(R.id.sourcingPriceNameView, mMLHelper.getMultiStringLabelSafeLy(mContext.getString(R.string.label_store_price), LanguageCodeConstants.label_store_price)) // 店铺报价
                            .setText(R.id.sourcingPriceAmountView, targetPrice)
                            .setText(R.id.sourcingTypeNameView, array_sourcing_select[2])
                            .setVisible(R.id.sourcingPriceLayout, true);
                    break;
                case "1":
                    String purchasePrice = item.getPrice();
                    if(!TextUtils.isEmpty(purchasePrice))
                        purchasePrice = "$" + purchasePrice;
                    // Here setGone(id, true) makes the price layout visible. Type "1" shows the
                    // same dollar-prefixed price under the target-price caption, with the name
                    // from index 3.
                    helper.setGone(R.id.sourcingPriceLayout, true)
                            .setText(R.id.sourcingPriceNameView, mMLHelper.getMultiStringLabelSafeLy(mContext.getString(R.string.label_target_price_), LanguageCodeConstants.label_target_price_)) // 目标报价
                            .setText(R.id.sourcingTypeNameView, array_sourcing_select[3])
                            .setText(R.id.sourcingPriceAmountView, purchasePrice);
                    break;
            }
        }
        // The badge is made visible first because rows are recycled; only the STATUS_UN_KNOW case
        // hides it again.
        helper.setGone(R.id.sourcingStatusView,true);
        // A null sourcetype is passed as "-1". The returned key chooses the badge text, background
        // and text color.
        switch (LocalDataUtils.getSourcingStatus(item.getStatus(), sourcetype == null ? "-1":sourcetype, item.getSupplier_id())) {
            case "STATUS_ON_SOURCING": // 待处理
                helper.setText(R.id.sourcingStatusView, mMLHelper.getMultiStringLabelSafeLy(getString(R.string.label_on_sourcing), LanguageCodeConstants.label_on_sourcing))
                        .setBackgroundRes(R.id.sourcingStatusView, R.drawable.sourcing_rectangle_on_sourcing)
                        .setTextColor(R.id.sourcingStatusView, ContextCompat.getColor(mContext, R.color.text_label_orange4));
                break;
            case "STATUS_SUCCEED": // 成功
                helper.setText(R.id.sourcingStatusView, mMLHelper.getMultiStringLabelSafeLy(getString(R.string.label_success), LanguageCodeConstants.label_success))
                        .setBackgroundRes(R.id.sourcingStatusView, R.drawable.sourcing_rectangle_succeed)
                        .setTextColor(R.id.sourcingStatusView, ContextCompat.getColor(mContext, R.color.text_label_green));
                break;
            case "STATUS_FAILED": // 失败
                helper.setText(R.id.sourcingStatusView, mMLHelper.getMultiStringLabelSafeLy(getString(R.string.label_failed), LanguageCodeConstants.label_failed))
                        .setBackgroundRes(R.id.sourcingStatusView, R.drawable.sourcing_rectangle_failed)
                        .setTextColor(R.id.sourcingStatusView, ContextCompat.getColor(mContext, R.color.text_label_red));
                break;
            case "STATUS_PROCESSING":  // 处理中
                helper.setText(R.id.sourcingStatusView, mMLHelper.getMultiStringLabelSafeLy(getString(R.string.label_on_processing), LanguageCodeConstants.label_on_processing))
                        .setBackgroundRes(R.id.sourcingStatusView, R.drawable.sourcing_rectangle_on_sourcing)
                        .setTextColor(R.id.sourcingStatusView, ContextCompat.getColor(mContext, R.color.text_label_orange4));
                break;
            case "STATUS_UN_KNOW":
                helper.setGone(R.id.sourcingStatusView,false);
                break;
            default:
                break;
        }
        ((LeftSlideView)helper.getView(R.id.itemLayout)).setSlidingListener(new LeftSlideView.IonSlidingListener() {
            @Override
            public void onDownOrMove(LeftSlideView slidingButtonView) {
            }

            @Override
            public void onMenuStatusChanged(boolean isOpen) {

            }
        });
    }

    protected void onDeleteViewClicked(int adapterPosition) {
    }

    /**
     * Receives this adapter along with the position, so an override has direct access to the
     * adapter.
     */
    protected void onContentLayoutClicked(int adapterPosition, SourcingAdapt sourcingAdapt) {
    }

}
