/*
 * Binds forum feed items into one shared topic row layout, choosing which views show and what the
 * two counters (supportView and commentView) mean from each item's article type. Types 1 and 3
 * show the operator line, an author block, plain text taken from HTML content and one of two image
 * slots. Type 2 hides that content block and shows a follow counter and an answer counter. Other
 * types get only the fields bound before the switch plus the delete toggle. A tabType of 4 swaps
 * the counters for types 1 and 3. Each counter gets an integer tag in convert, and the payload
 * overload of onBindViewHolder takes the same integer as a partial refresh to redraw just that
 * counter from the item's current fields.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.graphics.Paint;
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

public class ForumMineListAdapter extends BaseQuickAdapter<ForumAttentionTopicContentListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Only the value 4 is tested. It moves likes to commentView and replies to supportView for
     * types 1 and 3, and changes which view a like payload refreshes. Set it before binding, since
     * the setter does not redraw rows.
     */
    private int tabType;
    /**
     * Decides whether forumMineOperateDeleteView is visible in every branch of convert. It is
     * false by default, so the delete view starts hidden.
     */
    private boolean bShowDeleteButton = false;

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public ForumMineListAdapter(List<ForumAttentionTopicContentListBean.DataBean.ListBean> data) {
        // Every item uses the same row layout; per-type differences come only from showing and
        // hiding views in convert.
        super(R.layout.recycler_item_forum_topic_list_item, data);
    }

    /**
     * Runs on each full bind. RecyclerView reuses row views, so each branch resets the icon, text,
     * selected state and tag of both counters instead of relying on what the layout had.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ForumAttentionTopicContentListBean.DataBean.ListBean data) {
        // With setGone, true shows the view and false hides it. The publish info block and its
        // underline are hidden for every item here.
        baseViewHolder.setGone(R.id.publishInfoLayout, false)
                .setGone(R.id.publishUnderLine, false);

        // The update time, not the creation time, is converted through DateUtils into the dated
        // label. Adding an empty string turns the view count into text before it is passed on.
        baseViewHolder.setText(R.id.createTimeView, DateUtils.getYearDateWeekEngByZone(DateUtils.getCurrentTimeFormZomDate(data.getUpdateTimeZone())))
                .setText(R.id.watchPeopleView, data.getViews() + "");

        // Taps on these child views reach the adapter's child-click listener, which tells them
        // apart by view id.
        baseViewHolder.addOnClickListener(R.id.userImageView)
                .addOnClickListener(R.id.authorNameView)
                .addOnClickListener(R.id.oUserImageView)
                .addOnClickListener(R.id.articleTypeView)
        ;

        TextView supportView = baseViewHolder.getView(R.id.supportView);
        TextView commentView = baseViewHolder.getView(R.id.commentView);

        // The operator avatar is filled before the switch, so every article type shows it.
        CommonAvatarView oUserImageView = baseViewHolder.getView(R.id.oUserImageView);
        oUserImageView.update(data.getOuserImg(), data.getOname());
        // Types 1 and 3 share the full content branch, type 2 uses follows and answers, and any
        // other value falls to default.
        switch (data.getArticleType()) {
            case 1:
            case 3:
                // Line width for the estimate below: the width from DpPxUtils less two 12 dp
                // margins, in px.
                int maxTextWidth = DpPxUtils.getWidth(mContext) - 2 * DpPxUtils.dip2px(mContext, 12);
                // Iframes are converted by WordUtils first, then all text is extracted. The same
                // plain string feeds both the content view and the width measurement.
                String  articleForumContent = WordUtils.extractAllWordFromHtml(WordUtils.transformIframeToHttp(data.getContent()));
                // 关注列表 - 用户操作行为 和 帖子标题
                baseViewHolder.setText(R.id.articleTypeView, data.getOname())
                        .setTextColor(R.id.articleTypeView, ContextCompat.getColor(mContext, R.color.text_label_black));
                // The operation type is mapped through LocalDataUtils to the action text shown
                // after the operator's name.
                baseViewHolder.setText(R.id.articleTypeNameView, LocalDataUtils.getForumOperateDescription(data.getOtype()))
                        .setTextColor(R.id.articleTypeNameView, ContextCompat.getColor(mContext, R.color.text_label_gray));

                // The content block is shown for types 1 and 3 and hidden for type 2.
                baseViewHolder.setGone(R.id.articleContentLayout, true);
                // Both branches show the title view. Type 3 takes its text from the question title
                // and type 1 from the article title.
                if (data.getArticleType() == 3) {
                    baseViewHolder.setGone(R.id.articleTitleView, true);
                    baseViewHolder.setText(R.id.articleTitleView, data.getQuestionTitle());
                } else {
                    baseViewHolder.setGone(R.id.articleTitleView, true);
                    baseViewHolder.setText(R.id.articleTitleView, data.getTitle());
                }
                CommonAvatarView userImageView = baseViewHolder.getView(R.id.userImageView);
                userImageView.update(data.getImg(), data.getName());

                baseViewHolder.setText(R.id.authorNameView, data.getName())
                        .setText(R.id.authorRemarkView, data.getQianming())
                        .setText(R.id.articleContentView, articleForumContent);

                // In tab 4, commentView becomes the like counter tagged 393. supportView shows the
                // reply count and is never selected.
                if (tabType == 4) {
                    commentView.setCompoundDrawablesWithIntrinsicBounds(
                            mContext.getResources().getDrawable(R.drawable.selector_icon_forum_good),
                            null, null, null
                    );
                    commentView.setText(CommonUtils.formatNumToThousand(data.getZan()));
                    // An isZan of 1 marks the item as liked; any other value leaves the counter
                    // unselected.
                    commentView.setSelected(data.getIsZan() == 1);
                    commentView.setTag(393);

                    supportView.setCompoundDrawablesWithIntrinsicBounds(
                            mContext.getResources().getDrawable(R.mipmap.ic_forum_comment_count),
                            null, null, null
                    );
                    supportView.setText(CommonUtils.formatNumToThousand(data.getReplies()));
                    supportView.setSelected(false);
                } else {
                    // Outside tab 4, type 1 uses supportView for collections (tag 263) and type 3
                    // uses it for likes (tag 393). commentView shows replies in both cases.
                    if (data.getArticleType() == 1) {
                        supportView.setCompoundDrawablesWithIntrinsicBounds(
                                mContext.getResources().getDrawable(R.drawable.selector_icon_forum_star),
                                null, null, null
                        );
                        supportView.setText(CommonUtils.formatNumToThousand(data.getCollections()));
                        supportView.setSelected(data.getIsCollection() == 1);
                        supportView.setTag(263);
                    } else {
                        supportView.setCompoundDrawablesWithIntrinsicBounds(
                                mContext.getResources().getDrawable(R.drawable.selector_icon_forum_good),
                                null, null, null
                        );
                        supportView.setText(CommonUtils.formatNumToThousand(data.getZan()));
                        supportView.setSelected(data.getIsZan() == 1);
                        supportView.setTag(393);

                    }
                    commentView.setCompoundDrawablesWithIntrinsicBounds(
                            mContext.getResources().getDrawable(R.mipmap.ic_forum_comment_count),
                            null, null, null
                    );
                    commentView.setText(CommonUtils.formatNumToThousand(data.getReplies()));
                    commentView.setSelected(false);
                    // supportView is made clickable only in this branch, and the tag set above
                    // stays on the clicked view.
                    baseViewHolder.addOnClickListener(R.id.supportView);
                }

                // Without a main image, both image slots end up hidden whichever branch below
                // runs.
                boolean showContentImage = !CommonUtils.strIsEmpty(data.getMainImg());
                Paint paint = ((TextView) baseViewHolder.getView(R.id.articleContentView)).getPaint();
                float textWidth = paint.measureText(articleForumContent);
                // Rough line count: total text width divided by the line width, truncated. With a
                // 1000 px line, text measuring 2500 px gives 2 and uses
                // articleContentImageView_big; 3200 px gives 3 and uses articleContentImageView.
                // Line breaks in the text are not counted, because measureText only sums widths.
                int lineCount = (int) (textWidth / maxTextWidth);
                if (lineCount < 3) {
                    baseViewHolder.setGone(R.id.articleContentImageView_big, showContentImage)
                            .setGone(R.id.articleContentImageView, false);
                    if (showContentImage)
                        ImageLoader.loadOssRoundImage2(mContext, data.getMainImg(), (ImageView) baseViewHolder.getView(R.id.articleContentImageView_big));
                } else {
                    baseViewHolder.setGone(R.id.articleContentImageView_big, false)
                            .setGone(R.id.articleContentImageView, showContentImage);
                    if (showContentImage)
                        ImageLoader.loadOssRoundImage2(mContext, data.getMainImg(), (ImageView) baseViewHolder.getView(R.id.articleContentImageView));
                }
                // Delete visibility follows bShowDeleteButton. Its click is registered every time,
                // but a hidden view receives no taps.
                baseViewHolder.setGone(R.id.forumMineOperateDeleteView, bShowDeleteButton);
                baseViewHolder.addOnClickListener(R.id.forumMineOperateDeleteView);
                break;
            case 2:
                // Type 2 hides the content block, so the author, text and images are not shown.
                baseViewHolder.setGone(R.id.articleTitleView, true);
                baseViewHolder.setText(R.id.articleTitleView, data.getTitle());
                baseViewHolder.setText(R.id.articleTypeView, data.getOname())
                        .setTextColor(R.id.articleTypeView, ContextCompat.getColor(mContext, R.color.text_label_black));
                baseViewHolder.setText(R.id.articleTypeNameView, LocalDataUtils.getForumOperateDescription(data.getOtype()))
                        .setTextColor(R.id.articleTypeNameView, ContextCompat.getColor(mContext, R.color.text_label_gray));
                baseViewHolder.setGone(R.id.articleContentLayout, false);

                // commentView becomes the follow counter tagged 687, selected when isFollow is 1.
                // supportView shows the answer count.
                commentView.setCompoundDrawablesWithIntrinsicBounds(
                        mContext.getResources().getDrawable(R.drawable.selector_icon_forum_focus),
                        null, null, null
                );
                commentView.setText(CommonUtils.formatNumToThousand(data.getFollows()));
                commentView.setSelected(data.getIsFollow() == 1);
                commentView.setTag(687);


                supportView.setCompoundDrawablesWithIntrinsicBounds(
                        mContext.getResources().getDrawable(R.mipmap.icon_forum_answer),
                        null, null, null
                );
                supportView.setText(CommonUtils.formatNumToThousand(data.getAnswers()));
                supportView.setSelected(false);
                // Here commentView, not supportView, is the clickable counter.
                baseViewHolder.addOnClickListener(R.id.commentView);
                baseViewHolder.setGone(R.id.forumMineOperateDeleteView, bShowDeleteButton);
                baseViewHolder.addOnClickListener(R.id.forumMineOperateDeleteView);

                break;


            // Other article types get no content or counter setup here; only the delete view is
            // bound.
            default:
                baseViewHolder.setGone(R.id.forumMineOperateDeleteView, bShowDeleteButton);
                baseViewHolder.addOnClickListener(R.id.forumMineOperateDeleteView);
        }


    }

    /**
     * Partial refresh entry point. A call such as notifyItemChanged(position, 393) arrives with a
     * non-empty payload list. An empty list comes from a plain notify and falls back to the full
     * bind through convert.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read. A payload that is not an Integer leaves the row
            // unchanged.
            Object payload = payloads.get(0);
            if (payload instanceof Integer) {
                int tag = (int) payload;
                ForumAttentionTopicContentListBean.DataBean.ListBean listBean = getItem(position);
                // A null item falls back to the full bind.
                if (listBean == null) {
                    onBindViewHolder(holder, position);
                    return;
                }
                TextView supportView = holder.getView(R.id.supportView);
                TextView commentView = holder.getView(R.id.commentView);
                // Refresh tags: 393 like, 263 collection, 687 topic follow
                switch (tag) {
                    // Each case redraws the counter that convert tagged with the same number for
                    // this type and tab. In tab 4, likes sit on commentView for types 1 and 3. In
                    // other tabs, only type 3 shows likes, on supportView, because type 1 uses it
                    // for collections.
                    case 393:
                        if (tabType == 4) {
                            if (listBean.getArticleType() == 3 || listBean.getArticleType() == 1) {
                                commentView.setText(CommonUtils.formatNumToThousand(listBean.getZan()));
                                commentView.setSelected(listBean.getIsZan() == 1);
                            }
                        } else {
                            if (listBean.getArticleType() == 3) {
                                supportView.setText(CommonUtils.formatNumToThousand(listBean.getZan()));
                                supportView.setSelected(listBean.getIsZan() == 1);
                            }
                        }
                        break;
                    // Collections are shown only by type 1, on supportView.
                    case 263:
                        if (listBean.getArticleType() == 1) {
                            supportView.setText(CommonUtils.formatNumToThousand(listBean.getCollections()));
                            supportView.setSelected(listBean.getIsCollection() == 1);
                        }
                        break;
                    // Follows are shown only by type 2, on commentView.
                    case 687:
                        if (listBean.getArticleType() == 2) {
                            commentView.setText(CommonUtils.formatNumToThousand(listBean.getFollows()));
                            commentView.setSelected(listBean.getIsFollow() == 1);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Changing this flag does not redraw bound rows; the adapter must be notified for visible rows
     * to pick it up.
     */
    public void setbShowDeleteButton(boolean bShowDeleteButton) {
        this.bShowDeleteButton = bShowDeleteButton;
    }
}
