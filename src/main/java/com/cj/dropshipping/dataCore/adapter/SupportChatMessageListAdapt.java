/*
 * Binds a list of support chat messages into two row layouts: item type 0 for the other party on
 * the left and type 1 for the user's own messages on the right. For recalled, system and unknown
 * messages, convert hides the bubble and shows a single line in the date view, then returns.
 * Otherwise it fills the name, the linkified text or image, a date header shown only when at least
 * breakTime seconds passed since the previous row, an optional translation, the send status and
 * the avatar. The nickname and the support store avatar come in through setters and are read on
 * each bind, and a payload rebind updates only the upload percentage.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.ui.view.CommonAvatarView;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.supplier.SupportMessageBean;
import com.cj.dropshipping.general.activity.web.WebViewActivity;
import com.cj.dropshipping.view.chat.ChatMessageTextBuilder;
import com.cj.dropshipping.view.chat.ChatMessageTextView;
import com.cj.dropshipping.view.chat.LinkClickHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.ImageLoader;

public class SupportChatMessageListAdapt extends BaseMultiItemQuickAdapter<SupportMessageBean, BaseViewHolder> {

    /**
     * Gap in seconds between the creation times of neighbouring messages; a smaller gap hides the
     * date header. For example, messages at 1000 and 1100 share one header because 100 < 120.
     */
    private final int breakTime = 120;

    /**
     * Payload for notifyItemChanged that makes onBindViewHolder rewrite only the upload progress
     * text instead of rebinding the whole row.
     */
    public static final String PART_REFRESH_UPLOAD_IMAGE_PROGRESS = "PART_REFRESH_UPLOAD_IMAGE_PROGRESS";
    /**
     * Avatar URL for the support side; while it is empty, the avatar view of received messages is
     * left untouched.
     */
    private String supportStoreHeadImage;


    /**
     * Opens tapped links in WebViewActivity by casting mContext to Activity, so the adapter's
     * context has to be an Activity.
     */
    private LinkClickHelper clickHelper = LinkClickHelper.getInstance()
            .setOnUrlClickListener(new LinkClickHelper.OnUrlClickListener() {
                @Override
                public void onClick(String url) {
                    WebViewActivity.startActivityInstance((Activity) mContext, "", url);
                }
            });


    /**
     * The item type of each bean picks the layout: 0 maps to the left layout and 1 to the right
     * layout.
     */
    public SupportChatMessageListAdapt(@Nullable List<SupportMessageBean> data) {
        super(data);
        addItemType(0, R.layout.recycler_item_chat_message_left_layout);
        addItemType(1, R.layout.recycler_item_chat_message_right_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, SupportMessageBean item) {

        // A recalled message shows only a notice. The user's own recall uses a fixed string;
        // otherwise the sender's login name is put before the notice text.
        if (item.bRecall()) {
            helper.setGone(R.id.messageBaseLayout, false)
                    .setGone(R.id.dateView, true);
            helper.setText(R.id.dateView, item.bSendFromMine() ?
                    mContext.getString(R.string.label_you_have_recalled_a_message) :
                    item.getSender().getLoginName() + " " + mContext.getString(R.string.label_has_recalled_a_message));
            return;
        }
        if(item.bSystemMessage()){
            helper.setGone(R.id.messageBaseLayout, false)
                    .setGone(R.id.dateView, true);
            helper.setText(R.id.dateView, item.getMessage().getMessageContent());
            return;
        }
        if(item.bUnknownType()){
            helper.setGone(R.id.messageBaseLayout, false)
                    .setGone(R.id.dateView, true);
            helper.setText(R.id.dateView, mContext.getString(R.string.suggest_unknown_message_type));
            return;
        }

        // The bubble is shown again because a recycled row may have hidden it in one of the
        // early-return branches above.
        helper.setGone(R.id.messageBaseLayout, true);

        // The user's own messages show the logged-in user's full name, or mNickName when nobody is
        // logged in.
        if (item.bSendFromMine()) {
            helper.setText(R.id.nameView,
                    !UserDataManager.instance().bUserLogin() ?
                            mNickName : UserDataManager.instance().getUserInfoFull().getFullName());
        } else {
            helper.setText(R.id.nameView, item.getSender().getLoginName());
        }

        ChatMessageTextView textView = helper.getView(R.id.messageTextView);
        ChatMessageTextBuilder builder = new ChatMessageTextBuilder()
                .setText(item.getMessage().getMessageContent())
                .setbLeftStyle(helper.getItemViewType() == 0);

        textView.setBuilder(builder);

        if (clickHelper == null) {
            clickHelper = LinkClickHelper.getInstance();
        }
        // identifyUrl turns URLs in the content into clickable spans, and clicks on them reach the
        // listener in clickHelper.
        textView.setText(clickHelper.identifyUrl(item.getMessage().getMessageContent()));

        // The text area and the image area are toggled separately by the message type flags.
        helper.setGone(R.id.messageTextView, item.bTextType());
        helper.setGone(R.id.messageImageLayout, item.bImageType());

        // The first row always shows its date. Later rows compare with the previous item in
        // getData, so a row older than the one before it gives a negative gap and also hides its
        // header.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.dateView, true)
                    .setText(R.id.dateView, getStringDate(item.getMessage().getMineCreateLong()));
        } else {
            SupportMessageBean lastMessage = getData().get(helper.getAdapterPosition() - 1);
            if (item.getMessage().getMineCreateLong() - lastMessage.getMessage().getMineCreateLong() < breakTime) {
                helper.setGone(R.id.dateView, false);
            } else {
                helper.setGone(R.id.dateView, true)
                        .setText(R.id.dateView, getStringDate(item.getMessage().getMineCreateLong()));
            }
        }

        // The translation is hidden by default and shown only for text messages flagged as
        // translated, so a recycled row never keeps an old translation.
        helper.setGone(R.id.messageTranslateLayout, false);
        if (item.bTextType()) {
            if (item.bTranslate()) {
                helper.setGone(R.id.messageTranslateLayout, true)
                        .setText(R.id.messageTranslateView, item.getMessage().getTranslateMessageContent());
            } else {
                helper.setGone(R.id.messageTranslateLayout, false);
            }
        }

        // Send status views exist only on the right layout. Status -1 shows the failed marker,
        // which is registered below as a child click target.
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

        // Images load from getUnNullImageUrl. On a full bind, the user's own images have their
        // crop and progress overlays hidden; after that, progress changes only through the payload
        // path.
        if (item.bImageType()) {
            String showImage = item.getUnNullImageUrl();
            if (item.bSendFromMine()) { //接收的图片将不需要增加此显示
                helper.setGone(R.id.messageOnSendingView, false);
                helper.setGone(R.id.messageImageCropView, false)
                        .setGone(R.id.messageImageProgressLayout, false);
                ImageLoader.loadChatImage(mContext, showImage,
                        (ImageView) helper.getView(R.id.messageImageView));
            } else {
                ImageLoader.loadChatImage(mContext, showImage,
                        (ImageView) helper.getView(R.id.messageImageView));
            }
        }

        // Long presses on the text or image, and clicks on the failed marker or image, go to the
        // child listeners the host sets on this adapter.
        helper.addOnLongClickListener(R.id.messageTextView)
                .addOnLongClickListener(R.id.messageImageLayout);

        // Own messages use the logged-in user's avatar and are left unchanged when nobody is
        // logged in. Received messages use the store image, with the sender's login name as the
        // second argument.
        if (item.bSendFromMine() && UserDataManager.instance().bUserLogin()) {
            ((CommonAvatarView) helper.getView(R.id.userHeaderImageView))
                    .update(UserDataManager.instance().getUserInfo().getUserHeadImg());
        } else if (!item.bSendFromMine()) {
            if (!TextUtils.isEmpty(supportStoreHeadImage)) {
                ((CommonAvatarView) helper.getView(R.id.userHeaderImageView))
                        .update(supportStoreHeadImage, item.getSender().getLoginName());
            }
        }
        helper.addOnClickListener(R.id.messageSendFailedView)
                .addOnClickListener(R.id.messageImageView);
    }


    /**
     * If the first payload equals PART_REFRESH_UPLOAD_IMAGE_PROGRESS, only the percentage text is
     * rewritten; for example, progress 42 shows "42%". Any other payload, or no payload, falls
     * back to a full bind through the two-argument onBindViewHolder, which ends in convert.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            onBindViewHolder(holder, position);
        } else {
            if (PART_REFRESH_UPLOAD_IMAGE_PROGRESS.equals((String) payloads.get(0))) {
                holder.setText(R.id.messageImageProgressTextView,
                        getData().get(position).getImageUploadProgress() + "%");
            } else {
                super.onBindViewHolder(holder, position, payloads);
                onBindViewHolder(holder, position);
            }
        }
    }

    /**
     * The value is multiplied by 1000 for Date. When it is earlier than
     * DateUtils.getTodayCurrentTime converted to seconds, the year-month-day part is added.
     */
    private String getStringDate(long mDate) {
        //时间戳为秒，需转成毫秒
        return getDateToString(mDate * 1000, mDate < DateUtils.getTodayCurrentTime() / 1000L);
    }

    /**
     * Uses a 12-hour clock where KK runs from 0 to 11, with an English AM/PM marker. For example,
     * it gives " 03:05 PM" with a leading space, or the same time after a yyyy-MM-dd date when
     * bYMD is true.
     */
    private String getDateToString(long mDate, boolean bYMD) {
        Date date = new Date(mDate);
        SimpleDateFormat sdf = new SimpleDateFormat(" KK:mm aa", Locale.ENGLISH);
        if (bYMD) {
            sdf = new SimpleDateFormat("yyyy-MM-dd KK:mm aa", Locale.ENGLISH);
        }
        return sdf.format(date);
    }

    /**
     * Name shown on the user's own messages when nobody is logged in.
     */
    private String mNickName;

    public void setNickName(String mNickName) {
        this.mNickName = mNickName;
    }

    public void setSupportStoreHeadImage(String supportStoreHeadImage) {
        this.supportStoreHeadImage = supportStoreHeadImage;
    }
}
