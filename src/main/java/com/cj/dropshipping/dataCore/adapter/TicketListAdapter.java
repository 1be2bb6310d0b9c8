/*
 * Binds support ticket summaries: serial number, first issue date, subject, type, and a status
 * label whose text and color depend on the numeric status. Statuses 0, 3 and 5 may also show a
 * review prompt, which appears only when the reply flag is true and no estimate exists yet. Taps
 * on the review view go to the host's child click listener.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.notify.TicketListBean;

import java.util.List;

import moudle.cj.common.utils.DateUtils;

public class TicketListAdapter extends BaseQuickAdapter<TicketListBean.ResultBean.IssuesBean, BaseViewHolder> {

    public TicketListAdapter(List<TicketListBean.ResultBean.IssuesBean> data) {
        super(R.layout.recycler_item_ticket, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketListBean.ResultBean.IssuesBean item) {
        helper.setText(R.id.ticketNumberView, item.getSERIAL());
        helper.setText(R.id.ticketDateView, DateUtils.getDateToStringDetail(item.getFIRSTISSUEDATE().getTime()));
        helper.setText(R.id.ticketSubjectView, item.getSUBJECT());
        // The type text has "Products" replaced by "Product"; when the type is empty, the type
        // view is not written.
        String showType = item.getTYPE();
        if (!TextUtils.isEmpty(showType)) {
            showType = showType.replace("Products", "Product");
            helper.setText(R.id.ticketTypeView, showType);
        }
        // The review prompt is hidden first, because a recycled row may still show it from an
        // earlier item.
        helper.setGone(R.id.reviewLayoutView, false);
        final int status = item.getSTATUS();
        String showStatus = "";
        // Status 1 and any value outside 0 to 5 keep the orange color, and values outside 0 to 5
        // also get an empty label.
        int colorIndex = R.color.text_label_orange;
        switch (status) {
            case 0:
                showStatus = mContext.getString(R.string.label_close);
                colorIndex = R.color.text_label_red3;
                showReviewView(helper, item);
                break;
            case 1:
                showStatus = mContext.getString(R.string.label_wait_cj_reply);
                break;
            case 2:
                showStatus = mContext.getString(R.string.label_waiting_custom_reply);
                colorIndex = R.color.text_label_blue4;
                break;
            case 3:
                showStatus = mContext.getString(R.string.label_completed);
                colorIndex = R.color.text_label_green2;
                showReviewView(helper, item);
                break;
            case 4:
                showStatus = mContext.getString(R.string.label_on_hold);
                colorIndex = R.color.text_label_orange14;
                break;
            case 5:
                showStatus = mContext.getString(R.string.label_expired);
                colorIndex = R.color.text_label_gray17;
                showReviewView(helper, item);
                break;
        }

        helper.setText(R.id.ticketStatusView, showStatus);
        helper.setTextColor(R.id.ticketStatusView,
                ContextCompat.getColor(mContext, colorIndex));
        helper.addOnClickListener(R.id.reviewView);
    }

    /**
     * A null reply flag leaves the prompt hidden. For example, a true flag with an empty estimate
     * shows it, and a non-empty estimate keeps it hidden.
     */
    private void showReviewView(BaseViewHolder helper, TicketListBean.ResultBean.IssuesBean item) {
        if (item.getcJReplyStatus() != null) {
            if (item.getcJReplyStatus() && TextUtils.isEmpty(item.getEstimate())) {
                helper.setGone(R.id.reviewLayoutView, true);
            }
        }
    }
}
