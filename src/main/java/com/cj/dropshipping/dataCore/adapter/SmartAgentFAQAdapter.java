/*
 * Shows a list of FAQ questions whose answers expand and collapse on tap, and lets the user mark
 * each answer as solved or unsolved once. Each row is a Data wrapper around a
 * SmartAgentFAQResponse.ResultBean that carries its expanded flag and a type string. convert
 * redraws a row from that state, and taps are reported by question id through the Callback. A tap
 * on the row flips the flag and rebinds only that row, so the answer's visibility always follows
 * the flag. Once type is set to "2" or "3", the solved and unsolved taps no longer reach the
 * callback.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.chat.SmartAgentFAQResponse;

import java.util.List;

public class SmartAgentFAQAdapter extends BaseQuickAdapter<SmartAgentFAQAdapter.Data, BaseViewHolder> {




    Callback callback;

    public SmartAgentFAQAdapter(List<Data> data, Callback callback) {
        super(R.layout.recycler_item_smart_agent_faq, data);
        this.callback = callback;


    }


    @Override
    protected void convert(BaseViewHolder helper, Data item) {
        // setGone shows the answer block when the flag is true and removes it from the layout
        // otherwise; the arrow icon below follows the same flag.
        helper.setGone(R.id.ll__content,item.isExpanded());
        helper.setImageResource(R.id.iv_expander,item.isExpanded()?R.mipmap.ic_btn_smart_agent_faq_drop_down_expanded:R.mipmap.ic_btn_smart_agent_faq_drop_down);
        // The tap is reported only while the row has no recorded answer. The adapter itself never
        // changes type, so the row keeps reporting taps until setType is called on its Data.
        helper.setOnClickListener(R.id.tv_solved, v -> {
            if (!bAccessAlready(item)){
                callback.onSolved(item.data.getId());
            }

        });

        helper.setOnClickListener(R.id.tv_unsolved, v->{
            if (!bAccessAlready(item)){
                callback.onUnsolved(item.data.getId());
            }

        });

        helper.setOnClickListener(R.id.baseItemLayout, v -> {
            item.setExpanded(!item.isExpanded());
            // Rebinding runs convert again, which applies the new flag to the answer block and
            // arrow icon. onExpanded fires only when the row opens, not when it closes.
            notifyItemChanged(helper.getAdapterPosition());
            if (item.isExpanded())
                callback.onExpanded(item.data.getId());
        });

        // Numbering comes from the adapter position, so the third row reads "Q3：" followed by its
        // question.
        helper.setText(R.id.tv_title,String.format("Q%d：%s",helper.getAdapterPosition()+1,item.data.getQuestion()));
        TextView contentView=helper.getView(R.id.tv_content);

        // FROM_HTML_MODE_COMPACT exists only from API 24; older devices use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentView.setText(Html.fromHtml(item.data.getAnswer(), Html.FROM_HTML_MODE_COMPACT));
        }else {
            contentView.setText(Html.fromHtml(item.data.getAnswer()));
        }
        // Without this, links inside the answer HTML would not respond to taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        // "2" leaves only the highlighted solved button and "3" only the highlighted unsolved one.
        // Anything else, including null, shows both plain buttons.
        if ("2".equals(item.type)){
            ((TextView)helper.getView(R.id.tv_solved)).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_smart_answer_solved_high_light,0,0,0);
            helper.setGone(R.id.tv_solved,true);
            helper.setGone(R.id.tv_unsolved,false);
        }else if ("3".equals(item.type)){
            ((TextView)helper.getView(R.id.tv_unsolved)).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_smart_answer_un_solved_high_light,0,0,0);
            helper.setGone(R.id.tv_solved,false);
            helper.setGone(R.id.tv_unsolved,true);
        }else {
            ((TextView)helper.getView(R.id.tv_solved)).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_smart_answer_solved,0,0,0);
            ((TextView)helper.getView(R.id.tv_unsolved)).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_smart_answer_un_solved,0,0,0);
            helper.setGone(R.id.tv_solved,true);
            helper.setGone(R.id.tv_unsolved,true);
        }
    }

    /**
     * True once an answer has been recorded for the row, which blocks further solved or unsolved
     * callbacks.
     */
    private boolean bAccessAlready(Data item){
        return "2".equals(item.type) || "3".equals(item.type) ;
    }

    /**
     * Top-level expandable entry (level 0) wrapping one FAQ answer; type stays null until setType
     * is called.
     */
    public static class Data extends AbstractExpandableItem<SmartAgentFAQResponse.ResultBean> {

        SmartAgentFAQResponse.ResultBean data;

        public Data(SmartAgentFAQResponse.ResultBean data) {
            this.data = data;
        }

        public SmartAgentFAQResponse.ResultBean getData() {
            return data;
        }

        String type;

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public int getLevel() {
            return 0;
        }
    }

    public interface Callback{
        void onExpanded(int id);

        void onUnsolved(int id);

        void onSolved(int id);
    }

}
