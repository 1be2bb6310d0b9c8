/*
 * Lists the robot's suggested questions as numbered entries and reports the tapped question to a
 * listener type shared with the chat adapter. The listener field is read when the tap happens, so
 * setting it after the data still takes effect.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.chat.SmartRobotQuickQuestionBean;

import java.util.List;

/**
 * 机器人快捷问题的适配器
 */
public class SmartRobotQuickQuestionAdapt extends BaseQuickAdapter<SmartRobotQuickQuestionBean.QuestionListBean, BaseViewHolder> {
private SmartRobotChatMessageListAdapt.OnQuickQusetionSelectListener onQuickQusetionSelectListener;
    public SmartRobotQuickQuestionAdapt(List<SmartRobotQuickQuestionBean.QuestionListBean> data) {
        super(R.layout.recycler_item_smart_robot_quick_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmartRobotQuickQuestionBean.QuestionListBean item) {
        TextView text = helper.getView(R.id.questionLabelView);
        // Position 0 gives "1." and position 1 gives "2.".
        String number = helper.getAdapterPosition()+1+".";
        // Concatenating with a String keeps only the text of the parsed HTML, so "<b>Refund?</b>"
        // at position 0 shows as "1.Refund?".
        text.setText(number+Html.fromHtml(item.getIndustryQuestion()));
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap is ignored.
                if (onQuickQusetionSelectListener!=null)
                    onQuickQusetionSelectListener.onSelectQuestion(item);
            }
        });
    }


    public void setOnQuickQusetionSelectListener(SmartRobotChatMessageListAdapt.OnQuickQusetionSelectListener onQuickQusetionSelectListener) {
        this.onQuickQusetionSelectListener = onQuickQusetionSelectListener;
    }
}
