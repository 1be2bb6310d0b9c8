/*
 * Binds forum feed entries of three kinds, chosen by getArticleType: 2 shows a title with a follow
 * button and answer count, 1 an article with author, text and a collection star, and 3 a comment
 * under a question with a like button. supportView and commentView change meaning by kind, and
 * each gets a numeric tag naming its action so a child-click handler can tell which was tapped.
 * For articles and comments, the measured text length decides whether the main image is drawn
 * large below the text or small beside it. The payload override redraws just one like, collection
 * or follow count when given that tag code.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.accountmoudle.ui.view.CommonAvatarView;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumAttentionTopicContentListBean;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.LocalDataUtils;

import java.util.List;

import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.WordUtils;

public class ForumListAdapter extends BaseQuickAdapter<ForumAttentionTopicContentListBean.DataBean.ListBean, BaseViewHolder> {


    public ForumListAdapter(List<ForumAttentionTopicContentListBean.DataBean.ListBean> data) {
        super(R.layout.recycler_item_forum_topic_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumAttentionTopicContentListBean.DataBean.ListBean item) {
        // The time is the entry's zoned update time, converted and printed as year, date and
        // weekday; the view count becomes a string by concatenation, and the delete control is
        // hidden for every entry.
        helper.setText(R.id.createTimeView, DateUtils.getYearDateWeekEngByZone(DateUtils.getCurrentTimeFormZomDate(item.getUpdateTimeZone()))).setText(R.id.watchPeopleView, "" + item.getViews()).setGone(R.id.forumMineOperateDeleteView, false);
        // Registering these ids lets the adapter's item-child click listener receive taps on the
        // avatars, the author name and the type label.
        helper.addOnClickListener(R.id.userImageView).addOnClickListener(R.id.authorNameView).addOnClickListener(R.id.oUserImageView).addOnClickListener(R.id.articleTypeView);
        // Available text width is the screen width less 12dp on each side; at density 3 on a
        // 1080px screen that is 1080 - 36 * 2 = 1008px.
        int contentWidth = DpPxUtils.getWidth(mContext) - DpPxUtils.dip2px(mContext, 12) * 2;
        // Iframes become links and the HTML is reduced to its words; this plain text is both
        // displayed and measured below.
        String content = WordUtils.extractAllWordFromHtml(WordUtils.transformIframeToHttp(item.getContent()));
        TextView supportView = helper.getView(R.id.supportView);
        TextView commentView = helper.getView(R.id.commentView);
        ((CommonAvatarView) helper.getView(R.id.oUserImageView)).update(item.getOuserImg(), item.getOname());

        // view tags: 263 = collection, 393 = like, 687 = follow, 86 = comment count
        switch (item.getArticleType()) {
            case 2://消息类型 type = 2
                helper.setGone(R.id.articleTitleView, true);
                helper.setText(R.id.articleTitleView, item.getTitle());
                helper.setText(R.id.articleTypeView, item.getOname()).setTextColor(R.id.articleTypeView, ContextCompat.getColor(mContext, R.color.text_label_black));
                helper.setText(R.id.articleTypeNameView, LocalDataUtils.getForumOperateDescription(item.getOtype())).setTextColor(R.id.articleTypeNameView, ContextCompat.getColor(mContext, R.color.text_label_gray));
                helper.setGone(R.id.articleContentLayout, false);
                // For this kind commentView becomes the follow button, selected when getIsFollow
                // is 1, and supportView only shows the answer count.
                commentView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.selector_icon_forum_focus), null, null, null);
                commentView.setText(CommonUtils.formatNumToThousand(item.getFollows()));
                commentView.setSelected(item.getIsFollow() == 1);
                commentView.setTag(687);
                supportView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_forum_answer), null, null, null);

                supportView.setText(CommonUtils.formatNumToThousand(item.getAnswers()));
                supportView.setSelected(false);
                // An earlier article or comment bind of this recycled row can leave a tag, a
                // listener and a clickable state on supportView; all three are cleared so that it
                // does nothing here.
                supportView.setTag(null);
                supportView.setOnClickListener(null);
                supportView.setClickable(false);
                helper.addOnClickListener(R.id.commentView);
                break;
            case 1://文章类型type = 1

                helper.setGone(R.id.articleTitleView, true);
                helper.setText(R.id.articleTitleView, item.getTitle());
                helper.setText(R.id.articleTypeView, item.getOname()).setTextColor(R.id.articleTypeView, ContextCompat.getColor(mContext, R.color.text_label_black));
                helper.setText(R.id.articleTypeNameView, LocalDataUtils.getForumOperateDescription(item.getOtype())).setTextColor(R.id.articleTypeNameView, ContextCompat.getColor(mContext, R.color.text_label_gray));
                // Articles show the author block and the extracted content text.
                helper.setGone(R.id.articleContentLayout, true);

                ((CommonAvatarView) helper.getView(R.id.userImageView)).update(item.getImg(), item.getName());
                helper.setText(R.id.authorNameView, item.getName()).setText(R.id.authorRemarkView, item.getQianming());
                helper.setText(R.id.articleContentView, content);

                supportView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.selector_icon_forum_star), null, null, null);
                supportView.setText(CommonUtils.formatNumToThousand(item.getCollections()));
                supportView.setSelected(item.getIsCollection() == 1);
                // supportView is the collection star here, and its tag tells the click handler and
                // the payload refresh which count it holds.
                supportView.setTag(263);

                commentView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_forum_comment_count), null, null, null);
                commentView.setText(CommonUtils.formatNumToThousand(item.getReplies()));
                commentView.setTag(86);
                // The comment count is never shown as selected; only the star, like and follow
                // views use the selected state.
                commentView.setSelected(false);
                helper.addOnClickListener(R.id.supportView).addOnClickListener(R.id.commentView);

                break;
            case 3://评论类型 type = 3
                helper.setGone(R.id.articleTitleView, true);
                // A comment is titled by the question it belongs to rather than by a title of its
                // own.
                helper.setText(R.id.articleTitleView, item.getQuestionTitle());
                ((CommonAvatarView) helper.getView(R.id.userImageView)).update(item.getImg(), item.getName());
                helper.setText(R.id.articleTypeView, item.getOname()).setTextColor(R.id.articleTypeView, ContextCompat.getColor(mContext, R.color.text_label_black));
                helper.setText(R.id.articleTypeNameView, LocalDataUtils.getForumOperateDescription(item.getOtype())).setTextColor(R.id.articleTypeNameView, ContextCompat.getColor(mContext, R.color.text_label_gray));
                helper.setGone(R.id.articleContentLayout, true);
                helper.setText(R.id.authorNameView, item.getName()).setText(R.id.authorRemarkView, item.getQianming()).setText(R.id.articleContentView, content);

                supportView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.selector_icon_forum_good), null, null, null);
                supportView.setText(CommonUtils.formatNumToThousand(item.getZan()));
                supportView.setSelected(item.getIsZan() == 1);
                // supportView is the like button here, selected when getIsZan is 1.
                supportView.setTag(393);

                commentView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_forum_comment_count), null, null, null);
                commentView.setText(CommonUtils.formatNumToThousand(item.getReplies()));
                commentView.setTag(86);
                commentView.setSelected(false);
                helper.addOnClickListener(R.id.supportView).addOnClickListener(R.id.commentView);
                break;
        }

        // Any other article type matches no case above, so its row keeps the title, counts and
        // tags of its last bind; only articles and comments get the image layout below.
        if (item.getArticleType() == 1 || item.getArticleType() == 3) {
            boolean isDisplay = true;
            // With no main image, both image views end up hidden.
            if (CommonUtils.strIsEmpty(item.getMainImg())) {
                isDisplay = false;
            }
            // The text's single-line pixel width divided by the available width, truncated, gives
            // a rough line count; with 1008px available, 2500px of text gives 2 and 3100px gives
            // 3.
            int length = (int) (((TextView) helper.getView(R.id.articleContentView)).getPaint().measureText(content) / contentWidth);
            // Under three lines the image is drawn large beneath the text; from three lines on it
            // is drawn small and the large view is hidden.
            if (length < 3) {
                helper.setGone(R.id.articleContentImageView_big, isDisplay).setGone(R.id.articleContentImageView, false);
                if (isDisplay) {
                    ImageLoader.loadOssRoundImage(mContext, item.getMainImg(), (ImageView) helper.getView(R.id.articleContentImageView_big), R.mipmap.bg_imge_loading_default_forum);
                }
            } else {
                helper.setGone(R.id.articleContentImageView_big, false).setGone(R.id.articleContentImageView, isDisplay);
                if (isDisplay) {
                    ImageLoader.loadOssRoundImage(mContext, item.getMainImg(), (ImageView) helper.getView(R.id.articleContentImageView), R.mipmap.bg_imge_loading_default_forum_2);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload this is a full refresh through the normal bind, which ends in convert.
        if (payloads.isEmpty()) {//刷新
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read; it is expected to be one of the Integer action codes
            // used as view tags, and any other object changes nothing.
            Object object = payloads.get(0);
            if (object instanceof Integer) {
                int type = (Integer) object;
                ForumAttentionTopicContentListBean.DataBean.ListBean item = getItem(position);
                // If getItem finds no entry at this position, the row falls back to a full bind.
                if (item == null) {
                    onBindViewHolder(holder, position);
                    return;
                }
                TextView supportView = holder.getView(R.id.supportView);
                TextView commentView = holder.getView(R.id.commentView);
                // Codes without a case, such as the comment-count code 86, leave the row
                // unchanged.
                switch (type) {
                    case 393://like
                        // Each code updates only a count and its selected state, and only when the
                        // entry's kind matches the view that code belongs to, so images and text
                        // are not reloaded; e.g. code 393 on an article changes nothing.
                        if (item.getArticleType() == 3) {
                            supportView.setText(CommonUtils.formatNumToThousand(item.getZan()));
                            supportView.setSelected(item.getIsZan() == 1);
                        }
                        break;

                    case 263://collection
                        if (item.getArticleType() == 1) {
                            supportView.setText(CommonUtils.formatNumToThousand(item.getCollections()));
                            supportView.setSelected(item.getIsCollection() == 1);
                        }
                        break;

                    case 687://follow
                        if (item.getArticleType() == 2) {
                            commentView.setText(CommonUtils.formatNumToThousand(item.getFollows()));
                            commentView.setSelected(item.getIsFollow() == 1);
                        }
                        break;
                }

            }
        }

    }
}
