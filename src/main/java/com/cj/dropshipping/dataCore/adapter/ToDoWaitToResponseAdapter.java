/*
 * Shows dispute to-do items in a sectioned list. The static buildSection sorts raw disputes into
 * three age buckets and puts header entries between them. The adapter's constructor takes that
 * list. The base section adapter then sends header entries to convertHead and dispute entries to
 * convert. convert turns the expected-result and status codes into coloured labels.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.Html;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.notify.ToDoDispute;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import moudle.cj.common.utils.DateUtils;

public class ToDoWaitToResponseAdapter extends BaseSectionQuickAdapter<ToDoWaitToResponseAdapter.SE, BaseViewHolder> {
    public ToDoWaitToResponseAdapter(List<SE> data) {
        super(R.layout.recycler_item_to_do_wait_to_response,R.layout.header_to_do_wait_to_response , data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SE item) {
        // The header text from buildSection wraps its count in <u> tags, so Html.fromHtml is
        // needed to draw the count underlined rather than show the tags.
        helper.setText(R.id.tv_title, Html.fromHtml(item.header));
    }

    @Override
    protected void convert(BaseViewHolder helper, SE item) {
        helper.setText(R.id.tv_SN, item.listBean.getOrderNumber());
        // getCreateDate returns a Date, so its millisecond value is what gets passed to the
        // formatter.
        helper.setText(R.id.tv_date, DateUtils.getDateToString(item.listBean.getCreateDate().getTime()));
        // refund disputes carry an amount, resend disputes don't
        boolean showResendConfirmation = TextUtils.isEmpty(item.listBean.getMoney());
        // Expected-result code "1" shows the refund label in orange and "2" shows the resend label
        // in green. Any other code clears the text, so a reused row does not keep a label from its
        // earlier item.
        switch (item.listBean.getExpectResult()) {
            case "1":
                helper.setText(R.id.tv_expect_solution, R.string.label_refund);
                helper.setTextColor(R.id.tv_expect_solution, ContextCompat.getColor(mContext, R.color.text_label_orange));
                break;
            case "2":
                helper.setText(R.id.tv_expect_solution, R.string.label_resend);
                helper.setTextColor(R.id.tv_expect_solution, ContextCompat.getColor(mContext, R.color.text_label_green6));
                break;
            default:
                helper.setText(R.id.tv_expect_solution, "");
                break;
        }

        // Status codes 1 to 6 map to reviewing, confirmation, completed, refuse, close and waiting
        // resend. An unknown code gives empty text.
        switch (item.listBean.getStatus()) {
            case "2": {
                // For status "2" the confirmation wording depends on whether the money field is
                // empty, not on the expected-result code chosen above.
                if (showResendConfirmation) {
                    helper.setText(R.id.tv_status, R.string.label_resend_confirmation);
                    helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.text_label_green6));
                } else {
                    helper.setText(R.id.tv_status, R.string.label_refund_confirmation);
                    helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.text_label_orange));
                }
                break;
            }
            case "6": {
                helper.setText(R.id.tv_status, R.string.label_waiting_resend);
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.text_label_orange));
                break;
            }
            case "4": {
                helper.setText(R.id.tv_status, R.string.label_refuse);
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.text_label_red3));
                break;
            }
            case "5": {
                helper.setText(R.id.tv_status, R.string.label_close);
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.text_label_red3));
                break;
            }
            case "3": {
                helper.setText(R.id.tv_status, R.string.label_completed);
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.text_label_green2));
                break;
            }
            case "1": {
                helper.setText(R.id.tv_status, R.string.label_reviewing);
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.text_label_blue4));
                break;
            }

            default:
                helper.setText(R.id.tv_status, "");
                break;
        }
    }

    /**
     * Header entries carry only the header string. Dispute entries are built with isHeader false
     * and an empty header, then get listBean assigned afterwards.
     */
    public static class SE extends SectionEntity{
        public SE(boolean isHeader, String header) {
            super(isHeader, header);
        }
        public ToDoDispute.ListBean listBean;
    }

    /**
     * Disputes at most 7 days old come first with no header. Those older than 7 days but at most
     * 30 days come next under a "7 days ago" header with their count. Anything older comes last
     * under a "30 days ago" header. Input order is kept inside each bucket. For example, a dispute
     * created 10 days ago lands in sevenDay.
     */
    public  static List<SE> buildSection(List<ToDoDispute.ListBean> rawList){
        List<SE> recent = new ArrayList<>();
        List<SE> sevenDay = new ArrayList<>();
        List<SE> thirtyDay = new ArrayList<>();

        // now is read once, so every item is measured against the same instant.
        Date now = new Date();

        for (ToDoDispute.ListBean item : rawList) {
            SE sectionItem = new SE(false, "");
            sectionItem.listBean = item;

            // The first bound is 604,800,000 ms. The second is 30L*24*60*60*1000 = 2,592,000,000
            // ms, which is above the int maximum, so the leading L is needed to keep that product
            // from overflowing.
            if (now.getTime() - item.getCreateDate().getTime() <= 7 * 24 * 60 * 60 * 1000L) {
                recent.add(sectionItem);
            } else if (now.getTime() - item.getCreateDate().getTime() <= 30L * 24 * 60 * 60 * 1000L) {
                sevenDay.add(sectionItem);
            } else {
                thirtyDay.add(sectionItem);
            }
        }

        List<SE> ret = new ArrayList<>();
        ret.addAll(recent);

        // A header is added only when its bucket is non-empty, so empty age ranges leave no stray
        // header.
        if (sevenDay.size()> 0 ){
            ret.add(new SE(true, String.format("7 days ago information <u>%d</u>", sevenDay.size())));
            ret.addAll(sevenDay);
        }

        if (thirtyDay.size() > 0 ){
            ret.add(new SE(true, String.format("30 days ago information <u>%d</u>", thirtyDay.size())));
            ret.addAll(thirtyDay);
        }


        // An empty rawList gives an empty result.
        return ret;
    }
}
