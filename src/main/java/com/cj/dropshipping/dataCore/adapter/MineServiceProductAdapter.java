/*
 * Multi-type adapter for the user's service products, with three view types keyed by
 * ServiceProductTypeEnum tab positions. The MINE type shows time, id, English name and SKU, and
 * registers three child click targets. The reviewing and rejected types share one layout that
 * shows an image, time, id and customer message. Only rejected rows also show the reason, and both
 * the reason and the message become collapsible when they run past three lines. The expand flags
 * are stored on each data item, and a tap toggles the flag and then calls notifyItemChanged, which
 * binds the row again and measures it again after layout.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.services.MineServiceProductResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.services.ServiceProductTypeEnum;
import com.cj.dropshipping.utils.CommonUtils;

import java.util.List;

import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ImageLoader;

/**
 * 用户服务-商品adapter
 */
public class MineServiceProductAdapter extends BaseMultiItemQuickAdapter<MineServiceProductResponse.ResultBean.DPPointListBean, BaseViewHolder> {

    /**
     * Each item's getItemType() must return one of these three tab positions for
     * BaseMultiItemQuickAdapter to pick a layout. The rejected and reviewing types map to the same
     * layout resource but remain separate view types.
     */
    public MineServiceProductAdapter(List<MineServiceProductResponse.ResultBean.DPPointListBean> data) {
        super(data);
        addItemType(ServiceProductTypeEnum.MINE.getTabPos(), R.layout.adapter_service_product_mine);
        addItemType(ServiceProductTypeEnum.MINE_REJECTED.getTabPos(), R.layout.adapter_service_product_reviewing_rejected);
        addItemType(ServiceProductTypeEnum.MINE_REVIEWING.getTabPos(), R.layout.adapter_service_product_reviewing_rejected);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineServiceProductResponse.ResultBean.DPPointListBean item) {
        // The branch is chosen by the holder's view type, not by a field read from the item.
        if (helper.getItemViewType() == ServiceProductTypeEnum.MINE.getTabPos()) {
            if (item != null) {
                // An empty time shows "-" in its place.
                helper.setText(R.id.timeView, TextUtils.isEmpty(item.getTime()) ? "-": item.getTime())
                .setText(R.id.productIdView, item.getId())
                .setText(R.id.productNameView, item.getDbProductNameen())
                .setText(R.id.skuNameView, item.getDbSku())
                ;

                // The tracking number, product name area and details area become child click
                // targets, handled by the adapter's child-click listener.
                helper.addOnClickListener(R.id.trackingNoView).addOnClickListener(R.id.productNameLayout).addOnClickListener(R.id.detailsLayout);
            }
        } else if (helper.getItemViewType() == ServiceProductTypeEnum.MINE_REVIEWING.getTabPos() || helper.getItemViewType() == ServiceProductTypeEnum.MINE_REJECTED.getTabPos()) {
            if (item != null) {
                // Loads the first customer image, or an empty path when CommonUtils.listIsEmpty
                // reports the list empty, so the image view is always given a load request.
                ImageLoader.loadOssRoundImage(mContext, CommonUtils.listIsEmpty(item.getCustomerImage()) ? "" : item.getCustomerImage().get(0),
                        (ImageView) helper.getView(R.id.imgView));

                // An empty message is set to "" here. For rejected rows, the deferred measurement
                // below later replaces it with "-".
                helper.setText(R.id.timeView, TextUtils.isEmpty(item.getTime()) ? "-": item.getTime())
                        .setText(R.id.productIdView, item.getId())
                        .setText(R.id.leaveMsgView, TextUtils.isEmpty(item.getCustomerMessage()) ? "": item.getCustomerMessage())
                ;

                // The reviewing type shares this layout, so it hides the reason section explicitly
                // in the else branch.
                if (helper.getItemViewType() == ServiceProductTypeEnum.MINE_REJECTED.getTabPos()) {
                    //审核未通过
                    helper.setGone(R.id.reasonLayout, true);
                    TextView reasonTx = helper.getView(R.id.reasonTextView);
                    TextView leaveMsgView = helper.getView(R.id.leaveMsgView);
                    // Both listeners flip a flag stored on the item rather than on the view, so
                    // the expanded state survives scrolling and recycling. notifyItemChanged binds
                    // the row again, and that bind applies the new state.
                    reasonTx.setOnClickListener(v -> {
                        item.setExpandReason(!item.isExpandReason());
                        notifyItemChanged(helper.getAdapterPosition());
                    });
                    leaveMsgView.setOnClickListener(v -> {
                        item.setExpandMsg(!item.isExpandMsg());
                        notifyItemChanged(helper.getAdapterPosition());
                    });
                    // The measurements run after these listeners are set and are deferred until
                    // the text views have been laid out.
                    addBottomArrowForReason(item, reasonTx);
                    addBottomArrowForMessage(item, leaveMsgView);
                }else {
                    helper.setGone(R.id.reasonLayout, false);
                }
            }
        }
    }

    //未通过原因
    private void addBottomArrowForReason(MineServiceProductResponse.ResultBean.DPPointListBean bean, TextView textView) {
        // post defers the work until the TextView has been laid out, so getWidth() reflects its
        // real size. The StaticLayout measures how many lines the reason takes at the width left
        // after horizontal padding, using spacing multiplier 1.0 and no extra spacing. An empty
        // reason is measured and shown as "-".
        textView.post(() -> {
            StaticLayout sl = new StaticLayout(TextUtils.isEmpty(bean.getReason()) ? "-":bean.getReason(),
                    textView.getPaint(), textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, true);
            int lineCount = sl.getLineCount();
            // Only text longer than three lines becomes collapsible. Collapsed, it shows three
            // lines with a down arrow below; expanded, it shows every line with an up arrow. For
            // example, a reason that wraps to five lines shows three lines and a down arrow until
            // it is tapped.
            if (lineCount > 3) {
                textView.setMaxLines(bean.isExpandReason() ? Integer.MAX_VALUE : 3);
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, bean.isExpandReason() ? R.drawable.ic_arrow_grey_up : R.mipmap.ic_arrow_grey_down);
                textView.setCompoundDrawablePadding(DpPxUtils.dip2px(mContext, 8));
                textView.setText(TextUtils.isEmpty(bean.getReason()) ? "-":bean.getReason());
            } else {
                textView.setMaxLines(Integer.MAX_VALUE);
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textView.setCompoundDrawablePadding(0);
                textView.setText(TextUtils.isEmpty(bean.getReason()) ? "-":bean.getReason());
            }
        });
    }

    //留言
    private void addBottomArrowForMessage(MineServiceProductResponse.ResultBean.DPPointListBean bean, TextView messageView) {
        // Works like the reason measurement but reads the message and the isExpandMsg flag. It
        // also turns an empty message from the "" set during binding into "-".
        messageView.post(() -> {
            StaticLayout sl = new StaticLayout(TextUtils.isEmpty(bean.getCustomerMessage()) ? "-":bean.getCustomerMessage(),
                    messageView.getPaint(), messageView.getWidth() - messageView.getPaddingLeft() - messageView.getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, true);
            int lineCount = sl.getLineCount();
            // More than three measured lines gives the three-line collapsed form with a down
            // arrow, or every line with an up arrow when expanded. Three lines or fewer show in
            // full with no arrow.
            if (lineCount > 3) {
                messageView.setMaxLines(bean.isExpandMsg() ? Integer.MAX_VALUE : 3);
                messageView.setText(TextUtils.isEmpty(bean.getCustomerMessage()) ? "-":bean.getCustomerMessage());
                messageView.setCompoundDrawablePadding(DpPxUtils.dip2px(mContext, 8));
                messageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, bean.isExpandMsg() ? R.drawable.ic_arrow_grey_up : R.mipmap.ic_arrow_grey_down);
            } else {
                messageView.setMaxLines(Integer.MAX_VALUE);
                messageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                messageView.setCompoundDrawablePadding(0);
                messageView.setText(TextUtils.isEmpty(bean.getCustomerMessage()) ? "-":bean.getCustomerMessage());
            }
        });
    }
}
