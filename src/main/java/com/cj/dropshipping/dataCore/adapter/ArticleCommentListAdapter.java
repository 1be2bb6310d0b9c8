package com.cj.dropshipping.dataCore.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.ui.view.CommonAvatarView;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ArticleCommentBean;
import com.cj.dropshipping.general.activity.forum.mine.ForumMineActivity;
import com.cj.dropshipping.general.activity.web.WebViewActivity;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.view.DividerDecoration;
import com.cj.dropshipping.view.NoNestedRecyclerView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import moudle.cj.common.function.ClickableMovementMethod;
import moudle.cj.common.ui.widget.ClickableSpanTextView;
import moudle.cj.common.utils.DateUtils;

/**
 * Renders forum article comments, each with a nested reply list built by ReplyAdapter, and makes
 * URLs and @-mentions in the text clickable. Translate, delete and avatar taps on a comment go out
 * as child clicks. Reply taps go to a ReplyItemClickListener held by this adapter. Replies beyond
 * the first two stay collapsed behind an all-replies footer until it is tapped, and the expanded
 * flag is kept on the comment bean so it survives rebinding. Translation toggles are redrawn
 * through partial binds keyed by the 533 payload, without rebuilding rows.
 */
public class ArticleCommentListAdapter extends BaseQuickAdapter<ArticleCommentBean, BaseViewHolder> {

    /**
     * Used to open the profile screen from a reply avatar. The URL spans cast mContext instead.
     */
    private Activity mActivity;
    /**
     * Reply item and child clicks read this field at click time. Each ReplyAdapter copies it at
     * construction for the @-mention span, so set it before any rows are bound.
     */
    private ReplyItemClickListener replyItemClickListener;

    public ArticleCommentListAdapter(@Nullable List<ArticleCommentBean> data, Activity ctx) {
        super(R.layout.adapter_item_article_comment_list, data);
        this.mActivity = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleCommentBean item) {
        if (item != null){
            // The translate label names the next action: "view original" while the translation is
            // shown, and "view translation" otherwise.
            helper.setText(R.id.tv_nickname,item.getName())
                    .setText(R.id.tv_translate,item.isbTranslate() ?
                            R.string.label_view_original : R.string.label_view_translation);

            ((CommonAvatarView)helper.getView(R.id.img_header)).update(item.getImg(), item.getName());

            helper.setText(R.id.tv_time, DateUtils.getDateToStringMDHm(DateUtils.getCurrentTimeFormZomDate(item.getCreateTimeZone())));

            // These taps reach the host through the adapter's OnItemChildClickListener, not
            // through handlers in this class.
            helper.addOnClickListener(R.id.tv_translate)
                    .addOnClickListener(R.id.iv_delete)
                    .addOnClickListener(R.id.img_header);

            // Delete is visible only when the comment's user id, as text, equals the signed-in
            // user's forum id.
            helper.setGone(R.id.iv_delete,String.valueOf(item.getUserId()).equals(UserDataManager.instance().getUserInfo().getForumId()));

            setCommentContent(helper,item);

            // Rows with replies show the nested list and its divider. The else branch hides both,
            // so a recycled row never keeps a previous comment's replies.
            if (!CommonUtils.listIsEmpty(item.getLtcmList())){

                helper.setGone(R.id.rv_reply,true);
                helper.setVisible(R.id.view_divider,true);

                NoNestedRecyclerView rv_reply = helper.getView(R.id.rv_reply);
                // A new layout manager and a new adapter are set on every bind, so the nested list
                // always matches the current comment.
                rv_reply.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));

                DividerDecoration decoration = DividerDecoration.newVerticalDividerWithMargin(mContext,0,R.drawable.list_divider_white_1);
                decoration.setDrawLast(false);
                // The decoration is added only once per RecyclerView. Without this check, each
                // rebind of a recycled view would stack another divider.
                if (rv_reply.getItemDecorationCount() == 0){
                    rv_reply.addItemDecoration(decoration);
                }

                int count = item.getLtcmList().size();

                ReplyAdapter replyAdapter;
                // Collapsed preview applies when there are more than two replies and the comment
                // is not yet expanded: only the first two rows show, plus a footer with the total.
                // For example, 5 replies give 2 rows and a footer with the count 5. With exactly 2
                // replies, or once expanded, the full list is used.
                if (count > 2 && !item.isExpand()){

                    // The subList is copied into a new list, so the later addAll grows this
                    // adapter's data without writing through into the bean's reply list.
                    List<ArticleCommentBean.ReplyBean> previewReplies = new ArrayList<>(item.getLtcmList().subList(0, 2));
                    replyAdapter = new ReplyAdapter(previewReplies,replyItemClickListener);

                    ViewGroup footer = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.footer_adapter_article_comment_reply_all, null);
                    replyAdapter.setFooterView(footer);

                    TextView tv_all = footer.findViewById(R.id.tv_all);
                    tv_all.setText(mContext.getString(R.string.forum_article_list_visual_all_reply,count));


                    ReplyAdapter finalReplyAdapter = replyAdapter;
                    // The bean's expand flag is set first so later rebinds take the full-list
                    // branch. The footer is then removed and replies from the third onward are
                    // appended in place.
                    tv_all.setOnClickListener(__ -> {
                        item.setExpand(true);

                        finalReplyAdapter.removeFooterView(footer);

                        List<ArticleCommentBean.ReplyBean> remainingReplies =  new ArrayList<>(item.getLtcmList().subList(2, item.getLtcmList().size()));
                        int newAddItemCount = remainingReplies.size();
                        finalReplyAdapter.getData().addAll(remainingReplies);

                        // Rows are inserted at position 2, right after the two preview rows. For
                        // example, with 5 replies this announces 3 new rows at positions 2 to 4.
                        finalReplyAdapter.notifyItemRangeInserted(2,newAddItemCount);
                        Logger.d("=========test============ %s",finalReplyAdapter.getItemCount()+"/"+item.getLtcmList().size());
                    });

                }else {
                    replyAdapter = new ReplyAdapter(item.getLtcmList(),replyItemClickListener);
                }

                // bindToRecyclerView also sets this adapter on rv_reply, and the Bundle payload
                // path later reads it back through getAdapter.
                replyAdapter.bindToRecyclerView(rv_reply);

                ReplyAdapter finalReplyAdapter1 = replyAdapter;
                // The comment's position comes from getData().indexOf(item) at click time. It is
                // an index into the data list with no header offset, and it is -1 if the comment
                // is no longer there.
                replyAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
                    ArticleCommentBean.ReplyBean replyBean = finalReplyAdapter1.getItem(position);
                    switch (view.getId()){
                        case R.id.tv_translate:
                            if (replyItemClickListener != null){
                                replyItemClickListener.onReplyTranslateClick(item,replyBean,getData().indexOf(item),position);
                            }
                            break;
                        // Avatar taps open the replier's profile directly and bypass the listener.
                        case R.id.img_header:
                            if (replyBean != null){
                                if (mActivity != null){
                                    ForumMineActivity.startActivityInstance(mActivity,String.valueOf(replyBean.getUserId()),true);
                                }
                            }
                            break;
                        case R.id.iv_delete:
                            if (replyItemClickListener != null){
                                replyItemClickListener.onReplyDeleteItemListener(replyBean,getData().indexOf(item),position);
                            }
                            break;
                    }
                });


                // A tap on a reply row outside its child views passes the parent comment and the
                // reply to the listener.
                replyAdapter.setOnItemClickListener((adapter1, view, position) -> {
                    ArticleCommentBean.ReplyBean replyBean = finalReplyAdapter1.getItem(position);
                    if (replyItemClickListener != null){
                        replyItemClickListener.onReplyItemClick(item,replyBean);
                    }
                });

            }else {
                helper.setGone(R.id.rv_reply,false);
                helper.setVisible(R.id.view_divider,false);
            }
        }
    }

    /**
     * Picks the translated or original text by the bean's flag and wraps each URL match in a span
     * that opens the link in the in-app web view. The clickable movement method is set only when
     * at least one URL matches.
     */
    private void setCommentContent(BaseViewHolder helper, ArticleCommentBean item) {
        String comment = "";
        if (item.isbTranslate()){
            comment = item.getTranslateStr();
        }else {
            comment = item.getContent();
        }
        SpannableStringBuilder contentBuilder = new SpannableStringBuilder(comment);

        //处理url
        String regex = "((?i)(http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)|(www.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)";
        // Matches http, https or ftp links and links starting with www, each with an optional port
        // and path. The pattern is compiled again on every bind.
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(comment);
        // Span offsets come straight from the matcher, because here the builder holds exactly the
        // comment text.
        while(m.find()){
            final String http = m.group();
            contentBuilder.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(ContextCompat.getColor(mContext,R.color.text_label_bule2));
                }

                @Override
                public void onClick(@NonNull View widget) {
                    String url = http;
                    if ( url.startsWith("H")){
                        url = http.replaceFirst("H","h");
                    }
                    // Casting mContext to Activity requires the adapter to be used inside an
                    // Activity.
                    WebViewActivity.startActivityInstance((Activity) mContext,url,url);
                }
            },m.start(),m.end(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ((ClickableSpanTextView)helper.getView(R.id.tv_content)).setClickableMovementMethod(new ClickableMovementMethod());
        }

        helper.setText(R.id.tv_content,contentBuilder);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int positionStart, @NonNull List<Object> payloads) {
        // With no payload the full convert runs. Otherwise only the first payload is examined.
        if (CommonUtils.listIsEmpty(payloads)){
            super.onBindViewHolder(holder, positionStart, payloads);
        }else {
            Object payload = payloads.get(0);
            if (payload != null){
                // Integer 533 rebinds only the comment text and the translate label. The position
                // is reduced by the header count because getItem indexes the data list.
                if (payload instanceof Integer){
                    // 533: 翻译状态切换的局部刷新标记
                    if (((int) payload) == 533){
                        ArticleCommentBean item = getItem(positionStart - getHeaderLayoutCount());
                        if (item != null){
                            setCommentContent(holder,item);
                            holder.setText(R.id.tv_translate,item.isbTranslate() ?
                                            R.string.label_view_original : R.string.label_view_translation);
                        }
                    }
                }else if (payload instanceof Bundle){
                    // A Bundle payload targets a single reply. Its "position" key is the reply's
                    // index, and a missing key reads as 0. The nested adapter then gets its own
                    // 533 partial refresh for that row.
                    Bundle bundle = (Bundle) payload;
                    int index = bundle.getInt("position");
                    RecyclerView rv_reply = holder.getView(R.id.rv_reply);
                    RecyclerView.Adapter adapter = rv_reply.getAdapter();
                    if (adapter instanceof ReplyAdapter){
                        ReplyAdapter replyAdapter = (ReplyAdapter)adapter;
                        replyAdapter.notifyItemChanged(index,533);
                    }
                }
            }
        }
    }

    /**
     * Reply callbacks. commentPosition is the comment's index in the outer data list, and
     * replyPosition is the reply's position in the nested list.
     */
    public interface ReplyItemClickListener{
        void onReplyItemClick(ArticleCommentBean commentBean, ArticleCommentBean.ReplyBean replyBean);
        void onReplyTranslateClick(ArticleCommentBean commentBean, ArticleCommentBean.ReplyBean replyBean, int commentPosition,int replyPosition);
        void onReplyDeleteItemListener(ArticleCommentBean.ReplyBean replyBean, int commentPosition, int replyPosition);
        void onReplyToUserClick(int toUserId, String toUserName, @NonNull ArticleCommentBean.ReplyBean replyBean);
    }
    public void setReplyItemClickListener(ReplyItemClickListener listener){
        this.replyItemClickListener = listener;
    }

    /**
     * Binds one comment's replies. It keeps its own listener reference, used only by the @-mention
     * span, while the outer adapter attaches the item and child click handlers.
     */
    public static class ReplyAdapter extends BaseQuickAdapter<ArticleCommentBean.ReplyBean, BaseViewHolder> {
        private ReplyItemClickListener clickListener;

        public ReplyAdapter(@Nullable List<ArticleCommentBean.ReplyBean> data,ReplyItemClickListener listener) {
            super(R.layout.adapter_item_article_reply, data);
            this.clickListener = listener;
        }

        @Override
        protected void convert(BaseViewHolder helper, ArticleCommentBean.ReplyBean item) {
            if (item != null){
                helper.setText(R.id.tv_nickname,item.getName());

                setContentWord(helper,item);

                ((CommonAvatarView)helper.getView(R.id.img_header)).update(item.getImg(), item.getName());

                helper.setText(R.id.tv_time, DateUtils.getDateToStringMDHm(DateUtils.getCurrentTimeFormZomDate(item.getCreateTimeZone())));

                helper.addOnClickListener(R.id.tv_translate)
                        .addOnClickListener(R.id.iv_delete)
                        .addOnClickListener(R.id.img_header);

                // Same ownership rule as for comments: delete appears only on the signed-in user's
                // own replies.
                helper.setGone(R.id.iv_delete,String.valueOf(item.getUserId()).equals(UserDataManager.instance().getUserInfo().getForumId()));

            }
        }

        private void setContentWord(BaseViewHolder helper, ArticleCommentBean.ReplyBean item) {
            String comment = "";
            if (item.isbTranslate()){
                comment = item.getTranslateStr();
            }else {
                comment = item.getContent();
            }

            SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
            // All four conditions must hold. For example, a reply whose replyId is 0 is shown
            // without the prefix even when it names a user.
            if (item.getToUserId() != 0 && !CommonUtils.strIsEmpty(item.getToUserName()) && item.getCommentId() != 0 && item.getReplyId() != 0){
                final String prefixWord = "@"+item.getToUserName()+": ";
                contentBuilder.append(prefixWord).append(comment);
                contentBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(ContextCompat.getColor(mContext,R.color.text_label_bule2));
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        if (clickListener != null){
                            clickListener.onReplyToUserClick(item.getToUserId(),item.getToUserName(),item);
                        }
                    }
                },0,prefixWord.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }else {
                contentBuilder.append(comment);
            }

            //处理url
            String regex = "((?i)(http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)|(www.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)";
            Pattern p = Pattern.compile(regex);
            // The matcher scans the comment without the prefix, so the prefix length is added to
            // the match offsets to place spans in the full builder.
            Matcher m = p.matcher(comment);
            // This is the prefix length, or 0 when no prefix was added. For example, toUserName
            // "Ann" gives the prefix "@Ann: " of length 6.
            final int prefixLength = contentBuilder.length() - comment.length();
            while(m.find()){
                final String http = m.group();
                contentBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(ContextCompat.getColor(mContext,R.color.text_label_bule2));
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        String url = http;
                        if ( url.startsWith("H")){
                            url = http.replaceFirst("H","h");
                        }
                        WebViewActivity.startActivityInstance((Activity) mContext,url,url);
                    }
                },m.start()+prefixLength,m.end()+prefixLength,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            ((ClickableSpanTextView)helper.getView(R.id.tv_content)).setClickableMovementMethod(new ClickableMovementMethod());
            helper.setText(R.id.tv_content,contentBuilder);

            helper.setText(R.id.tv_translate,item.isbTranslate() ?
                    R.string.label_view_original:R.string.label_view_translation);
        }


        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int positionStart, @NonNull List<Object> payloads) {
            if (CommonUtils.listIsEmpty(payloads)){
                super.onBindViewHolder(holder, positionStart, payloads);
            }else {
                Object payload = payloads.get(0);
                if (payload != null){
                    if (payload instanceof Integer){
                        if (((int) payload) == 533){
                            // getItem receives the raw position. This adapter only ever has a
                            // footer, which comes after the data, so positions equal data indices.
                            ArticleCommentBean.ReplyBean item = getItem(positionStart);
                            if (item != null){
                                setContentWord(holder,item);
                            }
                        }
                    }
                }
            }
        }
    }
}
