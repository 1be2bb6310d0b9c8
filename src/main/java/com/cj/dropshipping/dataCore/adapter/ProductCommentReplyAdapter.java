/*
 * Shows product comments, each with avatar, rating, time, text that collapses to three lines, and
 * a nested reply list driven by ReplyAdapter. When a comment has more than two replies, a footer
 * switches between the first two and all of them. The choice is stored in the comment's expand
 * flag, so it survives rebinding. Reply and delete taps in the nested list reach
 * ReplyItemClickListener with the comment's index and the reply's position. A partial update with
 * a "del" Bundle payload removes one reply without a full rebind.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.accountmoudle.ui.view.CommonAvatarView;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductConsultationResponse;
import com.cj.dropshipping.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.WordUtils;

public class ProductCommentReplyAdapter extends BaseQuickAdapter<ProductConsultationResponse.ListBean, BaseViewHolder> {

    public ProductCommentReplyAdapter(@Nullable List<ProductConsultationResponse.ListBean> data) {
        super(R.layout.adapter_item_product_comment_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductConsultationResponse.ListBean item) {
        if (item != null) {
            helper.setText(R.id.tv_nickname, item.getUser_name());
            TextView tv_content = (TextView) helper.getView(R.id.tv_content);
            TextView tv_content_more = (TextView) helper.getView(R.id.tv_content_more);
            // The HTML content is reduced to its words before measuring, so the line count
            // reflects visible text rather than markup.
            String extractAllWordFromHtml = WordUtils.extractAllWordFromHtml(item.getContent());
            updateQueDescription(extractAllWordFromHtml, tv_content, tv_content_more);
            ((CommonAvatarView) helper.getView(R.id.img_header)).update(item.getHead(), item.getUser_name());
            ((RatingBar) helper.getView(R.id.userRatingBarView)).setRating(item.getScore());
            // A positive server_time is formatted by DateUtils; zero or a negative value falls
            // back to the craete_time string stored on the bean.
            helper.setText(R.id.tv_time, item.getServer_time() > 0 ? DateUtils.getDateToStringDetail(item.getServer_time()) : item.getCraete_time());
            // A tap on the delete view reaches this adapter's item-child listener. The view shows
            // only when getIsDeleted returns "1"; any other value, null included, makes it
            // INVISIBLE.
            helper.addOnClickListener(R.id.deleteView);
            boolean isDeleted = TextUtils.equals("1", item.getIsDeleted());
            helper.setVisible(R.id.deleteView, isDeleted);

            if (!CommonUtils.listIsEmpty(item.getReply())) {
                helper.setGone(R.id.rv_reply, true);
                RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_reply);
                // A fresh layout manager and ReplyAdapter are made on every bind, so the nested
                // list never keeps an adapter left over from a recycled row.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                ReplyAdapter adapter;
                int replyTotal = item.getReply().size();
                // Example: a collapsed comment with 5 replies shows replies 1 and 2, and its
                // footer shows the view-all label formatted with 5. Two or fewer replies get no
                // footer.
                if (replyTotal > 2) {
                    if (item.isExpand()) {
                        // When expanded, the adapter gets the comment's own reply list, so
                        // removing a reply from the adapter also removes it from the bean.
                        adapter = new ReplyAdapter(item.getReply(), true);
                    } else {
                        List<ProductConsultationResponse.ReplyBean> subList = item.getReply().subList(0, 2);
                        // The subList view is copied so that later changes to the adapter's list,
                        // such as a removal, do not write through to the comment's reply list.
                        List<ProductConsultationResponse.ReplyBean> newList = new ArrayList<>(subList);
                        adapter = new ReplyAdapter(newList, true);
                    }

                    //show all
                    View footView = LayoutInflater.from(mContext).inflate(R.layout.footer_adapter_product_comment_list, null);
                    adapter.setFooterView(footView);
                    TextView tv_all = footView.findViewById(R.id.tv_all);
                    ImageView icon = footView.findViewById(R.id.icon);
                    icon.setImageResource(item.isExpand() ? R.mipmap.ic_product_comment_hide : R.mipmap.ic_product_comment_open);
                    tv_all.setText(item.isExpand() ? mContext.getString(R.string.label_collapse) : mContext.getString(R.string.label_view_all_reply, replyTotal));

                    ReplyAdapter finalAdapter = adapter;
                    footView.setOnClickListener(view -> {
                        // The flag is flipped on the bean, not in the adapter, so the expanded
                        // state is kept when the row is recycled and bound again.
                        item.setExpand(!item.isExpand());

                        icon.setImageResource(item.isExpand() ? R.mipmap.ic_product_comment_hide : R.mipmap.ic_product_comment_open);
                        tv_all.setText(item.isExpand() ? mContext.getString(R.string.label_collapse) : mContext.getString(R.string.label_view_all_reply, replyTotal));
                        // Collapsing builds a fresh copy of the first two replies, so the adapter
                        // again holds its own list rather than the bean's.
                        List<ProductConsultationResponse.ReplyBean> subListData = item.getReply().subList(0, Math.min(2, item.getReply().size()));
                        List<ProductConsultationResponse.ReplyBean> newListData = new ArrayList<>(subListData);
                        if (item.isExpand()) {
                            finalAdapter.setNewData(item.getReply());
                        } else {
                            finalAdapter.setNewData(newListData);
                        }
                    });
                } else {
                    // Without a footer, bShowLastLine is false, which hides the divider under the
                    // last reply.
                    adapter = new ReplyAdapter(item.getReply(), false);
                }
                adapter.bindToRecyclerView(recyclerView);
                ReplyAdapter replyAdapter = adapter;
                // The comment's index is looked up with indexOf at tap time, so it matches the
                // list as it is then. A comment no longer in the data yields -1.
                adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                    ProductConsultationResponse.ReplyBean replyBean = replyAdapter.getItem(position);
                    if (view.getId() == R.id.replyView && replyBean != null) {
                        if (replyItemClickListener != null) {
                            replyItemClickListener.onReplyToReplyListener(replyBean, getData().indexOf(item), position);
                        }
                    } else if (view.getId() == R.id.deleteView && replyBean != null) {
                        if (replyItemClickListener != null) {
                            replyItemClickListener.onReplyDeleteItemListener(replyBean, getData().indexOf(item), position);
                        }
                    }
                });
            } else {
                helper.setGone(R.id.rv_reply, false);
            }
        }
    }

    /**
     * The measuring waits for post so the TextView has its laid-out width, and it wraps the text
     * to that width minus the horizontal padding. Example: text that wraps to 5 lines is cut to 3
     * and the more button appears; tapping the button lifts the limit and hides itself.
     */
    private void updateQueDescription(String text, TextView tvShowMore, TextView tvShowMoreButton) {
        tvShowMore.post(() -> {

            StaticLayout myStaticLayout = new StaticLayout(text, tvShowMore.getPaint(), tvShowMore.getWidth() - tvShowMore.getPaddingLeft() - tvShowMore.getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
            // collapse to 3 lines with a "more" button when the text is longer
            if (myStaticLayout.getLineCount() > 3) {
                tvShowMore.setMaxLines(3);
                tvShowMore.setText(text);
                tvShowMoreButton.setVisibility(View.VISIBLE);
                tvShowMoreButton.setOnClickListener(view -> {
                    tvShowMore.setText(text);
                    tvShowMore.setMaxLines(Integer.MAX_VALUE);
                    tvShowMoreButton.setVisibility(View.GONE);
                });
            } else {
                tvShowMore.setText(text);
                tvShowMore.setMaxLines(Integer.MAX_VALUE);
                tvShowMoreButton.setVisibility(View.GONE);
            }


        });
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payloads, the full convert bind runs. Otherwise only the first payload is read
        // and convert is skipped.
        if (CommonUtils.listIsEmpty(payloads)) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            Object obj = payloads.get(0);
            if (obj != null && obj instanceof Bundle) {
                Bundle bundle = (Bundle) obj;
                // A missing "replyPos" key reads as 0, so a "del" Bundle without it removes the
                // first reply.
                int replyPos = bundle.getInt("replyPos");
                String action = bundle.getString("action");
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_reply);
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // Any other action, or a payload that is not a Bundle, leaves the row unchanged.
                if (action != null && action.equals("del")) {
                    if (adapter instanceof ReplyAdapter) {
                        ((ReplyAdapter) adapter).remove(replyPos);
                    }
                }
            }
        }
    }

    public static class ReplyAdapter extends BaseQuickAdapter<ProductConsultationResponse.ReplyBean, BaseViewHolder> {

        /**
         * True keeps the divider on every reply row and is used when a footer follows; false hides
         * the divider under the last reply.
         */
        private boolean bShowLastLine;

        ReplyAdapter(@Nullable List<ProductConsultationResponse.ReplyBean> data, boolean bShowLastLine) {
            super(R.layout.adapter_item_product_comment_reply, data);
            this.bShowLastLine = bShowLastLine;
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductConsultationResponse.ReplyBean item) {
            if (item != null) {
                helper.setText(R.id.tv_nickname, item.getUser_name());
                TextView tv_content_more = (TextView) helper.getView(R.id.tv_content_more);
                TextView tv_content = (TextView) helper.getView(R.id.tv_content);
                String extractAllWordFromHtml = WordUtils.extractAllWordFromHtml(item.getContent());
                updateQueDescription(extractAllWordFromHtml, tv_content, tv_content_more);
                ((CommonAvatarView) helper.getView(R.id.img_header)).update(item.getHead(), item.getUser_name());
                helper.setText(R.id.tv_time, item.getServer_time() > 0 ? DateUtils.getDateToStringDetail(item.getServer_time()) : item.getCraete_time());
                // Both buttons are registered as child clicks, and the outer adapter routes them
                // to ReplyItemClickListener by view id.
                helper.addOnClickListener(R.id.deleteView);
                helper.addOnClickListener(R.id.replyView);
                // The reply button takes precedence: when getIsReplay is "1", the delete view
                // stays hidden even if getIsDeleted is also "1".
                boolean isReplay = TextUtils.equals("1", item.getIsReplay());
                if (isReplay) {
                    helper.setVisible(R.id.replyView, true);
                    helper.setVisible(R.id.deleteView, false);
                } else {
                    helper.setVisible(R.id.replyView, false);
                    boolean isDeleted = TextUtils.equals("1", item.getIsDeleted());
                    if (isDeleted) {
                        helper.setVisible(R.id.deleteView, true);
                    } else {
                        helper.setVisible(R.id.deleteView, false);
                    }
                }
                if (bShowLastLine) {
                    helper.setVisible(R.id.view_divider, true);
                } else {
                    // Example: with 2 replies, row 0 shows the divider and row 1 hides it.
                    helper.setVisible(R.id.view_divider, helper.getAdapterPosition() != getData().size() - 1);
                }
            }
        }

        /**
         * This copy exists because the static nested class has no outer instance through which to
         * call the outer adapter's method.
         */
        private void updateQueDescription(String text, TextView tvShowMore, TextView tvShowMoreButton) {
            tvShowMore.post(() -> {
                StaticLayout myStaticLayout = new StaticLayout(text, tvShowMore.getPaint(), tvShowMore.getWidth() - tvShowMore.getPaddingLeft() - tvShowMore.getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
                // collapse to 3 lines with a "more" button when the text is longer
                if (myStaticLayout.getLineCount() > 3) {
                    tvShowMore.setMaxLines(3);
                    tvShowMore.setText(text);
                    tvShowMoreButton.setVisibility(View.VISIBLE);
                    tvShowMoreButton.setOnClickListener(view -> {
                        tvShowMore.setText(text);
                        tvShowMore.setMaxLines(Integer.MAX_VALUE);
                        tvShowMoreButton.setVisibility(View.GONE);
                    });
                } else {
                    tvShowMore.setText(text);
                    tvShowMore.setMaxLines(Integer.MAX_VALUE);
                    tvShowMoreButton.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * The listener is optional: each call site checks it for null, so reply and delete taps are
     * simply dropped when none is set.
     */
    private ReplyItemClickListener replyItemClickListener;

    public void setReplyItemClickListener(ReplyItemClickListener replyItemClickListener) {
        this.replyItemClickListener = replyItemClickListener;
    }

    /**
     * parentPos is the comment's index in this adapter's data, and childPos is the reply's
     * position in its nested adapter.
     */
    public interface ReplyItemClickListener {
        void onReplyToReplyListener(ProductConsultationResponse.ReplyBean replyBean, int parentPos, int childPos);

        void onReplyDeleteItemListener(ProductConsultationResponse.ReplyBean replyBean, int parentPos, int childPos);

    }
}
