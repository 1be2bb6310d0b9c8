/*
 * Binds forum user rows for follow lists. Each row shows the name, signature, like and follower
 * counts, the avatar, and a follow-state button whose look depends on follow_status and on the
 * list type passed to setType. Taps on the button and the avatar are reported as child clicks for
 * the host to handle.
 */
package com.cj.dropshipping.dataCore.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.accountmoudle.ui.view.CommonAvatarView;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumMineAttentionBean;

import java.util.List;

public class AttentionAdapter extends BaseQuickAdapter<ForumMineAttentionBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Compared with "ATTENTION_TYPE_MINE_ATTENTION" in convert. Any other value, including null,
     * selects the add-follow style.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public AttentionAdapter(List<ForumMineAttentionBean.DataBean.ListBean> data) {
        super(R.layout.recycler_item_attention, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumMineAttentionBean.DataBean.ListBean item) {
        // Singular or plural strings are chosen by count: 1 like uses label_like and 2 use
        // label_likes. A count of 0 also takes the singular form.
        helper.setText(R.id.personNameView, item.getName())
                .setText(R.id.personRemarkView, item.getQianming())
                .setText(R.id.personStatusDetailView,new StringBuilder().append(item.getZanCount() > 1 ?
                mContext.getString(R.string.label_likes,item.getZanCount()) : mContext.getString(R.string.label_like, item.getZanCount()))
                .append(" · ")
                .append(item.getFansCount()>1 ?
                        mContext.getString(R.string.label_followers,item.getFansCount()) :
                        mContext.getString(R.string.label_follower, item.getFansCount()))
                .toString());

        CommonAvatarView avatarView = helper.getView(R.id.personHeadView);
        avatarView.update(item.getImg(), item.getName(),R.mipmap.ic_default_head_image);

        // A non-zero follow_status shows the mutual-follow label in gray. Otherwise the label
        // depends on which list this adapter shows.
        if (item.getFollow_status() != 0) {
            helper.setText(R.id.tv_states, R.string.forum_attention_each);
            helper.setTextColor(R.id.tv_states, mContext.getResources().getColor(R.color.text_label_black2));
            helper.setBackgroundRes(R.id.tv_states, R.drawable.bg_rectangle_stroke_gray_conners_x4);
        } else {
            if ("ATTENTION_TYPE_MINE_ATTENTION".equals(type)) {
                helper.setText(R.id.tv_states, R.string.forum_attention_the_man);
                helper.setTextColor(R.id.tv_states, mContext.getResources().getColor(R.color.colorAccent));
                helper.setBackgroundRes(R.id.tv_states, R.drawable.bg_rectangle_stroke_orange_corners_x4);
            } else {
                helper.setText(R.id.tv_states, R.string.forum_attention_add);
                helper.setTextColor(R.id.tv_states, mContext.getResources().getColor(R.color.white));
                helper.setBackgroundRes(R.id.tv_states, R.drawable.bg_rectangle_gradient_orange);
            }
        }
        // Both views report through the adapter's OnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_states).addOnClickListener(R.id.personHeadView);
    }

}
