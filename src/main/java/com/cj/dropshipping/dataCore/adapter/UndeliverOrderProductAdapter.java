/*
 * Binds undelivered-order rows whose layout depends on the adapter-wide orderType string. convert
 * chooses for each row whether to show the selection checkbox, the incomplete-address warning, the
 * fee and recipient layouts, and a deadline or processing-time date. Checking a box writes the
 * selection onto the row item itself, then tells the registered listener so the host can re-read
 * the selections.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.UndeliverOrderInfoBean;

import java.util.List;

import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.MathUtils;

public class UndeliverOrderProductAdapter extends BaseQuickAdapter<UndeliverOrderInfoBean.ResultBean.RowsBean, BaseViewHolder> {
    /**
     * setOrderType only stores this value. Rows already bound keep their look until convert runs
     * for them again.
     */
    private String orderType = "Pending Reshipment";     //默认为待重发

    public void setOnCheckChangeStatusListener(OnCheckChangeStatusListener onCheckChangeStatusListener) {
        this.onCheckChangeStatusListener = onCheckChangeStatusListener;
    }

    /**
     * checkbox的状态改变
     */
    private OnCheckChangeStatusListener onCheckChangeStatusListener;

    public UndeliverOrderProductAdapter(List<UndeliverOrderInfoBean.ResultBean.RowsBean> data) {
        super(R.layout.recycler_item_undeliver_order_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UndeliverOrderInfoBean.ResultBean.RowsBean item) {
        // In this adapter library, setGone(id, true) makes a view visible, so only the first row
        // shows the top spacer.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.topSpaceView, true);
        } else {
            helper.setGone(R.id.topSpaceView, false);
        }

        helper.setText(R.id.orderNumberView, item.getCjorderNo())
                .setText(R.id.deadlineView, DateUtils.getDateToString(item.getDeadline()))
                .setText(R.id.freeView, mContext.getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(item.getFee())));

        CheckBox checkbox = helper.getView(R.id.checkbox);
        // The listener is replaced before setChecked is called. If the order were reversed, a
        // recycled checkbox would fire the previous item's listener and write the selection into
        // the wrong item.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setbMineSelect(isChecked);

                if (null != onCheckChangeStatusListener) {
                    onCheckChangeStatusListener.onStatusChange();
                }
            }
        });
        // If this changes the box's state, the new listener writes back the item's own value and
        // calls onStatusChange.
        checkbox.setChecked(item.isbMineSelect());

        // The bench view is hidden whenever the checkbox is shown, and shown whenever the checkbox
        // is hidden.
        if (TextUtils.equals(orderType, "Pending Reshipment")
                || TextUtils.equals(orderType, "Awaiting Self Pickup")) {
            checkbox.setVisibility(View.VISIBLE);
            helper.setGone(R.id.orderNumberBenchView, false);
        } else {
            helper.setGone(R.id.orderNumberBenchView, true);
            checkbox.setVisibility(View.GONE);
        }

        //是否完整的地址
        boolean bFullAddress = checkItemAddressComplete(item);

        if (TextUtils.equals(orderType, "Pending Reshipment")) {
            //如果地址不完整，就做警告显示
            helper.setGone(R.id.unCompleteAddressView, !bFullAddress);
        } else {
            //其余的都没有
            helper.setGone(R.id.unCompleteAddressView, false);
        }

        // Both layouts start visible, and the rules below hide them. The Awaiting Self Pickup rule
        // comes after the self-pickup rule, so it always hides both.
        helper.setGone(R.id.freeLayout, true);
        helper.setGone(R.id.recipientInformationLayout, true);

        // Self-pickup items hide the fee layout only in the Processed and Expired views.
        if (TextUtils.equals(item.getResendType(), "自取") && (TextUtils.equals(orderType, "Processed") ||
                TextUtils.equals(orderType, "Expired"))) {
            //自取并且状态是已处理区域
            helper.setGone(R.id.freeLayout, false);
        }

        if (TextUtils.equals(orderType, "Awaiting Self Pickup")) {
            //如果是待自取状态，那么收货人信息和费用都不显示
            helper.setGone(R.id.recipientInformationLayout, false);
            helper.setGone(R.id.freeLayout, false);
        }

        // The label is reset on every bind, so a reused row does not keep the processing-time
        // label from an earlier Processed item.
        helper.setText(R.id.dateLabelView, R.string.label_deadline);

        // Processed rows overwrite the deadline set above with the updated time.
        if (TextUtils.equals(orderType, "Processed")) {
            helper.setText(R.id.dateLabelView, R.string.label_processing_time)
                    .setText(R.id.deadlineView, DateUtils.getDateToString(item.getUpdatedTime()));
        }
    }

    public interface OnCheckChangeStatusListener{
        void onStatusChange();
    }


    public String getOrderType() {
        return this.orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * 判断地址是否完整
     */
    public boolean checkItemAddressComplete(UndeliverOrderInfoBean.ResultBean.RowsBean item) {
        // All seven fields must be non-empty. TextUtils.isEmpty treats null and "" alike, so one
        // missing field makes the address incomplete.
        return !TextUtils.isEmpty(item.getNameOfTheAddressee()) && !TextUtils.isEmpty(item.getAddress())
                && !TextUtils.isEmpty(item.getCity()) && !TextUtils.isEmpty(item.getProvince())
                && !TextUtils.isEmpty(item.getTelephone()) && !TextUtils.isEmpty(item.getZipcode())
                && !TextUtils.isEmpty(item.getCountry());
    }
}
