/*
 * Binds chat messages into a list with two layouts: view type 0 uses the left layout and type 1
 * uses the right layout. In convert, recalled, system and unknown-type messages collapse to a
 * single label. Every other message shows its bubble, then sets, in order: text or image, an
 * optional web link card, a date label that depends on the gap to the previous item, the video
 * reminder, the translation, send-state views for type 1, and the avatar. The onBindViewHolder
 * override handles partial refreshes keyed by the two string payload constants. The nickname and
 * the sender-to-avatar map are set from outside and read on every bind.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.ui.view.CommonAvatarView;
import com.cj.dropshipping.R;
import com.cj.dropshipping.general.activity.web.WebViewActivity;
import com.cj.dropshipping.general.service.IM.param.MessageContentBean;
import com.cj.dropshipping.view.chat.ChatMessageTextBuilder;
import com.cj.dropshipping.view.chat.ChatMessageTextView;
import com.cj.dropshipping.view.chat.LinkClickHelper;
import com.cj.dropshipping.view.text.NoUnderlineSpan;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ImageLoader;

public class ChatMessageListAdapt extends BaseMultiItemQuickAdapter<MessageContentBean, BaseViewHolder> {

    /**
     * Payload tag that makes onBindViewHolder rewrite only the upload percentage text of an image
     * row, with no full rebind.
     */
    public static final String PART_REFRESH_UPLOAD_IMAGE_PROGRESS = "PART_REFRESH_UPLOAD_IMAGE_PROGRESS";
    /**
     * Payload tag that makes onBindViewHolder update only the visibility of the video reminder
     * view on received messages.
     */
    public static final String PART_REFRESH_VIDEO_POP = "PART_REFRESH_VIDEO_POP";
    /**
     * One span object is applied across the full text of each bound card content view, covering
     * the whole range.
     */
    private NoUnderlineSpan mNoUnderlineSpan = new NoUnderlineSpan();

    /**
     * Turns URLs in message text into clickable links. A tap opens the URL in WebViewActivity, and
     * the adapter's context is cast to Activity there, so the list must live in an Activity.
     */
    private LinkClickHelper clickHelper = LinkClickHelper.getInstance()
            .setOnUrlClickListener(new LinkClickHelper.OnUrlClickListener() {
                @Override
                public void onClick(String url) {
                    WebViewActivity.startActivityInstance(
                            (Activity) mContext,
                            "",
                            url
                    );
                }
            });

    /**
     * Maps a sender's getFromProductId value to an avatar URL. It is read only when a message
     * carries no image of its own, and it may stay null.
     */
    private HashMap<String, String> userImageMap;
    // seconds between two messages before a new date label is shown
    private final int breakTime = 2 * 60;
    /**
     * Name shown on your own messages while no user is logged in; it stays null until setNickName
     * is called.
     */
    private String mNickName;

    /**
     * The item's type value selects the layout: 0 inflates the left row and 1 inflates the right
     * row. No other type is registered.
     */
    public ChatMessageListAdapt(@Nullable List<MessageContentBean> data) {
        super(data);
        addItemType(0, R.layout.recycler_item_chat_message_left_layout);
        addItemType(1, R.layout.recycler_item_chat_message_right_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageContentBean item) {

        // Recalled messages hide the bubble and reuse the date label as a notice. Your own recall
        // gets a fixed string, while others get the sender identifier followed by a string. The
        // early return skips every later view update.
        if (item.bRecall()) {
            helper
                    .setGone(R.id.messageBaseLayout, false)
                    .setGone(R.id.dateView, true)
            ;
            helper.setText(R.id.dateView, item.bSendFromMine() ?
                    mContext.getString(R.string.label_you_have_recalled_a_message) :
                    item.getFromProductId() + " " + mContext.getString(R.string.label_has_recalled_a_message));
            return;
        }

        // System messages show their raw content in the same centered label and skip the rest of
        // the bind.
        if (item.bSystemMessage()) {
            helper
                    .setGone(R.id.messageBaseLayout, false)
                    .setGone(R.id.dateView, true)
            ;
            helper.setText(R.id.dateView, item.getMsgContent());
            return;
        }


        // Unknown message types show a fallback string in the label instead of a bubble.
        if (item.bUnknownType()) {
            helper
                    .setGone(R.id.messageBaseLayout, false)
                    .setGone(R.id.dateView, true)
            ;
            helper.setText(R.id.dateView, mContext.getString(R.string.suggest_unknown_message_type));
            return;
        }

        // Re-shown on every normal bind, because a recycled holder may have had the base layout
        // hidden by one of the branches above.
        helper.setGone(R.id.messageBaseLayout, true);

        // Your own messages sent while logged out show the stored nickname; every other case shows
        // the sender identifier.
        if (item.bSendFromMine() && !UserDataManager.instance().bUserLogin()) {
            helper.setText(R.id.nameView, mNickName);
        } else {
            helper.setText(R.id.nameView, item.getFromProductId());
        }

        // The builder gets the decoded content and a left style flag that is true only for view
        // type 0. The text itself is then set from the HTML-parsed content, with URLs turned into
        // links.
        ChatMessageTextView textView = helper.getView(R.id.messageTextView);
        textView.setBuilder(new ChatMessageTextBuilder()
                .setText(item.getDecodeMsgContent())
                .setbLeftStyle(helper.getItemViewType() == 0));
        // If the field is null, this falls back to the shared instance without attaching the URL
        // click listener.
        if (clickHelper == null)
            clickHelper = LinkClickHelper.getInstance();
        textView.setText(clickHelper.identifyUrl(Html.fromHtml(item.getDecodeMsgContent())));


        // Text and image containers are toggled by message type; the card branch below may hide
        // both again.
        helper
                .setGone(R.id.messageTextView, item.bTextType())
                .setGone(R.id.messageImageLayout, item.bImageType())

        ;

        // The "making card" animation runs only while getCardStatus() is 1 and no usable card
        // exists. The view is null-checked before every use.
        LottieAnimationView cardAnimView = helper.getView(R.id.messageMakeCardView);
        // A card counts as usable only when it exists, has a non-empty URL and reports content
        // through haveContent().
        boolean bShowCard = false;
        if (item.getDspWebCard() != null &&
                !TextUtils.isEmpty(item.getDspWebCard().getUrl())
                && item.getDspWebCard().haveContent()) {
            bShowCard = true;
        }
        if (cardAnimView != null) {
            if (item.getCardStatus() == 1 && !bShowCard) {
                cardAnimView.playAnimation();
                cardAnimView.setVisibility(View.VISIBLE);
            } else {
                cardAnimView.pauseAnimation();
                cardAnimView.setVisibility(View.GONE);
            }
        }


        // The card replaces the text and image views. Own messages get the top-left-corner
        // background and received messages get the top-right one.
        if (bShowCard) {

            if (cardAnimView != null) {
                cardAnimView.pauseAnimation();
                cardAnimView.setVisibility(View.GONE);
            }
            helper
                    .setGone(R.id.messageTextView, false)
                    .setGone(R.id.messageImageLayout, false)
                    .setGone(R.id.cardMessageLayout, true)
                    .setBackgroundRes(R.id.cardMessageLayout,
                            item.bSendFromMine() ?
                                    R.drawable.bg_rectangle_solid_white_top_left_corner_x20
                                    : R.drawable.bg_rectangle_solid_white_top_right_corner_x20)
            ;
            // Each pair of consecutive newlines becomes one space while single newlines stay. For
            // example, "a\n\nb\nc" becomes "a b\nc".
            String formatDescription = item.getDspWebCard().getDescription();
            if (!TextUtils.isEmpty(formatDescription)) {
                formatDescription = formatDescription.replaceAll("\\n\\n", " ");
            }
            Log.e("xxxx", formatDescription + "<-");
            ImageLoader.loadOssImage(mContext, item.getDspWebCard().getImage(), (ImageView) helper.getView(R.id.cardImageView));
            helper
                    .setText(R.id.cardTitleView, item.getDspWebCard().getTitle())
                    .setText(R.id.cardDescribeView, formatDescription)
                    .setText(R.id.cardUrlView, item.getDspWebCard().getDomainName())
            ;
            // Each card part is hidden when its field is empty. The divider is shown unless both
            // title and description are empty, so an empty title with description "x" still shows
            // the line.
            helper
                    .setGone(R.id.cardTitleView, !TextUtils.isEmpty(item.getDspWebCard().getTitle()))
                    .setGone(R.id.cardLineView, !(TextUtils.isEmpty(item.getDspWebCard().getTitle())
                            && TextUtils.isEmpty(item.getDspWebCard().getDescription())))
                    .setGone(R.id.cardDescribeView, !TextUtils.isEmpty(item.getDspWebCard().getDescription()))
                    .setGone(R.id.cardUrlLayout, !TextUtils.isEmpty(item.getDspWebCard().getDomainName()))
                    .setGone(R.id.cardImageLayout, !TextUtils.isEmpty(item.getDspWebCard().getImage()))
            ;
            // Own messages show the left shadow and received messages show the right one.
            helper
                    .setGone(R.id.leftCardShadowImageView, item.bSendFromMine())
                    .setGone(R.id.rightCardShadowImageView, !item.bSendFromMine())
            ;
            // The content text is hidden when the decoded message equals the card URL, so a
            // message that is only the bare link shows just the card.
            helper.setGone(R.id.cardContentView, !TextUtils.equals(item.getDspWebCard().getUrl(), item.getDecodeMsgContent()));

            TextView cardContentTextView = helper.getView(R.id.cardContentView);
            cardContentTextView.setText(clickHelper.identifyUrl(Html.fromHtml(item.getDecodeMsgContent())));
            // identifyUrl may return plain text; only a Spannable result gets the no-underline
            // span, spread from 0 to its length.
            if (cardContentTextView.getText() instanceof Spannable) {
                Spannable spans = (Spannable) cardContentTextView.getText();
                spans.setSpan(mNoUnderlineSpan, 0, spans.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // A non-empty icon loads as a circle with the default icon as fallback; an empty icon
            // sets the default resource directly.
            if (!TextUtils.isEmpty(item.getDspWebCard().getIcon())) {
                ImageLoader.loadOssCircleImage(mContext, item.getDspWebCard().getIcon(),
                        (ImageView) helper.getView(R.id.cardIconImageView), R.mipmap.ic_chat_message_url_icon_default);

            } else {
                helper.setImageResource(R.id.cardIconImageView, R.mipmap.ic_chat_message_url_icon_default);

            }


            // The listener is replaced on every bind, so a recycled card view always opens the
            // current item's card URL.
            helper.getView(R.id.cardMessageLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.startActivityInstance((Activity) mContext, "", item.getDspWebCard().getUrl());
                }
            });


        } else {
            // Non-card messages must hide the card layout, or a recycled holder would keep showing
            // a previous card.
            helper.setGone(R.id.cardMessageLayout, false);
        }


        // The date label is shown for position 0, and otherwise when this message's time minus the
        // previous item's time is at least breakTime (120). For example, 1000 then 1100 gives 100,
        // so the label is hidden; 1000 then 1120 gives 120, so it is shown. bShowDate later sets
        // the reminder margin.
        boolean bShowDate = false;
        if (helper.getAdapterPosition() == 0) {
            bShowDate = true;
            helper
                    .setGone(R.id.dateView, true)
                    .setText(R.id.dateView, getStringDate(item.getLongTime()))
            ;
        } else if ((item.getLongTime() - getData().get(helper.getAdapterPosition() - 1).getLongTime()) < breakTime) {
            bShowDate = false;
            helper.setGone(R.id.dateView, false);
        } else {
            bShowDate = true;
            helper
                    .setGone(R.id.dateView, true)
                    .setText(R.id.dateView, getStringDate(item.getLongTime()))
            ;
        }


        // Received messages only. videoPopStatus 0 removes the reminder, 1 makes it invisible
        // while keeping its space, and 2 shows it. Any other value leaves its visibility as it
        // was.
        if (!item.bSendFromMine()) {

            // The top margin is reset to 0 first, so a recycled holder does not keep the negative
            // margin set below.
            ViewGroup.MarginLayoutParams remindParams = (ViewGroup.MarginLayoutParams) helper.getView(R.id.customVideoRemindView).getLayoutParams();
            if (remindParams != null) {
                remindParams.topMargin = 0;
            }
            if (item.getVideoPopStatus() == 0) {
                helper.setGone(R.id.customVideoRemindView, false);
            } else if (item.getVideoPopStatus() == 1) {
                helper.setVisible(R.id.customVideoRemindView, false);
            } else if (item.getVideoPopStatus() == 2) {
                helper.setVisible(R.id.customVideoRemindView, true);
                LinearLayout layout = helper.getView(R.id.customVideoRemindView);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
                if (params != null) {
                    // Without a date label the reminder moves up by 30dp, for example -90px at
                    // density 3; with a date label it stays at 0.
                    int tempTopMargin = bShowDate ? 0 : -DpPxUtils.dip2px(mContext, 30);
                    params.setMargins(0, tempTopMargin, 0, 0);
                }
            }
        }


        // Translation is hidden by default and shown with the translated text only for text
        // messages flagged as translated.
        helper.setGone(R.id.messageTranslateLayout, false);
        if (item.bTextType() && item.bTranslate()) {
            helper.setGone(R.id.messageTranslateLayout, true)
                    .setText(R.id.messageTranslateView, item.getTranslateContent());
        }


        // Right layout only. Send status -1 shows the failed indicator and any other value hides
        // it. The sending and succeeded indicators are set gone for every status.
        if (helper.getItemViewType() == 1) {
            if (item.getMessageSendStatus() == -1) {
                helper.setGone(R.id.messageSendFailedView, true);
                helper.getView(R.id.messageSendFailedView);
            } else {
                helper.setGone(R.id.messageSendFailedView, false);
            }


            if (item.getMessageSendStatus() == 0) {
                helper.setGone(R.id.messageOnSendingView, false);
            } else {
                helper.setGone(R.id.messageOnSendingView, false);
            }


            if (item.getMessageSendStatus() == 66) {
                helper.setGone(R.id.messageSendSucceedView, false);
            } else {
                helper.setGone(R.id.messageSendSucceedView, false);
            }

        }
        // For your own image, the crop overlay and percentage are shown only while send status is
        // 0 on a type-1 row, for example progress 45 gives "45%". The image loads in every case.
        if (item.bImageType()) {

            String imageUrl = item.getUnNullImageUrl();

            if (item.bSendFromMine()) {
                helper.setGone(R.id.messageOnSendingView, false);
                boolean bShowImgProgress = item.getMessageSendStatus() == 0 && helper.getItemViewType() == 1;
                helper
                        .setGone(R.id.messageImageCropView, bShowImgProgress)
                        .setGone(R.id.messageImageProgressLayout, bShowImgProgress);
                if (bShowImgProgress) {
                    helper.setText(R.id.messageImageProgressTextView, item.getImageUploadProgress() + "%");
                    ImageLoader.loadChatImage(mContext, imageUrl, (ImageView) helper.getView(R.id.messageImageView));
                } else {
                    ImageLoader.loadChatImage(mContext, imageUrl, (ImageView) helper.getView(R.id.messageImageView));
                }
            } else {
                ImageLoader.loadChatImage(mContext, imageUrl, (ImageView) helper.getView(R.id.messageImageView));
            }


        }

        // Registering these views routes long presses on text and images to the adapter's item
        // child long-click listener.
        helper.addOnLongClickListener(R.id.messageTextView)
                .addOnLongClickListener(R.id.messageImageLayout)
        ;

        // Own messages while logged in use the logged-in user's head image. Otherwise the
        // message's image is used, falling back to userImageMap by sender identifier when it is
        // empty, and the identifier is passed along with it.
        if (item.bSendFromMine() && UserDataManager.instance().bUserLogin()) {
            ((CommonAvatarView) helper.getView(R.id.userHeaderImageView))
                    .update(UserDataManager.instance().getUserInfo().getUserHeadImg());
        } else {
            String headImg = item.getImages();
            if (userImageMap != null && TextUtils.isEmpty(headImg)) {
                headImg = userImageMap.get(item.getFromProductId());
            }
            ((CommonAvatarView) helper.getView(R.id.userHeaderImageView))
                    .update(headImg, item.getFromProductId());
        }


        // Taps on the failed indicator, image and avatar reach the adapter's item child click
        // listener with this row's position.
        helper
                .addOnClickListener(R.id.messageSendFailedView)
                .addOnClickListener(R.id.messageImageView)
        ;


        helper.addOnClickListener(R.id.userHeaderImageView);


    }


    /**
     * With an empty payload list or a null item this does a full bind. The first payload is cast
     * to String, so a payload of another type throws ClassCastException. The upload tag rewrites
     * only the percentage, the video tag sets only reminder visibility without the margin logic,
     * and any other tag does a full bind.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {//局部刷新
        super.onBindViewHolder(holder, position, payloads);

        MessageContentBean item = getData().get(position);
        if (payloads.isEmpty() || item == null) {
            super.onBindViewHolder(holder, position, payloads);
            onBindViewHolder(holder, position);
        } else {
            String tag = (String) payloads.get(0);
            if (PART_REFRESH_UPLOAD_IMAGE_PROGRESS.equals(tag)) {
                holder.setText(R.id.messageImageProgressTextView, item.getImageUploadProgress() + "%");

            } else if (PART_REFRESH_VIDEO_POP.endsWith(tag)) {
                if (!item.bSendFromMine()) {
                    if (item.getVideoPopStatus() == 0) {
                        holder.setGone(R.id.customVideoRemindView, false);
                    } else if (item.getVideoPopStatus() == 1) {
                        holder.setVisible(R.id.customVideoRemindView, false);
                    } else if (item.getVideoPopStatus() == 2) {
                        holder.setVisible(R.id.customVideoRemindView, true);
                    }
                }
            } else {
                super.onBindViewHolder(holder, position, payloads);
                onBindViewHolder(holder, position);
            }
        }

    }


    /**
     * time is in seconds and is multiplied by 1000 for Date. The full date pattern is used when
     * time is earlier than DateUtils.getTodayCurrentTime() converted to seconds.
     */
    private String getStringDate(long time) {
        return getDateToString(time * 1000L, time < (DateUtils.getTodayCurrentTime() / 1000L));
    }

    /**
     * KK is the hour from 00 to 11 and English AM/PM follows, so half past noon prints " 00:30 PM"
     * with a leading space. A new formatter is built on every call.
     */
    private String getDateToString(long milSecond, boolean bFullDate) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(" KK:mm aa", Locale.ENGLISH);
        if (bFullDate) {
            format = new SimpleDateFormat("yyyy-MM-dd KK:mm aa", Locale.ENGLISH);
        }
        return format.format(date);
    }

    /**
     * The map is read during each bind, so a new map affects only rows bound after this call.
     */
    public void setUserImageMap(HashMap<String, String> userImageMap) {
        this.userImageMap = userImageMap;
    }


    /**
     * Applied only to rows bound after this call, and only for your own messages while logged out.
     */
    public void setNickName(String mNickName) {
        this.mNickName = mNickName;
    }
}
