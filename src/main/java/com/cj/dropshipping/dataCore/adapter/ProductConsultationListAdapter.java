/*
 * Binds a list of product consultation entries, each holding a nested vertical list of replies
 * drawn by a reply adapter that is built anew on every bind. When there are more than two replies,
 * only the first two are shown behind a footer until it is tapped, and the entry's expand flag
 * keeps later rebinds fully expanded. Taps on a reply's action text go to a registered listener as
 * either delete or reply, chosen by the label shown. A Bundle payload with action "del" removes
 * one reply in place instead of rebinding the whole row.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.ui.view.CommonAvatarView;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductConsultationResponse;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.view.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.DpPxUtils;

public class ProductConsultationListAdapter extends BaseQuickAdapter<ProductConsultationResponse.ListBean, BaseViewHolder> {

    /**
     * Receives reply delete and reply-to-reply events; while it is null, taps on reply actions do
     * nothing.
     */
    private ReplyItemClickListener replyItemClickListener;

    private Activity mActivity;

    public ProductConsultationListAdapter(@Nullable List<ProductConsultationResponse.ListBean> data,Activity activity) {
        super(R.layout.adapter_item_product_consultation_list, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductConsultationResponse.ListBean item) {
        // A null item leaves the recycled row showing whatever it showed before.
        if (item != null) {
            helper.setText(R.id.tv_nickname, item.getUser_name())
                    .setText(R.id.tv_content, item.getContent());
            CommonAvatarView commonAvatarView = helper.getView(R.id.img_header);
            commonAvatarView.update(item.getHead(), item.getUser_name());
            // Uses the formatted server_time when it is positive, otherwise the create-time value
            // as stored.
            helper.setText(R.id.tv_time, item.getServer_time()>0?DateUtils.getDateToStringDetail(item.getServer_time()):item.getCraete_time());
            helper.addOnClickListener(R.id.tv_action);
            // Marks whether the current user wrote this entry; a null user info or id here throws.
            boolean bMySelf = UserDataManager.instance().getUserInfo().getId().equals(item.getUser_id());
            // The action shows for the user's own entry (delete) or for an entry whose source is 2
            // (reply), and is hidden otherwise.
            helper.setVisible(R.id.tv_action, bMySelf || item.getSource() == 2);
            helper.getView(R.id.tv_action).setSelected(!bMySelf);
            helper.setText(R.id.tv_action, bMySelf ? R.string.label_delete : R.string.label_reply);

            // Both the reply list and its divider are shown only when replies exist; the else
            // branch hides them again so recycled rows stay correct.
            if (!CommonUtils.listIsEmpty(item.getReply())) {
                helper.setGone(R.id.rv_reply, true);
                helper.setVisible(R.id.view_divider, true);

                RecyclerView rvReply = helper.getView(R.id.rv_reply);
                rvReply.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                DividerDecoration dividerDecoration = DividerDecoration.newVerticalDividerWithMargin(mContext, 0, R.drawable.list_divider_white_1);
                dividerDecoration.setDrawLast(false);
                // Rows are recycled, so the decoration is added only the first time; later binds
                // discard the newly built one.
                if (rvReply.getItemDecorationCount() == 0) {
                    rvReply.addItemDecoration(dividerDecoration);
                }
                ReplyAdapter replyAdapter;
                int replySize = item.getReply().size();
                // Example: five replies, not expanded, shows replies 0 and 1 plus a footer reading
                // all 5; tapping it appends replies 2 to 4.
                if (replySize > 2 && !item.isExpand()) {
                    // Copied into its own list so that appending the rest later does not write
                    // into the entry's reply list.
                    final ArrayList<ProductConsultationResponse.ReplyBean> beans = new ArrayList<>(item.getReply().subList(0, 2));
                    replyAdapter = new ReplyAdapter(beans, bMySelf);
                    ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.footer_adapter_article_comment_reply_all, null);
                    replyAdapter.setFooterView(viewGroup);
                    TextView tvAll = viewGroup.findViewById(R.id.tv_all);
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvAll.getLayoutParams();
                    // Gives the footer text 12dp of vertical padding.
                    tvAll.setPadding(0, DpPxUtils.dip2px(mContext, 12), 0, DpPxUtils.dip2px(mContext, 12));
                    tvAll.setLayoutParams(params);
                    tvAll.setText(mContext.getString(R.string.forum_article_list_visual_all_reply, replySize));
                    tvAll.setOnClickListener(v -> {
                        // Setting the flag makes any later rebind take the full-list branch
                        // instead of showing the footer again.
                        item.setExpand(true);
                        replyAdapter.removeFooterView(viewGroup);
                        //追加前两条之后的剩余回复，从下标2开始
                        final ArrayList<ProductConsultationResponse.ReplyBean> rbs = new ArrayList<>(item.getReply().subList(2, item.getReply().size()));
                        int rbsSize = rbs.size();
                        replyAdapter.getData().addAll(rbs);
                        // The footer was already removed and there is no header, so adapter
                        // position 2 is where the appended replies start.
                        replyAdapter.notifyItemRangeInserted(2, rbsSize);
                    });
                } else {
                    replyAdapter = new ReplyAdapter(item.getReply(), bMySelf);
                }
                // Attaches the new adapter to the recycled RecyclerView, replacing the one from an
                // earlier bind.
                replyAdapter.bindToRecyclerView(rvReply);
                replyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    ProductConsultationResponse.ReplyBean replyBean = replyAdapter.getItem(position);
                    if (view.getId() == R.id.tv_action) {
                        if(replyBean != null && view instanceof TextView){
                            // The branch is chosen by the label text, so the delete and reply
                            // strings must differ. The outer position comes from indexOf and is -1
                            // if the entry is no longer in the list.
                            if(((TextView) view).getText().equals(mContext.getString(R.string.label_delete))){
                                if(replyItemClickListener != null){
                                    replyItemClickListener.onReplyDeleteItemListener(replyBean,getData().indexOf(item),position);
                                }
                            }else if(((TextView) view).getText().equals(mContext.getString(R.string.label_reply))){
                                if(replyItemClickListener != null){
                                    replyItemClickListener.onReplyToReplyListener(replyBean,getData().indexOf(item),position);
                                }
                            }
                        }
                    }
                });
            } else {
                helper.setGone(R.id.rv_reply, false);
                helper.setVisible(R.id.view_divider, false);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payloads, the row gets a full bind through convert.
        if (CommonUtils.listIsEmpty(payloads)) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only the first payload is read.
            Object payload = payloads.get(0);
            if (payload != null && payload instanceof Bundle) {
                // A missing replyPos gives 0, so the first reply would be removed.
                int replyPos = ((Bundle) payload).getInt("replyPos");
                String action = ((Bundle) payload).getString("action");
                //找到可以操作的recyclerView
                final RecyclerView.Adapter adapter = ((RecyclerView) holder.getView(R.id.rv_reply)).getAdapter();
                // Any other action, or a list whose adapter is not a reply adapter, leaves the row
                // unchanged.
                if ("del".equals(action)) {
                    if (adapter != null && adapter instanceof ReplyAdapter) {
                        ((ReplyAdapter) adapter).remove(replyPos);
                    }
                }
            }
        }
    }

    public void setReplyItemClickListener(ReplyItemClickListener replyItemClickListener) {
        this.replyItemClickListener = replyItemClickListener;
    }

    /**
     * pos is the entry's index in this adapter's data; replyPostion is the index within the reply
     * adapter.
     */
    public interface ReplyItemClickListener {
        void onReplyDeleteItemListener(ProductConsultationResponse.ReplyBean replyBean,int pos,int replyPostion);//删除回复的消息事件
        void onReplyToReplyListener(ProductConsultationResponse.ReplyBean replyBean,int pos,int replyPostion);//回复回复的消息事件
    }

    public static class ReplyAdapter extends BaseQuickAdapter<ProductConsultationResponse.ReplyBean, BaseViewHolder> {

        /**
         * Whether the parent entry belongs to the current user, set once when the adapter is
         * built.
         */
        private boolean bMySelf;

        ReplyAdapter(@Nullable List<ProductConsultationResponse.ReplyBean> data, boolean bSelf) {
            super(R.layout.adapter_item_product_consultation_reply, data);
            bMySelf = bSelf;
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductConsultationResponse.ReplyBean item) {
            if (item != null) {
                helper.setText(R.id.tv_nickname, item.getUser_name());
                helper.setText(R.id.tv_content, item.getContent());
                CommonAvatarView commonAvatarView = helper.getView(R.id.img_header);
                commonAvatarView.update(item.getHead(),item.getUser_name());
                helper.setText(R.id.tv_time, item.getServer_time()>0?DateUtils.getDateToStringDetail(item.getServer_time()):item.getCraete_time());
                // Visibility comes from the parent entry's flag, while the label below comes from
                // the local check on the reply's author, which shadows the field. Example: on the
                // user's own entry, a reply by someone else shows a visible reply action.
                helper.setVisible(R.id.tv_action, bMySelf);
                helper.addOnClickListener(R.id.tv_action);
                boolean bMySelf = UserDataManager.instance().getUserInfo().getId().equals(item.getUser_id());
                helper.getView(R.id.tv_action).setSelected(!bMySelf);
                helper.setText(R.id.tv_action, bMySelf ? R.string.label_delete : R.string.label_reply);
            }
        }
    }
}
