/*
 * Renders ticket conversation entries as chat rows. Entries whose operator id matches the
 * logged-in user put the avatar and name on the right; others go on the left with a fallback team
 * name. Message text is parsed as HTML, and its links are replaced with clickable spans that open
 * WebViewActivity. A comma-separated attachment string is split into URLs and shown in a nested
 * five-column grid whose adapter stays on the recycled RecyclerView, and tapping a thumbnail opens
 * ImagePreviewActivity.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.ui.view.CommonAvatarView;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.notify.TicketDetailBean;
import com.cj.dropshipping.general.activity.tool.ImagePreviewActivity;
import com.cj.dropshipping.general.activity.web.WebViewActivity;
import com.just.agentweb.AgentWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.ThemeDarkUtils;

/**
 * @description :工单详情聊天记录
 */
public class TicketDetailAdapter extends BaseQuickAdapter<TicketDetailBean.ResultBean, BaseViewHolder> {

    public TicketDetailAdapter(List<TicketDetailBean.ResultBean> data) {
        super(R.layout.recycler_item_ticket_detail, data);
    }

    /**
     * 是否是我自己发的消息
     *
     * @param item 传递进来的对象
     * @return 是否是我自己发的消息
     */
    private boolean bMineSelf(TicketDetailBean.ResultBean item) {
        // TextUtils.equals treats two nulls as equal, and the logged-in user's info must be
        // non-null here.
        if (TextUtils.equals(item.getOPERATORID(), UserDataManager.instance().getUserInfo().getId())) {
            return true;
        }
        return false;
    }

    /**
     * The two label views swap roles by speaker: one holds the name and the other the date. The
     * label given weight 1 takes the remaining width, which pushes the header toward the speaker's
     * side.
     */
    @Override
    protected void convert(BaseViewHolder helper, TicketDetailBean.ResultBean item) {
        CommonAvatarView imageView = (CommonAvatarView) helper.getView(R.id.leftUserHeadImageView);
        String userUrl = item.getAVATAR();
        LinearLayout.LayoutParams paramLeft = (LinearLayout.LayoutParams) helper.getView(R.id.leftTopLabelView).getLayoutParams();
        LinearLayout.LayoutParams paramRight = (LinearLayout.LayoutParams) helper.getView(R.id.rightTopLabelView).getLayoutParams();
        String userName = item.getOPERATOREN();
        // Own entries take the avatar from the logged-in user's profile image, while the name
        // stays OPERATOREN even when it is empty.
        if (bMineSelf(item)) {
            imageView = (CommonAvatarView) helper.getView(R.id.rightUserHeadImageView);
            userUrl = UserDataManager.instance().getUserInfo().getUserHeadImg();
            helper.setGone(R.id.leftUserHeadImageView, false)
                    .setGone(R.id.rightUserHeadImageView, true);
            helper.setText(R.id.rightTopLabelView, item.getOPERATOREN())
                    .setText(R.id.leftTopLabelView,
                            DateUtils.getDateToStringDetailNoSecond(item.getMESSAGEDATE().getTime()));
            paramLeft.weight = 0.0f;
            paramRight.weight = 1.0f;

        } else {
            if (TextUtils.isEmpty(userName)) {
                userName = "Dispute Operation Team";
            }
            helper.setGone(R.id.leftUserHeadImageView, true)
                    .setGone(R.id.rightUserHeadImageView, false);
            helper.setText(R.id.leftTopLabelView, userName)
                    .setText(R.id.rightTopLabelView,
                            DateUtils.getDateToStringDetailNoSecond(item.getMESSAGEDATE().getTime()));
            paramLeft.weight = 1.0f;
            paramRight.weight = 0.0f;
            // Other parties always get the launcher icon, because userUrl is cleared here before
            // the check below.
            userUrl = "";
        }
        if (!TextUtils.isEmpty(userUrl)) {
            imageView.update(userUrl, userName, R.mipmap.ic_launcher);
        } else {
            imageView.update(R.mipmap.ic_launcher);
        }

        // Entries without text hide the text view. Otherwise the HTML is parsed for setText and
        // the text is then replaced with the clickable version; LinkMovementMethod is needed for
        // the ClickableSpans to receive taps.
        if (TextUtils.isEmpty(item.getMESSAGE())) { //有图片没有文字
            helper.setGone(R.id.messageContentView, false);
        } else {
            helper.setGone(R.id.messageContentView, true)
                    .setText(R.id.messageContentView, Html.fromHtml(item.getMESSAGE()));

            TextView contentTextView = (TextView) helper.getView(R.id.messageContentView);
            contentTextView.setText(getClickableHtml(item.getMESSAGE()));
            contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        String images = item.getATTACHMENT();
        if (TextUtils.isEmpty(images)) {
            helper.setGone(R.id.imageLayout, false);
        } else {
            helper.setGone(R.id.imageLayout, true);
            // viewLeft and viewRight switch with the speaker: own entries hide viewLeft and show
            // viewRight, and other entries do the opposite.
            if (bMineSelf(item)) {
                helper.setGone(R.id.viewLeft, false)
                        .setGone(R.id.viewRight, true);
            } else {
                helper.setGone(R.id.viewLeft, true)
                        .setGone(R.id.viewRight, false);
            }
            // For example, "a.jpg,b.jpg" gives two thumbnails. An empty piece between two commas
            // stays in the list, while trailing empty pieces are dropped by split.
            String[] imagesList = images.split(",");
            ArrayList<String> data = new ArrayList<>(Arrays.asList(imagesList));

            RecyclerView recyclerView = helper.getView(R.id.uploadImageRecyclerView);
            // The layout manager and the inner adapter are created once per RecyclerView and
            // reused when the row is recycled, so each bind replaces only the listener and the
            // data.
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
            }
            ImageAdapter mAdapter = null;
            if (recyclerView.getAdapter() != null) {
                mAdapter = (ImageAdapter) recyclerView.getAdapter();
            }
            if (mAdapter == null) {
                mAdapter = new ImageAdapter(new ArrayList<String>());
                mAdapter.bindToRecyclerView(recyclerView);
            }

            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ImageAdapter mAdapter = (ImageAdapter) adapter;
                    if (mAdapter == null) {
                        return;
                    }
                    // Ignores a tap whose position is past the end of the current image list.
                    if(position < mAdapter.getData().size()){
                        ImagePreviewActivity.startImagePreviewActivity(mContext, mAdapter.getItem(position), "", true);
                    }
                }
            });
            mAdapter.setNewData(data);
        }
    }

    private void setWebContent(AgentWebView agentWebView, String content) {
        agentWebView.getSettings().setSupportZoom(false);
        agentWebView.getSettings().setBuiltInZoomControls(true);
        agentWebView.setClickable(false);
        String renderHtml = ThemeDarkUtils.getDarkModeHtml(mContext, content);
        agentWebView.loadDataWithBaseURL(null, renderHtml, "text/html",
                "utf-8", null);
    }

    /**
     * Thumbnail adapter for one entry's attachments; each URL is loaded as a rounded image.
     */
    private class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ImageAdapter(List<String> data) {
            super(R.layout.recycler_item_ticket_detail_message, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageLoader.loadOssRoundImage(
                    mContext, item, (ImageView) helper.getView(R.id.imageView));
        }
    }

    /**
     * Html.fromHtml turns anchor tags into URLSpans. Each one is swapped for a ClickableSpan over
     * the same range with the same flags, so taps open WebViewActivity instead of going to the
     * default URL handling.
     */
    private CharSequence getClickableHtml(String html) {
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder,
                                  final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        // The click casts mContext to Activity, so the adapter needs an Activity context.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebViewActivity.startActivityInstance((Activity) mContext, "", urlSpan.getURL());

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.text_label_blue));
                ds.setUnderlineText(true);
            }
        };
        // The original URLSpan is removed so only the new span reacts to taps.
        clickableHtmlBuilder.removeSpan(urlSpan);
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }
}
