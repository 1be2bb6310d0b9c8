/*
 * Renders forum topic entries as label chips on a login screen and styles each chip by whether the
 * topic is followed.
 */
package com.cj.dropshipping.dataCore.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumTopicBean;

import java.util.List;

public class LoginTopicAdapter extends BaseQuickAdapter<ForumTopicBean.DataBean, BaseViewHolder> {

    public LoginTopicAdapter(List<ForumTopicBean.DataBean> data) {
        super(R.layout.recycler_item_login_topic_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumTopicBean.DataBean item) {
        // Background and text colour both switch on isfollow(). A followed topic gets the orange
        // outline with orange text, any other topic the line-colour outline with black text. Both
        // are set on every bind, so a recycled chip never keeps the previous topic's style.
        helper.setText(R.id.topicNameView, item.getTpName())
                .setBackgroundRes(R.id.topicNameView, item.isfollow() ? R.drawable.bg_rectangle_stroke_orange_corners_x45 : R.drawable.bg_rectangle_stroke_line_color_conners_x45)
                .setTextColor(R.id.topicNameView, ContextCompat.getColor(mContext, item.isfollow() ? R.color.text_label_orange : R.color.text_label_black));
    }
}
